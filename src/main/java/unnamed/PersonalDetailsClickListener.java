/*
 * Handles the continue action on the personal details form. It validates the date of birth and
 * shows any error as a long toast. Otherwise it writes the entered DOB to MainActivity.lastMessage
 * and the first name to MainActivity.lastError, then asks the fragment's contactListener to move
 * on.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentPersonalDetails;

public class PersonalDetailsClickListener implements View.OnClickListener {
    public final FragmentPersonalDetails fragment;

    public PersonalDetailsClickListener(FragmentPersonalDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
//                ==========Validating the dob==============
        String validateDob = FragmentPersonalDetails.validateDob();
        // An empty string from validateDob means the date is valid, and any other text is the
        // message to show.
        if (!validateDob.equals(""))
            Toast.makeText(fragment.getActivity(), validateDob, Toast.LENGTH_LONG).show();
//                      If DOB is valid  Go to Next Fragment
        else {
            MainActivity.lastMessage = FragmentPersonalDetails.dobField.getText().toString();
            MainActivity.lastError = FragmentPersonalDetails.firstNameField.getText().toString();
            fragment.contactListener.goToNextFragment();
        }
    }
}
