package unnamed;

import com.valvivio.slic.Activity.NavigationActivity;

public class NavigationDismissRunnable implements Runnable {
    public final NavigationActivity activity;

    @Override
    public void run() {
        // Runs the contact-us complaint action. FragmentContactUs must exist when this runs.
        NavigationActivity.getContactUsListener(this.activity).onComplaintClicked();
    }

    public NavigationDismissRunnable(final NavigationActivity activity) {
        this.activity = activity;
    }
}
