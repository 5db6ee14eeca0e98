/*
 * Collects a one-time password for a card payment, either typed by the user or taken from an
 * incoming SMS, and then submits it or switches to a forced 3-D Secure flow. On API 23 and up,
 * onResume asks for the SMS-receive permission and registers mSmsStatusReceiver once it is
 * granted. The receiver pulls a code out of the first matching message and offers it in a dialog
 * whose OK button fills the OTP field. The Authorize button sends a "TIO" request and the 3-D
 * Secure button sends a "TWD" request through PaymentServiceManager, and replies come back through
 * the onEvent methods. Outcomes end the activity with RESULT_OK, RESULT_CANCELED, -2 for errors or
 * -3 to ask the caller to change payment mode.
 */
package com.belbevel.android.payment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belbevel.android.payment.service.PaymentService;
import com.belbevel.android.payment.service.PaymentServiceManager;
import com.belbevel.android.payment.event.ErrorEvent;
import com.belbevel.android.payment.event.NetworkStateEvent;
import com.belbevel.android.payment.event.OtpResponseEvent;
import com.belbevel.android.payment.event.TransactionErrorEvent;
import com.belbevel.android.payment.event.TwdResponseEvent;
import com.belbevel.android.payment.model.request.RequestPayload;
import com.belbevel.android.payment.model.response.ResponsePayload;
import com.belbevel.android.payment.model.response.PaymentMethodResponse;
import com.belbevel.android.payment.network.NetworkStateReceiver;
import com.belbevel.android.payment.util.Constant;
import com.belbevel.android.payment.util.Validation;
import com.belbevel.android.payment.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnClickListener so that one onClick serves both buttons, which it tells apart by the
 * resource id resolved at runtime.
 */
public class OTPReadingActivity extends EventedBaseActivity implements View.OnClickListener {
    
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 11;
    /**
     * Human-readable label used only in the explanation message; it is not a manifest permission
     * string.
     */
    public static final String PERMISSION_RECEIVE_SMS = "Receive SMS"; 
    public Button authorize;
    public Button auth_3dsecure;
    public EditText edit_otp;
    /**
     * Action of the system broadcast for delivered SMS; the filter field further down is built
     * from it.
     */
    public static final String INTENT_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    public String TAG = OTPReadingActivity.class.getSimpleName();

    public PaymentServiceManager mServiceManager;
    public PaymentService mService;

    public RequestPayload request_payload;
    public String token_text;
    /**
     * Expected OTP length from the "otp_length" extra, defaulting to 6; Authorize accepts only
     * trimmed input of exactly this length.
     */
    public int otp_char_length;
	public Context activitycontxt=this;
	/**
	 * Static, so it outlives this instance; it tracks whether mSmsStatusReceiver is registered so
	 * that register and unregister each happen once, since unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	public static boolean isRcvrRegistered = false;
	/**
	 * Static; once the permission prompt has been launched, later onResume calls only check the
	 * grant and never prompt again.
	 */
	public static boolean isPermissionAsked = false;
	/**
	 * True while the received-OTP dialog is showing, so that another SMS cannot open a second
	 * dialog on top of it.
	 */
	public Boolean isDialogOpened = false;
	public String new_incoming_message = "";
	public static boolean canOnlySetOTP = false;
	public TextView dialog_text;
	/**
	 * Last code extracted from an SMS; it stays empty when nothing matched, and the dialog's OK
	 * button copies it into edit_otp.
	 */
	public String receivedOTP = "";
	
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout, and every view id, string and style used below, is looked up by name with
        // getIdentifier instead of through R constants.
        setContentView(getResources().getIdentifier("belbevel_activity_otp_read", "layout", getApplicationContext().getPackageName()));

        Intent in = getIntent();
        if (in != null)
        {
            // The payload is later used by both network tasks and by onBackPressed, all of which
            // dereference it.
            request_payload = (RequestPayload)in.getSerializableExtra("requestPayloadData");
            token_text =  in.getStringExtra("token");
            otp_char_length = in.getIntExtra("otp_length",6);
            mService = new PaymentService();
            // The service objects are created only inside this branch, so the network tasks rely
            // on it having run.
            mServiceManager = new PaymentServiceManager(mService);
        }
        initialiseView();
        addListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.showOutputLog("==>>"+TAG,"onResume");
        
