/*
 * Handles the broadcast reply to a lead creation request: it closes the activity's progress
 * dialog, walks the LeadCreationJsonResult array and, for each entry whose ErrorStatus is S, shows
 * the activity's custom dialog with the created LeadID.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeadCreationReceiver extends BroadcastReceiver {
   public final NavigationActivity activity;
   /**
    * Holds the array entry read most recently, so after the loop it is the last one.
    */
   public JSONObject Barray;
   public String response;
   public String id;

   public LeadCreationReceiver(NavigationActivity activity) {
      this.activity = activity;
   }

   public void onReceive(Context context, Intent intent) {
      this.response = intent.getStringExtra("httpResponse");
      System.out.println("response==>" + this.response);
      if (NavigationActivity.progressDialog != null) {
         NavigationActivity.progressDialog.dismiss();
      }

      try {
         JSONObject json = new JSONObject(this.response);
         JSONArray leads = json.getJSONArray("LeadCreationJsonResult");
         System.out.println("Barray" + leads);

         // Entries with status E are only logged and other statuses are skipped; with several S
         // entries the same dialog is refilled each time, so it ends up showing the last LeadID.
         for(int i = 0; i < leads.length(); ++i) {
            this.Barray = leads.getJSONObject(i);
            if (this.Barray.getString("ErrorStatus").equals("E")) {
               System.out.println("ErrorMessage------------------------------->");
            } else if (this.Barray.getString("ErrorStatus").equals("S")) {
               System.out.println("SuccessMessage------------------------------->");
               this.id = this.Barray.getString("LeadID");
               System.out.println("LeadID ------>" + this.id);
               NavigationActivity.getCustomDialog(this.activity).setTitle("Success Alert");
               NavigationActivity.getDialogText(this.activity).setText("Successfully Created " + this.id);
               NavigationActivity.getCustomDialog(this.activity).show();
               NavigationActivity.getDialogButton(this.activity).setOnClickListener(new DismissDialogClickListener(this));
            }
         }
      } catch (Exception e) {
         // A non-JSON reply, a missing array, or an entry without ErrorStatus or LeadID stops the
         // loop and shows the long failure toast.
         e.printStackTrace();
         Toast.makeText(context, "Lead creation failed", Toast.LENGTH_LONG).show();
      }

   }
}
