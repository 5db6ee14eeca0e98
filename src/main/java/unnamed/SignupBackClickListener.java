/*
 * On API 21 and later the back click calls the fragment's animateCardReveal; earlier versions fall
 * back to the activity's onBackPressed.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.valvivio.slic.Fragment.FragmentSignup;

public class SignupBackClickListener implements View.OnClickListener {
   public final FragmentSignup fragment;

   public SignupBackClickListener(FragmentSignup fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         this.fragment.animateCardReveal();
      } else {
         this.fragment.getActivity().onBackPressed();
      }

   }
}
