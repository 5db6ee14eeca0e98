/*
 * Binds a Type to a Dispatcher2: getType reports the bound type, and wrap puts each result in a
 * Dispatcher2.Holder carrying the dispatcher's callbackExecutor.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypeBinding implements Converter<ResultWrapper<?>> {
    public final Dispatcher2 converter;
    public final Type type;

    public TypeBinding(Dispatcher2 dispatcher, Type type) {
        this.converter = dispatcher;
        this.type = type;
    }

    @Override
    public <R> ResultWrapper<R> wrap(ResultWrapper<R> result) {
        return new Dispatcher2.Holder<>(this.converter.callbackExecutor, result);
    }

    @Override
    public Type getType() {
        return this.type;
    }
}