        // Runtime permissions start at API 23; below that the manifest grant is enough and the
        // receiver is registered directly.
        int deviceVersionCode = android.os.Build.VERSION.SDK_INT;
        if (deviceVersionCode >= 23)
        {
	    	// On the first visit, collect missing permissions and decide whether to explain them
	    	// before asking.
	    	if(!isPermissionAsked)
	    	{
					List<String> permissionsNeeded = new ArrayList<String>();
					
					final List<String> permissionsList = new ArrayList<String>();
					
			        // addPermission returns false only when RECEIVE_SMS is missing and no
			        // rationale applies, as on a first-ever request; the label then goes into
			        // permissionsNeeded and the explanation dialog is shown. After an earlier
			        // denial the rationale applies, so the system prompt is requested directly.
			        if(!addPermission(permissionsList, Manifest.permission.RECEIVE_SMS))
			            permissionsNeeded.add(PERMISSION_RECEIVE_SMS);
			        
			        // A non-empty list means RECEIVE_SMS is not granted yet.
			        if(permissionsList.size() > 0)
		        	{
			        	if(!permissionsList.contains(Manifest.permission.RECEIVE_SMS))
			        	{
			        		registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
			        		isRcvrRegistered = true;
			        	}
			        	
			            if (permissionsNeeded.size() > 0)
			            {
			                // The labels are joined with ", "; with the single entry here the text
			                // reads "You need to grant access to Receive SMS".
			                String message = "You need to grant access to " + permissionsNeeded.get(0);
			                for (int i = 1; i < permissionsNeeded.size(); i++)
			                    message = message + ", " + permissionsNeeded.get(i);
			                showMessageOKCancel(message,
			                        new DialogInterface.OnClickListener() {
			                            @Override
			                            public void onClick(DialogInterface dialog, int which)
			                            {
			                                dialog.dismiss();
			                                // The flag is set only when the user taps OK; Cancel
			                                // has a null listener, so the dialog just closes and
			                                // the next onResume asks again.
			                                isPermissionAsked = true;
			                                ActivityCompat.requestPermissions(OTPReadingActivity.this, permissionsList.toArray(new String[permissionsList.size()]),PERMISSION_REQUEST_CODE);
			                            }
			                        }, null);
			                // Returning here also skips adding the text watcher at the end of this
			                // method for this resume.
			                return;
			            }
			            // The rationale case asks the system straight away, without the custom
			            // dialog.
			            isPermissionAsked = true;
			            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]),PERMISSION_REQUEST_CODE);
			            return;
		        	}
			        else
			        {
			        	// The permission is already granted, so register unless an earlier pass
			        	// already did.
			        	if(PermissionUtil.checkPermission(OTPReadingActivity.this, Manifest.permission.RECEIVE_SMS) && !isRcvrRegistered)
				        {
			        		registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
			        		isRcvrRegistered = true;
				        }
			        	else if(!isRcvrRegistered)
			            {
			            	isRcvrRegistered = false;
			            }
			        }
	    	}
	    	else
            {
            	// On later visits, register only if the user has granted the permission by now;
            	// otherwise the code has to be typed by hand.
            	if(PermissionUtil.checkPermission(OTPReadingActivity.this, Manifest.permission.RECEIVE_SMS) && !isRcvrRegistered)
		        {
            		registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
            		isRcvrRegistered = true;
		        }
            	else if(!isRcvrRegistered)
	            {
	            	isRcvrRegistered = false;
	            }
            }
	    	
        }
        else
        {
            // Before API 23 no runtime check is needed, and the flag alone prevents a double
            // registration.
            if(!isRcvrRegistered)
            {
                registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                isRcvrRegistered = true;
            }

        }

        // Added on every resume and removed in onPause, so exactly one watcher is attached while
        // the screen is active.
        edit_otp.addTextChangedListener(otpvalidationTextWatcher);
       
    }

    @Override
    public void onPause() {
        super.onPause();
        Constant.showOutputLog("==>>"+TAG,"onPause");
        edit_otp.removeTextChangedListener(otpvalidationTextWatcher);
    }
    
    @Override
    public void onDestroy() {
    	Constant.showOutputLog("==>>"+TAG,"onDestroy");
        // The receiver may already have been unregistered by itself after a match or by finish, so
        // the flag guards against a second call.
        if(isRcvrRegistered)
        {
            isRcvrRegistered = false;
            unregisterReceiver(mSmsStatusReceiver);
        }

        super.onDestroy();
    }
    
    
    
    /**
     * Adds the permission to the list when it is not granted; returns true when it is granted or
     * when the system says a rationale should be shown, and false only when it is missing with no
     * rationale.
     */
    private boolean addPermission(List<String> permissionsList, String permission)
    {
        if (!PermissionUtil.checkPermission(this, permission))
        {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

	/**
	 * Only the first grant result is checked, which matches the single permission this activity
	 * requests.
	 */
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
    	
        switch (requestCode)
        {

            case PERMISSION_REQUEST_CODE:
            	boolean isGrantPermission = false;
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                	isGrantPermission = true;
                	// Registering immediately catches SMS that arrive before the next onResume;
                	// setting the flag afterwards stops onResume from registering a second time.
                	registerReceiver(mSmsStatusReceiver, filter, Manifest.permission.BROADCAST_SMS, null);
                }
                // A denial or an empty result leaves the flag false.
                isRcvrRegistered = isGrantPermission;
                break;
        }

    }
    
    /**
     * Registrations pass BROADCAST_SMS as the required sender permission, so only senders holding
     * it can deliver to the receiver.
     */
    public IntentFilter filter = new IntentFilter(INTENT_SMS_RECEIVED);
    public BroadcastReceiver mSmsStatusReceiver = new BroadcastReceiver() {

        // Returns the first run of exactly seven digits not touching other digits, for example
        // "1234567" from "Your OTP ID is 1234567", or "" when there is none.
        private String getOTPFromOTPIDString(String message)
        {
        	String otpId = "";
            Pattern p = Pattern.compile("(?<!\\d)\\d{7}(?!\\d)"); // (?<!\d)\d{7}(?!\d) - exactly 7 digits
            Matcher m = p.matcher(message);
            if( m.find() ) {
            	otpId =  m.group();
            }
            return otpId;
        }

        /**
         * This method scans entire received SMS and finds OTP Number in it.
         * STEP 8: We scan the entire message and Extract OTP from it.
         */
        private String getOTPFromString(String message) {

            // Stays empty when no match is found, and onReceive then shows no dialog.
            String otp_text = "";
            Pattern p = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)"); // (?<!\d)\d{6}(?!\d) - exactly 6 digits
            Pattern p1 = Pattern.compile("(?<!\\d)[a-zA-Z0-9\\d{1,}]{6}(?!\\d)");
            
            Matcher m1 = p1.matcher(message);
            Matcher m = p.matcher(message);
            // Takes the first standalone six-digit run: "OTP 482913 valid" yields "482913", while
            // "12345678" yields nothing because the lookarounds reject a digit on either side.
            if( m.find() ) {
            	OTPReadingActivity.canOnlySetOTP = false;
            	otp_text = m.group();
            }
            return otp_text;
        }
        
        
        /**
         * STEP 7: This method is invoked upon receiving OTP sms from Network,
         * Catch the message and parse to get OTP and Set to the target location.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle bundle = intent.getExtras();           //---get the SMS message passed in---
            try {
            	if (bundle != null)
            	{
            		//---retrieve the SMS message received---
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    // Read the sms data
                    if(pdus != null && pdus.length > 0)
                    {
                        for (int i = 0; i < pdus.length; i++)
                        {
                        	SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String message = msg.getDisplayMessageBody();

                            // Only parts mentioning the OTP wording are considered, and the break
                            // makes the first such part win.
                            if(message.contains("OTP") || message.contains("One Time Password"))
                            {
                                // Wording with "OTP ID is" selects the seven-digit extractor; any
                                // other OTP wording uses the six-digit one.
                                if(message.contains("OTP ID is"))
                                {
                                    canOnlySetOTP = true;
                                    receivedOTP = getOTPFromOTPIDString(message);
                                }
                                else
                                {
                                    canOnlySetOTP = false;
                                    receivedOTP = getOTPFromString(message);
                                }

                                // After the first matching part the receiver unregisters itself,
                                // so one code is captured per registration.
                                if(isRcvrRegistered)
                                {
                                    isRcvrRegistered = false;
                                    unregisterReceiver(mSmsStatusReceiver);
                                }

                                break;
                            }

                        }
                        // A dialog is offered only when none is open and a non-empty code was
                        // extracted; the grey "Received OTP" caption and the bold code are
                        // rendered from HTML.
                        if(!isDialogOpened && receivedOTP != null && receivedOTP.length() > 0)
                        {
                            String str_message = "<font color=\"#BDBDBD\">Received OTP</font>"+"<br>"+"<font color=\"#000000\"><strong>"+receivedOTP+"</strong></font>";

                            showAlertDialog(activitycontxt, Html.fromHtml(str_message),"");
                        }
                        else
                        {
                            dialog_text.setText("");
                        }

                    }


            	}
            }catch (Exception ex) { }

        }
    };
    
    /**
     * Builds a two-button dialog from a layout looked up by name, shows the spanned text in it,
     * and sets isDialogOpened until a button is pressed.
     */
    public void showAlertDialog(Context context, Spanned owl, String title)
	{
		final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(getResources().getIdentifier("belbevel_dialog_two_button", "layout", getApplicationContext().getPackageName()));
        // Touches outside do not close it, so closing normally goes through the buttons, which
        // reset isDialogOpened.
        dialog.setCanceledOnTouchOutside(false);
        isDialogOpened = true;

        dialog_text = (TextView) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_text", "id", getApplicationContext().getPackageName()));
        dialog_text.setText(owl);

        Button ok = (Button) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_ButtonOK", "id", getApplicationContext().getPackageName()));
        
        ok.setOnClickListener(new View.OnClickListener() {
                            
                            @Override
                            public void onClick(View v) {
                            	// Copying the code triggers the text watcher, which moves focus to
                            	// Authorize once the text is longer than five characters; the
                            	// cursor is placed after the last character.
                            	edit_otp.setText(receivedOTP);
                            	edit_otp.setSelection(receivedOTP.length());
                            	isDialogOpened = false;
                                dialog.dismiss();

                            }
                        });
        Button dialogCancel = (Button) dialog.findViewById(getResources().getIdentifier("belbevel_custom_dialog_ButtonCancel", "id", getApplicationContext().getPackageName()));
        dialogCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	// Cancel leaves edit_otp unchanged, and the user types the code instead.
                    	isDialogOpened = false;
                        dialog.dismiss();
                    }
                });
        dialog.show();
	}
    
    
     
    public TextWatcher otpvalidationTextWatcher = new TextWatcher() {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit resets the text colour to the "defaultTextColor" resource.
                edit_otp.setTextColor(ContextCompat.getColor(OTPReadingActivity.this,getResources().getIdentifier("defaultTextColor","color", getApplicationContext().getPackageName())));
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)   {}
        
        @Override
        public void afterTextChanged(Editable s) {

            try
            {
            	// Six or more characters move focus to Authorize whatever otp_char_length is; the
            	// check is not the validation, which happens on click.
            	if(edit_otp.getText().toString().length() > 5)
            	{
            		authorize.requestFocus();
            	}
            }
            catch (Exception e)
            {

            }
            
        }
    };


    //This method is used to prepare the request data which will be used to open
    // 3DSecure WebView after successfull MPI call
    private void prepareWebviewData(PaymentMethodResponse pm)
    {
        try
        {
            // All parameter maps are merged into one map, so a repeated key keeps the last value;
            // HashMap order leaves the field order of the post string unspecified.
            Map < String, String > tokenMap = new HashMap<>();
            StringBuilder sb = new StringBuilder();

            List<Map<String,String>> bankAcsParams = new ArrayList<>();

            // A missing ACS block or URL throws or fails the check below, ending as a "DEFAULT
            // ERROR" or "INVALID URL" result.
            String bankAcsUrl =  pm.getACS().getBankAcsUrl();

            if(bankAcsUrl != null && !bankAcsUrl.equalsIgnoreCase(""))
            {
                bankAcsParams = pm.getACS().getBankAcsParams();

                Intent webviewIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                webviewIntent.putExtra("web_url", bankAcsUrl);
                webviewIntent.putExtra("autoOTPRead", true);
                // ACS info of bank is kept in params variable which can be iterated
                // and parsed via encoder to acquire the url that needs to be send as a post data
                // The method is defined as URLEncoder.encode
                if(bankAcsParams.size() > 0)
                {
                    for (Map<String, String> vDSParam : bankAcsParams) {
                        for (Map.Entry<String, String> entry : vDSParam.entrySet())
                        {
                            tokenMap.put(entry.getKey(), entry.getValue());
                        }
                    }

                    for (String key : tokenMap.keySet())
                    {
                        // Values are URL-encoded as UTF-8 but keys are not, and every pair is
                        // followed by "&".
                        sb.append(key + "=" + URLEncoder.encode(tokenMap.get(key), "UTF-8") + "&");
                    }

                    webviewIntent.putExtra("req_load_type", "posturl");
                    // Drops the trailing "&"; for example {PaReq="a b", MD="x"} gives
                    // "PaReq=a+b&MD=x", in either order.
                    String post_data_string =sb.substring(0,sb.length()-1);
                    webviewIntent.putExtra("req_load_type_param", post_data_string);
                }
                else
                {
                    webviewIntent.putExtra("req_load_type", "posturl");
                    // With no parameters the WebView still posts, with an empty body.
                    webviewIntent.putExtra("req_load_type_param", "");
                }

                // Request code 2 is matched in onActivityResult, which relays the WebView's
                // outcome to this activity's caller.
                startActivityForResult(webviewIntent ,2);

            }
            else
            {
                transactionError("ERROR_BELBEVEL_004", "INVALID URL");
            }

        }
        catch(Exception e)
        {
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
    }
    
    private void addListeners()
    {
        authorize.setOnClickListener(this);
        auth_3dsecure.setOnClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        // A merchant-initiated transaction ("Y" in any case) is cancelled outright; otherwise the
        // caller receives -3 and can offer another payment mode.
        if(request_payload.getTransaction().getMerchantInitiated().equalsIgnoreCase("Y"))
        {
            transactionCancelled();
        }
        else
        {
            finishActivityForChangeInPaymentMode();
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == getResources().getIdentifier("belbevel_otp_btn_authorize", "id", getApplicationContext().getPackageName()))
        {
            String otp_text = edit_otp.getText().toString();
            // The trimmed text must have exactly the expected length and be numeric; with length
            // 6, " 123456 " is sent as "123456", while "12345a" sets an error on the field.
            if(otp_text.trim().length() == otp_char_length && Validation.isNumericData(otp_text.trim()))
            {
                startOTPNetworkTask(otp_text.trim());
            }
            else
            {
                edit_otp.setError(getApplicationContext().getString(getApplicationContext().getResources().getIdentifier("belbevel_invalidMSG", "string", getApplicationContext().getPackageName())));
                
            }
        }
        
        // Two separate ifs compare against ids looked up at runtime; a view matches at most one of
        // them.
        if(v.getId() == getResources().getIdentifier("belbevel_otp_btn_3dsecure", "id", getApplicationContext().getPackageName()))
        {
            start3DSecureNetworkTask();
        }
    }
    

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener okCancel)
    {
        String merchantDialogTheme = "AlertDialogTheme";
        int alertDialogId = getResources().getIdentifier(merchantDialogTheme, "style",getPackageName());

        new AlertDialog.Builder(this,alertDialogId)
                .setMessage(message)
                .setPositiveButton(getResources().getString(getResources().getIdentifier("belbevel_custom_dialog_ok_label", "string",getPackageName())), okListener)
                .setNegativeButton(getResources().getString(getResources().getIdentifier("belbevel_custom_dialog_cancel_label", "string",getPackageName())), okCancel)
                .show();
    }
    
    
    private void initialiseView() {
        edit_otp = (EditText) findViewById(getResources().getIdentifier("belbevel_otp_et_otp", "id", getApplicationContext().getPackageName()));
        authorize = (Button) findViewById(getResources().getIdentifier("belbevel_otp_btn_authorize", "id", getApplicationContext().getPackageName()));
        auth_3dsecure = (Button) findViewById(getResources().getIdentifier("belbevel_otp_btn_3dsecure", "id", getApplicationContext().getPackageName()));
    }
    
	
	
	/**
	 * Sends the typed or received OTP when online; offline, it posts NetworkStateEvent(false) and
	 * leaves the screen open. Any exception ends the activity with the default error.
	 */
	private void startOTPNetworkTask(String otpData)
	{

        try
        {
            if(NetworkStateReceiver.isOnline(getApplicationContext()))
            {
                try
                {

                    // This is the same object as request_payload, not a copy, so the request type
                    // and tokens set here stay on it for later requests.
                    RequestPayload pCopy = request_payload;
                    if (pCopy != null)
                    {
                        //Set new transaction type
                        pCopy.getTransaction().setRequestType("TIO");
                        // The token from the launching intent goes on the transaction, while the
                        // OTP itself travels as the instrument token.
                        pCopy.getTransaction().setToken(token_text);
                        pCopy.getPayment().getInstrument().setToken(otpData);
                        // The reply arrives asynchronously, and this activity handles it in its
                        // onEvent methods.
                        mServiceManager.callTIORequest(pCopy, activitycontxt);
                    }
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                    transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
                }
            }
            else
            {
                EventBus.getDefault().post(new NetworkStateEvent(false));
            }

        } catch (Exception e) {
            e.printStackTrace();
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
	}


    /**
     * Asks the server to switch to a 3-D Secure challenge instead of an SMS OTP; the reply is
     * handled by onEvent(TwdResponseEvent).
     */
    private void start3DSecureNetworkTask() {
        try
        {
            if(NetworkStateReceiver.isOnline(getApplicationContext()))
            {
                try
                {
                    // As in the OTP task, this mutates request_payload itself, so it stays a "TWD"
                    // request until Authorize sets "TIO" again.
                    RequestPayload pCopy = request_payload;

                    if (pCopy != null)
                    {
                        // Forces the 3DS call and turns SMS sending off for this request.
                        pCopy.getTransaction().setRequestType("TWD");
                        pCopy.getTransaction().setForced3DSCall("Y");
                        pCopy.getTransaction().setSmsSending("N");
                        mServiceManager.callTWDForcefullRequest(pCopy, activitycontxt);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
                }
            }
            else
            {
                EventBus.getDefault().post(new NetworkStateEvent(false));
            }

        } catch (Exception e) {
            e.printStackTrace();
            transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
        }
    }

    // This method is used to transaction success
    private void otpTaskComplete(ResponsePayload response)
    {
        // The webview flag is false, so the caller knows the response came straight from the OTP
        // page rather than from the 3-D Secure WebView.
        Intent result = new Intent();
        result.putExtra("webview_from_otp_page", false);
        result.putExtra("response_object", response);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
    
    // This method is used to transaction cancelled
    private void transactionCancelled()
    {
        // Cancellation carries an empty intent with no extras.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    // This method is used to transaction error
    public void transactionError(String errorCode, String errorDescription) {

        Intent result = new Intent();
        result.putExtra("error_code",errorCode);
        result.putExtra("error_description",errorDescription);

        // -2 is the custom error result code; the caller reads error_code and error_description
        // from the extras.
        setResult(-2, result);
        finish();
    }

    /**
     * This onEvent is used to get the error from N/W calling event
     */
    public void onEvent(ErrorEvent error)
    {
        // transactionError already calls finish; the overridden finish checks its flag, so the
        // receiver is unregistered at most once.
        transactionError("ERROR_BELBEVEL_100", error.getError().getDesc());
        finish();
    }

    
    public void onEvent(OtpResponseEvent responsePayload)
    {
    	Constant.showOutputLog(TAG,"got OTP Reading response");
        
        if(responsePayload.getResponse()!=null)
        {

            Constant.showOutputLog(TAG,responsePayload.getResponse().toString());

            try
            {
                // An empty error code means success, and any other code is passed on to the
                // caller; a null anywhere in the chain throws and becomes the default error.
                if(responsePayload.getResponse().getPaymentMethod().getError().getCode().isEmpty())
                {
                	otpTaskComplete(responsePayload.getResponse());
                }
                else
                {
                    transactionError(responsePayload.getResponse().getPaymentMethod().getError().getCode(), responsePayload.getResponse().getPaymentMethod().getError().getDesc());
                }

            }catch (Exception e)
            {
                e.printStackTrace();
                transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
            }


        }
        else
        {
        	Constant.showOutputLog(TAG, "Null OTP Readingresponse");
        }
        
    }
    
    public void onEvent(TwdResponseEvent responsePayloadTWD)
    {
    	  Constant.showOutputLog(TAG,"got OTP Reading response");

          if(responsePayloadTWD.getResponse() != null)
          {

              Constant.showOutputLog(TAG,responsePayloadTWD.getResponse().toString());

              ResponsePayload response =  responsePayloadTWD.getResponse();

              try
              {
                  // The same error-code rule as for the OTP response decides between continuing
                  // and failing.
                  if(responsePayloadTWD.getResponse().getPaymentMethod().getError().getCode().isEmpty())
                  {
                      PaymentMethodResponse pm = response.getPaymentMethod();
                      String responseType =  response.getResponseType();

                      // Only a "3DS" subtype with a "web" response type opens the WebView; other
                      // combinations only log and leave the user on this page.
                      if(pm!=null && responseType != null && responseType.trim().length() != 0)
                      {
                          String subType = pm.getAuthentication().getSubType();
                          if(subType!=null && subType.equalsIgnoreCase("3DS") && responseType.equalsIgnoreCase("web") )
                          {
                              prepareWebviewData(pm);

                          }
                          else
                          {
                              Constant.showOutputLog(TAG," Subtype is not 3ds=================>>>"+subType);
                          }
                      }
                      else
                      {
                          Constant.showOutputLog(TAG,"got NULL PaymentMethod value in Twd response");
                      }

                  }
                  else
                  {
                      transactionError(responsePayloadTWD.getResponse().getPaymentMethod().getError().getCode(), responsePayloadTWD.getResponse().getPaymentMethod().getError().getDesc());
                  }
              }
              catch (Exception e)
              {
                  e.printStackTrace();
                  transactionError("ERROR_BELBEVEL_003", "DEFAULT ERROR");
              }

          }
          else
          {
          	Constant.showOutputLog(TAG, "Null OTP Readingresponse");
          }
    }
    
    public void onEvent(TransactionErrorEvent error)
    {
        // Server transaction errors are reported under the fixed code "101" with the server's
        // description.
        transactionError("101", error.getError().getDesc());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String tpsl_mrct_cd;
        String msg;

        // Request code 2 is the 3-D Secure WebView started from prepareWebviewData.
        if(requestCode == 2)
        {

            // On success, msg and tpsl_mrct_cd are relayed with the webview flag set to true.
            if(resultCode == Activity.RESULT_OK && data!=null)
            {
                msg = data.getStringExtra("msg");
                tpsl_mrct_cd = data.getStringExtra("tpsl_mrct_cd");
                Intent result = new Intent();
                result.putExtra("webview_from_otp_page", true);
                result.putExtra("msg",msg);
                result.putExtra("tpsl_mrct_cd",tpsl_mrct_cd);

                setResult(Activity.RESULT_OK, result);
                finish();
            }

            // An error from the WebView is forwarded with its own code and description.
            if(resultCode == -2)
            {
                transactionError(data.getStringExtra("error_code"),data.getStringExtra("error_description"));
            }

            // -3 from the WebView is passed up, so the caller changes payment mode as well.
            if(resultCode==-3)
            {
                finishActivityForChangeInPaymentMode();
            }

        }
    }
    
    //Finish This Activity and Tell Source Activity to finish it too!!
    private void finishActivityForChangeInPaymentMode()
    {
        Intent result = new Intent();
        // -3 tells the calling activity to close as well and let the user pick another payment
        // mode.
        setResult(-3, result);
        finish();
    }
    @Override
    public void finish() {
		// Overriding finish means every exit path unregisters the receiver, and clearing the flag
		// stops onDestroy from unregistering it again.
		if(isRcvrRegistered)
		{
			unregisterReceiver(mSmsStatusReceiver);
			isRcvrRegistered = false;
		}
        super.finish();

    }
    
}
