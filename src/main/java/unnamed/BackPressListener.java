/*
 * Click handler that makes the payment options detail screen's host activity handle a back press,
 * so the activity's own back logic decides where the user goes.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentPaymentOptionsDetailScreen;

public class BackPressListener implements View.OnClickListener{

    public final FragmentPaymentOptionsDetailScreen screen;

    public BackPressListener(FragmentPaymentOptionsDetailScreen FragmentPaymentOptionsDetailScreen1)
    {
        screen = FragmentPaymentOptionsDetailScreen1;
    }

    public void onClick(View v) {
        screen.getActivity().onBackPressed();
    }
}
