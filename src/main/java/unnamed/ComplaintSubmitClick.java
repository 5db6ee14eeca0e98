/*
 * Handles the complaint form's submit button. onClick validates the fragment's fields, refreshes
 * the shared network status, and only then calls submitComplaint. submitComplaint copies the
 * spinners and text fields into a JSON object, wraps it under one key and posts it through
 * HttpTask. HttpTask's onPostExecute then broadcasts the server's reply under the action string
 * given here. The request URL is written onto the fragment and read back from it for execute and
 * logging.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentContactUs;
import com.valvivio.slic.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ComplaintSubmitClick implements View.OnClickListener {
    /**
     * Source of every input (both spinners, the text fields, complaintDetailsText and the terms
     * checkbox); its activity is the task's context.
     */
    public final FragmentContactUs contactUs;

    public ComplaintSubmitClick(FragmentContactUs contactUs) { this.contactUs = contactUs; }


    /**
     * Any exception while filling the object is only printed, so the body is still sent with
     * whichever keys were put before it. For example, a spinner with no selection stops the
     * filling at that key.
     */
    public final void submitComplaint() {

        JSONObject complaintDetailsJson = new JSONObject();
        String complaintDetailsJsonString;

        try {

            complaintDetailsJson.put("Enquiry", contactUs.complaintTypeSpinner.getSelectedItem().
                    toString());
            complaintDetailsJson.put("SubEnquiry", contactUs.complaintSubTypeSpinner.
                    getSelectedItem().toString());
            complaintDetailsJson.put("EmailID", FragmentContactUs.getComplaintEmailField(contactUs).getText().toString());
            complaintDetailsJson.put("LandLineNo", FragmentContactUs.getComplaintLandLineField(contactUs).getText().toString().length() > 0 ? FragmentContactUs.getComplaintLandLineField(contactUs).getText().toString() : "");
            complaintDetailsJson.put("MobileNo", FragmentContactUs.getComplaintMobileField(contactUs).getText().toString());
            complaintDetailsJson.put("Identity", FragmentContactUs.getComplaintIdentityField(contactUs).
                    getText().toString());
            complaintDetailsJson.put("Remarks", FragmentContactUs.getComplaintDetailsField(contactUs).getText().toString());
            complaintDetailsJson.put("CustomerName", FragmentContactUs.getComplaintNameField(contactUs).getText().toString());
            complaintDetailsJson.put("Status", "");
            complaintDetailsJson.put("CustomerId", FragmentContactUs.getComplaintNameIdField(contactUs).getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Concatenation gives a body such as {"CDC":{"Enquiry":"...",...}}; the inner text is
        // already valid JSON, so no escaping is needed.
        complaintDetailsJsonString = "{\"CDC\":" +complaintDetailsJson.toString()  + "}";
        Log.i("JSON","jsonString :" + complaintDetailsJsonString);

        try {

            // The final true shows the saving dialog. The reply is not read here; the task
            // broadcasts it under this action string.
            HttpTask task = new HttpTask(contactUs.getActivity(),"com.valvivio.myshriram.COMPLAINTS",
                    contactUs.getResources().getString(R.string.saving_details), true);
            // Must be set before execute, because doInBackground picks GET or POST from this field
            // and GET is the default.
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            FragmentContactUs.setRequestUrl(contactUs,
                    ServiceUrls.baseUrl + "/PostComplaintDetailsJson_Complaint");

            task.setBody(complaintDetailsJsonString);
            // Only params[0] is used as the URL; execute returns at once and the request runs on a
            // background thread.
            task.execute(FragmentContactUs.getRequestUrl(contactUs));
            Log.i(NavigationActivity.TAG, FragmentContactUs.getRequestUrl(contactUs));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first failing rule's message, or an empty string when all pass, which onClick
     * treats as success. Checks run in a fixed order: name, customer ID, email, mobile, complaint
     * type, policy number, remarks, terms checkbox. Fixing one field may therefore reveal the next
     * message.
     */
    public final String validateForm() {

        Pattern pattern = Pattern.compile(contactUs.emailPattern);
        // Email is matched trimmed, but name and mobile are matched as typed. So " 9876543210"
        // with a leading space passes the trimmed empty check yet fails the mobile pattern.
        Matcher matcherforString = pattern.matcher(
                FragmentContactUs.getComplaintEmailField(contactUs).getText().toString().trim());

        Pattern patternforString = Pattern.compile("^[a-zA-Z\\s.]*$"); //allows upper and lower case and space,dot
        Matcher matcherforStringName = patternforString.matcher(
                FragmentContactUs.getComplaintNameField(contactUs).getText().toString());
        // matches() needs the whole text to fit: ten digits, the first being 6, 7, 8 or 9.
        // "9876543210" passes; "5876543210" and "98765" fail.
        Pattern mobNopattern = Pattern.compile("^[6789]\\d{9}"); // check mobile pattern
        Matcher regexMatcherMobileNo = mobNopattern.matcher(
                FragmentContactUs.getComplaintMobileField(contactUs).getText().toString());

        // The name is trimmed for the emptiness check, so a name of only spaces is rejected.
        if (FragmentContactUs.getComplaintNameField(contactUs).getText().toString().trim().equalsIgnoreCase("")) {
            return  "Name Is Required";
        }
        if(FragmentContactUs.getComplaintNameField(contactUs).getText().toString().equalsIgnoreCase("") == false &&
                matcherforStringName.matches() == false){
            return "Invalid Name, Special Characters is not allowed";
        }
        if (FragmentContactUs.getComplaintNameIdField(contactUs).getText().toString().equalsIgnoreCase("")) {
            return "Customer ID Is Required";
        }

        // Email and remarks are trimmed before the empty check, as is the name above. Customer ID
        // and policy number are not.
        if (FragmentContactUs.getComplaintEmailField(contactUs).getText().toString().trim().equals("")) {
            return contactUs.getResources().getString(R.string.enter_email_id);
        } else {
            if (!matcherforString.matches()) {
                return contactUs.getResources().getString(R.string.email_id_invalid);
            } else if (FragmentContactUs.getComplaintMobileField(contactUs).getText().toString().trim().equals("")) {
                return contactUs.getResources().getString(R.string.enter_mobile_no);
            } else {
                if (regexMatcherMobileNo.matches() == false &&
                        FragmentContactUs.getComplaintMobileField(contactUs).getText().toString().equalsIgnoreCase("") == false) {
                    return "Invalid Mobile number";
                }

                // This check reads the fragment's complaintDetailsText, not the spinner itself.
                if (contactUs.complaintDetailsText.equalsIgnoreCase("")) {
                    return "Please select Complaint Type from dropdown";
                }

                if (FragmentContactUs.getComplaintIdentityField(contactUs).getText().toString().equalsIgnoreCase("")) {
                    return "Policy Number Is Required";
                }

                if (FragmentContactUs.getComplaintDetailsField(contactUs).getText().toString().trim().equals("")) {
                    return contactUs.getResources().getString(R.string.comp_details);
                } else if (!contactUs.complaintCheck.isChecked()) {
                    return contactUs.getResources().getString(R.string.accpet_terms);
                }
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {

        // Validation runs first, but the network status is refreshed either way;
        // checkNetworkStatus must run before networkStatus is read below, or a stale value is
        // used.
        String errorMessage = validateForm();
        MyShriramActivity.checkNetworkStatus(contactUs.getActivity());

        if (errorMessage.equals("")) {
            if (!MyShriramActivity.networkStatus.equals("No Network")) {
                submitComplaint();
            } else {
                MyShriramActivity.showAlert(contactUs.getActivity(), contactUs.getResources().getString(R.string.no_internet));
            }
        } else {
            Toast.makeText(contactUs.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
