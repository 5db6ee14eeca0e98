/*
 * Runs a four-step quote wizard (life cover, policy term, personal details, contact details) by
 * swapping one fragment at a time into android.R.id.tabcontent. Each step change sets the step's
 * button to the highlight colour, the other three to white, and the header text to match. The
 * fragment callbacks this class implements and ClickHandler drive those changes. Plan limits,
 * pincode lookup, plan validation and premium calculation are sent through HttpTask under action
 * strings that match the five receivers registered in onResume and unregistered in onPause. Quote
 * values sit in static fields, and onCreate reads the plan name and number from the launching
 * intent before requesting plan limits.
 */
package com.valvivio.slic.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.Fragment.FragmentContactDetails;
import com.valvivio.slic.Fragment.FragmentLifeCover;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;
import com.valvivio.slic.Fragment.FragmentPolicyterm;
import com.valvivio.slic.Fragment.FragmentPremium;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackClickListener;
import unnamed.FormData2;
import unnamed.HttpTask;
import unnamed.PinCodeReceiver;
import unnamed.PlanActionReceiver;
import unnamed.PlanLimitsReceiver;
import unnamed.PlanItem;
import unnamed.PlanRiderStore;
import unnamed.PremiumValidationReceiver;
import unnamed.PostLeadReceiver;
import unnamed.RiderItem;
import unnamed.ServiceUrls;

public class MainActivity extends AppCompatActivity implements FragmentLifeCover.OnLifeCoverButtonClickListener, FragmentPolicyterm.OnPolicytermButtonClickListener, FragmentPersonalDetails.PersonalDetailsListener, FragmentContactDetails.OnPremiumButtonClickListener

{

    /**
     * The four step buttons; each navigation path colours exactly one of them with the highlight
     * colour and the rest white.
     */
    public ImageButton lifeCoverButton, policyTermButton, personalDetailsButton, contactDetailsButton;
    public LinearLayout linearContainer;
    public static ProgressDialog progressDialog;

    public Toolbar toolbar;
    public String requestUrl, planId;
    /**
     * Static fields outlive any one activity instance, so a new MainActivity starts with values
     * left by an earlier one unless they are reassigned; onCreate resets only plans, planLimits,
     * planName and planNo.
     */
    public static String planName, infoText, extraText;
    public PlanItem selectedPlan;
    public static String lastAddress = "", lastPincode = "";
    public static int coverLimit, premiumLimit;
    public static String planCategory, planFilter;
    /**
     * Copies the reference held by FragmentPolicyterm.riderHelper when this activity is
     * constructed; if that static field is reassigned later, this field still points to the
     * earlier object, which postPremiumCalc uses as the base of its request.
     */
    public PlanRiderStore jsonBuilder = FragmentPolicyterm.riderHelper;
    public static List<RiderItem> planLimits = new ArrayList<>();
    public RiderItem currentPlan;
    /**
     * Null until onCreate assigns a new list; fetchPlanDetails clears it and the policy-term step
     * hands it to FragmentPolicyterm, so both need onCreate to have run first.
     */
    public static ArrayList<RiderItem> plans;
    public static ArrayList<FormData2> riders = new ArrayList<>();
    public static ArrayList<PlanItem> planOptions = new ArrayList<>();
    public static ArrayList<String> pinCodes = new ArrayList<>();


    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public FragmentLifeCover lifeCoverFragment ;
    public FragmentPolicyterm policyTermFragment;
    public FragmentPersonalDetails personalDetailsFragment;
    public FragmentPremium premiumFragment ;
    public static String lastMessage = "", lastError = "";
    /**
     * Kept as strings; postPremiumCalc parses policyTerm, premiumTerm and sumAssured into numbers,
     * while planNo comes from the "PlanID" intent extra.
     */
    public static String age = "", sumAssured, policyTerm, premiumTerm, planNo;
    // the plan's life-assured age limits and the chosen premium mode
    public static int minAge, maxAge;
    public static String premiumMode = "Yearly";
    public TextView headerText;

