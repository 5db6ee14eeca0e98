/*
 * Shows the signed-in customer's policies in a pick-list dialog, then loads claim details for the
 * chosen policy into a list. Creating the view starts a POST for the customer's policies.
 * showPolicies takes that result, builds the dialog and passes the policy list and this fragment
 * to a ClaimStatusItemClickListener. requestClaimStatus then issues a GET keyed on the policyNo
 * field, and showClaims fills the list with the returned payments. The label text lives in a
 * static field, so every instance shares it and the most recent newInstance call sets it.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.CustomerPolicy;
import unnamed.ClaimStatusAdapter;
import unnamed.ClaimStatusItemClickListener;
import unnamed.ClaimPayment;
import unnamed.HttpTask;
import unnamed.LoanListAdapter;
import unnamed.ServiceUrls;

public class FragmentCliamStatus extends Fragment {

	public TextView statusLabel;
	public ClaimStatusAdapter claimAdapter;
	public ListView claimList;
	public Dialog dialog;
	/**
	 * Static, so each newInstance call overwrites the label for every instance. onCreateView reads
	 * it only when a view is built.
	 */
	public static String statusText;
	public String requestUrl;
	public String policyNo;
	public ArrayList<CustomerPolicy> policies;
	public ListView loanList;
	public AlertDialog.Builder dialogBuilder;

	/**
	 * Runs the request on an HttpTask whose action string identifies this GET. The query string is
	 * built from the policyNo field, so setPolicyNo has to run before this. Any exception while
	 * building or starting the task is printed and swallowed.
	 */
	public final void requestClaimStatus(String policyNumber) {
		try {
			HttpTask task = new HttpTask(getActivity(),
					"com.valvivio.myshriram.GETCLAIMSTATUS", "Getting Calim Details",
					true);
			task.method = HttpTask.HttpMethod.GET;

			requestUrl = ServiceUrls.crmServiceUrl
					+ "GetPolicyClaimInfo?PolicyNo=" + policyNo;

			Log.i(NavigationActivity.TAG, requestUrl);

			task.execute(requestUrl);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * An empty list only raises a toast and leaves any adapter already on claimList in place. A
	 * null list throws.
	 */
	public void showClaims(ArrayList<ClaimPayment> data) {

		if (data.isEmpty()) {
			Toast.makeText(getActivity(),
					"No Claim Found For This Ploicy Number ", Toast.LENGTH_LONG)
					.show();
		} else {

			claimAdapter = new ClaimStatusAdapter(getActivity(), data);
			claimList.setAdapter(claimAdapter);
		}

	}

	/**
	 * The label goes into the static statusText, not into fragment arguments, so the value is not
	 * tied to the returned instance.
	 */
	public static FragmentCliamStatus newInstance(String statusLabelText) {
		FragmentCliamStatus fragmentFirst = new FragmentCliamStatus();
		statusText = statusLabelText;
		return fragmentFirst;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.statusview, container, false);

		statusLabel = (TextView) view.findViewById(R.id.tvApplicationStatus);

		claimList = (ListView) view.findViewById(R.id.statusview);
		claimList.setDividerHeight(0);
		// The policy request starts here, before the label is set, so every view creation sends a
		// fresh POST.
		fetchPolicies();

		statusLabel.setText(statusText);

		return view;
	}

	/**
	 * Stores the list for the dialog's click listener and closes the shared progress dialog if one
	 * exists. It then either toasts when the list is empty or builds a cancelable dialog listing
	 * each policy. The dialog is kept in the dialog field so getDialog can return it. The list
	 * must not be null, since size() is called on it.
	 */
	public void showPolicies(ArrayList<CustomerPolicy> policies) {
		this.policies = policies;

		if (NavigationActivity.progressDialog != null) {
			NavigationActivity.progressDialog.dismiss();
		}
		if (policies.size() == 0) {
			Toast.makeText(this.getActivity(),
					"No policy Found for Corresponding Customer",
					Toast.LENGTH_SHORT).show();
		} else {
			dialogBuilder = new AlertDialog.Builder(getActivity());
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = inflater.inflate(R.layout.list_loans, null);
			dialogBuilder.setView(dialogView);

			loanList = (ListView) dialogView.findViewById(R.id.lsLoans);

			LoanListAdapter loanAdapter = new LoanListAdapter(getActivity(),
					this.policies);
			loanList.setAdapter(loanAdapter);

			dialogBuilder.setCancelable(true);

			// The listener receives this fragment and the same policy list the dialog shows.
			loanList.setOnItemClickListener(new ClaimStatusItemClickListener(
					this, policies));

			dialogBuilder.setTitle(getResources().getString(
					R.string.select_loan));
			dialog = dialogBuilder.create();
			dialog.show();
		}

	}

	public static String getPolicyNo(FragmentCliamStatus fragmentClaimStatus) {
		return fragmentClaimStatus.policyNo;
	}

	public static Dialog getDialog(FragmentCliamStatus fragmentCliamStatus) {
		return fragmentCliamStatus.dialog;
	}

	public void fetchPolicies() {
		JSONObject jsonCustomer = new JSONObject();
		try {
			jsonCustomer.put("CustomerId", MyShriramActivity.userId);
			jsonCustomer.put("MobileNo", "");
			jsonCustomer.put("PolicyNo", "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The customer object is wrapped under a PS key, giving a body shaped like
		// {"PS":{"CustomerId":…,"MobileNo":"","PolicyNo":""}}. If a put fails, the exception is
		// printed and the body is still sent with the keys added so far.
		String jsonString = "{\"PS\":" + jsonCustomer.toString() + "}";

		Log.i("JSON", "jsonString :" + jsonString);

		try {

			HttpTask task = new HttpTask(getActivity(),
					"com.valvivio.myshriram.GETClaimStatusPolicyNo",
					"Getting My Policy Details", true);
			task.method = HttpTask.HttpMethod.POST;
			task.addHeader("Content-Type", "application/json");
			// This POST goes to the alternate service base URL and overwrites requestUrl, which
			// the claim GET also writes.
			requestUrl = ServiceUrls.myShriramServiceAltUrl
					+ "/EntrollPolicyDetails";
			task.setBody(jsonString);
			task.execute(requestUrl);

			Log.i("FragmentApplyNow", requestUrl);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Static bridge that lets a caller holding only a fragment reference start the claim request
	 * on that instance.
	 */
	public static void requestClaimStatus(
			FragmentCliamStatus fragmentClaimStatus, String policyNumber) {
		fragmentClaimStatus.requestClaimStatus(policyNumber);
	}

	/**
	 * Stores the policy number that requestClaimStatus later puts in its query string, and returns
	 * the same value.
	 */
	public static String setPolicyNo(FragmentCliamStatus fragmentClaimStatus,
			String policyNo) {
		fragmentClaimStatus.policyNo = policyNo;
		return policyNo;
	}
}
