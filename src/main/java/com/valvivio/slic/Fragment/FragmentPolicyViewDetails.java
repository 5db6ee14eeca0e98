/*
 * Shows a summary of one policy (plan name, number, premium and status) and wires each action
 * button to a listener class that receives this fragment. The policy values live in static fields.
 * newInstance writes them and onCreateView reads them, so every instance shares them and the last
 * newInstance call wins. fetchPolicy posts a policy-number search through HttpTask.
 * showPolicyDetails picks the policy whose number matches the stored one and swaps the content
 * frame to Fragment_Policy_Details. showRequestDialog opens a two-entry list dialog for requests.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libRG.CustomTextView;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CalcListAdapter2;
import unnamed.HttpTask;
import unnamed.PolicyDetailsClickListener;
import unnamed.PolicyDetailsClickListener2;
import unnamed.PolicyDetailsClickListener3;
import unnamed.PolicyDetailsClickListener4;
import unnamed.PolicyDetailsQuickpayClickListener;
import unnamed.PolicyItemClickListener3;
import unnamed.PolicyMiniStatementClickListener;
import unnamed.PolicyStatusClick;
import unnamed.PremiumCalendarClickListener;
import unnamed.ServiceUrls;

public class FragmentPolicyViewDetails extends Fragment {
    public ArrayList<PolicyEntity> policies;
    public ArrayList<CustomerEntity> customers;
    /**
     * These values are kept as statics rather than in an arguments Bundle, so a fragment recreated
     * by the system sees whatever the most recent newInstance call stored.
     */
    public static String policyNo="";
    public static String planName="";
    public static String premium="";
    public static String status="";
    public static String policyTerm="";
    public static String policyMode="";
    public PolicyEntity selectedPolicy;
    public Fragment currentFragment;
    public View rootView;
    public TextView planNameText,policyNoText,premiumText,statusText;
    public CustomTextView policyDetailsButton,quickPayButton,premiumReceiptButton,requestButton;
    public Button premiumCalcButton,policyStatusButton;
    public FloatingActionButton backButton;
    public String requestUrl;

    public FragmentPolicyViewDetails() {
        // Required empty public constructor
    }

    /**
     * policyTerm and policyMode are stored here but this class never displays or reads them; only
     * the other four reach the TextViews in onCreateView.
     */
    public static FragmentPolicyViewDetails newInstance(String policyNo,String planName,String premium,String status,String policyTerm,String policyMode) {
        FragmentPolicyViewDetails.policyNo=policyNo;
        FragmentPolicyViewDetails.planName=planName;
        FragmentPolicyViewDetails.premium=premium;
        FragmentPolicyViewDetails.status=status;
        FragmentPolicyViewDetails.policyTerm=policyTerm;
        FragmentPolicyViewDetails.policyMode=policyMode;
        FragmentPolicyViewDetails fragment = new FragmentPolicyViewDetails();

        return fragment;
    }
    /**
     * The search body is a JSON object with five keys, where only PolicyNo carries the given
     * number. For example, pno "12345" produces
     * {"CustId":"","MobNo":"","PolicyNo":"12345","PropNo":"","TRNo":""}.
     */
    public  void fetchPolicy(String pno)
    {

        JSONObject json = new JSONObject();
        try {
            json.put("CustId","");
            json.put("MobNo","");
            json.put("PolicyNo",pno);
            json.put("PropNo", "");
            json.put("TRNo","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = json.toString();
        Log.i("JSON", "jsonString :" + jsonString);
        try {

            // Any exception while building or starting the request is printed and swallowed, so
            // the caller gets no signal that nothing was sent.
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.get_My_Policy_Enrolled", "Getting My Policy Details", true);
            httpTask.method = HttpTask.HttpMethod.POST;
            httpTask.addHeader("Content-Type", "application/json");
            // The endpoint is the CustomerSearch path appended to ServiceUrls.crmServiceUrl. It is
            // also kept in the requestUrl field.
            requestUrl = ServiceUrls.crmServiceUrl+"CustomerSearch";
            httpTask.setBody(jsonString);
            httpTask.execute(requestUrl);
            Log.i("FragmentApplyNow", requestUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * An empty policies list only raises a toast. Execution still continues, so the details
     * fragment is shown anyway.
     */
    public void showPolicyDetails(ArrayList<CustomerEntity> customers,ArrayList<PolicyEntity> policies)
    {
        if(policies.size() == 0) {
            Toast.makeText(getActivity(),"No policy Found for Corresponding Customer", Toast.LENGTH_SHORT).show();
        }
        this.policies=policies;
        this.customers=customers;
        // Each entry is compared with the static policyNo, and the last match wins. If nothing
        // matches, selectedPolicy keeps its earlier value, which is null on a first call, and that
        // value is passed on.
        for(int i=0;i<policies.size();i++) {
            if(policies.get(i).getPolicyNo().equals(policyNo)) {
                selectedPolicy = policies.get(i);
            }
        }
        Fragment_Policy_Details details = Fragment_Policy_Details.newInstance(this.customers,this.selectedPolicy);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The same tag and back-stack name are used, so pressing back pops this transaction and
        // returns to this fragment.
        transaction.replace(R.id.content_frame, details, "POLICY_VIEWDETAIL");
        transaction.addToBackStack("POLICY_VIEWDETAIL");
        transaction.commit();
    }

    /**
     * The list click listener is attached only when the activity's networkStatus differs from "No
     * Network". Offline, a message is shown but the dialog still opens with items that do nothing
     * when tapped.
     */
    public void showRequestDialog(final String policyNo) {
        final Dialog dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//dialog without a title bar
        dialog.setContentView(R.layout.fragment_calculator);
        dialog.setCancelable(true);//allow cancel of dialog on clicking the back button
        ListView l=(ListView)dialog.findViewById(R.id.listCalc);
        l.setDividerHeight(0);
        Button cancelButton=(Button)dialog.findViewById(R.id.cancelbtReq);
        ArrayList<String> list=new ArrayList<String>();
        list.add("Request");
        list.add("Request History");
        CalcListAdapter2 adapter=new CalcListAdapter2(getActivity(),list,"request");
        l.setAdapter(adapter);

        if(!MyShriramActivity.networkStatus.equals("No Network")){
            l.setOnItemClickListener(new PolicyItemClickListener3(FragmentPolicyViewDetails.this,policyNo,dialog));
        }else{
            MyShriramActivity.showMessage(getActivity(),getResources().getString(R.string.no_internet));
        }

        cancelButton.setOnClickListener(new PolicyDetailsClickListener4(FragmentPolicyViewDetails.this,dialog));
        // The window attributes are copied so only the width and height change. The width fills
        // the screen and the height wraps the list, and they are applied after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);//apply the size to the dialog window

    }
    /**
     * This must run after onCreateView has looked up the buttons, or every field here is null.
     * onCreateView calls it as its last step.
     */
    public void setClickListeners() {
        policyDetailsButton.setOnClickListener(new PolicyDetailsClickListener2(FragmentPolicyViewDetails.this));
        premiumCalcButton.setOnClickListener(new PremiumCalendarClickListener(FragmentPolicyViewDetails.this));
        quickPayButton.setOnClickListener(new PolicyDetailsQuickpayClickListener(FragmentPolicyViewDetails.this));
        premiumReceiptButton.setOnClickListener(new PolicyMiniStatementClickListener(FragmentPolicyViewDetails.this));
        policyStatusButton.setOnClickListener(new PolicyStatusClick(FragmentPolicyViewDetails.this));
        requestButton.setOnClickListener(new PolicyDetailsClickListener3(FragmentPolicyViewDetails.this));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView=inflater.inflate(R.layout.fragment_fragment_policy_view_details, container,false);
        premiumText=(TextView)rootView.findViewById(R.id.tv_Premium);
        statusText=(TextView)rootView.findViewById(R.id.tv_Statuss);
        planNameText=(TextView)rootView.findViewById(R.id.tv_planName);
        policyNoText=(TextView)rootView.findViewById(R.id.tv_policy_no);
        policyDetailsButton=(CustomTextView)rootView.findViewById(R.id.butPolicyDet);
        premiumCalcButton=(Button)rootView.findViewById(R.id.butPremiumcal);
        quickPayButton=(CustomTextView)rootView.findViewById(R.id.butquicpay);
        premiumReceiptButton=(CustomTextView)rootView.findViewById(R.id.butPremiumReceipt);
        policyStatusButton=(Button)rootView.findViewById(R.id.butPolicysts);
        requestButton=(CustomTextView)rootView.findViewById(R.id.butRequest);
        backButton=(FloatingActionButton)rootView.findViewById(R.id.btnbacks);
        // The back button gets its listener here, separately from setClickListeners, right after
        // it is looked up.
        backButton.setOnClickListener(new PolicyDetailsClickListener(FragmentPolicyViewDetails.this));
        // The texts come from the static fields set by newInstance, not from selectedPolicy.
        planNameText.setText(planName);
        policyNoText.setText(policyNo);
        premiumText.setText(premium);
        statusText.setText(status);
        setClickListeners();
        return rootView;
    }
}
