/*
 * Search screen for paying the premium on an existing policy. onAttach requires the host activity
 * to implement PaymentSelectionListener. onCreateView hides the loan layouts when
 * MyShriramActivity.loanFlag is "N" and wires the search, menu and download controls to listener
 * objects. fetchPolicies posts the logged-in customer id to the policy service. showLoanDialog and
 * showCustomerLoans show result lists in a dialog kept in the static loansDialog, and
 * showPolicyDetails moves on to FragmentPaymentDetail. Listener classes read and change this
 * fragment's state through the static bridge methods at the end.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CustomerPolicy;
import unnamed.PremiumDue;
import unnamed.HttpTask;
import unnamed.LoanListAdapter;
import unnamed.PaymentClickListener;
import unnamed.PolicyItemClickListener;
import unnamed.PolicyListAdapter;
import unnamed.PolicyMenuClickListener;
import unnamed.PremiumPaymentItemClickListener;
import unnamed.SearchClickListener;
import unnamed.ServiceUrls;

public class FragmentPremiumPayment extends Fragment{


    public PaymentSelectionListener listener;
    public EditText searchField;
    public ListView loansList;
    public AlertDialog.Builder dialogBuilder;
    public ArrayList<PolicyEntity> policies;
    /**
     * Default search criterion; setSearchKey replaces it.
     */
    public String searchKey = "MOBILE_NO";
    public String requestUrl;
    public String lastSearch;
    public ArrayList<PolicyEntity> policyList;
    public String selectedPolicyNo;

    /**
     * Static, so it holds whichever loan dialog was created last, across all instances.
     */
    public static AlertDialog loansDialog;


    public FragmentPremiumPayment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast checks the contract at attach time; if it fails, the exception is rethrown
            // with the activity's name so the fragment never runs without its callbacks.
            listener = (PaymentSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + "must implement OnPersonSelectedListener");
        }
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,

                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_search, container, false);

        searchField = (EditText) view.findViewById(R.id.etSearchPerson);

        ImageButton searchButton = (ImageButton) view.findViewById(R.id.btnSearchCateg);

        ImageView downloadActivity = (ImageView) view.findViewById(R.id.imgLoan);
        FrameLayout lytFrame = (FrameLayout) view.findViewById(R.id.lytFrame);
        LinearLayout lytSelectLoans = (LinearLayout) view.findViewById(R.id.lytSelectLoans);

        // The selected flag is reset to the account's flag each time the view is built; loanFlag
        // must not be null, because equals is called on it.
        MyShriramActivity.selectedLoanFlag = MyShriramActivity.loanFlag;
        if (MyShriramActivity.loanFlag.equals("N")) {

            lytFrame.setVisibility(View.GONE);
            lytSelectLoans.setVisibility(View.GONE);

        }

        searchButton.setOnClickListener( new PolicyMenuClickListener(this, searchButton  ));

        ImageButton search = (ImageButton) view.findViewById(R.id.btnSearch);

        search.setOnClickListener(new SearchClickListener(this));
        downloadActivity.setOnClickListener(new PaymentClickListener(this));


        return view;
    }


    /**
     * Picks the entry whose getPolicyNo equals selectedPolicyNo, and the last match wins. If none
     * match, a freshly constructed PremiumDue is passed on.
     */
    public void showPolicyDetails(final ArrayList<PremiumDue> result) {

        // An empty result only shows a toast and the screen stays as it is.
        if (result.size() == 0)
                Toast.makeText(getActivity(), "No policy Found for Corresponding Customer", Toast.LENGTH_SHORT).show();
        else {

            PremiumDue policy = new PremiumDue();
            for( int i = 0; i < result.size(); i ++ ){

                // equals is called on each entry's policy number, so every entry must have a
                // non-null one; a null selectedPolicyNo simply matches nothing.
                if( result.get( i ).getPolicyNo().equals( selectedPolicyNo ))
                    policy = result.get( i );
            }

            FragmentPaymentDetail fragmentPaymentDetail = FragmentPaymentDetail.newInstanceWithLoanInfo( policy );
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the content frame and adding the change to the back stack lets Back return
            // to this search screen.
            fragmentTransaction.replace(R.id.content_frame, fragmentPaymentDetail, "PAYMENTDETAIL");
            fragmentTransaction.addToBackStack("PAYMENTDETAIL");
            fragmentTransaction.commit();
        }
    }


    public void showLoanDialog( final ArrayList<CustomerEntity> customers, final ArrayList<PolicyEntity> policies) {

        // The field is set before the size check, so it changes even when the list is empty.
        this.policies = policies;
        if(this.policies.size()==0)
            Toast.makeText( getActivity(),"No policy Found for Corresponding Customer", Toast.LENGTH_SHORT ).show();
        else {
            // policyList is the same list that getPolicyList returns to the listener classes.
            policyList = policies;
            dialogBuilder = new AlertDialog.Builder( getActivity() );
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            // The layout is inflated with no parent because AlertDialog.Builder.setView supplies
            // the container.
            View dialogView = inflater.inflate( R.layout.list_loans, null );
            dialogBuilder.setView( dialogView );
            loansList = (ListView) dialogView.findViewById( R.id.lsLoans );
            PolicyListAdapter policyListAdapter = new PolicyListAdapter( getActivity(), policies );
            loansList.setAdapter( policyListAdapter );
            dialogBuilder.setCancelable( true );
            // The item listener gets the same policies list as the adapter, so a tapped position
            // maps to the same policy.
            loansList.setOnItemClickListener( new PremiumPaymentItemClickListener(this, policies, customers) );
            dialogBuilder.setTitle( getResources().getString( R.string.select_loan ) );

            loansDialog = dialogBuilder.create();
            loansDialog.show();
        }

    }


    public void showCustomerLoans(final ArrayList<CustomerPolicy> result) {

        // The shared progress dialog on NavigationActivity is closed before the result is shown,
        // whether or not any loans were found.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }


        if (result.size() == 0)
            Toast.makeText( getActivity(),"No policy Found for Corresponding Customer", Toast.LENGTH_SHORT ).show();
        else {
            dialogBuilder = new AlertDialog.Builder( getActivity() );
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            View dialogView = inflater.inflate( R.layout.list_loans, null );
            dialogBuilder.setView( dialogView );
            loansList = (ListView) dialogView.findViewById( R.id.lsLoans );
            // The adapter and the item listener share result, so positions line up.
            LoanListAdapter policyListAdapter = new LoanListAdapter( getActivity(), result );
            loansList.setAdapter( policyListAdapter );
            dialogBuilder.setCancelable( true );
            loansList.setOnItemClickListener( new PolicyItemClickListener(this, result) );
            dialogBuilder.setTitle( getResources().getString( R.string.select_loan ) );

            loansDialog = dialogBuilder.create();
            loansDialog.show();
        }

    }


    public void fetchPolicies() {

        // The body takes the customer id from MyShriramActivity.userId and sends empty mobile and
        // policy numbers.
        JSONObject jason = new JSONObject();
        try {

            jason.put( "CustomerId", MyShriramActivity.userId );
            jason.put( "MobileNo", "" );
            jason.put( "PolicyNo", "" );

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The object is wrapped as the value of a "PS" key, giving {"PS":{...}}.
        String jSonString = "{\"PS\":" + jason.toString() + "}";
        Log.i( "JSON", "jsonString :" + jSonString );

        try {

            // The action string identifies this task's result, which is expected as a broadcast on
            // that action.
            HttpTask getCustomer = new HttpTask( getActivity(), "com.valvivio.myshriram.get_Policy_Pre_pay", "Getting My Policy Details", true );

            getCustomer.method = HttpTask.HttpMethod.POST;
            getCustomer.addHeader("Content-Type", "application/json");
            // The URL is kept in requestUrl, so after the call the field holds the last endpoint
            // used.
            requestUrl = ServiceUrls.myShriramServiceAltUrl + "/EntrollPolicyDetails";
            getCustomer.setBody(jSonString);
            getCustomer.execute(new String[]{requestUrl});

            Log.i("FragmentApplyNow", requestUrl);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static bridges for the listener classes.
     */
    public static ArrayList<PolicyEntity> getPolicyList(FragmentPremiumPayment payment) {
        return payment.policyList;
    }

    public static String getSearchKey(FragmentPremiumPayment payment) {
        return payment.searchKey;
    }

    /**
     * Returns the key it stored, so a caller can set it and use it in one expression.
     */
    public static String setSearchKey(FragmentPremiumPayment payment, String key) {
        payment.searchKey = key;
        return key;
    }

    public static EditText getSearchField(FragmentPremiumPayment payment) {
        return payment.searchField;
    }

    /**
     * The host activity must implement this; onAttach enforces it with a cast.
     */
    public interface PaymentSelectionListener {
        public void onOptionSelected(String id, String value);

        public void onOptionConfirmed(String id, String value);
    }
}
