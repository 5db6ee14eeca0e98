/*
 * Shows a mini statement of transactions for one policy and lets the user pick another policy from
 * a dialog. newInstance stores the policy number in the static policyNo, and onCreateView binds
 * the views and then at once starts a GET for that policy's transactions through HttpTask.
 * showLoanPicker and showTransactions take already-parsed lists and update the dialog or the list.
 * The static accessors take the fragment explicitly and expose the dialog, the state text and a
 * transaction fetch. onActivityCreated then overrides layout visibility when the shared network
 * status reports no network.
 */
package com.valvivio.slic.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.LoanListAdapter;
import unnamed.MiniStatementAdapter;
import unnamed.MiniStatementBackListener;
import unnamed.MiniStatementClickListener;
import unnamed.StatementItemClickListener;
import unnamed.ServiceUrls;
import unnamed.CustomerPolicy;
import unnamed.HttpTask;
import unnamed.MiniStatementItem;

public class FragmentMiniStatement extends Fragment {

    /**
     * Static, so it holds the last value passed to newInstance across all instances, and it is
     * what onCreateView fetches.
     */
    public static String policyNo = "";
    public ListView transactionList;
    public TextView searchStateTextView;
    public ImageView searchImage;
    public String stateText;
    public AlertDialog.Builder dialogBuilder;
    public ListView loanList;
    public String requestUrl;
    public MiniStatementAdapter transactionAdapter;
    public LinearLayout alertInfoLayout;
    public Dialog loanDialog;
    public RelativeLayout emptyLayout;
    public TextView emptyTextView;
    public FloatingActionButton backButton;

    public static Dialog getLoanDialog(FragmentMiniStatement f) {
        return f.loanDialog;
    }

    public static String getStateText(FragmentMiniStatement f) {
        return f.stateText;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static String setStateText(FragmentMiniStatement f, String stateText) {
        f.stateText = stateText;
        return stateText;
    }

    public static void fetchTransactionsFor(FragmentMiniStatement f, String loanId) {
        f.fetchTransactions(loanId);
    }

    /**
     * The id is not put in the arguments, so only the static field carries it.
     */
    public static FragmentMiniStatement newInstance(String loanId) {
        FragmentMiniStatement.policyNo = loanId;
        return new FragmentMiniStatement();
    }

    /**
     * Any exception while building or starting the task is printed and swallowed, so the caller
     * gets no sign of failure; the session id comes from MyShriramActivity.
     */
    public final void fetchTransactions(String loanId) {

        try {
            HttpTask statementTask = new HttpTask(getActivity(), "com.valvivio.myshriram.GETTRANSACTIONS",
                    "Getting Premium Details", true);
            statementTask.method = HttpTask.HttpMethod.GET;
            statementTask.addHeader("SessionID", MyShriramActivity.sessionId);
            requestUrl = ServiceUrls.myShriramServiceUrl + "/PolicyTransaction?PolicyNo=" + loanId;
            Log.i(NavigationActivity.TAG, requestUrl);
            statementTask.execute(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoanPicker(final ArrayList<CustomerPolicy> policyList) {

        // Dismisses NavigationActivity's shared progress dialog before showing results, whether or
        // not any policies came back.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }

        // An empty list only shows a toast; no dialog is built and loanDialog keeps its earlier
        // value.
        if (policyList.size() == 0) {
            // dialog
            Toast.makeText(getActivity(), "No policy Found for Corresponding Customer", Toast.LENGTH_SHORT).show();

        } else {
            // dialog
            dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = (LayoutInflater) (getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.list_loans, null);
            dialogBuilder.setView(dialogView);

            loanList = (ListView) dialogView.findViewById(R.id.lsLoans);
            LoanListAdapter adapter = new LoanListAdapter(getActivity(), policyList);
            loanList.setAdapter(adapter);

            dialogBuilder.setCancelable(true);

            // The click listener gets the same list the adapter shows, so a clicked position maps
            // to the matching policy.
            loanList.setOnItemClickListener(new StatementItemClickListener(this, policyList));

            dialogBuilder.setTitle(getResources().getString(R.string.select_loan));
            // Kept in a field so getLoanDialog can hand it out after it is shown.
            loanDialog = dialogBuilder.create();
            loanDialog.show();

        }
    }

    /**
     * An empty list shows a toast, yet the adapter is still replaced below, so the list ends up
     * empty instead of keeping old rows. errMsg "Y" shows the empty-state layout; any other value
     * hides it together with the alert info layout.
     */
    public void showTransactions(ArrayList<MiniStatementItem> loanTransactionList, String errMsg) {
        if (loanTransactionList.isEmpty()) {
            Toast.makeText(getActivity(), "No Records Found ", Toast.LENGTH_LONG).show();
        } else {

            transactionAdapter = new MiniStatementAdapter(getActivity(), loanTransactionList);
            transactionList.setAdapter(transactionAdapter);
            searchStateTextView.setText(stateText);
        }

        // Runs on both branches, so stateText is shown even when no records were found.
        transactionAdapter = new MiniStatementAdapter(getActivity(), loanTransactionList);
        transactionList.setAdapter(transactionAdapter);
        searchStateTextView.setText(stateText);

        if (errMsg.equals("Y")) {

            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            alertInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View miniStatementView = inflater.inflate(R.layout.fragment_mini_statement, container, false);

        transactionList = (ListView) miniStatementView.findViewById(R.id.lsTransactions);
        searchStateTextView = (TextView) miniStatementView.findViewById(R.id.etSearchState);
        searchImage = (ImageView) miniStatementView.findViewById(R.id.imgSearchLoanNos);
        alertInfoLayout = (LinearLayout) miniStatementView.findViewById(R.id.lytAlertInfo);
        backButton = (FloatingActionButton) miniStatementView.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new MiniStatementBackListener(this));
        emptyLayout = (RelativeLayout) miniStatementView.findViewById(R.id.lytEmpty);
        emptyTextView = (TextView) miniStatementView.findViewById(R.id.tvEmpty);
        // The fetch starts as soon as the views are bound, using the static policyNo, before
        // onActivityCreated checks the network.
        fetchTransactions(policyNo);

        searchImage.setOnClickListener(new MiniStatementClickListener(this));
        return miniStatementView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so with no network it hides the alert info and shows the empty
        // layout even though the request has already started.
        if (MyShriramActivity.networkStatus.equals("No Network")) {
            alertInfoLayout.setVisibility(View.GONE);
            MyShriramActivity.showMessage(getActivity(), getResources().getString(R.string.no_internet));
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sends a body of the form {"PS":{"CustomerId":...,"MobileNo":"","PolicyNo":""}} by wrapping
     * the object text in an outer key. A failure while filling the object is only printed, and the
     * request still goes out with whatever keys were set.
     */
    public void requestPolicyDetails() {

        JSONObject jObject = new JSONObject();
        try {

            jObject.put("CustomerId", MyShriramActivity.userId);
            jObject.put("MobileNo", "");
            jObject.put("PolicyNo", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonString = "{\"PS\":" + jObject.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);

        try {
            HttpTask premiumTask = new HttpTask(getActivity(), "com.valvivio.myshriram.GETLOANS",
                    "Getting My Policy Details", true);
            premiumTask.method = HttpTask.HttpMethod.POST;
            premiumTask.addHeader("Content-Type", "application/json");

            // Uses the alternate service base URL, unlike fetchTransactions.
            requestUrl = ServiceUrls.myShriramServiceAltUrl + "/EntrollPolicyDetails";
            premiumTask.setBody(jsonString);
            premiumTask.execute(requestUrl);
            Log.i("FragmentApplyNow", requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
