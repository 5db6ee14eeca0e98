/*
 * Runs an address-change request screen: the user enters a policy number and remarks, attaches an
 * address-proof image, and submits everything as JSON. The image comes from the camera or the
 * gallery. It is compressed and sent to the DisplayImage cropping activity, and the cropped file
 * is read back and Base64-encoded for the payload. State, city and pincode lookups are HttpTask
 * requests whose results arrive as broadcasts; the receivers for these are registered in onResume
 * and unregistered in onPause. The static call, get and set helpers let the separate listener and
 * receiver classes, each built with this fragment, open dialogs and touch fields.
 */
package com.valvivio.slic.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AddressBackListener;
import unnamed.AddressChangeClickListener4;
import unnamed.AddressClickListener;
import unnamed.AddressConfirmClickListener;
import unnamed.AddressFragmentListener;
import unnamed.AddressItem;
import unnamed.AddressItemClickListener;
import unnamed.AddressItemClickListener2;
import unnamed.AddressItemClickListener3;
import unnamed.AddressReceiver;
import unnamed.CameraPermissionClickListener;
import unnamed.CameraPermissionClickListener2;
import unnamed.CameraPermissionDenyListener;
import unnamed.CameraPermissionHelper;
import unnamed.CitySearchWatcher;
import unnamed.CityListReceiver;
import unnamed.CurrentLocationClickListener;
import unnamed.DialogDismissClickListener2;
import unnamed.HttpTask;
import unnamed.ImageAddedRunnable;
import unnamed.ImageUtils;
import unnamed.PhotoChoiceListener;
import unnamed.PincodeListAdapter;
import unnamed.PincodeSearchClickListener;
import unnamed.PincodeSearchWatcher;
import unnamed.ServiceUrls;
import unnamed.StateFilterAdapter;
import unnamed.StateFilterAdapter2;
import unnamed.StateListReceiver;
import unnamed.StateSearchWatcher;
import unnamed.UploadThread;

/**
 * Nearly all state is public so that the listener, watcher and receiver objects constructed with
 * this fragment can read and change it directly, without going through methods.
 */
