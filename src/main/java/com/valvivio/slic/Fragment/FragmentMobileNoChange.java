/*
 * Lets the user change the mobile number on record. onCreateView pre-fills the name and old number
 * from MyShriramActivity, locks the old number, and gives the button to a listener that holds this
 * fragment. validateNewMobile returns an error text, empty when the new number passes, and
 * submitMobileChange posts the new number as JSON through HttpTask. The old and new number fields
 * and the request URL are static, so they refer to the most recently created view and request.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MobileNoChangeClickListener;
import unnamed.HttpTask;
import unnamed.ServiceUrls;

public class FragmentMobileNoChange extends Fragment {
    public EditText nameField;
    public static EditText oldMobileField;
    public static EditText newMobileField;
    public Button changeButton;
    public static String requestUrl;

    /**
     * Builds {"P":[{...}]}, a one-element array wrapped under an outer key, with keys sent exactly
     * as written, including the trailing space in the relationship key. Errors while building the
     * JSON or starting the task are printed and swallowed.
     */
    public void submitMobileChange() {

        JSONArray jArray = new JSONArray();
        JSONObject jOb = new JSONObject();
        try {

            jOb.put("RequestId", "");
            jOb.put("CustCode", MyShriramActivity.userId);
            jOb.put("OldCustomerMobile", oldMobileField.getText().toString());
            jOb.put("NatureofNumber", "primary no");
            jOb.put("NewCustomerMobile", newMobileField.getText().toString());
            jOb.put("Relationship ", "SELF");
            jArray.put(jOb);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonString = "{\"P\":" + jArray.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonString);

        try {

            HttpTask mobilenochangeTask = new HttpTask(getActivity(), "com.valvivio.myshriram.ChangeMobile",
                    getResources().getString(R.string.saving_details), true);
            mobilenochangeTask.method = HttpTask.HttpMethod.POST;
            mobilenochangeTask.addHeader("Content-Type", "application/json");
            mobilenochangeTask.addHeader("UserName", MyShriramActivity.userId);
            // The SessionID header is the literal "N"; the user id travels in the UserName header.
            mobilenochangeTask.addHeader("SessionID", "N");
            mobilenochangeTask.setBody(jsonString);
            requestUrl = ServiceUrls.myShriramServiceUrl + "/MobileNoChange";
            mobilenochangeTask.execute(requestUrl);
            Log.i("FragmentApplyNow", requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure wins: empty, fewer than 10 characters after
     * trimming, first digit outside 7 to 9, then equal to the old number. Only the length's lower
     * bound and the first character are checked. Example: "6123456789" fails the first-digit
     * check, while "9876543210" passes if it differs from the old number.
     */
    public String validateNewMobile() {
        String errorMessage = "";

        if (newMobileField.getText().toString().trim().length() == 0) {
            errorMessage = getResources().getString(R.string.enter_mobile_no);
        } else if (newMobileField.getText().toString().trim().length() < 10) {
            errorMessage = getResources().getString(R.string.mobile_no_total);
        } else {
            // getNumericValue gives -1 for characters with no numeric value and 10 or more for
            // letters, so either fails the 7 to 9 test.
            Integer number = Character.getNumericValue(newMobileField.getText().toString().trim().charAt(0));
            if (!(number >= 7 && number <= 9)) {
                errorMessage = getResources().getString(R.string.mobile_number_first_letter);
            } else if (newMobileField.getText().toString().trim().equals(oldMobileField.getText().toString().trim())){
                errorMessage = "New and Old Mobile numbers can't be same";
            }
        }
        return errorMessage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.senmobilechange, container, false);
        changeButton = (Button) rootView.findViewById(R.id.changemobile);
        nameField = (EditText) rootView.findViewById(R.id.et_name_mobile);
        oldMobileField = (EditText) rootView.findViewById(R.id.et_mobile);
        newMobileField = (EditText) rootView.findViewById(R.id.edtNewMobileNo);
        nameField.setText(MyShriramActivity.userName);
        oldMobileField.setText(MyShriramActivity.mobileNumber);
        // Disabled so the user cannot edit the old number that the request sends.
        oldMobileField.setEnabled(false);
        newMobileField.requestFocus();
        changeButton.setOnClickListener(new MobileNoChangeClickListener(this));


        return rootView;
    }



}
