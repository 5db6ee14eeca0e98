/*
 * Opens the contact-us screen from the product list by replacing the content of the main content
 * frame with a new FragmentContactUs in a single transaction.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentContactUs;
import com.valvivio.slic.Fragment.FragmentProductList;
import com.valvivio.slic.R;

public class ContactUsClickListener implements View.OnClickListener {

    public final FragmentProductList fragment;

    public ContactUsClickListener(FragmentProductList fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Fragment contactus = new FragmentContactUs();
        FragmentManager fm = fragment.getFragmentManager();
        FragmentTransaction fragTrans = fm.beginTransaction();
        // Adding to the back stack under "CONTACTUS" lets the back key undo the replace and
        // restore the product list. The same string is the fragment tag, so findFragmentByTag can
        // find the screen later.
        fragTrans.addToBackStack("CONTACTUS");
        fragTrans.replace(R.id.content_frame, contactus, "CONTACTUS");
        fragTrans.commit();
    }// End of onClick

}// End of ContactUsClickListener
