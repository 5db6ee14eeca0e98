/*
 * Reports a tablet when the screen is at least 600 dp wide; for example, 1200 px at density 2 is
 * exactly 600 dp.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static boolean isTablet(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.density;
        return screenWidth >= 600;
    }
}
