package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;

/**
 * The payment form's pay button: checks the form, gives the payment a new unique reference number
 * and asks for confirmation ("Proceed to Pay"); the confirmation posts the payment.
 */
public class PayButtonClickListener implements View.OnClickListener {
    public final FragmentPaymentDetail fragment;

    public PayButtonClickListener(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String message = fragment.validateInputs();
        if (message.equals("")) {
            fragment.paymentArguments.setUniqueReferenceNo(String.valueOf(System.currentTimeMillis()));
            fragment.showConfirmDialog();
        } else {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
