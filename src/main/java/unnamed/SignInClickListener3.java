/*
 * Opens the forgot dialog with "C" when the mobile field has text and a network is available,
 * otherwise shows a no-internet message or a toast asking for the number.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Fragment.FragmentSignIn;
import com.valvivio.slic.R;

public class SignInClickListener3 implements View.OnClickListener {
   public final FragmentSignIn fragment;

   public SignInClickListener3(FragmentSignIn fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      // Refreshes the shared networkStatus on every click, before the field is read, so the check
      // below sees the current state.
      MyShriramActivity.checkNetworkStatus(this.fragment.getActivity());
      // An empty mobile number shows a long toast and skips the network check.
      if (this.fragment.mobileEdit.getText().toString().length() > 0) {
         if (!MyShriramActivity.networkStatus.equals("No Network")) {
            FragmentSignIn.openForgotDialog(this.fragment, "C");
         } else {
            MyShriramActivity.showMessage(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_internet));
         }
      } else {
         Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.enter_mobile_no), Toast.LENGTH_LONG).show();
      }

   }
}
