/*
 * Collects a policy number and a date of birth for quick payment, then opens a payment detail
 * screen for the matching policy. newInstance prefills the policy field through a static value,
 * and onAttach requires the host to implement OnPolicySelectedListener. The buttons and fields
 * hand this fragment to listener classes, which read and change it through the static helpers.
 * Search results come back through onPolicyEntitiesFound or onPoliciesFound. Both match entries by
 * policy number and replace the content frame with the payment screen.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import unnamed.PremiumDue;
import unnamed.QuickpayDateClickListener;
import unnamed.QuickpayClickListener3;
import unnamed.QuickpayBackClickListener;
import unnamed.QuickpaySubmitListener;
import unnamed.QuickpayDateSetListener;

public class FragmentQuickpay extends Fragment
{
    public FloatingActionButton backButton;
    public EditText policyInput, dobInput;
    public ImageButton issueDateButton;
    public String selectedPolicyNo;
    public int pageMode = 0;
    /**
     * Defaults to MOBILE_NO until setSearchKeyType overwrites it.
     */
    public String searchKeyType = "MOBILE_NO";
    public OnPolicySelectedListener listener;

    /**
     * This value is static, so each newInstance call sets the text that every later view starts
     * with.
     */
    public static String initialPolicyNo = "";
    public interface OnPolicySelectedListener {
        public void onPolicySelected(String searchKeyValue, String searchKeyType);
    }

    public static FragmentQuickpay newInstance(String policyNo) {
        FragmentQuickpay fragment = new FragmentQuickpay();
        initialPolicyNo = policyNo;
        return fragment;
    }

    public static EditText getPolicyInput(FragmentQuickpay quickpay) {
        return quickpay.policyInput;
    }

    public static String setSearchKeyType(FragmentQuickpay quickpay, String keyType) {
        quickpay.searchKeyType = keyType;
        return keyType;
    }

    public static EditText getDobInput(FragmentQuickpay quickpay) {
        return quickpay.dobInput;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails when the host lacks the interface. The exception is then rethrown
            // with the host named in its message.
            listener = (OnPolicySelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement OnPersonSelectedListener");
        }
    }

    /**
     * Created along with the fragment, so it already exists when showDatePicker hands it to the
     * dialog.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new QuickpayDateSetListener(this);

    public FragmentQuickpay() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_quick_pay, container, false);

        policyInput = (EditText)view.findViewById(R.id.etSearchPolicy);
        dobInput = (EditText)view.findViewById(R.id.etSearchdob);
        issueDateButton = (ImageButton)view.findViewById(R.id.btnIssueDate);
        policyInput.setText(initialPolicyNo);

        issueDateButton.setOnClickListener(new QuickpayDateClickListener(this));
        dobInput.setOnClickListener(new QuickpayClickListener3(this));

        backButton = (FloatingActionButton)view.findViewById(R.id.btnbacks);
        // While a quick payment is active the back button is hidden, though its listener is still
        // attached.
        if (NavigationActivity.quickPayActive)
            backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new QuickpayBackClickListener(this));

        Button checkDetail  = (Button)view.findViewById(R.id.btnSearch);
        checkDetail.setOnClickListener(new QuickpaySubmitListener(this));

        return view;
    }

    public void onPolicyEntitiesFound(final ArrayList<CustomerEntity> customers, final ArrayList<PolicyEntity> policies)
    {

        // An empty result shows a toast. A non-empty result with no matching entry shows nothing.
        if(policies.size() ==0)
        {
            Toast.makeText(getActivity(),"No policy Found for Entered Policy Number",Toast.LENGTH_SHORT).show();
        }
        else
        {
            for(int i=0;i<policies.size();i++)
            {
                    // The input is trimmed and lowercased and each policy number is lowercased, so
                    // an entry of " ab12 " matches AB12. Every matching entry commits its own
                    // replace transaction.
                    if (policyInput.getText().toString().trim().toLowerCase().equals(policies.get(i).getPolicyNo().toLowerCase())) {
                        PolicyEntity policy = policies.get(i);

                        selectedPolicyNo = policies.get(i).getPolicyNo();

                        // The payment screen gets the full customer list but only the matched
                        // policy.
                        Fragment fragment = FragmentPaymentDetail.newInstance(customers, policy);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, fragment, "PAYMENTDETAIL");
                        // Added to the back stack so Back returns to this search form.
                        fragmentTransaction.addToBackStack("PAYMENTDETAIL");
                        fragmentTransaction.commit();

                }



            }
        }


    }

    public void onPoliciesFound(final ArrayList<PremiumDue> policyDetails) {
        if(policyDetails.size() ==0)
        {
            Toast.makeText(getActivity(),"No policy Found for Entered Policy Number",Toast.LENGTH_SHORT).show();
        }
        else
        {
            for(int i=0;i<policyDetails.size();i++)
            {
                    // Uses the same matching as onPolicyEntitiesFound, but each match opens the
                    // payment screen with its premium due record.
                    if (policyInput.getText().toString().trim().toLowerCase().equals(policyDetails.get(i).getPolicyNo().toLowerCase())) {
                        PremiumDue premiumDue = policyDetails.get(i);

                        selectedPolicyNo = policyDetails.get(i).getPolicyNo();

                        Fragment fragment = FragmentPaymentDetail.newInstanceWithLoanInfo(premiumDue);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, fragment, "PAYMENTDETAIL");
                        fragmentTransaction.addToBackStack("PAYMENTDETAIL");
                        fragmentTransaction.commit();

                    }
            }



        }

    }

    public void showDatePicker()
    {
        // Get Current Date
        final Calendar c = Calendar.getInstance(TimeZone.getDefault());
        // Calendar months are zero-based, which is the form DatePickerDialog expects, so the
        // dialog opens with today's date selected.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.MyShriramTheme,dateSetListener, mYear,mMonth, mDay);
        // The maximum is the current time, so no future date can be picked for a date of birth.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());

        datePickerDialog.setCancelable(true);

        datePickerDialog.setTitle("Select Your Date of Birth");
        datePickerDialog.show();
    }


}
