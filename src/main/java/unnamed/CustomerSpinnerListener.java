/*
 * Copies the salutation chosen in a fragment's spinner into a static field of the fragment class,
 * so the last choice is shared beyond this listener.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.valvivio.slic.Fragment.FragmentsCustomerInformation;

public class CustomerSpinnerListener implements AdapterView.OnItemSelectedListener
{
	public final FragmentsCustomerInformation fragment;
	public CustomerSpinnerListener(FragmentsCustomerInformation fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onItemSelected(AdapterView<?> spinner, View view, int position,
			long id)
	{
		// The value is read from the fragment's own salutation spinner, not from the spinner
		// passed in.
		FragmentsCustomerInformation.salutation = fragment.salutationSpinner.getSelectedItem().toString();
		Log.d("demo", "selectedValues = "+FragmentsCustomerInformation.salutation);
		
	}
	/**
	 * An empty selection leaves the stored salutation unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
		
	}

}
