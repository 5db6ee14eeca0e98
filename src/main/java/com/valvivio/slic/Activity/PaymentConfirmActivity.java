/*
 * Shows the result of a payment and reports it once to a backend. onCreate branches on the gateway
 * name held in FragmentPaymentDetail.paymentGateway; in each branch a missing result (null extras,
 * or a null "Result" extra) is treated as a failure. Every case builds a pipe-delimited message,
 * posts it through sendPaymentResponse only on first creation, and fills the six text views,
 * setting the status red or green. Back opens NavigationActivity, and the home button is handled
 * by HomeClickListener.
 */
package com.valvivio.slic.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.belbevel.android.payment.model.Checkout;
import com.valvivio.slic.Fragment.FragmentPaymentDetail;
import com.valvivio.slic.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import unnamed.NotificationItem;
import unnamed.GatewayTransaction;
import unnamed.HttpTask;
import unnamed.HomeClickListener;
import unnamed.ServiceUrls;
import unnamed.PendingPayment;

public class PaymentConfirmActivity extends FragmentActivity {
    public TextView customerNameView, transactionNoView, transactionDateView, amountView, toView, statusView;
    public Button homeButton;
    /**
     * Read from the "DATA" extra; only the first element is used.
     */
    public ArrayList<GatewayTransaction> paymentResults;
    /**
     * Its getters supply the customer name, amount, reference numbers and contact details in every
     * branch.
     */
    public PendingPayment userDetails = new PendingPayment();
    public NotificationItem transactionInfo = new NotificationItem();

    /**
     * Wraps the customer's contact details, the status message and txRefNo (as Pk_Id) in a JSON
     * object and posts it to PaymentReceive_LI_Rest; any exception is printed and the post is not
     * retried.
     */
    public void sendPaymentResponse(String txRefNo, String formattedString) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("UserName", userDetails.getPolicyHolderName());
            jsonData.put("GetMsg", formattedString);
            jsonData.put("Pk_Id", txRefNo);
            jsonData.put("EmailID", userDetails.getEmailId());
            jsonData.put("MobileNo", userDetails.getMobileNo());
            jsonData.put("UserID", MyShriramActivity.userId);
            jsonData.put("AltEmailID", userDetails.getAltEmailId());
            jsonData.put("AltMobileNo", userDetails.getAltMobileNo());

            // Built by concatenation, which is valid because jsonData.toString() is itself a JSON
            // object; the result has the form {"PRD":{"UserName":...,"GetMsg":...}}.
            String jsonString = "{" + "\"PRD\":" + jsonData.toString() + "}";
            Log.i("FragmentPaymentDetail", "payment response jsonString  :" + jsonString);

