/*
 * Runs the fragment's validateAndSave whenever the bound view is clicked; this listener adds no
 * checks of its own.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Utils.FragmentKycDocumentView;

public class KycDocumentClickListener3 implements View.OnClickListener {
    public final FragmentKycDocumentView fragment;
    public KycDocumentClickListener3(FragmentKycDocumentView fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.validateAndSave();
    }
}
