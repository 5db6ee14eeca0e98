/*
 * Click listener that opens the document view's expiry-date picker and then records picker target
 * 1 on that same view through the static setPickerTarget.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class KycViewClickListener implements View.OnClickListener {
    public final FragmentKycDocumentView view;

    public KycViewClickListener(FragmentKycDocumentView fragmentKycDocumentView) {
        this.view = fragmentKycDocumentView;
    }

    @Override
    public void onClick(View v) {
        this.view.showExpiryDatePicker();
        FragmentKycDocumentView.setPickerTarget(this.view, 1);
    }
}
