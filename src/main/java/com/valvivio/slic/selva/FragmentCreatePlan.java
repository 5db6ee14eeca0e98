/*
 * Runs the plan-creation form: the user picks a plan, fills in terms and sum assured, and asks for
 * a premium. Each server call is an HttpTask whose answer comes back as a broadcast to one of four
 * receivers. Those receivers are registered in onResume under the same strings passed to the
 * tasks, and removed in onPause. Choosing a plan needs a date of birth first; it then records the
 * plan and IRDA numbers, clears the old entries, and starts both the limits request and the
 * date-of-birth check. Validation and the premium request both depend on the premium-term flag of
 * planDetailsList's first item.
 */
package com.valvivio.slic.selva;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentsCustomerInformation;
import com.valvivio.slic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FormData2;
import unnamed.HttpTask;
import unnamed.HttpTask.HttpMethod;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.PlanAdapter;
import unnamed.PlanItem;
import unnamed.PlanRiderStore;
import unnamed.QuoteData;
import unnamed.RiderItem;
import unnamed.ServiceUrls;
import unnamed.CreatePlanClickListener;
import unnamed.CreatePlanSpinnerListener;
import unnamed.PlanValidationReceiver;
import unnamed.PremiumCalcReceiver;
import unnamed.CreatePlanReceiver;
import unnamed.DobValidateReceiver3;
import unnamed.PlanCheckListener;

public class FragmentCreatePlan extends Fragment {

	/**
	 * Static, so it is shared by every instance; it is rewritten on each touched plan selection.
	 */
	public static String selectedPlanName = "";
	public static ArrayList<PlanItem> planRows = new ArrayList<>();
	public static Spinner planTypeSpinner;
	public PlanAdapter planAdapter;

	/**
	 * These views are static and are rebound on every onCreateView, so readers from other classes
	 * always see the most recently created form.
	 */
	public static Spinner planNameSpinner, policyTermSpinner, partAmountSpinner, premiumModeSpinner;
	public static EditText sumAssuredField, premiumTermField;
	public List<String> labelList = new ArrayList<String>();
	public static TextView premiumAmountView, ageText;
	public String emptyText = "";
	public String planNo = "";
	public String dobText;
	public PlanItem selectedPlan;
	public String defaultText = "";
	public String irdaNumber = "";
	public ImageView calculateButton;
	public Dialog dialog;
	public TextView dialogText;
	public String lifeCoverTypeA, lifeCoverTypeB;
	public Button dialogButton;
	public String planIdValue,planNameValue;
	public String planTypeValue, planNameCode, planTypeCode, planTypeAlt;
	public String defaultTerm= "0";

	public LinearLayout riderLayout;

	/**
	 * Built once, when the fragment is constructed, from GlobalClass.planNumber. It is also the
	 * action of limitsReceiver's filter, so it must stay equal to the tag fetchPlanLimits gives
	 * its task.
	 */
	public String planLimitsUrl = ServiceUrls.policyServiceUrl+"GetPlanLimitsAndRiders?PlanNo=" + GlobalClass.planNumber, requestUrl;
	public TextView minSumAssuredView;

	public ArrayList<PlanItem> planDetailsList = new ArrayList<PlanItem>();
	/**
	 * Both addresses also serve as broadcast actions: onResume registers validateReceiver and
	 * premiumReceiver under exactly these strings.
	 */
	public String validateUrl = ServiceUrls.policyServiceUrl+"DoPlanValidations";
	public String premiumCalcUrl = ServiceUrls.policyServiceUrl+"DoPremiumCalc";

	public String planValidationUrl;
	public String calcRequestBody;
	public PlanRiderStore calcHelper = new PlanRiderStore();
	public ArrayList<FormData2> riderSelections = new ArrayList<>();
	public ArrayList<RiderItem> riderInfos;
	public RiderItem selectedRiderItem;
	public ArrayList<QuoteData> riderOptions = new ArrayList<>();
	public JSONObject riderJson,planJson,limitsJson,premiumRequestJson;
	public JSONArray riderList,limitList,premiumList;
	public Double[] premiumValues;
	public RiderItem currentRider;
	public JSONArray validationList;
	public String dobFormatted = null;
	// The limits reply (CreatePlanReceiver): the whole reply, its PlanLimitsAndRiders array and
	// first object, that object's PlanRiders, and the entry being read; one premium mode of the
	// premium reply (PremiumCalcReceiver); the premium shown for the chosen mode.
	public JSONObject responseJson, planDetails, currentEntry;
	public JSONArray planDetailsArray, planRiderDetails;
	public FormData2 premiumEntry;
	public String customerCode = "";

