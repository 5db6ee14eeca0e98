/*
 * Click handler that shows the loan information of the payment-detail fragment. The data comes
 * from the static loanInfo field, not from this listener, so that field must be filled before the
 * click.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;

public class PaymentDetailClickListener implements View.OnClickListener {

    public final FragmentPaymentDetail fragment;

    public PaymentDetailClickListener(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentPaymentDetail.showLoanInfo(fragment, FragmentPaymentDetail.loanInfo);
    }
}
