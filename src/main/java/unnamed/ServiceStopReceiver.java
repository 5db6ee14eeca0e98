/*
 * On its broadcast, stops UpdatesService through the login activity, then posts a LoginRunnable
 * for this receiver on the progress bar view to run 3000 ms later on the UI thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Others.UpdatesService;

public class ServiceStopReceiver extends BroadcastReceiver {

	public final LoginEntry login;
	
	public ServiceStopReceiver(LoginEntry context) {
		login = context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		login.stopService(new Intent(login, UpdatesService.class));
		login.progressBar.postDelayed(new LoginRunnable(this), 3000);
		
	}
}
