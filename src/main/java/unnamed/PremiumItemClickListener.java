/*
 * Opens the payment detail screen when a premium row is tapped. A FragmentPaymentDetail built from
 * the fragment's customers and selectedPolicy replaces content_frame, and the transaction goes on
 * the back stack so Back returns to the calendar.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentPaymentDetail;
import com.valvivio.slic.Fragment.Fragment_Premium_Calender;
import com.valvivio.slic.R;

public class PremiumItemClickListener implements AdapterView.OnItemClickListener {

	public final Fragment_Premium_Calender calendar;
	
	public PremiumItemClickListener(Fragment_Premium_Calender fragment) {
		calendar = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		String policyNumber = calendar.premiumItems.get(arg2).getPolicyNumber();
		
		if(!calendar.premiumItems.isEmpty()){
			
			FragmentPaymentDetail paymentDetail = FragmentPaymentDetail.newInstance(calendar.customers, calendar.selectedPolicy);

			FragmentManager manager = calendar.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();

			// The same PAYMENTDETAIL string tags the fragment and names the back-stack entry, so
			// it can be found by tag or popped by name.
			transaction.replace(R.id.content_frame, paymentDetail,"PAYMENTDETAIL");
			transaction.addToBackStack("PAYMENTDETAIL");
			transaction.commit();

		} 
	}
}
