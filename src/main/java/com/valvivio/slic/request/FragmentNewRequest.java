/*
 * Lets a user attach document images to a service request, preview them, and submit the request
 * with remarks to a web service. The request fields (policyNo, incidentId, requestType and others)
 * are static and must be set through newInstance before onCreateView, which posts a document-list
 * call. Replies come back as broadcasts, heard by receivers registered in onResume and
 * unregistered in onPause. A row tap checks camera permission, then offers camera or gallery, and
 * the picked image passes through DisplayImage (request 400) into the static uploadedDocs list as
 * Base64. submitRequest sends those documents plus the request fields as one JSON body, and
 * sendMobileOtp and verifyEnrollOtp handle OTP checks by GET.
 */
package com.valvivio.slic.request;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valvivio.slic.Activity.DisplayImage;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NavigationItem;
import unnamed.KycDocument;
import unnamed.ActionPopup;
import unnamed.ImageUtils;
import unnamed.NewRequestDismissListener;
import unnamed.GenerateOtpReceiver;
import unnamed.OtpConfirmClickListener;
import unnamed.NewRequestDismissListener2;
import unnamed.OtpVerifyReceiver2;
import unnamed.RequestSpinnerListener;
import unnamed.RequestTouchListener;
import unnamed.FormSubmitClickListener;
import unnamed.DocumentListReceiver;
import unnamed.ImageSourceResultListener;
import unnamed.NewRequestCancelListener;
import unnamed.CameraPermissionClickListener3;
import unnamed.NewRequestCameraPermission;
import unnamed.RequestListAdapter;
import unnamed.PlanAdapter4;
import unnamed.ServiceUrls;
import unnamed.HttpTask;

public class FragmentNewRequest extends Fragment implements RequestListAdapter.RequestActionListener {

    /**
     * Used both as the HttpTask action in fetchDocumentList and as the IntentFilter action in
     * onResume, so the two stay in step only while they share this value.
     */
    public static String requestItemsAction = "REQUESTITEMS";

    public ListView listNewRequest;
    public RequestListAdapter requestAdapter;
    public String requestUrl;

    public Spinner requestSpinner;
    public EditText remarksEditText;
    public Button okButton;

    public String docListUrl;
    /**
     * Static, so it is shared by every instance; validateInput rejects an empty value, and
     * submitRequest sends it as ReqMainIssue.
     */
    public static String requestType = "";
    public static String department = "";
    public TextView otpTextView;
    public EditText otpEditText;
    /**
     * Set by onViewClick from the tapped sub-document and copied into the KycDocument built for
     * request 400. This field holds the document name, selectedDocType holds the docFk, and
     * selectedDocName holds the doc path.
     */
    public static String selectedDocCode="";
    public static String selectedDocType="";
    public static String selectedDocName="";

    /**
     * saveUri is where the finished image from DisplayImage is read in request 400, and tempUri is
     * where the camera writes and where gallery picks are compressed. Both are replaced by fresh
     * ImageUtils URIs before each capture or pick.
     */
    public static Uri saveUri;
    public static Uri tempUri;

    /**
     * Holds the Base64 text of the most recently decoded image. uploadFlag turns to "Y" once a
     * DisplayImage result comes back OK.
     */
    public static String encodedImage = "";
    public static String uploadFlag = "N";
    public KycDocument selectedDoc=null;
    public KycDocument pendingDoc=null;
    /**
     * Written only by newInstance; being static, the values outlive any one fragment and are
     * shared by all instances.
     */
    public static String policyNo="";
    public static String categoryCode="";
    public static String screenMode="";
    public static String incidentId="";
    public static String requestMode="";
    public static String requestStatus="";
    public ProgressDialog progressDialog;
    public Button confirmButton, exitButton;


    /**
     * Row positions from the adapter index sections.get(selectedSection).subDocuments, so the list
     * shown must match that sub-document list.
     */
    public List<KycDocument> sections = new ArrayList<>();
    public Boolean loading  = false;
    public int selectedSection = 0;
    public int selectedItemIndex = 0;

    public PlanAdapter4 documentStore;

    /**
     * Holds the docFk of each capture and is used only to spot a repeated type. It is an instance
     * field, while uploadedDocs is static and outlives the fragment.
     */
    public List<String> uploadedNames = new ArrayList<>();
    /**
     * Sent as the "dch" array by submitRequest and searched by docFk in onEditClick for local
     * previews.
     */
    public static ArrayList<KycDocument> uploadedDocs = new ArrayList<>();
    /**
     * Static accessors expose the OTP field, remarks field and spinner of a given fragment to
     * outside code; verifyOtp forwards to verifyEnrollOtp.
     */
    public static EditText getOtpEditText(FragmentNewRequest f) {
        return f.otpEditText;
    }

