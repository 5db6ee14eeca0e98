package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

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
