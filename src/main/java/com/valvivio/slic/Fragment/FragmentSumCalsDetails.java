/*
 * Displays a sum-assured result. newInstance stores a list of policy results and a list of premium
 * quotes in static fields, and onCreateView copies fields from their entries into the labels. The
 * first policy entry fills the name, terms, sum assured and annual premium. Premium entries 0 to 4
 * fill the yearly, half-yearly, quarterly, monthly and single rows, with amount in each row's
 * first column and premium in its ST column.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.SumAssuredResult;
import unnamed.QuoteData;

public class FragmentSumCalsDetails extends Fragment {
    public View rootView;
    /**
     * Static, so every instance shows the lists from the latest newInstance call. They start
     * empty, and onCreateView needs at least one policy entry and five premium entries, or get()
     * throws IndexOutOfBoundsException.
     */
    public static ArrayList<SumAssuredResult> policyDetails = new ArrayList<>();
    public static ArrayList<QuoteData> premiumDetails = new ArrayList<>();

    /**
     * Stores the caller's list references rather than copies, so changes the caller makes later
     * appear on the next onCreateView.
     */
    public static FragmentSumCalsDetails newInstance (ArrayList<SumAssuredResult> policyDataArraylist,
                                                      ArrayList<QuoteData> premDataArraylist) {
        policyDetails = policyDataArraylist;
        premiumDetails = premDataArraylist;
        return new FragmentSumCalsDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fragment_sum_cals_details, container, false);
        TextView policyName = (TextView) rootView.findViewById(R.id.tvPlanName);
        TextView policyTerm = (TextView) rootView.findViewById(R.id.lblPolicyTermValue);
        TextView premTerm = (TextView) rootView.findViewById(R.id.lblPreimumTermValue);
        TextView sumAssured = (TextView) rootView.findViewById(R.id.lblSumAssdValue);
        TextView annualPrem = (TextView) rootView.findViewById(R.id.lblAnnualPremiumValue);
        TextView yearlyPrem = (TextView) rootView.findViewById(R.id.lblPremYearValue);
        TextView yearlyPremST = (TextView) rootView.findViewById(R.id.lblPremYearValueST);
        TextView hlfYrPrem = (TextView) rootView.findViewById(R.id.lblPremhfYearValue);
        TextView hlfYrPremST = (TextView) rootView.findViewById(R.id.lblPremhfYearValueST);
        TextView quarterlyPrem = (TextView) rootView.findViewById(R.id.lblPremQtrlyValue);
        TextView quarterlyPremST = (TextView) rootView.findViewById(R.id.lblPremQtrlyValueST);
        TextView monthlyPrem = (TextView) rootView.findViewById(R.id.lblPremMonthlyValue);
        TextView monthlyPremST = (TextView) rootView.findViewById(R.id.lblPremMonthlyValueST);
        TextView singlePrem = (TextView) rootView.findViewById(R.id.lblPremSingleValue);
        TextView singlePremST = (TextView) rootView.findViewById(R.id.lblPremSingleValueST);

        // The two terms go through String.valueOf; the other fields are converted with toString(),
        // which throws NullPointerException if the field is null.
        policyName.setText(policyDetails.get(0).planName.toString());
        policyTerm.setText(String.valueOf(policyDetails.get(0).policyTerm));
        premTerm.setText(String.valueOf(policyDetails.get(0).premiumTerm));
        sumAssured.setText(policyDetails.get(0).sumAssured.toString());
        Log.d("tvSumAssured",sumAssured.toString());
        annualPrem.setText(policyDetails.get(0).annualPremium.toString());
        // List order decides the row: index 0 is yearly, 1 half-yearly, 2 quarterly, 3 monthly and
        // 4 single. Entries after index 4 are not shown.
        yearlyPrem.setText(premiumDetails.get(0).amount.toString());
        yearlyPremST.setText(premiumDetails.get(0).premium.toString());
        hlfYrPrem.setText(premiumDetails.get(1).amount.toString());
        hlfYrPremST.setText(premiumDetails.get(1).premium.toString());
        quarterlyPrem.setText(premiumDetails.get(2).amount.toString());
        quarterlyPremST.setText(premiumDetails.get(2).premium.toString());
        monthlyPrem.setText(premiumDetails.get(3).amount.toString());
        monthlyPremST.setText(premiumDetails.get(3).premium.toString());
        singlePrem.setText(premiumDetails.get(4).amount.toString());
        singlePremST.setText(premiumDetails.get(4).premium.toString());
        return rootView;

    }
}
