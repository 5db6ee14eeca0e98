/*
 * Collects the life assured's salutation, name, date of birth and gender, plus whether that person
 * is the policy owner ("Own") or someone else. The widgets are static, so the static methods and
 * other classes act on the view of the most recently created instance. onCreateView must therefore
 * have run before setOwnerMode, disableFields or populateFromCustomer are used.
 * populateFromCustomer copies values from FragmentsCustomerInformation's static fields.
 * openDatePicker opens a picker that reports through dateSetListener, and calculateAge checks a
 * chosen "dd/MM/yyyy" date and stores the age in ageText.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.valvivio.slic.R;
import com.valvivio.slic.selva.DatePickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.LifeAssuredItemSelectedListener;
import unnamed.GenderCheckedChangeListener;
import unnamed.PolicyRadioChangeListener;
import unnamed.LifeAssuredClickListener;
import unnamed.LifeAssuredDateListener;
import unnamed.ResultListener;

public class LifeAssuredFragment extends Fragment implements ResultListener {

    /**
     * Static widget references are overwritten by each onCreateView call.
     */
    public static EditText nameField;
    public static EditText dobField;
    public static RadioGroup genderGroup;
    public RadioGroup policyGroup;
    public static RadioButton maleButton, femaleButton, ownButton, otherButton, noneGenderButton;
    public static ImageButton dateButton;
    public int year;
    public int month;
    public int day;

    public static Spinner salutationSpinner;
    /**
     * These defaults are static and shared by every instance; onCreateView resets defaultRelation
     * to "Others" to match the checked otherButton.
     */
    public static String defaultGender = "Male";
    public static String defaultSalutation = "Mr.";
    public static String defaultRelation = "Others";
    /**
     * Kept so populateFromCustomer can look up the index of a salutation string.
     */
    public static ArrayAdapter<String> salutationAdapter;

    public LifeAssuredFragment() {
    }

    public static void launchDatePicker(LifeAssuredFragment instance) {
        instance.openDatePicker();
    }

    /**
     * "Own", in any case, locks the personal fields and any other string unlocks them. The owner
     * and other buttons stay clickable either way.
     */
    public static void setOwnerMode(String mode) {
        ownButton.setClickable(true);
        otherButton.setClickable(true);
        if (!mode.equalsIgnoreCase("Own")) {
            salutationSpinner.setEnabled(true);
            nameField.setEnabled(true);
            dobField.setEnabled(true);
            dateButton.setEnabled(true);
            maleButton.setClickable(true);
            femaleButton.setClickable(true);
            noneGenderButton.setClickable(true);

        } else {
            salutationSpinner.setEnabled(false);
            nameField.setEnabled(false);
            dobField.setEnabled(false);
            dateButton.setEnabled(false);
            maleButton.setClickable(false);
            femaleButton.setClickable(false);
            noneGenderButton.setClickable(false);
        }
    }

    /**
     * ageText is written by calculateAge as a decimal string.
     */
    public static String dateText, ageText;

    public int age;

    /**
     * dateText must be three slash-separated numbers, day first; otherwise split or parseInt
     * throws. A birth year after the current one, or within the current year a later month or a
     * later day in the same month, shows a toast and clears dobField. ageText is still set
     * afterwards. The age is found by borrowing: today day 15, month 6 with birth day 20, month 8
     * and a birth year 34 back. Day 15 < 20 lowers the month to 5, and month 5 < 8 lowers the
     * year, giving 33.
     */
    public void calculateAge(String dateText) {

        // Current Date
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = dateFormat.format(new Date());
        Log.d("Str_Date", formattedDate);
        String Cur_Date[] = formattedDate.split("/");
        String Input_div[] = dateText.split("/");
        int year = Integer.parseInt(Input_div[2]);
        int month = Integer.parseInt(Input_div[1]);
        int day = Integer.parseInt(Input_div[0]);
        int Cur_month = Integer.parseInt(Cur_Date[1]);
        int Cur_day = Integer.parseInt(Cur_Date[0]);
        int Cur_year = Integer.parseInt(Cur_Date[2]);

        if (Cur_year == year) {
            if (Cur_month == month && Cur_day < day) {
                Toast.makeText(getActivity(), "Date of Birth should be lesser than or equal to Current date", Toast.LENGTH_SHORT).show();

                dobField.setText("");
            }
        }
        if (Cur_year == year) {
            if (Cur_month < month) {
                if (Cur_day < day) {
                    Toast.makeText(getActivity(), "Date of Birth should be lesser than or equal to Current date", Toast.LENGTH_SHORT).show();
                    dobField.setText("");
                }

            }
        }

        if (Cur_year == year) {
            if (Cur_month < month) {

                Toast.makeText(getActivity(), "Date of Birth should be lesser than or equal to Current date", Toast.LENGTH_SHORT).show();
                dobField.setText("");
            }
        }

        if (Cur_year < year) {

            Toast.makeText(getActivity(), "Date of Birth should be lesser than or equal to Current date", Toast.LENGTH_SHORT).show();
            dobField.setText("");

        }


        if (Cur_day < day) {
            Cur_month = Cur_month - 1;
        }

        if (Cur_month < month) {
            Cur_year = Cur_year - 1;
        }
        Integer age = Cur_year - year;
        ageText = age.toString();


        if (age <= 0 && age > Cur_day) {
            Toast.makeText(getActivity(), " Future Date Is Not Allowed ", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Locks the same widgets as setOwnerMode("Own") but leaves the owner/other buttons untouched.
     */
    public static void disableFields() {
        salutationSpinner.setEnabled(false);
        nameField.setEnabled(false);
        dobField.setEnabled(false);
        dateButton.setEnabled(false);
        maleButton.setClickable(false);
        femaleButton.setClickable(false);
        noneGenderButton.setClickable(false);
    }

    /**
     * Gender values other than "Male", "Female" and "Trans Gender" leave the radio buttons as they
     * were.
     */
    public void populateFromCustomer() {
        disableFields();
        String saultation = FragmentsCustomerInformation.salutation;
        nameField.setText(FragmentsCustomerInformation.nameEdit.getText().toString());
        dobField.setText(FragmentsCustomerInformation.dobEdit.getText().toString());
        String gender = FragmentsCustomerInformation.gender;
        if (gender.equalsIgnoreCase("Male")) {
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
            noneGenderButton.setChecked(false);
        } else if (gender.equalsIgnoreCase("Female")) {
            maleButton.setChecked(false);
            femaleButton.setChecked(true);
            noneGenderButton.setChecked(false);
        } else if (gender.equalsIgnoreCase("Trans Gender")) {
            maleButton.setChecked(false);
            femaleButton.setChecked(false);
            noneGenderButton.setChecked(true);
        }

        // ArrayAdapter.getPosition returns -1 when the salutation is not in the list.
        int spinnerPosition = salutationAdapter.getPosition(saultation);
        salutationSpinner.setSelection(spinnerPosition);


    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_life_assured, container, false);
        nameField = (EditText) view.findViewById(R.id.edname);
        salutationSpinner = (Spinner) view.findViewById(R.id.salutationId);
        dobField = (EditText) view.findViewById(R.id.etdob);

        dateButton = (ImageButton) view.findViewById(R.id.dateCalender);

        genderGroup = (RadioGroup) view.findViewById(R.id.genderTitle);
        maleButton = (RadioButton) view.findViewById(R.id.gdMale);
        femaleButton = (RadioButton) view.findViewById(R.id.gdFemale);
        noneGenderButton = (RadioButton) view.findViewById(R.id.gdNone);

        policyGroup = (RadioGroup) view.findViewById(R.id.policyTitle);
        ownButton = (RadioButton) view.findViewById(R.id.gdOwn);
        otherButton = (RadioButton) view.findViewById(R.id.gdOther);
        // Starts on "other", matching defaultRelation, so the personal fields begin editable.
        otherButton.setChecked(true);
        defaultRelation = "Others";

        // Salutation choices come from R.array.salutation and are shown with the app's own item
        // layout.
        salutationAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.salutation));
        salutationSpinner.setAdapter(salutationAdapter);
        salutationSpinner.setOnItemSelectedListener(new LifeAssuredItemSelectedListener(this));

        genderGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this, view));
        // for other relation or own.
        policyGroup.setOnCheckedChangeListener(new PolicyRadioChangeListener(this, view));

        dateButton.setOnClickListener(new LifeAssuredClickListener(this));

        return view;

    }

    /**
     * Created with the instance and handed to each date picker as its callback.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new LifeAssuredDateListener(this);

    /**
     * The picker opens on today's date. The L suffixes keep the arithmetic in long: 120 * 24 * 60
     * * 60 * 1000 is 10,368,000,000 ms, beyond int's maximum of 2,147,483,647. beforeDate is only
     * printed, while afterDate, 60 days ahead (5,184,000,000 ms), becomes the maximum date after
     * show().
     */
    public final void openDatePicker() {
        Date todatDate = new Date();
        DatePickerFragment date = new DatePickerFragment();
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        date.setCallBack(dateSetListener);
        date.show(getFragmentManager(), "Date Picker");
        Date beforeDate = new Date(todatDate.getTime() - 120L * 24 * 60 * 60 * 1000);
        System.out.println("beforeDate---->" + beforeDate);
        Date afterDate = new Date(todatDate.getTime() + 60L * 24 * 60 * 60 * 1000);
        System.out.println("afterDate---->" + afterDate);
        date.setMaxDate(afterDate.getTime());

    }


}
