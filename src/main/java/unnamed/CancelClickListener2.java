/*
 * Dialog button handler that cancels its dialog; cancel() also fires any cancel listener set on
 * that dialog, which dismiss() would not.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;

public class CancelClickListener2 implements DialogInterface.OnClickListener {
    public final FragmentPaymentDetail fragment;

    public CancelClickListener2(FragmentPaymentDetail fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
