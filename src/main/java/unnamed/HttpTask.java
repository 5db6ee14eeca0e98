/*
 * Runs one GET or POST with HttpURLConnection on a background thread and returns the whole
 * response body as a string. Callers set method, headers, query parameters, body and loanNumber
 * before execute. onPreExecute creates the progress dialog that onPostExecute later dismisses. Any
 * failure is reported as the literal string "null", not as an exception. On success the body
 * reaches the rest of the app only as a broadcast carrying the action string, and only if the
 * shared network status does not read "No Network".
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.util.Pair;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HttpTask extends AsyncTask<String, Void, String> {

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * Held by this app alone (signature level, declared in the manifest). The app's receivers ask
     * it of a broadcast's sender, so another app cannot send them a forged reply.
     */
    public static final String BROADCAST_PERMISSION = "com.valvivio.slic.permission.APP_BROADCAST";

    public Context context;
    /**
     * Intent action of the result broadcast, and the key that picks the special failure toast.
     */
    public String action;
    public String loadingMessage;
    public Dialog progressDialog;
    /**
     * Appended to the URL for GET only; POST ignores it.
     */
    public ArrayList<android.support.v4.util.Pair<String, String>> queryParams;
    public ArrayList<android.support.v4.util.Pair<String, String>> headers;
    public String body;
    public HttpMethod method = HttpMethod.GET;
    /**
     * Sent as the "LoanNo" extra with every successful result; null unless a caller sets it.
     */
    public String loanNumber = null;
    public boolean showProgress = true;

    public HttpTask(Context context, String action) {
        this.context = context;
        this.action = action;
        this.queryParams = new ArrayList<>();
        this.headers = new ArrayList<>();
        // This constructor never shows the loading dialog, since it has no message to put in it.
        this.showProgress = false;
    }

    public HttpTask(Context context, String action, String loadingMessage, boolean showProgress) {
        this.context = context;
        this.action = action;
        this.queryParams = new ArrayList<>();
        this.headers = new ArrayList<>();
        this.showProgress = showProgress;
        this.loadingMessage = loadingMessage;

    }

    @Override
    public String doInBackground(String... params) {
        StringBuilder response = new StringBuilder();
        String res = "";
        HttpURLConnection connection = null;

        switch (method) {
            case GET:

                try {

                    String query_string = "";
                    // Builds e.g. "?a=x+y&b=1" from (a, "x y") and (b, "1"). The first pair
                    // follows "?" directly and later ones get "&". Only values are URL-encoded;
                    // keys are used as given.
                    if (!this.queryParams.isEmpty()) {
                        query_string = "" + "?";
                        for (android.support.v4.util.Pair<String, String> param : queryParams) {
                            String q = param.first + "=" + URLEncoder.encode(param.second, "UTF-8");
                            if (query_string.length() > 1) {

                                query_string = query_string + "&" + q;
                            } else {
                                query_string = query_string + q;
                            }
                        }
                    }

                    URL url = new URL(params[0] + query_string);

                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");

                    for (android.support.v4.util.Pair<String, String> h : headers) {
                        connection.setRequestProperty(h.first, h.second);
                    }

                    connection.connect();
                    // getInputStream throws for an error status such as 404, so such replies also
                    // end in the catch and return "null".
                    InputStream inputStream = connection.getInputStream();

                    String line;

                    BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                    // readLine drops line breaks, so a multi-line body is joined into one line.
                    while ((line = buffer.readLine()) != null) {
                        response.append(line);
                    }


                    System.out.println("");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // "null" tells onPostExecute that the request failed
                    return "null";
                } finally {
                    // Also runs when the catch returns, so the connection is released on both
                    // paths.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                res = response.toString();
                break;
            case POST:
                try {
                    URL url = new URL(params[0]);

                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    // Android's connection sends a POST body without it; the JDK's needs it.
                    connection.setDoOutput(true);
                    // Chunk length 0 selects the default size; the body streams without a
                    // Content-Length header.
                    connection.setChunkedStreamingMode(0);

                    for (android.support.v4.util.Pair<String, String> h : headers) {
                        connection.setRequestProperty(h.first, h.second);
                    }

                    FilterOutputStream os = new BufferedOutputStream(connection.getOutputStream());
                    BufferedWriter writer = new BufferedWriter( new OutputStreamWriter(os, "UTF-8"));
                    // A null body throws here and ends as "null" through the catch.
                    writer.write(this.body);
                    // Closing the writer flushes the body before the response is read.
                    writer.close();
                    os.close();

                    InputStream inputStream = connection.getInputStream();

                    String line;

                    BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                    while ((line = buffer.readLine()) != null) {
                        res = res + line;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "null";
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                System.out.println(res);

        }

        return res;
    }

    /**
     * Uses the progressDialog created in onPreExecute. requestWindowFeature must come before
     * setContentView, as Android requires features to be set before content is added.
     */
    public void showLoading(Context c, String msg) {

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv = (TextView) progressDialog.findViewById(R.id.tvLoading);
        tv.setText(msg);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    public void setBody(String json) {
        this.body = json;
    }

    public void addHeader(String key, String value) {
        headers.add(new android.support.v4.util.Pair<>(key, value));
    }

    /**
     * Runs on the UI thread. A result of "null" gives a toast instead of a broadcast. A success
     * received while the status reads "No Network" gives the no-internet alert and is dropped.
     */
    @Override
    public void onPostExecute(String result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (result.equals("null") == false) {
            if (!MyShriramActivity.networkStatus.equals("No Network")) {

                Intent intent = new Intent(action);
                intent.putExtra("httpResponse", result);
                intent.putExtra("LoanNo", loanNumber);
                context.sendBroadcast(intent);

            } else {
                MyShriramActivity.showAlert(context, context.getResources().getString(R.string.no_internet));
            }
        } else {
            if((action.equals("com.valvivio.myshriram.AADHARVERIFYOTP"))){
                Toast.makeText(context,"Un Authenticate Error" , Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, context.getResources().getString(R.string.unexpect_error), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onPreExecute() {
        // Created even when it will not be shown, so onPostExecute can call isShowing without a
        // null check.
        progressDialog = new Dialog(context);

        // With no network only an alert is shown; the request still runs afterwards.
        if (!MyShriramActivity.networkStatus.equals("No Network")) {
            if (showProgress) {
                showLoading(context, loadingMessage);
            }
        } else {
            MyShriramActivity.showAlert(context, context.getResources().getString(R.string.no_internet));
        }
    }

}
