/*
 * Bridges adapter data changes to a WheelView: onChanged calls invalidateWheel(false) and
 * onInvalidated calls invalidateWheel(true).
 */
package unnamed;

import android.database.DataSetObserver;

import com.valvivio.slic.selva.WheelView;

public class WheelDataObserver extends DataSetObserver {
   public final WheelView view;

   public WheelDataObserver(WheelView view) {
      this.view = view;
   }

   public void onChanged() {
      this.view.invalidateWheel(false);
   }

   public void onInvalidated() {
      this.view.invalidateWheel(true);
   }
}
