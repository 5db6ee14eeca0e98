/*
 * Seek bar listener that writes the chosen policy term in years to the fragment's static year
 * field, offset so that the bar's zero means ten years.
 */
package unnamed;

import android.widget.SeekBar;

import com.valvivio.slic.Fragment.FragmentPolicyterm;

public class PolicyTermSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final FragmentPolicyterm fragment;
   
   public PolicyTermSeekListener(FragmentPolicyterm frag) {
	   this.fragment = frag;
   }
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Dividing and multiplying by 1 leaves the progress unchanged.
		int sY = progress / 1 * 1;

		// The term is progress plus 10, so progress 0 shows "10  Years" and progress 15 shows "25
		// Years".
		FragmentPolicyterm.yearEditText.setText(
				String.valueOf(sY + 10) + "  Years");
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
  
}
