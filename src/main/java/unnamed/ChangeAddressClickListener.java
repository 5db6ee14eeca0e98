package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;
import com.valvivio.slic.Fragment.Fragment_Request;
import com.valvivio.slic.R;

public class ChangeAddressClickListener implements View.OnClickListener {

    public final UploadSuccessRunnable owner;

    public ChangeAddressClickListener(UploadSuccessRunnable uploadSuccessRunnable){
        owner = uploadSuccessRunnable;
    }

    @Override
    public void onClick(View v) {
        // Closes the fragment's dialog, then shows the request screen again in content_frame
        // (it is a Fragment, not an Activity).
        FragmentAddressChange.getMessageDialog(owner.fragment).dismiss();
        owner.fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new Fragment_Request()).commit();

    }
}
