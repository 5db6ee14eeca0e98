/*
 * Offers a complaint form and a compliment form, each in a full-screen dialog opened by buttons on
 * the fragment's view. Complaint types are loaded with a GET and sub-issues with a POST. Both
 * replies come back as broadcasts whose action strings match the ones given to each HttpTask. The
 * two receivers are registered in onResume and unregistered in onPause. Compliment types are fixed
 * lists filled locally. Both dialogs share the static complaintDialog field, and the static
 * accessors at the end expose fields to code that holds only a fragment reference.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ComplaintSubmitClick;
import unnamed.ComplimentsClickListener;
import unnamed.ContactDismissListener;
import unnamed.ContactTypeReceiver;
import unnamed.ContactUsClickListener2;
import unnamed.ContactUsDismissListener;
import unnamed.ContactUsItemSelectedListener;
import unnamed.ContactUsTouchListener;
import unnamed.ContactUsTouchListener2;
import unnamed.CitySpinnerListener;
import unnamed.FeedbackClickListener;
import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.TypeOfActionReceiver;

public class FragmentContactUs extends Fragment  {
	
	/*-----Membervariables declaration----- */
	public Button complimentsButton, complaintsButton;
	public String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

	/**
	 * Static and shared: opening either form replaces the dialog held here.
	 */
	public static Dialog complaintDialog;
	public EditText complimentEmailField, complimentNameField, complimentMobileField, complimentLandLineField,
					complaintEmailField, complaintNameField, complaintMobileField, complaintLandLineField, complaintIdentityField,
					complimentDetailsField, complaintDetailsField, complaintNameIdField;
	public ProgressDialog progressDialog;
	public Spinner complaintTypeSpinner, complimentTypeSpinner, complimentSubTypeSpinner, complaintSubTypeSpinner;
	public OnButtonClickListener listener ;
	public String complaintDetailsText= "";
	public String requestUrl;
	public ArrayList<String> complaintNames = new ArrayList<String>();
	public ArrayList<String> complaintSubNames = new ArrayList<String>();
	public ArrayList<String> complimentTypes = new ArrayList<String>();
	public ArrayList<String> complimentSubTypes = new ArrayList<String>();
	public CheckBox complaintCheck, complimentCheck;
	/**
	 * Static flags. showComplaintDialog resets complaintOpen to false each time it opens the form.
	 */
	public static boolean complaintOpen, complimentOpen;
	/**
	 * Action strings shared by the HttpTask requests and the IntentFilters in onResume, so each
	 * reply reaches the receiver registered for it.
	 */
	public static String complaintAction = "COMPLAINT";
	public static String complaintSubAction = "COMPLAINTSUB";
	
	/* ----- Implement Broadcast Receiver to  get the response of the requests----- */
	
	public BroadcastReceiver complaintReceiver = new ContactTypeReceiver(this);
	/**
	 * onResume filters this receiver on complaintSubAction and complaintReceiver on
	 * complaintAction. Both are built with this fragment.
	 */
	public BroadcastReceiver complimentReceiver = new TypeOfActionReceiver(this);
	
	
	/* ---- Interface for Button Click---- */
	
	public interface OnButtonClickListener{
		
		public void onComplaintClicked();
		public void onComplimentClicked();
		
	}
	
	@Override
	public void onAttach(Activity activity) {
		 super.onAttach(activity);
		 
		 // A host that is not an OnButtonClickListener fails at attach time with a
		 // ClassCastException.
		 if(activity instanceof OnButtonClickListener){
			 
			 listener = (OnButtonClickListener)activity;
		 }
		 else{
			 
			 throw new ClassCastException(activity.toString()
					 	+ " must implement onButtonClickListener in FragmentSignIn");

		 }
		
	}
	
	/* ----- Method to fetch the respective Sub issue based on the respective Issue ---- */
	
	public void submitSubIssue(String subName){
		
		// Sends {"cs":{"subissue":subName}} as a JSON POST with no progress message, and the reply
		// arrives as a COMPLAINTSUB broadcast. A failure while building the JSON or starting the
		// task is printed and swallowed.
		try{
			JSONObject requestObject = new JSONObject();
			
			requestObject.put("subissue", subName);
			
			String jsonString = "{\"cs\":" + requestObject.toString() + "}";
			
			HttpTask httptask = new HttpTask(getActivity(),complaintSubAction);
			httptask.method = HttpTask.HttpMethod.POST;
			httptask.setBody(jsonString);
			System.out.println("req object-->"+jsonString);
			
			httptask.addHeader("Content-Type","application/json");
			requestUrl = ServiceUrls.myShriramServiceUrl + "/Get_typeofactionSubtype_SLIC";
			
			httptask.execute(requestUrl);
			
		}
		catch(Exception exception){
			exception.printStackTrace();
			
		}
	}
	
	/* ----Method to fetch the Complaints present in our Server  */

	
	public void fetchComplaintTypes(){
		
		// GET on a fixed Complaint/Grievance path, with a progress message. The result is
		// broadcast under complaintAction, so a reply arriving while the fragment is paused finds
		// no receiver registered here.
		HttpTask task = new HttpTask(getActivity(), complaintAction, "Getting Details, Please wait...", true);
		task.method = HttpTask.HttpMethod.GET;
		task.addHeader("Content-Type","application/json");
		
		requestUrl = ServiceUrls.myShriramServiceUrl + "/Get_typeofaction_SLIC/Complaint/Grievance" ;
		
		task.execute(requestUrl);
		System.out.println("getComplaints==>"+ requestUrl);
	}
	
	/*  ----- Method to display the  complains dialog----- */
	
	public void showComplaintDialog() {
		
		// Builds a fresh complaint dialog on each call, clears the entered details and starts the
		// type request. It prefills name, mobile and customer id when
		// MyShriramActivity.loginStatus is "Y", then sizes the window to full screen. loginStatus
		// must be non-null or the equals call throws.
		complaintOpen = false;
		
		/*------Creating Dialog window for showing the complaint window------ */
		
		complaintDialog = new Dialog(getActivity(), R.style.cust_dialog);
		complaintDialog.getWindow().setTitle(getResources().getString(R.string.complaints));
		complaintDialog.setContentView(R.layout.complaintsdialog);

		/*----- Declaring variables for Dialog fields ----- */
		
		complaintEmailField = (EditText) complaintDialog.findViewById(R.id.txtEmail);
		complaintNameField = (EditText) complaintDialog.findViewById(R.id.txtName);
		complaintNameIdField = (EditText) complaintDialog.findViewById(R.id.txtNameId);
		complaintLandLineField = (EditText) complaintDialog.findViewById(R.id.txtLandLineNo);
		complaintMobileField = (EditText) complaintDialog.findViewById(R.id.txtMobile);
		complaintTypeSpinner = (Spinner) complaintDialog.findViewById(R.id.spComplaintType);
		complaintSubTypeSpinner = (Spinner) complaintDialog.findViewById(R.id.spSbComplaintType);
		complaintIdentityField = (EditText) complaintDialog.findViewById(R.id.txtIdentityNo);
		complaintDetailsField = (EditText) complaintDialog.findViewById(R.id.txtComplaintDetails);
		complaintCheck = (CheckBox) complaintDialog.findViewById(R.id.checkedTextView1);
		// Cleared on each open so text from an earlier complaint is not carried over.
		complaintDetailsText = "";

		/*----Fetching Complaint Types From The Server----- */

		fetchComplaintTypes();
		
		/*----- If User Is Already SignedIn---- */
		
		if(MyShriramActivity.loginStatus.equals("Y")){
			complaintNameField.setText(MyShriramActivity.userName);
			complaintMobileField.setText(MyShriramActivity.mobileNumber);
			complaintNameIdField.setText(MyShriramActivity.userId);
		}

		complaintTypeSpinner.setOnItemSelectedListener(new ContactUsItemSelectedListener(this));
		complaintTypeSpinner.setOnTouchListener(new ContactUsTouchListener2(this));
		
		/* ---- Button and dialog close click implementation---- */
		
		Button saveButton = (Button) complaintDialog.findViewById(R.id.btSave);
		Button closeButton = (Button) complaintDialog.findViewById(R.id.btExit);
		
		complaintDialog.setCancelable(true);
		
		saveButton.setOnClickListener(new ComplaintSubmitClick(this));
		closeButton.setOnClickListener(new ContactDismissListener(this));	
		
		// Copies the current window attributes so only width and height change to MATCH_PARENT.
		// They are applied after show(), so they act on the shown window.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(complaintDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		complaintDialog.show();
		complaintDialog.getWindow().setAttributes(lp);

	}

	/* ----- Method for showing Compliment Dialog ----- */
	
	public void showComplimentDialog(){
		
		/* ---- Adding compliment type and sub types manually to lists---- */
		
		complimentTypes.clear();
		// Both lists are cleared before refilling, so repeated opens do not pile up duplicate
		// copies of the three types and four sub-types.
		complimentSubTypes.clear();
		complimentTypes.add("Loan");
		complimentTypes.add("Deposit");
		complimentTypes.add("Others");
		
		complimentSubTypes.add("Due Details are incorrect");
		complimentSubTypes.add("Loan Details not found");
		complimentSubTypes.add("Deposit details are not updated");
		complimentSubTypes.add("Not Applicable");
		
		/*----- Creating Dialog To Display Compliment Section---*/
		
		complaintDialog = new Dialog(getActivity(), R.style.cust_dialog);
		// The compliment form is also stored in complaintDialog, replacing any complaint dialog
		// reference kept there.
		complaintDialog.getWindow().setTitle(getResources().getString(R.string.compliments));
		complaintDialog.setContentView(R.layout.complimentsdialog);
		
		
		/* ----- Declaring  and initializing dialog fields---- */
		
		complimentEmailField = (EditText) complaintDialog.findViewById(R.id.txtEmail);
		complimentNameField = (EditText) complaintDialog.findViewById(R.id.txtName);
		complimentLandLineField = (EditText) complaintDialog.findViewById(R.id.txtLandLineNo);
		complimentMobileField = (EditText) complaintDialog.findViewById(R.id.txtMobile);
		complimentDetailsField = (EditText) complaintDialog.findViewById(R.id.txtComplimentDetails);
		complimentTypeSpinner = (Spinner) complaintDialog.findViewById(R.id.spComplaintType1);
		complimentSubTypeSpinner = (Spinner) complaintDialog.findViewById(R.id.spSbComplaintType1);
		Button saveButton = (Button) complaintDialog.findViewById(R.id.btSave);
		Button closeButton = (Button) complaintDialog.findViewById(R.id.btExit);
		complimentCheck = (CheckBox) complaintDialog.findViewById(R.id.checkedTextView1);
		complaintDialog.setCancelable(true);

		/*---- Setting compliment types in adapter---- */
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,  complimentTypes );
		// Only the type spinner gets an adapter here. The prefill below sets name and mobile but,
		// unlike the complaint form, no customer id.
		complimentTypeSpinner.setAdapter(adapter);
		
		/*------ If User Is Already SignedIn----- */
		
		if(MyShriramActivity.loginStatus.equals("Y")){
			complimentNameField.setText(MyShriramActivity.userName);
			complimentMobileField.setText(MyShriramActivity.mobileNumber);
		}
		
		complimentTypeSpinner.setOnItemSelectedListener(new CitySpinnerListener(this));
		complimentTypeSpinner.setOnTouchListener(new ContactUsTouchListener(this));
		
		/* ----- Button and dialog close click implementation----- */
		
		saveButton.setOnClickListener(new FeedbackClickListener(this));
		closeButton.setOnClickListener(new ContactUsDismissListener(this));
		
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(complaintDialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		complaintDialog.show();
		complaintDialog.getWindow().setAttributes(lp);
	}
	
	public FragmentContactUs() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact_us, container,
				false);
		
		complimentsButton = (Button) view.findViewById(R.id.btcompliments);
		complaintsButton = (Button) view.findViewById(R.id.btcompliants);
		
		/*----- Implement Button click if network connection is present----- */
		
		if(!MyShriramActivity.networkStatus.equals("No Network")){
			complimentsButton.setOnClickListener(new ComplimentsClickListener(this));
			complaintsButton.setOnClickListener(new ContactUsClickListener2(this));
		}
		else{
			MyShriramActivity.showMessage(getActivity(), getResources().getString(R.string.no_internet));
		}
		return view;
	}
	

	@Override
	public void onPause() {
		// Unregisters both receivers registered in onResume. The calls must stay paired with it,
		// since unregistering a receiver that is not registered throws IllegalArgumentException.
		super.onPause();
		
		/*----- Unregister The Broadcast Receivers Present        -----  */
		
		getActivity().unregisterReceiver(complaintReceiver);
		
		getActivity().unregisterReceiver(complimentReceiver);

	}
	
	@Override
	public void onResume() {
		// Passing HttpTask.BROADCAST_PERMISSION limits delivery to senders holding that
		// permission, and each receiver is keyed to a single action string.
		super.onResume();
		
		/*----- Register The Broadcast Receivers Present---- */
		
		getActivity().registerReceiver(complaintReceiver,
				new IntentFilter(complaintAction), HttpTask.BROADCAST_PERMISSION, null);
		
		getActivity().registerReceiver(complimentReceiver,
				new IntentFilter(complaintSubAction), HttpTask.BROADCAST_PERMISSION, null);
	}

	/**
	 * Dialog field getters return fields of the given instance. Each returns null until the dialog
	 * that sets it has been shown.
	 */
	public static EditText getComplimentNameField(FragmentContactUs contactUs) {
		return contactUs.complimentNameField;
	}
	public static EditText getComplimentDetailsField(FragmentContactUs contactUs){
		return contactUs.complimentDetailsField;
	}
	
	public static EditText getComplimentLandLineField(FragmentContactUs contactUs) {
		return contactUs.complimentLandLineField;
	}

	public static EditText getComplaintNameField(FragmentContactUs contactUs) {
		return contactUs.complaintNameField;
	}
	
	public static EditText getComplimentMobileField(FragmentContactUs contactUs) {
		return contactUs.complimentMobileField;
	}
	public static EditText getComplaintIdentityField(FragmentContactUs contactUs) {
		return contactUs.complaintIdentityField;
	}

	public static EditText getComplaintDetailsField(FragmentContactUs contactUs) {
		return contactUs.complaintDetailsField;
	}

	public static EditText getComplaintEmailField(FragmentContactUs contactUs) {
		return contactUs.complaintEmailField;
	}

	public static EditText getComplaintLandLineField(FragmentContactUs contactUs) {
		return contactUs.complaintLandLineField;
	}

	public static EditText getComplaintMobileField(FragmentContactUs contactUs) {
		return contactUs.complaintMobileField;
	}

	public static EditText getComplimentEmailField(FragmentContactUs contactUs) {
		return contactUs.complimentEmailField;
	}

	public static EditText getComplaintNameIdField(FragmentContactUs contactUs) {
		return contactUs.complaintNameIdField;
	}

	public static OnButtonClickListener getListener(FragmentContactUs contactUs) {
		return contactUs.listener;
	}

	public static String getRequestUrl(FragmentContactUs contactUs) {
		return contactUs.requestUrl;
	}

	/**
	 * Stores the URL on the given instance and returns the same value.
	 */
	public static String setRequestUrl(FragmentContactUs contactUs, String requestUrl) {
		contactUs.requestUrl = requestUrl;
		return requestUrl;
	}
}
