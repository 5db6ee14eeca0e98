/*
 * Click listener that dismisses the complaint dialog held statically on FragmentContactUs rather
 * than on the given fragment instance.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ContactDismissListener implements View.OnClickListener {
    public final FragmentContactUs fragment;

    public ContactDismissListener(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentContactUs.complaintDialog.dismiss();
    }
}
