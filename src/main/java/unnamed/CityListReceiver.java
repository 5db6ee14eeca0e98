/*
 * Parses the JSON string from the "httpResponse" extra and adds the "City" value of each element
 * of "GetCityStateJsonResult" to the fragment's cityNames list. It then closes the fragment's
 * progress dialog and asks the fragment to show the city dialog.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentsenAddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListReceiver extends BroadcastReceiver
{
    public final FragmentsenAddress fragment;

    public CityListReceiver(FragmentsenAddress owner)
    {
        super();
        fragment = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        JSONObject jGetCityStateJsonResult;
        JSONArray array;
        JSONObject item;

        String response = intent.getStringExtra("httpResponse");

        try
        {
            jGetCityStateJsonResult = new JSONObject(response);
            array = jGetCityStateJsonResult.getJSONArray("GetCityStateJsonResult");

            // Names are appended to the existing list, which is not cleared here. If a
            // JSONException occurs at element 3, elements 0 to 2 stay in cityNames.
            for(int i = 0; i < array.length(); i++)
            {
                item = array.getJSONObject(i);
                fragment.cityNames.add(item.getString("City"));
            }

            // The progress dialog closes after a successful parse. On a JSONException it is
            // closed as well and a toast is shown.
            if(fragment.progressDialog != null)
            {
                fragment.progressDialog.dismiss();
            }

            // The city dialog opens only after every element has been added and the progress
            // dialog is closed.
            FragmentsenAddress.callShowCityDialog(fragment);
        }
        catch(JSONException e)
        {
            if(fragment.progressDialog != null)
            {
                fragment.progressDialog.dismiss();
            }
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
