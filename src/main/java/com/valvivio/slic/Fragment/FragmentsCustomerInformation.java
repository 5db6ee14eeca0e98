/*
 * Collects a customer's name, mobile number, date of birth, gender, salutation, lead status and
 * remarks in an Android fragment, and checks that a birth date is at least 18 years back.
 * onCreateView inflates the layout, stores the widgets in fields and attaches helper listeners,
 * each given this fragment. showDatePicker opens a picker that reports through dateSetListener.
 * validateDateOfBirth takes a dd/MM/yyyy string and either clears dobEdit with a toast or stores
 * the computed age. Several widgets and values are static, so all instances share them and each
 * new view replaces them.
 */
package com.valvivio.slic.Fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvivio.slic.R;
import com.valvivio.slic.selva.DatePickerFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CustomerSpinnerListener;
import unnamed.DateCalendarClickListener;
import unnamed.DobDateSetListener;
import unnamed.FlagHolder;
import unnamed.FrequencyItemSelectedListener;
import unnamed.GenderSelectionListener;
import unnamed.PlanListAdapter2;
import unnamed.ResultListener;
import unnamed.StringHolder;

public class FragmentsCustomerInformation extends Fragment implements ResultListener {

    public RelativeLayout secondNameLayout;
    public LinearLayout nameLayout;
    /**
     * Static, so they are reachable without an instance; every onCreateView call overwrites them
     * with the newest view's widgets.
     */
    static public EditText nameEdit, remarksEdit, dobEdit, mobileEdit, nameEdit1;
    public RadioGroup genderGroup;
    public RadioButton maleRadio, femaleRadio, noneRadio;
    public ImageButton calendarButton;
    public Calendar calendar = Calendar.getInstance();
    public int selectedDay, selectedMonth;
    public static Spinner leadStatusSpinner;
    public PlanListAdapter2 leadStatusAdapter;
    public FlagHolder presenter = new FlagHolder();
    public List<StringHolder> items = new ArrayList<StringHolder>();
    /**
     * Starts as "Male" to agree with maleRadio, which onCreateView checks.
     */
    public static String gender = "Male";
    /**
     * Only status is initialised to an empty string; dateOfBirth and age start as null.
     */
    public static String dateOfBirth, age, status = "";
    public Spinner salutationSpinner;
    public ArrayAdapter<String> salutationAdapter;
    public static String  salutation;

    /**
     * Built when the fragment is constructed; showDatePicker hands this same listener to every
     * picker it opens.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DobDateSetListener(this);

    /**
     * Static entry point that only forwards to the given fragment's showDatePicker.
     */
    public static void openDatePicker(FragmentsCustomerInformation information) {
        information.showDatePicker();
    }

    public final void showDatePicker() {
        Date date = new Date();
        DatePickerFragment datePicker = new DatePickerFragment();
        Calendar cal = Calendar.getInstance();

        Bundle args = new Bundle();
        // The picker opens on today's day and month 18 years back; on 10/03/2024 it starts at
        // 10/03/2006.
        args.putInt("year", cal.get(Calendar.YEAR)-18);
        args.putInt("month", cal.get(Calendar.MONTH));
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        datePicker.setArguments(args);


        datePicker.setCallBack(dateSetListener);
        datePicker.show(getFragmentManager(), "Date Picker");
        // The day count is multiplied as a long value: 120 * 86400000 is 10,368,000,000, which
        // overflows an int. Only the later bound, today 18 years back, is passed to the picker.
        long two_days_ago = date.getTime() - (120L * 86400000L);
        Date minDate = new Date(two_days_ago);
        System.out.println("beforeDate---->" + minDate);
        // Moves cal back 18 years only after the bundle was filled, so maxDate becomes today 18
        // years back while the bundle keeps its own values.
        cal.add(Calendar.YEAR, -18);
        long two_days_from_now = cal.getTimeInMillis();
        Date maxDate = new Date(two_days_from_now);
        System.out.println("afterDate---->" + maxDate);
        datePicker.setMaxDate(maxDate.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_customerinformation,
                container, false);

        nameLayout = (LinearLayout) view.findViewById(R.id.name01);
        secondNameLayout = (RelativeLayout) view.findViewById(R.id.name02);
        nameLayout.setVisibility(View.VISIBLE);
        nameEdit = (EditText) view.findViewById(R.id.edname);
        nameEdit1 = (EditText) view.findViewById(R.id.edname1);
        mobileEdit = (EditText) view.findViewById(R.id.edmobilno);
        dobEdit = (EditText) view.findViewById(R.id.etdob);
        calendarButton = (ImageButton) view.findViewById(R.id.dateCalender);
        leadStatusSpinner = (Spinner) view.findViewById(R.id.LeadStatuss);
        remarksEdit = (EditText) view.findViewById(R.id.etRemartkss);
        salutationSpinner = (Spinner) view.findViewById(R.id.salutationId);
        // Salutation choices come from the string array resource named salutation.
        salutationAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item, getResources().getStringArray(R.array.salutation));
        salutationSpinner.setAdapter(salutationAdapter);
        salutationSpinner.setOnItemSelectedListener(new CustomerSpinnerListener(this));
        // The lead status spinner starts with one entry, "New"; items is an instance field, so a
        // second onCreateView on the same instance appends another "New".
        StringHolder holder = new StringHolder();
        holder.value = "New";
        items.add(holder);
        leadStatusAdapter = new PlanListAdapter2(getActivity(), items);
        leadStatusSpinner.setAdapter(leadStatusAdapter);
        leadStatusSpinner.setOnItemSelectedListener(new FrequencyItemSelectedListener(this));


