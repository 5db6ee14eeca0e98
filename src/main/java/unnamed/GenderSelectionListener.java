/*
 * Maps the checked radio button in the customer-information fragment's gender group to a gender
 * string, stored in that fragment's static gender field and printed to standard output. The
 * listener keeps the fragment and a root view, and uses the view to find the checked button by its
 * id.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;

public class GenderSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentsCustomerInformation information;
    public final View view;
    public GenderSelectionListener(FragmentsCustomerInformation information, View view){
        this.information = information;
        this.view = view;
    }
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkedId) {

        // selectedDay holds the index of the checked button among genderGroup's children, so the
        // second child gives 1, which selects "Female". indexOfChild returns -1 when the view is
        // not a direct child of the group.
        information.selectedDay = information.genderGroup.indexOfChild(view.findViewById(checkedId));
        // selectedMonth gets the index of the button the group itself currently reports as
        // checked.
        information.selectedMonth = information.genderGroup.indexOfChild(view.findViewById(information.genderGroup.getCheckedRadioButtonId()));
        switch (information.selectedDay) {
            case 0:
                FragmentsCustomerInformation.gender = "Male";
                System.out.println("genderSelection==>"+FragmentsCustomerInformation.gender);
                break;
            case 1:
                FragmentsCustomerInformation.gender = "Female";
                System.out.println("genderSelection==>"+FragmentsCustomerInformation.gender);
                break;
            case 2:
                FragmentsCustomerInformation.gender = "Trans Gender";
                System.out.println("genderSelection==>"+FragmentsCustomerInformation.gender);
                break;
            // Any index outside 0 to 2, including -1, falls back to "Male".
            default:
                FragmentsCustomerInformation.gender = "Male";
                System.out.println("genderSelection==>"+FragmentsCustomerInformation.gender);
                break;
        }
    }
}
