/*
 * Handles the reply to a policy enrollment. It closes the shared progress dialog, reads
 * "Policy_EntrollmentResult" from the JSON in the "httpResponse" extra, and checks the text before
 * the first '$'. Five exact messages each give an error toast. Any other text counts as success:
 * it switches the activity's menu fragment and shows a success toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class PolicyEnrollReceiver extends BroadcastReceiver
{
    public final NavigationActivity activity;
    /**
     * Keeps the last parsed reply after onReceive returns.
     */
    public JSONObject response;
    public String resultText;
    
    public PolicyEnrollReceiver(NavigationActivity fragment)
    {
        super();
        activity = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent results)
    {
        if(NavigationActivity.progressDialog != null)
        {
            NavigationActivity.progressDialog.dismiss();
        }
        
        String httpResponse = results.getStringExtra("httpResponse");
        
        try
        {
            
            response = new JSONObject(httpResponse);
            resultText = response.getString("Policy_EntrollmentResult");
            // The '$' is escaped because split takes a regex. "Invalid DOB$more" gives splits[0] =
            // "Invalid DOB", and text without '$' is kept whole as splits[0].
            String[] splits = resultText.split("\\$");
            
            Toast toast;
            
            if(splits[0].equals("Invalid Policy No"))
            {
                toast = Toast.makeText(activity, "Invalid Policy Number", Toast.LENGTH_SHORT);
            }
            else if(splits[0].equals("Invalid DOB"))
            {
                toast = Toast.makeText(activity, "Invalid DOB", Toast.LENGTH_SHORT);
            }
            else if(splits[0].equals("Invalid Premium Amount"))
            {
                toast = Toast.makeText(activity, "Invalid Premium Amount", Toast.LENGTH_SHORT);
            }
            else if(splits[0].equals("Policy No should not be empty"))
            {
                // The toast wording differs from the server message here and in the next branch.
                // For example, "Policy No already Exist" shows "Policy No already Enrolled".
                toast = Toast.makeText(activity, "Invalid Policy No", Toast.LENGTH_SHORT);
            }
            else if(splits[0].equals("Policy No already Exist"))
            {
                toast = Toast.makeText(activity, "Policy No already Enrolled", Toast.LENGTH_SHORT);
            }
            else
            {
                // Only the success branch changes the screen, and it does so before its toast is
                // shown.
                activity.showMenuFragment(0, "");
                toast = Toast.makeText(activity, "Policy Enrolled Successfully", Toast.LENGTH_LONG);
            }
            toast.show();
        }
        catch(Exception e)
        {
            // Malformed JSON or a missing key is logged, and a failure toast is shown.
            e.printStackTrace();
            Toast.makeText(activity, "Policy Enrollment Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