        genderGroup = (RadioGroup) view.findViewById(R.id.genderTitle);
        maleRadio = (RadioButton) view.findViewById(R.id.gdMale);
        // Matches the static gender default of "Male".
        maleRadio.setChecked(true);
        femaleRadio = (RadioButton) view.findViewById(R.id.gdFemale);
        noneRadio = (RadioButton) view.findViewById(R.id.gdNone);

        genderGroup.setOnCheckedChangeListener(new GenderSelectionListener(this, view));

        calendarButton.setOnClickListener(new DateCalendarClickListener(this));


        return view;
    }




    /**
     * Expects day/month/year separated by slashes; a string with fewer than three parts or
     * non-numeric parts makes the parsing below throw.
     */
    public void validateDateOfBirth(String dateOfBirthh) {
        String Str_Date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        Log.d("Str_Date", Str_Date);
        String[] arrOfCrntDate = Str_Date.split("/");
        String[] arrOfDate = dateOfBirthh.split("/");
        int year = Integer.parseInt(arrOfDate[2]);
        int month = Integer.parseInt(arrOfDate[1]);
        int day = Integer.parseInt(arrOfDate[0]);
        int crntMonth = Integer.parseInt(arrOfCrntDate[1]);
        int crntDate = Integer.parseInt(arrOfCrntDate[0]);
        int crntYearHuman = Integer.parseInt(arrOfCrntDate[2]);
        // The latest birth year that can still be 18 or older; for today 10/03/2024 this is 2006.
        int crntYearSalaried = crntYearHuman - 18;
        // Each check returns, so a rejected date does not reach the age calculation below.
        if (crntYearSalaried == year && crntMonth == month && crntDate < day) {
            Toast.makeText(getActivity(), "Invalid Date of Birth, Your Age should be greater than or equal to 18", Toast.LENGTH_SHORT).show();
            dobEdit.setText("");
            return;


        }
        if (crntYearSalaried == year && crntMonth < month && crntDate < day) {
            Toast.makeText(getActivity(), "Invalid Date of Birth, Your Age should be greater than or equal to 18", Toast.LENGTH_SHORT).show();
            dobEdit.setText("");
            return;


        }
        if (crntYearSalaried == year && crntMonth < month) {
            Toast.makeText(getActivity(), "Invalid Date of Birth, Your Age should be greater than or equal to 18", Toast.LENGTH_SHORT).show();
            dobEdit.setText("");
            return;
        }
        if (crntYearSalaried < year) {
            Toast.makeText(getActivity(), "Invalid Date of Birth, Your Age should be greater than or equal to 18", Toast.LENGTH_SHORT).show();
            dobEdit.setText("");
            return;
        }

        // counted from the current year; a day not yet reached borrows a month
        Integer age = crntYearHuman;
        // For example, today 10/03/2024 and birth 15/05/2000: 10 < 15 lowers the month to 2, and 2
        // < 5 lowers 2024 to 2023.
        if (!(crntDate >= day)) {
            // The current day has not reached the birth day, so a month is borrowed before the
            // month comparison.
            crntMonth--;
        }
        if (!(crntMonth >= month)) {
            age--;
        }
        // Continuing the example, 2023 - 2000 gives 23, the completed years.
        age = age - year;
        // The local Integer age hides the static String field, so this.age is needed to write the
        // field.
        this.age = age.toString();
        if (age<=0) {
            if (age>crntDate) {
                Toast.makeText(getActivity(), " Future Date Is Not Allowed ", Toast.LENGTH_SHORT).show();
            }
    }}
}
