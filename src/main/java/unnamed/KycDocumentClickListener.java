/*
 * Click handler that opens the KYC fragment's expiry date picker, then passes 2 to
 * FragmentKycDocument.setDateTarget for that fragment.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class KycDocumentClickListener implements View.OnClickListener {
    public final FragmentKycDocument fragment;

    public KycDocumentClickListener(FragmentKycDocument fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showExpiryDatePicker();

        FragmentKycDocument.setDateTarget(fragment, 2);

    }
}
