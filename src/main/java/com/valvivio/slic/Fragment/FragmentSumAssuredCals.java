/*
 * Runs a sum-assured calculator screen. It loads the plan list, then fetches the limits and riders
 * of whichever plan the user picks, and fills the policy-term, premium-term, life-cover and
 * premium-mode choices. It then sends a validation request and a sum-assured calculation request
 * to the policy service. Each HttpTask is built with an action string that matches the
 * IntentFilter of one of five receivers registered in onResume, which pairs every request with its
 * reply handler; outside listeners and receivers reach the fragment's fields through the static
 * accessor pairs. Much state is static and so shared by every instance, and dobFormatted is only
 * filled by requestValidation, so that call must come before calculatePremium.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.R;
import com.valvivio.slic.selva.DatePickerFragment;
import com.valvivio.slic.selva.GlobalClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PlanItem;
import unnamed.RiderItem;
import unnamed.PlanRiderStore;
import unnamed.PlanAdapter;
import unnamed.PlanListAdapter;
import unnamed.SumAssuredResult;
import unnamed.PlanAdapter3;
import unnamed.DateClickListener;
import unnamed.CalculateClickListener;
import unnamed.CalsSpinnerListener;
import unnamed.PlanDetailsReceiver6;
import unnamed.PlanDetailsReceiver5;
import unnamed.SumAssuredValidationReceiver;
import unnamed.SumAssuredResponseReceiver;
import unnamed.ServiceUrls;
import unnamed.DobValidateReceiver;
import unnamed.ResultListener;
import unnamed.HttpTask;
import unnamed.StringHolder;
import unnamed.FormData2;
import unnamed.QuoteData;
import unnamed.DatePickerListener;

/**
 * The nested listener classes are inner (non-static), so they read and write this instance's
 * fields directly, while classes outside get a FragmentSumAssuredCals passed in and go through the
 * static get/set pairs below.
 */
