/*
 * Collects a policy enrollment request, meaning a quote or policy number, the assured's date of
 * birth, a commencement date and the relation to the holder, and sends it as GET requests to the
 * alternate service URL. onCreateView binds the views and gives each external listener this
 * fragment, so the listeners can reach its public fields, the static accessors and the request
 * methods. Enrollment, OTP generation and OTP verification each build a URL, keep it in requestUrl
 * and pass it to an HttpTask. Replies are not handled in this class. The relation value is kept in
 * a static field that submitPolicyEnrollment reads when it builds its query.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import unnamed.EnrollmentDateClickListener;
import unnamed.EnrollmentDateListener;
import unnamed.EnrollmentDismissListener;
import unnamed.HttpTask;
import unnamed.OtpClickListener;
import unnamed.PolicyEnrollmentClickListener;
import unnamed.PolicyEnrollmentSpinnerListener;
import unnamed.PolicyEnrollmentSubmitListener;
import unnamed.ServiceUrls;

public class Fragment_Policy_Enrollment extends Fragment {


    // UI references.
    public EditText quoteIdInput;
    public EditText premiumInput;
    public EditText nameInput;
    public Button calculatePremiumButton;
    public EditText dobInput;
    public ImageButton issueDateButton;
    public EditText commencementDateInput;
    public ImageButton commentDateButton;
    public AppCompatSpinner relationSpinner;
    public Button confirmButton;
    public Button exitButton;
    public EditText otpInput;
    public TextView otpMessageView;
    /**
     * Static, so every instance shares one value and it outlives this fragment.
     * submitPolicyEnrollment puts it into the RelnHolder parameter as it stands, and sends an
     * empty string if nothing has set it.
     */
    public static String relationHolder = "";
    /**
     * Holds only the most recent URL, because each of the three request methods overwrites it.
     */
    public String requestUrl;
    public static String lastSearchTag;
    public String otpValue;

    public static String getOtpValue(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.otpValue;
    }

    /**
     * Returns its argument so the caller can store the value and use it in one expression.
     */
    public static String setOtpValue(Fragment_Policy_Enrollment fPolicyEnrollment, String otpValue) {
        fPolicyEnrollment.otpValue = otpValue;
        return otpValue;
    }

    public static EditText getNameInput(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.nameInput;
    }


    /**
     * Static bridge so outside listener classes can start verification through this instance.
     */
    public static void verifyEnrollOtpFrom(Fragment_Policy_Enrollment fPolicyEnrollment, String otpValue) {
        fPolicyEnrollment.verifyEnrollOtp(otpValue);
    }

    public static EditText getQuoteIdInput(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.quoteIdInput;
    }

    public static EditText getDobInput(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.dobInput;
    }

    public static EditText getCommencementDateInput(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.commencementDateInput;
    }

    public static EditText getOtpInput(Fragment_Policy_Enrollment fPolicyEnrollment) {
        return fPolicyEnrollment.otpInput;
    }

    public Fragment_Policy_Enrollment() {
        // Required empty public constructor
    }


    /**
     * The OTP views and buttons are not bound here; they stay null until showOtpDialog runs.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_policy_enrollment, container, false);

        quoteIdInput = (EditText) view.findViewById(R.id.edt_quote_id);
        premiumInput = (EditText) view.findViewById(R.id.edt_premium);
        nameInput = (EditText) view.findViewById(R.id.edt_name);
        calculatePremiumButton = (Button) view.findViewById(R.id.btn_cal_premium);
        dobInput = (EditText) view.findViewById(R.id.etSearchdob);
        issueDateButton = (ImageButton) view.findViewById(R.id.btnIssueDate);
        commentDateButton = (ImageButton) view.findViewById(R.id.btnCommentDate);
        relationSpinner= (AppCompatSpinner) view.findViewById(R.id.relateSpinner);
        commencementDateInput = (EditText) view.findViewById(R.id.etSearchCommentDt);

        // Spinner entries come from the policyrelate string array resource, in resource order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.policyrelate));
        relationSpinner.setAdapter(dataAdapter);
        relationSpinner.setOnItemSelectedListener(new PolicyEnrollmentSpinnerListener(this));
        issueDateButton.setOnClickListener(new EnrollmentDateClickListener(this));
        commentDateButton.setOnClickListener(new PolicyEnrollmentClickListener(this));
        calculatePremiumButton.setOnClickListener(new PolicyEnrollmentSubmitListener(this));

        return view;
    }

    @Override
    public void onResume(){

        super.onResume();
        ((NavigationActivity) getActivity()).setActionBarTitle("Policy Enrollment");

    }
    /**
     * The quote id (URI-encoded) and the OTP are appended as path segments, e.g. quote "Q12" with
     * OTP "4567" ends in "/VerifyEnrollOTP/Q12/4567".
     */
    public final void verifyEnrollOtp(String otpValue) {
        try {

            // Each request type in this class passes its own distinct string as the second
            // HttpTask argument.
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.OTP_VERFIFY_ENROLL", getResources().getString(R.string.signup), true);
            httpTask.method = HttpTask.HttpMethod.GET;
            // Only the quote id goes through Uri.encode; otpValue is appended as given.
            requestUrl = ServiceUrls.myShriramServiceAltUrl + "/VerifyEnrollOTP" + "/" + Uri.encode(quoteIdInput.getText().toString()) + "/" + otpValue;
            Log.i(NavigationActivity.TAG, requestUrl);
            httpTask.execute(requestUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mobile number is appended to the GenerateEnrollOTP path as given, without encoding.
     */
    public void generateEnrollOtp(String mobileNumber) {
        try {

            HttpTask http_task = new HttpTask(getActivity(), "com.valvivio.myshriram.VERFIFY_MOBILENO_ENROLL", getResources().getString(R.string.signup), true);
            http_task.method = HttpTask.HttpMethod.GET;
            requestUrl = ServiceUrls.myShriramServiceAltUrl + "/GenerateEnrollOTP" + "/" + mobileNumber;
            Log.i(NavigationActivity.TAG, requestUrl);
            http_task.execute(requestUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts both dates from dd/MM/yyyy to MM/dd/yyyy before building the query, so "25/12/1980"
     * is sent as "12/25/1980". An empty field is sent as an empty parameter, and a date that fails
     * to parse returns before any request is made. SimpleDateFormat is lenient by default, so
     * "31/02/1980" is accepted and rolls over to 2 March, which is sent as "03/02/1980".
     */
    public void submitPolicyEnrollment() {

        String intDate = "";

        if (!dobInput.getText().toString().equalsIgnoreCase("")) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date dob = null;
            try {
                dob = inputFormat.parse(dobInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
            intDate = outputFormat.format(dob);
            System.out.println("finalDate==>" + intDate);
        } else {
            System.out.println("finalDate==>" + intDate);
        }

        String commentDate = "";

        if (!commencementDateInput.getText().toString().equalsIgnoreCase("")) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date commencementDate = null;
            try {
                commencementDate = inputFormat.parse(commencementDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy");
            commentDate = outputFormat.format(commencementDate);
            System.out.println("finalDate==>" + commentDate);
        } else {
            System.out.println("finalDate==>" + commentDate);
        }


        try {

            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.PolicyEnrolment",
                    getResources().getString(R.string.saving_details), true);
            httpTask.method = HttpTask.HttpMethod.GET;
            // This header is set even though the request is a GET with no body.
            httpTask.addHeader("Content-Type", "application/json");

            // The policy number is upper-cased and then URI-encoded, so "ab12" becomes "AB12".
            // UserId comes from the static MyShriramActivity.userId.
            requestUrl = ServiceUrls.myShriramServiceAltUrl +
                    "/Policy_Entrollment" + "?PolicyNo=" + Uri.encode(quoteIdInput.getText().toString().toUpperCase()) + "&UserId=" + MyShriramActivity.userId +
                    "&dob=" + intDate + "&RelnHolder=" + relationHolder + "&CommenceDte=" + commentDate;

            httpTask.execute(requestUrl);
            Log.i("FragmentApplyNow", requestUrl);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


    /**
     * Returns an empty string when the input passes and the localized prompt otherwise. The only
     * check that decides the result is whether the trimmed quote id is empty.
     */
    public String validatePolicyNo() {
        String message = "";
        Pattern.compile("[a-zA-Z\\.\\ ]{1,50}").matcher(this.nameInput.getText().toString().trim());
        if (this.quoteIdInput.getText().toString().trim().length() == 0) {
            message = this.getResources().getString(R.string.enter_policy_no);
        }

        return message;
    }
    /**
     * Binds otpInput, otpMessageView and both buttons to views inside the dialog, replacing any
     * earlier references. Because the dialog is not cancelable, back and outside taps do not close
     * it, so closing is left to the two button listeners, which receive the dialog.
     */
    public void showOtpDialog() {

        final Dialog dialog = new Dialog(this.getActivity());
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_screen);
        this.otpInput = (EditText) dialog.findViewById(R.id.edt_otp);
        this.otpMessageView = (TextView) dialog.findViewById(R.id.txtview_otp);
        this.confirmButton = (Button) dialog.findViewById(R.id.btConfirm);
        this.exitButton = (Button) dialog.findViewById(R.id.btexit);
        dialog.setCancelable(false);
        this.confirmButton.setOnClickListener(new OtpClickListener(this, dialog));
        this.exitButton.setOnClickListener(new EnrollmentDismissListener(this, dialog));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width dialog that is only as
        // tall as its content. The attributes are applied after show().
        params.width = -1;
        params.height = -2;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
    /**
     * Both date pickers report to this one listener instance. It is created during construction,
     * with this fragment passed in.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new EnrollmentDateListener(this);


    public void showCommencementDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so the picker
        // opens on today's date.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        DatePickerDialog pickerDialog = new DatePickerDialog(this.getActivity(), R.style.MyShriramTheme, this.dateSetListener, year, month, day);
        // The latest selectable date is now, so future dates cannot be picked for the commencement
        // date either.
        pickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        pickerDialog.setCancelable(true);
        pickerDialog.setTitle("Select Commencement Date");
        pickerDialog.show();
    }

    public void showBirthDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), R.style.MyShriramTheme, this.dateSetListener, year, month, day);
        // Same setup as the commencement picker: it opens on today, allows no later date and uses
        // the shared dateSetListener.
        pickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        pickerDialog.setCancelable(true);
        pickerDialog.setTitle("Select Assured Date of Birth");
        pickerDialog.show();
    }
}
