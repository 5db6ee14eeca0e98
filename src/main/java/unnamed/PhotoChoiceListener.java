package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentAddressChange;

public class PhotoChoiceListener implements DialogInterface.OnClickListener {

	public final CharSequence[] choices;
	
	public final FragmentAddressChange fragment;
	
	public PhotoChoiceListener(FragmentAddressChange fragment, CharSequence[] choice) {
		
		this.fragment = fragment;
		choices = choice;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		
		// Choices are matched by label text, so these exact strings must be in choices; other
		// labels do nothing.
		if (choices[item].equals("Take Photo")) {

			Counter.count = 1;
			// 0 is passed for the camera and 1 for the gallery.
			fragment.onPincodeCount(0);

		} 
		else if (choices[item].equals("Choose from Gallery")) {

			Counter.count = 1;
			fragment.onPincodeCount(1);

		} 
		else if (choices[item].equals("Cancel")) {
			dialog.dismiss();
		}
	}

	
}
