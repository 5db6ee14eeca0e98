/*
 * Lets the user view and change a profile photo. It shows the name and id from static user fields,
 * and loads the current photo from the service when the image flag is "Y". Tapping the photo
 * offers camera or gallery. Both sources use a pair of static URIs, tempUri for the raw image and
 * saveUri for the final one, which are prepared before the external activity is launched and read
 * back in onActivityResult. Each result is compressed and previewed in DisplayImage (request 400);
 * once confirmed, the saved image is shown in three views and queued on a background UploadThread
 * whose callbacks return to the main thread through the handler.
 */
package com.valvivio.slic.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valvivio.slic.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ActionPopup;
import unnamed.AddressFragmentListener;
import unnamed.CameraPermissionClickListener5;
import unnamed.CameraPermissionDialogListener;
import unnamed.FileUriUtils;
import unnamed.ImageUploadTask;
import unnamed.ImageUtils;
import unnamed.NavigationItem;
import unnamed.ParamList;
import unnamed.ProfileBackClickListener;
import unnamed.ProfileDialogClickListener;
import unnamed.ProfilePhotoChooserListener;
import unnamed.ServiceUrls;
import unnamed.StoragePermissionHelper;
import unnamed.ProfileUploadDoneRunnable;
import unnamed.UploadThread;

public class ProfileActivity extends AppCompatActivity implements AddressFragmentListener {
	public CircularImageView profileImage;
	public TextView idText;
	public TextView nameText;
	public ImageView backgroundImage;
	public Toolbar toolbar;
	/**
	 * Static and assigned in onCreate, so uploadCustomerImage only works after an instance has
	 * been created, and it uses the thread of the most recently created instance.
	 */
	public static UploadThread uploadThread;
	public Handler handler;
	/**
	 * Target for the confirmed image, passed to DisplayImage as "saveURI" and later displayed and
	 * uploaded; being static, it outlives this instance within the process.
	 */
	public static Uri saveUri;
	/**
	 * Intermediate image location: the camera writes here through EXTRA_OUTPUT, and gallery picks
	 * are compressed into it before the preview.
	 */
	public static Uri tempUri;

	/**
	 * Writes into the "camera_pref" file with commit(), which blocks until the write is on disk,
	 * unlike apply().
	 */
	public static void saveBooleanPref(Context ctx, String key, Boolean value) {
		SharedPreferences pref = ctx.getSharedPreferences("camera_pref", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = pref.edit();
		prefsEditor.putBoolean(key, value);
		prefsEditor.commit();
	}

	/**
	 * Static bridge so helper listener classes can raise the camera alert on a given instance.
	 */
	public static void showCameraAlertFor(ProfileActivity activity) {
		activity.showCameraAlert();
	}

	@Override
	public void onUploadCountChanged() {
		// The handler was created on the main thread in onCreate, so ProfileUploadDoneRunnable runs there even
		// when this callback comes from the upload thread.
		handler.post(new ProfileUploadDoneRunnable(this));
	}

	// Shows a popup to pick the photo source: camera or gallery
	public void getOpen(View v) {
		// Item ids 114 and 115 match the request codes that onActivityResult uses for camera and
		// gallery.
		NavigationItem cameraItem = new NavigationItem(114, "CAMERA", getResources().getDrawable(android.R.drawable.ic_menu_camera));
		NavigationItem galleryItem = new NavigationItem(115, "GALLERY", getResources().getDrawable(android.R.drawable.ic_menu_gallery));

		ActionPopup photoPopup = new ActionPopup(this, 0);
		photoPopup.addActionItem(cameraItem);
		photoPopup.addActionItem(galleryItem);
		photoPopup.setListener(new ProfilePhotoChooserListener(this));
		photoPopup.show(v);
	}

	public void requestStoragePermission() {

		// Only READ_EXTERNAL_STORAGE is checked, but read and write are requested together; the
		// answer returns to onRequestPermissionsResult under code 11.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					11);
			// storage permission is required to read or write the file in external storage.
		} else {
			StoragePermissionHelper.requestStoragePermission(this);
		}
	}

