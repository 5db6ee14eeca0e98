package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;

/**
 * The payment form's cancel button: back to the screen the form was opened from.
 */
public class PaymentCancelClickListener implements View.OnClickListener {
    public final FragmentPaymentDetail fragment;

    public PaymentCancelClickListener(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
