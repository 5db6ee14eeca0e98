/*
 * Click handler that closes the ChangeAddressDialog it was built with; every view it is attached
 * to dismisses that dialog.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.ChangeAddressDialog;

public class DismissClickListener3 implements View.OnClickListener {
    public final ChangeAddressDialog dialog;

    @Override
    public void onClick(final View v) {
        this.dialog.dismiss();
    }

    public DismissClickListener3(final ChangeAddressDialog dialog) {
        this.dialog = dialog;
    }
}
