/*
 * Shows a fixed three-item menu of service requests. A tap replaces the content_frame container
 * with the matching request fragment and adds that transaction to the back stack. The item click
 * listener is attached only when MyShriramActivity.networkStatus is not "No Network"; otherwise an
 * alert is shown and tapping a row does nothing.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.CalcListAdapter2;

public class FragmentRequest extends Fragment implements AdapterView.OnItemClickListener {
    public ListView listView;
    public CalcListAdapter2 adapter;
    public ArrayList<String> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        items = new ArrayList<>();

        View rootView = inflater.inflate(R.layout.fragment_calculator, container,
                false);
        listView = (ListView) rootView.findViewById(R.id.listCalc);
        listView.setDividerHeight(0);
        // The order of these items must match the switch in onItemClick: index 0 is address
        // change, 1 is mobile change and 2 is premium statement.
        items.add("Address Change");
        items.add("Mobile number Change");
        items.add("Premium Paid Statement(For the Year)");

        adapter = new CalcListAdapter2(getActivity(), items, "request");
        listView.setAdapter(adapter);

        if (!(MyShriramActivity.networkStatus.equals("No Network"))) {
            listView.setOnItemClickListener(FragmentRequest.this);
        } else {
            MyShriramActivity.showAlert(getActivity(), FragmentRequest.this
                    .getResources().getString(R.string.no_internet));
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Fragment f;
        FragmentTransaction ft;
        String fTag;

        // Each case replaces the container under its own fragment tag and picks a separate
        // back-stack name. Any other position returns before a transaction exists, so nothing is
        // committed.
        switch (position) {
            case 0:
                f = new FragmentsenAddress();
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, f, "FRAGMENTADDRESSCHANGEREQUEST");
                fTag = "FragmentAddressChange";
                break;
            case 1:
                f = new FragmentsenMobile();
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, f, "FRAGMENTMOBILENOCHANGEREQUEST");
                fTag = "FragmentMobileNoChange";
                break;
            case 2:
                f = new FragmentPremiumStatement();
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frame, f, "FRAGMENTPREMIUMSTATEMENT");
                fTag = "FragmentIncomeTax";
                break;

            default:
                return;
        }
        // With the transaction on the back stack, Back pops the request fragment and restores this
        // menu.
        ft.addToBackStack(fTag);
        ft.commit();

    }
}
