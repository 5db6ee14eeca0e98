/*
 * Click handler that runs the KYC document fragment's form validation on every click, whatever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

public class KycDocumentClickListener2 implements View.OnClickListener {
    public final FragmentKycDocument document;

    public KycDocumentClickListener2(FragmentKycDocument document){
        this.document = document;
    }

    @Override
    public void onClick(View v) {
        document.validateForm();
    }

}
