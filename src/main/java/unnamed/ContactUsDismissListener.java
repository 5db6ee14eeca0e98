/*
 * Click handler that closes the complaint dialog.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ContactUsDismissListener implements View.OnClickListener {
    public final FragmentContactUs fragment;

    public ContactUsDismissListener(FragmentContactUs contactUs) {
        fragment = contactUs;
    }

    @Override
    public void onClick(View v) {
        // Reads the static field, so the dialog must exist before any click arrives.
        FragmentContactUs.complaintDialog.dismiss();
    }
}
