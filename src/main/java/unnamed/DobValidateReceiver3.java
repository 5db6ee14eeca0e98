/*
 * Handles the broadcast carrying the date-of-birth check reply: the httpResponse extra is parsed
 * as JSON, and the Age string inside its DOBValidate object is written to the plan screen's shared
 * static ageText view.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.selva.FragmentCreatePlan;

import org.json.JSONObject;

public class DobValidateReceiver3 extends BroadcastReceiver {

	public String age;
	public JSONObject dobResponse;
	
	public final FragmentCreatePlan plan;
	
	public DobValidateReceiver3(FragmentCreatePlan fragment) {
		plan = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
				
		String serverResponse = intent.getStringExtra("httpResponse");
		System.out.println("BroadRespopnse-->" + serverResponse);
		// A parse error or missing key is printed, ageText is cleared and a message is shown.
		try {
			JSONObject obj = new JSONObject(serverResponse);
			// getJSONObject and getString throw when a key is missing, so a reply without
			// DOBValidate or Age ends in the catch below.
			dobResponse = obj.getJSONObject("DOBValidate");
			
			age = dobResponse.getString("Age");
			FragmentCreatePlan.ageText.setText(age);
			
			System.out.println("age-->>-->>"+ age);
			
		} catch (Exception e) {
			e.printStackTrace();
			if (FragmentCreatePlan.ageText != null) {
				FragmentCreatePlan.ageText.setText("");
			}
			Toast.makeText(context, "Could not validate date of birth", Toast.LENGTH_SHORT).show();
		}
	}
}
