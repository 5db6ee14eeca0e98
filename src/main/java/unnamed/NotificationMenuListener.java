/*
 * A click listener for NavigationActivity that shows the notification list when the network is
 * available and notifications are flagged. It builds a service URL with the user id, clears the
 * fragment back stack and swaps in a NoticationList fragment. Otherwise it shows a no-notification
 * toast or a no-internet message. All decisions read static fields of MyShriramActivity and
 * NavigationActivity.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.NoticationList;
import com.valvivio.slic.R;

public class NotificationMenuListener implements View.OnClickListener {

    public final NavigationActivity activity;

    public NotificationMenuListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any networkStatus other than the exact text "No Network" counts as online.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            // Only the exact flag "Y" opens the list. Any other value shows the no-notification
            // toast.
            if (MyShriramActivity.notificationFlag.equals("Y")) {
                NavigationActivity.currentTitle = "Notification List";

                //set title of actionbar
                this.activity.getSupportActionBar().setTitle(NavigationActivity.currentTitle);

                // make fragment
                this.activity.currentSearch = ServiceUrls.myShriramServiceAltUrl + "/GetNotificationDetails?userId=" + MyShriramActivity.userId;
                NoticationList fragment = NoticationList.newInstance(this.activity.currentSearch, "com.valvivio.myshriram.GETNOTIFICATION");

                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. The
                // notification list then becomes the base screen, and back does not return to
                // earlier fragments.
                this.activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                // The replace is not added to the back stack. The tag "NOTIFICATIONLIST" lets it
                // be found later with findFragmentByTag.
                this.activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, fragment, "NOTIFICATIONLIST")
                        .commit();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.no_notification), Toast.LENGTH_SHORT).show();
            }
        } else {
            MyShriramActivity.showMessage(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
}
