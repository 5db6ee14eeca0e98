/*
 * Lets the user pick a life-cover sum assured on a seek bar, and spells rupee amounts out in
 * Indian-system words. newInstance passes a minimum sum under the "SumAssured" argument, which
 * onCreateView copies into the static selectedSumAssured and shows. onAttach requires the host
 * activity to implement the button callback. amountToWords splits the amount into chunks and hands
 * each to appendChunk, whose helpers prepend words to the shared static amountInWords, so the text
 * builds from the lowest digits outward. Seek bar and next-button handling go to listener objects
 * that receive this fragment.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import unnamed.LifeCoverSeekBarListener;
import unnamed.SumAssuredClickListener;

public class FragmentLifeCover extends Fragment {

    public SeekBar seekBar;
    public int assuredValue;
    /**
     * Static, so static code and other classes can reach the field; each onCreateView reassigns
     * it, so it refers to the most recently created view.
     */
    public static EditText amountEditText;
    /**
     * Accumulator for amountToWords; every append helper prepends to it, so it must be reset to ""
     * before a new conversion, as amountToWords does.
     */
    public static String amountInWords;
    public Long amountValue;
    public static String selectedSumAssured = "";
    public TextView minAssuredText;
    public TextView amountText;
    public FloatingActionButton nextButton;
    /**
     * Step in rupees handed to incrementProgressBy when the seek bar is set up.
     */
    public int progressStep = 25000;

    // implement OnLifeCoverButtonClickListener

    public interface OnLifeCoverButtonClickListener {

        public void onLifeCoverButtonClick();
    }

    /**
     * Set in onAttach to the host activity.
     */
    public OnLifeCoverButtonClickListener listener;

    /**
     * The arguments bundle survives fragment re-creation; onCreateView reads the value back under
     * the same "SumAssured" key.
     */
    public static FragmentLifeCover newInstance(String assuredValue) {
        Bundle assuredValueBundle = new Bundle();
        assuredValueBundle.putString("SumAssured", assuredValue);
        FragmentLifeCover lifeCoverFragment = new FragmentLifeCover();
        lifeCoverFragment.setArguments(assuredValueBundle);
        return lifeCoverFragment;
    }

    // WORDS

    public enum HundredWords {

        OneHundred, TwoHundred, ThreeHundred, FourHundred, FiveHundred,
        SixHundred, SevenHundred, EightHundred, NineHundred
    }

    public enum TensWords {

        /**
         * appendTens indexes this with the tens digit minus one, so Twenty sits at index 1 for
         * digit 2; index 0 is never reached because a tens digit of 1 goes to TeenWords.
         */
        dummy, Twenty, Thirty, Forty, Fifty, Sixty, Seventy, Eighty, Ninety
    }

    public enum UnitWords {

        One, Two, Three, Four, Five, Six, Seven, Eight, Nine
    }

    public enum TeenWords {

        Ten, Eleven, Twelve, Thirteen, Fourteen, Fifteen,
        Sixteen, Seventeen, Eighteen, Nineteen
    }

    public enum ScaleWords {

        /**
         * Only three scales exist and amountToWords indexes this with count - 1, so scale words
         * reach only as far as the crore position.
         */
        Thousand, Lakhs, Crores
    }

    public static void appendHundreds(int value) {

        // value is the hundreds digit 1 to 9, mapped to index value - 1; the word goes in front of
        // what is already built.
        String spellingOfTheUnits = HundredWords.values()[value - 1] + " " + amountInWords;
        amountInWords = spellingOfTheUnits;
    }

    public static void appendUnits(int value) {

        String spellingOfTheUnits = UnitWords.values()[value - 1] + " " + amountInWords;
        amountInWords = spellingOfTheUnits;
    }

    public static void appendTeens(int value) {

        // Unlike the other helpers, value is the units digit of a number from 10 to 19 and is used
        // directly, so 13 gives index 3, Thirteen.
        String spellingOfTheUnits = TeenWords.values()[value] + " " + amountInWords;
        amountInWords = spellingOfTheUnits;
    }

    public static void appendTens(int value) {

        String spellingOfTheUnits = TensWords.values()[value - 1] + " " + amountInWords;
        amountInWords = spellingOfTheUnits;
    }

    /**
     * Handles up to three digits. Words are prepended, so units go first and hundreds last, which
     * makes the text read in normal order; a zero digit adds nothing, and 0 adds nothing at all.
     * Example: 415 takes the teen path, giving "Fifteen", then "FourHundred Fifteen".
     */
    public static void appendChunk(int twoDigits) {

        if (twoDigits % 100 > 9 && twoDigits % 100 < 20) {

            appendTeens(twoDigits % 10);
            if (twoDigits / 100 > 0) {

                appendHundreds(twoDigits / 100);
            }

        } else {

            int units = twoDigits % 10;
            if (units > 0) {

                appendUnits(units);
            }

            int tens = (twoDigits / 10) % 10;
            if (tens > 0) {

                appendTens(tens);
            }

            int hundreds = twoDigits / 100;
            if (hundreds > 0) {

                appendHundreds(hundreds);
            }
        }
    }

    /**
     * Uses Indian grouping: the first chunk is the last three digits and every later chunk is two
     * digits, with a scale word prepended before each later nonzero chunk. Example 123456: 456
     * gives "FourHundred Fifty Six", 23 adds "Thousand" then "Twenty Three", and 1 adds "Lakhs"
     * then "One", ending "One Lakhs Twenty Three Thousand FourHundred Fifty Six " with a trailing
     * space. The result is logged, not returned.
     */
    public void amountToWords(Long amount) {

        amountInWords = "";

        int chunk;

        int count = 0;

        while (amount > 0) {

            if (count == 0) {

                // Stores the digits from unit's place to Hundred's place (3 digits).
                chunk = (int)(amount % 1000);
                amount /= 1000;

            } else {
                if (amount > 0) {

                    // Stores two digits.
                    chunk = (int)(amount % 100);
                    amount /= 100;

                    // Skipping zero chunks means 5000000 (chunks 000, 00, 50) reads "Fifty Lakhs"
                    // with no stray "Thousand".
                    if (chunk > 0) {

                        String scaleWord = ScaleWords.values()[count - 1] + " " + amountInWords;
                        amountInWords = scaleWord;
                    }

                } else {

                    continue;
                }
            }

            appendChunk(chunk);

            // Move to next 2 digits, append the word for the next scale.
            count++;
        }

        // A zero or negative amount never enters the loop, leaving count 0 and the empty string.
        if (count > 0) {

            Log.i("Values", amountInWords);

        } else {

            Log.i("Values", "zero");
        }
        System.out.println("Zero");
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-numeric text, after the edit text,
     * MainActivity.sumAssured and the minimum label are already updated. The parsed rupee value
     * becomes the seek bar progress directly, which is bounded by the 10,000,000 max set in
     * onCreateView.
     */
    public void displaySumAssured(String assuredValueFromPremium) {

        amountEditText.setText(assuredValueFromPremium);
        // Reads back from the edit text so the shared MainActivity value matches what the field
        // shows.
        MainActivity.sumAssured = amountEditText.getText().toString();
        minAssuredText.setText("Minimum Sum Assured Amount:" + assuredValueFromPremium);
        assuredValue = Integer.parseInt(assuredValueFromPremium);
        seekBar.setProgress(assuredValue);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failing cast is rethrown with a message naming the activity, so a host without the
            // callback fails at attach time rather than on first click.
            listener = (OnLifeCoverButtonClickListener) activity;
        } catch (ClassCastException e) {
            // if activity doesn't implement OnLifeCoverButtonClickListener
            throw new ClassCastException(activity.toString() + " must implement onLifeCoverButtonClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lifecover, container, false);
        // Without arguments, selectedSumAssured keeps its previous static value, initially "".
        if (getArguments() != null) {
            selectedSumAssured = getArguments().getString("SumAssured");
        }
        seekBar = (SeekBar) rootView.findViewById(R.id.LifeCoverseekBar);
        amountEditText = (EditText) rootView.findViewById(R.id.etPremiumAmount);
        minAssuredText = (TextView) rootView.findViewById(R.id.tvMinSumAssured);
        nextButton = (FloatingActionButton) rootView.findViewById(R.id.btnNext);
        amountText = (TextView) rootView.findViewById(R.id.txtAmt);

        seekBar.setMax(10000000);
        seekBar.incrementProgressBy(progressStep);
        // 50000 matches the "Rupees Fifty Thousand" label set below.
        seekBar.setProgress(50000);
        seekBar.incrementProgressBy(1);

        amountText.setText("Rupees Fifty Thousand");
        minAssuredText.setText("Minimum Sum Assured Amount : " + getResources().getString(R.string.Rs) + " " + selectedSumAssured);

        seekBar.setOnSeekBarChangeListener(new LifeCoverSeekBarListener(this));

        nextButton.setOnClickListener(new SumAssuredClickListener(this));

        return rootView;
    }
}
