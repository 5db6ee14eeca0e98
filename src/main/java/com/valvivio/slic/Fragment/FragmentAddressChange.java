/*
 * Runs the address-change screen: it shows the user's name and a current-address field, opens
 * full-screen dialogs for editing an address and for picking state, city and pincode, and posts
 * the new address to the AddressChange service. State, city and pincode lists come back through
 * three broadcast receivers that listen only between onResume and onPause, on the action names
 * that the HttpTask requests use. Helper listener classes reach the fragment's fields and dialogs
 * through the static accessors. Photo capture and gallery choice go through onActivityResult. The
 * chosen picture is re-saved to a shared temp Uri and passed to DisplayImage, whose 700 result
 * hands back the final Uri.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.DisplayImage;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AddressChangeClickListener;
import unnamed.AddressChangeClickListener2;
import unnamed.AddressChangeClickListener3;
import unnamed.AddressChangeClickListener5;
import unnamed.AddressChangeClickListener6;
import unnamed.AddressFragmentListener;
import unnamed.AddressItemClickListener5;
import unnamed.AddressItemClickListener6;
import unnamed.AddressSaveClickListener;
import unnamed.CitySearchWatcher2;
import unnamed.CityPinCodeReceiver2;
import unnamed.CityStateReceiver;
import unnamed.PhotoRequester;
import unnamed.DialogBackClick;
import unnamed.HttpTask;
import unnamed.ImageUtils;
import unnamed.PhotoChoiceListener;
import unnamed.PincodeItemClick;
import unnamed.PincodeListAdapter;
import unnamed.AddressItem;
import unnamed.PincodeSearchWatcher2;
import unnamed.ServiceUrls;
import unnamed.SaveClick;
import unnamed.ShowCurrentClick;
import unnamed.StateCheckClickListener;
import unnamed.StateCityCheckClickListener;
import unnamed.StateFilterAdapter;
import unnamed.StateFilterAdapter2;
import unnamed.StateListReceiver3;
import unnamed.StateSearchWatcher2;
import unnamed.UploadSuccessRunnable;
import unnamed.UploadThread;

/**
 * The fragment is the callback for ChangeAddressDialog and for AddressFragmentListener;
 * onUploadCountChanged is one of the callbacks it receives.
 */
