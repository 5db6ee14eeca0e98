/*
 * Collects a referral lead: the referrer's name and mobile, plus the referred person's name,
 * mobile and remarks. It then either posts the lead as JSON to the lead service or stores it in
 * OfflineDataStore. onCreateView binds the five EditTexts to static fields, opens the store and
 * wires the save button. validateInput, postLead, saveLocally and clearFields all read or write
 * those static fields, so they work only while a view from this class exists. showSaveDialog hands
 * this fragment to the two dialog listeners, and onDestroyView nulls the statics only when they
 * still belong to the view being destroyed.
 */
package com.valvivio.slic.Fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.HttpTask;
import unnamed.OfflineDataStore;
import unnamed.ReferFriendClick;
import unnamed.ReferFriendClickListener;
import unnamed.ReferFriendDialogListener;
import unnamed.ServiceUrls;

@SuppressWarnings("deprecation")
public class FragmentReferFriend extends Fragment {

    /**
     * Static, so every instance shares one set and the most recently created view's fields win;
     * static callers such as clearFields reach them without a fragment reference.
     */
    public static EditText nameField;
    public static EditText mobileField;
    public static EditText refNameField;
    public static EditText refMobileField;
    public static EditText remarksField;
    public Button saveButton;

    /**
     * Assigned and opened in onCreateView; saveLocally calls insert on it, so calling that before
     * onCreateView throws NullPointerException.
     */
    public OfflineDataStore offlineStore;

    /**
     * Set by postLead just before the task is executed; null until the first post.
     */
    public String postUrl;

    /**
     * Static wrappers that take the fragment explicitly and forward to postLead or saveLocally on
     * it.
     */
    public static void callPostLead(FragmentReferFriend f) {
        f.postLead();
    }

    public static void callSaveLocal(FragmentReferFriend f) {
        f.saveLocally();
    }

    /**
     * Needs a view from onCreateView that is not yet destroyed. Before that, or after
     * onDestroyView, the static fields are null and this throws NullPointerException.
     */
    public static void clearFields() {
        nameField.setText("");
        mobileField.setText("");
        refNameField.setText("");
        refMobileField.setText("");
        remarksField.setText("");
    }

    /**
     * Cancelable dialog with all text taken from string resources; each button listener is
     * constructed with this fragment.
     */
    public void showSaveDialog() {
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
        alertDialogBuilderUserInput.setCancelable(true);
        alertDialogBuilderUserInput.setTitle(getResources().getString(R.string.saving_alert));
        alertDialogBuilderUserInput.setMessage(getResources().getString(R.string.offline_save_alert));
        alertDialogBuilderUserInput.setPositiveButton(getResources().getString(R.string.ok), new ReferFriendDialogListener(this));
        alertDialogBuilderUserInput.setNegativeButton(getResources().getString(R.string.cancel), new ReferFriendClickListener(this));
        alertDialogBuilderUserInput.show();
    }

