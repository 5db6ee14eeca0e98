package unnamed;

import com.valvivio.slic.Activity.NavigationActivity;

public class NavigationDismissRunnable implements Runnable {
    public final NavigationActivity activity;

    @Override
    public void run() {
        // Runs the branch fragment's complaint action. That fragment must exist when this runs.
        NavigationActivity.getBranchFragment(this.activity).onComplaintClicked();
    }

    public NavigationDismissRunnable(final NavigationActivity activity) {
        this.activity = activity;
    }
}
