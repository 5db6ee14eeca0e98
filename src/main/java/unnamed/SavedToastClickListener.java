/*
 * Click handler that only shows a short "Successfully Saved" toast in the fragment's activity and
 * saves nothing itself.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentEnrollPolicy;

public class SavedToastClickListener implements View.OnClickListener {
	public final FragmentEnrollPolicy fragment;
	public SavedToastClickListener(FragmentEnrollPolicy frag) {
		this.fragment = frag;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(fragment.getActivity(), "Successfully Saved",
				Toast.LENGTH_SHORT).show();
	}

}