public class FragmentSumAssuredCals extends Fragment implements ResultListener
{
    public LinearLayout ridersLayout, ridersContainer, summaryLayout, lifeCoverLayout;
    public ImageButton dateButton;
    public Button calculateButton, generateButton;
    public TextView premiumValueView;
    /**
     * These view references are static and reassigned by every onCreateView, so with two instances
     * alive they point at the views of whichever instance was created last.
     */
    public static TextView minSumAssuredView, minAgeView, maxAgeView, ridersView;
    public static EditText sumAssuredField, dobField, premiumAmountField;
    public static EditText ageField;
    public static Spinner planTypeSpinner, planNameSpinner, policyTermSpinner, partAmountSpinner, premiumModeSpinner, premiumTermSpinner;
    public Spinner lifeCoverSpinner;
    /**
     * Cleared on each plan selection; other classes reach it only through getSpinnerValues.
     */
    public ArrayList<String> spinnerValues = new ArrayList<>();
    /**
     * yearsDifference keeps the last age from setAgeFromDob as text; selectedRiderValues keeps the
     * comma-separated premium-term string that PolicyTermListener split into the premium-term
     * spinner.
     */
    public static String yearsDifference, lastValue = "", selectedRiderValues;
    /**
     * Every request method shows a new dialog and stores it here, replacing the reference to any
     * earlier one.
     */
    public static ProgressDialog progressDialog;
    public String planCodeText;
    /**
     * Compared with "No" and "Yes" in PolicyTermListener and validateInputs but never assigned in
     * this class, so it must be set before those run, since equals is called on it.
     */
    public static String premiumTermRequired;
    public List<String> planNames = new ArrayList<>();
    /**
     * Static, so these rider lists outlive an instance; onCreateView and fetchPlanLimits both
     * clear them before new data arrives.
     */
    public static List<RiderItem> riderList = new ArrayList<>();
    public static ArrayList<RiderItem> riderSelection = new ArrayList<>();
    public static ArrayList<StringHolder> itemList;
    public static PlanRiderStore planRiderStore = new PlanRiderStore();
    public RiderItem riderItem = new RiderItem();
    public String planTitle = "";
    public static String selectedPlanName = "", selectedPremiumMode = "";
    /**
     * Reset to false on every onCreateView; nothing in this class reads it.
     */
    public static boolean isInitialized = false;
    /**
     * The string "0" marks "nothing chosen": validateInputs rejects policyTerm "0", and rejects
     * premiumTerm "0" when a premium term is required.
     */
    public static String policyTerm = "0", lifeCoverType = "0", planType = "", premiumTerm = "0";
    public String riderValue = "", planId = "", irdaNumber = "", requestUrl;
    public static String validationMessage, pendingMessage;
    public static boolean listenerEnabled = false;
    /**
     * Each action string is given both to an HttpTask and to an IntentFilter in onResume:
     * limitsAction pairs with limitsReceiver, validationAction with validationReceiver,
     * premiumAction with premiumReceiver and plansAction with onPlanReceiver.
     */
    public String lifeCoverFlag = "", limitsAction = "GetPlanLimitsAndRiders", validationAction = "DoPlanValidations", premiumAction = "DoPremiumCalc", plansAction = "";
    public String premiumTermDefault = "0";
    public String statusKey = "status";
    public Button dialogButton;
    public TextView dialogTextView;
    /**
     * The life-cover and premium-term option lists are read at spinner position minus one. The
     * first entry of premiumTermItems decides, through its premiumTermFlag, which term is sent as
     * PremiumTerm.
     */
    public ArrayList<PlanItem> premiumTermItems = new ArrayList<>();
    public ArrayList<PlanItem> planItemsList = new ArrayList<>();
    public ArrayList<PlanItem> lifeCoverItems = new ArrayList<>();
    public ArrayList<PlanItem> riderOptions = new ArrayList<>();
    public ArrayList<PlanItem> premiumTermOptions = new ArrayList<>();
    public ArrayList<SumAssuredResult> riderSelections = new ArrayList<>();
    public ArrayList<FormData2> premiumEntries = new ArrayList<>();
    public ArrayList<QuoteData> premiumResults = new ArrayList<>();
    public ArrayList<QuoteData> premiumSummaries = new ArrayList<>();
    /**
     * Rebuilt by PremiumTotalListener with one slot per row of premiumResults.
     */
    public Double[] premiumValues;
    public PlanAdapter calcResult;
    public PlanAdapter3 dataStore;
    public PlanListAdapter planListAdapter;
    public PlanItem selectedPlanItem;
    public JSONObject planJson, premiumJson, validationJson;
    public JSONArray planListArray, limitsArray, limitsRiderArray, premiumArray, ridersArray, optionsArray;
    public View rootView;
    /**
     * Handed to the DatePickerFragment as its callback in showDatePicker.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerListener(this);
    public Dialog customDialog;
    /**
     * Each flag is set by its spinner's onTouch and cleared after the matching onItemSelected
     * acts, so selections raised by setAdapter or layout, with no touch first, are ignored.
     */
    public boolean lifeCoverSelecting = false, policyTermSelecting = false,
            premiumSelecting = false, planSelecting = false;
    /**
     * Registered in onResume and unregistered in onPause, so they receive replies only while the
     * fragment is resumed.
     */
    public BroadcastReceiver onPlanReceiver = new PlanDetailsReceiver5(this);
    public BroadcastReceiver validationReceiver = new SumAssuredValidationReceiver(this);
    public BroadcastReceiver premiumReceiver = new SumAssuredResponseReceiver(this);
    public BroadcastReceiver limitsReceiver = new PlanDetailsReceiver6(this);
    public BroadcastReceiver ageReceiver = new DobValidateReceiver(this);

    public String tempText;
    /**
     * Stays null until requestValidation parses the date of birth. Concatenated into the DoSACalc
     * URL, a null value appears there as the text "null".
     */
    public String dobFormatted = null;
    public FrameLayout contentFrame;
    public ArrayAdapter<String> spinnerAdapter;

    // Accessors used by the listeners and receivers that live outside this class.
    public static PlanItem setSelectedPlanItem(FragmentSumAssuredCals cals, PlanItem planItem) {
        cals.selectedPlanItem = planItem;
        return planItem;
    }

    public static PlanAdapter setCalcResult(FragmentSumAssuredCals cals, PlanAdapter result) {
        cals.calcResult = result;
        return result;
    }

    public static ArrayList setPremiumResults(FragmentSumAssuredCals cals, ArrayList results) {
        cals.premiumResults = results;
        return results;
    }

