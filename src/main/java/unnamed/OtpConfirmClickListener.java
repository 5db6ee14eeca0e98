/*
 * Confirms the OTP typed into the fragment's dialog: a non-empty entry closes the dialog and goes
 * to verifyOtp, while an empty one shows a validation toast.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.R;
import com.valvivio.slic.request.FragmentNewRequest;

public class OtpConfirmClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final FragmentNewRequest fragment;

   public OtpConfirmClickListener(FragmentNewRequest fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // Only emptiness is checked, so spaces or letters still count as an entry.
      if (FragmentNewRequest.getOtpEditText(this.fragment).getText().toString().length() > 0) {
         this.dialog.dismiss();
         FragmentNewRequest request = this.fragment;
         FragmentNewRequest.verifyOtp(request, FragmentNewRequest.getOtpEditText(request).getText().toString());
      } else {
         // The dialog stays open here so the user can type the code again.
         Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.otp_validation), Toast.LENGTH_LONG).show();
      }
   }
}
