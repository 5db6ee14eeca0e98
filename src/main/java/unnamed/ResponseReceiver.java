/*
 * A broadcast receiver for FragmentRequestStatus that closes its progress dialog and reads the
 * JSON in the "httpResponse" extra. With an empty ErrorMsg and a non-empty Val, it opens Val as a
 * URL in a browser. With an empty Val, it shows a retry toast. Otherwise it shows ErrorMsg as a
 * toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentRequestStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseReceiver extends BroadcastReceiver {

    public final FragmentRequestStatus fragment;
    /**
     * Hold the values parsed from the last broadcast and are overwritten on each receive.
     */
    public String errorMsg = "";
    public String redirectUrl = "";

    public ResponseReceiver(FragmentRequestStatus fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is dismissed before parsing, so it closes whether or not the response is
        // valid.
        ProgressDialog dialog = fragment.progressDialog;
        if (dialog != null)
            dialog.dismiss();

        String resultFromServer = intent.getStringExtra("httpResponse");
        try {
            // Malformed text or a missing "Val" or "ErrorMsg" key throws JSONException, which
            // leads to the retry toast in the catch.
            redirectUrl = new JSONObject(resultFromServer).getString("Val");
            errorMsg = new JSONObject(resultFromServer).getString("ErrorMsg");
            Toast toast = null;
            // For example, {"Val":"<url>","ErrorMsg":""} opens the URL, while
            // {"Val":"","ErrorMsg":""} shows the retry toast.
            if (errorMsg.equalsIgnoreCase(""))
                if (!redirectUrl.equalsIgnoreCase("")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Chrome is targeted first by package name. If it is missing, startActivity
                    // throws ActivityNotFoundException, which the catch handles.
                    i.setPackage("com.android.chrome");
                    try {
                        fragment.startActivity(i);
                        return;
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        i.setPackage(null);
                        fragment.startActivity(i);
                        return;
                    }
                } else
                    toast = Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT);
            // Reached only on the two toast branches. The browser branches return before this
            // line.
            toast.show();
        } catch (JSONException e) {
            Toast.makeText(context, "Please try after sometime", Toast.LENGTH_SHORT).show();
        }
    }
}
