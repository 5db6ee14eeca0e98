/*
 * Runs a multi-step sign-up. A SignupClickListener on the proceed button receives this fragment;
 * validateSignUpInput checks the form, and initiateSignUp sends the mobile number and customer ID
 * as a GET to ServiceUrls.b2cServiceUrl. Next, showOtpDialog collects the OTP and completeSignUp
 * posts it with the name and IDs. Then showPasswordDialog collects the new MPIN and updateMpin
 * posts it. Each dialog's views are stored in fields when it opens, so completeSignUp needs
 * showOtpDialog to have run first, and updateMpin needs showPasswordDialog and setMobileNo first.
 * Static get/set helpers take the fragment explicitly.
 */
package com.valvivio.slic.Fragment;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

import java.net.URLEncoder;

import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.DialogDismissClickListener;
import unnamed.SignupAnimationListener;
import unnamed.SignupBackClickListener;
import unnamed.SignupClickListener;
import unnamed.SignupClickListener2;
import unnamed.SignupDialogDismissListener;
import unnamed.SignupOtpClickListener;

public class FragmentSignup extends Fragment {

    /**
     * updateMpin reads mobileNo; mobileNumber is only stored and returned by its helpers. Both are
     * set only through the static setters here.
     */
    public String requestUrl,userName,mobileNo,mobileNumber;
    public CardView cardView;
    public FloatingActionButton fab;
    public Button proceedButton, confirmOtpButton,signUpButton,exitPasswordButton,exitOtpButton;
    public EditText mobileEdit,confirmPasswordEdit,otpEdit,passwordEdit,nameEdit,customerIdEdit;
    public TextView otpText;

    /**
     * Static forwarding helpers that take the fragment explicitly; each setter stores its value
     * and returns it.
     */
    public static EditText getOtpEdit(FragmentSignup fragment) {
        return fragment.otpEdit;
    }

    public static void callCompleteSignUp(FragmentSignup fragment, String userStatus) {
        fragment.completeSignUp(userStatus);
    }

    public static String getUserName(FragmentSignup fragment) {
        return fragment.userName;
    }

    public static String setUserName(FragmentSignup fragment, String userName) {
        fragment.userName = userName;
        return userName;
    }

    public static EditText getPasswordEdit(FragmentSignup fragment) {
        return fragment.passwordEdit;
    }

    public static String setMobileNumber(FragmentSignup fragment, String mobileNumber) {
        fragment.mobileNumber = mobileNumber;
        return mobileNumber;
    }

    public static String getMobileNumber(FragmentSignup fragment) {
        return fragment.mobileNumber;
    }

    public static String setMobileNo(FragmentSignup fragment, String mobileNo) {
        fragment.mobileNo = mobileNo;
        return mobileNo;
    }

    public static EditText getConfirmPasswordEdit(FragmentSignup fragment) {
        return fragment.confirmPasswordEdit;
    }

    public static EditText getCustomerIdEdit(FragmentSignup fragment) {
        return fragment.customerIdEdit;
    }

    public static EditText getMobileEdit(FragmentSignup fragment) {
        return fragment.mobileEdit;
    }

    public static void callUpdateMpin(FragmentSignup fragment) {
        fragment.updateMpin();
    }

