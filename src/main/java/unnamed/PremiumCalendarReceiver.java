/*
 * Turns the "GetPremiumCalendar" object in the JSON reply into one ValueRecord. It wraps the
 * record in a single-element list and passes it to the premium calendar fragment. The shared
 * progress dialog is closed only after every field has been read. A JSONException skips that step
 * and shows the exception message as a toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumCalendarReceiver extends BroadcastReceiver
{
    public final NavigationActivity activity;
    /**
     * These two fields keep the last parsed objects after onReceive returns.
     */
    public JSONObject calendar;
    public JSONObject response;

    public PremiumCalendarReceiver(NavigationActivity fragment)
    {
        super();
        activity = fragment;
    }

    @Override
    public void onReceive(Context context, Intent results)
    {
        String httpResponse = results.getStringExtra("httpResponse");

        try
        {
            response = new JSONObject(httpResponse);
            calendar = response.getJSONObject("GetPremiumCalendar");

            // The list always holds exactly one record, because the reply is read as a single
            // calendar object.
            ArrayList<ValueRecord> premiums = new ArrayList<ValueRecord>();
            ValueRecord record = new ValueRecord();
            // The keys contain spaces and must match the reply exactly. getString throws
            // JSONException on any missing key, which drops the whole record.
            record.setPolicyNumber(calendar.getString("Policy Number"));
            record.setPolicyHolder(calendar.getString("Policy Holder Name"));
            record.setPlanName(calendar.getString("Plan Name"));
            record.setMode(calendar.getString("Premium Mode"));
            record.setDueDate(calendar.getString("Premium Due Date"));
            record.setLastPaidPremium(calendar.getString("Last Paid Premium"));
            record.setFutureDate(calendar.getString("Future Premium"));
            record.setAmount(calendar.getString("Premium Amount"));
            record.setPlanNumber("");
            premiums.add(record);

            if(NavigationActivity.progressDialog != null)
            {
                NavigationActivity.progressDialog.dismiss();
            }

            // The premiums are shown only while the fragment is registered under this tag. The
            // catch here covers only JSONException.
            Fragment_Premium_Calender premiumCalendar = (Fragment_Premium_Calender) activity.getSupportFragmentManager().findFragmentByTag("PREMIUM_CALENDER");
            if(premiumCalendar != null) premiumCalendar.showPremiums(premiums);
        }
        catch(JSONException e)
        {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
