/*
 * Handles the version check reply broadcast by reading CheckVersionResult from the httpResponse
 * JSON. A non-empty result hides the progress bar and shows the continue button, after an update
 * message when the part before '$' is ERROR. An empty result starts UpdatesService instead.
 * Unparseable JSON or a missing key hides the bar and shows the button.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Activity.LoginEntry;
import com.valvivio.slic.Others.UpdatesService;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckReceiver extends BroadcastReceiver {

	public String versionResult;
	public JSONObject response;
	
	public final LoginEntry activity;
	
	public VersionCheckReceiver(LoginEntry a) {
		activity = a;
	}
	

	@Override
	public void onReceive(Context context, Intent intent) {

		String serverResponse = intent.getStringExtra("httpResponse");
		System.out.println("BroadRespopnse-->" + serverResponse);

		try {
			response = new JSONObject(serverResponse);

			versionResult = response.getString("CheckVersionResult");

	        if(!versionResult.equalsIgnoreCase(""))
	        {
	        	// The '$' is escaped because split takes a regex; a result with no '$' splits into
	        	// itself alone.
	        	String[] result = versionResult.split("\\$");
	        	
	        	if(result[0].equals("ERROR"))
	        	{
	        		activity.showMessageDialog("Version Mismatch, Please Update the latest Application");
	        	}

	        	activity.progressBar.setVisibility(View.GONE);
				VisibilitySwitch.build(LoginEntry.getContinueButton(activity)).show();
	        }else{
	        	activity.startService(new Intent(activity, UpdatesService.class));
	        }

		} catch (JSONException ex) {
			activity.progressBar.setVisibility(View.GONE);
			VisibilitySwitch.build(LoginEntry.getContinueButton(activity)).show();

		}
	}
}
