/*
 * Leaves the payment confirmation by starting NavigationActivity and then finishing the current
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Activity.PaymentConfirmActivity;

/**
 * The payment confirmation's home button: back to the hub, closing this screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public final PaymentConfirmActivity activity;

    public HomeClickListener(PaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NavigationActivity.class);
        // If NavigationActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing keeps Back on the hub from returning to this confirmation.
        activity.finish();
    }
}
