package unnamed;

import com.valvivio.slic.Activity.ApplyOnlineActivityforEmployee;

import android.view.View;

/**
 * The employee application's button: moves to the next of the nine pages. The form has no submit
 * request in the code, so on the last page the click does nothing more.
 */
public class NextPageClickListener implements View.OnClickListener {
    public final ApplyOnlineActivityforEmployee activity;

    public NextPageClickListener(ApplyOnlineActivityforEmployee activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ApplyOnlineActivityforEmployee.getSelectedTab(activity) < 8) {
            ApplyOnlineActivityforEmployee.getViewPager(activity).setCurrentItem(ApplyOnlineActivityforEmployee.getSelectedTab(activity) + 1);
        }
    }
}
