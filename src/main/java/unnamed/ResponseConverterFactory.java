/*
 * Factory that answers only when Or.a.a on the return type yields AsyncCall.class and returns null
 * otherwise. On a match it builds a TypeAwareConverter for the return type's first type argument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ResponseConverterFactory extends Or.a {
    public static final Or.a INSTANCE = new ResponseConverterFactory();

    @Override public Or<?> a(Type returnType, Annotation[] annotations,
                                                     Annotation2 retrofit) {
        if (Or.a.a(returnType) != AsyncCall.class) {
            return null;
        }

        Type responseType = TypeUtils.getFirstTypeArgument(returnType);
        return new TypeAwareConverter(this, responseType);
    }
}
