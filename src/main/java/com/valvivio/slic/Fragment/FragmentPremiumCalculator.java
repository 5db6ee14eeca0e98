/*
 * Lists the plans that the premium calculator can price. onCreateView starts fetchPlanList, a GET
 * through HttpTask tagged with planNamesAction. planReceiver listens for that action only between
 * onResume and onPause. setPlans turns the returned PolicySummary list into names for the
 * ListView, and a tap opens MainActivity with the chosen plan's name and id.
 */
package com.valvivio.slic.Fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.CalcListAdapter2;
import unnamed.HttpTask;
import unnamed.PlanDetailsReceiver;
import unnamed.PolicySummary;
import unnamed.ServiceUrls;

public class FragmentPremiumCalculator extends Fragment implements AdapterView.OnItemClickListener {
    public ArrayList<String> planNames;
    public ListView planListView;
    public CalcListAdapter2 adapter;
    public ArrayList<PolicySummary> plans;
    /**
     * The same string tags the HttpTask and filters planReceiver, so changing one without the
     * other means the result is never received.
     */
    public String planNamesAction = "com.valvivio.myshriram.PlanNames";

    public FragmentPremiumCalculator(){


    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,

                              Bundle sd) {
        // This list is created once per view; setPlans appends to it without clearing, so a second
        // call on the same view repeats the names.
        planNames = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_calculator, container,false);
        planListView = (ListView) view.findViewById(R.id.listCalc);
        planListView.setDividerHeight(0);
        fetchPlanList();
        planListView.setOnItemClickListener(this);
        return view;
    }

    public void fetchPlanList() {

        try {
            HttpTask getCustomer = new HttpTask(getActivity(), this.planNamesAction, "Getting Plan List", true);
            getCustomer.method = HttpTask.HttpMethod.GET;

            // The user id and calc type are fixed in the query, so every user gets the same guest
            // plan list.
            String url = ServiceUrls.b2cServiceUrl + "GetPlans?UserID=Guest&CalcType=P";
            getCustomer.execute(new String[]{url});

            Log.i( NavigationActivity.TAG, url );

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The list displays the plan names, and onItemClick sends the plan id of the same index. This
     * keeps list position and plans index aligned.
     */
    public void setPlans( ArrayList<PolicySummary> data ){

        // The new list is discarded straight away; plans ends up referring to the caller's data
        // list itself.
        plans = new ArrayList<>();
        this.plans = data;

        for (int i = 0; i < plans.size(); i++) {
            planNames.add(plans.get(i).getPlanName());
        }
        adapter = new CalcListAdapter2(getActivity(), planNames, "calculator");
        planListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list position indexes plans directly, which relies on the alignment that setPlans
        // sets up.
        String planID = plans.get(position).getPlanId();

        String menuSelected = (String) parent.getItemAtPosition(position);

        Intent planIntent = new Intent( getActivity(), MainActivity.class );
        planIntent.putExtra( "Name", menuSelected );
        planIntent.putExtra( "PlanID", planID );
        startActivity( planIntent );
    }

    public BroadcastReceiver planReceiver = new PlanDetailsReceiver(this);

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so results are not delivered
        // while the fragment is paused.
        getActivity().unregisterReceiver(planReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only senders that hold HttpTask.BROADCAST_PERMISSION can reach this receiver.
        getActivity().registerReceiver(planReceiver, new IntentFilter(planNamesAction), HttpTask.BROADCAST_PERMISSION, null);
    }
}