	// Accessors the receivers and listeners of this screen use.
	public static JSONObject getResponseJson(FragmentCreatePlan f) {
		return f.responseJson;
	}

	/**
	 * Each setter returns the value it stores, so a caller can assign and use the value in one
	 * expression.
	 */
	public static JSONObject setResponseJson(FragmentCreatePlan f, JSONObject o) {
		f.responseJson = o;
		return o;
	}

	public static JSONArray getPlanDetailsArray(FragmentCreatePlan f) {
		return f.planDetailsArray;
	}

	public static JSONArray setPlanDetailsArray(FragmentCreatePlan f, JSONArray a) {
		f.planDetailsArray = a;
		return a;
	}

	public static JSONObject getPlanDetails(FragmentCreatePlan f) {
		return f.planDetails;
	}

	public static JSONObject setPlanDetails(FragmentCreatePlan f, JSONObject o) {
		f.planDetails = o;
		return o;
	}

	/**
	 * Reads and writes limitList, not limitsJson, which has its own pair below.
	 */
	public static JSONArray getPlanLimitsArray(FragmentCreatePlan f) {
		return f.limitList;
	}

	public static JSONArray setPlanLimitsArray(FragmentCreatePlan f, JSONArray a) {
		f.limitList = a;
		return a;
	}

	public static JSONArray getPlanRiderDetails(FragmentCreatePlan f) {
		return f.planRiderDetails;
	}

	public static JSONArray setPlanRiderDetails(FragmentCreatePlan f, JSONArray a) {
		f.planRiderDetails = a;
		return a;
	}

	public static JSONObject getCurrentEntry(FragmentCreatePlan f) {
		return f.currentEntry;
	}

	public static JSONObject setCurrentEntry(FragmentCreatePlan f, JSONObject o) {
		f.currentEntry = o;
		return o;
	}

	public static PlanItem getPlanItem(FragmentCreatePlan f) {
		return f.selectedPlan;
	}

	public static PlanItem setPlanItem(FragmentCreatePlan f, PlanItem p) {
		f.selectedPlan = p;
		return p;
	}

	public static ArrayList<PlanItem> getLimitItems(FragmentCreatePlan f) {
		return f.planDetailsList;
	}

	public static LinearLayout getCheckBoxLayout(FragmentCreatePlan f) {
		return f.riderLayout;
	}

	public static JSONObject getLimitsJson(FragmentCreatePlan f) {
		return f.limitsJson;
	}

	public static JSONObject setLimitsJson(FragmentCreatePlan f, JSONObject o) {
		f.limitsJson = o;
		return o;
	}

	public static JSONArray getPremiumList(FragmentCreatePlan f) {
		return f.premiumList;
	}

	public static JSONArray setPremiumList(FragmentCreatePlan f, JSONArray a) {
		f.premiumList = a;
		return a;
	}

	public static JSONArray getRiderList(FragmentCreatePlan f) {
		return f.riderList;
	}

	public static JSONArray setRiderList(FragmentCreatePlan f, JSONArray a) {
		f.riderList = a;
		return a;
	}

	public static JSONObject getRiderJson(FragmentCreatePlan f) {
		return f.riderJson;
	}

	public static JSONObject setRiderJson(FragmentCreatePlan f, JSONObject o) {
		f.riderJson = o;
		return o;
	}

	public static JSONArray getValidationList(FragmentCreatePlan f) {
		return f.validationList;
	}

	public static JSONArray setValidationList(FragmentCreatePlan f, JSONArray a) {
		f.validationList = a;
		return a;
	}

	public static JSONObject getPlanJson(FragmentCreatePlan f) {
		return f.planJson;
	}

	public static JSONObject setPlanJson(FragmentCreatePlan f, JSONObject o) {
		f.planJson = o;
		return o;
	}

