/*
 * Runs when the KYC list response is broadcast. It closes the shared progress dialog, parses the
 * httpResponse extra into items and hands them to the Fragmentkyclist in content_frame, whose
 * empty view shows when there are none.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.Fragmentkyclist;
import com.valvivio.slic.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Handles the KYC list (GetCustomerKycJson, action KYCLIST) of Fragmentkyclist. Each document
 * becomes a MiniStatementItem filled the way FragmentKycDocumentView reads it back: DocName in
 * receiptMode, DocType in amount, RefNo in chequeStatus, RefDate in nextReceiptDate, DocValUpto in
 * instrumentDate, Remarks in instrumentNo and pkid in receiptNumber.
 */
public class KycListReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;
    /**
     * Holds the entry being parsed; after the loop it still points at the last document.
     */
    public JSONObject document;

    public KycListReceiver(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is closed before parsing, so it goes away whether the response parses or
        // fails.
        if (NavigationActivity.progressDialog != null) {
            NavigationActivity.progressDialog.dismiss();
        }
        String response = intent.getStringExtra("httpResponse");
        try {
            // A missing extra, non-JSON text or an absent result array throws here. The catch
            // below turns it into a toast, and no list is shown.
            JSONArray documents = new JSONObject(response).getJSONArray("GetCustomerKycJsonResult");
            ArrayList<MiniStatementItem> items = new ArrayList<MiniStatementItem>();
            for (int i = 0; i < documents.length(); i++) {
                document = documents.getJSONObject(i);
                MiniStatementItem item = new MiniStatementItem();
                // getString throws if any of the seven keys is missing, so one incomplete document
                // drops the whole list.
                item.setReceiptMode(document.getString("DocName"));
                item.setAmount(document.getString("DocType"));
                item.setChequeStatus(document.getString("RefNo"));
                item.setNextReceiptDate(document.getString("RefDate"));
                item.setInstrumentDate(document.getString("DocValUpto"));
                item.setInstrumentNo(document.getString("Remarks"));
                item.setReceiptNumber(document.getString("pkid"));
                items.add(item);
            }
            // Any other fragment in content_frame, or none, throws here and ends in the toast
            // below.
            Fragmentkyclist fragment = (Fragmentkyclist) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            fragment.showKycList(items);
            // An empty array still reaches showKycList with zero items, and the empty view becomes
            // visible.
            fragment.emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
