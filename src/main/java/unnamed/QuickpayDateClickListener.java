/*
 * On any click, asks the held fragment to show its date picker.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentQuickpay;

public class QuickpayDateClickListener implements View.OnClickListener {
    public final FragmentQuickpay fragment;

    public QuickpayDateClickListener(FragmentQuickpay quickpay) {
        fragment = quickpay;
    }

    @Override
    public void onClick(View v) {
        fragment.showDatePicker();
    }
}