	/**
	 * This pair reads and writes premiumEntry, not the RiderItem field currentRider.
	 */
	public static FormData2 getCurrentRider(FragmentCreatePlan f) {
		return f.premiumEntry;
	}

	public static FormData2 setCurrentRider(FragmentCreatePlan f, FormData2 d) {
		f.premiumEntry = d;
		return d;
	}

	public static ArrayList<QuoteData> getRiderOptions(FragmentCreatePlan f) {
		return f.riderOptions;
	}

	public static ArrayList<QuoteData> setRiderOptions(FragmentCreatePlan f, ArrayList<QuoteData> l) {
		f.riderOptions = l;
		return l;
	}

	public static Double[] getPremiumValues(FragmentCreatePlan f) {
		return f.premiumValues;
	}

	public static Double[] setPremiumValues(FragmentCreatePlan f, Double[] v) {
		f.premiumValues = v;
		return v;
	}

	public static String getPlanId(FragmentCreatePlan f) {
		return f.planIdValue;
	}

	public static String setPlanId(FragmentCreatePlan f, String v) {
		f.planIdValue = v;
		return v;
	}

	public static String getPlanName(FragmentCreatePlan f) {
		return f.planNameValue;
	}

	public static String setPlanName(FragmentCreatePlan f, String v) {
		f.planNameValue = v;
		return v;
	}

	/**
	 * Returns validateFields' message, which is empty when every check passes.
	 */
	public static String validateInputs(FragmentCreatePlan f) {
		return f.validateFields();
	}

	/**
	 * The returned string is always empty; the validation result arrives later through
	 * validateReceiver.
	 */
	public static String validatePremium(FragmentCreatePlan f) {
		return f.validatePremiumRemote();
	}

	public static void invokeCalculatePremium(FragmentCreatePlan f) {
		f.calculatePremium();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_createplan, container, false);
		planTypeSpinner = (Spinner) v.findViewById(R.id.plantype);
		planNameSpinner = (Spinner) v.findViewById(R.id.planname);
		policyTermSpinner = (Spinner) v.findViewById(R.id.spnpolicyterm);
		partAmountSpinner = (Spinner) v.findViewById(R.id.partamntdep);
		premiumModeSpinner = (Spinner) v.findViewById(R.id.permode);
		sumAssuredField = (EditText) v.findViewById(R.id.sumpro);
		ageText = (TextView) v.findViewById(R.id.ageValidate);
		premiumTermField = (EditText) v.findViewById(R.id.premiumValidate);
		calculateButton = (ImageView) v.findViewById(R.id.calculateButton);
		riderInfos = new ArrayList<>();
		// Starts each view with an empty rider list, so the premium request body built from
		// calcHelper has no riders until some are added again.
		calcHelper.riders = new ArrayList<>();
		riderLayout = (LinearLayout)v.findViewById(R.id.LL_Riders);
		
		// Spinner Drop down elements
		planTypeValue = planTypeSpinner.getSelectedItem().toString();

		planNameCode=planNameSpinner.getSelectedItem().toString();
		planTypeCode=planTypeSpinner.getSelectedItem().toString();
		planTypeAlt=planTypeSpinner.getSelectedItem().toString();
		planTypeValue =planTypeSpinner.getSelectedItem().toString();

