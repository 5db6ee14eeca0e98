/*
 * Static helpers with no state of their own: two answer from the Android context and one from the
 * results a permission callback delivers, and none of them requests a permission.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks for StoragePermissionHelper: whether permissions are held, the app's target
 * SDK, and whether every grant result is a grant.
 */
public final class PermissionChecks {

    /**
     * Stops at the first permission that is not granted; if no permissions are passed, the loop
     * never runs and the result is true.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static boolean verifyPermissions(int... grantResults) {
        // An empty array counts as not granted, which is the opposite of hasSelfPermissions called
        // with no permissions.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
