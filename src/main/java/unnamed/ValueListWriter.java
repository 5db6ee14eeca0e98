/*
 * Writes each element of an Iterable with a per-element ValueWriter, which turns an element writer
 * into one for whole collections.
 */
package unnamed;

import java.io.IOException;

public class ValueListWriter<T> extends ValueWriter<Iterable<T>> {
    public final ValueWriter<T> delegate;

    public ValueListWriter(ValueWriter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter2 writer, Iterable<T> values) throws IOException {
        writeAll(writer, values);
    }

    public void writeAll(JsonWriter2 writer, Iterable<T> values) throws IOException {
        // A null iterable writes nothing, just like an empty one.
        if (values == null) {
            return;
        }
        // Elements go to the delegate in iteration order with nothing written around them; an
        // IOException stops the loop.
        for (T item : values) {
            delegate.write(writer, item);
        }
    }
}
