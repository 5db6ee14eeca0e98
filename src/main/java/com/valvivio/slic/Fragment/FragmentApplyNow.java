/*
 * Collects a lead (customer name, mobile number, remarks and, for one apply type, a plan name),
 * checks it, and either posts it as JSON to the lead service or stores it in a local offline
 * store. The static fields set by newInstance configure the next view, and onCreateView reads them
 * to pick the host title, enable or prefill fields, and show the plan section. Creating the view
 * also starts a GET for the plan list. Its answer is broadcast under planNamesAction to a receiver
 * that is registered only between onResume and onPause. validateForm returns an empty string when
 * the input is acceptable and a message otherwise.
 */
package com.valvivio.slic.Fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.DropDownFocusListener;
import unnamed.ApplyNowClickListener;
import unnamed.ApplyNowClickListener2;
import unnamed.BackOnClickListener;
import unnamed.PlanListReceiver;
import unnamed.ApplyNowDialogListener;
import unnamed.ApplyNowDismissListener;
import unnamed.PolicySummary;
import unnamed.OfflineDataStore;
import unnamed.ServiceUrls;
import unnamed.HttpTask;

public class FragmentApplyNow extends Fragment {
    /**
     * These view references are static, so they point at the views of the most recently created
     * fragment and stay null until onCreateView has run.
     */
    public static EditText customerNameField, mobileNumberField, remarksField;
    public static AutoCompleteTextView planNameField;
    public TextView refNameView,titleView;
    public Button applyButton,exitButton;
    /**
     * Kept in static fields, not arguments, so each value lasts across instances until a
     * newInstance overload overwrites it.
     */
    public static String applyType = "";
    public static String source = "";
    public static String selectedPlanName;

    public static CheckBox termsCheckBox;
    public String postUrl;
    public static OfflineDataStore leadStore;
    public LinearLayout planDealsLayout;
    public ArrayAdapter<String> planAdapter;
    public ArrayList<PolicySummary> plans;
    public ArrayList<String> planNames = new ArrayList<>();
    /**
     * The plan-list HttpTask and the IntentFilter in onResume both use this action, so the two
     * must stay equal for the reply to reach the receiver.
     */
    public String planNamesAction = "com.valvivio.PlanNames";
    public BroadcastReceiver planNamesReceiver = new PlanListReceiver(this);

    /**
     * Sets only applyType, so source and selectedPlanName keep whatever an earlier overload left
     * in them.
     */
    public static FragmentApplyNow newInstance(String type) {
        applyType = type;
        return new FragmentApplyNow();
    }

    public static FragmentApplyNow newInstance(String type, String whichActivity) {
        applyType = type;
        source = whichActivity;
        return new FragmentApplyNow();
    }

    public static FragmentApplyNow newInstance(String type, String whichActivity, String planName) {
        applyType = type;
        source = whichActivity;
        selectedPlanName = planName;
        return new FragmentApplyNow();
    }

    public static String getSource(){
        return source;
    }

    /**
     * Works only after onCreateView has assigned the static views. It clears the plan field as
     * well as the lead fields.
     */
    public static void clearFields(){
        planNameField.setText("");
        customerNameField.setText("");
        mobileNumberField.setText("");
        remarksField.setText("");
        termsCheckBox.setChecked(false);
    }

