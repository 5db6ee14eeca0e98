/*
 * Shows a web page for a plan and checks the given plan name against a list of policies.
 * newInstance stores the URL, plan name and policies in static fields, and onCreateView reads them
 * from there. Each view therefore uses the values from the most recent newInstance call. The match
 * ignores case and counts a policy when either name contains the other; matchedName keeps the last
 * matching policy's name. The back and check-premium buttons pass this fragment to their
 * listeners.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.BackClickListener2;
import unnamed.CheckPremiumClickListener;
import unnamed.PolicySummary;

public class FragmentInsuranceEligibleDetail extends Fragment {

    /**
     * This list is static and replaced by each newInstance call, so every instance sees the same
     * list.
     */
    public static ArrayList<PolicySummary> policies = new ArrayList<PolicySummary>();
    public WebView eligibleWebView;
    public FloatingActionButton backButton;
    public FloatingActionButton checkPremiumButton;
    public boolean matchFound = false; //set when a policy matches the given plan name
    public String matchedName; //plan name of the matched policy
    public static String policyName;
    public static String url;

    /**
     * The arguments go into static fields rather than the fragment's arguments Bundle. Each call
     * overwrites whatever an earlier call stored.
     */
    public static FragmentInsuranceEligibleDetail newInstance(String path, String PlanName, ArrayList<PolicySummary> policyData){
        url = path;
        policyName = PlanName;
        policies = policyData;
        return  new FragmentInsuranceEligibleDetail();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view ;
        view  = inflater.inflate(R.layout.fragment_eligible, container, false);

        checkPremiumButton = (FloatingActionButton)view.findViewById(R.id.btCheckPremium);
        eligibleWebView = (WebView) view.findViewById(R.id.webEligible);

        //displaying the horizontal scrollbar
        eligibleWebView.setHorizontalScrollBarEnabled(true);
        ArrayList<String> planType = new ArrayList<String>();

        backButton = (FloatingActionButton) view.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new BackClickListener2(FragmentInsuranceEligibleDetail.this));
        eligibleWebView.loadUrl(url);

        // The lowercased plan names are compared with the product's plan name.
        for(int i = 0; i < policies.size(); i++){
            // For example, plan names "Gold Plus" and "Silver" give planType ["gold plus",
            // "silver"], with the same indexes as policies.
            planType.add(policies.get(i).getPlanName().toLowerCase());
        }

        //Find whether a policy's plan type and the given plan name contain one another
        for(int i = 0; i < planType.size(); i++) {
            // With policyName "Gold", "gold plus" contains "gold", so it matches and matchedName
            // becomes "Gold Plus". With "Silver Max", "silver max" contains "silver", so it
            // matches too. Each later match overwrites matchedName, so the last one wins. An empty
            // policyName matches every policy.
            String userEnteredPlanName = policyName.toLowerCase();
            if(planType.get(i).contains(userEnteredPlanName) || userEnteredPlanName.contains(planType.get(i))){
                matchedName = policies.get(i).getPlanName();
                matchFound = true;
            }
        }

        if(matchFound)
        {
            checkPremiumButton.setVisibility(View.GONE);
        }
        else
        {
            checkPremiumButton.setVisibility(View.GONE);
        }
        // The click handler receives this fragment and so can read matchFound and matchedName.
        checkPremiumButton.setOnClickListener(new CheckPremiumClickListener(FragmentInsuranceEligibleDetail.this));

        return view;
    }
}
