/*
 * Turns an AsyncCall into type T; a Factory returns an adapter for a given type, annotations and
 * Annotation2 value.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<T> {
   <R> T adapt(AsyncCall<R> call);

   Type responseType();

   abstract static class Factory {
      public static Class<?> getRawType(Type type) {
         return TypeUtils.getRawType(type);
      }

      public abstract CallAdapter<?> get(Type type, Annotation[] annotations, Annotation2 client);
   }
}
