/*
 * Click handler that opens the quick-pay fragment's date picker through showDatePicker.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentQuickpay;

public class QuickpayClickListener3 implements View.OnClickListener {
    public final FragmentQuickpay quickpay;

    public QuickpayClickListener3(FragmentQuickpay quickpay) {
        this.quickpay = quickpay;
    }

    @Override
    public void onClick(View v) {
        quickpay.showDatePicker();
    }
}
