/*
 * Click handler that asks the stored KYC document view to show its image picker whenever the bound
 * view is clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class KycViewCloseListener implements View.OnClickListener {
    public final FragmentKycDocumentView view;

    public KycViewCloseListener(FragmentKycDocumentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.showImagePicker();
    }
}
