/*
 * When the confirmation dialog's button is pressed, copies the payment fragment's field texts into
 * its paymentArguments object and then asks the fragment to send the payment request. The copy
 * happens at press time, so the request carries what the user sees in the fields at that moment.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;

public class PaymentDetailConfirmListener implements DialogInterface.OnClickListener {
    public final FragmentPaymentDetail fragment;

    public PaymentDetailConfirmListener(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loan number, amount and name are read from static views on FragmentPaymentDetail, while
        // the contact fields are instance fields. All seven values are passed on as typed, with no
        // check here.
        this.fragment.paymentArguments.setLoanNo(FragmentPaymentDetail.loanNoView.getText().toString());
        this.fragment.paymentArguments.setAmount(FragmentPaymentDetail.amountView.getText().toString());
        this.fragment.paymentArguments.setName(FragmentPaymentDetail.nameView.getText().toString());
        this.fragment.paymentArguments.setEmail(this.fragment.emailField.getText().toString());
        this.fragment.paymentArguments.setMobile(this.fragment.mobileField.getText().toString());
        this.fragment.paymentArguments.setAlterEmail(this.fragment.alterEmailField.getText().toString());
        this.fragment.paymentArguments.setAlterMobile(this.fragment.alterMobileField.getText().toString());
        // Runs last so the request sees every value set above. The button index in which is not
        // checked.
        FragmentPaymentDetail.sendPaymentRequest(this.fragment);
    }
}
