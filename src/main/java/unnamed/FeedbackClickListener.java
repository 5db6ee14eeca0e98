/*
 * Validates the contact-us compliment form and, when it passes and a network is available, posts
 * the form as JSON to the feedback service. onClick first runs validateFeedbackForm, which returns
 * the first error message or an empty string. A non-empty message is shown as a toast.
 * submitFeedback reads the fragment's fields, wraps them in an "FD" object and starts a POST
 * HttpTask. It stores the request URL on the fragment before the task runs.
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

public class FeedbackClickListener implements View.OnClickListener {
    public final FragmentContactUs fragment;

    public FeedbackClickListener(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    /**
     * Field values are sent as entered, without trimming. SubEnquiry and Enquiry are always sent
     * as empty strings.
     */
    public void submitFeedback() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("EmailID", FragmentContactUs.getComplimentEmailField(fragment).getText().toString());
            jsonObject.put("MobileNo", FragmentContactUs.getComplimentMobileField(fragment).getText().toString());
            // An empty landline is sent as an empty string.
            jsonObject.put("LandLineNo", FragmentContactUs.getComplimentLandLineField(fragment).getText().toString().length() > 0 ? FragmentContactUs.getComplimentLandLineField(fragment).getText().toString() : "");
            jsonObject.put("Remarks", FragmentContactUs.getComplimentDetailsField(fragment).getText().toString());
            jsonObject.put("CustomerName", FragmentContactUs.getComplimentNameField(fragment).getText().toString());
            jsonObject.put("SubEnquiry", "");
            jsonObject.put("Enquiry", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonBody = "{" + "\"FD\":" + jsonObject.toString() + "}";
        Log.i("JSON", "jsonString :" + jsonBody);

        try {
            // The reply is not read in this class. HttpTask receives the activity, the action
            // string, the saving-details message and a flag.
            HttpTask task = new HttpTask(fragment.getActivity(), "com.valvivio.myshriram.COMPLIMENTS",
                    fragment.getResources().getString(R.string.saving_details), true);
            task.method = HttpTask.HttpMethod.POST;
            task.addHeader("Content-Type", "application/json");
            // The URL is stored on the fragment and then read back for both execute and the log,
            // so the two use the same value.
            FragmentContactUs.setRequestUrl(fragment, ServiceUrls.myShriramServiceAltUrl + "/PostFeedbackDetailsJson");
            task.setBody(jsonBody);
            task.execute(FragmentContactUs.getRequestUrl(fragment));
            Log.i(NavigationActivity.TAG, FragmentContactUs.getRequestUrl(fragment));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is returned: name, email, mobile,
     * details, then the terms checkbox. For example, an empty name together with a bad email
     * yields "Enter Name".
     */
    public final String validateFeedbackForm() {
        Pattern emailPattern = Pattern.compile(fragment.emailPattern);
        Matcher emailMatcher = emailPattern.matcher(FragmentContactUs.getComplimentEmailField(fragment).getText().toString().trim());
        // Allows only letters, whitespace and dots. The * also accepts an empty string, but the
        // empty-name check runs first.
        Pattern namePattern = Pattern.compile("^[a-zA-Z\\s.]*$");
        Matcher nameMatcher = namePattern.matcher(FragmentContactUs.getComplimentNameField(fragment).getText().toString());
        // Ten digits starting with 6, 7, 8 or 9: 9876543210 matches and 5876543210 does not.
        // matches() needs the whole text, and the mobile text is not trimmed here.
        Pattern mobilePattern = Pattern.compile("^[6789]\\d{9}");
        Matcher mobileMatcher = mobilePattern.matcher(FragmentContactUs.getComplimentMobileField(fragment).getText().toString());

        // Name is trimmed for the emptiness check, so a name of only spaces is rejected.
        if (FragmentContactUs.getComplimentNameField(fragment).getText().toString().trim().equalsIgnoreCase("")) {
            return "Enter Name";
        } else if ((!nameMatcher.matches()) && (!FragmentContactUs.getComplimentNameField(fragment).getText().toString().equalsIgnoreCase(""))) {
            return "Invalid Name, Special Characters is not allowed";
        } else if (FragmentContactUs.getComplimentEmailField(fragment).getText().toString().trim().length() == 0) {
            return fragment.getResources().getString(R.string.enter_email_id);
        } else if (!emailMatcher.matches()) {
            return fragment.getResources().getString(R.string.email_id_invalid);
        } else if (FragmentContactUs.getComplimentMobileField(fragment).getText().toString().trim().length() == 0) {
            return fragment.getResources().getString(R.string.enter_mobile_no);
        } else if ((!mobileMatcher.matches()) && (!FragmentContactUs.getComplimentMobileField(fragment).getText().toString().equalsIgnoreCase(""))) {
            return "Invalid Mobile number";
        } else if (FragmentContactUs.getComplimentDetailsField(fragment).getText().toString().trim().length() == 0) {
            return fragment.getResources().getString(R.string.enter_compliment_det);
        } else if (!fragment.complimentCheck.isChecked()) {
            return fragment.getResources().getString(R.string.accpet_terms);
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        String validationMessage = validateFeedbackForm();
        // An empty string from validation means every check passed.
        if (validationMessage.equals("")) {
            // Only the exact status "No Network" blocks the request; any other value lets it go
            // ahead.
            if (!MyShriramActivity.networkStatus.equals("No Network")) {
                submitFeedback();
            } else {
                MyShriramActivity.showMessage(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet));
            }
        } else {
            Toast.makeText(fragment.getActivity(), validationMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