    public static JSONArray setOptionsArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.optionsArray = array;
        return array;
    }

    public static JSONObject setValidationJson(FragmentSumAssuredCals cals, JSONObject object) {
        cals.validationJson = object;
        return object;
    }

    public static void launchDatePicker(FragmentSumAssuredCals cals) {
        cals.showDatePicker();
    }

    public static Double[] setPremiumValues(FragmentSumAssuredCals cals, Double[] values) {
        cals.premiumValues = values;
        return values;
    }

    public static String runInputValidation(FragmentSumAssuredCals cals) {
        return cals.validateInputs();
    }

    public static JSONArray setPlanListArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.planListArray = array;
        return array;
    }

    public static JSONObject setPlanJson(FragmentSumAssuredCals cals, JSONObject object) {
        cals.planJson = object;
        return object;
    }

    public static JSONArray getOptionsArray(FragmentSumAssuredCals cals) {
        return cals.optionsArray;
    }

    public static JSONArray setLimitsArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.limitsArray = array;
        return array;
    }

    public static JSONObject setPremiumJson(FragmentSumAssuredCals cals, JSONObject object) {
        cals.premiumJson = object;
        return object;
    }

    public static JSONArray getPlanListArray(FragmentSumAssuredCals cals) {
        return cals.planListArray;
    }

    public static JSONArray setPremiumArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.premiumArray = array;
        return array;
    }

    public static JSONArray getPremiumArray(FragmentSumAssuredCals cals) {
        return cals.premiumArray;
    }

    public static JSONArray setRidersArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.ridersArray = array;
        return array;
    }

    public static JSONArray getRidersArray(FragmentSumAssuredCals cals) {
        return cals.ridersArray;
    }

    public static JSONArray setLimitsRiderArray(FragmentSumAssuredCals cals, JSONArray array) {
        cals.limitsRiderArray = array;
        return array;
    }

    public static PlanItem getSelectedPlanItem(FragmentSumAssuredCals cals) {
        return cals.selectedPlanItem;
    }

    public static ArrayList getLifeCoverItems(FragmentSumAssuredCals cals) {
        return cals.lifeCoverItems;
    }

    public static ArrayList getPremiumTermItems(FragmentSumAssuredCals cals) {
        return cals.premiumTermItems;
    }

    public static ArrayList getPremiumTermOptions(FragmentSumAssuredCals cals) {
        return cals.premiumTermOptions;
    }

    public static ArrayList getSpinnerValues(FragmentSumAssuredCals cals) {
        return cals.spinnerValues;
    }

    public static String runPlanValidation(FragmentSumAssuredCals cals) {
        return cals.requestValidation();
    }

    public static Button getCalculateButton(FragmentSumAssuredCals cals) {
        return cals.calculateButton;
    }

    public static ArrayList getPremiumResults(FragmentSumAssuredCals cals) {
        return cals.premiumResults;
    }

    public static Double[] getPremiumValues(FragmentSumAssuredCals cals) {
        return cals.premiumValues;
    }

    public static ArrayList getPlanItemsList(FragmentSumAssuredCals cals) {
        return cals.planItemsList;
    }

    public static PlanAdapter getCalcResult(FragmentSumAssuredCals cals) {
        return cals.calcResult;
    }

    public static void runPremiumCalculation(FragmentSumAssuredCals cals) {
        cals.calculatePremium();
    }

    public static JSONObject getValidationJson(FragmentSumAssuredCals cals) {
        return cals.validationJson;
    }

    public static JSONArray getLimitsRiderArray(FragmentSumAssuredCals cals) {
        return cals.limitsRiderArray;
    }

    public static JSONObject getPlanJson(FragmentSumAssuredCals cals) {
        return cals.planJson;
    }

    // The sum-assured reply (SumAssuredResponseReceiver): the whole reply, its SumAssuredInfo
    // array, that array's first object and the row being read.
    public JSONObject responseJson, sumAssuredObject, currentItem;
    public JSONArray sumAssuredInfo;

    public static JSONObject setResponseJson(FragmentSumAssuredCals cals, JSONObject object) {
        cals.responseJson = object;
        return object;
    }

    public static JSONObject getResponseJson(FragmentSumAssuredCals cals) {
        return cals.responseJson;
    }

    public static JSONArray setSumAssuredInfo(FragmentSumAssuredCals cals, JSONArray array) {
        cals.sumAssuredInfo = array;
        return array;
    }

    public static JSONArray getSumAssuredInfo(FragmentSumAssuredCals cals) {
        return cals.sumAssuredInfo;
    }

    public static JSONObject setSumAssuredObject(FragmentSumAssuredCals cals, JSONObject object) {
        cals.sumAssuredObject = object;
        return object;
    }

    public static JSONObject getSumAssuredObject(FragmentSumAssuredCals cals) {
        return cals.sumAssuredObject;
    }

    public static JSONObject setCurrentItem(FragmentSumAssuredCals cals, JSONObject object) {
        cals.currentItem = object;
        return object;
    }

    public static JSONObject getCurrentItem(FragmentSumAssuredCals cals) {
        return cals.currentItem;
    }

    public static JSONObject getPremiumJson(FragmentSumAssuredCals cals) {
        return cals.premiumJson;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_fragment_sum_assured_cals, container, false);
        // The GetPlans request goes out here, before onResume has registered onPlanReceiver for
        // plansAction.
        isInitialized = false;
        itemList = new ArrayList<>();
        fetchPlans();
        // premiumEntries belongs to this instance, but riderSelection and riderList are static, so
        // clearing them here drops anything left by an earlier instance.
        premiumEntries.clear();
        riderSelection.clear();
        riderList.clear();
        planTypeSpinner = (Spinner) rootView.findViewById(R.id.plantype);
        planNameSpinner = (Spinner) rootView.findViewById(R.id.planname);
        policyTermSpinner = (Spinner) rootView.findViewById(R.id.policyterm);
        partAmountSpinner = (Spinner) rootView.findViewById(R.id.partamntdep);
        premiumModeSpinner = (Spinner) rootView.findViewById(R.id.permode);
        sumAssuredField = (EditText) rootView.findViewById(R.id.sumpro);
        ageField = (EditText) rootView.findViewById(R.id.ageValidate11);
        premiumTermSpinner = (Spinner) rootView.findViewById(R.id.premiumValidate);
        // Seeds the premium-term spinner with a single "0" entry until a policy term is chosen;
        // this local adapter shadows the spinnerAdapter field.
        String[] strings = {"0"};
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, strings);
        premiumTermSpinner.setAdapter(spinnerAdapter);
        premiumValueView = (TextView) rootView.findViewById(R.id.premiumVal);
        calculateButton = (Button) rootView.findViewById(R.id.calculateButton);
        // Stays disabled until PlanListener handles a touched plan selection.
        calculateButton.setEnabled(false);
        generateButton = (Button) rootView.findViewById(R.id.btnGenerate);
        generateButton.setVisibility(View.GONE);
        summaryLayout = (LinearLayout) rootView.findViewById(R.id.sumOne);

        contentFrame = (FrameLayout) rootView.findViewById(R.id.content_frame);

        // One listener object serves as both touch and selection listener, because onTouch arms
        // the flag that onItemSelected checks.
        PolicyTermListener mySpinnerListeners = new PolicyTermListener();
        policyTermSpinner.setOnTouchListener(mySpinnerListeners);
        policyTermSpinner.setOnItemSelectedListener(mySpinnerListeners);

        // Gives the shared store a fresh rider list for this screen.
        planRiderStore.riders = new ArrayList<>();
        ridersLayout = ((LinearLayout) rootView.findViewById(R.id.LL_Riders));
        // ridersLayout and ridersContainer are looked up by the same id, so both name the same
        // LinearLayout.
        ridersContainer = (LinearLayout) rootView.findViewById(R.id.LL_Riders);
        lifeCoverLayout = (LinearLayout) rootView.findViewById(R.id.lifecoverLay);
        lifeCoverSpinner = (Spinner) rootView.findViewById(R.id.lifeCoversts);
        LifeCoverListener myLifeCoverListener = new LifeCoverListener();
        lifeCoverSpinner.setOnTouchListener(myLifeCoverListener);
        lifeCoverSpinner.setOnItemSelectedListener(myLifeCoverListener);

        premiumAmountField = (EditText) rootView.findViewById(R.id.periumamount);
        premiumAmountField.setVisibility(View.GONE);
        dobField = (EditText) rootView.findViewById(R.id.etdob);
        dateButton = (ImageButton) rootView.findViewById(R.id.dateCalender);
        minSumAssuredView = (TextView) rootView.findViewById(R.id.MinSAVal);
        minAgeView = (TextView) rootView.findViewById(R.id.tvMinAgeVal);
        maxAgeView = (TextView) rootView.findViewById(R.id.tvMaxAgeVal);
        ridersView = (TextView) rootView.findViewById(R.id.tvRiders);

        // Fills the plan-name spinner from a fixed resource array, not from the service reply.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.planname));
        planNameSpinner.setAdapter(adapter);


        PlanListener myPlanListeners = new PlanListener();
        planTypeSpinner.setOnTouchListener(myPlanListeners);
        planTypeSpinner.setOnItemSelectedListener(myPlanListeners);

        PremiumTotalListener myPremiumTotalListeners = new PremiumTotalListener();
        premiumModeSpinner.setOnTouchListener(myPremiumTotalListeners);
        premiumModeSpinner.setOnItemSelectedListener(myPremiumTotalListeners);

        // Built once here, with dialogTextView and dialogButton taken from it for later use.
        customDialog=new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_dialog);
        dialogTextView=(TextView)customDialog.findViewById(R.id.textView);
        dialogButton=(Button)customDialog.findViewById(R.id.button);

        // The date, calculate and premium-term handlers are separate classes that get this
        // fragment and use the static accessors.
        dateButton.setOnClickListener(new DateClickListener(this));
        calculateButton.setOnClickListener(new CalculateClickListener(this));
        premiumTermSpinner.setOnItemSelectedListener(new CalsSpinnerListener(this));

        return rootView;

    }


    /**
     * Despite its name, it is attached to planTypeSpinner and picks an entry of planItemsList.
     */
    public class PlanListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener
    {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
            planSelecting = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            if (planSelecting)
            {

                // Spinner position n maps to planItemsList entry n-1, so the first spinner row has
                // no list entry of its own.
                selectedPlanName = planItemsList.get(position -1).planName;
                System.out.println("selectedPlan==>" + selectedPlanName);
                planId = planItemsList.get(position -1).planId;
                irdaNumber = planItemsList.get(position -1).planIrdaNo;
                // Also copied into the shared GlobalClass so that other screens can read it.
                GlobalClass.irdaNumber = irdaNumber;
                lifeCoverFlag = planItemsList.get(position -1).lifeCoverStatus;

                sumAssuredField.setText("");
                premiumAmountField.setText("");
                minAgeView.setText("");
                maxAgeView.setText("");
                minSumAssuredView.setText("");

                System.out.println("planId==>" + planId);
                System.out.println("IRDAno==>" + irdaNumber);
                // The comparison is case-sensitive, so only exactly "Yes" shows the life-cover
                // row.
                if (lifeCoverFlag.equals("Yes"))
                {
                    Log.d("if-Str_LifeCover", lifeCoverFlag);
                    lifeCoverLayout.setVisibility(View.VISIBLE);
                } else
                {
                    lifeCoverLayout.setVisibility(View.GONE);
                    Log.d("else-Str_LifeCover", lifeCoverFlag);
                }
                ridersView.setVisibility(View.GONE);
                ridersContainer.setVisibility(View.GONE);

                // Clears every touch flag so that selections set off by the new plan's data do not
                // run their listeners. lifeCoverType and premiumTerm are not reset, so earlier
                // choices stay until they are picked again.
                lifeCoverSelecting = false;
                policyTermSelecting = false;
                premiumSelecting = false;
                planSelecting = false;

                // Back to the "0" sentinel, so validateInputs will demand a new policy term for
                // this plan.
                policyTerm = "0";
                spinnerValues.clear();
                premiumTermOptions.clear();
                lifeCoverItems.clear();

                // Calculate is enabled as soon as the limits request is sent, not when its reply
                // arrives.
                fetchPlanLimits();
                calculateButton.setEnabled(true);
                planSelecting = false;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public class PolicyTermListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            policyTermSelecting = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (policyTermSelecting) {
                // The policy-term spinner's adapter is expected to hold PlanItem objects; a null
                // term falls back to "0".
                PlanItem planItem = (PlanItem) parent.getItemAtPosition(position);
                policyTerm = (planItem.policyTerm != null ? planItem.policyTerm : "0");
                ArrayAdapter<String> spinnerAdapter;

                if (planType.equalsIgnoreCase("F")) {

                    // With no premium term required, the premium-term spinner is locked to one
                    // entry equal to the policy term, so the same value is sent for both.
                    if (premiumTermRequired.equals("No")) {
                        premiumTermSpinner.setEnabled(false);
                        String[] premiumTermDefaultArray = {policyTerm};
                        spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, premiumTermDefaultArray);

                        premiumTermSpinner.setAdapter(spinnerAdapter);
                    } else {
                        premiumTermSpinner.setEnabled(true);
                        // The spinner row is matched to premiumTermOptions one position lower, and
                        // the list is only used if its term equals the chosen policy term;
                        // otherwise the premium-term spinner keeps its old entries.
                        if (premiumTermOptions.get(position - 1).policyTerm.equals(policyTerm))
                        {
                            selectedRiderValues = premiumTermOptions.get(position - 1).premiumTerm;
                            // A value such as "5,10,15" becomes three premium-term choices; the
                            // loop leaves riderValue holding the last part, "15".
                            String parts[] = selectedRiderValues.split(",");
                            for (int i = 0; i < parts.length; i++) {
                                riderValue = parts[i];
                            }
                            spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, parts);

                            premiumTermSpinner.setAdapter(spinnerAdapter);
                        }

                    }

                } else if (planType.equalsIgnoreCase("R")) {


                    // For plan type R the premium-term spinner always gets the single policy-term
                    // entry; the two branches differ only in whether it can be changed. Other plan
                    // types leave it untouched.
                    if (premiumTermRequired.equals("No")) {
                        premiumTermSpinner.setEnabled(false);
                        String[] terms = {policyTerm};
                        spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, terms);

                    } else {
                        premiumTermSpinner.setEnabled(true);
                        String[] terms = {policyTerm};
                        spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, terms);
                    }
                    premiumTermSpinner.setAdapter(spinnerAdapter);

                }
                policyTermSelecting = false;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }


    }

    public class LifeCoverListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            lifeCoverSelecting = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (lifeCoverSelecting) {

                // The chosen entry's enableCode is sent as LifeCoverType to DoSACalc and as
                // LifeCover to DoPlanValidationsForSA.
                lifeCoverType = lifeCoverItems.get(position -1).enableCode;
                System.out.println("lifeCoverSts==>" + lifeCoverType);
                lifeCoverSelecting = false;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    public class PremiumTotalListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
        public String premiumText = "";

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            premiumSelecting = true;
            return false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (premiumSelecting) {
                // The visible text of the selected mode is matched against each entry's code.
                selectedPremiumMode = premiumModeSpinner.getSelectedItem().toString();
                // Only entries labelled "Std" count, and a later match overwrites an earlier one.
                // If nothing matches, premiumResults keeps its previous list.
                for (int i = 0; i < premiumEntries.size(); i++) {
                    if (premiumEntries.get(i).code.equals(selectedPremiumMode) && premiumEntries.get(i).label.equals("Std")) {
                        FormData2 currentData = premiumEntries.get(i);
                        premiumResults = currentData.items;
                    }
                }
                // Each amount goes into premiumValues, while premiumText ends as the last row's
                // amount. If premiumResults is empty, premiumText keeps the value from the
                // previous selection.
                premiumValues = new Double[premiumResults.size()];
                for (int j = 0; j < premiumResults.size(); j++) {
                    premiumValues[j] = premiumResults.get(j).amount;
                    premiumText = premiumResults.get(j).amount.toString();
                }
                // premiumAmountField starts hidden in onCreateView, so this text is not visible
                // unless other code shows the field.
                premiumAmountField.setText(premiumText);
                System.out.println("PremiumTotalAmt1==>" + premiumText);
                premiumSelecting = false;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    public void fetchPlans() {

        try {
            // plansAction ties this request to onPlanReceiver.
            HttpTask task = new HttpTask(getActivity(), plansAction);
            task.method = HttpTask.HttpMethod.GET;
            task.addHeader("Content-Type", "application/json");

            requestUrl = ServiceUrls.policyServiceUrl+"GetPlans";

            task.execute(requestUrl);
            // The progress dialog is shown after execute here, while fetchPlanLimits shows it
            // before.
            progressDialog = ProgressDialog.show(getActivity(), "Getting Details", "Please Wait...", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchPlanLimits() {
        try {
            // Riders of the previous plan are dropped, both as data and as views, before the new
            // plan's riders are requested.
            riderSelection.clear();
            riderList.clear();

            ridersLayout.removeAllViews();
            progressDialog = ProgressDialog.show(getActivity(), "Getting Details", "Please Wait...", true);
            HttpTask task = new HttpTask(getActivity(), limitsAction);
            task.method = HttpTask.HttpMethod.GET;
            task.addHeader("Content-Type", "application/json");

            // planId must already come from PlanListener, because it is the only query parameter.
            requestUrl = ServiceUrls.policyServiceUrl + "GetPlanLimitsAndRidersForSA?PlanNo=" + planId;
            task.execute(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects dob as dd/MM/yyyy; parseInt throws on any other shape, and nothing here catches it.
     */
    public void setAgeFromDob(String dob) {
        // Today's date is formatted in the same dd/MM/yyyy form so that both dates split the same
        // way.
        String Str_Date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Log.d("Str_Date", Str_Date);
        String[] strCurrentDate = Str_Date.split("/");
        String[] strDob = dob.split("/");
        int dobYear = Integer.parseInt(strDob[2]);
        int dobMonth = Integer.parseInt(strDob[1]);
        int dobDay = Integer.parseInt(strDob[0]);
        int currentMonth = Integer.parseInt(strCurrentDate[1]);
        int currentDay = Integer.parseInt(strCurrentDate[0]);
        int currentYear = Integer.parseInt(strCurrentDate[2]);
        // Each future-date case shows a toast and clears the DOB field, but the method goes on to
        // compute and possibly show an age.
        if (currentYear == dobYear) {
            if (currentMonth == dobMonth && currentDay < dobDay) {
                Toast.makeText(getActivity(), " Future date Is Not Allowed ", Toast.LENGTH_SHORT).show();
                dobField.setText("");
            }
        }
        if (currentYear == dobYear) {
            if (currentMonth < dobMonth) {
                Toast.makeText(getActivity(), " Future Month Is Not Allowed ", Toast.LENGTH_SHORT).show();
                dobField.setText("");
            }
        }
        // A later year is always a future date, whatever the month and day.
        if (currentYear < dobYear) {
            Toast.makeText(getActivity(), " Future Year Is Not Allowed ", Toast.LENGTH_SHORT).show();
            dobField.setText("");
        }
        // A month without its full day count, or a year without its full month count, is not counted
        int age = ((currentDay < dobDay ? currentMonth - 1 : currentMonth) < dobMonth ? currentYear - 1 : currentYear) - dobYear;
        // Example: born 15/08/1990 with today 10/03/2024 gives day 10<15 so month 2, then 2<8 so
        // year 2023, and age 33. Born 05/03/1990 on the same day gives 34.
        yearsDifference = Integer.toString(age);
        // An age of zero or less leaves ageField unchanged.
        if (age > 0) {
            ageField.setText(yearsDifference);
        } else if (age > currentDay) {
            Toast.makeText(getActivity(), " Future Date Is Not Allowed ", Toast.LENGTH_SHORT).show();
        }
    }
    public final void calculatePremium() {


        try {
            Log.i("Inside Cal Premium", "hi");
            // Parse failures, such as an empty age or sum-assured field, and an empty
            // premiumTermItems all land in the catch below, so no request is sent and no dialog
            // appears.
            int age = Integer.parseInt(ageField.getText().toString());
            int relrider = premiumTermSpinner.getSelectedItem().toString() != null ? Integer.parseInt(premiumTermSpinner.getSelectedItem().toString()) : 0;
            int term = Integer.parseInt(policyTerm);
            // The sum assured is sent as the Premium parameter. As a float, 100000 is written into
            // the URL as "100000.0".
            float premium = Float.parseFloat(sumAssuredField.getText().toString());
            int pterm = relrider;
            // When the first item's flag is "YES" in any letter case, the chosen premium term is
            // sent; otherwise the policy term is sent as PremiumTerm too.
            if (premiumTermItems.get(0).premiumTermFlag.toUpperCase().equals("YES")) {
                pterm = relrider;
            } else {
                pterm = term;
            }

            HttpTask task = new HttpTask(getActivity(), premiumAction);
            task.method = HttpTask.HttpMethod.GET;
            // DOB uses dobFormatted, which only requestValidation sets, so the validation request
            // must come first or the URL carries "null" or a stale date.
            requestUrl = ServiceUrls.policyServiceUrl+"DoSACalc?PlanNo=" + planId + "&Age=" + age + "&Premium=" + premium + "&PolicyTerm=" + term + "&PremiumTerm=" + pterm + "&DOB=" + dobFormatted + "&LifeCoverType=" + lifeCoverType;
            task.execute(requestUrl);
            progressDialog = ProgressDialog.show(getActivity(), "Calculating Premium", "Please Wait...", true);
            Log.d("task", task.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public final void showDatePicker()
    {
        Date now = new Date();
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();

        Bundle args = new Bundle();
        // The picker starts on today; Calendar.MONTH is zero-based, so March is passed as 2.
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(dateSetListener);
        date.show(getFragmentManager(), "Date Picker");

        // The long cast on the first factor keeps the product from overflowing int:
        // 24*120*60*60*1000 is 10,368,000,000 ms, that is 120 days. beforeDate is only printed.
        long beforeDateLong = now.getTime() - ((long) 24 * 120 * 60 * 60 * 1000);
        Date beforeDate = new Date(beforeDateLong);
        System.out.println("beforeDate---->" + beforeDate);
        // 24*60*60*60*1000 is 5,184,000,000 ms, above Integer.MAX_VALUE, so the long cast is
        // needed here too; it puts the max date 60 days after now.
        long afterDateLong = now.getTime() + ((long) 24 * 60 * 60 * 60 * 1000);
        Date afterDate = new Date(afterDateLong);
        System.out.println("afterDate---->" + afterDate);
        //restrict max date
        date.setMaxDate(afterDate.getTime());
    }


    public final String requestValidation() {


        HttpTask task = new HttpTask(getActivity(), validationAction);
        task.method = HttpTask.HttpMethod.GET;
        task.addHeader("Content-Type", "application/json");
        // premiumTermItems.get(0) runs outside any try, so an empty list throws from this method.
        Log.i("TAG", "pterm :" + premiumTermItems.get(0).premiumTermFlag);
        String date = dobField.getText().toString();
        Log.i("TAG", "date :" + date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // Converts dd/MM/yyyy to MM/dd/yyyy, so 25/12/1990 becomes 12/25/1990. If parsing
            // fails, dobFormatted keeps its previous value.
            Date dates = sdf.parse(date);
            String newDate = dt.format(dates);
            dobFormatted = newDate;
            Log.i("TAG", "newDate" + dobFormatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The same "YES" rule as in calculatePremium picks between the chosen premium term and the
        // policy term.
        if (premiumTermItems.get(0).premiumTermFlag.toUpperCase().equals("YES")) {
            requestUrl = ServiceUrls.policyServiceUrl+"DoPlanValidationsForSA?PlanNo=" + planId + "&Age=" + ageField.getText().toString() + "&PolicyTerm=" + policyTerm + "&Premium=" + sumAssuredField.getText().toString() + "&PremiumTerm=" + premiumTermSpinner.getSelectedItem().toString() + "&DOB=" + dobFormatted + "&LifeCover=" + lifeCoverType;
            Log.i("SEARCH_URI", requestUrl);
        } else {
            requestUrl = ServiceUrls.policyServiceUrl+"DoPlanValidationsForSA?PlanNo=" + planId + "&Age=" + ageField.getText().toString() + "&PolicyTerm=" + policyTerm + "&Premium=" + sumAssuredField.getText().toString() + "&PremiumTerm=" + policyTerm + "&DOB=" + dobFormatted + "&LifeCover=" + lifeCoverType;
        }
        task.execute(requestUrl);
        progressDialog = ProgressDialog.show(getActivity(), "Validating Premium", "Please Wait...", true);
        // Always returns an empty string; the validation result arrives later through
        // validationReceiver.
        return "";
    }
    public final String validateInputs() {


        // Returns the message for the first failed check, or an empty string when all pass.
        if ( ageField.getText().toString().length() == 0) {
            return "Age cannot be left blank. Please select DOB";
        } else if (policyTerm.equalsIgnoreCase("0")) {
            return "Please select Policy Term";
        } else if (sumAssuredField.getText().toString().length() == 0
                || sumAssuredField.getText().toString().equalsIgnoreCase("")) {
            return "Please enter Sum Assured";
        } else {
                // Besides checking, this sets whether the premium-term spinner is enabled. A value
                // other than "No" or "Yes" leaves it as it was and skips the premium-term check.
                if (premiumTermRequired.equals("No")) {
                    premiumTermSpinner.setEnabled(false);
                } else if (premiumTermRequired.equals("Yes")) {
                    premiumTermSpinner.setEnabled(true);
                    // Checks the static premiumTerm field, not the spinner's shown entry.
                    if (premiumTerm.equalsIgnoreCase("0")) {
                        return "PremiumTerm is Required. Please select PremiumTerm";
                    }
                }

            // Reached only when the age, policy term and sum assured are all present.
            return "";
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Mirrors onResume exactly; each of the five receivers must be registered once before this
        // call.
        getActivity().unregisterReceiver(validationReceiver);
        getActivity().unregisterReceiver(limitsReceiver);
        getActivity().unregisterReceiver(ageReceiver);
        getActivity().unregisterReceiver(onPlanReceiver);
        getActivity().unregisterReceiver(premiumReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered with HttpTask.BROADCAST_PERMISSION, so only senders holding that permission
        // can deliver to these receivers.
        getActivity().registerReceiver(premiumReceiver, new IntentFilter(premiumAction), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(validationReceiver, new IntentFilter(validationAction), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(limitsReceiver, new IntentFilter(limitsAction), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(ageReceiver, new IntentFilter("AGE"), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(onPlanReceiver, new IntentFilter(plansAction), HttpTask.BROADCAST_PERMISSION, null);
    }
}
