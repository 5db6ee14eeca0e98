/*
 * Shows a premium quote whose inputs all come from static fields on MainActivity: sum assured,
 * policy term, plan name, age, premium term, the plan records (riders) and the list of terms
 * (pinCodes). onCreateView finds the record whose code matches the premium mode and whose label is
 * "Std", copies its items into the parallel planNames/planValues arrays, and shows the amount of
 * the "Total" item. The term spinner starts on the current mode. Spinner events, the details link
 * and the proceed button are handed to listener objects that receive this fragment. addRows writes
 * into stdTable and nonStdTable, which only showCalculationDialog assigns, so rows can only be
 * added once that dialog has been built.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.libRG.CustomTextView;
import com.valvivio.slic.Activity.MainActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.PremiumDismissListener;
import unnamed.PolicyTermSelectedListener;
import unnamed.PolicyTermTouchListener;
import unnamed.FormData2;
import unnamed.QuoteData;
import unnamed.PremiumSelectionListener;
import unnamed.BuyPremiumClickListener;
import unnamed.StringListAdapter;
import unnamed.ViewDetailsClickListener;

public class FragmentPremium extends Fragment {


    public Button proceedButton;
    public Button cancelButton;
    public TableRow rowView;
    public TextView labelText;
    public TextView valueText;
    public TableLayout stdTable;
    public TableLayout nonStdTable;
    public String planNames[];
    public Double planValues[];
    public String unusedNames[];
    public Double unusedValues[];
    public ArrayList<QuoteData> calcItems = new ArrayList<>();
    /**
     * Static, so every instance shares it; onCreateView replaces it with MainActivity.riders each
     * time a view is created.
     */
    public static ArrayList<FormData2> allPlans = new ArrayList<FormData2>();
    public ArrayList<FormData2> planList = new ArrayList<>();
    public ArrayList<String> spinnerdata = new ArrayList<>();
    /**
     * Static as well; it is replaced by MainActivity.pinCodes on each view creation and backs the
     * term spinner.
     */
    public static ArrayList<String> policyTerms = new ArrayList<>();
    public boolean show = false;
    public CustomTextView sumAssuredText;
    public CustomTextView policyTermText;
    public CustomTextView nameText;
    public CustomTextView ageText;
    public CustomTextView premiumText;
    public TextView viewDetailsLink;
    public TextView monthlyIncomeText;
    public String totalPremium = "";
    public String data = "";
    public String term = "Yearly";
    /**
     * Overwritten by MainActivity.premiumMode in onCreateView, then normalised so it can be
     * compared with plan codes.
     */
    public String planTerm = "Yearly";
    public Spinner policyTermSpinner;
    public boolean isCalc = false;
    public String selectedPlanName;


    public FragmentPremium() {

    }


    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,

                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_premium, container, false);
        proceedButton = (Button) rootView.findViewById( R.id.btnProceed );
        policyTermSpinner = (Spinner) rootView.findViewById(R.id.spPolicyTerm);
        monthlyIncomeText = (TextView) rootView.findViewById(R.id.tvmonthlyincome);
        sumAssuredText = (CustomTextView) rootView.findViewById(R.id.tvSumAssured);
        policyTermText = (CustomTextView) rootView.findViewById(R.id.tvPolicyTerm);
        viewDetailsLink = (TextView) rootView.findViewById(R.id.viewDetal);
        nameText = (CustomTextView) rootView.findViewById(R.id.selectName);
        ageText = (CustomTextView) rootView.findViewById(R.id.selectage);
        premiumText = (CustomTextView) rootView.findViewById(R.id.selectPremium);

        viewDetailsLink.setOnClickListener(new ViewDetailsClickListener ( this ));

        allPlans = MainActivity.riders;
        // Both fields now point at the same list object, so a change made through one is seen
        // through the other.
        this.planList = allPlans;
        sumAssuredText.setText("SumAssured : " + getResources().getString(R.string.Rs) + " " + MainActivity.sumAssured);
        policyTermText.setText(MainActivity.policyTerm);
        nameText.setText(MainActivity.planName);
        nameText.setClickable( false );
        ageText.setText( MainActivity.age );
        premiumText.setText(MainActivity.premiumTerm);
        policyTerms= MainActivity.pinCodes;
        planTerm = MainActivity.premiumMode;


        ArrayList<QuoteData> items = new ArrayList<>();

        // Plan codes are compared with exact equals, so the spaced form is rewritten first; for
        // example "half yearly" becomes "HalfYearly".
        if( planTerm.equalsIgnoreCase( "Half Yearly" )){

            planTerm = "HalfYearly";
        }

        // If several records match, the last one wins. If none match, items stays the empty list,
        // both arrays get length zero and totalPremium stays "".
        for (int i = 0; i < allPlans.size(); i++) {

            if (allPlans.get(i).code.equals(planTerm) && allPlans.get(i).label.equals("Std")) {

                items = allPlans.get(i).items;
            }
        }

        planNames = new String[items.size()];
        planValues = new Double[items.size()];

        // Index i in planNames and in planValues always refers to the same quote item.
        for (int i = 0; i < items.size(); i++) {

            planNames[i] = items.get(i).label;
            planValues[i] = items.get(i).amount;

            // The match ignores case and the last "Total" item wins; the text is Double.toString
            // of the amount, so 1250 shows as "1250.0".
            if( items.get( i ).label.equalsIgnoreCase( "Total" )){

                totalPremium = items.get( i ).amount.toString();
                monthlyIncomeText.setText(totalPremium);
            }

        }


        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.simple_spinner_item, policyTerms);
        policyTermSpinner.setAdapter(adapter);
        // getPosition gives the index of the first equal entry, or -1 when planTerm is not in
        // policyTerms.
        int spinnerPosition = adapter.getPosition(planTerm);
        policyTermSpinner.setSelection(spinnerPosition);

        policyTermSpinner.setOnItemSelectedListener(new PolicyTermSelectedListener ( this ));
        policyTermSpinner.setOnTouchListener(new PolicyTermTouchListener ( this ));
        proceedButton.setOnClickListener(new BuyPremiumClickListener ( this ));
         return rootView;
     }

    /**
     * Adds one TableRow per label. values must be at least as long as labels, or values[i] is read
     * out of range. The last row gets a tinted background and a bold value. Only the exact type
     * "STD" goes to stdTable; any other string goes to nonStdTable.
     */
    public void addRows(String[] labels, Double[] values, String type) {
        for (int i = 0; i < labels.length; i += 1) {
            // Create table row
            rowView = new TableRow(getActivity());
            rowView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            if (i == labels.length - 1) {
                rowView.setBackgroundColor(Color.parseColor("#A9F5F2"));
            }
            // Add label
            labelText = new TextView(getActivity());

            labelText.setText(labels[i]);
            labelText.setTextColor(0xFF000000);
            if (i == labels.length - 1) {
                labelText.setTextColor(Color.parseColor("#000000"));
            }
            labelText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            labelText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            labelText.setPadding(5, 5, 5, 5);
            rowView.addView(labelText);

            valueText = new TextView(getActivity());
            // String concatenation turns a null entry into "null" and 1250.0 into "1250.0".
            valueText.setText(values[i] + "");
            valueText.setTextColor(0xFF000000);


            valueText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

            if (i == labels.length - 1) {
                valueText.setTextColor(Color.parseColor("#000000"));
                valueText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }

            valueText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            valueText.setGravity(Gravity.RIGHT);
            valueText.setPadding(5, 5, 5, 5);
            rowView.addView(valueText);

            if (type.equals("STD")) {
                stdTable.addView(rowView, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            } else {
                nonStdTable.addView(rowView, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Standard rows are added before non-standard ones. Each call appends, so calling twice on the
     * same dialog duplicates the rows.
     */
    public void addAllRows(String[] stdNames, Double[] stdValues, String[] nonNames, Double[] nonValues) {

        addRows(stdNames, stdValues, "STD");
        addRows(nonNames, nonValues, "NonSTD");


    }

    public final void showCalculationDialog() {

        // Builds a new dialog on every call and rebinds stdTable and nonStdTable to that dialog's
        // tables.
        final Dialog calcDialog = new Dialog(getActivity());
        calcDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        calcDialog.setContentView(R.layout.activity_premium_details_calculation);
        calcDialog.setCancelable(true);

        cancelButton = (Button) calcDialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new PremiumDismissListener ( this, calcDialog ));

        Spinner spinner = (Spinner) calcDialog.findViewById(R.id.SpinnerPremium);
        // The list is cleared first, so opening the dialog again does not pile up codes from
        // earlier calls.
        spinnerdata.clear();
        stdTable = (TableLayout) calcDialog.findViewById(R.id.tblytstd);
        nonStdTable = (TableLayout) calcDialog.findViewById(R.id.tblytNonStd);

        // Only records at even indices feed the spinner; six records give the codes at 0, 2 and 4.
        for (int i = 0; i < planList.size(); i = i + 2) {
            spinnerdata.add(planList.get(i).code);
        }

        StringListAdapter adapter = new StringListAdapter(getActivity(), spinnerdata);
        spinner.setAdapter(adapter);


        //setting spinner value
        String value = "Yearly";
        // There is no break, so the last "Yearly" entry is selected; if there is none, the spinner
        // keeps its default first position.
        for( int j = 0; j < spinnerdata.size(); j ++ ){

            if( spinnerdata.get( j ).equals( value ))
                spinner.setSelection( j );
        }
        spinner.setOnItemSelectedListener(new PremiumSelectionListener ( this ));

        // full-width dialog
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The window's current attributes are copied so that only width and height change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(calcDialog.getWindow().getAttributes());
        layoutParams.width = width;
        layoutParams.height = height;
        calcDialog.show();
        // The full-width size is applied after show() so that it lands on the window the dialog is
        // now using.
        calcDialog.getWindow().setAttributes(layoutParams);
    }
}
