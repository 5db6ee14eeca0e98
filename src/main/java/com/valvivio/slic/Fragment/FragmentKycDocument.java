/*
 * Collects a KYC document entry (document from the spinner, type, reference number, issue and
 * expiry dates, remarks and an image), validates it and submits it in two parts. validateForm runs
 * its checks in a fixed order, stops at the first failure with a toast, and on success shows a
 * dialog whose Confirm button calls saveKycDetails to post the details as JSON. submitKycDocument
 * queues the image on the static UploadThread and clears the form. onUploadCountChanged posts an
 * UploadCompletionChecker to the handler made in onCreateView. The host activity must implement
 * OnButtonClickListener, or onAttach throws.
 */
package com.valvivio.slic.Fragment;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import unnamed.CaptureClickListener;
import unnamed.DismissClickListener;
import unnamed.HttpTask;
import unnamed.ImageSourceDialogListener;
import unnamed.ImageUploadTask;
import unnamed.IssueDateClickListener;
import unnamed.KycDateSetListener;
import unnamed.KycDialogClickListener;
import unnamed.KycDocumentClickListener;
import unnamed.KycDocumentClickListener2;
import unnamed.MiniStatementItem;
import unnamed.ParamList;
import unnamed.SelectableItem;
import unnamed.ServiceUrls;
import unnamed.UploadCompletionChecker;
import unnamed.UploadThread;

