/*
 * Collects a request to change the registered mobile number, in one of two modes taken from the
 * static mode field. Mode "L" prefills the name and number from MyShriramActivity and hides the
 * policy, remarks and photo inputs; any other mode prefills from the values given to newInstance
 * and needs a photographed request letter. A camera shot (request 114) or gallery pick (request
 * 115) is compressed and shown in DisplayImage (request 400). The result is then shown in the
 * ImageView, Base64-encoded into MobileNoImage, and captureStatus is set to "Y". validateMobile,
 * requestOtp, showOtpDialog and submitMobileChange are driven from the helper listener classes.
 * submitMobileChange reads the OTP and new-number fields that only showOtpDialog assigns, so that
 * dialog must have been built first.
 */
package com.valvivio.slic.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.ImageUtils;
import unnamed.BackButtonListener;
import unnamed.CameraPermissionClickListener4;
import unnamed.MobileChangeClickListener;
import unnamed.PhotoOptionDialogListener;
import unnamed.DialogFinishClickListener;
import unnamed.PermissionClickListener;
import unnamed.ServiceUrls;
import unnamed.OtpButtonClickListener;
import unnamed.CapturePermissionHelper;
import unnamed.HttpTask;

public class FragmentsenMobile extends Fragment
{

    /**
     * Request code for reading Photo from Gallery.
     */
    private static final int SELECT_PICTURE = 115;


    /**
     * Target the camera writes to and the file a gallery pick is compressed into; reassigned by
     * captureImage, pickImageFromGallery and the gallery permission result.
     */
    public static Uri tempUri;
    /**
     * Passed to DisplayImage as "saveURI" and read back at request 400 for both the preview and
     * the Base64 payload.
     */
    public static Uri saveUri;
    public Button changeButton;
    public Button otpButton;
    public ImageButton captureButton;
    public Button backButton;
    /**
     * Static, so it points at the view of whichever instance last ran onCreateView; getMobileInput
     * hands out the same reference.
     */
    public static EditText mobileInput;
    /**
     * Assigned only in showOtpDialog and read by submitMobileChange as the new number.
     */
    public static EditText newMobileDialogField;
    public static EditText newMobileField;
    public EditText newOtpInput;
    public TextView otpLabel;
    public EditText nameInput;
    public EditText policyNoInput;
    public EditText remarksInput;
    public TextView policyNoLabel;
    public TextView remarksLabel;
    /**
     * Replaced with a new Dialog on every showOtpDialog call.
     */
    public static Dialog dialog;
    /**
     * Compared case-insensitively with "L"; every other value, including the initial "", takes the
     * request path.
     */
    public static String mode = "";

    public static String policyNo = "";
    public static String name = "";
    public static String mobile = "";

    /**
     * A non-empty value makes submitMobileChange send status "Requirement Received" instead of
     * "Further Evaluation".
     */
    public static String incidentId = "";


    /**
     * Holds the most recent request URL; requestOtp and submitMobileChange both overwrite it.
     */
    public static String url;
    public String imageData;
    public ImageView addressImage;
    public RelativeLayout captureLayout;

    /**
     * When true, showOtpDialog shows the OTP input, locks the new-number field and relabels its
     * button "Save".
     */
    public static boolean otpMode;


    /**
     * Base64 JPEG of the reviewed letter, filled at request 400 and sent only in request mode;
     * empty until then.
     */
    public String MobileNoImage =  "" ;
    /**
     * "N" until a successful request-400 result sets "Y"; request-mode validation fails while it
     * is "N".
     */
    public String captureStatus = "N";


    public FragmentsenMobile()
    {

    }

    /**
     * Lets code outside the class set imageData on a given instance; returns the same string it
     * stored.
     */
    public static String setImageData(FragmentsenMobile instance, String imageData) {
        instance.imageData = imageData;
        return imageData;
    }

