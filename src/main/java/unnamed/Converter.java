/*
 * Declares a one-way conversion from F to T that may throw IOException, plus a factory base class
 * whose three lookup methods all return null by default, so a subclass overrides only the kinds it
 * supports.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface Converter<F, T> {

    public static abstract class ConverterFactory {
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Annotation2 retrofit) {
            return null;
        }

        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Annotation2 retrofit) {
            return null;
        }

        public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Annotation2 retrofit) {
            return null;
        }
    }

    T convert(F f) throws IOException;
}
