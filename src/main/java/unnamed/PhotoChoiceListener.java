/*
 * Reacts to a photo dialog choice by comparing the chosen label, choices[item], with fixed
 * strings. Each constructor sets exactly one fragment field. With addressFragment, "Take Photo"
 * requests camera permission and "Choose from Library" opens the gallery pick. Otherwise
 * PhotoRequester.screen becomes 1 and fragment.onPincodeCount gets 0 for "Take Photo" or 1 for
 * "Choose from Gallery". "Cancel" dismisses in both.
 */
package unnamed;

import android.content.DialogInterface;

import com.valvivio.slic.Fragment.FragmentAddressChange;
import com.valvivio.slic.Fragment.FragmentsenAddress;

public class PhotoChoiceListener implements DialogInterface.OnClickListener {

	public final CharSequence[] choices;
	
	public final FragmentAddressChange fragment;

	// Set instead of fragment when the address change request screen shows the choices.
	public final FragmentsenAddress addressFragment;
	
	public PhotoChoiceListener(FragmentAddressChange fragment, CharSequence[] choice) {
		
		this.fragment = fragment;
		this.addressFragment = null;
		choices = choice;
	}

	public PhotoChoiceListener(FragmentsenAddress addressFragment, CharSequence[] choice) {
		this.fragment = null;
		this.addressFragment = addressFragment;
		choices = choice;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		
		if (addressFragment != null) {
			if (choices[item].equals("Take Photo")) {
				addressFragment.requestCameraPermission();
			} else if (choices[item].equals("Choose from Library")) {
				FragmentsenAddress.callPickImageFromGallery(addressFragment);
			} else if (choices[item].equals("Cancel")) {
				dialog.dismiss();
			}
			// Returning here keeps the other branch, where fragment is null, from running.
			return;
		}
		if (choices[item].equals("Take Photo")) {

			PhotoRequester.screen = 1;
			fragment.onPincodeCount(0);

		} 
		else if (choices[item].equals("Choose from Gallery")) {

			PhotoRequester.screen = 1;
			fragment.onPincodeCount(1);

		} 
		else if (choices[item].equals("Cancel")) {
			dialog.dismiss();
		}
	}

	
}