    /**
     * Writes one boolean under the key what into the private "camera_pref" store; commit() writes
     * synchronously before returning.
     */
    public static void saveCameraPref(Context context, String what, Boolean value){
        SharedPreferences preferences = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(what, value);
        editor.commit();
    }

    /**
     * Static entry points like this one and the two below forward to the instance method of the
     * fragment passed in.
     */
    public static void promptCameraRationale(FragmentsenMobile instance) {
        instance.showCameraRationale();
    }

    public static void openPhotoChooser(FragmentsenMobile instance) {
        instance.showPhotoChooser();
    }

    public static void openGalleryPicker(FragmentsenMobile instance) {
        instance.pickImageFromGallery();
    }

    public static EditText getMobileInput() {
        return mobileInput;
    }

    /**
     * The arguments go into static fields, not a Bundle, so every instance shares them and the
     * last call wins.
     */
    public static FragmentsenMobile newInstance(String param1, String param2, String param3, String param4, String param5)
    {
        FragmentsenMobile fragment = new FragmentsenMobile();
        policyNo = param1;
        mode = param2;
        name = param3;
        mobile = param4;
        incidentId = param5;
        return fragment;


    }
    /**
     * JPEG at quality 100, then Base64 with the DEFAULT flag, which breaks the output into lines.
     */
    public final String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.senmobilechange, container, false);
        changeButton = (Button) view.findViewById(R.id.changemobile);
        nameInput = (EditText) view.findViewById(R.id.et_name_mobile);
        captureButton = (ImageButton) view.findViewById(R.id.captureImage);
        addressImage = (ImageView) view.findViewById(R.id.imgAddrsPrf);
        captureLayout = (RelativeLayout) view.findViewById(R.id.rl_capture_image);
        mobileInput = (EditText) view.findViewById(R.id.et_mobile);
        newMobileField = (EditText) view.findViewById(R.id.edtNewMobileNo);

        policyNoInput = (EditText) view.findViewById(R.id.et_PolicyNo);
        remarksInput = (EditText) view.findViewById(R.id.et_Remarks);
        policyNoLabel = (TextView) view.findViewById(R.id.tvPolicyNo);
        remarksLabel = (TextView) view.findViewById(R.id.tvRemarks);
        // Reset on every view creation, so a recreated view needs a fresh capture before
        // request-mode validation passes.
        captureStatus = "N";

        backButton = (Button) view.findViewById(R.id.btnbacks);
        // Each listener receives this fragment and calls back into it.
        backButton.setOnClickListener(new BackButtonListener(this));
        captureButton.setOnClickListener(new CameraPermissionClickListener4(this));






        // Login mode uses the signed-in user's details and hides all request-only inputs,
        // including the capture area.
        if (mode.equalsIgnoreCase("L"))
        {
            nameInput.setText(MyShriramActivity.userName);
            mobileInput.setText(MyShriramActivity.mobileNumber);

            policyNoLabel.setVisibility(View.GONE);
            remarksLabel.setVisibility(View.GONE);
            policyNoInput.setVisibility(View.GONE);
            remarksInput.setVisibility(View.GONE);


            captureLayout.setVisibility(View.GONE);

        }
        else
        {

            // Request mode fills the fields from the values stored by newInstance and shows the
            // policy, remarks and capture inputs.
            nameInput.setText(name);
            mobileInput.setText(mobile);
            policyNoInput.setText(policyNo);
            policyNoLabel.setVisibility(View.VISIBLE);
            remarksLabel.setVisibility(View.VISIBLE);

            policyNoInput.setVisibility(View.VISIBLE);

            remarksInput.setVisibility(View.VISIBLE);

            captureLayout.setVisibility(View.VISIBLE);


        }

        changeButton.setOnClickListener(new MobileChangeClickListener(this));
        return  view;
    }

    /**
     * Returns "" when the input is acceptable, otherwise the first failing check's message. Shared
     * checks run in this order: empty after trim returns the caller's message, then the first
     * digit must be 6 to 9, then the length must be at least 10. Example: "5123456789" fails on
     * its first digit, while "98765" passes that and fails on length. Character.getNumericValue
     * gives -1 for a sign such as '+' and 10 or more for a letter, so both are rejected by the 6
     * to 9 range.
     */
    public String validateMobile(String value, String message)
    {



        if (mode.equalsIgnoreCase("L"))
        {
            if (value.trim().length() == 0)
                return message;

            Integer firstLetter = Character.getNumericValue(value.trim().charAt(0));
            if (firstLetter < 6 || firstLetter > 9)
                return getResources().getString(R.string.mobile_number_first_letter);

            if (value.trim().length() < 10)
                return getResources().getString(R.string.mobile_no_total);
        }
        else
        {
            if (value.trim().length() == 0)
                return message;

            Integer firstLetter = Character.getNumericValue(value.trim().charAt(0));
            if (firstLetter < 6 || firstLetter > 9)
                return getResources().getString(R.string.mobile_number_first_letter);

            if (value.trim().length() < 10)
                return getResources().getString(R.string.mobile_no_total);

            // These two fields are compared with "" without trimming, so a value of only spaces
            // passes.
            if(policyNoInput.getText().toString().equalsIgnoreCase(""))
                return "Policy Number Is Required";

            if(remarksInput.getText().toString().equalsIgnoreCase(""))
                return "Please enter Remarks";

            // Blocks submission until a request-400 result has set captureStatus to "Y".
            if( captureStatus.equalsIgnoreCase("N"))
                return "Please Capture the Request Letter For Mobile No Change.";


        }

        return "";
    }

    /**
     * Builds the change request as JSON and POSTs it. newOtpInput and newMobileDialogField must
     * already have been bound by showOtpDialog.
     */
    public void submitMobileChange()
    {


        String IncidentId = incidentId;
        String status = "";
        String PolicyNo = "";
        String Remarks = "";
        String Type = "";
        // This local shadows the field of the same name; only the request branch copies the
        // field's value into it.
        String MobileNoImage = "";

        // Example: incidentId "" gives "Further Evaluation"; any non-empty id gives "Requirement
        // Received".
        if(!IncidentId.equalsIgnoreCase(""))
        {
            status = "Requirement Received";
        }
        else
        {
            status = "Further Evaluation";
        }



        // Login requests send empty Identity, Remarks and MobileNoImage values with Type "Login".
        if (mode.equalsIgnoreCase("L"))
        {
            PolicyNo = "";
            Remarks = "";
            Type = "Login";
            MobileNoImage = "";
        }
        else
        {
            PolicyNo = policyNoInput.getText().toString();
            Remarks = remarksInput.getText().toString();
            MobileNoImage = this.MobileNoImage;
            Type = "Request";
        }
        String CustomerId =  MyShriramActivity.userId ;




        JSONObject js = new JSONObject();
        try
        {

            js.put("mnumber", mobileInput.getText().toString());
            js.put("otpnumber", newOtpInput.getText().toString());
            js.put("NewMobileNo",newMobileDialogField.getText().toString());

            js.put("CustomerId", CustomerId);
            js.put("Identity", PolicyNo);
            js.put("Remarks", Remarks);
            js.put("Type", Type);
            js.put("IncidentId", incidentId);
            js.put("Status", status);
            js.put("MobileNoImage", MobileNoImage);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // The body nests the object under "CS", as in {"CS":{"mnumber":...,"Status":...}}.
        String js3 = "{\"CS\":" + js.toString() + "}";

        try
        {
            // The last argument passed as true, with the progress text from
            // R.string.saving_details, goes to HttpTask, which handles the response.
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.ChangeMobile", getResources().getString(R.string.saving_details), true);
            httpTask.method = HttpTask.HttpMethod.POST;
            httpTask.addHeader("Content-Type", "application/json");

            url = ServiceUrls.myShriramServiceUrl + "/MobileNoChange";

            httpTask.setBody(js3);
            httpTask.execute(new String[] {url});
            Log.i("FragmentApplyNow", url);

        }

        catch (Exception localException)
        {
            localException.printStackTrace();

        }
    }
    /**
     * Without read permission it asks for read and write access under SELECT_PICTURE;
     * onRequestPermissionsResult then repeats the else branch once read access is granted.
     */
    public final void pickImageFromGallery() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    SELECT_PICTURE);
        } else {
            Intent intent = new Intent();
            // Both URIs come from the same prefix and differ only in the final argument.
            saveUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, false);
            tempUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, true);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(intent, SELECT_PICTURE);
        }
    }
    /**
     * Asks the service to send an OTP for the current number as a GET request.
     */
    public void requestOtp()
    {
        try
        {
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.ChangeMobileNoOTPGenerate", getResources().getString(R.string.getting_mpin),true);
            httpTask.method = HttpTask.HttpMethod.GET;
            httpTask.addHeader("Content-Type", "application/json");

            // Only the mobile value is URL-encoded. Example: mobile 9876543210 and userId 42 give
            // ".../MobileOTP?mobile=9876543210&CustomerId=42".
            url = ServiceUrls.myShriramServiceUrl + "/MobileOTP?mobile="+URLEncoder.encode(mobileInput.getText().toString(), "UTF-8") + "&CustomerId=" + MyShriramActivity.userId;
            httpTask.execute(new String[] {url});
            Log.i(NavigationActivity.TAG, url);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();

        }
    }


    /**
     * Checks read access only but requests read and write access under code 11, which
     * onRequestPermissionsResult hands to CapturePermissionHelper.
     */
    public void requestCapturePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] {
                            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    11);
        } else {
            CapturePermissionHelper.requestCapture(this);
        }

    }

    /**
     * <code>captureImage()</code> This method will start the Camera and will set
     * the URI for the captured image
     *
     */
    public final void captureImage() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        saveUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, false);
        tempUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, true);

        // A null tempUri means no camera intent is started and nothing is shown to the user.
        if (tempUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, 114);
        }
    }

    public final void showPhotoChooser() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        // The listener receives the same label array, so it sees the three options exactly as
        // shown.
        builder.setItems(items, new PhotoOptionDialogListener(this, items));
        builder.show();
    }

    /**
     * "DONT ALLOW" goes to DialogFinishClickListener and "ALLOW" to PermissionClickListener, both
     * bound to this fragment.
     */
    public final void showCameraRationale() {
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
                getActivity()).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("App needs to access the Camera.");

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW",
                new DialogFinishClickListener(this));

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "ALLOW",
                new PermissionClickListener(this));
        alertDialog.show();
    }

    public void showOtpDialog()
    {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);



        dialog.setContentView(R.layout.changemobiledialog);
        dialog.setCancelable(true);

        otpButton = (Button)dialog.findViewById(R.id.btotp);
        otpLabel = (TextView)dialog.findViewById(R.id.tvotp);

        newMobileDialogField = (EditText)dialog.findViewById(R.id.etnewmobile);
        // Copies the number typed on the main form into the dialog; it stays editable unless
        // otpMode locks it.
        newMobileDialogField.setText(newMobileField.getText().toString());
        newMobileDialogField.setEnabled(true);
        newOtpInput = (EditText)dialog.findViewById(R.id.etnewotp);




        if (otpMode)
        {
            otpLabel.setVisibility(View.VISIBLE);
            newOtpInput.setVisibility(View.VISIBLE);
            newMobileDialogField.setEnabled(false);
            otpButton.setText("Save");
        }

        otpButton.setOnClickListener(new OtpButtonClickListener(this));

        // The full-width layout is applied after show(), once the dialog's window is displayed.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Goes straight to the camera without a permission check.
     */
    public void startCapture() {
        captureImage();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 114:
            {
                if (resultCode == AppCompatActivity.RESULT_OK)
                {
                    // Defaults to the EXTRA_OUTPUT target, but a content URI returned by the
                    // camera app takes precedence.
                    Uri photoUri = tempUri;
                    if (data != null && data.getData() != null)
                        photoUri = data.getData();
                    // The image is compressed in place because source and target are the same URI,
                    // with 100 * 1024 as the size argument.
                    ImageUtils.compressImage(getActivity(), photoUri, photoUri, 100 * 1024);
                    Intent displayImageIntent = new Intent(getActivity(), DisplayImage.class);
                    displayImageIntent.putExtra("tempURI", photoUri);
                    displayImageIntent.putExtra("saveURI", saveUri);
                    displayImageIntent.putExtra("width", 300);
                    displayImageIntent.putExtra("height", 300);
                    startActivityForResult(displayImageIntent, 400);
                }
                break;
            }
            case SELECT_PICTURE:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // A result without a data URI still opens DisplayImage with tempUri as it was
                    // allocated.
                    if (data != null && data.getData() != null)
                        ImageUtils.compressImage(getActivity(), data.getData(), tempUri, 100 * 1024);
                    Intent displayImageIntent = new Intent(getActivity(), DisplayImage.class);
                    displayImageIntent.putExtra("tempURI", tempUri);
                    displayImageIntent.putExtra("saveURI", saveUri);
                    displayImageIntent.putExtra("width", 300);
                    displayImageIntent.putExtra("height", 300);
                    startActivityForResult(displayImageIntent, 400);
                }
                break;
            // Handled only for RESULT_OK. captureStatus becomes "Y" before decoding, so a
            // FileNotFoundException still leaves it "Y" with MobileNoImage unchanged.
            case 400: {
                if (resultCode != AppCompatActivity.RESULT_OK)
                    break;

                captureStatus = "Y";
                // Reveals the preview container and image only once a reviewed image exists.
                getView().findViewById(R.id.LytAddressImage).setVisibility(View.VISIBLE);

                getView().findViewById(R.id.imgAddrsPrf).setVisibility(View.VISIBLE);
                // Both caches are bypassed so a new image written to an already-loaded URI is read
                // afresh.
                Picasso.with(getActivity()).load(saveUri)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(addressImage);

                InputStream inputStream = null;
                try
                {

                    Bitmap bitmap = null;

                    // The stored copy is decoded separately from the preview, at its full size,
                    // for the Base64 payload.
                    inputStream = getActivity().getContentResolver().openInputStream(saveUri);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    MobileNoImage = encodeBitmap(bitmap);

                } catch (FileNotFoundException localFileNotFoundException) {
                    Log.d("captureDoc", localFileNotFoundException.toString());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeException) {
                            Log.d("captureDoc", closeException.toString());
                        }
                    }
                }
                break;
            }
            default:
                // Any request code other than 114, 115 and 400 only produces this toast.
                Toast.makeText(getActivity(), "Invalid Request Code", Toast.LENGTH_SHORT).show();
                break;



        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 11:
                CapturePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
                break;
            // Only the first grant result, for read access, is checked before the gallery is
            // launched again.
            case SELECT_PICTURE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    Intent intent = new Intent();
                    saveUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, false);
                    tempUri = ImageUtils.getImageUri(getActivity(), "MNova", "MNPERS_", 1, true);
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(intent, SELECT_PICTURE);

                }

                break;
            // Each denied permission is handled separately, so several denials can open several
            // rationale dialogs.
            case 100:
                for (int index = 0; index < permissions.length; index++)
                {
                    String permission = permissions[index];
                    if(grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                        if(showRationale) {
                            showCameraRationale();
                        } else {
                            if(!showRationale) {
                                // Reached when the system would not show a rationale for a denied
                                // permission; the flag then records "ALLOWED" as true.
                                saveCameraPref(getActivity(), "ALLOWED", true);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


}