	public final void startCameraCapture() {

		Intent cInt = new Intent();
		cInt.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// Both URIs are recreated on every capture and replace any earlier pair; the last boolean
		// argument is the only difference between the two calls.
		saveUri = ImageUtils.getImageUri(ProfileActivity.this, "MNova", "MNPERS_", 1, false);
		tempUri = ImageUtils.getImageUri(ProfileActivity.this, "MNova", "MNPERS_", 1, true);
		// If no temp location could be made, the camera is not launched and nothing is reported.
		if (tempUri != null) {
			cInt.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
			startActivityForResult(cInt, 114);
		}

	}

	public final void showCameraAlert() {
		AlertDialog alertDialog = new AlertDialog.Builder(ProfileActivity.this).create();
		alertDialog.setTitle("Alert");
		alertDialog.setMessage("App needs to access the Camera.");

		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new ProfileDialogClickListener(this));

		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW", new CameraPermissionDialogListener(this));
		alertDialog.show();
	}


	/**
	 * Public entry point that only delegates to startCameraCapture.
	 */
	public void openCamera() {
		startCameraCapture();
	}


	/**
	 * Must run after saveUri points at the confirmed image and after onCreate has started
	 * uploadThread; it only enqueues, so the upload itself happens on that thread.
	 */
	public void uploadCustomerImage() {

		String filePath = FileUriUtils.toFilePath(getApplicationContext(), saveUri);

		// The ParamList fields carry the tag "PERSON", the local file path and the endpoint URL,
		// while the two pairs identify the customer.
		ParamList pairs = new ParamList();
		pairs.name = "PERSON";
		pairs.type = filePath;
		pairs.description = ServiceUrls.myShriramServiceUrl + "/CustomerImageIns";
		pairs.addPair("MobileNumber", MyShriramActivity.mobileNumber);

		pairs.addPair("CustomerId", MyShriramActivity.userId);

		ImageUploadTask itask = new ImageUploadTask(pairs);
		uploadThread.enqueue(itask);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		switch (requestCode) {

			// camera capture
			case 114:

				if (resultCode == Activity.RESULT_OK) {

					Uri selectedDocUri;

					// Some camera apps return no data when EXTRA_OUTPUT was given, so the code
					// falls back to tempUri, where the image was asked to be written.
					if (imageReturnedIntent == null || imageReturnedIntent.getData() == null) {
						selectedDocUri = tempUri;
					} else {
						selectedDocUri = imageReturnedIntent.getData();

					}
					// Source and destination are the same URI, so the capture is compressed in
					// place, with a limit argument of 102400 (100 * 1024).
					ImageUtils.compressImage(this, selectedDocUri, selectedDocUri, 100 * 1024);

					// DisplayImage receives both URIs and a 300 by 300 size; its result comes back
					// as request 400.
					Intent previewIntent = new Intent(this, DisplayImage.class);
					previewIntent.putExtra("tempURI", selectedDocUri);
					previewIntent.putExtra("saveURI", saveUri);
					previewIntent.putExtra("width", 300);
					previewIntent.putExtra("height", 300);
					startActivityForResult(previewIntent, 400);
				}
				break;

			// gallery pick
			case 115:

				if (resultCode == Activity.RESULT_OK) {
					// With no returned data nothing is compressed, and the preview still opens on
					// tempUri as it stands.
					if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
						// Unlike the camera case, the picked image is compressed into tempUri
						// instead of in place.
						ImageUtils.compressImage(this, imageReturnedIntent.getData(), tempUri, 100 * 1024);
					}

					Intent previewIntent = new Intent(this, DisplayImage.class);
					previewIntent.putExtra("tempURI", tempUri);
					previewIntent.putExtra("saveURI", saveUri);
					previewIntent.putExtra("width", 300);
					previewIntent.putExtra("height", 300);
					startActivityForResult(previewIntent, 400);
				}
				break;
			// image confirmed in DisplayImage
			case 400:
				if (resultCode == Activity.RESULT_OK) {
					// Setting the flag makes later onCreate calls load the photo from the service
					// instead of the default icon.
					MyShriramActivity.customerImageFlag = "Y";

					// NO_CACHE on both memory and network keeps Picasso from showing a cached copy
					// of an earlier image loaded from the same URI.
					Picasso.with(getApplicationContext()).load(saveUri).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(profileImage);

					// The navigation header view is loaded here, then replaced below by a circular
					// drawable made from the same image.
					Picasso.with(getApplicationContext()).load(saveUri).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(NavigationActivity.profileImage);
					Picasso.with(getApplicationContext()).load(saveUri).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(backgroundImage);
					try {
						// The stream is closed in the finally block even if decoding throws; a
						// failure to close is ignored because the bitmap has already been read.
						InputStream in = getApplicationContext().getContentResolver().openInputStream(saveUri);
						Bitmap bitmap;
						try {
							bitmap = BitmapFactory.decodeStream(in);
						} finally {
							if (in != null) {
								try {
									in.close();
								} catch (IOException ignored) {
								}
							}
						}

						// Turns the decoded bitmap into a circular drawable for the navigation
						// header, with a rounded background and 8 px of padding.
						RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
						roundedBitmapDrawable.setCircular(true);
						roundedBitmapDrawable.setCornerRadius(50.0f);
						NavigationActivity.profileImage.setImageDrawable(roundedBitmapDrawable);
						NavigationActivity.profileImage.setBackground(getResources().getDrawable(R.drawable.rounded_cell1));
						NavigationActivity.profileImage.setPadding(8, 8, 8, 8);
					} catch (FileNotFoundException e) {
						Log.d("captureDoc", e.toString());
					}
					uploadCustomerImage();

				}
				break;
			default:
				// Any other request code shows a short toast after super has already seen the
				// result.
				Toast.makeText(getApplicationContext(), "Invalid Request Code", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle("");
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		toolbar.setNavigationOnClickListener(new ProfileBackClickListener(this));

		// A new upload thread is created and started on every onCreate, and it replaces the static
		// reference.
		uploadThread = new UploadThread(this);
		uploadThread.start();
		// Created on the main thread, so its posts run on the main looper.
		handler = new Handler();

		nameText = findViewById(R.id.custNames);
		idText = findViewById(R.id.custIIds);
		nameText.setText(MyShriramActivity.userName);
		idText.setText(MyShriramActivity.userId);

		backgroundImage = findViewById(R.id.background1);
		profileImage = findViewById(R.id.circularImg);

		// equalsIgnoreCase also accepts "y"; the flag must not be null at this point.
		if (MyShriramActivity.customerImageFlag.equalsIgnoreCase("Y")) {

			// The URL is built as base + "/GetCustomerImageJson/" + mobile number + "/" + user id.
			String newPhotoUrl = ServiceUrls.myShriramServiceUrl + "/GetCustomerImageJson/" + MyShriramActivity.mobileNumber + "/" + MyShriramActivity.userId;
			Picasso.with(getApplicationContext()).load(newPhotoUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(profileImage);
			Picasso.with(getApplicationContext()).load(newPhotoUrl).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(backgroundImage);
		} else {
			profileImage.setImageDrawable(this.getResources().getDrawable(R.mipmap.ic_account_circle));
		}

		// Tapping the photo starts the permission and source-choice flow.
		profileImage.setOnClickListener(new CameraPermissionClickListener5(this));
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			// storage permission
			case 11:
				// Storage results are passed unchanged to the helper, together with the request
				// code.
				StoragePermissionHelper.onPermissionResult(this, requestCode, grantResults);
				break;

			// camera permission
			case 100: {
				// Each denied permission is checked on its own, and granted ones are skipped.
				// While the system still allows a rationale, the alert is shown again; when it
				// does not, as after "don't ask again", "ALLOWED" is saved as true.
				for (int index = 0; index < permissions.length; index++) {
					String permission = permissions[index];
					if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
						boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
						if (showRationale) {
							showCameraAlert();
						} else if (!showRationale) {
							saveBooleanPref(getApplicationContext(), "ALLOWED", true);
						}
					}
				}
				break;
			}
			// gallery permission
			case 115:
				// Only the first result is checked. Fresh URIs are made before the picker opens,
				// so onActivityResult case 115 has a tempUri to compress into.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent getContentIntent = new Intent();
					saveUri = ImageUtils.getImageUri(ProfileActivity.this, "MNova", "MNPERS_", 1, false);
					tempUri = ImageUtils.getImageUri(ProfileActivity.this, "MNova", "MNPERS_", 1, true);

					getContentIntent.setType("image/*");
					getContentIntent.setAction(Intent.ACTION_PICK);

					startActivityForResult(getContentIntent, 115);
				}
		}
	}

}
