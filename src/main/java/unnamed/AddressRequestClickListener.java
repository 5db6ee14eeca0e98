package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequest;
import com.valvivio.slic.Fragment.FragmentsenAddress;
import com.valvivio.slic.R;

public class AddressRequestClickListener implements View.OnClickListener {

    public final ImageAddedRunnable holder;


    public AddressRequestClickListener(ImageAddedRunnable holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The dialog is closed, then the request list is shown in content_frame (it is a
        // Fragment, not an Activity).
        FragmentsenAddress.getCustomDialog(holder.activity).dismiss();
        holder.activity.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new FragmentRequest()).commit();
    }
}
