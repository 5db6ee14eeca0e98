/*
 * Shows a KYC document form, pre-fills it from a MiniStatementItem, checks the input, then posts
 * the details as JSON and can queue an image upload. newInstance stores its arguments in static
 * fields, and onCreateView reads them, so every instance shares kycDetails, headerFk and
 * uploadThread. A Save tap runs validateAndSave, which either calls submitKycDetails directly or
 * shows a Confirm/Replace dialog whose Confirm button calls it. uploadDocument hands an
 * ImageUploadTask to the background UploadThread, and onUploadCountChanged posts the completion
 * work back to the main thread through handler. The two date pickers share one listener, and
 * pickerTarget records which button opened the current one.
 */
package com.valvivio.slic.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AddressFragmentListener;
import unnamed.DismissClickListener4;
import unnamed.HttpTask;
import unnamed.ImageUploadTask;
import unnamed.KycDateSetListener2;
import unnamed.KycDocumentClickListener3;
import unnamed.KycDocumentClickListener4;
import unnamed.KycViewClickListener;
import unnamed.KycViewClickListener2;
import unnamed.KycViewCloseListener;
import unnamed.MiniStatementItem;
import unnamed.ParamList;
import unnamed.PhotoSourceDialogListener;
import unnamed.KycUploadDoneRunnable;
import unnamed.SelectableItem;
import unnamed.ServiceUrls;
import unnamed.UploadThread;

