package unnamed;

import android.widget.RadioGroup;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;
import com.valvivio.slic.R;

/**
 * The gateway choice of the payment form: Tech Process (the payment SDK) or Air Pay (the
 * RenreRen web checkout). The choice is kept in the static FragmentPaymentDetail.paymentGateway.
 */
public class PaymentOptionChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentPaymentDetail fragment;

    public PaymentOptionChangeListener(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_Techprocess) {
            FragmentPaymentDetail.paymentGateway = "Tech Process";
        } else if (checkedId == R.id.radio_RenreRen) {
            FragmentPaymentDetail.paymentGateway = "Air Pay";
        }
    }
}
