/*
 * Click handler that makes its view act as a back button: it calls onBackPressed on the activity
 * hosting the held calendar fragment.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.Fragment_Premium_Calender;

public class CalenderBackListener implements View.OnClickListener {
    public CalenderBackListener(Fragment_Premium_Calender fragmentPremiumCalender) {
        this.fragment=fragmentPremiumCalender;
    }

    public final Fragment_Premium_Calender fragment;

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
