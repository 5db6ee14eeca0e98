/*
 * Menu of the ways to pay a premium, built from eight fixed labels. A tap at position 0 opens
 * FragmentPaymentScreen; any other position is passed as is to
 * FragmentPaymentOptionsDetailScreen.newInstance, so the order of these labels is what that screen
 * keys on. For example, "N.E.F.T" sits at index 4 and so passes 4.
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

import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.CalcListAdapter2;

public class FragmentPremiumPayment_Options extends Fragment implements AdapterView.OnItemClickListener {

    public ArrayList<String> optionNames;
    public ListView optionsList;
    public CalcListAdapter2 optionsAdapter;

    public FragmentPremiumPayment_Options() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,

                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_premium, container, false);
        optionNames = new ArrayList<>();
        optionsList = (ListView) view.findViewById(R.id.listpremium);
        optionsList.setDividerHeight(0);




        // Reordering or inserting labels changes the position number that the detail screen
        // receives for every entry that follows.
        optionNames.add("Online Payment");
        optionNames.add("Pay at Shriram Branch");
        optionNames.add("Pay at Axis Bank");
        optionNames.add("CSC");
        optionNames.add("N.E.F.T");
        optionNames.add("NACH");
        optionNames.add("Mobile");
        optionNames.add("ICICI Bank");

        optionsAdapter = new CalcListAdapter2(getActivity(),optionNames, "pay_premium");
        optionsList.setAdapter(optionsAdapter);
        optionsList.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Fragment fragment = null;
        String tag = "";
        String backStackName = "";
        // Only the first entry has its own screen; every other entry shares the detail screen and
        // is told apart by position.
        if( position  == 0 ){

            fragment = new FragmentPaymentScreen();
            tag = "PAYMENT";
            backStackName = "PAYMENT";

        }else {

            fragment = FragmentPaymentOptionsDetailScreen.newInstance( position );
            tag = "PAYMENTOPTIONS";
            backStackName = "FragmentPaymentOptions";
        }

        // Each branch uses its own tag and back-stack name, and Back returns to this menu.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, tag);
        fragmentTransaction.addToBackStack(backStackName);
        fragmentTransaction.commit();

    }
}
