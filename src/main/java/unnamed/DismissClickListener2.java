/*
 * Closes the custom dialog of the fragment held by the given upload checker, reading that fragment
 * at click time rather than at construction.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class DismissClickListener2 implements View.OnClickListener {
    public final UploadCompletionChecker holder;

    public DismissClickListener2(UploadCompletionChecker uploadCompletionChecker) {
        holder = uploadCompletionChecker;
    }

    @Override
    public void onClick(View v) {
        FragmentKycDocument.getCustomDialog(holder.fragment).dismiss();
    }
}