    /**
     * Replaces the contents of planNames with the names of the given plans. The dropdown
     * opens after one typed character and is preset to selectedPlanName.
     */
    public void setPlanList(ArrayList<PolicySummary> plans) {
        this.plans = new ArrayList<>();
        this.plans = plans;
        // The list is cleared before it is refilled, so a repeated delivery replaces the names
        // instead of appending them, and their order follows the given plans.
        planNames.clear();
        for (int i = 0; i < this.plans.size(); i++) {
            planNames.add(this.plans.get(i).getPlanName());
        }
        planAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, planNames);
        planNameField.setAdapter(planAdapter);
        planNameField.setThreshold(1);
        // Presets the field to the plan passed to the three-argument newInstance.
        planNameField.setText(selectedPlanName);
    }

    /**
     * The OK and Cancel buttons each get a listener holding this fragment, and what they do lives
     * in those listeners.
     */
    public void showOfflineSaveAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setMessage(getResources().getString(R.string.offline_save_alert));
        builder.setPositiveButton(getResources().getString(R.string.ok), new ApplyNowDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new ApplyNowDismissListener(this));
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.applynowfragment, container, false);

        // The host is cast to MainActivity only when source is "PremiumActivity" and to
        // NavigationActivity otherwise, so any other host class throws a ClassCastException here.
        if (source.equals("PremiumActivity")) {
            ((MainActivity)getActivity()).setToolbarTitle("Apply Premium");
        } else {
            ((NavigationActivity)getActivity()).setActionBarTitle("Apply Now");
        }

        titleView = (TextView)fragment.findViewById(R.id.tvApplyNowName);
        planDealsLayout = (LinearLayout) fragment.findViewById(R.id.lytplandeals);
        customerNameField = (EditText) fragment.findViewById(R.id.txtCustomerName);
        mobileNumberField = (EditText) fragment.findViewById(R.id.txtCustomerPhoneNumber);
        remarksField = (EditText) fragment.findViewById(R.id.txtCustomerRemarks);
        applyButton = (Button) fragment.findViewById(R.id.btFragmentApply);
        exitButton = (Button)fragment.findViewById(R.id.btnFragmentExit);
        refNameView = (TextView)fragment.findViewById(R.id.tv_RefName);
        termsCheckBox = (CheckBox) fragment.findViewById(R.id.checkedTextView1);

        fetchPlanList();

        planNameField = (AutoCompleteTextView) fragment.findViewById(R.id.autoComplete);
        planNameField.setOnFocusChangeListener(new DropDownFocusListener(this));
        planNameField.setOnClickListener(new ApplyNowClickListener(this));

        remarksField.setVisibility(View.VISIBLE);
        refNameView.setVisibility(View.VISIBLE);

        // A new store is opened each time the view is created, and saveOffline writes through it.
        leadStore = new OfflineDataStore(getActivity());
        leadStore.open();

        // Only "Buy Life Insurance" shows the plan section, and it is the only type for which
        // validateForm also requires a matching plan.
        if (applyType.equals("Buy Life Insurance")) {
            planDealsLayout.setVisibility(View.VISIBLE);
        }

        // For a claim intimation the name and number can't be edited, so they hold only what the
        // login prefill below puts in.
        if(applyType.equals("Claim Intimation")){
            customerNameField.setEnabled(false);
            mobileNumberField.setEnabled(false);
        }

        // A logged-in user gets name and number filled in, and focus moves to remarks as the next
        // field to type.
        if (MyShriramActivity.loginStatus.equals("Y")){
            customerNameField.setText(MyShriramActivity.userName);
            mobileNumberField.setText(MyShriramActivity.mobileNumber);
            remarksField.requestFocus();
        }

        titleView.setText(applyType);

        applyButton.setOnClickListener(new ApplyNowClickListener2(this));

        exitButton.setOnClickListener(new BackOnClickListener(this));

        return fragment;
    }

    /**
     * Runs the checks in a fixed order and returns the first failing message, for example an empty
     * name reports before a bad mobile number. An empty result means every check passed.
     */
    public String validateForm() {
        boolean isPlanExist = false;

        // matches() needs the whole trimmed name to fit, so "A. Kumar" passes, while "Kumar2" or a
        // name of more than 50 characters fails.
        Pattern pattern = Pattern.compile("[a-zA-Z\\.\\ ]{1,50}");
        Matcher matcher = pattern.matcher(customerNameField.getText().toString().trim());

        if (customerNameField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_customer_name);
        } else if (!matcher.matches()) {
            return getResources().getString(R.string.name_validation_char);
        } else if (mobileNumberField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_mobile_no);
        } else {
            String checkFirstLetter = mobileNumberField.getText().toString().trim();
            // getNumericValue returns -1 for '+' and 10 or more for letters, so "+919876543210" or
            // "a98..." fails the 7 to 9 first-digit check.
            Integer firstLetter = Character.getNumericValue(checkFirstLetter.charAt(0));
            if (firstLetter < 7 || firstLetter > 9) {
                return getResources().getString(R.string.mobile_number_first_letter);
            } else {
                // Only a minimum of 10 characters is enforced: "98765" fails, while an
                // 11-character "98765432101" passes.
                if (mobileNumberField.getText().toString().trim().length() < 10) {
                    return getResources().getString(R.string.mobile_no_total);
                } else if (remarksField.getText().toString().trim().length() == 0) {
                    return getResources().getString(R.string.enter_remarks);
                } else if (!termsCheckBox.isChecked()) {
                    return getResources().getString(R.string.accpet_terms);
                }else {
                    // The typed plan must equal an adapter item exactly and with the same case, so
                    // "term plan" fails against "Term Plan". With no adapter set yet, the loop
                    // never runs and the check fails.
                    if (applyType.equals("Buy Life Insurance")) {
                        String planName = planNameField.getText().toString();
                        if(planName.length() == 0){
                            return getResources().getString(R.string.SelectPlan);
                        } else {
                            ListAdapter adapter = planNameField.getAdapter();
                            for(int i = 0; adapter != null && i < adapter.getCount(); i++){
                                if(planName.compareTo(adapter.getItem(i).toString()) == 0){
                                    isPlanExist = true;
                                    break;
                                }
                            }
                            if (!isPlanExist) {
                                return getResources().getString(R.string.SelectPlan);
                            } else {
                                return "";
                            }
                        }
                    } else {
                        return "";
                    }
                }
            }
        }
    }

    /**
     * Requests plans for the fixed Guest user with CalcType P. Exceptions are printed and
     * swallowed, so creating the view continues if the request can't be started.
     */
    public void fetchPlanList() {
        try {
            HttpTask task = new HttpTask(getActivity(), planNamesAction, "Getting Plan List", true);
            task.method = HttpTask.HttpMethod.GET;
            String url = ServiceUrls.planServiceUrl + "GetPlans?UserID=Guest&CalcType=P";
            task.execute(new String[]{url});
            Log.i(NavigationActivity.TAG, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the form as a JSON object wrapped under the key "P", with both reference fields always
     * empty and the user id taken from MyShriramActivity.
     */
    public void postLeadDetails() {
        String noAction = "";
        JSONObject object = new JSONObject();
        try {
            object.put("Name", customerNameField.getText().toString());
            object.put("MobileNo", mobileNumberField.getText().toString());
            object.put("IntProduct", planNameField.getText().toString());
            object.put("RefName", "");
            object.put("RefMobileNo", "");
            object.put("Remarks", remarksField.getText().toString().trim());
            object.put("UserId", MyShriramActivity.userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The wrapper is built by string concatenation around the object's JSON text, for example
        // {"P":{"Name":"A",...}}.
        String jsonString = "{\"P\":" + object.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);
        try {
            // The save action is attached only when an apply type is set. Otherwise the task gets
            // an empty action string.
            String action = !applyType.equals("") ? "com.valvivio.myshriram.SAVE_APPLIED_DATA" : noAction;
            HttpTask task = new HttpTask(getActivity(), action, getResources().getString(R.string.saving_details), true);
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            postUrl = ServiceUrls.leadServiceUrl + "/PostPortLeadDetJson";
            task.setBody(jsonString);
            task.execute(new String[]{postUrl});
            Log.i("FragmentApplyNow", postUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveOffline() {
        // Stores the trimmed name, the raw mobile and remarks, empty reference fields, the apply
        // type and "false". The plan name is not stored, and afterwards every field but the plan
        // field is cleared.
        leadStore.insert(customerNameField.getText().toString().trim(), mobileNumberField.getText().toString(), "", "", remarksField.getText().toString(), applyType, "false");
        Toast.makeText(getActivity(), getResources().getString(R.string.saved_data_success), Toast.LENGTH_LONG).show();
        customerNameField.setText("");
        mobileNumberField.setText("");
        remarksField.setText("");
        termsCheckBox.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered with HttpTask.BROADCAST_PERMISSION, so only senders holding that permission
        // can deliver the plan list to this receiver.
        getActivity().registerReceiver(planNamesReceiver, new IntentFilter(planNamesAction), HttpTask.BROADCAST_PERMISSION, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume. A plan list broadcast while the fragment is paused
        // is not received.
        getActivity().unregisterReceiver(planNamesReceiver);
    }


}
