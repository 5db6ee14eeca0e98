/*
 * When a notification dialog button is pressed, clears the activity's progress dialog. If the
 * static network status is not "No Network", it shows the current user's notification list in
 * content_frame; otherwise it shows the no-internet message.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.NoticationList;
import com.valvivio.slic.R;

public class NotificationDialogListener implements DialogInterface.OnClickListener {
    /**
     * Supplies the activity whose fragment manager, resources and notificationUrl field are used.
     */
    public final UpdateNotificationReceiver receiver;

    public NotificationDialogListener(UpdateNotificationReceiver updateNotificationReceiver) {
        this.receiver = updateNotificationReceiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity's progress dialog, if it showed one, is dismissed on every click, before the
        // network check, so it closes even when offline.
        this.receiver.activity.removeDialog(MyShriramActivity.progressDialogId);
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            // The URL is stored on the activity and also handed, together with an action name, to
            // the list fragment.
            this.receiver.activity.notificationUrl = ServiceUrls.myShriramServiceAltUrl + "/GetNotificationDetails?userId=" + MyShriramActivity.userId;
            NoticationList frag = NoticationList.newInstance(this.receiver.activity.notificationUrl, "com.valvivio.myshriram.GETNOTIFICATION");
            FragmentTransaction fragmentTransaction = this.receiver.activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, frag, "NOTIFICATIONLIST");
            // This transaction is not added to the back stack, so back does not return to the
            // replaced fragment.
            fragmentTransaction.commit();
            return;
        }
        MyShriramActivity.showMessage(this.receiver.activity, this.receiver.activity.getResources().getString(R.string.no_internet));
    }
}
