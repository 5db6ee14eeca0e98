/*
 * Copies the address of a tapped pincode entry into the fragment's pincode, area, city and state
 * fields, then closes the dialog that listed the entries.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentsenAddress;

public class AddressItemClickListener3 implements AdapterView.OnItemClickListener {
   public final Dialog dialog;
   public final FragmentsenAddress fragment;

   public AddressItemClickListener3(FragmentsenAddress fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Position indexes the fragment's pincode item list, so the dialog must show that same list
      // in the same order.
      AddressItem record = (AddressItem)FragmentsenAddress.getPincodeItems(this.fragment).get(position);
      String pincode = String.valueOf(record.pincode);
      this.fragment.et_pincode1.setText(pincode);
      this.fragment.et_Area.setText(record.area);
      this.fragment.et_city1.setText(record.city);
      this.fragment.et_state1.setText(record.state);
      this.dialog.dismiss();
   }
}
