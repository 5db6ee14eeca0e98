package unnamed;

import android.view.View;
import android.widget.Toast;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Fragment.FragmentLifeCover;

public class SumAssuredClickListener implements View.OnClickListener {
   public final FragmentLifeCover fragment;

   public SumAssuredClickListener(FragmentLifeCover fragment) {
      this.fragment = fragment;
   }

   public void onClick(View view) {
      // Integer.parseInt needs digits only, within int range. Other text, such as an empty field or
      // one above 2147483647, throws NumberFormatException and counts as too low.
      boolean enough;
      try {
         enough = Integer.parseInt(FragmentLifeCover.amountEditText.getText().toString()) >= this.fragment.assuredValue;
      } catch (NumberFormatException e) {
         enough = false;
      }
      if (enough) {
         // The amount is stored in MainActivity.sumAssured before the listener is told.
         MainActivity.sumAssured = FragmentLifeCover.amountEditText.getText().toString();
         this.fragment.listener.onLifeCoverButtonClick();
      } else {
         Toast.makeText(this.fragment.getActivity(), "Less than the Sum Assured Amount", Toast.LENGTH_SHORT).show();
      }
   }
}