    @Override
    public void onLifeCoverButtonClick()
    {
        // Moves from life cover to policy term, the same steps as ClickHandler's policyterm case.
        policyTermButton.setBackgroundColor(Color.parseColor("#049cfb"));
        lifeCoverButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        personalDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        contactDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        headerText.setText("Policy Term");

        // Passes plans as it stands now; fetchPlanDetails cleared it before its request, so it may
        // still be empty if no plan data has been added yet.
        policyTermFragment=FragmentPolicyterm.newInstance(plans);

        fragmentTransaction=fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container, so only one step is ever shown.
        fragmentTransaction.replace(android.R.id.tabcontent,policyTermFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onAreaSelected(String pin)
    {
        try
        {
            // The action string matches the filter lookupReceiver is registered for in onResume.
            HttpTask httpTask = new HttpTask(this, "com.valvivio.myshriram.PinCodeDetails", "Getting Pincode Details", true);
            httpTask.method = HttpTask.HttpMethod.GET;
            // The pin is appended as given: pin "600001" gives
            // ...GetPinCodeDetails?Pincode=600001. If anything here throws, the exception is only
            // printed and no request is sent.
            requestUrl = ServiceUrls.crmServiceUrl + "GetPinCodeDetails?Pincode=" + pin;
            httpTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG,requestUrl);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setToolbarTitle(String title)
    {
        // Returns non-null only after onCreate has called setSupportActionBar.
        getSupportActionBar().setTitle(title);
    }
    @Override
    //link policy terms fragment to personal details fragment
    public void onPolicytermNext()
    {
        lifeCoverButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        policyTermButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        personalDetailsButton.setBackgroundColor(Color.parseColor("#049cfb"));
        contactDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        headerText.setText("Personal Details");
        // The new instance is stored in personalDetailsFragment because onPremiumRequested reads
        // its dobField; a premium request needs this step, or ClickHandler's personaldetails case,
        // to have run first.
        personalDetailsFragment = new FragmentPersonalDetails();
        fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(android.R.id.tabcontent,personalDetailsFragment);
        fragmentTransaction.commit();
    }

    //link personal details fragment to contact details fragment
    @Override
    public void goToNextFragment()
    {
        lifeCoverButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        policyTermButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        personalDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        contactDetailsButton.setBackgroundColor(Color.parseColor("#049cfb"));
        headerText.setText("Contact Details");
        fragmentTransaction=fragmentManager.beginTransaction();
        // No reference is kept to this fragment; the "CONTACT_DETAILS" tag is the only way to find
        // it again through the fragment manager.
        fragmentTransaction.replace(android.R.id.tabcontent,new FragmentContactDetails(), "CONTACT_DETAILS");
        fragmentTransaction.commit();
    }

    @Override
    public void onPremiumRequested()
    {
        try
        {
            //validates the plan against the entered age, terms, sum assured and date of birth
            HttpTask httpTask = new HttpTask(this, "com.valvivio.myshriram.PlanValidation", "Plan Validation", true);
            // The action matches planValidationReceiver's filter.
            httpTask.method = HttpTask.HttpMethod.GET;
            // Age comes from FragmentPersonalDetails.age, not this class's age field. With planNo
            // "101", age "30", policyTerm "20", sumAssured "500000" and premiumTerm "10" the query
            // is PlanNo=101&Age=30&PolicyTerm=20&SumAssured=500000&PremiumTerm=10&DOB= followed by
            // the date-of-birth text. If personalDetailsFragment or its field is null, the
            // exception is printed and nothing is sent.
            requestUrl = ServiceUrls.b2cServiceUrl
                    + "DoPlanValidations?PlanNo=" + planNo + "&Age=" + FragmentPersonalDetails.age + "&PolicyTerm=" + policyTerm + "&SumAssured=" + sumAssured + "&PremiumTerm=" + premiumTerm
                    + "&DOB=" + personalDetailsFragment.dobField.getText().toString();

            httpTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG,requestUrl);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Builds the calculation request on top of jsonBuilder's object and posts it as JSON to
     * DoPremiumCalc.
     */
    public final void postPremiumCalc()
    {
        JSONObject request= new JSONObject();
        // The numbers start at 0 and keep that value only if an exception stops parsing partway.
        int ageValue = 0, policyTermValue = 0, premiumTermValue = 0;
        float sumAssuredValue = 0;
        try
        {
            // NumberFormatException is not a JSONException, so a non-numeric age, term or sum
            // assured is thrown out of this method before any request is made.
            ageValue = Integer.parseInt(FragmentPersonalDetails.age);
            policyTermValue = Integer.parseInt(policyTerm);
            premiumTermValue = Integer.parseInt(premiumTerm);
            // Sent as a JSON number: "500000" becomes 500000.0.
            sumAssuredValue = Float.parseFloat(sumAssured);

            // The object from buildJson replaces the empty one; if a put throws JSONException, the
            // request still goes out with the keys added before the failure.
            request=jsonBuilder.buildJson();
            request.put("PlanNo",planNo);
            request.put("Age",ageValue );
            request.put("PolicyTerm",policyTermValue );
            request.put("PremiumTerm",premiumTermValue );
            request.put("SumAssured",sumAssuredValue );
            // LifeCoverType, SmokerVal and PlanDiscType are fixed values, the same on every
            // request whatever the user entered.
            request.put("LifeCoverType","0");
            request.put("Gender",FragmentPersonalDetails.genderCode);
            request.put("SmokerVal","N");
            request.put("PlanDiscType", "");
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("PlanNo***"+planNo);
        System.out.println("Age***"+age);
        System.out.println("PolicyTerm***"+policyTerm);
        System.out.println("PremiumTerm***"+premiumTerm);
        System.out.println("SumAssured***"+sumAssured);
        String jsonString = request.toString();
        Log.i("jsonString",""+jsonString);
        try
        {
            // The action matches planActionReceiver's filter.
            HttpTask httpTask = new HttpTask(this, "com.valvivio.myshriram.PlanAction", "Getting Plan Premium", true);
            httpTask.method = HttpTask.HttpMethod.POST;

            // The body is the JSON string built above, posted with a JSON content type.
            httpTask.addHeader("Content-Type", "application/json");
            httpTask.setBody(jsonString);

            // premium calculation request
            String premiumUrl = ServiceUrls.b2cServiceUrl+"DoPremiumCalc";
            httpTask.execute(premiumUrl);
            Log.i(NavigationActivity.TAG,premiumUrl);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    public void fetchPlanDetails()
    {
        try
        {
            // Both lists are cleared before the request so entries from a previously loaded plan
            // are not mixed with the new ones; this throws if plans has not yet been assigned, and
            // the catch below only prints it.
            plans.clear();
            planLimits.clear();
            HttpTask httpTask = new HttpTask(this, "com.valvivio.myshriram.PlanDetails", "Getting Plan Details", true);
            httpTask.method = HttpTask.HttpMethod.GET;
            // The user id is always the fixed value Guest; the action matches
            // planDetailsReceiver's filter.
            requestUrl = ServiceUrls.b2cServiceUrl +
                    "GetPlanLimitsAndRiders?PlanNo=" + planNo + "&UserID=Guest";
            httpTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG,requestUrl);
        }
        catch (Exception e)
        {
            try{
                e.printStackTrace();
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Intent i = getIntent();
        // getExtras() returns null when the intent carries no extras, which makes both reads
        // throw; the launching intent must supply "Name" and "PlanID".
        planName = i.getExtras().getString("Name");
        planNo = i.getExtras().getString("PlanID");
        // plans must be assigned before fetchPlanDetails runs, since that method clears it.
        plans=new ArrayList<>();
        planLimits.clear();
        plans.clear();
        fetchPlanDetails();
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(" Acme Assurance");
        toolbar.setLogo(R.drawable.slic_logo);
        toolbar.setNavigationIcon(R.drawable.ic_go24);
        // After this call getSupportActionBar returns this toolbar, which setToolbarTitle depends
        // on.
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        lifeCoverButton=(ImageButton)findViewById(R.id.lifecover);
        policyTermButton=(ImageButton)findViewById(R.id.policyterm);
        personalDetailsButton=(ImageButton)findViewById(R.id.personaldetails);
        contactDetailsButton=(ImageButton)findViewById(R.id.contactdetails);


        headerText=(TextView)findViewById(R.id.tv_frame_header);
        linearContainer=(LinearLayout)findViewById(R.id.linear);
        headerText.setText("Life Cover");
        lifeCoverButton.setBackgroundColor(Color.parseColor("#049cfb"));

        fragmentManager=getSupportFragmentManager();

        // The first life cover fragment gets an empty string, while ClickHandler passes the
        // current coverLimit.
        lifeCoverFragment = FragmentLifeCover.newInstance("");

        fragmentTransaction=fragmentManager.beginTransaction();
        // The initial fragment is tagged "LIFE COVER"; fragments swapped in later by ClickHandler
        // and the callbacks carry no tag.
        fragmentTransaction.replace(android.R.id.tabcontent,lifeCoverFragment, "LIFE COVER");
        fragmentTransaction.commit();
    }

    public void ClickHandler(View v)
    {
        // Only lifecover, policyterm and personaldetails have cases; any other id, contactdetails
        // included, matches none and leaves the screen unchanged.
        int vId = v.getId();

        switch (vId)
        {
            case R.id.lifecover:
            {
                headerText.setText("Life Cover");
                lifeCoverButton.setBackgroundColor(Color.parseColor("#049cfb"));
                policyTermButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                personalDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                contactDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // coverLimit is a static int, 0 until assigned; a limit of 500000 is passed as
                // "500000".
                lifeCoverFragment = FragmentLifeCover.newInstance(String.valueOf(coverLimit));
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(android.R.id.tabcontent,lifeCoverFragment);
                fragmentTransaction.commit();
                break;
            }
            case R.id.policyterm:
            {
                policyTermButton.setBackgroundColor(Color.parseColor("#049cfb"));
                lifeCoverButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                personalDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                contactDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));

                headerText.setText("Policy Term");

                policyTermFragment=FragmentPolicyterm.newInstance(plans);

                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(android.R.id.tabcontent,policyTermFragment);
                fragmentTransaction.commit();
                break;
            }
            case R.id.personaldetails:
            {
                policyTermButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                lifeCoverButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                personalDetailsButton.setBackgroundColor(Color.parseColor("#049cfb"));
                contactDetailsButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                headerText.setText("Personal Details");
                personalDetailsFragment = new FragmentPersonalDetails();
                fragmentTransaction=fragmentManager.beginTransaction();
                fragmentTransaction.replace(android.R.id.tabcontent,personalDetailsFragment);
                fragmentTransaction.commit();
                break;
            }
        }
    }

    @Override
    public void onPause()
    {
        // Unregisters the same five receiver objects onResume registered; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, so the two lists
        // must stay in step.
        super.onPause();
        unregisterReceiver(saveAppliedReceiver);
        unregisterReceiver(planDetailsReceiver);
        unregisterReceiver(planValidationReceiver);
        unregisterReceiver(planActionReceiver);
        unregisterReceiver(lookupReceiver);
    }

    @Override
    public void onResume()
    {
        // Each filter's action equals one of the HttpTask action strings used above, and the
        // broadcast permission means only senders holding HttpTask.BROADCAST_PERMISSION reach
        // these receivers.
        super.onResume();
        registerReceiver(saveAppliedReceiver, new IntentFilter("com.valvivio.myshriram.SAVE_APPLIED_DATA"), HttpTask.BROADCAST_PERMISSION, null);
        registerReceiver(planDetailsReceiver, new IntentFilter("com.valvivio.myshriram.PlanDetails"), HttpTask.BROADCAST_PERMISSION, null);
        registerReceiver(planValidationReceiver, new IntentFilter("com.valvivio.myshriram.PlanValidation"), HttpTask.BROADCAST_PERMISSION, null);
        registerReceiver(planActionReceiver, new IntentFilter("com.valvivio.myshriram.PlanAction"), HttpTask.BROADCAST_PERMISSION, null);
        registerReceiver(lookupReceiver, new IntentFilter("com.valvivio.myshriram.PinCodeDetails"), HttpTask.BROADCAST_PERMISSION, null);
    }


    /**
     * Created once per activity instance in field initialisers, before onCreate, so the same
     * objects are passed to both registerReceiver and unregisterReceiver.
     */
    public BroadcastReceiver lookupReceiver = new PinCodeReceiver(this);
    public BroadcastReceiver planActionReceiver = new PlanActionReceiver(this);
    public BroadcastReceiver planValidationReceiver = new PremiumValidationReceiver(this);
    public BroadcastReceiver planDetailsReceiver = new PlanLimitsReceiver(this);
    public BroadcastReceiver saveAppliedReceiver = new PostLeadReceiver(this);

}
