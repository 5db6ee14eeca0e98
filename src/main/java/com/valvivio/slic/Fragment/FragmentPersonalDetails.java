/*
 * Collects a name, date of birth and gender, and checks the age with a server. showDatePicker
 * builds a DatePickerDialog, and its DobSetListener receives this fragment. validateAge turns the
 * chosen MM/dd/yyyy date into yyyyMMdd and sends a GET to DOBValidate with MainActivity.planNo.
 * The request is tagged "AGE", the same action that ageReceiver is registered for between onResume
 * and onPause. Static fields let static helpers such as validateDob read the form.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.GenderChangeListener;
import unnamed.ServiceUrls;
import unnamed.DatePickerClickListener;
import unnamed.DatePickerFocusListener;
import unnamed.PersonalDetailsClickListener;
import unnamed.DobSetListener;
import unnamed.DobValidateReceiver2;
import unnamed.HttpTask;

public class FragmentPersonalDetails extends Fragment {
    public DatePickerDialog datePickerDialog;
    /**
     * Set in onCreateView with Locale.US; getDateFormat returns null before that.
     */
    public SimpleDateFormat dateFormat;
    public static String age;
    public static EditText firstNameField, dobField;
    public static TextView ageView;
    public RadioGroup genderGroup;
    public static RadioButton maleRadio, femaleRadio;

    /**
     * Reset to "401" in every onCreateView; it is static, so the value is shared by all instances.
     */
    public static String genderCode = "401";
    public View rootView;
    public int yearField;
    public int monthField;
    public static int selectedOption;
    public FloatingActionButton nextButton;
    public ProgressDialog progressDialog;

    public PersonalDetailsListener contactListener;

    /**
     * Created with the fragment and registered only while it is resumed.
     */
    public BroadcastReceiver ageReceiver = new DobValidateReceiver2(this);

    public static SimpleDateFormat getDateFormat(FragmentPersonalDetails _this) {
        return _this.dateFormat;
    }

    /**
     * Reads the static dobField, so onCreateView must have run. It returns "" when a date is
     * present and a message when the field is blank or only spaces.
     */
    public static String validateDob() {
        String validateMessage = "";
        if (dobField.getText().toString().trim().equals("")) {
            validateMessage = "Please Select Your Date Of Birth";
        }
        return validateMessage;
    }

    public void validateAge(String selectedDob) {
        // The progress dialog is dismissed here only for blank input; on the request path this
        // method leaves it showing.
        progressDialog = ProgressDialog.show(getActivity(), "Validating Age", "Please Wait...", true);
        if(selectedDob==null || selectedDob.equalsIgnoreCase("")){
            Toast.makeText(getActivity(),"Invalid DOB",Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
        else{
            SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
            Date date=null;
            try {
                date=sdf.parse(selectedDob);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: "03/25/1990" parses and is reformatted as "19900325".
            SimpleDateFormat compactFormat=new SimpleDateFormat("yyyyMMdd");
            String finalDate = compactFormat.format(date);
            System.out.println("finalDate==>"+finalDate);

            try {
                // The "AGE" tag matches the IntentFilter in onResume, so the response reaches
                // ageReceiver only while this fragment is resumed.
                HttpTask ageValidator = new HttpTask(getActivity(), "AGE");
                ageValidator.method = HttpTask.HttpMethod.GET;
                ageValidator.addHeader("Content-Type", "application/json");
                // No separator is added before DOBValidate, so crmServiceUrl must already end with
                // one. Example: ...DOBValidate?PlanId=<planNo>&DOB=19900325.
                ageValidator.execute(ServiceUrls.crmServiceUrl+"DOBValidate?PlanId="+MainActivity.planNo+"&DOB="+finalDate);
            }
            catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getActivity(), new DobSetListener(this), year, month, day);
        // The picker starts on today's date and hides the calendar view, leaving only the date
        // fields.
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement PersonalDetailsListener. The rethrow names the host so the
            // failure shows at attach time.
            contactListener = (PersonalDetailsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onPersonalButtonClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personaldetails, container, false);
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        nextButton = (FloatingActionButton) rootView.findViewById(R.id.btnNext);

        dobField = (EditText) rootView.findViewById(R.id.etDoB);
        firstNameField = (EditText) rootView.findViewById(R.id.etFirstname);

        firstNameField.requestFocus();
        ageView = (TextView) rootView.findViewById(R.id.txtage);
        if (MyShriramActivity.loginStatus.equals("Y")) {
            firstNameField.setText(MyShriramActivity.userName);
        } else {
            firstNameField.setText("");
        }
        // The static code is reset here and the male button is checked below before the change
        // listener is attached, so setting these defaults does not fire GenderChangeListener.
        genderCode = "401";
        genderGroup = (RadioGroup) rootView.findViewById(R.id.rggender);
        maleRadio = (RadioButton) rootView.findViewById(R.id.rdmale);
        femaleRadio = (RadioButton) rootView.findViewById(R.id.rdfemale);
        maleRadio.setChecked(true);


        genderGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
        dobField.setOnClickListener(new DatePickerClickListener(this));
        dobField.setOnFocusChangeListener(new DatePickerFocusListener(this));
        nextButton.setOnClickListener(new PersonalDetailsClickListener(this));
        // Only builds the dialog; nothing in this method shows it.
        showDatePicker();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so unregistering always follows a
        // registration.
        getActivity().unregisterReceiver(ageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only senders that hold HttpTask.BROADCAST_PERMISSION can deliver to this receiver.
        getActivity().registerReceiver(ageReceiver, new IntentFilter("AGE"), HttpTask.BROADCAST_PERMISSION, null);
    }

    public interface PersonalDetailsListener {
        public void goToNextFragment();
    }
}