    /**
     * Returns the message for the first rule that fails, or an empty string when every check
     * passes. The checks run in this order: own name, own mobile, reference name, reference
     * mobile, remarks, then that the two mobiles differ. Names must be 1 to 50 letters, dots or
     * spaces after trimming, so "Ab. Cd" passes and "Abcd1" fails the pattern check.
     */
    public String validateInput() {
        // The matcher is built before the emptiness test, but emptiness is tested first, so an
        // empty name gets the enter-name message rather than the pattern message.
        Matcher matcher_name = Pattern.compile("[a-zA-Z\\.\\ ]{1,50}").matcher(nameField.getText().toString().trim());
        if (nameField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_customer_name);
        } else if (!(matcher_name.matches())) {
            return getResources().getString(R.string.name_validation_char);
        } else if (mobileField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_mobile_no);
        }
        // Reached only with a non-empty mobile, so charAt(0) always has a character. The
        // first digit must be 7 to 9 and the trimmed length at least 10. For example, "9876543210"
        // passes and "6876543210" gets the first-digit message.
        Integer mobileNumber = Character.getNumericValue(mobileField.getText().toString().trim().charAt(0));
        // getNumericValue gives letters values of 10 and up and most symbols -1, so anything but a
        // leading 7, 8 or 9 takes the else branch.
        if (mobileNumber >= 7 && mobileNumber <= 9) {
            // Only a lower bound: a trimmed length of 10 or more passes this test.
            if (mobileField.getText().toString().trim().length() < 10) {
                return getResources().getString(R.string.mobile_no_total);
            }
        } else {
            return getResources().getString(R.string.mobile_number_first_letter);
        }
        matcher_name = Pattern.compile("[a-zA-Z\\.\\ ]{1,50}").matcher(refNameField.getText().toString().trim());
        if (refNameField.getText().toString().trim().equals("")) {
            return getResources().getString(R.string.enter_rf_name);
        } else if (!(matcher_name.matches())) {
            // Reuses the name-pattern message with "Reference" prepended to it.
            return ("Reference" + getResources().getString(R.string.name_validation_char));
        } else if (refMobileField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_rf_mobile_no);
        }
        mobileNumber = Character.getNumericValue(refMobileField.getText().toString().trim().charAt(0));
        if (mobileNumber >= 7 && mobileNumber <= 9) {
            if (refMobileField.getText().toString().trim().length() < 10) {
                return getResources().getString(R.string.mobile_no_total);
            } else if (remarksField.getText().toString().trim().equals("")) {
                return getResources().getString(R.string.enter_remarks);
            } else if (refMobileField.getText().toString().trim().equals(mobileField.getText().toString().trim())) {
                return getResources().getString(R.string.rf_mobile_no_rfr_mobile_no_validation);
            }
        } else {
            return getResources().getString(R.string.mobile_number_first_letter);
        }

        return "";
    }

    /**
     * Sends the raw field text, not the trimmed text validateInput checked, with an empty
     * IntProduct and MyShriramActivity.userId as UserId.
     */
    public final void postLead() {
        JSONObject json = new JSONObject();
        try {
            json.put("Name", nameField.getText().toString());
            json.put("MobileNo", mobileField.getText().toString());
            json.put("IntProduct", "");
            json.put("RefName", refNameField.getText().toString());
            json.put("RefMobileNo", refMobileField.getText().toString());
            json.put("Remarks", remarksField.getText().toString());
            json.put("UserId", MyShriramActivity.userId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wraps the object under a single key P, giving a body shaped like
        // {"P":{"Name":...,"UserId":...}}.
        String jsonString = "{\"P\":" + json.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);
        try {
            // Any exception while setting up or starting the task is printed and swallowed, so the
            // lead is simply not sent and no message reaches the user.
            HttpTask hTask = new HttpTask(getActivity(), "com.valvivio.myshriram.SAVE_APPLIED_DATA", getResources().getString(R.string.saving_details), true);
            hTask.method = HttpTask.HttpMethod.POST;
            hTask.addHeader("Content-Type", "application/json");
            postUrl = ServiceUrls.altServiceUrl + "/PostPortLeadDetJson";
            hTask.setBody(jsonString);
            hTask.execute(postUrl);
            Log.i(NavigationActivity.TAG, postUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the untrimmed fields plus an empty string and "false" as the last two values. It then
     * shows a success toast and empties the five inputs, as clearFields does.
     */
    public final void saveLocally() {
        offlineStore.insert(nameField.getText().toString(), mobileField.getText().toString(), refNameField.getText().toString(), refMobileField.getText().toString(),
                remarksField.getText().toString(), "", "false");

        Toast.makeText(getActivity(), getResources().getString(R.string.saved_data_success), Toast.LENGTH_LONG).show();

        nameField.setText("");
        mobileField.setText("");
        refNameField.setText("");
        refMobileField.setText("");
        remarksField.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigning the static fields here replaces whatever another instance set earlier.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_refer_friend, container, false);
        nameField = (EditText) rootView
                .findViewById(R.id.et_myName);
        mobileField = (EditText) rootView
                .findViewById(R.id.et_myMobileNo);
        refNameField = (EditText) rootView
                .findViewById(R.id.et_refName);
        refMobileField = (EditText) rootView
                .findViewById(R.id.et_refMobileNo);
        remarksField = (EditText) rootView
                .findViewById(R.id.et_remarks);
        saveButton = (Button) rootView.findViewById(R.id.btn_Save);

        offlineStore = new OfflineDataStore(getActivity());
        offlineStore.open();
        saveButton.setOnClickListener(new ReferFriendClick(this));

        // When loginStatus is "Y", the referrer name and mobile are prefilled and focus moves to
        // the reference name field; otherwise all fields start empty.
        if (MyShriramActivity.loginStatus.equals("Y")) {
            nameField.setText(MyShriramActivity.userName);
            mobileField.setText(MyShriramActivity.mobileNumber);
            refNameField.requestFocus();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Compares the destroyed view's name field with the static one by identity, so destroying
        // an older instance's view does not null fields a newer instance has set. It runs before
        // super.onDestroyView, while getView still returns the view.
        if (getView() != null && getView().findViewById(R.id.et_myName) == nameField) {
            nameField = null;
            mobileField = null;
            refNameField = null;
            refMobileField = null;
            remarksField = null;
        }
        super.onDestroyView();
    }
}