		premiumAmountView = (TextView) v.findViewById(R.id.periumamount);
		minSumAssuredView = (TextView) v.findViewById(R.id.MinSAVal);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.planname));
		planNameSpinner.setAdapter(adapter);

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.partamntdep));
		partAmountSpinner.setAdapter(adapter1);

		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.permode));
		premiumModeSpinner.setAdapter(adapter2);

		// One object serves as both the touch and the selection listener, so it can tell a user's
		// choice apart from selections the spinner fires on its own. It is attached before the
		// adapter is set at the next step.
		PlanSpinnerListener planListener = new PlanSpinnerListener();
		planTypeSpinner.setOnTouchListener(planListener);
		planTypeSpinner.setOnItemSelectedListener(planListener);

		planAdapter = new PlanAdapter(getActivity(), NavigationActivity.itemList);
		// NothingSelectedSpinnerAdapter puts a prompt row in front of planAdapter's rows, which is
		// why the listener shifts positions down by one.
		planTypeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(planAdapter, R.layout.contact_spinner_row_nothing_selected, getActivity()));
		
		// The dialog is built once per view. Handles to its text and button are kept in fields so
		// it can be filled and shown later without rebuilding it.
		dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.custom_dialog);
		dialogText = (TextView) dialog.findViewById(R.id.textView);
		dialogButton = (Button) dialog.findViewById(R.id.button);


		calculateButton.setOnClickListener(new CreatePlanClickListener(this));
		premiumModeSpinner.setOnItemSelectedListener(new CreatePlanSpinnerListener(this));
		return v;


	}

	/**
	 * Gives each rider check box its own PlanCheckListener, bound to this fragment and that box.
	 */
	public View.OnClickListener createCheckListener(final CheckBox box, int i) {

		return new PlanCheckListener(this,box);

	}

	/**
	 * Sends the customer's date of birth and the chosen plan id to the DOBValidate service by GET.
	 */
	public void validateDob(String planId ){
		
		SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
		// Reads the date from the static field of the customer information form, so that form must
		// already have been created.
		dobText = FragmentsCustomerInformation.dobEdit.getText().toString();
		String inputText = dobText; 
		
		Date date =null;  
			try {
				date = inputFormat.parse(inputText);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			  // Reorders the parsed day, month and year into yyyyMMdd, with no separators, as the
			  // query expects.
			  SimpleDateFormat outputDate = new SimpleDateFormat("yyyyMMdd");
		    String finalDate  = outputDate.format(date);
		    System.out.println("finalDate==>" +finalDate);
		    System.out.println("planId==>" +planId);
		    System.out.println("DDOB==>"+finalDate);

		    try{
		    	// The tag "AGE" matches the filter dobReceiver is registered under in onResume.
		    	// Any exception while creating or starting the task is only printed.
		    	HttpTask task = new HttpTask(getActivity(), "AGE", "",false);
				task.method = HttpMethod.GET;
				
				String requestUrl = ServiceUrls.crmServiceUrl+"DOBValidate?PlanId="+planId+"&DOB="+finalDate;
				
				task.execute(requestUrl);
				
		    }catch (Exception e) {
				e.printStackTrace();
	      }
	}
	/**
	 * Builds and POSTs the premium request from the current form values. Any parse or JSON failure
	 * lands in the catch at the end, so no request is sent in that case.
	 */
	public final void calculatePremium() {

		try {
			Log.i("Inside Cal Premium", "hi");
			// An empty or non-integer age throws NumberFormatException here, which skips the whole
			// request.
			int age = Integer.parseInt(ageText.getText().toString());
			int premiumTerm;
			if(premiumTermField.getText().toString().length()>0) {
				premiumTerm = Integer.parseInt(premiumTermField.getText().toString());
			}
			else{
				premiumTerm=0;
			}
			int policyTerm = Integer.parseInt(policyTermSpinner.getSelectedItem().toString());
			float sumAssured = Float.parseFloat(sumAssuredField.getText().toString());
			// The flag is compared in upper case, so "Yes" and "yes" both count. Any other value
			// makes the premium term equal the policy term: policy term 20 with flag "No" sends
			// PremiumTerm 20 whatever the field holds. With flag "Yes" and an empty field, 0 is
			// sent. An empty planDetailsList throws here and also skips the request.
			if (!planDetailsList.get(0).premiumTermFlag.toUpperCase().equals("YES")) {
				premiumTerm = policyTerm;
			}
			
			premiumRequestJson = new JSONObject();
			// The request starts from calcHelper's JSON, and the plan fields are added on top of
			// it.
			premiumRequestJson = calcHelper.toJson();

		 	premiumRequestJson.put("PlanNo", planNo);
		 	premiumRequestJson.put("Age", age);
		 	premiumRequestJson.put("PolicyTerm", policyTerm);
		 	
		 	
		 	premiumRequestJson.put("PremiumTerm", premiumTerm);
			premiumRequestJson.put("SumAssured", sumAssured);
			
			System.out.println("PlanNo***"+planNo);
			System.out.println("Age***"+age);
			System.out.println("PolicyTerm***"+policyTerm);
			System.out.println("PremiumTerm***"+premiumTerm);
			System.out.println("SumAssured***"+sumAssured);
			
			// Only the two listed IRDA numbers take a life-cover value from lifeCoverTypeA or
			// lifeCoverTypeB; every other plan sends "0".
			if(irdaNumber.equals("128N057V01")){
				premiumRequestJson.put("LifeCoverType", lifeCoverTypeA);
			}else if(irdaNumber.equals("128N0XXV01")){
				premiumRequestJson.put("LifeCoverType", lifeCoverTypeB);
			}else{
				premiumRequestJson.put("LifeCoverType", "0");
			}
		 	
			calcRequestBody = premiumRequestJson.toString();
			Log.i("riders details",""+calcRequestBody);

			Log.i("jsonString",""+calcRequestBody);
			// The tag premiumCalcUrl matches premiumReceiver's filter, and the URL executed below
			// is the same address.
			HttpTask task = new HttpTask(getActivity(), premiumCalcUrl, "Calculating Premium",true);
			task.method = HttpMethod.POST;
			task.addHeader("Content-Type", "application/json");
			task.setBody(calcRequestBody);
			requestUrl = ServiceUrls.policyServiceUrl+"DoPremiumCalc";
			task.execute(requestUrl);


			Log.d("task",""+task);
		    
		}catch (Exception e) {
			e.printStackTrace();
		}


	}
	/**
	 * Asks the server for the limits and riders of the plan chosen last.
	 */
	public void fetchPlanLimits() {
		try {
			// The tag is planLimitsUrl, fixed when the fragment was constructed, so it matches
			// limitsReceiver's filter. The URL actually fetched is built from planNo.
			HttpTask task = new HttpTask(getActivity(), planLimitsUrl, "",false);
			task.method = HttpMethod.GET;
			task.addHeader("Content-Type", "application/json");
			requestUrl = ServiceUrls.policyServiceUrl+"GetPlanLimitsAndRiders?PlanNo=" + planNo;
			task.execute(requestUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * GETs DoPlanValidations with the form values in the query string and returns at once, always
	 * with an empty string. It needs planDetailsList to hold at least one item, because the first
	 * item's flag is read before any request is built.
	 */
	public final String validatePremiumRemote() {
		HttpTask task = new HttpTask(getActivity(), validateUrl, "Validating Premium",true);
		task.method = HttpMethod.GET;
		task.addHeader("Content-Type", "application/json");

		Log.i("TAG","pterm :"+ planDetailsList.get(0).premiumTermFlag);
		String date=FragmentsCustomerInformation.dobEdit.getText().toString();
		Log.i("TAG","date :"+ date);
		SimpleDateFormat inFormat = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat outFormat = new SimpleDateFormat("MM/dd/yyyy");
		
		Date dob = null;
		
		// If the date does not parse, dobFormatted keeps its previous value, which is null before
		// the first successful parse.
		try {
			dob = inFormat.parse(date);
			dobFormatted = outFormat.format(dob);
			Log.i("TAG","newDate"+ dobFormatted);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Premium term comes from the field only when the flag reads YES in any case. Otherwise
		// the policy term is sent again: policy term 15 gives "&PremiumTerm=15".
		if (planDetailsList.get(0).premiumTermFlag.toUpperCase().equals("YES")) {
			requestUrl = validateUrl + "?PlanNo=" + planNo + "&Age=" + ageText.getText().toString() + "&PolicyTerm=" + policyTermSpinner.getSelectedItem().toString() + "&SumAssured=" + sumAssuredField.getText().toString();
			requestUrl += "&PremiumTerm=" + premiumTermField.getText().toString();
			requestUrl += "&DOB="+dobFormatted;
			
			Log.i("SEARCH_URI", requestUrl);
		} else {
			requestUrl = validateUrl + "?PlanNo=" + planNo + "&Age=" + ageText.getText().toString() + "&PolicyTerm=" + policyTermSpinner.getSelectedItem().toString() + "&SumAssured=" + sumAssuredField.getText().toString();
			requestUrl += "&PremiumTerm=" + policyTermSpinner.getSelectedItem().toString();
			requestUrl += "&DOB="+dobFormatted;
		}
		
		
		Log.i("SEARCH_URI", requestUrl);

		task.execute(requestUrl);
		return "";
	}

	/**
	 * Checks the inputs in order and returns the first failing message, or an empty string when
	 * all checks pass.
	 */
	public final String validateFields() {

		if (ageText.getText().toString().length() == 0) {
			return "Age cannot be left blank. Please select DOB";
		}else if (sumAssuredField.getText().toString().length() == 0 || sumAssuredField.getText().toString().equalsIgnoreCase("")) {
			return "Please enter Sum Assured";
		}
		// The comparison here is case-sensitive, unlike the YES checks elsewhere. For an exact
		// "No" the field is disabled and may stay empty. For any other value it is enabled and
		// must not be blank.
		if (selectedPlan.premiumTermFlag.equals("No")) {
			premiumTermField.setEnabled(false);
		} else {
			premiumTermField.setEnabled(true);
			if (premiumTermField.getText().toString().length() == 0) {
				premiumTermField.setEnabled(true);
				return "PremiumTerm cannot be left blank. Please enter PremiumTerm";
			}
		}
		// Rejects a premium term with a leading zero, such as "05" or "0". An empty field passes
		// this check.
		if (premiumTermField.getText().toString().length() < 0 || premiumTermField.getText().toString().startsWith("0")) {
			return "Please enter valid Premium Term";
		}
		return "";
	}

	// Reacts only to selections made after the user touched the spinner.
	public class PlanSpinnerListener implements Spinner.OnItemSelectedListener, Spinner.OnTouchListener {

		public boolean touched = false;

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			touched = true;
			return false;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int selectPosition, long id) {
			if(touched==true){

				selectedPlanName = ((PlanItem) parent.getItemAtPosition(selectPosition)).planName;
				System.out.println("selectedPlan==>"+selectedPlanName);
				
				// With no date of birth, the user only sees a toast, and planNo, irdaNumber and
				// the fields keep their old values.
				if(FragmentsCustomerInformation.dateOfBirth != null){
					
				// Row 0 is the spinner's prompt, so the plan of row n is itemList's n-1.
				planNo = NavigationActivity.itemList.get(selectPosition - 1).planId;
				irdaNumber = NavigationActivity.itemList.get(selectPosition - 1).planIrdaNo;
				// These entries belong to the previous plan, so they are cleared before the new
				// plan's limits arrive.
				premiumTermField.setText("");
				sumAssuredField.setText("");
				premiumAmountView.setText("");
				
				System.out.println("planId==>" +planNo);
				System.out.println("IRDAno==>" +irdaNumber);
				
				// Both requests are started here without waiting on each other. Their answers come
				// back through limitsReceiver and dobReceiver.
				fetchPlanLimits();
				validateDob(planNo);
				
				}else{
					
					Toast.makeText(getActivity(), "Please enter the Date of birth", Toast.LENGTH_SHORT).show();
				}
				// Reset whether or not a date of birth was present, so later selections the
				// spinner makes without a touch are ignored.
				this.touched = false;

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}
	@Override
	public void onPause() {
		super.onPause();

		// Each unregister call must match a registration made in onResume; while the fragment is
		// paused, these receivers get no replies.
		getActivity().unregisterReceiver(premiumReceiver);
		getActivity().unregisterReceiver(validateReceiver);
		getActivity().unregisterReceiver(limitsReceiver);
		getActivity().unregisterReceiver(dobReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registering with HttpTask.BROADCAST_PERMISSION limits delivery to senders holding that
		// permission. Each filter action is the tag string its HttpTask is given.
		getActivity().registerReceiver(premiumReceiver, new IntentFilter(premiumCalcUrl), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(validateReceiver, new IntentFilter(validateUrl), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(limitsReceiver, new IntentFilter(planLimitsUrl), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(dobReceiver, new IntentFilter("AGE"), HttpTask.BROADCAST_PERMISSION, null);
	}
	/**
	 * Each receiver is built with this fragment. The same objects must be passed to register and
	 * unregister, so replacing one between onResume and onPause would leave the old one
	 * registered.
	 */
	public BroadcastReceiver dobReceiver = new DobValidateReceiver3(this);
	public BroadcastReceiver validateReceiver = new PlanValidationReceiver(this);
	public BroadcastReceiver premiumReceiver = new PremiumCalcReceiver(this);
	public BroadcastReceiver limitsReceiver = new CreatePlanReceiver(this);

}
