package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

/**
 * The issue date field of FragmentKycDocument: opens the date picker for the issue date (target
 * 1), as KycDocumentClickListener does for the expiry date (target 2).
 */
public class IssueDateClickListener implements View.OnClickListener {

    public final FragmentKycDocument fragment;

    public IssueDateClickListener(FragmentKycDocument fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showIssueDatePicker();
        FragmentKycDocument.setDateTarget(fragment, 1);
    }
}
