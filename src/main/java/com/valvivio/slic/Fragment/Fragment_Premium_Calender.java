/*
 * Shows the premium calendar for the single policy number held in the static policyNo. Once the
 * activity is created and the network status is not "No Network", fetchPremiumCalendar starts a
 * POST customer search by that policy number and then a GET for the premium calendar. Results come
 * back through the public methods setCustomersAndPolicies, showPremiums and showPolicySelection,
 * which are invoked from outside this class. showPolicySelection can also show a dialog that lists
 * policy numbers for the user to choose from.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CalendarItemClickListener;
import unnamed.CalenderBackListener;
import unnamed.CustomerPolicy;
import unnamed.HttpTask;
import unnamed.PremiumCalenderAdapter;
import unnamed.PremiumItemClickListener;
import unnamed.ServiceUrls;
import unnamed.ValueRecord;

public class Fragment_Premium_Calender extends Fragment {

    /**
     * Static, and set by newInstance before the fragment is constructed, so all instances read
     * whichever value was stored last.
     */
    public static String policyNo = "";
    public String requestUrl;
    public ListView dialogListView;
    public Dialog policyDialog;
    public AlertDialog.Builder policyDialogBuilder;

    public FloatingActionButton backButton;

    public ArrayList<CustomerPolicy> policyItems;
    public ArrayList<CustomerEntity> customers;
    public ArrayList<PolicyEntity> policies;
    public PolicyEntity selectedPolicy;

    public ListView premiumListView;
    public ArrayList<ValueRecord> premiumItems;
    public PremiumCalenderAdapter premiumAdapter;

    public static Dialog getPolicyDialog(Fragment_Premium_Calender fPremiumCalender) {
        return fPremiumCalender.policyDialog;
    }

    /**
     * Stores the number in the static field rather than in the fragment's arguments, so the value
     * from the most recent call applies to every instance.
     */
    public static Fragment_Premium_Calender newInstance(String policyNumber) {
        policyNo = policyNumber;
        return new Fragment_Premium_Calender();
    }

    public Fragment_Premium_Calender() {
        // Required empty public constructor
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_premium_calender, container, false);
        this.premiumListView = (ListView) rootView.findViewById(R.id.lv_premium_calender);
        this.premiumListView.setDividerHeight(0);
        this.backButton = (FloatingActionButton) rootView.findViewById(R.id.btnbacks);
        this.backButton.setOnClickListener(new CalenderBackListener(this));
        this.premiumListView.setOnItemClickListener(new PremiumItemClickListener(this));
        return rootView;
    }


    /**
     * The customer search is started before the premium calendar request. Any exception from
     * either step is discarded without logging.
     */
    public void fetchPremiumCalendar(String policyNumber) {
        try {

            this.searchCustomerByPolicy();

            HttpTask http_task = new HttpTask(this.getActivity(), "com.valvivio.myshriram.Premium_details", "Getting Premium Details", true);
            http_task.method = HttpTask.HttpMethod.GET;
            // The endpoint name is appended directly to crmServiceUrl with no separator, and the
            // policy number is not encoded.
            this.requestUrl = ServiceUrls.crmServiceUrl + "GetPremiumCalendar?PolicyNo=" + policyNumber;
            http_task.execute(this.requestUrl);

        } catch (Exception e) {

        }
    }
    /**
     * Keeps the last policy whose number equals policyNo, so with duplicates the later entry wins.
     * If nothing matches, selectedPolicy keeps its previous value, which starts as null.
     */
    public void setCustomersAndPolicies(ArrayList<CustomerEntity> customers, ArrayList<PolicyEntity> policies) {
        this.customers = customers;
        this.policies = policies;

        for(int index = 0; index < policies.size(); ++index) {
            if (((PolicyEntity)policies.get(index)).getPolicyNo().equals(policyNo)) {
                this.selectedPolicy = (PolicyEntity)policies.get(index);
            }
        }

    }
    /**
     * Each call replaces the list and builds a fresh adapter rather than updating the old one.
     */
    public void showPremiums(ArrayList<ValueRecord> premiumItems) {
        this.premiumItems = premiumItems;
        this.premiumAdapter = new PremiumCalenderAdapter(this.getActivity(), this.premiumItems);
        this.premiumListView.setAdapter(this.premiumAdapter);
    }
    /**
     * Dismisses the shared progress dialog first, if it exists. An empty list shows only a toast
     * and no dialog. The names list keeps the order of claimPolicies, so a tapped row position
     * also indexes claimPolicies.
     */
    public void showPolicySelection(ArrayList<CustomerPolicy> claimPolicies) {
        this.policyItems = claimPolicies;

        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }

        if (claimPolicies.size() == 0) {
            Toast.makeText(this.getActivity(), "No policy Found for Corresponding Customer", Toast.LENGTH_SHORT).show();
        } else {

            ArrayList<String> policyNames = new ArrayList<>();

            for(int i = 0; i < claimPolicies.size(); ++i) {
                policyNames.add(claimPolicies.get(i).getPolicyNo());
            }

            this.policyDialogBuilder = new AlertDialog.Builder(this.getActivity());
            LayoutInflater inflater = (LayoutInflater)this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because the AlertDialog supplies the container when it is
            // shown.
            View dialogView = inflater.inflate(R.layout.list_loans, (ViewGroup)null);
            this.policyDialogBuilder.setView(dialogView);
            this.dialogListView = (ListView)dialogView.findViewById(R.id.lsLoans);
            ArrayAdapter<String> dialogAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_list_item_1, policyNames);
            this.dialogListView.setAdapter(dialogAdapter);
            this.policyDialogBuilder.setCancelable(true);
            this.dialogListView.setOnItemClickListener(new CalendarItemClickListener(this, policyNames));
            this.policyDialogBuilder.setTitle(this.getResources().getString(R.string.select_loan));
            this.policyDialog = this.policyDialogBuilder.create();
            this.policyDialog.show();
        }
    }

    /**
     * Only PolicyNo carries a value; the other search keys are sent as empty strings.
     */
    public void searchCustomerByPolicy() {

        JSONObject searchFields = new JSONObject();

        try {
            searchFields.put("CustId", "");
            searchFields.put("MobNo", "");
            searchFields.put("PolicyNo", policyNo);
            searchFields.put("PropNo", "");
            searchFields.put("TRNo", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String jSonString = searchFields.toString();
        Log.i("JSON", "jsonString :" + jSonString);

        try {

            // Unlike the other requests in this file, this HttpTask is built without a progress
            // message.
            HttpTask http_task = new HttpTask(this.getActivity(), "com.valvivio.myshriram.get_Policy_no");
            http_task.method = HttpTask.HttpMethod.POST;
            http_task.addHeader("Content-Type", "application/json");
            this.requestUrl = ServiceUrls.crmServiceUrl + "CustomerSearch";
            http_task.setBody(jSonString);
            http_task.execute(this.requestUrl);
            Log.i("FragmentApplyNow", this.requestUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Compares against the literal "No Network", so networkStatus must already be set, or the
        // call throws.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            fetchPremiumCalendar(policyNo);
        } else {

            MyShriramActivity.showMessage(getActivity(), getResources().getString(R.string.no_internet));
        }
    }
}
