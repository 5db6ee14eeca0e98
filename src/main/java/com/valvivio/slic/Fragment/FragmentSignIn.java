/*
 * Drives the sign-in screen. onCreateView inflates the layout, prefills the mobile number when
 * MyShriramActivity reports an MPIN status of "Y", and attaches listener objects that each receive
 * this fragment. Sign-in, forgot-MPIN and forgot-customer-ID each build a GET URL on
 * ServiceUrls.mainServiceUrl and pass it to an HttpTask tagged with its own action string. In this
 * class, mpin is assigned only through setMpin, and validateMpinInput and signIn then read it. The
 * forgot dialog's views are rebound to fields on each showForgotDialog call. The host activity
 * must be a NavigationActivity that implements OnButtonClickListener.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.fab.FloatingActionButton;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AadhaarPartOneWatcher;
import unnamed.AadhaarPartThreeWatcher;
import unnamed.AadhaarPartTwoWatcher;
import unnamed.ForgotDialogCancelListener;
import unnamed.ForgotMpinSubmitListener;
import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.SignInClickListener;
import unnamed.SignInClickListener2;
import unnamed.SignInClickListener3;
import unnamed.SignInResetClickListener;
import unnamed.SignUpClickListener;
import unnamed.SignUpClickListener2;

public class FragmentSignIn extends Fragment {

    /**
     * Required MPIN length; validateMpinInput accepts an MPIN only when its length equals this
     * value.
     */
    public final int maxMpinLength = 4;
    public EditText mpinEdit, mobileEdit,forgotPassEdit;
    public Button signInButton;
    public FloatingActionButton signUpFab;
    public TextView forgotMpinText,diffUserText,userNameText,forgotCustomerText,newCustomerText;
    public View rootView;
    public String mpin,requestUrl;
    /**
     * These are static, so they hold the views from the most recently created view of any
     * instance; clearAadhaarFields depends on them and needs onCreateView to have run first.
     */
    public static EditText aadhaarPart1, aadhaarPart2, aadhaarPart3, aadhaarPart4;
    /**
     * Host activity, cast in onAttach; the interface declares no methods.
     */
    public OnButtonClickListener buttonListener;
    public boolean isPlanSelected = false;
    public LinearLayout mobileEnteredLayout,mobileNoLayout;
    public TextView forgotMobileText,forgotTitleText,forgotCustTitleText;
    /**
     * Set to true when the saved mobile number is shown as a label in place of the entry row.
     */
    public Boolean isUserNameShown=false;
    public String defaultMpin = "8888";

    /**
     * Static forwarding helpers that take the fragment explicitly; setMpin stores the value in
     * mpin and returns it unchanged, so a caller can use it inline.
     */
    public static String setMpin(FragmentSignIn fragment, String mpin) {
        fragment.mpin = mpin;
        return mpin;
    }

    public static void performSignIn(FragmentSignIn fragment) {
        fragment.signIn();
    }

    public static void openForgotDialog(FragmentSignIn fragment, String typeOfForgot) {
        fragment.showForgotDialog(typeOfForgot);
    }

    public static void requestForgotMpin(FragmentSignIn fragment, String cusId) {
        fragment.forgotMpin(cusId);
    }

    public static void requestForgotCustomerId(FragmentSignIn fragment, String mobile) {
        fragment.forgotCustomerId(mobile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ((NavigationActivity) getActivity()).setActionBarTitle(" Sign In");

        forgotMpinText = (TextView) rootView.findViewById(R.id.tvForgotPwd1);
        forgotCustomerText = (TextView) rootView.findViewById(R.id.forgotCust1);
        newCustomerText = (TextView) rootView.findViewById(R.id.newCustomer);
        signUpFab = (FloatingActionButton) rootView.findViewById(R.id.tvSignUp);
        signInButton = (Button) rootView.findViewById(R.id.btSignIn);
        mpinEdit = (EditText) rootView.findViewById(R.id.etMPIN);
        mobileEdit = (EditText) rootView.findViewById(R.id.etCustomerId);
        diffUserText = (TextView) rootView.findViewById(R.id.diffUserTv);
        userNameText = (TextView) rootView.findViewById(R.id.usernamrTv);
        mobileNoLayout = (LinearLayout) rootView.findViewById(R.id.mobileNoLay);
        mobileEnteredLayout = (LinearLayout) rootView.findViewById(R.id.mobileEnteredLay);

        // With status "Y", the saved number goes into both the label and the hidden entry field,
        // which signIn and forgotMpin still read. The entry row is then hidden and the
        // different-user link is shown. Any other status leaves the entry row visible.
        if(MyShriramActivity.mpinStatus.equals("Y")){
            mobileEdit.setText(MyShriramActivity.mobileNumber);
            userNameText.setText(MyShriramActivity.mobileNumber);
            mobileNoLayout.setVisibility(View.GONE);
            mobileEnteredLayout.setVisibility(View.VISIBLE);
            diffUserText.setVisibility(View.VISIBLE);
            isUserNameShown = true;
        }

        aadhaarPart1 = (EditText) rootView.findViewById(R.id.edt_Aadhaar_no_frst);
        aadhaarPart2 = (EditText) rootView.findViewById(R.id.edt_Aadhaar_no_scnd);
        aadhaarPart3 = (EditText) rootView.findViewById(R.id.edt_Aadhaar_no_thrd);
        aadhaarPart4 = (EditText) rootView.findViewById(R.id.edt_Aadhaar_no_four);

        // Each listener is given this fragment. Text watchers are attached to the first three
        // Aadhaar parts only; the fourth field gets none.
        diffUserText.setOnClickListener(new SignInResetClickListener(this));
        aadhaarPart1.addTextChangedListener(new AadhaarPartOneWatcher(this));
        aadhaarPart2.addTextChangedListener(new AadhaarPartTwoWatcher(this));
        aadhaarPart3.addTextChangedListener(new AadhaarPartThreeWatcher(this));
        newCustomerText.setOnClickListener(new SignUpClickListener(this));
        signUpFab.setOnClickListener(new SignUpClickListener2(this));
        signInButton.setOnClickListener(new SignInClickListener(this));
        forgotMpinText.setOnClickListener(new SignInClickListener2(this));
        forgotCustomerText.setOnClickListener(new SignInClickListener3(this));

        return rootView;
    }

    /**
     * Clear values of Aadhaar no
     */
    public static void clearAadhaarFields() {
        // The fields are static, so this clears whichever fields the latest onCreateView bound.
        aadhaarPart1.setText("");
        aadhaarPart2.setText("");
        aadhaarPart3.setText("");
        aadhaarPart4.setText("");
    }

    /**
     * Requests the customer ID for the given mobile number, URL-encoded as UTF-8. Any exception,
     * including one from encoding or executing, is printed and swallowed, so the caller gets no
     * signal of failure.
     */
    public final void forgotCustomerId(String mobile) {
        try {
            HttpTask signInTask = new HttpTask(getActivity(), "com.valvivio.myshriram.FORGOTCUSTOMER",
                    getResources().getString(R.string.getting_cust), true);
            signInTask.method = HttpTask.HttpMethod.GET;
            signInTask.addHeader("Content-Type", "application/json");
            // requestUrl is a field that every request method here overwrites.
            requestUrl = ServiceUrls.mainServiceUrl + "/ForgotCustomerId?mobile=" + URLEncoder.encode(mobile, "UTF-8");
            signInTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike forgotCustomerId, this reads the mobile number from mobileEdit rather than from a
     * parameter, so the field must already hold it; only cusId is passed in. Both values are
     * encoded, e.g. 9876543210 and "AB 12" give mobile=9876543210&CustomerId=AB+12.
     */
    public final void forgotMpin(String cusId) {
        try {
            HttpTask signInTask = new HttpTask(getActivity(), "com.valvivio.myshriram.FORGOTMPIN",
                    getResources().getString(R.string.getting_mpin), true);
            signInTask.method = HttpTask.HttpMethod.GET;
            signInTask.addHeader("Content-Type", "application/json");
            requestUrl = ServiceUrls.mainServiceUrl + "/ForgotMPin?mobile="
                    + URLEncoder.encode(mobileEdit.getText().toString(), "UTF-8") + "&CustomerId=" + URLEncoder.encode(cusId, "UTF-8");
            signInTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on each call and rebinds the forgot* fields to its views, so those
     * fields always refer to the latest dialog.
     */
    public final void showForgotDialog(final String typeOfForgot) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.forgot);
        dialog.setCancelable(true);
        forgotPassEdit = (EditText) dialog.findViewById(R.id.etforgotpass);
        forgotMobileText = (TextView) dialog.findViewById(R.id.textViewMobile);
        forgotTitleText = (TextView) dialog.findViewById(R.id.titlees);
        forgotCustTitleText = (TextView) dialog.findViewById(R.id.custtitle);
        // Shows the number that is in mobileEdit at the moment the dialog opens.
        forgotMobileText.setText(mobileEdit.getText().toString());
        Button btnOk = (Button) dialog.findViewById(R.id.btnok);
        Button btnCancel = (Button) dialog.findViewById(R.id.btncancel);
        // "M" in either case selects the MPIN variant, with the customer-ID input visible. Any
        // other value, e.g. "C", selects the customer-ID variant, with that input hidden. The same
        // type string is handed to the submit listener.
        if(typeOfForgot.equalsIgnoreCase("M")){
            forgotTitleText.setText("Forgot MPin ?");
            forgotCustTitleText.setVisibility(View.VISIBLE);
            forgotPassEdit.setVisibility(View.VISIBLE);
        }else{
            forgotTitleText.setText("Forgot CustomerID ?");
            forgotCustTitleText.setVisibility(View.GONE);
            forgotPassEdit.setVisibility(View.GONE);
        }
        btnOk.setOnClickListener(new ForgotMpinSubmitListener(this, typeOfForgot, dialog));
        btnCancel.setOnClickListener(new ForgotDialogCancelListener(this, dialog));
        // The window attributes are copied, set to full width and wrapped height, and applied
        // after show(), once the dialog window exists.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns "" when the input passes; otherwise it returns the first failing message, checked in
     * this order: empty mobile, pattern, empty MPIN, MPIN length. E.g. "9876543210" with "1234"
     * passes, "5876543210" fails the pattern, and a valid number with "123" gets mpin_validation.
     */
    public String validateMpinInput() {
        String message = "";

        // Matches exactly ten digits starting with 6 to 9. matches() tests the whole untrimmed
        // text, so a number with a leading space fails here even though the empty check trims.
        String pattern = "^[6789]\\d{9}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(mobileEdit.getText().toString());
        boolean isStringMatch = m.matches();

        if (mobileEdit.getText().toString().trim().length() == 0)
            message = getResources().getString(R.string.enter_id_no);
        else if (!isStringMatch) {

            message = getResources().getString(R.string.customer_no_total);

        } else if (mpin.equals("")) {
            message = getResources().getString(R.string.enter_mpin);
        } else if (mpin.length() == maxMpinLength) {
            message = "";

        } else {
            message = getResources().getString(R.string.mpin_validation);
        }

        return message;
    }

    /**
     * Sends the mobile number, MPIN, client version, and the current local date and time as query
     * parameters. mpin must already be set through setMpin, because URLEncoder.encode throws on
     * null and the catch only prints the error.
     */
    public final void signIn() {

        // One Date feeds both formats, so the date (day/month/year) and the 24-hour time describe
        // the same instant.
        Date date = new Date();
        SimpleDateFormat loginDate = new SimpleDateFormat("dd/MM/yyyy");
        String dateFormat = loginDate.format(date);
        SimpleDateFormat loginTime = new SimpleDateFormat("HH:mm:ss");
        String timeFormat = loginTime.format(date);

        try {
            HttpTask signInTask = new HttpTask(getActivity(), "com.valvivio.myshriram.SIGNIN",
                    getResources().getString(R.string.signing_in), true);
            signInTask.method = HttpTask.HttpMethod.GET;
            signInTask.addHeader("Content-Type", "application/json");
            String encodedMpin = URLEncoder.encode(mpin, "UTF-8");
            // The ver value is the literal "android;" followed by MyShriramActivity.appVersion,
            // and it is appended without encoding.
            requestUrl = ServiceUrls.mainServiceUrl + "/SignInAndGetTicket?mobile=" + URLEncoder.encode(mobileEdit.getText().toString(), "UTF-8")
                    + "&mpin=" + encodedMpin+ "&ver=" + "android;"
                    +MyShriramActivity.appVersion + "&LastLogIn=" + dateFormat + "&LogTime=" + timeFormat;
            signInTask.execute(requestUrl);
            // the MPIN is masked so it does not end up in the log
            Log.i(NavigationActivity.TAG, requestUrl.replace("&mpin=" + encodedMpin, "&mpin=****"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the host lacks OnButtonClickListener, so buttonListener
        // is non-null once attach succeeds.
        if (activity instanceof OnButtonClickListener) {
            buttonListener = (OnButtonClickListener) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implement onButtonClickListener in FragmentSignIn");
        }
    }

    /**
     * Marker interface with no methods; onAttach requires the host to implement it.
     */
    public interface OnButtonClickListener {
    }

}
