/*
 * Turns an address-request HTTP response into one comma-separated address line and passes it to
 * showAddressDialog of the fragment tagged "REQUESTSTATUS" in the given activity. The response
 * arrives as the "httpResponse" string extra of a broadcast and is parsed with org.json. Any
 * JSONException, such as a missing key, skips the dialog and shows the exception message in a
 * short toast instead.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentRequestStatus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link BroadcastReceiver} to be called when Address request response is received.
 */
public class AddressRequestReceiver extends BroadcastReceiver {

    public final NavigationActivity activity;

    public JSONObject responseJson;

    public JSONArray addressArray;

    public KycDocument address;

    public ArrayList<KycDocument> addresses;

    public AddressRequestReceiver(final NavigationActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String httpResponse = intent.getStringExtra("httpResponse");

        try {

            this.responseJson = new JSONObject(httpResponse);

            // The response must be an object holding this array; if the key is absent,
            // getJSONArray throws and control jumps to the catch.
            this.addressArray = this.responseJson.getJSONArray("GetAddressRequestInfoJsonResult");

            this.addresses = new ArrayList<>();

            // Stays empty when the array has no elements, and the dialog is then still shown with
            // an empty string.
            String address = "";

            for (int i = 0; i < this.addressArray.length(); i++) {

                this.addressArray.getJSONObject(i);

                this.address = new KycDocument();

                // Each pass rebuilds the string from scratch, so the text handed on comes from the
                // last element. Ten segments are joined by commas, with a two-space segment
                // between City and State: City "CityA" and State "StateB" give "...,CityA,
                // ,StateB,...". Every key must exist in the element, or getString throws.
                address = this.addressArray.getJSONObject(i).getString("Address1") + "," +
                        this.addressArray.getJSONObject(i).getString("Address2") + "," +
                        this.addressArray.getJSONObject(i).getString("LandMark1") + "," +
                        this.addressArray.getJSONObject(i).getString("LandMark2") + "," +
                        this.addressArray.getJSONObject(i).getString("Area") + "," +
                        this.addressArray.getJSONObject(i).getString("City") + "," +
                        "  " + "," +
                        this.addressArray.getJSONObject(i).getString("State") + "," +
                        this.addressArray.getJSONObject(i).getString("Pincode") + "," +
                        this.addressArray.getJSONObject(i).getString("Country");

            }

            ((FragmentRequestStatus) this.activity.getSupportFragmentManager().findFragmentByTag("REQUESTSTATUS")).showAddressDialog(address);

        } catch (final JSONException e) {

            // The toast shows the parser's own message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

}