    /**
     * Binds only the form fields and two buttons; the OTP and password views come later from the
     * dialogs. The cast requires the host to be a NavigationActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);

        mobileEdit = (EditText) rootView.findViewById(R.id.edtCustomerPhoneNumber);
        nameEdit = (EditText) rootView.findViewById(R.id.edtCustomerName);
        customerIdEdit = (EditText) rootView.findViewById(R.id.edtCustomerID);
        proceedButton = (Button) rootView.findViewById(R.id.btFragmentProceed);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        cardView = (CardView) rootView.findViewById(R.id.cv_add);
        ((NavigationActivity) getActivity()).setActionBarTitle(" Sign Up");

        fab.setOnClickListener(new SignupBackClickListener(this));
        proceedButton.setOnClickListener(new SignupClickListener(this));

        return rootView;

    }

    /**
     * Both fields are sent exactly as typed, untrimmed and URL-encoded as UTF-8; e.g. customer ID
     * "AB 12" becomes CustomerId=AB+12. Exceptions are printed and swallowed, so the caller gets
     * no error.
     */
    public void initiateSignUp(){
        try {
            HttpTask signUpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.VERFIFY_MOBILENO",
                    getResources().getString(R.string.signup), true);
            signUpTask.method = HttpTask.HttpMethod.GET;
            // This request and the later sign-up requests use b2cServiceUrl, not the
            // mainServiceUrl used by sign-in.
            requestUrl = ServiceUrls.b2cServiceUrl + "/InitiateSignUp?mobile=" + URLEncoder.encode(mobileEdit.getText().toString(), "UTF-8")
                    + "&CustomerId=" + URLEncoder.encode(customerIdEdit.getText().toString(), "UTF-8");
            Log.i(NavigationActivity.TAG, requestUrl);
            signUpTask.execute(requestUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebinds otpEdit, otpText and both buttons to a new dialog on each call; the label shows
     * mobileEdit's text.
     */
    public void showOtpDialog(String mobileNumber){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_screen);
        otpEdit = (EditText) dialog.findViewById(R.id.edt_otp);
        otpText = (TextView) dialog.findViewById(R.id.txtview_otp);
        otpText.setText(mobileEdit.getText().toString());
        confirmOtpButton = (Button) dialog.findViewById(R.id.btConfirm);
        exitOtpButton = (Button) dialog.findViewById(R.id.btexit);
        // Not cancelable, so neither the back key nor an outside tap closes it; only the button
        // listeners, which receive the dialog, can.
        dialog.setCancelable(false);

        confirmOtpButton.setOnClickListener(new SignupOtpClickListener(this, dialog));
        exitOtpButton.setOnClickListener(new SignupDialogDismissListener(this,dialog));

        // Full width and wrapped height, applied to the window after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns "" on success; otherwise it returns the first failing message, checked in this
     * order: name, customer ID, empty mobile, first digit, length.
     */
    public String validateSignUpInput() {
        String message = "";
        if(nameEdit.getText().toString().trim().equals("")){
            message = "Enter User Name";
        }else if(customerIdEdit.getText().toString().trim().equals("")){
            message = "Enter Customer Id";
        }else if(mobileEdit.getText().toString().trim().length() == 0) {
            message = getResources().getString(R.string.enter_mobile_no);
        }else if (Character.getNumericValue(mobileEdit.getText().toString().trim().charAt(0)) < 7 || Character.getNumericValue(mobileEdit.getText().toString().trim().charAt(0)) > 9) {
            message = getResources().getString(R.string.mobile_number_first_letter);
        } else if (mobileEdit.getText().toString().trim().length() < 10) {
            message = getResources().getString(R.string.mobile_no_total);
        } else {
            message = "";
        }
        return message;
    }

    public void animateCardReveal(){
        // get the center for the clipping circle
        int cx = cardView.getWidth()/2;
        int cy = 0;

        // get the final radius for the clipping circle
        int finalRadius =  fab.getWidth()/2;

        // create the animator for this view (the start radius is the card's height)
        Animator anim =
                ViewAnimationUtils.createCircularReveal(cardView, cx, cy, cardView.getHeight(), finalRadius);

        anim.setDuration(500);
        // Accelerating interpolation starts the shrink slowly and speeds it up toward the end.
        anim.setInterpolator(new AccelerateInterpolator());

        // SignupAnimationListener receives the animator's lifecycle callbacks and holds this
        // fragment.
        anim.addListener(new SignupAnimationListener(this));

        anim.start();

    }

    /**
     * Like showOtpDialog, this rebinds passwordEdit and confirmPasswordEdit on each call;
     * updateMpin reads those fields.
     */
    public void showPasswordDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.password_gen_screen);
        passwordEdit = (EditText) dialog.findViewById(R.id.edtCustomerpwd);
        confirmPasswordEdit = (EditText) dialog.findViewById(R.id.edtCustomerconfirmpwd);
        signUpButton = (Button) dialog.findViewById(R.id.btSIGNUP);
        exitPasswordButton = (Button) dialog.findViewById(R.id.btEXIT);
        dialog.setCancelable(false);

        signUpButton.setOnClickListener(new SignupClickListener2(this));
        exitPasswordButton.setOnClickListener(new DialogDismissClickListener(this,dialog));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Posts to UpdateMPin with both password entries trimmed, the old MPIN sent empty and the
     * customer ID untrimmed. mobileNo must be set through setMobileNo beforehand, because
     * JSONObject.put with a null value removes the key instead of adding it.
     */
    public final void updateMpin() {
        try {
            JSONObject jsonDataObject = new JSONObject();
            jsonDataObject.put("MobileNo", mobileNo);
            jsonDataObject.put("OldMPin ", "");
            jsonDataObject.put("NewMPin", passwordEdit.getText().toString().trim());
            jsonDataObject.put("ConfirmMPin", confirmPasswordEdit.getText().toString().trim());
            jsonDataObject.put("CustomerId", customerIdEdit.getText().toString());

            // Wraps the payload under key "mp" by string concatenation, e.g.
            // {"mp":{"MobileNo":"9876543210",...}}.
            String jsonString = "{\"mp\":" + jsonDataObject.toString() + "}";

            // the request body holds the new MPIN, so it is not logged
            Log.i("SignUp", "UpdateMPin request for " + mobileNo);

            HttpTask mPinTask = new HttpTask(getActivity(), "com.valvivio.myshriram.MPIN",
                    getResources().getString(R.string.signup), true);
            mPinTask.method = HttpTask.HttpMethod.POST;
            mPinTask.addHeader("Content-Type", "application/json");
            mPinTask.setBody(jsonString);
            requestUrl = ServiceUrls.b2cServiceUrl + "/UpdateMPin";
            mPinTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the mobile number, OTP, trimmed name and customer ID to CompleteSignUp, wrapped under
     * key "CS". otpEdit exists only after showOtpDialog has run.
     */
    public final void completeSignUp(String userStatus) {
        try {

            JSONObject jsonDataObject = new JSONObject();
            // The inner try lets the request still be built and sent if a put fails; the body then
            // holds only the keys added before the failure.
            try {
                jsonDataObject.put("mnumber", mobileEdit.getText().toString());
                jsonDataObject.put("otpnumber", otpEdit.getText().toString());
                jsonDataObject.put("FName", nameEdit.getText().toString().trim());
                jsonDataObject.put("CustomerId", customerIdEdit.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

            String jsonString = "{\"CS\":" + jsonDataObject.toString() + "}";
            // the request body holds the OTP, so it is not logged
            Log.i("JSON", "CompleteSignUp request for " + mobileEdit.getText().toString());
            HttpTask completeSignUpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.OTP_VERFIFY",
                    getResources().getString(R.string.signup), true);
            completeSignUpTask.method = HttpTask.HttpMethod.POST;
            completeSignUpTask.addHeader("Content-Type", "application/json");
            requestUrl = ServiceUrls.b2cServiceUrl + "/CompleteSignUp";
            completeSignUpTask.setBody(jsonString);
            completeSignUpTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
