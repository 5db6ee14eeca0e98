/*
 * Syncs a life cover amount field with a seek bar, never showing less than 50000, and updates the
 * amount-in-words text.
 */
package unnamed;

import android.widget.SeekBar;

import com.valvivio.slic.Fragment.FragmentLifeCover;

public class LifeCoverSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final FragmentLifeCover fragment;

   public LifeCoverSeekBarListener(FragmentLifeCover fragment) {
      this.fragment = fragment;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // snap the progress to the fragment's step
      progress = progress / this.fragment.progressStep * this.fragment.progressStep;
      if (50000L > progress) {
         FragmentLifeCover.amountEditText.setText(String.valueOf(50000L));
      } else {
         FragmentLifeCover.amountEditText.setText(String.valueOf(progress));
      }

      // The value is read back from the field rather than from progress, so amountValue matches
      // the text just set.
      this.fragment.amountValue = Long.parseLong(FragmentLifeCover.amountEditText.getText().toString());
      this.fragment.amountToWords(this.fragment.amountValue);
      this.fragment.amountText.setText("Rupees " + FragmentLifeCover.amountInWords);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
