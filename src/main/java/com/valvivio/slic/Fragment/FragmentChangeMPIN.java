/*
 * Changes the user's MPIN. onCreateView binds three input fields and the back and submit
 * listeners. validateMpin checks the inputs and returns a message. sendMpinRequest posts the old,
 * new and confirmation values with the stored mobile number and customer id to the UpdateMPin
 * endpoint through HttpTask.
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
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import org.json.JSONObject;

import unnamed.BackClickListener4;
import unnamed.ChangeMpinClickListener;
import unnamed.HttpTask;
import unnamed.ServiceUrls;

public class FragmentChangeMPIN extends Fragment{

    public String updateUrl;

    /**
     * Static, so all instances share these fields, and the most recently created view owns them;
     * both validateMpin and sendMpinRequest read from them.
     */
    public static EditText oldMpinField, newMpinField, confirmMpinField;
    public FloatingActionButton backButton;
    public String confirmMpin, newMpin;

    public static void submitMpinChange(FragmentChangeMPIN fragment) {
        fragment.sendMpinRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragmentmpin_change, container, false);

        Button changeMpin = (Button) root.findViewById(R.id.btMPIN);
        oldMpinField = (EditText) root.findViewById(R.id.edtoldMpin);
        newMpinField = (EditText) root.findViewById(R.id.etNewPin);
        confirmMpinField = (EditText) root.findViewById(R.id.edtCustomerconfirmPin);

        backButton = (FloatingActionButton) root.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new BackClickListener4(this));
        changeMpin.setOnClickListener(new ChangeMpinClickListener(this));
        return root;
    }



    /**
     * Returns an empty string when every check passes; otherwise it returns the message of the
     * first check that fails. Values are trimmed and must be exactly four characters, so an old
     * MPIN of "12 " fails with old_mpin_validation. As a side effect, it stores newMpin and
     * confirmMpin.
     */
    public String validateMpin() {
        String validationErrorMessage = "";
        newMpin = newMpinField.getText().toString().trim();
        confirmMpin = confirmMpinField.getText().toString().trim();

        if (oldMpinField.getText().toString().trim().equals("")) {
            validationErrorMessage = getResources().getString(R.string.enter_old_mpin);
        } else if (oldMpinField.getText().toString().trim().length() != 4){
            validationErrorMessage = getResources().getString(R.string.old_mpin_validation);
        } else if (newMpinField.getText().toString().trim().equals("")) {
            validationErrorMessage = getResources().getString(R.string.enter_new_mpin);
        } else if (newMpinField.getText().toString().trim().length() != 4) {
            validationErrorMessage = getResources().getString(R.string.new_mpin_validation);
        } else if (confirmMpinField.getText().toString().trim().equals("")) {
            validationErrorMessage = getResources().getString(R.string.enter_confirm_mpin);
        } else if (confirmMpinField.getText().toString().trim().length() != 4) {
            validationErrorMessage = getResources().getString(R.string.confirm_mpin_validation);
        } else if (!newMpin.equals(confirmMpin)) {
            validationErrorMessage = getResources().getString(R.string.mpin_validation);
        }
        return validationErrorMessage;
    }


    public final void sendMpinRequest() {
        JSONObject mpData = null;

        try {

            mpData = new JSONObject();
            mpData.put("MobileNo", MyShriramActivity.mobileNumber);
            mpData.put("OldMPin", oldMpinField.getText().toString().trim());
            mpData.put("NewMPin", newMpinField.getText().toString().trim());
            mpData.put("ConfirmMPin", confirmMpinField.getText().toString().trim());
            mpData.put("CustomerId", MyShriramActivity.userId);

            // The fields are wrapped under an "mp" key, giving a body like
            // {"mp":{"MobileNo":...,"CustomerId":...}}.
            String con = "{\"mp\":"+mpData.toString()+"}";

            final HttpTask task = new HttpTask(this.getActivity(), "com.valvivio.myshriram.CHANGEMPIN", getResources().getString(R.string.changing_mpin),true);
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            task.setBody(con);
            updateUrl = ServiceUrls.serviceBaseUrl + "/UpdateMPin";
            task.execute(updateUrl);
            Log.i(NavigationActivity.TAG, updateUrl);
        } catch (Exception e) {
            // Any exception here, such as a JSONException, is only printed and no request is sent.
            e.printStackTrace();
        }
    }
}