    public static void verifyOtp(FragmentNewRequest f, String otp) {
        f.verifyEnrollOtp(otp);
    }

    public static EditText getRemarks(FragmentNewRequest f) {
        return f.remarksEditText;
    }

    public static Spinner getSpinner(FragmentNewRequest f) {
        return f.requestSpinner;
    }

    public FragmentNewRequest() {
        // Required empty public constructor
    }



    /**
     * Arguments go into static fields, not a Bundle, so the last call sets the values every
     * instance sees. For example, calling it with incidentId "42" makes fetchDocumentList post
     * {"ip":{"IncidentId":"42"}}. Any value may not be null where it is later compared, such as
     * screenMode in onCreateView.
     */
    public static FragmentNewRequest newInstance( String policyNo, String categoryCode, String screenMode, String incidentId, String requestMode, String requestType, String requestStatus) {
        FragmentNewRequest.policyNo = policyNo;
        FragmentNewRequest.categoryCode = categoryCode;
        FragmentNewRequest.screenMode = screenMode;
        FragmentNewRequest.incidentId = incidentId;
        FragmentNewRequest.requestMode = requestMode;
        FragmentNewRequest.requestType = requestType;
        FragmentNewRequest.requestStatus=requestStatus;
        return new FragmentNewRequest();
    }


    //region API callbacks
    public BroadcastReceiver requestItemsReceiver = new DocumentListReceiver(this);
    /**
     * Each receiver holds this fragment. Their filters in onResume use the same action strings
     * that sendMobileOtp and verifyEnrollOtp give their HttpTask.
     */
    public BroadcastReceiver mobileOtpReceiver = new GenerateOtpReceiver(this);
    public BroadcastReceiver otpVerifyReceiver = new OtpVerifyReceiver2(this);
    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View v = inflater.inflate(R.layout.fragment_new_request, container, false);

        listNewRequest = (ListView) v.findViewById(R.id.list_new_request);
        requestSpinner = (Spinner) v.findViewById(R.id.spin_new_request);
        remarksEditText = (EditText) v.findViewById(R.id.edt_remarks);
        okButton = (Button) v.findViewById(R.id.btn_new_request_ok);

        loading = false;

        // Posted on every onCreateView. requestItemsReceiver, which filters on the same action
        // handed to the HttpTask, is registered only between onResume and onPause.
        fetchDocumentList();

        requestSpinner.setOnItemSelectedListener(new RequestSpinnerListener(this));
        requestSpinner.setOnTouchListener(new RequestTouchListener(this));
        okButton.setOnClickListener(new FormSubmitClickListener(this));

        // In mode "D" the spinner is disabled so the request type cannot change. The
        // case-insensitive compare throws if screenMode is null.
        if(screenMode.equalsIgnoreCase("D"))
        {
            requestSpinner.setEnabled(false);
        }
        else
        {
            requestSpinner.setEnabled(true);
        }

