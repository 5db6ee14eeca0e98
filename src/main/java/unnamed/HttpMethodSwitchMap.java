/*
 * Lookup table indexed by enum ordinal: GET maps to 1, POST maps to 2, and every other slot stays
 * 0.
 */
package unnamed;

/**
 * Maps {@link HttpTask.HttpMethod} constants to switch case indexes.
 */
public class HttpMethodSwitchMap {
    public static final int[] $SwitchMap$unnamed$HttpTask$HttpMethod = new int[HttpTask.HttpMethod.values().length];

    static {
        // A NoSuchFieldError leaves that slot at 0 if the constant is absent at run time.
        try {
            $SwitchMap$unnamed$HttpTask$HttpMethod[HttpTask.HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$HttpTask$HttpMethod[HttpTask.HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