public class FragmentAddressChange extends Fragment implements
		ChangeAddressDialog.AddressCallback, AddressFragmentListener{

	public Button saveButton, updateButton, okButton,backButton;
	public EditText changeValueField, talukField, countryField, nameField,
			addressField, areaField, addressLine1Field, addressLine2Field,
			landmark1Field, landmark2Field;
	public EditText cityField, stateField, pincodeField;
	public Dialog dialog;
	public TextView messageView;
	/**
	 * Static, so these Uris are shared by all instances. The camera and gallery branches both read
	 * and overwrite tempImageUri, so it must hold a writable file Uri before those results arrive.
	 */
	public static Uri savedImageUri, tempImageUri;
	public Uri selectedImageUri;
	public ImageView profileImageView;
	public ImageButton captureImageButton, changeAddressButton, closeButton,
			showCurrentButton;
	public FrameLayout imageLayout;
	public ProgressDialog progressDialog;
	/**
	 * Holds the pincode entries that the pincode dialog's adapter lists; stateNames and cityNames
	 * back the state and city pickers.
	 */
	public ArrayList<AddressItem> addressList = new ArrayList<AddressItem>();
	public ArrayList<String> stateNames = new ArrayList<String>(),
			cityNames = new ArrayList<String>();
	public StateFilterAdapter2 stateAdapter;
	public StateFilterAdapter locationAdapter;
	public PincodeListAdapter pincodeAdapter;
	public Activity hostActivity;

	public String serviceUrl;
	public HttpTask serviceTask;

	/**
	 * Static worker started from onCreateView. Its progress reaches the UI through
	 * onUploadCountChanged and the handler.
	 */
	public static UploadThread addressTracker;
	public Handler handler;
	/**
	 * Hold the state and city last chosen, read and written by the listeners through the accessors
	 * below.
	 */
	public String stateName, cityName;

	// Accessors used by the listeners and receivers of this screen.
	public static ArrayList<AddressItem> getAddressList(FragmentAddressChange fragment) {
		return fragment.addressList;
	}

	public static ImageButton getCaptureButton(FragmentAddressChange fragment) {
		return fragment.captureImageButton;
	}

	public static String getCityName(FragmentAddressChange fragment) {
		return fragment.cityName;
	}

	/**
	 * The setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public static String setCityName(FragmentAddressChange fragment, String value) {
		fragment.cityName = value;
		return value;
	}

	public static String getStateName(FragmentAddressChange fragment) {
		return fragment.stateName;
	}

	public static String setStateName(FragmentAddressChange fragment, String value) {
		fragment.stateName = value;
		return value;
	}

	public static Dialog getMessageDialog(FragmentAddressChange fragment) {
		return fragment.dialog;
	}

	public static TextView getMessageView(FragmentAddressChange fragment) {
		return fragment.messageView;
	}

	public static Button getOkButton(FragmentAddressChange fragment) {
		return fragment.okButton;
	}

	public static HttpTask getServiceTask(FragmentAddressChange fragment) {
		return fragment.serviceTask;
	}

	public static HttpTask setServiceTask(FragmentAddressChange fragment, HttpTask task) {
		fragment.serviceTask = task;
		return task;
	}

	public static void showAddressDialogFor(FragmentAddressChange fragment, String source, String address) {
		fragment.showAddressDialog(source, address);
	}

	public static void showCityDialogFor(FragmentAddressChange fragment) {
		fragment.showCityDialog();
	}

	public static void showStateDialogFor(FragmentAddressChange fragment) {
		fragment.showStateDialog();
	}

	public static void showPincodeDialogFor(FragmentAddressChange fragment, ArrayList<AddressItem> list) {
		fragment.showPincodeDialog(list);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request codes are 600 for an address picked elsewhere, the crop library's code, 400
		// for the camera, 500 for the gallery, and 700 for the DisplayImage preview.
		switch (requestCode) {
		case 600:
			String selectedAddress = data.getStringExtra("Address");
			changeValueField.setText(selectedAddress);
			break;
		case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // crop image activity
			CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
			if (resultCode == Activity.RESULT_OK) {
				Uri resultUri = cropResult.getUri();
				// The cropped image's Uri is kept in the static savedImageUri before any screen
				// check, so it is also sent to DisplayImage on later camera or gallery passes.
				savedImageUri = resultUri;

				// onImageResult is called only when PhotoRequester.screen equals 1. Anything it
				// throws is caught and shown as a toast.
				if (PhotoRequester.screen == 1) {
					try {
						onImageResult(requestCode, resultCode, resultUri);
					} catch (Exception e) {
						Toast.makeText(getActivity(), "Error Navi"
								+ e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				cropResult.getError();
			}
			break;
		case 400:
			switch (resultCode) {
			case Activity.RESULT_OK:
				Uri imageUri = null;
				// Some camera apps return the photo's Uri in the result and some write only to the
				// Uri given at launch; without a returned Uri, the code falls back to
				// tempImageUri.
				if ((data != null) && (data.getData() != null)) {
					imageUri = data.getData();
					Log.e("Camera Captured", "Yes " + imageUri);
				} else {
					imageUri = tempImageUri;
					Log.e("Camera Captured", "No " + imageUri);
				}
				Bitmap photoBitmap;
				// The capture is decoded through ImageUtils with the bounds 1024 and 728 rather
				// than at full size, then re-saved as JPEG over tempImageUri.
				photoBitmap = ImageUtils.decodeSampledBitmap(imageUri.getPath(),
						1024, 728);

				saveBitmapToUri(getActivity(), photoBitmap, tempImageUri);
				Intent imageIntent = new Intent(getActivity(),
						DisplayImage.class);
				imageIntent.putExtra("tempURI", tempImageUri);
				imageIntent.putExtra("saveURI", savedImageUri);

				// The preview is started from the parent fragment, so its 700 result is delivered
				// to the parent's onActivityResult.
				getParentFragment().startActivityForResult(imageIntent, 700);

				break;
			case Activity.RESULT_CANCELED:
				Toast.makeText(getActivity(), "Cancelled By User",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			break;
		case 500:
			switch (resultCode) {
			case Activity.RESULT_OK:
				Uri selectedImageUri = null;
				Bitmap bmp = null;
				if ((data != null) && (data.getData() != null)) {
					selectedImageUri = data.getData();
				} else {
					selectedImageUri = tempImageUri;
				}
				// If the gallery image cannot be read, the exception is printed and bmp stays
				// null, which leads saveBitmapToUri into its failure path.
				try {
					bmp = MediaStore.Images.Media.getBitmap(getActivity()
							.getContentResolver(), selectedImageUri);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.d("", "");
				saveBitmapToUri(getActivity(), bmp, tempImageUri);
				Intent imageIntent = new Intent(getActivity(),
						DisplayImage.class);
				imageIntent.putExtra("tempURI", tempImageUri);
				imageIntent.putExtra("saveURI", savedImageUri);

				getParentFragment().startActivityForResult(imageIntent, 700);
				break;
			case Activity.RESULT_CANCELED:
				Toast.makeText(getActivity(), "Cancelled By User",
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			break;
		case 700:
			if (data != null) {
				// DisplayImage returns the final picture as the "imageURI" extra. A null result
				// intent counts as a cancel and only shows a toast.
				selectedImageUri = (Uri) data.getExtras().get("imageURI");
				onImageUriSelected(selectedImageUri);
			} else {
				Toast t = Toast.makeText(getActivity(), "Canceled by user",
						Toast.LENGTH_SHORT);
				t.show();
			}

			break;
		default:
			break;
		}

	}

	public void onImageUriSelected(Uri selectedImageUri2) {

	}

	public void onImageResult(int types, int resultCode, Uri uri2) {

	}

	/**
	 * Writes the bitmap as a JPEG at quality 75 to the file path of imageUri, deleting any
	 * existing file first. It returns false, after an error toast, if opening, compressing or
	 * closing fails. A null bitmap shows "invalid bitmap" and then also ends in that exception
	 * path.
	 */
	public static boolean saveBitmapToUri(Context context, Bitmap bp,
			Uri imageUri) {
		if (bp == null) {
			Toast.makeText(context, "invalid bitmap", Toast.LENGTH_LONG).show();
		}
		File file = new File(imageUri.getPath());
		// delete file if file already exists.
		if (file.exists())
			file.delete();

		try {
			FileOutputStream out = new FileOutputStream(file);
			bp.compress(Bitmap.CompressFormat.JPEG, 75, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			Toast.makeText(context, "Error saving image", Toast.LENGTH_LONG)
					.show();
			return false;
		}
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;
		rootView = inflater.inflate(R.layout.senaddresschange, container, false);
		captureImageButton = (ImageButton) rootView
				.findViewById(R.id.captureImage);

		showCurrentButton = (ImageButton) rootView
				.findViewById(R.id.showCurrentaddress);

		changeAddressButton = (ImageButton) rootView
				.findViewById(R.id.changeaddress);
		saveButton = (Button) rootView.findViewById(R.id.btnaddresssave);
		profileImageView = (ImageView) rootView.findViewById(R.id.imgAddrsPrf);
		closeButton = (ImageButton) rootView.findViewById(R.id.close);
		changeValueField = (EditText) rootView
				.findViewById(R.id.edtchangeaddressvalue);
		nameField = (EditText) rootView.findViewById(R.id.et_name_address);
		addressField = (EditText) rootView
				.findViewById(R.id.et_address_address);
		imageLayout = (FrameLayout) rootView.findViewById(R.id.LytAddressImage);

		// The name field is filled from the signed-in user's name held statically in
		// MyShriramActivity; the address field starts empty.
		nameField.setText(MyShriramActivity.userName);

		addressField.setText("");
		// The upload thread is started before the handler exists, and onUploadCountChanged posts
		// through that handler.
		addressTracker = new UploadThread(this);
		addressTracker.start();
		handler = new Handler();

		captureImageButton.setOnClickListener(new AddressChangeClickListener5(this));

		changeValueField.setOnClickListener(new AddressChangeClickListener6(this));
		changeAddressButton.setOnClickListener(new AddressChangeClickListener(this));
		closeButton.setOnClickListener(new AddressChangeClickListener2(this));
		showCurrentButton.setOnClickListener(new ShowCurrentClick(this));
		saveButton.setOnClickListener(new SaveClick(this));

		return rootView;
	}

	@Override
	public void onUploadCountChanged() {
		// The Handler was created in onCreateView on the main thread, so UploadSuccessRunnable
		// runs on the UI thread even when this callback comes from the worker thread.
		handler.post(new UploadSuccessRunnable(this));
	}

	public final void showCityDialog() {
		Dialog cityDialog = new Dialog(getActivity());
		cityDialog.setContentView(R.layout.activity_states_list);
		cityDialog.setTitle(getResources().getString(R.string.select_city));
		cityDialog.setCancelable(true);
		final ListView cityList = (ListView) cityDialog
				.findViewById(R.id.li_Statelist);
		final EditText citySearch = (EditText) cityDialog
				.findViewById(R.id.etSearch);

		// The city picker lists cityNames, which the city receiver fills. The search watcher and
		// the item listener get the fragment so they can filter the list and store the chosen
		// city.
		locationAdapter = new StateFilterAdapter(getActivity(), cityNames);
		cityList.setAdapter(locationAdapter);
		citySearch.addTextChangedListener(new CitySearchWatcher2(this, citySearch));
		cityList.setOnItemClickListener(new AddressItemClickListener6(this, cityDialog));
		// The dialog's current window attributes are copied so that only width and height change
		// to MATCH_PARENT. They are applied once the dialog is showing.
		LayoutParams Layoutparmas = new WindowManager.LayoutParams();
		Layoutparmas.copyFrom(cityDialog.getWindow().getAttributes());
		Layoutparmas.width = LayoutParams.MATCH_PARENT;
		Layoutparmas.height = LayoutParams.MATCH_PARENT;
		cityDialog.show();
		cityDialog.getWindow().setAttributes(Layoutparmas);
	}

	public final void showStateDialog() {
		Dialog stateDialog = new Dialog(getActivity());
		stateDialog.setContentView(R.layout.activity_states_list);
		stateDialog.setTitle(getResources().getString(R.string.select_state));
		stateDialog.setCancelable(true);
		ListView stateListView = (ListView) stateDialog
				.findViewById(R.id.li_Statelist);
		EditText stateSearch = (EditText) stateDialog.findViewById(R.id.etSearch);
		stateAdapter = new StateFilterAdapter2(getActivity(), stateNames);
		stateListView.setAdapter(stateAdapter);
		stateSearch.addTextChangedListener(new StateSearchWatcher2(this, stateSearch));
		stateListView.setOnItemClickListener(new AddressItemClickListener5(this, stateDialog));

		LayoutParams Layoutparmas = new WindowManager.LayoutParams();
		Layoutparmas.copyFrom(stateDialog.getWindow().getAttributes());
		Layoutparmas.width = LayoutParams.MATCH_PARENT;
		Layoutparmas.height = LayoutParams.MATCH_PARENT;
		stateDialog.show();
		stateDialog.getWindow().setAttributes(Layoutparmas);
	}

	/**
	 * Builds the edit-address dialog, and each call points the address field references at the new
	 * dialog's views. validateAddressFields and the listeners therefore always read the most
	 * recently opened dialog.
	 */
	public final void showAddressDialog(String str, String Message) {
		Dialog dialog = new Dialog(getActivity());
		dialog.setContentView(R.layout.changeaddressdialog);
		dialog.setCancelable(true);
		addressLine1Field = (EditText) dialog
				.findViewById(R.id.et_address_line1);
		addressLine2Field = (EditText) dialog
				.findViewById(R.id.et_address_line2);
		landmark1Field = (EditText) dialog.findViewById(R.id.et_land_mark1);
		landmark2Field = (EditText) dialog.findViewById(R.id.et_land_mark2);
		cityField = (EditText) dialog.findViewById(R.id.et_city_address);
		stateField = (EditText) dialog.findViewById(R.id.et_state_address);
		areaField = (EditText) dialog.findViewById(R.id.et_Area);
		pincodeField = (EditText) dialog.findViewById(R.id.et_pincode_address);
		talukField = (EditText) dialog.findViewById(R.id.et_Taluk);
		countryField = (EditText) dialog.findViewById(R.id.et_Country);

		updateButton = (Button) dialog.findViewById(R.id.btnaddressupdate);
		backButton = (Button) dialog.findViewById(R.id.btnBack);
		// "FromCurrent" opens the dialog read-only: every field is disabled, and Update is swapped
		// for Back.
		if (str.equals("FromCurrent"))

		{
			addressLine1Field.setEnabled(false);
			addressLine2Field.setEnabled(false);
			landmark1Field.setEnabled(false);
			landmark2Field.setEnabled(false);
			stateField.setEnabled(false);
			cityField.setEnabled(false);
			pincodeField.setEnabled(false);
			areaField.setEnabled(false);
			talukField.setEnabled(false);
			countryField.setEnabled(false);
			updateButton.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
		}
		String[] Address = Message.split(",");
		if (!(Message.equals("")))
			addressLine1Field.setText(Address[0]);
		backButton.setOnClickListener(new DialogBackClick(this, dialog));
		updateButton.setOnClickListener(new AddressSaveClickListener(this, dialog));
		// Tapping state, city or pincode opens the matching picker flow through its listener
		// instead of taking typed text.
		stateField.setOnClickListener(new AddressChangeClickListener3(this));
		cityField.setOnClickListener(new StateCheckClickListener(this));
		pincodeField.setOnClickListener(new StateCityCheckClickListener(this));

		LayoutParams Layoutparmas = new WindowManager.LayoutParams();
		Layoutparmas.copyFrom(dialog.getWindow().getAttributes());
		Layoutparmas.width = LayoutParams.MATCH_PARENT;
		Layoutparmas.height = LayoutParams.MATCH_PARENT;
		dialog.show();
		dialog.getWindow().setAttributes(Layoutparmas);

	}

	/**
	 * Returns an empty string when the change field has text other than whitespace, and otherwise
	 * the localized "address invalid" message.
	 */
	public String checkAddressValue() {
		String result = "";

		if (changeValueField.getText().toString().trim().length() == 0) {
			result = getResources().getString(R.string.address_invalid);
		}

		return result;
	}

	public String validateAddressFields() {

		String str = "";
		Matcher matcher1, matcher2;
		// The two patterns are identical and allow letters, dot, hyphen, whitespace, comma,
		// parentheses, #, / and &. "Tamil Nadu" passes, while "Kerala1" fails on the digit and
		// returns the state_validation_char message.
		Pattern pattern1 = Pattern
				.compile("^[A-Za-z\\.\\-\\s\\,\\(\\)\\#\\/\\&]*$");
		matcher1 = pattern1
				.matcher(stateField.getText().toString().trim());

		Pattern pattern2 = Pattern
				.compile("^[A-Za-z\\.\\-\\s\\,\\(\\)\\#\\/\\&]*$");
		matcher2 = pattern2
				.matcher(cityField.getText().toString().trim());
		if (addressLine1Field.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_address1);
		} else if (landmark1Field.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_landMark1);
		} else if (stateField.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_state_no1);
		}
		else if (!matcher1.matches()) {
			str = getResources().getString(
					R.string.state_validation_char);
		}
		else if (cityField.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_city1);
		} else if (!matcher2.matches()) {
			str = getResources().getString(
					R.string.city_validation_char);
		}else if (pincodeField.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_pincode_name1);
		} else if (countryField.getText().toString().trim().length() == 0) {
			str = getResources().getString(R.string.enter_Country);
		}

		return str;
	}

	public void showValidationError(String str) {
		// Errors are shown by making the current-address field visible and writing the message
		// into it.
		changeValueField.setVisibility(View.VISIBLE);
		changeValueField.setText(str);
	}

	/**
	 * Only str[0] is sent, as Address1. The request body is
	 * {"P":{"RequestId":"","CustCode":userId,"Address1":...}}. A failing put is printed, and
	 * whatever was added before it is still posted.
	 */
	public void submitAddressChange(String[] str) {
		try {
			JSONObject insuranceJsonObject = new JSONObject();

			try {
				insuranceJsonObject.put("RequestId", "");
				insuranceJsonObject.put("CustCode", MyShriramActivity.userId);
				insuranceJsonObject.put("Address1", str[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String jsonString = "{\"P\":" + insuranceJsonObject.toString()
					+ "}";
			Log.i("JSON", "jsonString :" + jsonString);
			HttpTask changeAddressTask = new HttpTask(getActivity(),
					"com.valvivio.myshriram.ChangeAddress", "Loading", true);
			changeAddressTask.method = HttpTask.HttpMethod.POST;
			changeAddressTask.addHeader("Content-Type", "application/json");
			changeAddressTask.addHeader("UserName", MyShriramActivity.userId);
			changeAddressTask.addHeader("SessionID", "N");
			changeAddressTask.setBody(jsonString);
			serviceUrl = ServiceUrls.baseUrl + "/AddressChange";
			changeAddressTask.execute(serviceUrl);
			Log.i(NavigationActivity.TAG, serviceUrl);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		hostActivity = (Activity) context;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Each unregister matches a register in onResume. Android throws for a receiver that is
		// not registered, so the two methods must stay paired.
		getActivity().unregisterReceiver(stateReceiver);
		getActivity().unregisterReceiver(cityReceiver);
		getActivity().unregisterReceiver(pincodeReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receivers are field initializers, so they exist before the first onResume.
		// Registering with HttpTask.BROADCAST_PERMISSION limits accepted broadcasts to senders
		// that hold that permission.
		getActivity().registerReceiver(stateReceiver,
				new IntentFilter("com.valvivio.state.GETState"), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(cityReceiver,
				new IntentFilter("com.valvivio.city.GETCity"), HttpTask.BROADCAST_PERMISSION, null);
		getActivity().registerReceiver(pincodeReceiver,
				new IntentFilter("com.valvivio.city.GETPincode"), HttpTask.BROADCAST_PERMISSION, null);
	}

	/**
	 * No request for the state action "com.valvivio.state.GETState" is made in this fragment. The
	 * city and pincode actions match the names passed to HttpTask in requestCities and
	 * requestPincodes.
	 */
	public BroadcastReceiver stateReceiver = new StateListReceiver3(
			this);
	public BroadcastReceiver cityReceiver = new CityStateReceiver(
			this);
	public BroadcastReceiver pincodeReceiver = new CityPinCodeReceiver2(
			this);

	// requests the cities of a state; CityStateReceiver shows them
	public void requestCities(String stateName) {
		try {
			// Posts {"C":{"State":stateName}} to GetCityStateJson. The new task replaces
			// serviceTask, so getServiceTask returns the latest request.
			JSONObject insuranceJsonObject = new JSONObject();
			insuranceJsonObject.put("State", stateName);
			String jsonString = "{\"C\":" + insuranceJsonObject.toString()
					+ "}";
			serviceTask = new HttpTask(getActivity(),
					"com.valvivio.city.GETCity");
			serviceTask.method = HttpTask.HttpMethod.POST;
			serviceTask.addHeader("UserName", "example_user");
			serviceTask.addHeader("SessionID", "N");
			serviceTask.addHeader("Content-Type", "application/json");

			serviceTask.setBody(jsonString);
			// The progress dialog is kept in a field and can be cancelled by the user. Any
			// exception in this method is swallowed, so the request and the dialog are skipped
			// without notice.
			progressDialog = ProgressDialog.show(getActivity(),
					"Getting City", "Please Wait...", true);
			progressDialog.setCancelable(true);
			serviceTask.execute(ServiceUrls.baseUrl + "/GetCityStateJson");
		} catch (Exception e) {
		}
	}

	// requests the pincodes of a city; CityPinCodeReceiver2 shows them
	public void requestPincodes(String stateName, String cityName) {
		try {
			// Same flow as requestCities, but the body carries both State and City, as
			// {"C":{"State":...,"City":...}}, posted to GetCityPinCodeJson.
			JSONObject insuranceJsonObject = new JSONObject();
			insuranceJsonObject.put("State", stateName);
			insuranceJsonObject.put("City", cityName);
			String jsonString = "{\"C\":" + insuranceJsonObject.toString()
					+ "}";
			serviceTask = new HttpTask(getActivity(),
					"com.valvivio.city.GETPincode");
			serviceTask.method = HttpTask.HttpMethod.POST;
			serviceTask.addHeader("UserName", "example_user");
			serviceTask.addHeader("SessionID", "N");
			serviceTask.addHeader("Content-Type", "application/json");

			serviceTask.setBody(jsonString);
			progressDialog = ProgressDialog.show(getActivity(),
					"Getting Pincodes", "Please Wait...", true);
			progressDialog.setCancelable(true);
			serviceTask.execute(ServiceUrls.baseUrl + "/GetCityPinCodeJson");

		} catch (Exception e) {
		}
	}

	public final void showPincodeDialog(ArrayList<AddressItem> list) {

		Dialog pincodeDialog = new Dialog(getActivity());
		pincodeDialog.setContentView(R.layout.activity_states_list);
		pincodeDialog.setTitle(getResources().getString(R.string.select_pincode));
		pincodeDialog.setCancelable(true);
		final ListView pincodeList = (ListView) pincodeDialog
				.findViewById(R.id.li_Statelist);
		final EditText pincodeSearch = (EditText) pincodeDialog
				.findViewById(R.id.etSearch);

		locationAdapter = new StateFilterAdapter(getActivity(), cityNames);
		// The adapter lists the addressList field, and the search watcher and item listener work
		// on the same fragment.
		pincodeAdapter = new PincodeListAdapter(getActivity()
				.getApplicationContext(), addressList);
		pincodeList.setAdapter(pincodeAdapter);
		pincodeSearch.addTextChangedListener(new PincodeSearchWatcher2(this, pincodeSearch));
		pincodeList.setOnItemClickListener(new PincodeItemClick(this, pincodeDialog));

		LayoutParams Layoutparmas = new WindowManager.LayoutParams();
		Layoutparmas.copyFrom(pincodeDialog.getWindow().getAttributes());
		Layoutparmas.width = LayoutParams.MATCH_PARENT;
		Layoutparmas.height = LayoutParams.MATCH_PARENT;
		pincodeDialog.show();
		pincodeDialog.getWindow().setAttributes(Layoutparmas);

	}

	public void onPincodeCount(int count) {

	}

	public void showPhotoOptions() {
		final CharSequence[] items = { "Take Photo", "Choose from Gallery",
				"Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Add Photo!");
		// PhotoChoiceListener gets the item labels along with the fragment, which it can use to
		// tell the three choices apart.
		builder.setItems(items, new PhotoChoiceListener(this, items));
		builder.show();
	}

}
