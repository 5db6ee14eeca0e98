/*
 * Handles a pick from the premium calendar's policy dialog. It closes the dialog and stores the
 * chosen policy number in the fragment's static field. It then fetches that policy's calendar, or
 * shows a no-internet message when the network status reads "No Network".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    public final Fragment_Premium_Calender calendar;
    public final ArrayList<String> policies;

    public CalendarItemClickListener(Fragment_Premium_Calender instance,ArrayList<String> items )
    {
        calendar = instance;
        policies = items;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Fragment_Premium_Calender.getPolicyDialog(calendar).dismiss();
        // Index i maps straight into policies, so the list must be in the same order as the
        // dialog's rows.
        Fragment_Premium_Calender.policyNo = policies.get(i);
        if (!MyShriramActivity.networkStatus
                .equals("No Network")) {
            calendar.fetchPremiumCalendar(Fragment_Premium_Calender.policyNo);
        } else {

            MyShriramActivity.showMessage(
                    calendar.getActivity(), calendar.getResources()
                            .getString(R.string.no_internet));
        }

    }
}
