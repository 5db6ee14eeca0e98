/*
 * Converts an HTTP response body into an object of type T by streaming its characters through a
 * Gson JSON reader into the given type adapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        // The body is closed in finally, so it is released whether reading succeeds or throws.
        try {
            T result = adapter.read(jsonReader);
            return result;
        } finally {
            value.close();
        }
    }
}
