/*
 * Runs a payment checkout inside a full-screen WebView. onCreate reads buyer, order and merchant
 * credentials from the launching Intent's extras, derives a SHA-256 private key and an MD5
 * checksum from them, and POSTs the whole form to payUrl. PaymentTask later posts the private key,
 * order id and merchant id to sdkUrl, parses the XML reply into GatewayTransaction objects, and
 * hands the outcome to one of two result runnables on the UI thread. The fields filled in onCreate
 * are shared state that PaymentTask, the web view client and the static getters read, so onCreate
 * must run before any of them.
 */
package com.renreren.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EncodingUtils;
import org.apache.http.util.EntityUtils;

import unnamed.RenrerenResultRunnable;
import unnamed.RenrerenResultRunnable2;
import unnamed.RenrerenWebViewClient;
import unnamed.GatewayTransaction;
import unnamed.RequestHeaders;
import unnamed.ResponseMessage;
import unnamed.TransactionXmlHandler;

public class RenrerenActivity extends Activity {
	public ProgressDialog progressDialog;
	public WebView webView;
	public WebSettings webSettings;
	public ResponseMessage responseMessage;
	
	public String payUrl = "https://payments.renreren.co.in/pay/index.php";
	public String errorUrl= "https://payments.renreren.co.in/error.php";
	public String sdkUrl = "https://payments.renreren.co.in/sdk/a.php";
	public String successUrl = "";
	public String secret="";
	public String username="";
	public String password="";
	public String pendingToken = "";
	public String email="";
	public String phone="";
	public String firstName="";
	public String lastName="";
	public String address="";
	public String city="";
	public String state="";
	public String country="";
	public String pinCode="";
	public String orderId="";
	public String amount="";
	public String mode="";
	public String merchantId="";
	public String host = "";
	public String origin ="";
	public String customVar ="";
	public String txnSubType ="";
	public String wallet ="";
	
	public String privateKey = "";
	public String pendingNote = "";
	/**
	 * Built in onCreate as a RequestHeaders bound to this activity, then filled with form, browser
	 * and accept headers.
	 */
	public Map<String, String> requestHeaders = null;
	
	/**
	 * Filled by PaymentTask from the parsed sdkUrl reply; only the first entry's status is
	 * checked.
	 */
	public ArrayList<GatewayTransaction> responses;
	
	public JsBridge jsBridge = new JsBridge();
	
	public String getHost(String url){
		int hostStart = url.indexOf("//")+2;
		int end = url.indexOf('/',hostStart);
		return url.substring( hostStart ,end < 0 ? url.length() : end);
	}

	/**
	 * String.valueOf turns a null value into the text "null" before encoding. UTF-8 is a charset
	 * every Java platform must support, so the fallback returns the value unencoded only in
	 * theory.
	 */
	private static String formEncode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
	