        return v;
    }

    public void setRequestList(List<KycDocument> documents) {
        // A new adapter is built on each call, with this fragment as its action listener, so row
        // actions come back to onViewClick, onEditClick and onCaptureClick.
        requestAdapter = new RequestListAdapter(getActivity(), documents, this);

        listNewRequest.setAdapter(requestAdapter);
    }

    @Override
    public void onCaptureClick(View view, int position) {

    }

    /**
     * Compresses the whole bitmap to JPEG at quality 100 in memory, then encodes it.
     * Base64.DEFAULT inserts line breaks in the output. The bitmap must not be null.
     */
    public final String encodeToBase64(Bitmap image)
    {
        Bitmap immage = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        immage.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);

        return imageEncoded;
    }

    /**
     * The item ids 114 and 115 are the same numbers onActivityResult treats as camera and gallery
     * results.
     */
    public void showImageSourceChooser(View v) {
        NavigationItem cameraIcon = new NavigationItem(114, "CAMERA", getResources().getDrawable(android.R.drawable.ic_menu_camera));
        NavigationItem galleryIcon = new NavigationItem(115, "GALLERY", getResources().getDrawable(android.R.drawable.ic_menu_gallery));

        ActionPopup qAction = new ActionPopup(getActivity(), 0);
        qAction.addActionItem(cameraIcon);
        qAction.addActionItem(galleryIcon);

        qAction.setListener(new ImageSourceResultListener(this));

        qAction.show(v);
    }

    @Override
    public void onViewClick(View view, int position) {

        // Remembers the tapped sub-document and its index so request 400 can later build the
        // uploaded KycDocument from it.
        selectedDocCode = sections.get(selectedSection).subDocuments.get(position).getDocumentName();
        selectedDocType = sections.get(selectedSection).subDocuments.get(position).getDocFk();
        selectedDocName = sections.get(selectedSection).subDocuments.get(position).getDocPath();
        selectedItemIndex = position;

        // In mode "D", an entry whose text value is not "N" may be recaptured only when its docFk
        // is "178"; any other such entry gets a toast. Entries marked "N", and every entry in
        // other modes, only need camera permission. For example, mode "D", value "Y", docFk "178"
        // with camera granted falls through to the chooser.
        if (screenMode.equalsIgnoreCase("D")) {
            if (!sections.get(selectedSection).subDocuments.get(position).getDocTextValue().equalsIgnoreCase("N")) {
                if (sections.get(selectedSection).subDocuments.get(position).getDocFk().equalsIgnoreCase("178")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            // Asks for camera and write-storage together with code 100. The
                            // chooser is not reopened from the code 100 result, so the user must
                            // tap again once permission is granted.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                            return;
                        } else {
                            showCameraPermissionAlert();
                            return;
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Already Scan Copy Uploaded...", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    return;
                } else {
                    showCameraPermissionAlert();
                    return;
                }
            }
        }
        else
        {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    return;
                } else {
                    showCameraPermissionAlert();
                    return;
                }
            }
        }

        // Reached only when camera permission is held and the mode rules above allow a capture.
        showImageSourceChooser(view);
    }
    @Override
    public void onEditClick(View view, int position) {
        Dialog nagDialog;
        nagDialog = null;
        String docFk = sections.get(selectedSection).subDocuments.get(position).getDocFk();
        // Outside mode "D", previews come from the local uploadedDocs list. The first entry whose
        // docFk equals the trimmed row docFk is shown. An empty list, a match with no URI, or no
        // match at all each end the method without a dialog.
        if (!screenMode.equalsIgnoreCase("D")) {
            //Local view purpose

            if (uploadedDocs.size() > 0) {

                for (int A = 0; A <uploadedDocs.size() ; A++)
                {
                    if (docFk.trim().equals(uploadedDocs.get(A).getDocFk()))
                    {
                        Uri selectedUri = uploadedDocs.get(A).getDocumentUri();
                        if (selectedUri != null) {

                            nagDialog = new Dialog(getActivity());
                            nagDialog.setContentView(R.layout.dialog_show_image);
                            ImageView btnClose = (ImageView)nagDialog.findViewById(R.id.img_close);
                            ImageView ivPreview = (ImageView)nagDialog.findViewById(R.id.show_image);
                            nagDialog.show();
                            btnClose.setOnClickListener(new NewRequestDismissListener(this,nagDialog));
                            // Caching is off in memory and network, so each preview loads the
                            // current file or URL instead of an earlier cached copy.
                            Picasso.with(getActivity()).load(selectedUri).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(ivPreview);
                            break;
                        } else {
                            Toast toast = Toast.makeText(getActivity(),"No Preview Found, Kindly upload the document", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                    }

                }
                // No uploaded document matches this entry
                if (nagDialog == null) {
                    return;
                }
            } else {
                Toast toast = Toast.makeText(getActivity(),"No Data Found, Kindly upload the document", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
        }
        else {
            //DB View purpose

            if (!sections.get(selectedSection).subDocuments.get(position).getDocTextValue().equalsIgnoreCase("Y")) {
                Toast toast = Toast.makeText(getActivity(), "No Preview Found, Kindly upload the document", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            nagDialog = new Dialog(getActivity());
            nagDialog.setContentView(R.layout.dialog_show_image);
            ImageView btnClose = (ImageView)nagDialog.findViewById(R.id.img_close);
            ImageView ivPreview = (ImageView)nagDialog.findViewById(R.id.show_image);
            nagDialog.show();
            btnClose.setOnClickListener(new NewRequestDismissListener(this,nagDialog));

            String documentUrl = ServiceUrls.primaryUrl + "/GetDocumentImageJson/" + incidentId + "/" + docFk;

            Picasso.with(getActivity()).load(documentUrl).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(ivPreview);
        }

        // Reached only with a non-null dialog, because every path above without one returns. The
        // window attributes are copied, widened to full screen and applied after show() so the
        // dialog fills the screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(nagDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        nagDialog.show();
        nagDialog.getWindow().setAttributes(lp);
    }


    //region Submit Request
    public void submitRequest() {

        JSONArray outArray = new JSONArray();

        // Each uploaded document becomes one JSON object through toJson, keeping uploadedDocs
        // order.
        for (KycDocument d : uploadedDocs) {
            outArray.put(d.toJson());
        }

        try {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("PolicyNo", policyNo);
                jsonObj.put("ReqMainIssue", requestType);
                // EnquiryDetails and FinalReason both carry the same remarks text.
                jsonObj.put("EnquiryDetails", remarksEditText.getText().toString());
                jsonObj.put("FinalReason", remarksEditText.getText().toString());
                jsonObj.put("Department", department);
                jsonObj.put("UserID", MyShriramActivity.userId);
                jsonObj.put("IncidentID", incidentId);
                jsonObj.put("RequestMode", requestMode);
                jsonObj.put("Status", requestStatus);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The body is joined by hand as {"Mdt":{...},"dch":[...]}. With nothing uploaded it
            // ends in "dch":[].
            String jsonString = "{\"Mdt\":" + jsonObj.toString() + ",\"dch\":" +  outArray.toString() + "}";

            Log.i("JSON", "jsonString :" + jsonString);
            String requestAction = "com.valvivio.myshriram.Changerequests";
            HttpTask serviceTask = new HttpTask(getActivity(), requestAction, getResources().getString(R.string.saving_details), true);
            serviceTask.method = HttpTask.HttpMethod.POST;
            serviceTask.addHeader("Content-Type", "application/json");

            // requestUrl is shared with sendMobileOtp and verifyEnrollOtp, so it holds whichever
            // URL was built last.
            requestUrl = ServiceUrls.primaryUrl + "/Insert_Griev_B2CRequest";

            serviceTask.setBody(jsonString);
            serviceTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise the first message found. The
     * request type is checked before the remarks. Remarks are not trimmed, so "  " passes.
     */
    public String validateInput() {
        if(requestType.equalsIgnoreCase(""))
        {
            return "Request Type is Required" ;
        }
        else if(remarksEditText.getText().toString().equalsIgnoreCase(""))
        {
            return  "Please enter Remarks";
        }
        else
            return "";

    }
    //endregion

    public final void fetchDocumentList() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("IncidentId", incidentId);
            // Produces {"ip":{"IncidentId":...}}, using the static incidentId, so newInstance must
            // run first.
            String jsonString = "{\"ip\":" + jsonObj.toString() + "}";

            HttpTask serviceTask = new HttpTask(getActivity(), requestItemsAction, "Getting Details", true);
            serviceTask.method = HttpTask.HttpMethod.POST;
            serviceTask.addHeader("Content-Type", "application/json");

            serviceTask.setBody(jsonString);
            docListUrl = ServiceUrls.primaryUrl + "/CRMRequestDocList";
            serviceTask.execute(docListUrl);

            Log.i("FragmentApplyNow", docListUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // these calls rely on onResume having registered all three.
        getActivity().unregisterReceiver(requestItemsReceiver);
        getActivity().unregisterReceiver(mobileOtpReceiver);
        getActivity().unregisterReceiver(otpVerifyReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing HttpTask.BROADCAST_PERMISSION means only senders holding that permission can
        // reach these receivers.
        getActivity().registerReceiver(requestItemsReceiver, new IntentFilter(requestItemsAction), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(mobileOtpReceiver, new IntentFilter("com.valvivio.myshriram.VERFIFY_MOBILENO_REQUEST"), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(otpVerifyReceiver, new IntentFilter("com.valvivio.myshriram.OTP_VERFIFY_REQUEST"), HttpTask.BROADCAST_PERMISSION, null);
    }

    /**
     * Uses code 11 when read storage is missing, and the result goes to NewRequestCameraPermission
     * through case 11. If it is already granted, that class is called directly.
     */
    public void requestReadStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        } else {
            NewRequestCameraPermission.proceedWithPermissionCheck(this);
        }
    }

    /**
     * Each call rebinds the OTP fields to a new dialog's views. Because the dialog is not
     * cancelable, back and outside taps are ignored and only the confirm and exit buttons act on
     * it.
     */
    public void showOtpDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_screen);

        otpEditText = (EditText) dialog.findViewById(R.id.edt_otp);
        otpTextView = (TextView) dialog.findViewById(R.id.txtview_otp);
        confirmButton = (Button) dialog.findViewById(R.id.btConfirm);
        exitButton = (Button) dialog.findViewById(R.id.btexit);
        dialog.setCancelable(false);

        confirmButton.setOnClickListener(new OtpConfirmClickListener(this, dialog));
        exitButton.setOnClickListener(new NewRequestDismissListener2(this, dialog));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * The camera writes to tempUri through EXTRA_OUTPUT, and its result returns as code 114. If
     * ImageUtils gives no tempUri, nothing is launched and the user gets no message.
     */
    public final void launchCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        saveUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, false);
        tempUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, true);

        if (null != tempUri) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, 114);
        }
    }

    /**
     * Stores one boolean in the private "camera_pref" file; case 100 of onRequestPermissionsResult
     * writes ("ALLOWED", true).
     */
    public static void savePermissionFlag(Context context,String key, Boolean valueBoolean) {
        // commit() writes synchronously before returning.
        SharedPreferences settings = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(key, valueBoolean);
        editor.commit();
    }

    public final void showCameraPermissionAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("App needs to access the Camera.");
        // NEGATIVE and POSITIVE decide which side each choice appears on; both are handled by
        // separate listener objects that hold this fragment.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW", new NewRequestCancelListener(this));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ALLOW", new CameraPermissionClickListener3(this));
        alertDialog.show();
    }

    public void openCamera() {
        launchCamera();
    }

    public void sendMobileOtp() {
        try {
            String policyAction = "com.valvivio.myshriram.VERFIFY_MOBILENO_REQUEST";
            HttpTask serviceTask = new HttpTask(getActivity(), policyAction, getResources().getString(R.string.signup), true);
            serviceTask.method = HttpTask.HttpMethod.GET;
            // GET to secondaryUrl/GenerateEnrollOTP/policyNo. The reply action matches the filter
            // mobileOtpReceiver is registered with.
            requestUrl = ServiceUrls.secondaryUrl + "/GenerateEnrollOTP/" + policyNo;
            Log.i(NavigationActivity.TAG, requestUrl);
            serviceTask.execute(requestUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void verifyEnrollOtp(String OTP) {
        try {
            String policyAction = "com.valvivio.myshriram.OTP_VERFIFY_REQUEST";
            HttpTask serviceTask = new HttpTask(getActivity(), policyAction, getResources().getString(R.string.signup), true);
            serviceTask.method = HttpTask.HttpMethod.GET;
            // The OTP travels in the URL path after the policy number. The reply action matches
            // otpVerifyReceiver's filter.
            requestUrl = ServiceUrls.secondaryUrl + "/VerifyEnrollOTP/" + policyNo + "/" + OTP;
            // The OTP is left out of the log
            Log.i(NavigationActivity.TAG, ServiceUrls.secondaryUrl + "/VerifyEnrollOTP/" + policyNo + "/***");
            serviceTask.execute(requestUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 114 is a camera capture, 115 a gallery pick, and 400 the finished image from
        // DisplayImage; anything else gets a toast.
        switch (requestCode) {
            case 114:
                if (resultCode == Activity.RESULT_OK) {
                    // tempUri is the default because the camera wrote there through EXTRA_OUTPUT
                    // and may return no data. A returned data URI is used instead when present,
                    // and the image is compressed in place.
                    Uri imageUri = tempUri;
                    if (data != null && data.getData() != null) {
                        imageUri = data.getData();
                    }
                    ImageUtils.compressImage(getActivity(), imageUri, imageUri, 100 * 1024);
                    // DisplayImage reads the image from tempURI and writes its result to saveURI;
                    // its reply arrives as request 400.
                    Intent i = new Intent(getActivity(), DisplayImage.class);
                    i.putExtra("tempURI", imageUri);
                    i.putExtra("saveURI", saveUri);
                    i.putExtra("width", 300);
                    i.putExtra("height", 300);
                    startActivityForResult(i, 400);
                }
                break;
            case 115:
                if (resultCode == Activity.RESULT_OK) {
                    if( data != null && data.getData() != null) {
                        // The picked image is compressed into tempUri, so DisplayImage always
                        // reads tempUri. With no data, tempUri is still passed on holding whatever
                        // it already has.
                        ImageUtils.compressImage(getActivity(),data.getData(),tempUri, 100 * 1024);
                    }

                    Intent i = new Intent(getActivity(), DisplayImage.class);
                    i.putExtra("tempURI", tempUri);
                    i.putExtra("saveURI", saveUri);
                    i.putExtra("width", 300);
                    i.putExtra("height", 300);
                    startActivityForResult(i, 400);
                }
                break;
            case 400:
                // The picture DisplayImage wrote to saveUri is decoded and kept as Base64 in
                // encodedImage. A missing file is logged and no document is added.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Set before decoding, so it stays "Y" even when reading saveUri fails below.
                uploadFlag = "Y";
                Bitmap bmp = null;
                try {
                    InputStream imageStream = getActivity().getContentResolver().openInputStream(saveUri);
                    try {
                        bmp = BitmapFactory.decodeStream(imageStream);
                    } finally {
                        // The stream is closed in finally even when decoding throws.
                        imageStream.close();
                    }
                    encodedImage = encodeToBase64(bmp);
                } catch (FileNotFoundException e) {
                    Log.d("captureDoc", e.toString());
                    break;
                } catch (IOException e) {
                    Log.d("captureDoc", e.toString());
                    break;
                }

                // Fields come from the selection made in onViewClick; a text value of "Y" is what
                // onEditClick and the mode "D" rules read as uploaded.
                KycDocument doc = new KycDocument();
                doc.setDocumentName(selectedDocCode);
                doc.setDocFk(selectedDocType);
                doc.setDocumentUri(saveUri);
                doc.setDocumentData(encodedImage);
                doc.setDocPath(selectedDocName);
                doc.setDocTextValue("Y");

                uploadedNames.add(selectedDocType);
                // A repeated docFk in uploadedNames means this document type was captured before,
                // so the uploaded entry with that docFk is replaced instead of appended. For example,
                // capturing docFk "178" twice leaves two "178" entries in the names, which marks a
                // duplicate and triggers the replacement.
                if (uploadedDocs.size() > 0) {
                    Set<String> uniqueWithUniString = new HashSet<>();
                    Set<String> duplicateStrings =  new HashSet<>();
                    // Loops over a copy because the list is changed inside the loop. remove drops
                    // the first match, so each docFk is left once and the next capture of the same
                    // type is caught the same way.
                    for (String uniqueStringName : new ArrayList<>(uploadedNames)) {
                        if (!uniqueWithUniString.add(uniqueStringName)) {
                            duplicateStrings.add(uniqueStringName);
                            uploadedNames.remove(uniqueStringName);
                        }
                    }
                    if (duplicateStrings.size() > 0) {
                        // If a repeat is seen but no uploaded entry has this docFk, the new
                        // document is appended instead.
                        int existingIndex = -1;
                        for (int A = 0; A < uploadedDocs.size(); A++) {
                            if (selectedDocType.equals(uploadedDocs.get(A).getDocFk())) {
                                existingIndex = A;
                                break;
                            }
                        }
                        if (existingIndex >= 0) {
                            uploadedDocs.set(existingIndex, doc);
                        } else {
                            uploadedDocs.add(doc);
                        }
                    } else {
                        uploadedDocs.add(doc);
                    }
                } else {
                    uploadedDocs.add(doc);
                }
                break;
            default:
                // Any code other than 114, 115 or 400 that reaches this fragment gets this toast
                // after super has run.
                Toast.makeText(getActivity(), "Invalid Request Code", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 100 comes from onViewClick, 11 from requestReadStoragePermission, and 115 is the
        // gallery-permission path.
        switch (requestCode) {
            case 100:
                int permissionCounter = 0;
                for (String permission : permissions) {
                    // grantResults runs parallel to permissions, so one counter indexes both. Each
                    // denied permission is handled on its own: if both camera and storage are
                    // denied with a rationale due, the alert opens twice.
                    int grantResult = grantResults[permissionCounter];

                    if (grantResult == PackageManager.PERMISSION_DENIED) {

                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);

                        if (showRationale) {
                            showCameraPermissionAlert();
                        } else if (!showRationale) {
                            savePermissionFlag(getActivity(),"ALLOWED", true);
                        }
                    }
                    permissionCounter++;
                }
                break;
            case 11:
                // Code 11 comes from requestReadStoragePermission and is handed to
                // NewRequestCameraPermission.
                NewRequestCameraPermission.onRequestPermissionsResult(this, requestCode, grantResults);
                break;
            case 115:
                // Only a grant makes fresh URIs and opens the image picker, whose result arrives
                // as code 115. A denial or empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    saveUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, false);
                    tempUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, true);
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(intent, 115);
                }
                break;
            default:
                break;
        }
    }
}
