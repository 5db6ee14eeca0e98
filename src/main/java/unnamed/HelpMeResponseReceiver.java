package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvivio.slic.Activity.NavigationActivity;

import org.json.JSONObject;

public class HelpMeResponseReceiver extends BroadcastReceiver {
    public final NavigationActivity activity;
    public HelpMeResponseReceiver(NavigationActivity activity) {
        this.activity = activity;
    }
    public JSONObject helpMeResult;
    public String content;
    @Override
    public void onReceive(Context context, Intent intent) {
        //dismiss the progress dialog.
        if (NavigationActivity.progressDialog != null)
            NavigationActivity.progressDialog.dismiss();
        //get the response.
        String response = intent.getStringExtra("httpResponse");

        // Any exception, including a null or malformed response, is printed and an error toast is shown.
        try {
            helpMeResult = new JSONObject(response);
            content = helpMeResult.getString("HelpMeResult");
            // split takes a regex, so the dollar sign is escaped; the expected reply is
            // "SUCCESS$message".
            String[] strarray = content.split("\\$");
            // strarray[1] needs text after the dollar sign; otherwise the index exception is
            // caught below and the error toast appears.
            if (strarray[0].equals("SUCCESS"))
                //show the success message.
                Toast.makeText(activity, strarray[1].toString(), Toast.LENGTH_SHORT).show();
            else {
                // Any reply other than SUCCESS returns to menu fragment 0 before the error toast.
                activity.showMenuFragment(0,
                        "");
                //show the error message.
                Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
            }


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
        }
    }
}