public class FragmentKycDocument extends Fragment
        implements View.OnClickListener, AddressFragmentListener {

    /**
     * These are the only values onClick stores in dateTarget, where 0 means no date button has
     * been pressed yet.
     */
    private static final int ISSUE_DATE = 1;
    private static final int EXPIRY_DATE = 2;
    public int dateTarget = 0;
    public ImageButton issueDateButton;
    public ImageButton expiryDateButton;
    public EditText issueDateField;
    public EditText expiryDateField;
    public ImageView proofImage;
    public Button uploadButton;
    /**
     * Static, so it refers to the spinner of the most recently created view. resetForm,
     * validateForm and saveKycDetails all read it.
     */
    public static Spinner proofSpinner;
    public EditText docTypeField;
    public EditText refNoField;
    public EditText remarksField;
    public ImageButton captureButton;
    public TextView imageLabel;
    public Dialog customDialog;
    public TextView dialogTextView;
    public Button dialogButton;
    /**
     * Holds the JSON built by the most recent saveKycDetails call.
     */
    public JSONObject payload;
    /**
     * This must be non-null before submitKycDocument runs, because that method reads its path as
     * the image location.
     */
    public Uri imageUri;
    /**
     * saveKycDetails stores the document code here, and submitKycDocument sends whatever value it
     * last stored.
     */
    public String docName;
    public String docType;
    /**
     * Set only by ProofSpinnerListener after a touch-driven selection, and null until then.
     */
    public String selectedDocName;
    /**
     * validateForm assigns this field, because it declares no local refNo, and submitKycDocument
     * reads it. saveKycDetails uses its own local copy instead.
     */
    public String refNo;
    /**
     * Static: the first onCreateView of each instance creates and starts a new UploadThread and
     * replaces this shared reference.
     */
    public static UploadThread uploader;
    /**
     * Created in onCreateView on the main thread. It stays null until the first view exists, and
     * onUploadCountChanged relies on it.
     */
    public Handler handler;

    /**
     * Replaced by newInstance. ProofSpinnerListener indexes it by spinner position, so it must be
     * in the same order as the spinner's items.
     */
    public static List<SelectableItem> documents = new ArrayList<SelectableItem>();
    public static MiniStatementItem helper = new MiniStatementItem();


    public OnButtonClickListener listener;

    public static int getDateTarget(FragmentKycDocument document) {
        return document.dateTarget;
    }

    public static int setDateTarget(FragmentKycDocument document, int dateTarget) {
        document.dateTarget = dateTarget;
        return dateTarget;
    }

    /**
     * The list is stored statically, so each call replaces the document list for every instance.
     */
    public static FragmentKycDocument newInstance(List<SelectableItem> kycDocs) {
        documents = kycDocs;
        return new FragmentKycDocument();
    }

    public static EditText getIssueDateField(FragmentKycDocument document) {
        return document.issueDateField;
    }

    public static EditText getExpiryDateField(FragmentKycDocument document) {
        return document.expiryDateField;
    }

    /**
     * These static accessors let helper classes that receive the fragment reach its views and
     * dialog.
     */
    public static EditText getDocTypeField(FragmentKycDocument document) {
        return document.docTypeField;
    }

    public static Dialog getCustomDialog(FragmentKycDocument document) {
        return document.customDialog;
    }

    public static TextView getDialogTextView(FragmentKycDocument document) {
        return document.dialogTextView;
    }

    public static Button getDialogButton(FragmentKycDocument document) {
        return document.dialogButton;
    }

    /**
     * Implemented by the host activity. onAttach rejects any host that does not implement it.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int i);
    }


    /**
     * One listener, built with this fragment, serves both pickers. dateTarget tells the two
     * callbacks apart.
     */
    public DatePickerDialog.OnDateSetListener dateListener = new KycDateSetListener(this);

    /**
     * No maximum date is set, so future expiry dates can be picked.
     */
    public void showExpiryDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyShriramTheme, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(false);
        dialog.setTitle("Select Date");
        dialog.show();

    }

    public void showIssueDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());


        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.MyShriramTheme, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(false);
        dialog.setTitle("Select Date");
        dialog.show();
        // Caps the issue date at the current moment, so no future day can be selected.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());


    }

    public Activity mActivity;


    /**
     * mActivity and listener both come from the host. A host that is not an OnButtonClickListener
     * gets a ClassCastException at attach time rather than on first use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = this.getActivity();


        if (context instanceof OnButtonClickListener) {
            listener = (OnButtonClickListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement onButtonClickListener in FragmentKycDocument");
        }
    }


    @Override
    public void onClick(View v) {
        // The picker is shown before dateTarget is set, but its callback only runs after a user
        // pick, so by then dateTarget is 1 or 2. Any other id leaves dateTarget unchanged.
        switch (v.getId()) {
            case R.id.btnIssueDate:
                showIssueDatePicker();
                dateTarget = ISSUE_DATE;
                break;
            case R.id.btnExpDate:
                showExpiryDatePicker();
                dateTarget = EXPIRY_DATE;
                break;
        }
    }

    @Override
    public void onUploadCountChanged() {
        // Posting to the handler makes UploadCompletionChecker run on the main thread that created
        // the handler, whichever thread reports the change.
        handler.post(new UploadCompletionChecker(this));
    }

    /**
     * The label text set here is the one validateForm treats as no image chosen, so after a reset
     * the image is required again.
     */
    public void resetForm() {
        uploadButton.setText("Save Details");
        issueDateField.setText("");
        expiryDateField.setText("");
        docTypeField.setText("");
        refNoField.setText("");
        remarksField.setText("");
        proofImage.setImageDrawable(null);
        proofSpinner.setSelection(0);
        imageLabel.setText("Upload KYC Document Image");  //RESET TO DEFAULT TEXT
        captureButton.setVisibility(View.VISIBLE);
        proofImage.setVisibility(View.GONE);

    }

    /**
     * The request is named "KYC", carries the image path in type and the upload endpoint in
     * description, and adds the document code, user id, reference number and header key "0". The
     * task is queued and the form is reset at once, without waiting for the upload to finish.
     */
    public void submitKycDocument(){
        ParamList param = new ParamList();
        param.name = "KYC";
        param.type = imageUri.getPath();
        param.description = ServiceUrls.crmServiceUrl + "KYCImageUpload";
        param.addPair("Docname", docName);
        param.addPair("Pk_id", MyShriramActivity.userId);
        param.addPair("RefNo", refNo);
        param.addPair("Hdr_fk","0");
        System.out.println(docName+MyShriramActivity.userId+refNo);
        // uploader is static, so the task goes to the thread started by whichever instance last
        // ran its first onCreateView.
        uploader.enqueue(new ImageUploadTask(param));
        resetForm();
    }

    public void validateForm() {
        String docName;
        String docType;
        String docExpDate;
        String docIssDate;
        String remarks;


        // Each value is read as text. refNo is stored in the field so that submitKycDocument can
        // send it later.
        docName = "" + proofSpinner.getSelectedItem().toString();
        docType = "" + docTypeField.getText().toString();
        docIssDate = "" + issueDateField.getText().toString();
        docExpDate = "" + expiryDateField.getText().toString();
        remarks = "" + remarksField.getText().toString();
        refNo = "" + refNoField.getText().toString();

        // A single character from this set anywhere in the document type or reference number fails
        // validation. For example, "AB-12" fails on "-", while "AB 12" passes because a space is
        // not in the set.
        Pattern pt = Pattern.compile("[/,:<>!~@#$%^&()+=?()\"|!\\[#$-]");
        Matcher matchDocType = pt.matcher(docType.subSequence(0, docType.length()));
        Pattern pt1 = Pattern.compile("[/,:<>!~@#$%^&()+=?()\"|!\\[#$-]");
        Matcher matchRefNo = pt1.matcher(refNo.subSequence(0, refNo.length()));


        // Today's date is formatted as dd/MM/yyyy and split into three ints. On the 5th of March,
        // Day is 5 and intVal is 3, and currentYear holds the year part.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String his = sdf.format(date);
        String[] arrayString = his.split("/");

        String[] dob = arrayString;
        String ss = dob[1];
        int intVal = Integer.parseInt(ss);
        int Day = Integer.parseInt(dob[0]);
        int currentYear = Integer.parseInt(dob[2]);
        String[] issueDts;
        String[] expDts;


        // The checks run in this order: name, type, type characters, reference number, reference
        // characters, issue date, remarks, then the image label. The first failure shows a toast
        // and ends validation, so the dates are compared only once everything before them passes.
        if ((docName.equals("")) || (docName == null)) {
            Toast.makeText(getActivity(), "Document Name Is Required", Toast.LENGTH_LONG).show();
        } else if ((docType.equals("")) || (docType == null)) {
            Toast.makeText(getActivity(), "Document Type Is Required", Toast.LENGTH_LONG).show();
        } else if (matchDocType.find()) {
            Toast.makeText(getActivity(), "Special Characters Are Not Allowed in Document Type", Toast.LENGTH_LONG).show();
        } else if ((refNo.equals("")) || (refNo == null)) {
            Toast.makeText(getActivity(), "Document Number Is Required", Toast.LENGTH_LONG).show();
        } else if (matchRefNo.find()) {
            Toast.makeText(getActivity(), "Special Characters Are Not Allowed in Document Number", Toast.LENGTH_LONG).show();
        } else if (docIssDate.equalsIgnoreCase("") || docIssDate == null) {
            Toast.makeText(getActivity(), "Doc.Issue Date Is Required", Toast.LENGTH_LONG).show();
        } else if ((remarks.equalsIgnoreCase("")) || (remarks == null)) {
            Toast.makeText(getActivity(), "Remarks Is Required", Toast.LENGTH_LONG).show();
        } else if (!(imageLabel.getText().toString().equalsIgnoreCase("Upload KYC Document Image")) && imageLabel.getText().toString()!=null) {

            // Reached only once the image label no longer shows the default text. The issue date
            // was already required above, so this toast in practice reports a missing expiry date.
            if (docIssDate.equalsIgnoreCase("") || docExpDate.equalsIgnoreCase("")) {
                Toast.makeText(getActivity(), "Doc.Expiry Date Is Required", Toast.LENGTH_LONG).show();
            } else {
                // Both dates are expected as dd/MM/yyyy. In the lines below, yearexp holds the
                // expiry month (index 1) and expyear holds the expiry year.
                issueDts = docIssDate.split("/");
                expDts = docExpDate.split("/");


                int yearissue = Integer.parseInt(issueDts[2]);
                int monthissue = Integer.parseInt(issueDts[1]);
                int Dateissue = Integer.parseInt(issueDts[0]);
                int yearexp = Integer.parseInt(expDts[1]);
                int Dateexp = Integer.parseInt(expDts[0]);
                int expyear = Integer.parseInt(expDts[2]);

                // The issue date is compared with today from the largest part down. With today the
                // 5th of month 3, an issue date of 06/03 this year fails on the day, 01/04 fails
                // on the month, and any later year fails on the year.
                if ((currentYear == yearissue) && (intVal == monthissue) && (Day < Dateissue)) {
                    Toast.makeText(getActivity(), "Future date Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
                } else if ((currentYear == yearissue) && (intVal < monthissue))
                {
                    Toast.makeText(getActivity(), "Future Month Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
                } else if ((currentYear < yearissue))
                {
                    Toast.makeText(getActivity(), "Future Year Is Not Allowed In Document Issued Date", Toast.LENGTH_LONG).show();
                } else if ((yearissue == expyear) && (yearexp == monthissue) && (Dateexp < Dateissue))
                {
                    // Expiry is compared with issue only within the same year. With an issue date
                    // of 10/03, an expiry of 09/03 fails on the day and any expiry in month 2
                    // fails on the month. Equal dates pass, and an earlier expiry year is rejected
                    // in the else below.
                    Toast.makeText(getActivity(), "Expiry  Date should  be greater than   Document issued Date", Toast.LENGTH_LONG).show();
                } else if ((yearissue == expyear) && (yearexp < monthissue))
                {
                    Toast.makeText(getActivity(), "Expiry  Month should  be greater than   Document issued Month", Toast.LENGTH_LONG).show();
                } else {
                    // Only an expiry year at least equal to the issue year reaches the
                    // confirmation dialog.
                    if (expyear >= yearissue) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        String subtle = "KYC Image";
                        dialogBuilder.setMessage(subtle);
                        // The dialog is shown without blocking. saveKycDetails runs only when
                        // Confirm is pressed.
                        final DialogInterface.OnClickListener dismissListener = new DismissClickListener(FragmentKycDocument.this);
                        // Confirm runs the dismiss listener first and then saveKycDetails. Replace
                        // goes to KycDialogClickListener instead.
                        dialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismissListener.onClick(dialog, which);
                                saveKycDetails();
                            }
                        });

                        dialogBuilder.setNegativeButton("Replace", new KycDialogClickListener(FragmentKycDocument.this));

                        AlertDialog alertDialog = dialogBuilder.create();
                        alertDialog.show();


                    } else {
                        Toast.makeText(getActivity(), "Expiry  Year Should Be Greater than Issued Year", Toast.LENGTH_LONG).show();
                    }
                }
            }


        } else {
            // Reached when the image label still shows its default text, meaning no image has been
            // chosen since the last reset.
            Toast.makeText(getActivity(), "KYC Image is Required ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The three labels are passed along to ImageSourceDialogListener, which receives the index of
     * the item the user clicks.
     */
    public void showPhotoChooser() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new ImageSourceDialogListener(this, items));
        builder.show();
    }

    /**
     * docName comes from selectedDocName, which is set only by a user-touched spinner selection.
     * If none has happened yet, the code of the spinner's current item is used.
     */
    public void saveKycDetails() {
        docName = "" + (selectedDocName != null ? selectedDocName : ((SelectableItem) proofSpinner.getSelectedItem()).getCode());
        String docType = "" + docTypeField.getText().toString();
        String docIssDt = "" + issueDateField.getText().toString();
        String docExpDate = "" + expiryDateField.getText().toString();
        String remarks = "" + remarksField.getText().toString();
        String refNo = "" + refNoField.getText().toString();
        // Both dates are parsed as dd/MM/yyyy and re-formatted as MM/dd/yyyy into dtissuedt and
        // expdt; for example, 07/03 becomes 03/07. The payload itself carries the original
        // dd/MM/yyyy texts.
        String dtString = issueDateField.getText().toString();

        SimpleDateFormat formatterIssuedate = new SimpleDateFormat("dd/MM/yyyy");
        Date issuedate = null;
        try {
            issuedate = formatterIssuedate.parse(dtString);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        SimpleDateFormat formatterIssuedate1 = new SimpleDateFormat("MM/dd/yyyy");
        String dtissuedt = formatterIssuedate1.format(issuedate);
        String expdtString = expiryDateField.getText().toString();
        SimpleDateFormat formatterexpdate = new SimpleDateFormat("dd/MM/yyyy");
        Date expdate = null;
        try {
            expdate = formatterexpdate.parse(expdtString);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        SimpleDateFormat formatterexpdate1 = new SimpleDateFormat("MM/dd/yyyy");
        String expdt = formatterexpdate1.format(expdate);

        try {
            payload = new JSONObject();

            // DocVal and pkid are fixed to "0", and the object is wrapped as {"Ky": {...}} before
            // posting.
            payload.put("LeadID", MyShriramActivity.userId);
            payload.put("DocType", docType);
            payload.put("DocName", docName);
            payload.put("RefNo", refNo);
            payload.put("RefDate", docIssDt);
            payload.put("DocVal", "0");
            payload.put("DocValUpto", docExpDate);
            payload.put("Remarks", remarks);
            payload.put("pkid", "0");
            String Kyc_jsonString = "{\"Ky\":" + payload.toString() + "}";

            HttpTask task = new HttpTask(getActivity(), "com.valvivio.myshriram.receiverKycEntry", "Uploading KYC Details", true);
            task.method = HttpTask.HttpMethod.POST;

            task.setBody(Kyc_jsonString);

            System.out.println("req object-->" + Kyc_jsonString);
            task.addHeader("Content-Type", "application/json");
            // The endpoint name is appended directly to crmServiceUrl, with no separator added
            // here, just as submitKycDocument does.
            task.execute(ServiceUrls.crmServiceUrl + "PostKYCDetInsJson");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Requests the document list with an empty progress message. It runs on every onCreateView,
     * and the response is not read in this class.
     */
    public void fetchKycDocuments() {

        try {
            HttpTask task = new HttpTask(getActivity(), "com.valvivio.myshriram.FragmentKycDocument", "", false);
            task.execute(ServiceUrls.crmServiceUrl + "GetKYCDocuments");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.kycdocument, container, false);
        issueDateButton = (ImageButton) view.findViewById(R.id.btnIssueDate);
        expiryDateButton = (ImageButton) view.findViewById(R.id.btnExpDate);
        issueDateField = (EditText) view.findViewById(R.id.etDocIssDate);
        expiryDateField = (EditText) view.findViewById(R.id.etDocExpDt);
        proofImage = (ImageView) view.findViewById(R.id.imgkyc);
        uploadButton = (Button) view.findViewById(R.id.btUpload);
        proofSpinner = (Spinner) view.findViewById(R.id.proofName);
        docTypeField = (EditText) view.findViewById(R.id.etDocType);
        refNoField = (EditText) view.findViewById(R.id.etDocRefNo);
        remarksField = (EditText) view.findViewById(R.id.etRemarks);

        captureButton = (ImageButton) view.findViewById(R.id.captureImage);
        imageLabel = (TextView) view.findViewById(R.id.lblimage);


        issueDateButton.setOnClickListener(this);
        expiryDateButton.setOnClickListener(this);


        // The instance is kept across configuration changes. Views and the handler are still
        // recreated below; the upload thread is started once per instance.
        setRetainInstance(true);

        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_dialog);
        dialogTextView = (TextView) customDialog.findViewById(R.id.textView);
        dialogButton = (Button) customDialog.findViewById(R.id.button);

        // Fetch the KYC document list
        fetchKycDocuments();

        if (handler == null) {
            uploader = new UploadThread(this);
            uploader.start();
        }

        // The handler is replaced after the null check above, so that check sees null only on the
        // instance's first view.
        handler = new Handler();

        // One object handles both touch and selection events, so it can tell user picks apart from
        // programmatic ones such as the initial selection or resetForm's setSelection(0).
        ProofSpinnerListener proofSpinnerListener = new ProofSpinnerListener();

        proofSpinner.setOnTouchListener(proofSpinnerListener);
        proofSpinner.setOnItemSelectedListener(proofSpinnerListener);


        captureButton.setOnClickListener(new CaptureClickListener(this));
        issueDateField.setOnClickListener(new IssueDateClickListener(this));
        expiryDateField.setOnClickListener(new KycDocumentClickListener(this));
        uploadButton.setOnClickListener(new KycDocumentClickListener2(this));
        return view;
    }

    /**
     * Turns a touched spinner pick into selectedDocName, and into the matching label in the
     * document type field.
     */
    public class ProofSpinnerListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        public boolean spinnerTouched = false;

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // Only the first selection after a touch is handled, and then the flag is cleared. For
            // example, touching and picking position 2 whose code equals documents[2].code fills
            // the type field with documents[2]'s label. If the codes differ, only selectedDocName
            // changes.
            if (spinnerTouched) {
                SelectableItem selectableItem = (SelectableItem) parent.getItemAtPosition(position);
                selectedDocName = selectableItem.getCode();
                if(documents.get(position).code.equals(selectedDocName)){
                    docType = documents.get(position).getLabel();
                    FragmentKycDocument.getDocTypeField(FragmentKycDocument.this).setText(docType);
                }
                spinnerTouched = false;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            spinnerTouched = true;
            // Returning false lets the spinner handle the touch as usual and open its list.
            return false;
        }

    }

    /**
     * Nothing is added to the bundle here, so the field values are not written to saved state by
     * this method.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }


}
