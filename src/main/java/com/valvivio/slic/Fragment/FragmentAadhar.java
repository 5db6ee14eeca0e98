/*
 * Lets the user enter an Aadhaar number in three boxes, check it by OTP, and view the returned
 * details. onCreateView requests the stored details at once, and each request method sends a GET
 * through HttpTask tagged with its own action string. Listener classes get this fragment and drive
 * the buttons, watchers and OTP dialog. showAadhaarDetails and showVerifiedDetails fill the same
 * views from a response and swap the entry layout for the details layout, and showEnterLayout
 * swaps back.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import org.json.JSONObject;

import unnamed.AadharButtonListener;
import unnamed.AadharOtpClickListener;
import unnamed.AadharVisibilityListener;
import unnamed.AadhaarPart1Watcher;
import unnamed.AadhaarPart2Watcher;
import unnamed.AadhaarSubmitListener;
import unnamed.HttpTask;
import unnamed.OtpSubmitListener;
import unnamed.ServiceUrls;

public class FragmentAadhar extends Fragment {

	public Button verifyButton,editButton;
	/**
	 * Each request method stores the URL it requests here, so getAadhaarNumber returns the most
	 * recently requested URL, not the digits typed.
	 */
	public String aadhaarNumber;
	public EditText aadhaarPart1,aadhaarPart2,aadhaarPart3;
    /**
     * Static, so the OTP dialog is shared across instances. showVerifiedDetails dismisses it, so
     * showOtpDialog must run before that method.
     */
    public static AlertDialog otpDialog;
    public LinearLayout enterAadhaarLayout,detailsLayout,imageLayout;
    public EditText otpField;
    public Button saveButton;
    public AlertDialog.Builder otpDialogBuilder;
    /**
     * No method here assigns these. They are read only when the verification URLs are built.
     */
    public String aadhaarToken,transactionId;
    public TextView nameView,careOfView,dobView,houseView,streetView,landmarkView,postOfficeView,
    districtView,subDistrictView,stateView,pincodeView;
    public ImageView photoView;

    public static String getAadhaarNumber(FragmentAadhar fragment) {
    	return fragment.aadhaarNumber;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState)
    {
    	View view = inflater.inflate(R.layout.fragment_aadhar_detail,container, false);
    	verifyButton = (Button)view.findViewById(R.id.tvVerify);
    	aadhaarPart1 = (EditText)view.findViewById(R.id.edt_Aadhaar_no_frst);
    	aadhaarPart2 = (EditText)view.findViewById(R.id.edt_Aadhaar_no_scnd);
    	aadhaarPart3 = (EditText)view.findViewById(R.id.edt_Aadhaar_no_thrd);
    	// The stored details are requested as soon as the view inflates, before the remaining
    	// views are looked up.
    	fetchAadhaarDetails();
    	enterAadhaarLayout = (LinearLayout)view.findViewById(R.id.LytEnterAadhar);
    	detailsLayout = (LinearLayout)view.findViewById(R.id.LytShowAadhaarDetails);   	
    	nameView = (TextView)view.findViewById(R.id.tvName);
    	careOfView =(TextView)view.findViewById(R.id.tvFather_Hus_Name);
    	dobView = (TextView)view.findViewById(R.id.tvDOB);
    	houseView = (TextView)view.findViewById(R.id.tvAdd1);
    	streetView =(TextView)view.findViewById(R.id.tvAdd2);
    	landmarkView =(TextView)view.findViewById(R.id.tvLand1);
    	postOfficeView =(TextView)view.findViewById(R.id.tvArea);
    	districtView =(TextView)view.findViewById(R.id.tvCity);
    	subDistrictView =(TextView)view.findViewById(R.id.tvTaluk);
    	pincodeView =(TextView)view.findViewById(R.id.tvPincode);
    	stateView = (TextView)view.findViewById(R.id.tvState);
    	photoView = (ImageView)view.findViewById(R.id.imgAadhaarImage);
    	saveButton = (Button)view.findViewById(R.id.SaveAadhaar);
    	imageLayout = (LinearLayout)view.findViewById(R.id.lytImage);
    	editButton = (Button)view.findViewById(R.id.btnEdit);
    	
    	editButton.setOnClickListener(new AadharVisibilityListener(this));
    	verifyButton.setOnClickListener(new AadhaarSubmitListener(this));
    	// Only parts 1 and 2 get text watchers; part 3 has none.
    	aadhaarPart1.addTextChangedListener(new AadhaarPart1Watcher(this));
    	aadhaarPart2.addTextChangedListener(new AadhaarPart2Watcher(this));
    	saveButton.setOnClickListener(new AadharButtonListener(this));
    	  	
    	return view;
    }
    
    public void showOtpDialog() {
		otpDialogBuilder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflate XML.
		View view = inflater.inflate(R.layout.otp_dialog_adhar, null);
		otpDialogBuilder.setView(view);
		otpDialogBuilder.setCancelable(true);

		// Kept in a field so the OK and Resend listeners, which hold this fragment, can reach the
		// entered code.
		otpField = (EditText) view.findViewById(R.id.etOtp);
		Button buttonOk = (Button) view.findViewById(R.id.btnOk);

		Button btnResend = (Button) view.findViewById(R.id.btnResend);
		buttonOk.setOnClickListener(new OtpSubmitListener(this));

		btnResend.setOnClickListener(new AadharOtpClickListener(this));

		// Show OTP dialog.
		otpDialog = otpDialogBuilder.create();
		otpDialog.show();
	}
    
    public void sendAadhaarVerification(){
    	// Send the Aadhaar number for verification.
		try {
			// GET with only a Content-Type header. transactionId goes into the path, so with "T1"
			// the URL ends in /AadharVerify/T1.
			HttpTask request = new HttpTask(getActivity(),
					"com.valvivio.myshriram.AADHARVERIFY",
					getResources().getString(R.string.sending),true);
			request.method = HttpTask.HttpMethod.GET;
			request.addHeader("Content-Type", "application/json");
			aadhaarNumber = ServiceUrls.myShriramServiceAltUrl + "/AadharVerify/" + transactionId;
			request.execute(aadhaarNumber);
			Log.i(NavigationActivity.TAG, "Aadhaar OTP requested");
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Shows the entry boxes and hides the details and photo, undoing the layout switch made by the
     * two show methods.
     */
    public void showEnterLayout(){
    	enterAadhaarLayout.setVisibility(View.VISIBLE);
		detailsLayout.setVisibility(View.GONE);
		imageLayout.setVisibility(View.GONE);
    }
    
/**
 * The path carries only the user id: for "U9" the URL ends in /UpdateAadhar/U9. Unlike the verify
 * calls, it sets no Content-Type header.
 */
public void updateAadhaar(){
    	
    	HttpTask request = new HttpTask(getActivity(), "com.valvivio.myshriram.UPDATEAADHAR",
				getResources().getString(R.string.update),true);
	    request.method = HttpTask.HttpMethod.GET;	
		aadhaarNumber = ServiceUrls.myShriramServiceAltUrl + "/UpdateAadhar/" + MyShriramActivity.userId;
		Log.i("Update Aadhaar", aadhaarNumber);
		request.execute(aadhaarNumber);
		
	}



	public void verifyOtp() {
		// com.valvivio.myshriram.AADHARVERIFYOTP
		HttpTask request = new HttpTask(getActivity(),
				"com.valvivio.myshriram.AADHARVERIFYOTP",getResources().getString(R.string.verifying),true);
		request.method = HttpTask.HttpMethod.GET;
		request.addHeader("Content-Type", "application/json");
		// The path order is transactionId, aadhaarToken, userId. With T1, K2 and U9 the URL ends
		// in /AadharVerifyOTP/T1/K2/U9.
		aadhaarNumber = ServiceUrls.myShriramServiceAltUrl + "/AadharVerifyOTP/" + transactionId + "/" + aadhaarToken + "/" + MyShriramActivity.userId;
		Log.i("AadhaarGetInfo", aadhaarNumber);
		// The three entry boxes are cleared before the request goes out.
		aadhaarPart1.setText("");
		aadhaarPart2.setText("");
		aadhaarPart3.setText("");
		request.execute(aadhaarNumber);
		

	}



	
	
	/**
	 * Requests the details stored for the current user id and keeps that URL in aadhaarNumber.
	 */
	public void fetchAadhaarDetails()
	{
		HttpTask request = new HttpTask(getActivity(), "com.valvivio.myshriram.GETAADHARDETAILS",getResources().getString(R.string.loading),true);
		request.method = HttpTask.HttpMethod.GET;
		aadhaarNumber = ServiceUrls.myShriramServiceAltUrl + "/GetAadharDetails/" + MyShriramActivity.userId;
		Log.i("GetAadhaarDetails", aadhaarNumber);
		request.execute(aadhaarNumber);
		
		
	}
	/**
	 * The layouts switch before parsing. getString throws JSONException for an absent key, and
	 * that is caught below, so the details layout still shows with only the fields set before the
	 * missing key.
	 */
	public void showAadhaarDetails(JSONObject response){
		detailsLayout.setVisibility(View.VISIBLE);
		enterAadhaarLayout.setVisibility(View.GONE);
		imageLayout.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		
		try {			
			nameView.setText(response.getString("strname"));
			careOfView.setText(response.getString("careof"));
			dobView.setText(response.getString("strdob"));
			// The literal string "NULL", matched in any case, is shown as a single space in place
			// of the text.
			if (response.getString("strhouse").equalsIgnoreCase("NULL")) {
				houseView.setText(" ");
				}
				else
				houseView.setText(response.getString("strhouse"));
			if (response.getString("strstreet").equalsIgnoreCase("NULL")) {
				streetView.setText(" ");
				}
				else
				streetView.setText(response.getString("strstreet"));
			
			if (response.getString("strlm").equalsIgnoreCase("NULL")) {
				landmarkView.setText(" ");
				}
				else
				landmarkView.setText(response.getString("strlm"));
			
			if (response.getString("strpo").equalsIgnoreCase("NULL")) {
				postOfficeView.setText(" ");
				}
				else
				postOfficeView.setText(response.getString("strpo"));
			
			if (response.getString("strdis").equalsIgnoreCase("NULL")) {
				districtView.setText(" ");
				}
				else
				districtView.setText(response.getString("strdis"));
     		
			if (response.getString("strpc").equalsIgnoreCase("NULL")) {
				pincodeView.setText(" ");
				}
				else
				pincodeView.setText(response.getString("strpc"));			
			
			if (response.getString("strsubdist").equalsIgnoreCase("NULL")) {
				subDistrictView.setText(" ");
				}
				else
				subDistrictView.setText(response.getString("strsubdist"));
			if (response.getString("strstate").equalsIgnoreCase("NULL")) {
				stateView.setText(" ");
				}
				else
				stateView.setText(response.getString("strstate"));
			
			
            // xmlNodeList2 holds the Base64 photo. decodeByteArray returns null for bytes it
            // cannot decode, and setImageBitmap(null) then leaves the ImageView empty.
            byte[] decodeString = Base64.decode(response.getString("xmlNodeList2"), Base64.DEFAULT);
            Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
			
            photoView.setImageBitmap(decodebitmap);
			} catch (Exception e) {
			e.printStackTrace();
			}
	}
	/**
	 * Renders the response exactly as showAadhaarDetails does, but first dismisses the static
	 * otpDialog. It expects showOtpDialog to have created that dialog.
	 */
	public void showVerifiedDetails(JSONObject response){
		otpDialog.dismiss();
		detailsLayout.setVisibility(View.VISIBLE);
		enterAadhaarLayout.setVisibility(View.GONE);
		imageLayout.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		
		try {			
			nameView.setText(response.getString("strname"));
			careOfView.setText(response.getString("careof"));
			dobView.setText(response.getString("strdob"));
			if (response.getString("strhouse").equalsIgnoreCase("NULL")) {
				houseView.setText(" ");
				}
				else
				houseView.setText(response.getString("strhouse"));
			if (response.getString("strstreet").equalsIgnoreCase("NULL")) {
				streetView.setText(" ");
				}
				else
				streetView.setText(response.getString("strstreet"));
			
			if (response.getString("strlm").equalsIgnoreCase("NULL")) {
				landmarkView.setText(" ");
				}
				else
				landmarkView.setText(response.getString("strlm"));
			
			if (response.getString("strpo").equalsIgnoreCase("NULL")) {
				postOfficeView.setText(" ");
				}
				else
				postOfficeView.setText(response.getString("strpo"));
			
			if (response.getString("strdis").equalsIgnoreCase("NULL")) {
				districtView.setText(" ");
				}
				else
				districtView.setText(response.getString("strdis"));
     		
			if (response.getString("strpc").equalsIgnoreCase("NULL")) {
				pincodeView.setText(" ");
				}
				else
				pincodeView.setText(response.getString("strpc"));			
			
			if (response.getString("strsubdist").equalsIgnoreCase("NULL")) {
				subDistrictView.setText(" ");
				}
				else
				subDistrictView.setText(response.getString("strsubdist"));
			if (response.getString("strstate").equalsIgnoreCase("NULL")) {
				stateView.setText(" ");
				}
				else
				stateView.setText(response.getString("strstate"));
			
			
            byte[] decodeString = Base64.decode(response.getString("xmlNodeList2"), Base64.DEFAULT);
            Bitmap decodebitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
			
            photoView.setImageBitmap(decodebitmap);
			} catch (Exception e) {
			e.printStackTrace();
			}
	}
}