/**
 * Use the {@link FragmentKycDocumentView#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentKycDocumentView extends Fragment implements AddressFragmentListener, View.OnClickListener {
    /**
     * Static and shared by all instances: newInstance replaces it, and onCreateView copies its
     * values into the inputs, so it must be set before the view is built.
     */
    public static MiniStatementItem kycDetails = new MiniStatementItem();
    public static String sessionKey;
    /**
     * Filled from kycDetails.getReceiptNumber() in onCreateView, then sent as Hdr_fk with the
     * image upload and as pkid in the JSON body.
     */
    public static String headerFk;
    /**
     * true while the Confirm/Replace dialog is waiting for an attached image, false when details
     * are submitted without one.
     */
    public static boolean confirmPending = false;
    /**
     * Static, so uploadDocument on any instance queues work onto the thread started most recently.
     */
    public static UploadThread uploadThread;
    /**
     * Rebuilt on each submitKycDetails call and holds the last payload built.
     */
    public JSONObject kycJson = null;
    public String selectedDocType, docTypeValue;
    public List<SelectableItem> docTypes = new ArrayList<SelectableItem>();
    public Button uploadButton, dialogButton;
    public ImageView kycImageView, uploadedImageView;
    public TextView imageLabel, dialogText;
    public ImageButton captureButton, issueDateButton, expiryDateButton;
    public EditText docTypeInput, docNameInput, remarksInput, refNoInput, issueDateInput, expiryDateInput;
    public Dialog progressDialog;
    public Handler handler;
    public String docName, imageUrl, refNo;
    public Uri imageUri;
    /**
     * Set to 1 after the issue-date button and 2 after the expiry-date button, and stays 0 until
     * either is tapped.
     */
    public int pickerTarget = 0;
    /**
     * A single listener serves both date dialogs and tells them apart through pickerTarget.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new KycDateSetListener2(this);
    public Activity hostActivity;
    /**
     * Set in onAttach from the host context.
     */
    public FragmentKycDocumentView.OnButtonClickListener listener;

    public FragmentKycDocumentView() {
        // Required empty public constructor
    }

    // Accessors used by the listeners of this screen.
    public static Dialog getProgressDialog(FragmentKycDocumentView view) {
        return view.progressDialog;
    }

    public static EditText getIssueDateInput(FragmentKycDocumentView view) {
        return view.issueDateInput;
    }

    public static EditText getExpiryDateInput(FragmentKycDocumentView view) {
        return view.expiryDateInput;
    }

    public static int getPickerTarget(FragmentKycDocumentView view) {
        return view.pickerTarget;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setPickerTarget(FragmentKycDocumentView view, int target) {
        view.pickerTarget = target;
        return target;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of this fragment.
     */
    public static FragmentKycDocumentView newInstance(MiniStatementItem kycDetailsItem, String sessionIdKey) {
        // Overwrites the static fields, so building a second fragment also changes what an
        // existing instance shows the next time its view is created.
        kycDetails = kycDetailsItem;
        sessionKey = sessionIdKey;
        // The values live only in static fields, not in the fragment's argument Bundle.
        FragmentKycDocumentView fragment = new FragmentKycDocumentView();
        return fragment;
    }

    @Override
    public void onUploadCountChanged() {
        // handler is created in onCreateView, which runs on the main thread, so
        // KycUploadDoneRunnable runs there whatever thread calls this. If the view has never been
        // created, handler is null and this throws a NullPointerException.
        handler.post(new KycUploadDoneRunnable(this));
    }


    /**
     * Clears every input and both images and shows the capture button again. It also sets
     * kycImageView to GONE, so validateAndSave skips the confirmation dialog until something makes
     * that view visible again.
     */
    public void resetForm() {
        {
            uploadButton.setText("Save Details");
            issueDateInput.setText("");
            expiryDateInput.setText("");
            docTypeInput.setText("");
            refNoInput.setText("");
            remarksInput.setText("");
            docNameInput.setText("");
            kycImageView.setImageDrawable(null);
            uploadedImageView.setImageDrawable(null);
            docNameInput.setSelection(0);
            imageLabel.setText("Upload KYC Document Image");
            captureButton.setVisibility(View.VISIBLE);
            kycImageView.setVisibility(View.GONE);
        }

    }

    /**
     * Puts the image path, the upload URL and four form pairs into a ParamList and queues it on
     * the shared uploadThread. The call returns at once, and the form is cleared before the upload
     * runs. Needs a non-null imageUri, and onCreateView must already have started uploadThread.
     */
    public void uploadDocument() {
        final ParamList paramList = new ParamList();
        paramList.name = "KYC";
        // The path of imageUri goes in the type field and the service URL in description.
        paramList.type = imageUri.getPath();
        paramList.description = ServiceUrls.crmServiceUrl + "KYCImageUpload";
        // docName is the field written by submitKycDetails, and refNo is the field written by
        // validateAndSave.
        paramList.addPair("Docname", docName);
        paramList.addPair("Pk_id", MyShriramActivity.userId);
        paramList.addPair("RefNo", refNo);
        paramList.addPair("Hdr_fk", headerFk);
        System.out.println(docName + MyShriramActivity.userId + refNo);
        uploadThread.enqueue(new ImageUploadTask(paramList));
        resetForm();
    }

    /**
     * Tests the rules in a fixed order and shows a toast for the first failure only, so each tap
     * gives at most one message. When every rule passes, it asks for confirmation if an image is
     * attached and otherwise submits and clears the form at once. Dates are read as dd/MM/yyyy
     * because they are split on '/' into day, month and year.
     */
    public void validateAndSave() {

        // This local shadows the docName field, which only submitKycDetails writes.
        String docName = this.docNameInput.getText().toString() + "";
        String docType = this.docTypeInput.getText().toString() + "";
        String docIssueDate = this.issueDateInput.getText().toString() + "";
        String docExpDate = this.expiryDateInput.getText().toString() + "";
        String remark = this.remarksInput.getText().toString() + "";
        // Unlike the lines above, this writes the refNo field, which uploadDocument later sends as
        // RefNo.
        refNo = this.refNoInput.getText().toString() + "";

        Pattern remarkPattern = Pattern.compile("^[a-zA-Z0-9_.-]*$");
        Matcher remarkMatcher = remarkPattern.matcher(remark);
        // Any one of these characters anywhere in the text makes find() succeed. For example
        // "AB-12" is rejected because '-' is in the class, while letters, digits, spaces, '.', '_'
        // and '*' pass.
        Pattern specialChars = Pattern.compile("[/,:<>!~@#$%^&()+=?()\"|!\\[#$-]");
        Matcher docTypeMatcher = specialChars.matcher(docType.subSequence(0, docType.length()));

        Matcher refNoMatcher = specialChars.matcher(refNo.subSequence(0, refNo.length()));


        // Today's date is formatted in the default time zone and then split back into integer day,
        // month and year for the comparisons below.
        String currentDateStr = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] currentDate = currentDateStr.split("/");

        int currentMonth = Integer.parseInt(currentDate[1]);
        int SystemDay = Integer.parseInt(currentDate[0]);
        int SystemYear = Integer.parseInt(currentDate[2]);

        if (docName.equals("") || docName == null) {
            Toast.makeText(getActivity(), "Document Name Is Required", Toast.LENGTH_LONG).show();
        } else if (docType.equals("") || docType == null) {
            Toast.makeText(getActivity(), "Document Type Is Required", Toast.LENGTH_LONG).show();
        } else if (docTypeMatcher.find()) {
            Toast.makeText(getActivity(), "Special Characters Are Not Allowed in Document Type", Toast.LENGTH_LONG).show();

        } else if (refNo.equals("") || refNo == null) {
            Toast.makeText(getActivity(), "Document Number Is Required", Toast.LENGTH_LONG).show();

        } else if (refNoMatcher.find()) {
            Toast.makeText(getActivity(), "Special Characters Are Not Allowed in Document Number", Toast.LENGTH_LONG).show();

        } else if (docIssueDate.equalsIgnoreCase("") || docIssueDate == null) {
            Toast.makeText(getActivity(), "Doc.Issue Date Is Required", Toast.LENGTH_LONG).show();

        } else if (remark.equalsIgnoreCase("") || remark == null) {
            Toast.makeText(getActivity(), "Remarks Is Required", Toast.LENGTH_LONG).show();

        } else if (docExpDate.equalsIgnoreCase("")) {
            Toast.makeText(getActivity(), "Doc.Expiry Date Is Required", Toast.LENGTH_LONG).show();

        } else if (!docIssueDate.equalsIgnoreCase("") && !docExpDate.equalsIgnoreCase("")) {
            String[] issueDate = docIssueDate.split("/");
            String[] expDate = docExpDate.split("/");


            // Assumes the dd/MM/yyyy layout; a value with fewer than two '/' fails when indexing
            // the split array.
            int yearIssueDate = Integer.parseInt(issueDate[2]);
            int monthIssueDate = Integer.parseInt(issueDate[1]);
            int dayIssueDate = Integer.parseInt(issueDate[0]);

            int monthExpDate = Integer.parseInt(expDate[1]);
            int dayExpDate = Integer.parseInt(expDate[0]);
            int yearExpDate = Integer.parseInt(expDate[2]);


            // Future issue dates are checked from day to year. With today as day 15 of month 6,
            // day 20 of month 6 in the same year hits the day rule, day 1 of month 7 hits the
            // month rule, and any later year hits the year rule. An earlier month in the same year
            // passes whatever the day.
            if (SystemYear == yearIssueDate && currentMonth == monthIssueDate && SystemDay < dayIssueDate) {
                Toast.makeText(getActivity(), "Future date Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
            } else if (SystemYear == yearIssueDate && currentMonth < monthIssueDate) {
                Toast.makeText(getActivity(), "Future Month Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
            } else if (SystemYear < yearIssueDate) {
                Toast.makeText(getActivity(), "Future Year Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
            } else if (yearIssueDate == yearExpDate && monthExpDate == monthIssueDate && dayExpDate < dayIssueDate) {
                Toast.makeText(getActivity(), "Expiry  Date should  be greater than   Document issued Date", Toast.LENGTH_LONG).show();
            } else if (yearIssueDate == yearExpDate && monthExpDate < monthIssueDate) {
                Toast.makeText(getActivity(), "Expiry  Month should  be greater than   Document issued Month", Toast.LENGTH_LONG).show();
            } else if (yearExpDate < yearIssueDate) {
                Toast.makeText(getActivity(), "Expiry  Year Should Be Greater than Issued Year", Toast.LENGTH_LONG).show();
            }


            else if (!docName.equals("") && !docType.equals("") && !docIssueDate.equals("") && !docExpDate.equals("") && !remark.equals("")) {

                // isShown needs kycImageView and all its ancestors to be visible. resetForm sets
                // it to GONE, so a cleared form submits without asking.
                if (kycImageView.isShown()) {
                    confirmPending = true;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("KYC Image");
                    // Confirm calls this listener first and then submitKycDetails, so the order is
                    // dismiss, then submit.
                    final DialogInterface.OnClickListener dismissListener = new DismissClickListener4(this);
                    builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissListener.onClick(dialog, which);
                            submitKycDetails();
                        }
                    });
                    builder.setNegativeButton("Replace", new KycDocumentClickListener4(this));
                    // show() does not block; submitKycDetails runs only when Confirm is pressed.
                    builder.create().show();

                } else {
                    // Only this direct path clears the form here; the Confirm path submits and
                    // leaves the inputs as they are.
                    confirmPending = false;
                    submitKycDetails();

                    resetForm();

                }

            }


        }


    }


    /**
     * setItems passes the tapped index, 0 to 2, to PhotoSourceDialogListener along with the same
     * items array, so reordering the labels changes which index each choice arrives as.
     */
    public void showImagePicker() {

        final CharSequence[] items = {
                "Take Photo", "Choose from Library",
                "Cancel"
        };
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new PhotoSourceDialogListener(this, items));
        builder.show();
    }

    /**
     * Opens on today's date in the default time zone. setCancelable(false) stops the back key and
     * outside touches from closing it, so it closes only through its buttons.
     */
    public void showIssueDatePicker() {
        final Calendar calender = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), R.style.MyShriramTheme, dateSetListener, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DATE));
        datePicker.setCancelable(false);
        datePicker.setTitle("Select Date");
        datePicker.show();

    }

    public void showExpiryDatePicker() {
        final Calendar calender = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), R.style.MyShriramTheme, dateSetListener, calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DATE));
        datePicker.setCancelable(false);
        datePicker.setTitle("Select Date");
        datePicker.show();
        // Limits the selectable dates to no later than now, so this dialog cannot return a future
        // day.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }

    /**
     * Re-reads every input, builds kycJson and posts it, wrapped under a single key, with
     * HttpTask. RefDate and DocValUpto carry the dates exactly as typed, in dd/MM/yyyy.
     */
    public void submitKycDetails() {

        // Writes the docName field that uploadDocument sends. The refNo below is a local, so the
        // field from validateAndSave is left as it was.
        docName = "" + this.docNameInput.getText().toString();
        String docType = "" + this.docTypeInput.getText().toString();
        String issueDate = "" + this.issueDateInput.getText().toString();
        String expDate = "" + this.expiryDateInput.getText().toString();
        String remark = "" + this.remarksInput.getText().toString();
        String refNo = "" + this.refNoInput.getText().toString();


        Date date = null;
        String str = null;

        String reg_date = issueDateInput.getText().toString();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            date = sdf.parse(reg_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdfnewformat = new SimpleDateFormat("MM/dd/yyyy");
        str = sdfnewformat.format(date);


        String exp_date = expiryDateInput.getText().toString();

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        date = null;
        try {
            date = sdf1.parse(exp_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdfnewformat1 = new SimpleDateFormat("MM/dd/yyyy");
        str = sdfnewformat1.format(date);


        try {
            kycJson = new JSONObject();
            kycJson.put("LeadID", MyShriramActivity.userId);
            kycJson.put("DocType", docType);
            kycJson.put("DocName", docName);
            kycJson.put("RefNo", refNo);
            kycJson.put("RefDate", issueDate);
            kycJson.put("DocVal", "0");
            kycJson.put("DocValUpto", expDate);
            kycJson.put("Remarks", remark);
            kycJson.put("pkid", headerFk);

            // Nests the object under one key, giving a body like
            // {"Ky":{"LeadID":...,"DocType":...}}.
            String req = "{\"Ky\":" + kycJson.toString() + "}";

            HttpTask task = new HttpTask(getActivity(), "com.valvivio.myshriram.receiverKycUpdate", "Uploading KYC Details", true);
            task.method = HttpTask.HttpMethod.POST;
            task.setBody(req);
            System.out.println("req object-->" + req);
            task.addHeader("Content-Type", "application/json");
            task.execute(ServiceUrls.crmServiceUrl + "PostKYCDetInsJson");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The host must implement OnButtonClickListener; otherwise attach throws a ClassCastException
     * and the fragment cannot be added.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        hostActivity = getActivity();
        if (activity instanceof FragmentKycDocumentView.OnButtonClickListener) {
            listener = (FragmentKycDocumentView.OnButtonClickListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonClickListener in FragmentKycDocument");
        }
    }

    @Override
    public void onClick(View v) {
        // The issue-date button opens the dialog capped at today, and the expiry-date button opens
        // the uncapped one. pickerTarget is set after show(), which does not block, so the value
        // is in place before the user picks a date.
        switch (v.getId()) {

            case R.id.btnIssueDate: {
                showExpiryDatePicker();
                pickerTarget = 1;
                break;
            }
            case R.id.btnExpDate: {
                showIssueDatePicker();
                pickerTarget = 2;
                break;
            }
        }
    }

    /**
     * Binds the views and builds the progress dialog. It starts the upload thread once per
     * instance, then fills the inputs from the static kycDetails: getAmount goes to document type,
     * getChequeStatus to number, getInstrumentDate to expiry, getNextReceiptDate to issue date,
     * getInstrumentNo to remarks and getReceiptMode to name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.kycdocument_view, container, false);
        issueDateButton = (ImageButton) view.findViewById(R.id.btnIssueDate);
        expiryDateButton = (ImageButton) view.findViewById(R.id.btnExpDate);
        issueDateInput = (EditText) view.findViewById(R.id.etDocIssDate);
        expiryDateInput = (EditText) view.findViewById(R.id.etDocExpDt);
        kycImageView = (ImageView) view.findViewById(R.id.imgkyc);
        uploadButton = (Button) view.findViewById(R.id.btUpload);
        uploadedImageView = (ImageView) view.findViewById(R.id.imgkycuploaded);
        docNameInput = (EditText) view.findViewById(R.id.proofName);
        docTypeInput = (EditText) view.findViewById(R.id.etDocType);
        refNoInput = (EditText) view.findViewById(R.id.etDocRefNo);
        remarksInput = (EditText) view.findViewById(R.id.etRemarks);
        captureButton = (ImageButton) view.findViewById(R.id.captureImage);
        imageLabel = (TextView) view.findViewById(R.id.lblimage);

        issueDateButton.setOnClickListener(this);
        expiryDateButton.setOnClickListener(this);
        // A retained instance keeps its fields across configuration changes. handler therefore
        // survives, and the check below does not start a second thread when the view is rebuilt.
        setRetainInstance(true);
        // Built here but never shown; getProgressDialog hands it to the listener classes.
        progressDialog = new Dialog(getActivity());
        progressDialog.setContentView(R.layout.custom_dialog);
        dialogText = (TextView) progressDialog.findViewById(R.id.textView);
        dialogButton = (Button) progressDialog.findViewById(R.id.button);
        // A new thread is started on the first view creation of each instance. The static field,
        // and so uploadDocument, uses the most recent one.
        if (handler == null) {
            uploadThread = new UploadThread(this);
            uploadThread.start();
        }
        // Created on the main thread, so onUploadCountChanged posts its runnable to the main
        // looper.
        handler = new Handler();
        SpinnerSelectionListener selectionListener;
        selectionListener = new SpinnerSelectionListener();

        docTypeInput.setText(kycDetails.getAmount());
        refNoInput.setText(kycDetails.getChequeStatus());
        expiryDateInput.setText(kycDetails.getInstrumentDate());
        issueDateInput.setText(kycDetails.getNextReceiptDate());
        remarksInput.setText(kycDetails.getInstrumentNo());
        docNameInput.setText(kycDetails.getReceiptMode());
        headerFk = kycDetails.getReceiptNumber();
        Picasso.with(getActivity()).load(imageUrl)
                .into(uploadedImageView);

        captureButton.setOnClickListener(new KycViewCloseListener(this));

        issueDateInput.setOnClickListener(new KycViewClickListener(this));
        expiryDateInput.setOnClickListener(new KycViewClickListener2(this));
        uploadButton.setOnClickListener(new KycDocumentClickListener3(this));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public interface OnButtonClickListener {
        void onButtonClick(int position);
    }

    /**
     * Ignores spinner selections that no touch came before, such as the one a spinner fires when
     * it is first laid out, so only a user's pick updates docTypeInput.
     */
    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener,
            AdapterView.OnTouchListener {

        public boolean touched = false;

        public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
            if (touched) {
                SelectableItem item = (SelectableItem) adapter.getItemAtPosition(pos);
                selectedDocType = item.getCode();
                // Copies the label only when docTypes at the same position has the selected code,
                // so docTypes must follow the adapter's order.
                if (docTypes.get(pos).code.equals(selectedDocType)) {
                    docTypeValue = docTypes.get(pos).getLabel();
                    docTypeInput.setText(docTypeValue);
                }
                // Cleared so the next selection made in code is ignored again.
                touched = false;
            }
        }

        public void onNothingSelected(AdapterView<?> arg0) {
        }

        public boolean onTouch(View v, MotionEvent event) {
            touched = true;
            // Returns false so the touch still reaches the spinner and opens its list.
            return false;
        }
    }

}
