/*
 * Click handler that swaps the activity's content frame to a new KYC document fragment built from
 * the navigation menu items, using the host fragment's fragment manager. The transaction is not
 * added to the back stack, so Back does not restore the previous fragment. commit() schedules the
 * change and does not run it at once.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Fragment.FragmentKycDocument;
import com.valvivio.slic.Fragment.Fragmentkyclist;
import com.valvivio.slic.R;

public class KycDocumentClickListener5 implements View.OnClickListener {
	public final Fragmentkyclist fragment;

	public KycDocumentClickListener5(Fragmentkyclist frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction ft;
		FragmentKycDocument nextFrag = FragmentKycDocument.newInstance(NavigationActivity.menuItems);
		ft = fragment.getFragmentManager().beginTransaction();
		ft.replace(R.id.content_frame, nextFrag);
		ft.commit();
	}

}
