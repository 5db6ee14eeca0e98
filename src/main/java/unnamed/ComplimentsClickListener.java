/*
 * Forwards a tap to the listener that FragmentContactUs.getListener returns for the held fragment,
 * by calling its onComplimentClicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;

public class ComplimentsClickListener implements View.OnClickListener {
    public final FragmentContactUs fragment;

    public ComplimentsClickListener(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentContactUs.getListener(this.fragment).onComplimentClicked();
    }
}
