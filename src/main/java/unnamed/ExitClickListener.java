/*
 * Dialog button handler that finishes the login screen and then kills the app's own process, which
 * ends the whole app and not just that screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Activity.LoginEntry;

public class ExitClickListener implements DialogInterface.OnClickListener {

	public final LoginEntry activity;

	public ExitClickListener(LoginEntry about) {
		this.activity = about;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
