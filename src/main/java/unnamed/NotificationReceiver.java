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
 * Parses the "httpResponse" extra into NotificationItem objects and passes them to the fragment
 * tagged NOTIFICATIONLIST.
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


            NotificationItem notification;

            // Malformed JSON or a missing key throws JSONException, which is shown as a toast. The
            // fragment is then not updated, and the dialog is closed.
            response = new JSONObject(responseStr);
            notifications = response.getJSONArray("GetNotificationDetailsResult");

            // Replaces the list before the loop, so each response starts from an empty list.
            NavigationActivity.setPlanList(activity, new ArrayList<NotificationItem>());

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject activenotifications = notifications.getJSONObject(i);
                notification = new NotificationItem();
                // The JSON keys map onto setters with unrelated names, for example UserId to
                // branchId and Title to branchCode. Code that reads these records must follow this
                // mapping.
                notification.setBranchId(activenotifications.getString("UserId"));
                notification.setBranchCode(activenotifications.getString("Title"));
                notification.setPostalCode(activenotifications.getString("MessageContent"));
                notification.setArea(activenotifications.getString("Description"));
                notification.setAddress(activenotifications.getString("CreatedDate"));
                notification.setRoadDistance(activenotifications.getString("DueDate"));
                notification.setLandmark(activenotifications.getString("ExpiryDate"));
                notification.setPhone(activenotifications.getString("IsExpire"));
                notification.setCity(activenotifications.getString("IsRedirect"));
                notification.setDistrict(activenotifications.getString("RedirectURL"));
                notification.state = activenotifications.getString("IsImageAvailable");
                // Only "Y" reads ImagePath. Any other value stores null.
                if (notification.state.equals("Y")) {
                    notification.setEmail(activenotifications.getString("ImagePath"));
                } else {
                    notification.setEmail(null);
                }
                NavigationActivity.getPlanList(activity).add(notification);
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
