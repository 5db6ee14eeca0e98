/*
 * Stores a first-launch flag in the "slic_welcome" preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchPrefs {
    public Context context;
    public SharedPreferences preferences;
    /**
     * 0 equals Context.MODE_PRIVATE, so only this app can read the file.
     */
    public int mode = 0;
    public SharedPreferences.Editor editor;

    public FirstLaunchPrefs(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("slic_welcome", mode);
        // One editor is created here and reused by every setFirstTimeLaunch call.
        this.editor = preferences.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

}
