package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.valvivio.slic.R;

/**
 * Offers mobile and address change options.
 */
public class FragmentChangeRequest extends Fragment implements View.OnClickListener{

    public ImageButton changeMobileButton, changeAddressButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.changeaddressrequest, container, false);

        changeMobileButton = (ImageButton) view.findViewById(R.id.changemobile);
        changeAddressButton = (ImageButton) view.findViewById(R.id.changeaddress);

        changeMobileButton.setOnClickListener(this);
        changeAddressButton.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the address button has a handler; it opens ChangeAddressDialog, editable and empty, under
        // the tag "Address Dialog" as this fragment's child (the dialog reads these arguments and hands
        // the address to its parent fragment).
        if (v.getId() == R.id.changeaddress) {
            ChangeAddressDialog dialog = new ChangeAddressDialog();
            Bundle args = new Bundle();
            args.putString("Value", "FromChange");
            args.putString("Address", "");
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(),"Address Dialog");
        }
    }
}
