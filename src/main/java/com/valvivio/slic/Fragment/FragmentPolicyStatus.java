/*
 * Lists the statuses of the logged-in customer's policies. onActivityCreated runs after
 * onCreateView and posts the customer id to EntrollPolicyDetails; this class does not handle the
 * response. setPolicyStatuses binds a list to the ListView through ApplicationListAdapter. The
 * "Flag" argument is shown as the heading text. The design-library floating button is hidden, and
 * the app's own floating button acts as the back button.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApplicationListAdapter;
import unnamed.ServiceUrls;
import unnamed.BackClickListener7;
import unnamed.CustomerPolicy;
import unnamed.HttpTask;

/**
 * A fragment that lists the status of the customer's policies
 */
public class FragmentPolicyStatus extends Fragment {
    public ListView statusList;
    public FloatingActionButton fab;
    /*Initializing widgets to listview*/
    public ApplicationListAdapter statusAdapter;
    public ArrayList<CustomerPolicy> policyStatuses;
    public static String policyStatusUrl;
    public TextView applicationStatusView;

    public static String flagValue;
    public com.valvivio.slic.Others.FloatingActionButton backButton;
    public FragmentPolicyStatus() {

    }

    /*factory method to send data to fragment*/
    public static FragmentPolicyStatus newInstance(String flag) {
        Bundle args = new Bundle();
        args.putString("Flag", flag);
        FragmentPolicyStatus fragmentPolicyStatus = new FragmentPolicyStatus();
        fragmentPolicyStatus.setArguments(args);
        return fragmentPolicyStatus;
    }

    /**
     * statusList is assigned in onCreateView, so this must be called after it; each call replaces
     * the adapter.
     */
    public void setPolicyStatuses(ArrayList<CustomerPolicy> statuses) {
        policyStatuses = statuses;
        statusAdapter = new ApplicationListAdapter(getActivity(), policyStatuses);
        statusList.setAdapter(statusAdapter);
    }

    public void fetchPolicyStatus() {

        JSONObject objpolicystatus = new JSONObject();
        try {
            objpolicystatus.put("CustomerId", MyShriramActivity.userId);
            objpolicystatus.put("MobileNo", "");
            objpolicystatus.put("PolicyNo", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example body: {"PS":{"CustomerId":"<userId>","MobileNo":"","PolicyNo":""}}.
        String jsonString = "{\"PS\":" + objpolicystatus.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);
        try {
            HttpTask policyStatus = new HttpTask(getActivity(), "com.valvivio.myshriram.get_My_Policy_Status", "Getting My Policy Details", true);
            policyStatus.method = HttpTask.HttpMethod.POST;
            policyStatus.addHeader("Content-Type", "application/json");
            // Stored in a static field, so the URL of the last fetch is visible to every instance.
            policyStatusUrl = ServiceUrls.myShriramServiceAltUrl + "/EntrollPolicyDetails";
            policyStatus.setBody(jsonString);
            policyStatus.execute(policyStatusUrl);
            Log.i("FragmentApplyNow", policyStatusUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fetchPolicyStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.statusview, container, false);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);
        applicationStatusView = (TextView) rootView.findViewById(R.id.tvApplicationStatus);
        statusList = (ListView) rootView.findViewById(R.id.statusview);
        /*Doesn't show separator line between list items*/
        statusList.setDividerHeight(0);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        flagValue = getArguments().getString("Flag");
        applicationStatusView.setText(flagValue);
        backButton=(com.valvivio.slic.Others.FloatingActionButton)rootView.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new BackClickListener7(this));
        return rootView;
    }
}
