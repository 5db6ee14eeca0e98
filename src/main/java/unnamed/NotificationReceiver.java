package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.NoticationList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the "httpResponse" extra into BranchRecord items and passes them to the fragment tagged
 * NOTIFICATIONLIST.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONObject response;
    public JSONArray notifications;

    public NotificationReceiver(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String responseStr = intent.getStringExtra("httpResponse");

        try {


            BranchRecord branchrecord;

            // Malformed JSON or a missing key throws JSONException, which is shown as a toast. The
            // fragment is then not updated, and the dialog is closed.
            response = new JSONObject(responseStr);
            notifications = response.getJSONArray("GetNotificationDetailsResult");

            // Replaces the list before the loop, so each response starts from an empty list.
            NavigationActivity.setPlanList(activity, new ArrayList<BranchRecord>());

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject activenotifications = notifications.getJSONObject(i);
                branchrecord = new BranchRecord();
                // The JSON keys map onto setters with unrelated names, for example UserId to
                // branchId and Title to branchCode. Code that reads these records must follow this
                // mapping.
                branchrecord.setBranchId(activenotifications.getString("UserId"));
                branchrecord.setBranchCode(activenotifications.getString("Title"));
                branchrecord.setPostalCode(activenotifications.getString("MessageContent"));
                branchrecord.setArea(activenotifications.getString("Description"));
                branchrecord.setAddress(activenotifications.getString("CreatedDate"));
                branchrecord.setRoadDistance(activenotifications.getString("DueDate"));
                branchrecord.setLandmark(activenotifications.getString("ExpiryDate"));
                branchrecord.setPhone(activenotifications.getString("IsExpire"));
                branchrecord.setCity(activenotifications.getString("IsRedirect"));
                branchrecord.setDistrict(activenotifications.getString("RedirectURL"));
                branchrecord.state = activenotifications.getString("IsImageAvailable");
                // Only "Y" reads ImagePath. Any other value stores null.
                if (branchrecord.state.equals("Y")) {
                    branchrecord.setEmail(activenotifications.getString("ImagePath"));
                } else {
                    branchrecord.setEmail(null);
                }
                NavigationActivity.getPlanList(activity).add(branchrecord);
            }

            // If no fragment is added under this tag, only the stored list is updated.
            NoticationList notificationfragment = (NoticationList) activity.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONLIST");
            if (notificationfragment != null) {
                notificationfragment.setNotifications(NavigationActivity.getPlanList(activity));
            }
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }


        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            if (NavigationActivity.progressDialog != null) {
                NavigationActivity.progressDialog.dismiss();
            }
        }
    }
}
