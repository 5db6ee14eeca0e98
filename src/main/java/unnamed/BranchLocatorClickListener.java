/*
 * Click listener that, on any click, calls FragmentBranchLocator.openStateDialog for the fragment
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentBranchLocator;

public class BranchLocatorClickListener implements View.OnClickListener {
   public final FragmentBranchLocator fragment;

   public BranchLocatorClickListener(FragmentBranchLocator fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      FragmentBranchLocator.openStateDialog(this.fragment);
   }
}
