/*
 * Handles a click on an ActionPopup entry. It reports position and subPosition to the popup's
 * listener, if one is set, and then closes the popup unless the entry at position is checked.
 */
package unnamed;

import android.view.View;

public class ItemClickListener2 implements View.OnClickListener{
		public final ActionPopup host;
		public final int position, subPosition;

		public ItemClickListener2(ActionPopup actionPopup, int position, int subPosition) {
			host=actionPopup;
			this.position = position;
			this.subPosition = subPosition;
		}

		@Override
		public void onClick(View view) {
			if( ActionPopup.getListener(host) != null )
				ActionPopup.getListener(host).onItemSelected(host,position,subPosition);
			// The checked test runs after the listener, so a listener that changes the item's
			// checked state also changes whether the popup closes. The dismissed flag is set
			// before dismiss() runs.
			if ( ! host.getItem(position).isChecked() ) {
				ActionPopup.setDismissed(host,true);
				host.dismiss();
			}
		}
	}
