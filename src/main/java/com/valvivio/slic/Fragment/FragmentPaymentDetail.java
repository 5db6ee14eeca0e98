/*
 * Shows a policy or loan's number, plan, holder name and payable amount, checks the payer's
 * contact details, and posts a payment request as JSON. The data arrives in one of three ways:
 * newInstance puts a Parcelable policy and customer list in the arguments,
 * newInstanceWithLoanDetails puts a Serializable RequestDetails in them, and
 * newInstanceWithLoanInfo writes the static loanInfo directly. onCreateView rebuilds loanInfo from
 * the arguments when they are present, and otherwise uses the static value. Clicks go to listener
 * classes built with this fragment, which call back into validateInputs, showConfirmDialog and
 * postPaymentRequest. The displayed views are static and shared across instances, so onDestroyView
 * clears them only while they still belong to this instance.
 */
package com.valvivio.slic.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.PaymentDetailClickListener;
import unnamed.PaymentCancelClickListener;
import unnamed.PaymentOptionChangeListener;
import unnamed.PayButtonClickListener;
import unnamed.PaymentDetailConfirmListener;
import unnamed.CancelClickListener2;
import unnamed.ServiceUrls;
import unnamed.PremiumDue;
import unnamed.HttpTask;
import unnamed.RequestDetails;
import unnamed.PendingPayment;

/**
 * Collects the payer's contact details and posts the premium payment request
 */
public class FragmentPaymentDetail extends Fragment {
    // Attributes
    public static TextView amountView, modelView, loanNoView, makeView, vehicleNoView, nameView;
    public static Button payButton, cancelButton;
    public static ImageView vehicleImage;

