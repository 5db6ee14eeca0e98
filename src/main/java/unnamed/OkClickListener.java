package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valvivio.slic.Activity.LoginEntry;

/**
 * OK of the version mismatch dialog: opens the store page of the app and closes the entry screen.
 */
public class OkClickListener implements DialogInterface.OnClickListener {
    public final LoginEntry activity;

    public OkClickListener(LoginEntry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.finish();
    }
}
