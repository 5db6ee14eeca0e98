/*
 * Receives the transaction reply, turns each receipt row into a MiniStatementItem, and passes the
 * whole list with an error flag to the mini-statement fragment. The parsed JSON, the list and the
 * last item built are kept in fields and replaced on each broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentMiniStatement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers GETTRANSACTIONS (PolicyTransaction): parses the policy's premium receipts and shows
 * them in the fragment tagged "MINISTATEMENT". A non-empty ErrorMessage in the first row, or no
 * rows, shows the empty layout (error flag "Y").
 */
public class PolicyTransactionReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public JSONArray receipts;
    public MiniStatementItem item;
    public ArrayList<MiniStatementItem> items;
    public JSONObject response;

    public PolicyTransactionReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is dismissed before parsing, so it closes on every reply, including malformed
        // ones.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String jsonstring = intent.getStringExtra("httpResponse");
        try {
            this.response = new JSONObject(jsonstring);
            // The list is created before the error check, so when errFlag is Y the fragment
            // receives an empty list rather than null.
            this.items = new ArrayList<>();
            this.receipts = this.response.getJSONArray("PolicyTransactionResult");
            String errFlag = "N";
            // optString returns an empty string when ErrorMessage is missing, so a first row
            // without that key counts as success. Only the first row's ErrorMessage is checked.
            if (this.receipts.length() == 0 || !this.receipts.getJSONObject(0).optString("ErrorMessage").equals("")) {
                errFlag = "Y";
            } else {
                // Each field is read with getString, so a single row missing any of these keys
                // throws. That skips the fragment update and shows the exception text instead.
                for (int i = 0; i < this.receipts.length(); i++) {
                    JSONObject j = this.receipts.getJSONObject(i);
                    this.item = new MiniStatementItem();
                    this.item.setReceiptDate(j.getString("ReceiptDate"));
                    this.item.setNextReceiptDate(j.getString("NextReceiptDate"));
                    this.item.setAmount(j.getString("Amount"));
                    this.item.setReceiptMode(j.getString("ReceiptMode"));
                    this.item.setChequeStatus(j.getString("ChequeStatus"));
                    this.item.setReceiptNumber(j.getString("ReceiptNo"));
                    this.item.setInstrumentNo(j.getString("InstrumentNo"));
                    this.item.setInstrumentDate(j.getString("InstrumentDate"));
                    this.items.add(this.item);
                }
            }
            ((FragmentMiniStatement) this.activity.getSupportFragmentManager().findFragmentByTag("MINISTATEMENT")).showTransactions(this.items, errFlag);
        } catch (JSONException e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
