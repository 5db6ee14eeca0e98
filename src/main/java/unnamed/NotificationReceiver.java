/*
 * Turns a broadcast carrying a notification reply into the activity's list of notification items.
 * Each reply replaces the stored list with a new one that is filled item by item. The list is then
 * handed to the notification fragment if one exists, and the activity's shared progress dialog is
 * closed.
 */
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
    /**
     * These fields are overwritten on each broadcast and are not read anywhere else in this class.
     */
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

            // The list is replaced before the loop. If a later item fails to parse, the activity
            // keeps only the items read before it.
            NavigationActivity.setNotifications(activity, new ArrayList<NotificationItem>());

            for (int i = 0; i < notifications.length(); i++) {
                JSONObject activenotifications = notifications.getJSONObject(i);
                notification = new NotificationItem();
                // Every key read with getString must be present, so one missing key aborts the
                // whole parse.
                notification.setUserId(activenotifications.getString("UserId"));
                notification.setTitle(activenotifications.getString("Title"));
                notification.setMessageContent(activenotifications.getString("MessageContent"));
                notification.setDescription(activenotifications.getString("Description"));
                notification.setCreatedDate(activenotifications.getString("CreatedDate"));
                notification.setDueDate(activenotifications.getString("DueDate"));
                notification.setExpiryDate(activenotifications.getString("ExpiryDate"));
                notification.setIsExpire(activenotifications.getString("IsExpire"));
                notification.setIsRedirect(activenotifications.getString("IsRedirect"));
                notification.setRedirectUrl(activenotifications.getString("RedirectURL"));
                notification.isImageAvailable = activenotifications.getString("IsImageAvailable");
                // ImagePath is read only when IsImageAvailable is exactly "Y". Otherwise the path
                // is set to null and the key need not exist.
                if (notification.isImageAvailable.equals("Y")) {
                    notification.setImagePath(activenotifications.getString("ImagePath"));
                } else {
                    notification.setImagePath(null);
                }
                // Items go through the activity's getter into the list set just before the loop.
                NavigationActivity.getNotifications(activity).add(notification);
            }

            // If no fragment is added under this tag, only the stored list is updated.
            NoticationList notificationfragment = (NoticationList) activity.getSupportFragmentManager().findFragmentByTag("NOTIFICATIONLIST");
            if (notificationfragment != null) {
                notificationfragment.setNotifications(NavigationActivity.getNotifications(activity));
            }
            // The progress dialog is a static field on the activity. It is closed here on success
            // and in the catch block on failure.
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
