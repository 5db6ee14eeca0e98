package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.Fragment_Instant_callback;

/**
 * Submit on the instant call-back form: a valid form is sent (HelpMe) or, without a connection,
 * offered for saving on the device; otherwise the first failing check's message is shown.
 */
public class InstantSubmitClickListener implements View.OnClickListener {
    public final Fragment_Instant_callback fragment;

    public InstantSubmitClickListener(Fragment_Instant_callback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String msg = fragment.validateInput();
        MyShriramActivity.checkConnection(fragment.getActivity());
        if (msg.equals("")) {
            if (MyShriramActivity.networkStatus.equals("No Network")) {
                fragment.showSaveDialog();
            } else {
                fragment.submitCallback();
            }
        } else {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
