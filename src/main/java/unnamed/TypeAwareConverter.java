/*
 * CallAdapter that leaves calls unchanged: adapt returns the AsyncCall it is given, and
 * responseType reports the Type passed at construction.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypeAwareConverter implements CallAdapter
{
    public final Type type;
    public final ResponseConverterFactory factory;

    public TypeAwareConverter(ResponseConverterFactory factory, Type type)
    {
        this.factory = factory;
        this.type = type;
    }

    /**
     * The generic signature keeps the call's type parameter when the raw call from adapt passes
     * through.
     */
    public <R> AsyncCall<R> passThrough(AsyncCall<R> call)
    {
        return call;
    }

    @Override
    public Object adapt(AsyncCall call)
    {
        return passThrough(call);
    }

    @Override
    public Type responseType()
    {
        return this.type;
    }
}
