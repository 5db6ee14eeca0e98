/*
 * Builds a two-tab screen: one tab for the premium payment form and one for the payment history.
 * Each tab's content is a container in this layout. onCreateView commits a FragmentPremiumPayment
 * into the first container and a FragmentPaymentHistory into the second, then adds each tab. A
 * back button is wired to BackClickListener5.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import unnamed.BackClickListener5;

/**
 * A fragment to show the tabbed layout for payment and payment history
 */
public class FragmentPaymentScreen extends Fragment {
    public FloatingActionButton backButton;
    public FragmentManager fragmentManager;
    public TabHost tabHost;
    public FragmentTransaction transaction;
    public TabHost.TabSpec tabSpec;

    /*Just Defining the tabs for the Payment and payment history fragments*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View paymentView = inflater.inflate(R.layout.fragment_payment_screen, container, false);
        // getting the fragment manager
        fragmentManager = getActivity().getSupportFragmentManager();
        tabHost = (TabHost) paymentView.findViewById(R.id.tabhost);
        // A TabHost found by id must have setup() called before any tab is added.
        tabHost.setup();
        /* Creating tab for Payment View*/

        tabSpec = tabHost.newTabSpec("PAYMENT");
        tabSpec.setContent(R.id.tab_emi_payment);
        tabSpec.setIndicator(getResources().getString(R.string.emi_payment));
        backButton=(FloatingActionButton)paymentView.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new BackClickListener5(this));
        FragmentPremiumPayment fragmentPremiumPayment = new FragmentPremiumPayment();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragpayment_container, fragmentPremiumPayment);
        transaction.commit();
        tabHost.addTab(tabSpec);
        /* Creating tab for Payment history View*/

        tabSpec = tabHost.newTabSpec("PAYMENT_HISTORY");
        tabSpec.setContent(R.id.tab_payment_history);
        tabSpec.setIndicator(getResources().getString(R.string.payment_his));
        // Created without newInstance, so FragmentPaymentHistory's static items and context keep
        // any earlier values; its onAttach sets the context.
        FragmentPaymentHistory fragmentPaymentHistory = new FragmentPaymentHistory();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragpayment_history_container, fragmentPaymentHistory);
        transaction.commit();
        tabHost.addTab(tabSpec);
        return paymentView;
    }
}
