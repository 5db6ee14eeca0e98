/*
 * Collects a plan's policy term, premium-paying term, premium mode and riders, then hands off to
 * the host activity through OnPolicytermButtonClickListener when next is pressed. onCreateView
 * reads the term options, validation type, validate option and premium modes from MainActivity
 * statics. It fills the term and premium-term spinners one of two ways: "Fixed" shows each
 * PlanItem as one term, while "Range" splits each item's comma-separated terms into separate
 * entries. TermSpinnerListener acts only on selections the user touched and writes the chosen term
 * back to MainActivity. Much of the state is static, so it is shared across instances.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelClickListener;
import unnamed.NothingSelectedSpinnerAdapter;
import unnamed.PlanAdapter3;
import unnamed.PlanItem;
import unnamed.PlanRiderStore;
import unnamed.PolicyTermCheckListener;
import unnamed.PolicyTermOkListener;
import unnamed.PolicyTermSelectListener;
import unnamed.PolicyTermSelectionListener;
import unnamed.PolicyTermSeekListener;
import unnamed.PolicytermClickListener;
import unnamed.RiderItem;

public class FragmentPolicyterm extends Fragment {

    public PlanItem currentTerm;
    /**
     * Static and shared, but its riders list is replaced with a new empty list on every
     * onCreateView.
     */
    public static PlanRiderStore riderHelper = new PlanRiderStore();
    public OnPolicytermButtonClickListener listener;
    public String validateValues,selectedValidate="";
    public String termValues;
    public PlanAdapter3 termAdapter;
    public static String selectedValues;
    /**
     * fixedTerms is overwritten with MainActivity.planOptions in onCreateView. rangeTerms is
     * cleared and rebuilt there for the "Range" type.
     */
    public static ArrayList<PlanItem> fixedTerms=new ArrayList<PlanItem>();
    public static ArrayList<PlanItem> rangeTerms=new ArrayList<PlanItem>();
    /**
     * Defaults to "0" and also becomes "0" when a picked item has no term. It prefills the rider
     * term field in showRaiderDialog.
     */
    public static String selectedTerm="0";
    public static CheckBox riderCheckBox;
    /**
     * Set by onTouch and cleared after one handled selection. This lets onItemSelected ignore
     * selection events the user did not start, such as those fired when an adapter is set.
     */
    public boolean pendingSelection =false;
    public FloatingActionButton nextButton;
    public String premiumMode;
    public String frequency;
    public String term;
    public String sumAssuredText;
    public LinearLayout ridersLayout;
    public SeekBar termSeekBar;
    public static EditText yearEditText;
    public static String validateOption;
    public static String validationType;
    public Spinner termSpinner,validateSpinner,modeSpinner;
    public static ArrayList<String> premiumModes=new ArrayList<String>();
    public static String defaultPremiumMode="Yearly";
    public static ArrayList<RiderItem> riders=new ArrayList<RiderItem>();
    public int selectedTermYears;
    public float selectedSumAssured;
    public RiderItem newRider=new RiderItem();

    // Marks a term selection made by the user touching the spinner
    public class TermSpinnerListener implements AdapterView.OnItemSelectedListener,View.OnTouchListener {

        /**
         * Every branch publishes the chosen term to MainActivity.policyTerm. In the "No" cases it
         * also publishes it as MainActivity.premiumTerm, so the premium term equals the policy
         * term.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

            if (pendingSelection) {
                PlanItem selectedItem = (PlanItem) parent.getItemAtPosition(position);
                selectedTerm = selectedItem.policyTerm != null?selectedItem.policyTerm:"0";
                MainActivity.policyTerm=selectedTerm;

                if(validationType.equalsIgnoreCase("Fixed")) {
                    if(!validateOption.equals("No")) {
                        validateSpinner.setEnabled(true);
                        // position - 1 maps the spinner position back to a fixedTerms index,
                        // treating spinner position 0 as outside the list. The check confirms the
                        // item at that index holds the term just read from the spinner.
                        if(fixedTerms.get(position-1).policyTerm.equals(selectedTerm)) {


                            // premiumTerm is a comma-separated list. The loop leaves
                            // selectedValidate at the last entry, so "10,15,20" fills the
                            // premium-term spinner with three choices and sets selectedValidate to
                            // "20".
                            selectedValues = fixedTerms.get(position-1).premiumTerm;
                            String[] values = selectedValues.split(",");
                            for(int i = 0;i < values.length;i++) {
                                selectedValidate = values[i];
                            }
                            ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                                    R.layout.simple_spinner_item, values);
                            validateSpinner.setAdapter(validateAdapter);
                        }
                    } else {
                        validateSpinner.setEnabled(false);
                        String[] values=new String[]{selectedTerm};
                        MainActivity.premiumTerm=selectedTerm;
                        ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                                R.layout.simple_spinner_item, values);
                        validateSpinner.setAdapter(validateAdapter);
                    }

                }else if(validationType.equalsIgnoreCase("Range")) {
                    // With a "Range" type and an option other than "No", only the enabled state
                    // changes. The premium-term choices stay as onCreateView set them.
                    if(!validateOption.equals("No")) {
                        validateSpinner.setEnabled(true);
                    } else {
                        validateSpinner.setEnabled(false);
                        final String[] values=new String[]{selectedTerm};
                        MainActivity.premiumTerm=selectedTerm;
                        ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                                R.layout.simple_spinner_item, values);
                        validateSpinner.setAdapter(validateAdapter);
                    }
                }
                // Cleared after each handled selection, so the next change counts only if it
                // follows another touch.
                pendingSelection = false;
            }
        }

        /**
         * Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
         * normally.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            pendingSelection = true;
            return false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * The riders list goes into a static field, so every instance builds its checkboxes from the
     * list passed in the latest call.
     */
    public static FragmentPolicyterm newInstance(ArrayList<RiderItem> riders) {
        FragmentPolicyterm.riders=riders;
        FragmentPolicyterm fragment = new FragmentPolicyterm();
        return fragment;
    }

    public static String getPremiumMode(FragmentPolicyterm policyterm) {
        return policyterm.premiumMode;
    }

    /**
     * Each static setter in this group stores the value on the given instance and returns that
     * same value unchanged.
     */
    public static String setPremiumMode(FragmentPolicyterm policyterm, String premiumMode) {
        policyterm.premiumMode=premiumMode;
        return premiumMode;
    }

    public static String getFrequency(FragmentPolicyterm policyterm) {
        return policyterm.frequency;
    }

    public static String setFrequency(FragmentPolicyterm policyterm, String frequency) {
        policyterm.frequency=frequency;
        return frequency;
    }

    public static String getTerm(FragmentPolicyterm policyterm) {
        return policyterm.term;
    }

    public static String setTerm(FragmentPolicyterm policyterm, String term) {
        policyterm.term=term;
        return term;
    }

    public static String getSumAssured(FragmentPolicyterm policyterm) {
        return policyterm.sumAssuredText;
    }

    public static String setSumAssured(FragmentPolicyterm policyterm, String sumAssured) {
        policyterm.sumAssuredText=sumAssured;
        return sumAssured;
    }

    public static int getSelectedTermYears(FragmentPolicyterm policyterm) {
        return policyterm.selectedTermYears;
    }

    public static int setSelectedTermYears(FragmentPolicyterm policyterm, int term) {
        policyterm.selectedTermYears=term;
        return term;
    }

    public static float getSelectedSumAssured(FragmentPolicyterm policyterm) {
        return policyterm.selectedSumAssured;
    }

    public static float setSelectedSumAssured(FragmentPolicyterm policyterm, float sumAssured) {
        policyterm.selectedSumAssured=sumAssured;
        return sumAssured;
    }


    /**
     * Static, so these always point at the fields of the most recently shown rider dialog.
     */
    public static EditText raiderTermEdit, raiderSumEdit;
    public static List<RiderItem> selectedRiders = new ArrayList<>();

    /**
     * Each rider checkbox gets its own PolicyTermCheckListener carrying the checkbox and the
     * rider's id.
     */
    public View.OnClickListener createRiderClickListener(final CheckBox cb, final int riderId) {
        return new PolicyTermCheckListener(FragmentPolicyterm.this,cb,riderId);
    }

    /**
     * The dialog inflates its own view, exposes its two fields through the static edits, and
     * prefills them with the current selectedTerm and MainActivity.sumAssured. It is not
     * cancelable, so only OK (PolicyTermOkListener) or Cancel (CancelClickListener) closes it.
     * Both listeners receive the checkbox.
     */
    public void showRaiderDialog(final CheckBox cb, final int riderId, String id) {
        LayoutInflater li = LayoutInflater.from(getActivity());
        View promptsView = li.inflate(R.layout.dialog_raider_details, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(promptsView);
        Log.d("ShowDialog", "Inside");

        raiderTermEdit = (EditText) promptsView.findViewById(R.id.etRaiderTerm);
        raiderSumEdit = (EditText) promptsView.findViewById(R.id.etRSumAssd);

        raiderTermEdit.setText(selectedTerm);
        Log.i("TAG", "term :" + raiderTermEdit.getText().toString());
        raiderSumEdit.setText(MainActivity.sumAssured);

        // setup a dialog window
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("OK", new PolicyTermOkListener(FragmentPolicyterm.this,cb,riderId,id))
                .setNegativeButton("Cancel",
                        new CancelClickListener(FragmentPolicyterm.this,cb));

        // create an alert dialog
        AlertDialog alertD = alertDialogBuilder.create();
        // The builder was configured before create(), so the button handlers and the
        // non-cancelable flag are part of the shown dialog.
        alertD.show();

    }

    /**
     * If the host activity does not implement OnPolicytermButtonClickListener, attaching fails
     * with a ClassCastException naming the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (OnPolicytermButtonClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onPolicytermButtonClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_policyterm, container,false);
        nextButton=(FloatingActionButton)view.findViewById(R.id.btnNext);
        termSeekBar=(SeekBar)view.findViewById(R.id.seekBar);
        yearEditText=(EditText)view.findViewById(R.id.etPremiumYear);
        termSpinner=(Spinner)view.findViewById(R.id.policyterm);
        validateSpinner=(Spinner)view.findViewById(R.id.premiumValidate);
        modeSpinner=(Spinner)view.findViewById(R.id.permode);
        ridersLayout=(LinearLayout)view.findViewById(R.id.LL_Riders);
        // Each new view starts with an empty rider list in the shared helper.
        riderHelper.riders = new ArrayList<>();
        fixedTerms=MainActivity.planOptions;
        // The validation type comes from MainActivity.lastPincode and the validate option from
        // MainActivity.planCategory. The mode list comes from MainActivity.pinCodes.
        // validationType and validateOption must be non-null, because they are dereferenced just
        // below.
        validationType=MainActivity.lastPincode;
        validateOption=MainActivity.planCategory;
        premiumModes=MainActivity.pinCodes;
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getActivity(),
                R.layout.simple_spinner_item, premiumModes);
        modeSpinner.setAdapter(aa);
        modeSpinner.setOnItemSelectedListener(new PolicyTermSelectListener(FragmentPolicyterm.this));
        // Types other than "Fixed" or "Range" (case-insensitive) get no term adapter at all.
        if(validationType.equalsIgnoreCase("Fixed")) {
            termAdapter = new PlanAdapter3(getActivity(), fixedTerms);
            termSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                    termAdapter,
                    R.layout.contact_spinner_row_nothing_selected,
                    getActivity()));
            // With option "No", the premium-term spinner is disabled and shows a single "0" until
            // a term is picked.
            if(validateOption.equals("No")) {
                validateSpinner.setEnabled(false);
                final String[] values=new String[]{"0"};
                ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinner_item, values);
                validateSpinner.setAdapter(validateAdapter);
            }
        }  else if(validationType.equalsIgnoreCase("Range")) {
            rangeTerms.clear();
            // Every comma-separated term of every PlanItem becomes its own PlanItem. For example,
            // items "10,15" and "20" give rangeTerms 10, 15 and 20.
            for(int i=0;i<fixedTerms.size();i++) {

                termValues=fixedTerms.get(i).policyTerm;
                validateValues=fixedTerms.get(i).premiumTerm;

                String[] values=termValues.split(",");
                for(int j=0;j<values.length;j++) {
                    currentTerm=new PlanItem();
                    currentTerm.policyTerm=values[j];
                    rangeTerms.add(currentTerm);
                }
                // Both adapters are rebuilt on each pass. The term list therefore ends up holding
                // all accumulated entries, while the premium-term spinner shows only the last
                // PlanItem's premiumTerm values.
                termAdapter = new PlanAdapter3(getActivity(), rangeTerms);
                termSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                        termAdapter,
                        R.layout.contact_spinner_row_nothing_selected,
                        getActivity()));

                values=validateValues.split(",");
                for(int j=0;j<values.length;j++) {
                    selectedValidate=values[j];
                }
                ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinner_item, values);
                validateSpinner.setAdapter(validateAdapter);
            }

            // This runs after the loop and, with option "No", replaces the premium-term choices
            // with a single "0".
            if(!validateOption.equals("No")) {
                validateSpinner.setEnabled(true);
            } else {
                validateSpinner.setEnabled(false);
                final String[] values=new String[]{"0"};
                ArrayAdapter<String> validateAdapter = new ArrayAdapter<String>(getActivity(),
                        R.layout.simple_spinner_item, values);
                validateSpinner.setAdapter(validateAdapter);
            }
        }

        // A single listener instance serves as both the touch and selection listener, so they
        // share the pendingSelection flag.
        TermSpinnerListener termListener = new TermSpinnerListener();


        termSpinner.setOnTouchListener(termListener);
        termSpinner.setOnItemSelectedListener(termListener);
        nextButton.setOnClickListener(new PolicytermClickListener(FragmentPolicyterm.this));
        validateSpinner.setOnItemSelectedListener(new PolicyTermSelectionListener(FragmentPolicyterm.this));

        // incrementProgressBy moves the current progress. setProgress(0) then resets it, and
        // setMax(30) limits the bar to 0–30.
        termSeekBar.incrementProgressBy(10);
        termSeekBar.setProgress(0);
        termSeekBar.setMax(30);



        termSeekBar.setOnSeekBarChangeListener(new PolicyTermSeekListener(FragmentPolicyterm.this));

        // One checkbox is added per rider, in list order. The static riderCheckBox is left
        // pointing at the last one created.
        for (int i = 0; i < riders.size(); i++) {
            riderCheckBox = new CheckBox(getContext());
            riderCheckBox.setText("" + riders.get(i).name);
            // View ids start at 10, so the rider at index 0 gets id 10 and index 2 gets id 12.
            riderCheckBox.setId(i + 10);
            riderCheckBox.setTextSize(12);
            riderCheckBox.setTextColor(getResources().getColor(R.color.colorPrimary));
            riderCheckBox.setOnClickListener(createRiderClickListener(riderCheckBox, riders.get(i).id));
            ridersLayout.addView(riderCheckBox);
        }

        return view;
    }

    /**
     * The host activity implements this. onAttach casts to it and stores the result in listener.
     */
    public static interface OnPolicytermButtonClickListener {

        public void onPolicytermNext();
    }

}
