/*
 * Reads and writes values in an Android Parcel as a sequence of fields, each framed by a header
 * holding the field's total size and its number. b(int) opens a field and a() goes back to fill in
 * the open field's size once its data is written; a(int) and findField scan forward from
 * scanPosition, skipping whole fields, to place the parcel at a wanted field's data. Byte arrays
 * are length-prefixed with -1 for null, and b() starts a nested instance over the same parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ParcelWriter extends M {
    public final Parcel parcel;
    public final int dataStart;
    public final int dataEnd;
    public final String prefix;
    /**
     * Maps a field number to the parcel offset of its size slot, so a() can go back and fill it
     * in.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field has been started yet, so a() does nothing.
     */
    public int currentField = -1;
    public int scanPosition = 0;

    public ParcelWriter(Parcel parcel) {
        // Reads cover the parcel from its current position to its data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    public ParcelWriter(Parcel parcel, int dataStart, int dataEnd, String prefix) {
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        this.scanPosition = this.dataStart;
        this.prefix = prefix;
    }

    @Override
    public void c(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void a(String val) {
        parcel.writeString(val);
    }

    @Override
    public void a(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void a(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            // -1 marks null, so d() can tell it apart from an empty array of length 0.
            parcel.writeInt(-1);
        }
    }

    @Override
    public int e() {
        return parcel.readInt();
    }

    @Override
    public String g() {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T f() {
        // Uses this class's class loader, so the Parcelable's class must be reachable from it.
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public byte[] d() {
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] b = new byte[len];
        parcel.readByteArray(b);
        return b;
    }

    /**
     * Creates a nested instance starting at the current position.
     */
    @Override
    public M b() {
        // The child's end is dataEnd while this instance has not scanned yet, otherwise
        // scanPosition, which after a found field is that field's end, so the child's reads stop
        // there; its prefix gains two spaces.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                scanPosition == dataStart ? dataEnd : scanPosition,
                prefix + "  ");
    }

    /**
     * Writes the size of the current field into its header.
     */
    @Override
    public void a() {
        if (currentField >= 0) {
            int sizePosition = offsets.get(currentField);
            // Example: size slot at 100 and data written up to 120 stores 20, covering the size
            // int, the field number int and 12 data bytes; findField adds this to scanPosition to
            // reach the next field.
            int position = parcel.dataPosition();
            parcel.setDataPosition(sizePosition);
            parcel.writeInt(position - sizePosition);
            // Restores the write position so later data goes after the field, not over its header.
            parcel.setDataPosition(position);
        }
    }

    /**
     * Starts a field: closes the previous one, then writes a size placeholder and the field number.
     */
    @Override
    public void b(int fieldNumber) {
        // Each field is closed only when the next one starts, so callers must call a() after the
        // last field for its size to be filled in.
        a();
        currentField = fieldNumber;
        offsets.put(currentField, parcel.dataPosition());
        // Size placeholder, overwritten later by a().
        c(0);
        c(fieldNumber);
    }

    /**
     * Moves to the given field; returns false if it is not present.
     */
    @Override
    public boolean a(int fieldNumber) {
        final int position = findField(fieldNumber);
        if (position == -1) return false;
        parcel.setDataPosition(position);
        return true;
    }

    /**
     * Finds given field and positions on the data start.
     */
    public final int findField(int searchNumber) {
        do {
            // Search only moves forward, since scanPosition never goes back: fields must be read
            // in the order written, and one passed over is not found again.
            if (scanPosition >= dataEnd) return -1;
            parcel.setDataPosition(scanPosition);
            int fieldSize = parcel.readInt();
            int fieldNumber = parcel.readInt();
            scanPosition += fieldSize;
            if (fieldNumber == searchNumber) {
                // The position just after the 8-byte header, where the field's data starts.
                return parcel.dataPosition();
            }
        } while (true);
    }
}