    // loan details shown on the form
    public static PremiumDue loanInfo = new PremiumDue();
    /**
     * Static, so any change is seen by every instance; it is sent unchanged as the PaymentGateway
     * field in postPaymentRequest.
     */
    public static String paymentGateway = "Tech Process";
    // properties for validation
    public static Matcher emailMatcher;
    public String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z][a-zA-Z\\-]{0,64}(\\.[a-zA-Z][a-zA-Z\\-]{0,25})+";
    // textboxes for input
    public EditText mobileField, emailField, alterMobileField, alterEmailField;
    public RadioGroup paymentOptionGroup;
    public RadioButton renreRenRadio, techProcessRadio;
    // Checkbox for terms and conditions
    public static CheckBox acknowledgeCheckBox;
    /**
     * Source of every payer field in the posted request; only createdBy, PaymentGateway and the
     * fixed values come from elsewhere.
     */
    public PendingPayment paymentArguments = new PendingPayment();

    // Empty constructor required
    public FragmentPaymentDetail() {

    }

    // Factory method with the customer list and policy as arguments
    public static FragmentPaymentDetail newInstance(ArrayList<CustomerEntity> customerList, PolicyEntity policyDetails) {
        FragmentPaymentDetail fragmentPaymentDetail = new FragmentPaymentDetail();
        Bundle args = new Bundle();
        // onCreateView reads these keys back; PolicyDetails is checked before LoanDetails, so it
        // wins if both are present.
        args.putParcelableArrayList("CustomerList", customerList);
        args.putParcelable("PolicyDetails", policyDetails);
        fragmentPaymentDetail.setArguments(args);
        return fragmentPaymentDetail;
    }

    // Factory method that stores the loan info shared by all instances
    public static FragmentPaymentDetail newInstanceWithLoanInfo(PremiumDue loanInfo) {
        // No arguments are set, so onCreateView skips both argument branches and shows this static
        // value. Any later instance created without arguments also shows it until it is replaced.
        FragmentPaymentDetail.loanInfo = loanInfo;
        FragmentPaymentDetail fragmentPaymentDetail = new FragmentPaymentDetail();
        return fragmentPaymentDetail;
    }

    // Factory method with a serializable RequestDetails object as argument
    public static FragmentPaymentDetail newInstanceWithLoanDetails(RequestDetails loanDetails) {
        FragmentPaymentDetail fragmentPaymentDetail = new FragmentPaymentDetail();
        Bundle args = new Bundle();
        // Read only when the arguments carry no PolicyDetails.
        args.putSerializable("LoanDetails", loanDetails);
        fragmentPaymentDetail.setArguments(args);
        return fragmentPaymentDetail;
    }

    /**
     * Forwards to the instance method; the fragment must be attached, because the post uses
     * getActivity() and getResources().
     */
    public static void sendPaymentRequest(FragmentPaymentDetail fragment) {
        fragment.postPaymentRequest();
    }

    /**
     * Shows the PremiumDue passed in, which need not be the static loanInfo.
     */
    public static void showLoanInfo(FragmentPaymentDetail fragment, PremiumDue loanInfo) {
        fragment.showLoanInfoDialog(loanInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        View rootView = getView();
        // The static views are cleared only if loanNoView is still the one inside this view.
        // Example: if instance B ran onCreateView before instance A's onDestroyView, loanNoView
        // already points at B's view, so A leaves B's references in place.
        if (rootView != null && loanNoView != null && rootView.findViewById(R.id.tvLoanNo) == loanNoView) {
            amountView = null;
            modelView = null;
            loanNoView = null;
            makeView = null;
            vehicleNoView = null;
            nameView = null;
            payButton = null;
            cancelButton = null;
            vehicleImage = null;
            acknowledgeCheckBox = null;
        }
        super.onDestroyView();
    }

    // creating the dialog that shows the loan info
    public final void showLoanInfoDialog(PremiumDue loanInfo) {
        // A title-less dialog that the user can dismiss; every value comes from the loanInfo
        // parameter.
        final Dialog loanInfoDialog = new Dialog(getActivity());
        loanInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loanInfoDialog.setContentView(R.layout.activity_agreement_adapter);
        loanInfoDialog.setCancelable(true);
        TextView txtPolicyNo = (TextView) loanInfoDialog.findViewById(R.id.txtPolicyNo);
        TextView txtPlanName = (TextView) loanInfoDialog.findViewById(R.id.txtPlanName);
        TextView txtCustomerName = (TextView) loanInfoDialog.findViewById(R.id.txtCustomerName);
        TextView txtPremiumAmount = (TextView) loanInfoDialog.findViewById(R.id.txtPremiumAmount);
        TextView txtDueDate = (TextView) loanInfoDialog.findViewById(R.id.txtDueDate);
        TextView txtNoOfDues = (TextView) loanInfoDialog.findViewById(R.id.txtNoOfDues);
        TextView txtDueAmount = (TextView) loanInfoDialog.findViewById(R.id.txtDueAmount);
        TextView txtOSDeposit = (TextView) loanInfoDialog.findViewById(R.id.txtOSDeposit);
        TextView txtXCharge = (TextView) loanInfoDialog.findViewById(R.id.txtXCharge);
        TextView txtIntAmt = (TextView) loanInfoDialog.findViewById(R.id.txtIntAmt);
        TextView txtSTAmt = (TextView) loanInfoDialog.findViewById(R.id.txtSTAmt);
        TextView txtNetPayable = (TextView) loanInfoDialog.findViewById(R.id.txtNetPayable);

        txtPolicyNo.setText(loanInfo.getPolicyNo());
        txtPlanName.setText(loanInfo.getPlanName());
        txtCustomerName.setText(loanInfo.getCustomerName());
        txtPremiumAmount.setText(loanInfo.getPremiumAmount());
        txtDueAmount.setText(loanInfo.getDueAmount());
        txtNoOfDues.setText(loanInfo.getNoOfDues());
        txtDueDate.setText(loanInfo.getDueDate());
        txtOSDeposit.setText(loanInfo.getOsDeposit());
        txtXCharge.setText(loanInfo.getXCharge());
        txtIntAmt.setText(loanInfo.getIntAmt());
        txtSTAmt.setText(loanInfo.getStAmt());
        txtNetPayable.setText(loanInfo.getNetPayable());

        // The window's current attributes are copied and applied after show(), so the shown dialog
        // takes the full screen width and a height that follows its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(loanInfoDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        loanInfoDialog.show();
        loanInfoDialog.getWindow().setAttributes(lp);
    }

    // creating dialog to confirm the payment
    public void showConfirmDialog() {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(getActivity());
        confirmDialog.setTitle(getResources().getString(R.string.proceed_to_pay));
        // Built from the text currently shown in the static loanNoView and amountView, so it must
        // run while this fragment's view exists.
        confirmDialog.setMessage(getResources().getString(R.string.policy_no_caps) + "\t:" + loanNoView.getText().toString() + "\n" + getResources().getString(R.string.amount) + "\t:" + amountView.getText().toString());
        // Both buttons get this fragment, so their listeners can act on it.
        confirmDialog.setPositiveButton(getResources().getText(R.string.ok), new PaymentDetailConfirmListener(this));
        confirmDialog.setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener2(this));
        confirmDialog.show();
    }

    // posting the payment request
    public final void postPaymentRequest() {
        String customerId = "Guest";
        // createdBy stays "Guest" unless loginStatus is exactly "Y"; loginStatus must not be null.
        if (MyShriramActivity.loginStatus.equals("Y")) {
            customerId = MyShriramActivity.userId;
        }
        JSONObject objPayArguments = new JSONObject();
        // Any failure while filling the object is only printed, and the request is still sent with
        // whatever fields were added.
        try {
            objPayArguments.put("Pk_id", "0");
            objPayArguments.put("PolicyNo", paymentArguments.getPolicyNo());
            objPayArguments.put("UniqueReferenceNo", paymentArguments.getUniqueReferenceNo());
            objPayArguments.put("PolicyAmount", paymentArguments.getPolicyAmount());
            objPayArguments.put("EmailID", paymentArguments.getEmailId());
            objPayArguments.put("createdBy", customerId);
            objPayArguments.put("MobileNo", paymentArguments.getMobileNo());
            objPayArguments.put("PolicyHolderName", paymentArguments.getPolicyHolderName());
            objPayArguments.put("AltEmailId", paymentArguments.getAltEmailId());
            objPayArguments.put("AltMobileNo", paymentArguments.getAltMobileNo());
            objPayArguments.put("PaymentGateway", paymentGateway);
            objPayArguments.put("createdDate", "");
            objPayArguments.put("PayConfirmation", "P");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wraps the object under one key, for example
        // {"objpayarguments":{"Pk_id":"0","PolicyNo":...,"PayConfirmation":"P"}}.
        String jsonString = "{\"objpayarguments\":" + objPayArguments.toString() + "}";
        Log.i("FragmentPaymentDetail", "Request jsonString  :" + jsonString);

        try {
            // This only starts the request; no response is handled in this class.
            HttpTask getPKId = new HttpTask(getActivity(), "com.valvivio.myshriram.GETPKID", getResources().getString(R.string.processing_payment), true);
            getPKId.method = HttpTask.HttpMethod.POST;
            getPKId.addHeader("Content-Type", "application/json");
            getPKId.setBody(jsonString);
            getPKId.execute(ServiceUrls.myShriramServiceUrl + "/LIPayment_Payonline_Rest");
        } catch (Exception e) {
        }
    }

    // validating the input
    public String validateInputs() {
        // Returns the message for the first failing check and "" once all pass, so the order of
        // checks decides which message is shown. Example: mobile "98765" with terms unchecked
        // returns only the length message.
        if (mobileField.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_mobile_no);
        }
        // The first digit must be 6 to 9 and there must be at least 10 characters, with no upper
        // limit. "9876543210" passes, "5123456789" fails on the first digit, and "98765" fails on
        // length. A non-digit first character fails the first-digit rule.
        Integer mobileNO = Character.getNumericValue(mobileField.getText().toString().trim().charAt(0));
        // getNumericValue gives -1 for most non-digits and 10 or more for letters, so both fail
        // this range check.
        if (mobileNO < 6 || mobileNO > 9) {
            return getResources().getString(R.string.mobile_number_first_letter);
        } else if (mobileField.getText().toString().trim().length() < 10) {
            return getResources().getString(R.string.mobile_no_total);
        }
        // The alternate number is optional; when it is filled in, it must meet the same
        // first-digit and length rules.
        if (alterMobileField.getText().toString().trim().length() > 0) {
            Integer aternatemobileNO = Character.getNumericValue(alterMobileField.getText().toString().trim().charAt(0));
            if (aternatemobileNO < 6 || aternatemobileNO > 9) {
                return getResources().getString(R.string.mobile_number_first_letter);
            } else if (alterMobileField.getText().toString().trim().length() < 10) {
                return getResources().getString(R.string.mobile_no_total);
            }

        }
        // The pattern is compiled again on every call, and the result is kept in the static
        // emailMatcher.
        if (emailField.getText().toString().trim().length() > 0) {
            emailMatcher = Pattern.compile(emailPattern).matcher(emailField.getText().toString().trim());
            if (!emailMatcher.matches()) {
                return getResources().getString(R.string.email_id_invalid);
            }
        }
        if (alterEmailField.getText().toString().trim().length() > 0) {
            emailMatcher = Pattern.compile(emailPattern).matcher(alterEmailField.getText().toString().trim());
            if (!emailMatcher.matches()) {
                return getResources().getString(R.string.enter_valid_alter_email);
            }
        }
        // -1 means no payment option is checked.
        if (paymentOptionGroup.getCheckedRadioButtonId() == -1) {
            return getResources().getString(R.string.choose_payment_options);
        }

        if (!acknowledgeCheckBox.isChecked()) {
            return getResources().getString(R.string.accpet_terms);
        }
        // The primary number is known to be non-empty at this point, so an empty alternate never
        // matches it. "9876543210" entered in both fields fails here.
        if (mobileField.getText().toString().trim().equals(alterMobileField.getText().toString().trim())) {
            return getResources().getString(R.string.mobile_no_and_alter_mobile_no_validation);

        }
        if (!emailField.getText().toString().isEmpty() && emailField.getText().toString().trim().equals(alterEmailField.getText().toString().trim())) {
            return getResources().getString(R.string.email_id_and_alter_email_id_validation);

        }
        return "";
    }

    // this is called onCreate View
    // it used to create the View
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loanNoView is assigned first; it is the view that onDestroyView compares against to
        // decide whether the static views are this instance's.
        final View rootView = inflater.inflate(R.layout.fragment_payment, container, false);
        loanNoView = (TextView) rootView.findViewById(R.id.tvLoanNo);
        // Takes a snapshot of the login state when the view is created.
        MyShriramActivity.paymentLoginStatus = MyShriramActivity.loginStatus;

        vehicleImage = (ImageView) rootView.findViewById(R.id.imgVehicle);
        vehicleNoView = (TextView) rootView.findViewById(R.id.tvVehicleNo);
        makeView = (TextView) rootView.findViewById(R.id.tvMake);

        modelView = (TextView) rootView.findViewById(R.id.tvModel);
        nameView = (TextView) rootView.findViewById(R.id.tvName);
        mobileField = (EditText) rootView.findViewById(R.id.etMobile);

        alterMobileField = (EditText) rootView.findViewById(R.id.etAlterMobile);
        emailField = (EditText) rootView.findViewById(R.id.etEmail);

        alterEmailField = (EditText) rootView.findViewById(R.id.etAlterEmail);
        amountView = (TextView) rootView.findViewById(R.id.etAmount);
        payButton = (Button) rootView.findViewById(R.id.btPay);
        cancelButton = (Button) rootView.findViewById(R.id.btcancel);
        acknowledgeCheckBox = (CheckBox) rootView.findViewById(R.id.checkAcknowlege);
        paymentOptionGroup = (RadioGroup) rootView.findViewById(R.id.paymentoption);
        renreRenRadio = (RadioButton) rootView.findViewById(R.id.radio_RenreRen);
        techProcessRadio = (RadioButton) rootView.findViewById(R.id.radio_Techprocess);
        makeView.setOnClickListener(new PaymentDetailClickListener(this));

        // Opened for a searched policy (newInstance): the policy and its holder fill the form.
        if (getArguments() != null && getArguments().getParcelable("PolicyDetails") != null) {
            PolicyEntity policy = getArguments().getParcelable("PolicyDetails");
            ArrayList<CustomerEntity> customers = getArguments().getParcelableArrayList("CustomerList");
            // Replaces the shared static value; the premium is used both as the premium and as the
            // net payable amount.
            loanInfo = new PremiumDue();
            loanInfo.setPolicyNo(policy.getPolicyNo());
            loanInfo.setPlanName(policy.getPlanName());
            loanInfo.setPremiumAmount(policy.getPremium());
            loanInfo.setNetPayable(policy.getPremium());
            // Only the first customer's name is used; with no customers the name stays unset.
            if (customers != null && customers.size() > 0)
                loanInfo.setCustomerName(customers.get(0).getCustomerName());
        } else if (getArguments() != null && getArguments().getSerializable("LoanDetails") != null) {
            // Opened for a loan (newInstanceWithLoanDetails): the loan and its holder fill the form.
            RequestDetails loan = (RequestDetails) getArguments().getSerializable("LoanDetails");
            loanInfo = new PremiumDue();
            // The loan number fills the policy number field and the registration number fills the
            // plan field, which vehicleNoView shows. The net payable amount is not set on this
            // path.
            loanInfo.setPolicyNo(loan.loanNumber);
            loanInfo.setPlanName(loan.registrationNo);
            loanInfo.setCustomerName(loan.fullName);
        }

        // showing the Policy details
        loanNoView.setText(loanInfo.getPolicyNo());

        // Form values come from the static loanInfo (set by newInstanceWithLoanInfo or above).
        vehicleNoView.setText(loanInfo.getPlanName());
        amountView.setText(loanInfo.getNetPayable());
        nameView.setText(loanInfo.getCustomerName());
        cancelButton.setOnClickListener(new PaymentCancelClickListener(this));
        // the Tech Process option is shown for every customer
        "all".equals(MyShriramActivity.userId);
        // Visible on every path; the equality test just before it has no effect.
        techProcessRadio.setVisibility(View.VISIBLE);

        // A local variable that hides the static field; both refer to the same R.id.btPay view.
        Button payButton = (Button) rootView.findViewById(R.id.btPay);
        paymentOptionGroup.setOnCheckedChangeListener(new PaymentOptionChangeListener(this));
        payButton.setOnClickListener(new PayButtonClickListener(this));
        return rootView;
    }
}
