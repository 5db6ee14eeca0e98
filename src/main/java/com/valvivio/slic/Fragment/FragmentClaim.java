/*
 * Shows two claim cards and attaches a separate click listener to each only when
 * MyShriramActivity's network status is not "No Network". When offline, it shows the no-internet
 * alert and leaves the cards without handlers. claimType is exposed through static accessors so
 * the listener classes can read and set it.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import unnamed.ClaimIntimationClickListener;
import unnamed.SecondClaimClickListener;

public class FragmentClaim extends Fragment {

    public CardView firstClaimCard, secondClaimCard;
    public String claimType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmentclaim, container, false);

        firstClaimCard = (CardView) view.findViewById(R.id.item_card);
        secondClaimCard = (CardView) view.findViewById(R.id.item_card1);

        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            firstClaimCard.setOnClickListener(new ClaimIntimationClickListener(this));
            secondClaimCard.setOnClickListener(new SecondClaimClickListener(this));
        } else {
            MyShriramActivity.showAlert(getActivity(), getResources().getString(R.string.no_internet));
        }
        return view;
    }

    public static String getClaimType(FragmentClaim fragment) {
        return fragment.claimType;
    }

    /**
     * Returns the stored value so that a caller can assign and use it in one expression.
     */
    public static String setClaimType(FragmentClaim fragment, String s) {
        fragment.claimType = s;
        return s;
    }

}
