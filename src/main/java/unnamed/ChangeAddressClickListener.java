package unnamed;

import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentAddressChange;
import com.valvivio.slic.Fragment.Fragment_Request;

public class ChangeAddressClickListener implements View.OnClickListener {

    public final UploadSuccessRunnable owner;

    public ChangeAddressClickListener(UploadSuccessRunnable uploadSuccessRunnable){
        owner = uploadSuccessRunnable;
    }

    @Override
    public void onClick(View v) {
        // Closes the fragment's dialog before starting the request screen. The screen is started
        // as an Activity through the owning runnable's fragment.
        FragmentAddressChange.getDialog2(owner.fragment).dismiss();
        Intent fv = new Intent(owner.fragment.getActivity(),
                Fragment_Request.class);
        owner.fragment.startActivity(fv);

    }
}
