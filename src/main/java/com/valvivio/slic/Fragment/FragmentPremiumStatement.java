/*
 * Form for requesting a premium statement. The name and mobile fields are filled from
 * MyShriramActivity, and the request and back buttons are handed to listener objects. validateForm
 * checks the fields in a fixed order and returns the message for the first failure, or "" when
 * every check passes.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.regex.Pattern;

import unnamed.PremiumStatementBackListener;
import unnamed.PremiumStatementClickListener;

public class FragmentPremiumStatement extends Fragment {

    public EditText nameField;
    public EditText mobileField;
    public EditText emailField;
    public Spinner financialYearSpinner;
    public Button requestButton;

    public String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

    public FloatingActionButton backButton;

    public FragmentPremiumStatement() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,

                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_statement, container, false);

        requestButton = (Button) view.findViewById( R.id.btnRequest );
        nameField= (EditText) view.findViewById( R.id.et_name_incometax);
        mobileField = (EditText) view.findViewById( R.id.et_mobile_incometax );
        emailField = (EditText) view.findViewById( R.id.et_mail_incometax );
        financialYearSpinner = (Spinner) view.findViewById( R.id.sp_incometax );

        backButton = (FloatingActionButton) view.findViewById( R.id.btnbacks );

        backButton.setOnClickListener(new PremiumStatementBackListener(this));

        nameField.setText( MyShriramActivity.userName );
        mobileField.setText(MyShriramActivity.mobileNumber);

        requestButton.setOnClickListener(new PremiumStatementClickListener(this));

        return view;
    }

    public String validateForm(){

        // The name is not trimmed, so a name made only of spaces passes.
        if( nameField.getText().toString().length() == 0 ){

            return getResources().getString( R.string.enter_name );
        }else if( mobileField.getText().toString().length() == 0 ){

            return getResources().getString( R.string.enter_mob_no );
        }else{

            // The first character of the trimmed number must be a digit. A field of only spaces
            // is rejected here; a non-digit first character fails the first-digit rule below.
            String trimmedMobile = mobileField.getText().toString().trim();
            if( trimmedMobile.length() == 0 ){
                return getResources().getString( R.string.enter_mob_no );
            }
            // getNumericValue maps '7' to 7, maps letters to 10 or more (for example 'a' gives 10)
            // and maps symbols such as '+' to -1, so only a leading 7, 8 or 9 gets past the range
            // check below.
            Integer firstAlphabet = Character.getNumericValue( trimmedMobile.charAt( 0 ));

            if( firstAlphabet >= 7 && firstAlphabet <= 9 ){

                // Only a minimum length is checked; "98765" fails with 5 characters, while eleven
                // or more characters pass.
                if (mobileField.getText().toString().trim().length() < 10) {

                    return getResources ().getString (R.string.mobile_no_total);

                }
                else if (!Pattern.compile( emailPattern ).matcher( emailField.getText ().toString().trim() ).matches()) {

                    // An empty email gets its own message, so the user sees "enter" rather than
                    // "invalid".
                    if( emailField.getText ().toString().trim().length() == 0 ){

                        return getResources ().getString( R.string.enter_email_id );
                    }

                    return getResources().getString( R.string.email_id_invalid );
                }
                else{

                    // position 0 means no financial year has been chosen
                    if( financialYearSpinner.getSelectedItemPosition() == 0 ){

                        return "Please select the financial year";
                    }
                }
            }else{

                return getResources().getString( R.string.mobile_number_first_letter );
            }

        }

        // An empty string means every check passed.
        return "";
    }
}
