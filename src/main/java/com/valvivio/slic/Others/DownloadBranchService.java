/*
 * Downloads the branch list from the policy service, parses its "SLICBranches" array and inserts
 * each entry into the local branch database, then broadcasts that the list is ready.
 * onHandleIntent runs on the IntentService worker thread, so the blocking network read and the
 * database writes stay off the main thread; the database is opened before the request and closed
 * in the finally block.
 */
package com.valvivio.slic.Others;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BranchDbAdapter;
import unnamed.Branch;
import unnamed.ServiceUrls;

public class DownloadBranchService extends IntentService {
    public HttpURLConnection httpURLConnection = null;
    public static BranchDbAdapter branchDb;

    public DownloadBranchService() {
        super("Alex");
    }

	@Override
	public void onHandleIntent(Intent ir) {
		// The whole response body is gathered here; readLine drops line breaks, which the JSON
		// parser does not need.
		StringBuilder joBuff = new StringBuilder();
		branchDb = new BranchDbAdapter(this);
		branchDb.open();

		try {
            URL url = new URL(ServiceUrls.policyServiceUrl + "SLICBranches");
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();

            InputStream joInputStream = httpURLConnection.getInputStream();
            BufferedReader jbrBuff = new BufferedReader(new InputStreamReader(joInputStream));
            String jstrLine;

            while ((jstrLine = jbrBuff.readLine()) != null)
                joBuff.append(jstrLine);

            try {
				JSONObject joRoot = new JSONObject(joBuff.toString());
				// Each element is one branch object; getString throws on a missing key, which
				// jumps to the catch below and skips every branch after it.
				JSONArray joProducts = joRoot.getJSONArray("SLICBranches");

				for (int i = 0; i < joProducts.length(); i++) {
					JSONObject joOffice = joProducts.getJSONObject(i);

					Branch branch = new Branch();

					// Actual Branch Name
					branch.setBranchName(joOffice.getString("BranchName"));
					// Address2 and Address3 are stored as one value joined by a space.
					branch.setAddress2(joOffice.getString("Address2"));
					branch.setAddress3(joOffice.getString("Address3"));
					branch.setPincode(joOffice.getString("Pincode"));
					// nearby place
					branch.setArea(joOffice.getString("Area"));
					branch.setCity(joOffice.getString("City"));
					// state
					branch.setState(joOffice.getString("State"));
					branch.setAddress1(joOffice.getString("Address1"));
					// A JSON null phone is stored as the text "Phone -", so the phone value passed
					// to insertBranch is never null.
					branch.setPhone(joOffice.isNull("Phone") ? "Phone -" : joOffice.getString("Phone"));

					// missing or empty coordinates are stored as 0
					branch.setLatitude(joOffice.isNull("Latitude") || joOffice.getString("Latitude").isEmpty() ? 0 : joOffice.getDouble("Latitude"));
					branch.setLongitude(joOffice.isNull("Longitude") || joOffice.getString("Longitude").isEmpty() ? 0 : joOffice.getDouble("Longitude"));

					branchDb.insertBranch(branch.getBranchName(), branch.getAddress1(), branch.getAddress2() + " " + branch.getAddress3(),
							branch.getArea(), branch.getCity(), branch.getState(), branch.getPhone(), branch.getLatitude(),branch.getLongitude());
				}

				Log.i("Total branches added", "" + joProducts.length());
            }catch (Exception e) {

            }
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			branchDb.close();
			httpURLConnection.disconnect();
		}

		// Reached after any download error has been caught, so receivers get this broadcast
		// whether or not any branches were inserted.
		sendBroadcast(new Intent("com.valvivio.myshriram.GetBranchList"));
	}
}
