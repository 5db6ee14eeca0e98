/*
 * Writes a Java array of any component type, primitive or object, by passing each element in index
 * order to the element writer. A null array writes nothing.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayWriter extends ValueWriter<Object> {

    public ArrayWriter(ValueWriter ValueWriter) {
        this.elementWriter = ValueWriter;
    }

    public final ValueWriter elementWriter;

    @Override
    public void write(JsonWriter2 writer, Object value) throws IOException {

        // Array.getLength accepts primitive arrays too, so one writer serves int[], String[] and
        // the like.
        if (value == null) {
            return;
        }

        int length = Array.getLength(value);

        for (int i = 0; i < length; i++) {
            elementWriter.write(writer, Array.get(value, i));
        }
    }
}
