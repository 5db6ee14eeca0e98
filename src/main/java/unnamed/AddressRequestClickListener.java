package unnamed;

import android.content.Intent;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentRequest;
import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressRequestClickListener implements View.OnClickListener {

    public final ImageAddedRunnable holder;


    public AddressRequestClickListener(ImageAddedRunnable holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The dialog is closed before the new screen starts. The fragment's hosting activity
        // serves as the intent's context.
        FragmentsenAddress.getCustomDialog(holder.activity).dismiss();
        Intent in = new Intent(holder.activity.getActivity(), FragmentRequest.class);
        holder.activity.startActivity(in);
    }
}