	/**
	 * Hashes the platform-default-charset bytes of message and writes each byte as two lowercase
	 * hex digits, high nibble first. For example, byte 0xA5 gives "a5", so the 16-byte digest
	 * becomes 32 characters. Returns null if MD5 is unavailable.
	 */
	public String md5Hex(String message, int digestSize ) {
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            
            md.update (  message.getBytes() );
            byte[] byteData =  md.digest();
        	
            int len = byteData.length;
            StringBuilder sb = new StringBuilder(len << 1);
            int i;
            for(i=0;i<len;i++){
            	sb.append(Character.forDigit((byteData[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(byteData[i] & 0x0f, 16));
            }
            digest = sb.toString();
              
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

	
	public String getOrigin(String url){
		int hostStart = url.indexOf("//")+2;
		int end = url.indexOf('/',hostStart);
		return url.substring( 0 ,end < 0 ? url.length() : end);
	}
	
	public String sha256Hex(String input){
		try{
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] messageDigest = md.digest(input.getBytes("UTF-8"));
			StringBuffer hexString = new StringBuffer();
			for(int i=0;i<messageDigest.length;i++) {
				// Integer.toHexString drops leading zeros, so a byte such as 0x0f gives "f", and
				// the next line pads it to "0f". This keeps the output at exactly 64 characters.
				String tempStr= Integer.toHexString(messageDigest[i] & 0xff);
				if(tempStr.length()==1)hexString.append('0');
				hexString.append(tempStr);
			}
			return hexString.toString();
		}catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the checkout to portrait.
		setRequestedOrientation(1);
		String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		
		Intent intent = getIntent();
		// The activity needs extras. A missing bundle throws here, and a missing SUCCESS_URL makes
		// getHost throw below.
		Bundle bundle = intent.getExtras();
		secret = bundle.getString("SECRET");
		username = bundle.getString("USERNAME");
		password = bundle.getString("PASSWORD");
		merchantId = bundle.getString("MERCHANT_ID");
		email = bundle.getString("EMAIL");
		phone = bundle.getString("PHONE");
		firstName = bundle.getString("FIRSTNAME");
		lastName = bundle.getString("LASTNAME");
		address = bundle.getString("ADDRESS");
		city = bundle.getString("CITY");
		state = bundle.getString("STATE");
		country = bundle.getString("COUNTRY");
		pinCode = bundle.getString("PIN_CODE");
		orderId = bundle.getString("ORDER_ID");
		amount = bundle.getString("AMOUNT");
		mode = bundle.getString("MODE");
		customVar = bundle.getString("CUSTVAR");
		txnSubType= bundle.getString("TXNSUBTYPE");
		wallet= bundle.getString("WALLET");
		successUrl = bundle.getString("SUCCESS_URL");
		responseMessage = (ResponseMessage) bundle.getParcelable("RESPONSEMESSAGE");

		host = getHost(successUrl);
		origin = getOrigin(successUrl);
		
		// The checksum covers the buyer's details, the amount, the order id and today's date as
		// yyyy-MM-dd, in exactly this order. The private key is appended before hashing, so the
		// server must rebuild the same string to match.
		StringBuffer checksumInput = new StringBuffer();
		checksumInput.append(email).append(firstName).append(lastName).append(address).append(city)
		.append(state).append(country).append(amount).append(orderId)
		.append(dateStr);
		
		// Combines secret, username and password with fixed separators, in the form
		// secret@username:|:password, and hashes the result. The hex result is reused as
		// privateKey in both the page form and the sdkUrl request.
		privateKey = sha256Hex(secret + '@' + username + ':' +  '|' + ':' + password);
		
		String checksum = md5Hex(checksumInput.append(privateKey).toString(),0);
		
		// Request headers
		requestHeaders  = new RequestHeaders(this);
		requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
		requestHeaders.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.1.2; en-in; Nexus One Build/FRG83) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		requestHeaders.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		
		webView = new WebView(this);

		// Only the buyer fields pass through formEncode. orderid, amount, mercid, chmod,
		// customvar, txnsubtype and wallet are inserted as they stand, so they must contain no '&'
		// or '='. Base64.DEFAULT ends its output with a line break.
		String postParams = "mer_dom=" + Base64.encodeToString(origin.getBytes(),Base64.DEFAULT) + "&" + 
				"currency=356&" + 
				"isocurrency=INR&" + 
				"orderid=" + orderId + "&" + 
				"privatekey=" + privateKey + "&" + 
				"checksum=" + checksum + "&" + 
				"mercid=" + merchantId + "&" + 
				"buyerEmail=" + formEncode(email) + "&" + 
				"buyerPhone=" + formEncode(phone) + "&" + 
				"buyerFirstName=" + formEncode(firstName) + "&" + 
				"buyerLastName=" + formEncode(lastName) + "&" + 
				"buyerAddress=" + formEncode(address) + "&" + 
				"buyerCity=" + formEncode(city) + "&" + 
				"buyerState=" + formEncode(state) + "&" +
				"buyerCountry=" + formEncode(country) + "&" + 
				"buyerPinCode=" + formEncode(pinCode) + "&" + 
				"amount=" + amount + "&" + 
				"chmod="  + mode + "&" + 
				"customvar="  + customVar + "&" +
				"txnsubtype="  + txnSubType + "&" +
				"wallet="  + wallet 
				;
		
		webView.getSettings().setJavaScriptEnabled(true);
		// Exposes jsBridge to page scripts under the name "droid". JsBridge declares no methods of
		// its own.
		webView.addJavascriptInterface(jsBridge, "droid");
		webSettings=webView.getSettings();
		// The dialog stays up until PaymentTask.onPostExecute dismisses it through
		// getProgressDialog.
		progressDialog = ProgressDialog.show(this, "","Loading...", true);
		webView.setWebViewClient(new RenrerenWebViewClient(this));
		webView.setWebChromeClient (new AlertChromeClient());
		// Sends postParams as the body of a POST navigation to payUrl. The view is attached as the
		// content only after the load has started.
		webView.postUrl(this.payUrl, EncodingUtils.getBytes(postParams, "BASE64"));
		setContentView(webView);
	}
	
	
	class JsBridge {
		public JsBridge() {
		}
	}
	
	
	private class AlertChromeClient extends WebChromeClient 
	{
		public AlertChromeClient() {
		}

		@Override
	    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	    {
			// Shows the page's alert text in a native cancelable dialog.
			new AlertDialog.Builder(view.getContext())
			.setMessage(message)
	        .setCancelable(true).show();
			// Confirms at once, so the script carries on without waiting for the dialog to close.
			// Returning true tells the WebView not to show its own alert.
			result.confirm();
	    	return true;
	      };
	}
	
	public class PaymentTask extends  AsyncTask<Void, Void, Byte>
	{

		public PaymentTask()
		{
		}

		/** The activity this task belongs to (used by RenrerenResultRunnable/2). */
		public RenrerenActivity getActivity()
		{
			return RenrerenActivity.this;
		}
		
		@Override
		public void onPreExecute() 
		{
			super.onPreExecute();
		}
	
		/**
		 * Runs on a worker thread, so results are passed to the UI through runOnUiThread. It
		 * always returns null, which means onPostExecute gets no value.
		 */
		@Override
		public Byte doInBackground(Void... params) 
		{
			try
			{		
				Date curDate = new Date();
				String dateStr = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(curDate);
				// With the pattern dd/MM/yyyy HH:mm:ss, substring(6) drops the "dd/MM/" prefix.
				// The checksum therefore covers the year and time, while the full dateStr is still
				// sent as datetime.
				String hashDateStr = dateStr.substring(6);
				String toHash = new StringBuilder(String.valueOf(privateKey)).append(orderId).append(merchantId).append(hashDateStr).toString();

				// Hashes privateKey, orderId, merchantId and the trimmed date joined in that
				// order.
				String checksum = md5Hex(toHash, 1);
				
				String URL = getSdkUrl(RenrerenActivity.this);
					HttpClient httpclient = new DefaultHttpClient();
	
					HttpPost httppost = new HttpPost(URL);
					httppost.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
	
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("privatekey", privateKey));
					nameValuePairs.add(new BasicNameValuePair("orderid", orderId));
					nameValuePairs.add(new BasicNameValuePair("mercid", merchantId));
					nameValuePairs.add(new BasicNameValuePair("checksum", checksum));
					nameValuePairs.add(new BasicNameValuePair("datetime", dateStr));
					
					UrlEncodedFormEntity form = new UrlEncodedFormEntity(nameValuePairs);
					httppost.setEntity(form);
	
					String xml;
					try {
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						xml = EntityUtils.toString(entity);
					} finally {
						// Runs whether or not execute succeeds, so connections are released even
						// when a failure then reaches the outer catch.
						httpclient.getConnectionManager().shutdown();
					}
					
					// A null or empty body sends nothing to the UI. The progress dialog is still
					// dismissed in onPostExecute.
					if(xml!=null && xml.length()>0){
						// Strips the XML declaration and the RESPONSE wrapper tags, so that
						// TransactionXmlHandler receives only the inner content.
						xml = xml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>","");
						xml = xml.replace("<RESPONSE>","");
						xml = xml.replace("</RESPONSE>","");
					
						TransactionXmlHandler transactionXmlHandler = new TransactionXmlHandler(xml);
						responses = transactionXmlHandler.getTransactions();
						transactionXmlHandler.parse();
						if (responses != null) {
							// A status of "200", compared without regard to case, picks
							// RenrerenResultRunnable; any other or missing status picks
							// RenrerenResultRunnable2. An empty list throws on get(0) and falls to
							// the catch, which finishes the activity.
							if(responses.get(0).getStatus() != null && responses.get(0).getStatus().equalsIgnoreCase("200")){
								runOnUiThread(new RenrerenResultRunnable(this));
							} else {
								runOnUiThread(new RenrerenResultRunnable2(this));
							}
						}
						
					}
				
				
			}catch (Exception e) {
				// no status to pass on: ends the checkout without a result, as the gateway's error
				// page does, which the app shows as a failed payment
				finish();
			}
			return null;
		}

		@Override
		public void onPostExecute(Byte result) 
		{
				// Runs on the UI thread after doInBackground, including when it ended in the
				// catch.
				getProgressDialog(RenrerenActivity.this).dismiss();
			
			super.onPostExecute(result);
		}
	}


	/**
	 * These static accessors let helper classes that hold the activity read its view, URLs and
	 * dialog.
	 */
	public static WebView getWebView(RenrerenActivity renrerenActivity) {
		return renrerenActivity.webView;
	}


	public static String getSdkUrl(RenrerenActivity activity) {
		return activity.sdkUrl;
	}


	public static ProgressDialog getProgressDialog(RenrerenActivity activity) {
		return activity.progressDialog;
	}


	public static String getErrorUrl(RenrerenActivity activity) {
		return activity.errorUrl;
	}

	

}
