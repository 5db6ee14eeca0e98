/*
 * Collects a callback request from the user: name, mobile number, email, a typed-back verification
 * code and agreement to the terms. It checks the form and then either posts it to the HelpMe
 * service or saves it locally. onCreateView inflates the form, opens the offline store and gives
 * the submit button an InstantSubmitClickListener; onActivityCreated then shows a fresh
 * five-character code. validateInput returns an empty string when every check passes.
 * submitCallback posts the form, showSaveDialog routes OK to InstantCallbackDialogListener and
 * Cancel to DialogDismissListener, and saveOffline writes the form to the store and clears it.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.DialogDismissListener;
import unnamed.HttpTask;
import unnamed.InstantCallbackDialogListener;
import unnamed.InstantSubmitClickListener;
import unnamed.OfflineDataStore;
import unnamed.ServiceUrls;

public class Fragment_Instant_callback extends Fragment {

    public EditText nameInput;
    public EditText mobileInput;
    public EditText remarksInput;
    public EditText verificationInput;
    public static CheckBox termsCheckBox;
    public Button submitButton;
    public String url;
    public String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+";
    public TextView codeView;
    /**
     * Both are captured in onCreateView, before onActivityCreated writes the generated code, so
     * they hold the layout's initial text and not the code the user must enter.
     */
    public static String initialVerificationCode;
    public static String defaultCode;
    public static OfflineDataStore localStore;

    // Builds a random alphanumeric code the user has to type back
    public String generateCode(int length) {
        final String source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer buffer = new StringBuffer(length);
        for (int item = 0; item < length; item++) {
            // Math.random() lies in [0, 1), so the index runs from 0 to 35. For example, a draw of
            // 0.5 gives index 18, the letter I.
            buffer.append(source.charAt((int) (source.length() * Math.random())));
        }
        return buffer.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instant_callback, container,
                false);
        nameInput = (EditText) view.findViewById(R.id.txtCustomerName);
        mobileInput = (EditText) view
                .findViewById(R.id.txtCustomerPhoneNumber);
        remarksInput = (EditText) view.findViewById(R.id.txtCustomerRemarks);
        verificationInput = (EditText) view.findViewById(R.id.txtverificationcode);
        submitButton = (Button) view.findViewById(R.id.btFragmentApply);
        termsCheckBox = (CheckBox) view.findViewById(R.id.checkedTextView1);
        codeView = (TextView) view.findViewById(R.id.tv_default_code);

        initialVerificationCode = verificationInput.getText().toString();
        defaultCode = codeView.getText().toString();

        // The store is static and is reopened each time a view is created, which replaces the
        // reference held before.
        localStore = new OfflineDataStore(getActivity());
        localStore.open();

        submitButton.setOnClickListener(new InstantSubmitClickListener(this));

        return view;
    }

    public void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setMessage(getResources().getString(R.string.offline_save_alert));
        builder.setPositiveButton(getResources().getString(R.string.ok), new InstantCallbackDialogListener(this));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public String validateInput() {
        // A name must be 1 to 50 letters, dots or spaces after trimming. The blank check runs
        // first, so an empty name gets its own message.
        Pattern pattern = Pattern.compile("[a-zA-Z\\.\\ ]{1,50}");
        Matcher customerNameMatch = pattern.matcher(nameInput.getText()
                .toString().trim());
        if (nameInput.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_customer_name);
        } else if (!customerNameMatch.matches()) {
            return getResources().getString(R.string.name_validation_char);
        } else if (mobileInput.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_mobile_no);
        }
        // Character.getNumericValue gives -1 for a non-digit and 10 or more for a letter, so only
        // a first character of 7, 8 or 9 passes. The next check asks for at least 10 characters
        // and sets no upper limit.
        Integer firstDigit = Character.getNumericValue(mobileInput.getText().toString().trim().charAt(0));
        if(firstDigit < 7 || firstDigit > 9){
            return getResources().getString(R.string.mobile_number_first_letter);
        }else if(mobileInput.getText().toString().trim().length() < 10){
            return getResources().getString(R.string.mobile_no_total);
        }
        Pattern patterns = Pattern.compile(emailPattern);
        Matcher informationMatching = patterns.matcher(remarksInput.getText()
                .toString().trim());

        if (remarksInput.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_email_id);
        } else if (!informationMatching.matches()) {
            return getResources().getString(R.string.email_id_invalid);
        } else if(!codeView.getText().toString().equals(verificationInput.getText().toString())){
            return "Invalid Verification Code";
        }
        else if (termsCheckBox.isChecked()) {
            return "";
        }
        return getResources().getString(R.string.accpet_terms);
    }

    /**
     * Sends {"CS":{...}} with CustName and MobileNo as typed, EmailId trimmed, and CustomerId set
     * to the trimmed name. The form is not cleared here, and exceptions are only printed.
     */
    public void submitCallback() {
        JSONObject json = new JSONObject();
        try {
            json.put("CustName", nameInput.getText().toString());
            json.put("MobileNo", mobileInput.getText().toString());
            json.put("EmailId", remarksInput.getText().toString().trim());
            json.put("CustomerId", nameInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String content = "{\"CS\":" + json.toString() + "}";
        Log.i("JSON", "jsonString :" + content);

        try {
            HttpTask task;
            task = new HttpTask(getActivity(),
                    "com.valvivio.myshriram.saveInstant",getResources().getString(R.string.saving_details), true);
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            String myShriramUrl = ServiceUrls.myShriramServiceUrl;
            url = myShriramUrl + "/HelpMe";
            task.setBody(content);
            task.execute(url);
            Log.i("FragmentApplyNow", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the trimmed name, the mobile number and the remarks to insert, with the other four
     * arguments empty. It then clears those inputs and the terms box and leaves the verification
     * code as it is.
     */
    public void saveOffline() {
        localStore.insert(nameInput.getText().toString().trim(), mobileInput
                        .getText().toString(), "",
                "", remarksInput.getText().toString(), "", "");
        Toast.makeText(getActivity(), getResources().getString(R.string.saved_data_success), Toast.LENGTH_LONG).show();
        nameInput.setText("");
        mobileInput.setText("");
        remarksInput.setText("");
        termsCheckBox.setChecked(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so codeView already exists when the code is shown.
        String code = generateCode(5);
        codeView.setText(code);
    }

    @Override
    public void onResume() {
        // The host must be a NavigationActivity, or this cast throws.
        super.onResume();
        ((NavigationActivity) getActivity())
                .setActionBarTitle(" Instant Call Back");
    }

}
