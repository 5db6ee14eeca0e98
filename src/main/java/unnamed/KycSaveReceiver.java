/*
 * Handles the reply to a KYC save. It closes the shared progress dialog, parses the "httpResponse"
 * extra and walks the "PostKYCDetInsJsonResult" array. For each element, an "ErrorStatus" of
 * exactly "Document Already Collected" shows a duplicate warning. Any other status counts as
 * success. On success, the upload on the KYC fragment runs when
 * FragmentKycDocumentView.confirmPending is set, and a saved toast is shown.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.Utils.FragmentKycDocumentView;

import org.json.JSONArray;
import org.json.JSONObject;

public class KycSaveReceiver extends BroadcastReceiver
{
    public final NavigationActivity activity;
    /**
     * Holds the raw text of the latest broadcast and keeps it after onReceive returns.
     */
    public String response;
    /**
     * The last array element read; it is overwritten on each pass through the loop.
     */
    public JSONObject item;
    
    public KycSaveReceiver(NavigationActivity fragment)
    {
        super();
        activity = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent results)
    {
        // The dialog is closed before parsing, so it closes even when parsing fails.
        if(NavigationActivity.progressDialog != null)
        {
            NavigationActivity.progressDialog.dismiss();
        }
        response = results.getStringExtra("httpResponse");
        System.out.println("response==>" + response);
        try
        {
            JSONObject jGetKycDocumentListResult = new JSONObject(response);
            JSONArray Barray = jGetKycDocumentListResult.getJSONArray("PostKYCDetInsJsonResult");
            System.out.println("Barray" + Barray);
            
            for(int i = 0; i < Barray.length(); i++)
            {
                item = Barray.getJSONObject(i);
                
                Toast toast = null;
                
                // The match is exact and case-sensitive, so any other ErrorStatus text takes the
                // success branch.
                if(item.getString("ErrorStatus").equals("Document Already Collected"))
                {
                    System.out.println("ErrorMessage------------Document Already Collected------------------->");
                    toast = Toast.makeText(activity, "Document Already Collected With Same Deatils ", Toast.LENGTH_LONG);
                }
                else
                {
                    System.out.println("SuccessMessage------------------------------->");
                    
                    if(FragmentKycDocumentView.confirmPending)
                    {
                        // Precondition: when confirmPending is set, the fragment in content_frame
                        // must be a FragmentKycDocumentView. Otherwise the cast or the call
                        // throws, and the catch below shows the generic error.
                        FragmentKycDocumentView myFragment = (FragmentKycDocumentView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                        myFragment.uploadDocument();
                    }
                    toast = Toast.makeText(activity, "KYC Details Saved Successfully", Toast.LENGTH_LONG);
                }
                // One toast is shown per array element, so a three-element array shows three
                // toasts in turn.
                toast.show();
            }
        }
        catch(Exception e)
        {
            // Any failure, including malformed JSON or a missing key, shows the generic
            // unexpected-error string.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.unexpect_error), Toast.LENGTH_SHORT).show();
        }
        
    }
    
    
}
