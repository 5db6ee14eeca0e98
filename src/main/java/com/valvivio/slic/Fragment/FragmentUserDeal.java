/*
 * Shows a deal passed in through the fragment arguments, pre-fills the customer's name and mobile
 * number for a logged-in user, and lets them apply for it. The apply button hands control to
 * UserDealClickListener, which receives this fragment. The fragment offers validateInput for the
 * form checks and submitDeal to post the deal's user id, date and title. The name, phone and terms
 * widgets are static and shared with clearFields, so they track whichever instance inflated its
 * view last.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.UserDealClickListener;

public class FragmentUserDeal extends Fragment {
    /**
     * These widgets are static so clearFields() can reach them without an instance; they point at
     * the view created most recently, and are null once that view is destroyed.
     */
    public static EditText customerName;
    public static EditText phoneNumber;
    public static CheckBox termsCheckBox;
    public TextView title;
    public TextView message;
    public Button apply;
    public Button btnExit;
    /**
     * dealTitle, dealMessage, userId and date stay null unless onCreateView found arguments and a
     * logged-in user.
     */
    public String dealTitle;
    public String dealMessage;
    public String userId;
    public String date;
    /** The deal is applied for on the notification it came from. */
    public String endPointUrl = ServiceUrls.myShriramServiceAltUrl + "/UpdateNotificationDetails";
    public LinearLayout linearlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applynowfragment, container, false);
        customerName = (EditText) view.findViewById(R.id.txtCustomerName);
        phoneNumber = (EditText) view.findViewById(R.id.txtCustomerPhoneNumber);
        apply = (Button) view.findViewById(R.id.btFragmentApply);
        termsCheckBox = (CheckBox) view.findViewById(R.id.checkedTextView1);
        title = (TextView) view.findViewById(R.id.tvTitle);
        message = (TextView) view.findViewById(R.id.tvMessage);
        linearlayout = (LinearLayout) view.findViewById(R.id.lythotdeals);
        btnExit = (Button) view.findViewById(R.id.btnFragmentExit);
        btnExit.setVisibility(View.GONE);
        Bundle b = getArguments();

        // Without arguments, or when loginStatus is not "Y", the title, message and inputs keep
        // their layout defaults, and linearlayout keeps the visibility the layout gives it.
        if (b != null) {
            if (MyShriramActivity.loginStatus.equals("Y")) {
                linearlayout.setVisibility(View.VISIBLE);
                dealTitle = b.getString("title");
                dealMessage = b.getString("message");
                userId = b.getString("UserId");
                date = b.getString("Date");
                title.setText(dealTitle);
                message.setText(dealMessage);
                customerName.setText(MyShriramActivity.userName);
                phoneNumber.setText(MyShriramActivity.mobileNumber);
            }
        }

        apply.setOnClickListener(new UserDealClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The identity check nulls the static widgets only while they still belong to this view,
        // so a newer instance that has already inflated its own view keeps its widgets.
        if (view != null && customerName == view.findViewById(R.id.txtCustomerName)) {
            customerName = null;
            phoneNumber = null;
            termsCheckBox = null;
        }
        super.onDestroyView();
    }

    /**
     * These three static getters read the given instance's fields, so they return null when
     * onCreateView did not fill them.
     */
    public static String getUserId(FragmentUserDeal userDeal) {
        return userDeal.userId;
    }

    public static String getDate(FragmentUserDeal userDeal) {
        return userDeal.date;
    }

    public static String getTitle(FragmentUserDeal userDeal) {
        return userDeal.dealTitle;
    }

    /**
     * Uses the static widgets, which are null once the owning view is destroyed, so this must only
     * run while a view is live.
     */
    public static void clearFields() {
        customerName.setText("");
        phoneNumber.setText("");
        termsCheckBox.setChecked(false);
    }

    public void submitDeal(String userid, String createdDated, String titles) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userid);
            json.put("createdDate", createdDated);
            json.put("title", titles);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wraps the object under key P, so user u1, date d and title t become {"P":{...}} with
        // userId, createdDate and title inside; org.json leaves out a key whose value is null.
        String body = "{\"P\":" + json.toString() + "}";
        Log.i("JSON", "jsonString :" + body);
        try {
            HttpTask task;
            task = new HttpTask(getActivity(), "com.valvivio.postDealData",getResources().getString(R.string.saving_details), true);
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            task.setBody(body);
            task.execute(endPointUrl);
            Log.i("Fragment Deal Apply Now", endPointUrl);
            // The form is cleared as soon as execute returns, whatever the request's later
            // outcome; any exception from building or starting the task is only printed.
            clearFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the form is complete. Otherwise it returns the message for the
     * first check that fails, in this order: blank name, blank phone, unticked terms.
     * Whitespace-only input counts as blank.
     */
    public String validateInput() {
        if (customerName.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_customer_name);
        } else if (phoneNumber.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_contact);
        } else if (termsCheckBox.isChecked()) {
            return "";
        }
        return getResources().getString(R.string.accpet_terms);
    }
}
