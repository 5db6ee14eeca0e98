/*
 * Lists the customer's policies in a swipe-to-refresh list and loads them over HTTP.
 * requestPolicyDetails and searchPolicy start HttpTask requests tagged with action strings, and
 * two broadcast receivers are registered in onResume and removed in onPause under those same
 * action strings. showPolicies replaces the static policyList and the adapter, and stops the
 * refresh animation. A pull to refresh triggers the details request, and so does onActivityCreated
 * when this fragment sits under the "MYPOLICYLIST" tag and menu index 0 is selected.
 */
package com.valvivio.slic.Fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.belbevel.android.payment.network.ConnectionDetector;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.refresh.WaveSwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.PolicyAdapter;
import unnamed.PolicyItemClickListener2;
import unnamed.PolicyEnrollClickListener;
import unnamed.PolicyReceiver;
import unnamed.PolicySearchReceiver;
import unnamed.ServiceUrls;
import unnamed.CustomerPolicy;
import unnamed.HttpTask;

public class FragmentMyPolicy extends Fragment implements WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Static and replaced by showPolicies, so it holds the latest list across instances;
     * onCreateView resets it to empty.
     */
    public static ArrayList<CustomerPolicy> policyList;
    public ListView policyListView;
    public PolicyAdapter policyAdapter;
    public String searchUrl, detailsUrl;
    public static ProgressDialog progressDialog;
    public String searchText;
    public String customerText, mobileText, statusText, remarksText;
    public WaveSwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton addEnrollButton;
    public View rootView;

    /**
     * PolicySearchReceiver is filtered on receiverAction, the action given to searchPolicy's task;
     * PolicyReceiver is filtered on the action used by requestPolicyDetails.
     */
    public BroadcastReceiver policyReceiver = new PolicySearchReceiver(this);
    public BroadcastReceiver detailsReceiver = new PolicyReceiver(this);
    /**
     * Shared by searchPolicy's HttpTask and the policyReceiver filter in onResume, so both stay
     * equal.
     */
    public String receiverAction = "policy";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_policy, container, false);
        policyListView = (ListView) rootView.findViewById(R.id.statusview);
        policyListView.setDividerHeight(0);
        policyList = new ArrayList<CustomerPolicy>();
        // Needs rootView assigned above, since setupSwipeRefresh looks the layout up in it.
        setupSwipeRefresh();
        policyListView.setOnItemClickListener(new PolicyItemClickListener2(this));
        addEnrollButton = (FloatingActionButton) rootView.findViewById(R.id.addEnroll);
        // Hidden, but still given a click listener.
        addEnrollButton.setVisibility(View.GONE);
        addEnrollButton.setOnClickListener(new PolicyEnrollClickListener(this));
        return rootView;
    }

    public void searchPolicy(String policyNo) {

        HttpTask searchTask = new HttpTask(getActivity(), receiverAction,
                getResources().getString(R.string.search_cust_loans), true);

        searchTask.method = HttpTask.HttpMethod.GET;
        searchTask.addHeader("Content-Type", "application/json");

        // The policy number goes straight into the query string; searchUrl is also reused by
        // requestPolicyDetails.
        searchUrl = ServiceUrls.policyServiceUrl + "PolicySearch?PolicyNo=" + policyNo;
        searchTask.execute(searchUrl);
    }

    /**
     * An empty result shows a toast but still installs the empty list, clearing old rows, and the
     * refresh spinner is stopped in every case.
     */
    public void showPolicies(ArrayList<CustomerPolicy> policies) {

        if (policies.size() == 0) {
            // dialog
            Toast.makeText(getActivity(), "No policy Found for Corresponding Customer", Toast.LENGTH_SHORT).show();

        }
        policyList = policies;
        policyAdapter = new PolicyAdapter(getActivity(), policyList);
        policyListView.setAdapter(policyAdapter);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void requestPolicyDetails() {

        JSONObject jObject = new JSONObject();
        try {

            jObject.put("CustomerId", MyShriramActivity.userId);
            jObject.put("MobileNo", "");
            jObject.put("PolicyNo", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wraps the object under an outer "PS" key by string concatenation, giving
        // {"PS":{"CustomerId":...,"MobileNo":"","PolicyNo":""}}.
        String jsonString = "{\"PS\":" + jObject.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);

        try {
            HttpTask policyTask = new HttpTask(getActivity(), "com.valvivio.myshriram.get_My_Policyss",
                    "Getting My Policy Details", true);
            policyTask.method = HttpTask.HttpMethod.POST;
            policyTask.addHeader("Content-Type", "application/json");

            searchUrl = ServiceUrls.myShriramServiceAltUrl + "/EntrollPolicyDetails";
            policyTask.setBody(jsonString);
            policyTask.execute(searchUrl);
            Log.i("FragmentApplyNow", searchUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupSwipeRefresh() {
        //Initialize swipe
        swipeRefreshLayout = (WaveSwipeRefreshLayout) rootView.findViewById(R.id.main_swipe);
        swipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setWaveColor(getResources().getColor(R.color.so_light));
    }

    @Override
    public void onResume() {
        super.onResume();
        // BROADCAST_PERMISSION limits delivery to senders holding that permission; the second
        // filter's action must match the one given to requestPolicyDetails's HttpTask.
        getActivity().registerReceiver(policyReceiver, new IntentFilter(receiverAction), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(detailsReceiver, new IntentFilter("com.valvivio.myshriram.get_My_Policyss"), HttpTask.BROADCAST_PERMISSION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume; each pause must follow a resume, or unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().unregisterReceiver(policyReceiver);
        getActivity().unregisterReceiver(detailsReceiver);
    }

    @Override
    public void onRefresh() {
        refreshPolicies();
    }

    /**
     * Offline, it only stops the spinner so a pull does not leave it spinning; online,
     * showPolicies stops it once results are shown.
     */
    public final void refreshPolicies() {
        if (ConnectionDetector.getConnectivityStatus(getActivity())) {
            requestPolicyDetails();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when this fragment was added under the "MYPOLICYLIST" tag and the first
        // navigation menu item is selected.
        FragmentMyPolicy fm = (FragmentMyPolicy) getActivity().getSupportFragmentManager().findFragmentByTag("MYPOLICYLIST");
        if (fm != null) {
            if(NavigationActivity.selectedMenuIndex == 0)
                requestPolicyDetails();
        }
    }

}