public class FragmentsenAddress extends Fragment implements
        ChangeAddressDialog.AddressCallback, AddressFragmentListener {

    // Activity request codes
    private static final int REQUEST_TAKE_PHOTO = 114;
    /**
     * Doubles as a permission request code: both onActivityResult and onRequestPermissionsResult
     * switch on it, and the permission branch repeats the gallery launch.
     */
    private static final int REQUEST_CHOOSE_PHOTO = 115;
    /**
     * The result for this code is the only point where a cropped proof image is accepted and
     * encoded.
     */
    private static final int REQUEST_CHOOSE_PHOTO_CROP = 400;

    /**
     * Made visible by the crop-result branch, which looks it up by id from getView() rather than
     * through this field.
     */
    public FrameLayout addressImageLayout;
    /**
     * Backing list for the state dialog's adapter; this class only reads it, when the dialog
     * opens.
     */
    public ArrayList<String> StateNames = new ArrayList<String>();
    /**
     * Backing list for the city dialog's adapter, read when showCityDialog runs.
     */
    public ArrayList<String> cityNames = new ArrayList<String>();

    // Define variables
    public HttpTask request;
    /**
     * Shown during city and pincode lookups and left cancelable, so the user can dismiss it if no
     * reply arrives; nothing here dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * The receivers are created once per fragment instance because unregisterReceiver in onPause
     * needs the same objects that onResume registered.
     */
    public BroadcastReceiver pincodeReceiver = new AddressReceiver(this);
    public BroadcastReceiver stateReceiver = new StateListReceiver(this);
    public BroadcastReceiver cityReceiver = new CityListReceiver(this);
    public StateFilterAdapter2 stateAdapter;
    public StateFilterAdapter cityAdapter;
    public PincodeListAdapter pincodeAdapter;
    /**
     * showPincodeDialog binds this field, so the search watcher and item click listener work on
     * the same list that the adapter shows.
     */
    public ArrayList<AddressItem> pincodeItems = new ArrayList<>();
    // Define uri for image saving
    public static Uri saveImageUri;
    /**
     * Receives the camera's full-size output through EXTRA_OUTPUT, or the compressed copy of a
     * gallery image, before cropping.
     */
    public static Uri tempImageUri;
    public ImageButton capture, address, changeaddress;
    public ImageView addrsPrfImg;
    public Button btnaddressupdate, btnaddresssave, btnbacks, btnBack;
    public EditText et_name_address, et_address_address;
    public EditText et_PolicyNo, et_Remarks, edtchangeaddressvalue, et_Area, et_Country;
    public EditText et_address_line1, et_land_mark1, et_city1, et_state1, et_pincode1;
    public ImageView pincodeSearch;

    /**
     * Static values read in onCreateView to prefill the policy number and name fields, so they
     * must be set before the view is created.
     */
    public static String policyNo = "";
    public static String customerName = "";
    /**
     * An empty value makes submitAddressChange send status "Further Evaluation"; any other value
     * makes it send "Requirement Received".
     */
    public static String incidentId = "";
    /**
     * Replaced and started again on every onCreateView, so the field always refers to the newest
     * worker.
     */
    public static UploadThread backgroundWorker;
    public Handler handler;
    /**
     * "N" until a crop result succeeds and sets "Y"; validateForm refuses to submit while it is
     * "N", and onCreateView resets it for each new view.
     */
    public String addressProofStatus = "N";
    /**
     * Built once per view in onCreateView; listeners reach it and its text and button through the
     * static getters.
     */
    public Dialog customDialog;
    public Button dialogButton;
    public TextView dialogText;
    public String selectedState;
    public String selectedCity;
    public String selectedPincode;
    public String addressChangeUrl;
    /**
     * Starts empty and is filled only after a successful crop, then sent as AddrImage.
     */
    public String addressImageBase64 = "";

    /**
     * Returns the stored value so that a caller can assign and use it in the same expression.
     */
    public static String setSelectedState(FragmentsenAddress fragment, String value) {
        fragment.selectedState = value;
        return value;
    }

    /**
     * Writes to the private "camera_pref" file; commit() writes synchronously, so the value is on
     * disk before the call returns.
     */
    public static void saveBooleanPreference(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void callShowCameraPermissionDialog(FragmentsenAddress fragment) {
        fragment.showCameraPermissionDialog();
    }

    public static void callShowChangeAddressDialog(FragmentsenAddress fragment, String addressSource,
                                                   String changeAddressValue) {
        fragment.showChangeAddressDialog(addressSource, changeAddressValue);
    }

    /**
     * showPincodeDialog fills its list from the pincodeItems field, so the items passed here do
     * not change what the dialog shows.
     */
    public static void callShowPincodeDialog(FragmentsenAddress fragment, ArrayList addressItems) {
        fragment.showPincodeDialog(addressItems);
    }

    public static String setSelectedCity(FragmentsenAddress fragment, String value) {
        fragment.selectedCity = value;
        return value;
    }

    public static void callShowPhotoChoiceDialog(FragmentsenAddress fragment) {
        fragment.showPhotoChoiceDialog();
    }

    public static String getSelectedState(FragmentsenAddress fragment) {
        return fragment.selectedState;
    }

    public static String setSelectedPincode(FragmentsenAddress fragment, String value) {
        fragment.selectedPincode = value;
        return value;
    }

    public static String getSelectedCity(FragmentsenAddress fragment) {
        return fragment.selectedCity;
    }

    public static void callShowStateDialog(FragmentsenAddress fragment) {
        fragment.showStateDialog();
    }

    public static void callShowCityDialog(FragmentsenAddress fragment) {
        fragment.showCityDialog();
    }

    public static void callPickImageFromGallery(FragmentsenAddress fragment) {
        fragment.pickImageFromGallery();
    }

    public static Dialog getCustomDialog(FragmentsenAddress fragment) {
        return fragment.customDialog;
    }

    public static TextView getDialogText(FragmentsenAddress fragment) {
        return fragment.dialogText;
    }

    public static Button getDialogButton(FragmentsenAddress fragment) {
        return fragment.dialogButton;
    }

    /**
     * Raw ArrayList view of pincodeItems for callers that work on untyped lists.
     */
    public static ArrayList getPincodeItems(FragmentsenAddress fragment) {
        return fragment.pincodeItems;
    }

    //Encode Bitmap to Base64 Encoded String
    public final String encode(Bitmap bitMap) {
        // Compresses at JPEG quality 100, the maximum, and Base64.DEFAULT wraps the output with
        // line breaks; the resulting string goes straight into the JSON body.
        String result;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();
        result = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        return result;
    }

    /**
     * Posts the state name wrapped under key "C": for example "Kerala" becomes
     * {"C":{"State":"Kerala"}}. The reply arrives as a broadcast with the action
     * com.valvivio.city.GETCity, which cityReceiver is registered for while the fragment is
     * resumed.
     */
    public void fetchCities(String StateName) {
        try {
            // Define posted json object
            JSONObject objCity = new JSONObject();
            objCity.put("State", StateName);
            String jsonString = "{\"C\":" + objCity.toString() + "}";

            // Prepare the city request
            String fetchCityAction = "com.valvivio.city.GETCity";
            request = new HttpTask(getActivity(), fetchCityAction);
            request.method = HttpTask.HttpMethod.POST;
            request.addHeader("UserName", MyShriramActivity.userId);
            // Unlike the pincode lookup, this request carries user and session headers.
            request.addHeader("SessionID", "N");
            request.addHeader("Content-Type", "application/json");

            request.setBody(jsonString);

            // Show a progress dialog
            progressDialog = ProgressDialog.show(getActivity(), "Getting City", "Please Wait...", true);
            progressDialog.setCancelable(true);
            request.execute(new String[]{ServiceUrls.baseUrl + "/GetCityStateJson"});
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Opens a full-screen address dialog in one of two modes. "FromCurrent" shows the activity's
     * stored address read-only with only Back visible. "FromChange" prefills the fields from a
     * comma-separated string and shows both Update and Back. For any other source, the fields stay
     * empty and the button visibility comes from the layout.
     */
    public final void showChangeAddressDialog(final String addressSource, String changeAddressValue) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.changeaddressdialog);
        dialog.setCancelable(true);
        // These fragment fields are rebound to the new dialog's views each time it opens, so
        // validateAddressFields and the listeners always act on the latest dialog.
        et_address_line1 = (EditText) dialog.findViewById(R.id.et_address_line1);
        et_land_mark1 = (EditText) dialog.findViewById(R.id.et_land_mark1);
        et_city1 = (EditText) dialog.findViewById(R.id.et_city_address);
        et_state1 = (EditText) dialog.findViewById(R.id.et_state_address);
        et_Area = (EditText) dialog.findViewById(R.id.et_Area);
        et_pincode1 = (EditText) dialog.findViewById(R.id.et_pincode_address);
        pincodeSearch = (ImageView) dialog.findViewById(R.id.pincodeSearch);
        et_Country = (EditText) dialog.findViewById(R.id.et_Country);
        btnaddressupdate = (Button) dialog.findViewById(R.id.btnaddressupdate);
        btnBack = (Button) dialog.findViewById(R.id.btnBack);
        if (addressSource.equals("FromCurrent")) {
            et_address_line1.setEnabled(false);
            et_land_mark1.setEnabled(false);
            et_state1.setEnabled(false);
            et_city1.setEnabled(false);
            et_pincode1.setEnabled(false);
            et_Area.setEnabled(false);
            et_Country.setEnabled(false);
            pincodeSearch.setEnabled(false);
            btnaddressupdate.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
            et_address_line1.setText(MyShriramActivity.address1);
            et_land_mark1.setText(MyShriramActivity.landmark);
            et_state1.setText(MyShriramActivity.state);
            et_city1.setText(MyShriramActivity.city);
            et_pincode1.setText(MyShriramActivity.pinCode);
            et_Area.setText(MyShriramActivity.area);
            et_Country.setText(MyShriramActivity.country);
        }
        if (addressSource.equals("FromChange")) {
            // The value must hold at least seven comma-separated parts in this order: address,
            // landmark, pincode, area, city, state, country. For example "12 Main St,Near
            // Park,600001,Adyar,Chennai,Tamil Nadu,India" fills all seven fields, and a comma
            // inside any part shifts every later field.
            if (!changeAddressValue.equalsIgnoreCase("")) {
                String[] AddressSplit = changeAddressValue.split(",");
                et_address_line1.setText(AddressSplit[0]);
                et_land_mark1.setText(AddressSplit[1]);
                et_pincode1.setText(AddressSplit[2]);
                et_Area.setText(AddressSplit[3]);
                et_city1.setText(AddressSplit[4]);
                et_state1.setText(AddressSplit[5]);
                et_Country.setText(AddressSplit[6]);
            }
            btnaddressupdate.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
        }
        // Each listener receives the dialog so that it can dismiss it after acting.
        btnBack.setOnClickListener(new DialogDismissClickListener2(this, dialog));
        btnaddressupdate.setOnClickListener(new AddressConfirmClickListener(this, dialog));
        pincodeSearch.setOnClickListener(new PincodeSearchClickListener(this));
        // The full-screen size is applied after show(), so it affects the window that is actually
        // displayed; FILL_PARENT is the older name for MATCH_PARENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Reuses the list layout of the state and city dialogs; a tapped row is handled by
     * AddressItemClickListener3, which gets the dialog so that it can close it.
     */
    public final void showPincodeDialog(ArrayList<AddressItem> addressItems) {

        // Initialize Dialog box
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_states_list);
        dialog.setTitle(getResources().getString(R.string.select_pincode));
        dialog.setCancelable(true);

        // get the listview
        ListView listViewStates = (ListView) dialog.findViewById(R.id.li_Statelist);

        // Initialize search control
        EditText textSearch = (EditText) dialog.findViewById(R.id.etSearch);

        // The adapter is built with the application context rather than the activity.
        pincodeAdapter = new PincodeListAdapter(getActivity().getApplicationContext(),
                pincodeItems);

        listViewStates.setAdapter(pincodeAdapter);

        // Listen for user search
        textSearch.addTextChangedListener(new PincodeSearchWatcher(this, textSearch));

        listViewStates.setOnItemClickListener(new AddressItemClickListener3(this, dialog));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void onUploadCountChanged() {
        // The handler was created in onCreateView on the thread that builds the view, so the
        // posted runnable runs there; calling this before onCreateView finds the handler still
        // null.
        handler.post(new ImageAddedRunnable(this));
    }

    /**
     * Sends a GET with the pincode appended to the path: "600001" becomes baseUrl +
     * "/GetAddressDetails/600001". The reply is broadcast with the action
     * com.valvivio.city.GETPincode, which pincodeReceiver handles.
     */
    public void fetchPincodes(String pinCode) {
        try {

            // Execute httpTask to fetch pincodes
            request = new HttpTask(getActivity(), "com.valvivio.city.GETPincode");
            request.method = HttpTask.HttpMethod.GET;
            request.addHeader("Content-Type", "application/json");

            // Here the request is executed before the progress dialog appears, the reverse of the
            // order in fetchCities.
            request.execute(new String[]{ServiceUrls.baseUrl + "/GetAddressDetails/" + pinCode});

            // Show a progress dialog
            progressDialog = ProgressDialog.show(getActivity(), "Getting Pincodes", "Please Wait...", true);
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            // Ignored
        }
    }

    public void showMessage(String messageText) {
        // The summary field is made visible only once there is text to show.
        edtchangeaddressvalue.setVisibility(View.VISIBLE);
        edtchangeaddressvalue.setText(messageText);
    }

    //submit change address
    public void submitAddressChange() {
        // Example: incidentId "INC1" gives "Requirement Received", and an empty incidentId gives
        // "Further Evaluation".
        String status;
        if (!incidentId.equalsIgnoreCase("")) {
            status = "Requirement Received";
        } else {
            status = "Further Evaluation";
        }
        try {
            JSONObject json = new JSONObject();
            try {
                // The seven address keys go out as empty strings; the payload's content is the
                // customer id, the policy number as Identity, the remarks, the incident, the
                // status and the Base64 image.
                json.put("Address1", "");
                json.put("LandMark1", "");
                json.put("Area", "");
                json.put("City", "");
                json.put("State", "");
                json.put("Pincode", "");
                json.put("Country", "");
                json.put("CustomerId", MyShriramActivity.userId);
                json.put("Identity", et_PolicyNo.getText().toString());
                json.put("Remarks", et_Remarks.getText().toString());
                json.put("IncidentId", incidentId);
                json.put("Status", status);
                json.put("AddrImage", addressImageBase64);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Create json record
            String jsonString = "{\"CS\":" + json.toString() + "}";
            Log.i("JSON", "jsonString :" + jsonString);

            // Create http task
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.ChangeAddress",
                    getResources().getString(R.string.saving_details), true);
            httpTask.method = HttpTask.HttpMethod.POST;
            httpTask.addHeader("Content-Type", "application/json");
            // The URL is kept in a field and is rebuilt on each submit.
            addressChangeUrl = ServiceUrls.baseUrl + "/AddressChange";
            httpTask.setBody(jsonString);
            httpTask.execute(new String[]{addressChangeUrl});
            Log.i(NavigationActivity.TAG, addressChangeUrl);

        } catch (Exception ex) {

            // Log error
            ex.printStackTrace();
        }
    }

    /**
     * The checks run in order and the first failure wins; an empty return means the form is valid.
     * For example, a filled policy number with empty remarks returns "Please enter Remarks" even
     * when no proof image has been captured.
     */
    public String validateForm() {

        String errorMessage = "";

        if (et_PolicyNo.getText().toString().equalsIgnoreCase("")) {
            errorMessage = "Policy Number Is Required";
        } else if (et_Remarks.getText().toString().equalsIgnoreCase("")) {
            errorMessage = "Please enter Remarks";
        } else if (addressProofStatus.equalsIgnoreCase("N")) {
            errorMessage = "Please Capture the Address Proof Document";
        }

        return errorMessage;
    }

    public String validateAddressFields() {

        // Match state and city against letters and a few punctuation marks; the results are not used
        Pattern.compile("^[A-Za-z\\.\\-\\s\\,\\(\\)\\#\\/\\&]*$").matcher(et_state1.getText().toString().trim());
        Pattern.compile("^[A-Za-z\\.\\-\\s\\,\\(\\)\\#\\/\\&]*$").matcher(et_city1.getText().toString().trim());

        // Each check returns at once, so only the first missing field is reported.
        if (et_address_line1.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_address1);
        } else if (et_land_mark1.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_landMark1);
        } else if (et_pincode1.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_pincode_name);
        } else if (et_pincode1.getText().toString().length() < 6) {
            return "Invalid Pincode";
        } else if (et_state1.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_state_no);
        } else if (et_city1.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_city);
        } else if (et_Country.getText().toString().trim().length() == 0) {
            return getResources().getString(R.string.enter_Country);
        } else {

            // Return no errors
            return "";
        }
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked, but both storage permissions are requested, under
     * REQUEST_CHOOSE_PHOTO; once they are granted, onRequestPermissionsResult repeats the gallery
     * launch.
     */
    public final void pickImageFromGallery() {
        // Check permissions
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQUEST_CHOOSE_PHOTO);
        } else {
            Intent choosePhotoIntent = new Intent();
            // Save uri if the gallery activity does support image cropping
            saveImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                    "MNPERS_", 1, false);
            tempImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                    "MNPERS_", 1, true);


            choosePhotoIntent.setType("image/*");
            choosePhotoIntent.setAction(Intent.ACTION_PICK);
            startActivityForResult(choosePhotoIntent, REQUEST_CHOOSE_PHOTO);
        }
    }

    /**
     * The storage permission comes first, under code 11, and its result is passed to
     * CameraPermissionHelper. If storage is already granted, the helper is asked for camera access
     * at once.
     */
    public void requestCameraPermission() {
        // Check permissions
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 11);
        } else {
            // Request camera permission to open camera
            CameraPermissionHelper.requestPermission(FragmentsenAddress.this);
        }
    }

    /**
     * The camera writes its image to tempImageUri; if that URI could not be created, no intent is
     * sent and nothing happens.
     */
    public final void launchCamera() {
        Intent takePhotoIntent = new Intent();
        takePhotoIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Save uri if the camera activity does support image cropping
        saveImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                "MNPERS_", 1, false);
        tempImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                "MNPERS_", 1, true);

        if (tempImageUri != null) {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
            startActivityForResult(takePhotoIntent, REQUEST_TAKE_PHOTO);
        }
    }

    /**
     * The label array is passed to PhotoChoiceListener along with the dialog, so renaming or
     * reordering these entries changes what the listener receives.
     */
    public final void showPhotoChoiceDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(items, new PhotoChoiceListener(
                this, items));
        builder.show();
    }

    public final void showCameraPermissionDialog() {
        // Uses the support-library AlertDialog, not the platform AlertDialog used by
        // showPhotoChoiceDialog.
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("App needs to access the Camera.");
        alertDialog.setButton(android.support.v7.app.AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW",
                new CameraPermissionDenyListener(this));
        alertDialog.setButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE, "ALLOW",
                new CameraPermissionClickListener(this));
        alertDialog.show();
    }

    /**
     * Shares its layout with the state and pincode dialogs; only the adapter, search watcher and
     * click listener differ.
     */
    public final void showCityDialog() {
        // Initialize Dialog box
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_states_list);
        dialog.setTitle(getResources().getString(R.string.select_city));
        dialog.setCancelable(true);

        // get the listview
        final ListView listViewStates = (ListView) dialog.findViewById(R.id.li_Statelist);

        // Initialize search control
        final EditText textSearch = (EditText) dialog.findViewById(R.id.etSearch);

        // A new adapter is built over cityNames on every open, so the list reflects the contents
        // of that list at that moment.
        cityAdapter = new StateFilterAdapter(getActivity(), cityNames);
        listViewStates.setAdapter(cityAdapter);

        // Listen for user search
        textSearch.addTextChangedListener(new CitySearchWatcher(this, textSearch));

        listViewStates.setOnItemClickListener(new AddressItemClickListener2(this, dialog));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    public final void showStateDialog() {

        // Initialize Dialog box
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_states_list);
        dialog.setTitle(getResources().getString(R.string.select_state));
        dialog.setCancelable(true);

        // get the listview
        final ListView listViewStates = (ListView) dialog.findViewById(R.id.li_Statelist);

        // Initialize search control
        final EditText textSearch = (EditText) dialog.findViewById(R.id.etSearch);

        // The state adapter is of a different class from the city adapter but is filled the same
        // way, over StateNames.
        stateAdapter = new StateFilterAdapter2(getActivity(), StateNames);

        listViewStates.setAdapter(stateAdapter);

        // Listen for user search
        textSearch.addTextChangedListener(new StateSearchWatcher(this, textSearch));

        listViewStates.setOnItemClickListener(new AddressItemClickListener(this, dialog));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //FOR CAMERA PERMISSION

    public void openCamera() {
        // Entry point that the permission helper and listeners call once camera access is settled.
        launchCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //take photo or choose from the gallery
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handle photo capture
            case REQUEST_TAKE_PHOTO:
                // A cancelled capture leaves the earlier proof image and status unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // tempImageUri contains the camera images cached file url
                    Uri imageUri = tempImageUri;

                    // Prefer the returned image uri, else use the temp uri
                    if (data != null && data.getData() != null) {
                        // Some camera apps return a content URI in the result; if so, it is used
                        // instead of the file requested through EXTRA_OUTPUT.
                        imageUri = data.getData();
                    }

                    // Compress the image in place (limit 100 * 1024)
                    ImageUtils.compressImage(getActivity(),
                            imageUri, imageUri, 100 * 1024);

                    // Launch crop activity
                    Intent cropIntent = new Intent(getActivity(), DisplayImage.class);
                    // The crop activity reads from tempURI, writes to saveURI and receives the
                    // target size as extras.
                    cropIntent.putExtra("tempURI", imageUri);
                    cropIntent.putExtra("saveURI", saveImageUri);
                    cropIntent.putExtra("width", 300);
                    cropIntent.putExtra("height", 300);
                    startActivityForResult(cropIntent, REQUEST_CHOOSE_PHOTO_CROP);
                }
                break;
            // Handle choose photo
            case REQUEST_CHOOSE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    //  Get image uri
                    if (data != null && data.getData() != null) {
                        Uri imageUri = data.getData();

                        // Compress the chosen image into tempImageUri (limit 100 * 1024)
                        ImageUtils.compressImage(getActivity(),
                                imageUri, tempImageUri, 100 * 1024);
                    }

                    // Launch cropping activity
                    Intent cropIntent = new Intent(getActivity(), DisplayImage.class);
                    cropIntent.putExtra("tempURI", tempImageUri);
                    cropIntent.putExtra("saveURI", saveImageUri);
                    cropIntent.putExtra("width", 300);
                    cropIntent.putExtra("height", 300);
                    startActivityForResult(cropIntent, REQUEST_CHOOSE_PHOTO_CROP);
                }
                break;
            // Handle cropped image
            case REQUEST_CHOOSE_PHOTO_CROP: {
                // A cancelled crop leaves addressProofStatus and addressImageBase64 as they were.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                addressProofStatus = "Y";
                // getView() is used because the preview layout is found by id here rather than
                // through the addressImageLayout field.
                View v = getView();
                v.findViewById(R.id.LytAddressImage).setVisibility(View.VISIBLE);
                v.findViewById(R.id.imgAddrsPrf).setVisibility(View.VISIBLE);
                // Both caches are skipped because every crop writes to a URI from the same helper;
                // a cached bitmap could show the previous proof instead of the new one.
                Picasso.with(getActivity())
                        .load(saveImageUri)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(addrsPrfImg);

                try {
                    // The saved file is read back and re-encoded so that the Base64 sent matches
                    // the image the user sees; the stream is closed even if decoding throws.
                    InputStream imageStream = getActivity().getContentResolver().openInputStream(saveImageUri);
                    try {
                        Bitmap bitmapTeste = BitmapFactory.decodeStream(imageStream);
                        addressImageBase64 = encode(bitmapTeste);
                    } finally {
                        imageStream.close();
                    }
                } catch (IOException e) {
                    Log.d("captureDoc", e.toString());
                }
            }
            break;
            // Unknown codes only produce a toast; super.onActivityResult has already run for them.
            default:
                Toast.makeText(getActivity(), "Invalid Request Code",
                        Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Binds views, prefills the name, address and policy fields from static values, and
        // attaches the click listeners that drive capture, the address dialogs and saving.
        View view = inflater.inflate(R.layout.senaddresschange,
                container, false);

        // Find views
        capture = (ImageButton) view.findViewById(R.id.captureImage);
        address = (ImageButton) view.findViewById(R.id.showCurrentaddress);
        changeaddress = (ImageButton) view.findViewById(R.id.changeaddress);
        btnaddresssave = (Button) view.findViewById(R.id.btnaddresssave);
        addrsPrfImg = (ImageView) view.findViewById(R.id.imgAddrsPrf);
        edtchangeaddressvalue = (EditText) view.findViewById(R.id.edtchangeaddressvalue);
        et_name_address = (EditText) view.findViewById(R.id.et_name_address);
        et_address_address = (EditText) view.findViewById(R.id.et_address_address);
        addressImageLayout = (FrameLayout) view.findViewById(R.id.LytAddressImage);
        et_name_address.setText(customerName);
        et_address_address.setText(MyShriramActivity.fullAddress);
        // Each new view starts with no proof, even if an earlier view of this fragment had one.
        addressProofStatus = "N";

        et_PolicyNo = (EditText) view.findViewById(R.id.et_PolicyNo);
        et_Remarks = (EditText) view.findViewById(R.id.et_Remarks);
        et_PolicyNo.setText(policyNo);
        btnbacks = (Button) view.findViewById(R.id.btnbacks);
        btnbacks.setOnClickListener(new AddressBackListener(this));
        // The message dialog is built here but not shown; listeners fill its text and show it
        // through the static getters.
        customDialog = new Dialog(getActivity());
        customDialog.setContentView(R.layout.custom_dialog); //set the window
        dialogText = (TextView) customDialog.findViewById(R.id.textView);
        dialogButton = (Button) customDialog.findViewById(R.id.button);
        // A fresh upload worker is started for every created view.
        backgroundWorker = new UploadThread(this);
        backgroundWorker.start();
        handler = new Handler();
        // The capture button goes through the permission listener, not straight to the camera.
        capture.setOnClickListener(new CameraPermissionClickListener2(this));

        address.setOnClickListener(new CurrentLocationClickListener(this));
        changeaddress.setOnClickListener(new AddressChangeClickListener4(this));
        btnaddresssave.setOnClickListener(new AddressClickListener(this));
        return view;
    }

    @Override
    public void onPause() {
        // These calls must stay paired with the registrations in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        super.onPause();
        // Unregister receivers when fragment is not running
        getActivity().unregisterReceiver(stateReceiver);
        getActivity().unregisterReceiver(cityReceiver);
        getActivity().unregisterReceiver(pincodeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Open camera view if the permission is granted or show the error message if it isn't
        switch (requestCode) {
            // Code 11 is the storage request made by requestCameraPermission; the helper decides
            // whether to continue to the camera.
            case 11:
                CameraPermissionHelper.onRequestPermissionsResult(FragmentsenAddress.this, requestCode, grantResults);
                break;
            case 100:
                // Each denied permission is checked on its own. If a rationale may still be shown,
                // the explanation dialog appears again; otherwise "ALLOWED" is stored as true in
                // camera_pref.
                for (int j = 0; j < permissions.length; j++) {
                    String permission = permissions[j];
                    if (grantResults[j] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                getActivity(), permission);
                        if (showRationale) {
                            showCameraPermissionDialog();
                        } else if (!showRationale) {
                            // user denied flagging NEVER ASK AGAIN
                            saveBooleanPreference(getActivity(), "ALLOWED", true);
                        }
                    }
                }

                break;
            // Only the first result is checked, which is READ_EXTERNAL_STORAGE given the request
            // order in pickImageFromGallery; a cancelled request arrives with empty arrays and
            // does nothing.
            case REQUEST_CHOOSE_PHOTO:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission granted: open the gallery
                    Intent choosePhotoIntent = new Intent();
                    // Save uri if the gallery activity does support image cropping
                    saveImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                            "MNPERS_", 1, false);
                    tempImageUri = ImageUtils.getImageUri(getActivity(), "MNova",
                            "MNPERS_", 1, true);
                    choosePhotoIntent.setType("image/*");
                    choosePhotoIntent.setAction(Intent.ACTION_PICK);
                    startActivityForResult(choosePhotoIntent, REQUEST_CHOOSE_PHOTO);
                }
                // Returns without launching when the permission is denied, so the user must tap
                // again after granting it.
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each receiver is registered with HttpTask.BROADCAST_PERMISSION, so only senders holding
        // that permission reach it. The action strings must match those given to HttpTask in the
        // fetch methods, for example com.valvivio.city.GETCity in fetchCities.
        getActivity().registerReceiver(stateReceiver, new IntentFilter("com.valvivio.state.GETState"), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(cityReceiver, new IntentFilter("com.valvivio.city.GETCity"), HttpTask.BROADCAST_PERMISSION, null);
        getActivity().registerReceiver(pincodeReceiver, new IntentFilter("com.valvivio.city.GETPincode"), HttpTask.BROADCAST_PERMISSION, null);
    }
}
