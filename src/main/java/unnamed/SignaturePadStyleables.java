/*
 * Holds the attribute id array for a signature pad style and the index of each attribute within
 * it. The index constants must match the array order.
 */
package unnamed;

public final class SignaturePadStyleables {
    
    public static final int[] SignaturePad = {
            2130968726, 2130969076,
            2130969077, 2130969078,
            2130969262
    };
    public static final int SignaturePad_clearOnDoubleClick = 0;
    public static final int SignaturePad_penColor = 1;
    public static final int SignaturePad_penMaxWidth = 2;
    public static final int SignaturePad_penMinWidth = 3;
    public static final int SignaturePad_velocityFilterWeight = 4;
}