            HttpTask httpTask = new HttpTask(this, "com.valvivio.myshriram.PUTPAYRESPONSE", "", false);
            httpTask.method = HttpTask.HttpMethod.POST;
            httpTask.addHeader("Content-Type", "application/json");
            httpTask.setBody(jsonString);
            String requestUrl = ServiceUrls.myShriramServiceUrl + "/PaymentReceive_LI_Rest";
            httpTask.execute(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDisplayDateTime() {
        // Day-month-year with a 12-hour clock and an AM/PM marker, for the screen, formatted in
        // the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public String getTransactionDateTime() {
        // Month-day-year with a 24-hour clock; this is the format written into the reported
        // message, which differs from the one shown on screen.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(this, NavigationActivity.class);
        startActivity(i);
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragement_payment_status);
        customerNameView = (TextView) findViewById(R.id.tvCustomerName);
        transactionNoView = (TextView) findViewById(R.id.tvTransactionNo);
        transactionDateView = (TextView) findViewById(R.id.tvTransacionDate);
        amountView = (TextView) findViewById(R.id.tvTransacionAmount);
        toView = (TextView) findViewById(R.id.tvTransacionTo);
        statusView = (TextView) findViewById(R.id.tvTransactionStatus);
        homeButton = (Button) findViewById(R.id.btnhome);

        // Sets the shared payment state on every creation, including recreation after a
        // configuration change.
        MyShriramActivity.paymentState = "Confirm";

        final Bundle bundle = getIntent().getExtras();

        if (FragmentPaymentDetail.paymentGateway.equals("Air Pay")) {
            // With no extras the payment is reported as failed, using fixed fields and the literal
            // "Failed" in place of gateway values.
            if (bundle == null) {
                String finalString = "SLIC|" + "19950" + "|" + userDetails.getUniqueReferenceNo() //id
                        + "|NA|" + userDetails.getPolicyAmount()//amount
                        + "|NA|NA|NA" + "|INR" + "|NA" + "|NA" + "|NA" + "|NA" + "|" + getTransactionDateTime() + "||NA|NA|NA|NA|NA|NA|NA|NA|NA|" + "Failed" + "|";
                // savedInstanceState is null only on first creation, so a recreated activity does
                // not post the response again.
                if (savedInstanceState == null) sendPaymentResponse(userDetails.getPkId(), finalString);
                toView.setText("Acme Assurance Group");
                transactionNoView.setText(userDetails.getUniqueReferenceNo());
                amountView.setText(userDetails.getPolicyAmount());
                transactionDateView.setText(getDisplayDateTime());
                customerNameView.setText(userDetails.getPolicyHolderName());
                statusView.setText(getResources().getString(R.string.failed));
                statusView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            } else {
                // Unchecked cast from the serializable extra; the list must hold at least one
                // element, since get(0) is read throughout this branch.
                paymentResults = (ArrayList<GatewayTransaction>) bundle.getSerializable("DATA");
                String hashNo = bundle.getString("hash");

                // Ends with the "hash" extra; if that extra is absent, getString returns null and
                // the message ends with the text "null".
                String finalString = "SLIC|" + paymentResults.get(0).getMerchantTransactionId()
                        + "|" + paymentResults.get(0).getTransactionId()
                        + "|NA|" + paymentResults.get(0).getTransactionAmount()
                        + "|NA|NA|NA" + "|INR" + "|NA" + "|NA" + "|NA" + "|NA" + "|" + getTransactionDateTime() + "|" + paymentResults.get(0).getStatus() + "|NA|NA|NA|NA|NA|NA|NA|NA|NA|" + paymentResults.get(0).getStatusMessage() + "|" + hashNo;
                if (savedInstanceState == null) sendPaymentResponse(userDetails.getPkId(), finalString);

                toView.setText("Acme Assurance Group");
                transactionNoView.setText(paymentResults.get(0).getMerchantTransactionId());
                amountView.setText(paymentResults.get(0).getTransactionAmount());
                transactionDateView.setText(getDisplayDateTime());
                statusView.setText(paymentResults.get(0).getStatusMessage());
                customerNameView.setText(userDetails.getPolicyHolderName());

                // Success is decided by whether the status contains "200": a status of "200" shows
                // success, and any status without those characters shows failed. This replaces the
                // status message set just above.
                if (!paymentResults.get(0).getStatus().contains("200")) {
                    statusView.setText(getResources().getString(R.string.failed));
                    statusView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

                } else {
                    statusView.setText(getResources().getString(R.string.success));
                    statusView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                }
            }
        } else {
            // In this branch the result comes as a Checkout object in the "Result" extra instead
            // of a list.
            Checkout result = (Checkout) getIntent().getSerializableExtra("Result");
            if (result == null) {
                toView.setText("Acme Assurance Group");
                transactionNoView.setText(NavigationActivity.selectedId);
                amountView.setText(userDetails.getPolicyAmount());
                transactionDateView.setText(getDisplayDateTime());
                // Here the failure is reported as the bare word "FAILED" rather than a
                // pipe-delimited message, and the transaction number shown comes from
                // NavigationActivity.selectedId.
                if (savedInstanceState == null) sendPaymentResponse(userDetails.getPkId(), "FAILED");
                customerNameView.setText(userDetails.getPolicyHolderName());
                statusView.setText(getResources().getString(R.string.failed));
                statusView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            } else {

                // Same field layout as the other branch, except the time and status come from the
                // gateway's transaction and the last field is "NA" where the other branch puts the
                // hash.
                String finalString = "SLIC|" + result.getMerchantResponsePayload().getMerchantTransactionIdentifier()
                        + "|" + result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier()
                        + "|NA|" + result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount()
                        + "|NA|NA|NA" + "|INR" + "|NA" + "|NA" + "|NA" + "|NA" + "|" + result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime() + "|" + result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode() + "|NA|NA|NA|NA|NA|NA|NA|NA|NA|" + result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage() + "|NA";
                if (savedInstanceState == null) sendPaymentResponse(userDetails.getPkId(), finalString);

                toView.setText("Acme Assurance Group");
                transactionNoView.setText(result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier());
                amountView.setText(result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount());
                transactionDateView.setText(result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime());
                statusView.setText(result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage());
                customerNameView.setText(userDetails.getPolicyHolderName());

                // Success needs an exact match with "0300"; any other code, including one that
                // merely contains it, shows failed.
                if (!result.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equals("0300")) {
                    statusView.setText(getResources().getString(R.string.failed));
                    statusView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

                } else {
                    statusView.setText(getResources().getString(R.string.success));
                    statusView.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                }
            }
        }
        // Set after every branch, so the home button works whatever the result.
        homeButton.setOnClickListener(new HomeClickListener(this));
    }
}
