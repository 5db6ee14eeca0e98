package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentKycDocument;

/**
 * A capture button: the document photo of FragmentKycDocument (opens its photo chooser), or a
 * document row of RequestListAdapter (handed to the adapter's listener with the row position).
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
        if (fragment != null) {
            fragment.showPhotoChooser();
        } else {
            owner.listener.onCaptureClick(v, position);
        }
    }
}
