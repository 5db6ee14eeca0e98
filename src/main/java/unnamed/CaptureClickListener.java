package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

/**
 * The capture button: on the KYC form it opens the photo chooser; on a service-request document
 * row it reports the row to the adapter's listener.
 */
public class CaptureClickListener implements View.OnClickListener {
    public final FragmentKycDocument fragment;
    public final RequestListAdapter owner;
    public final int position;

    public CaptureClickListener(FragmentKycDocument fragment) {
        this.fragment = fragment;
        this.owner = null;
        this.position = -1;
    }

    public CaptureClickListener(RequestListAdapter owner, int position) {
        this.fragment = null;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner != null) {
            owner.listener.onCaptureClick(v, position);
        } else {
            fragment.showPhotoChooser();
        }
    }
}
