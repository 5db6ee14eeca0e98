/*
 * Shows the status of a service request as a pull-to-refresh list, and opens detail dialogs and a
 * new-request menu. newInstance stores the request id and type in static fields, and fetchStatus
 * reads requestId to build its GET URL; onCreateView sets up the swipe layout and then starts that
 * fetch. setRequests installs a fresh RequestStatusAdapter with this fragment as its download
 * listener, so a row's download tap comes back through onDownloadClicked to downloadLetter.
 * downloadReceiver listens for the same downloadAction string that downloadLetter gives HttpTask,
 * but only between onResume and onPause.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevel.android.payment.network.ConnectionDetector;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.refresh.WaveSwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CalcListAdapter2;
import unnamed.DialogDismissListener2;
import unnamed.DismissClickListener6;
import unnamed.HttpTask;
import unnamed.KycDocument;
import unnamed.ResponseReceiver;
import unnamed.RequestItemClickListener;
import unnamed.RequestStatusClickListener;
import unnamed.RequestStatusItemListener;
import unnamed.ServiceUrls;
import unnamed.RequestStatusAdapter;
import unnamed.RequestStatusAdapter.OnDownloadClickListener;
import unnamed.StatusBackListener;

public class FragmentRequestStatus extends Fragment implements OnDownloadClickListener, WaveSwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public ArrayList<KycDocument> requests;
    public ListView statusList;
    public TextView statusText;
    /**
     * Static, so the last newInstance call sets them for every instance; fetchStatus reads
     * requestId, and neither field is reset when the fragment is destroyed.
     */
    public static String requestType = "";
    public static String requestId = "";
    /**
     * One value serves as the HttpTask action in downloadLetter and as the IntentFilter action in
     * onResume, which keeps the two equal.
     */
    public static String downloadAction = "actionDownload";
    public ProgressDialog progressDialog;
    public FloatingActionButton fab;
    public com.valvivio.slic.Others.FloatingActionButton backFab;

    public String url;

    public RequestStatusAdapter adapter;

    public EditText addressLine1;
    public EditText addressLine2;
    public EditText landMark1;
    public EditText landMark2;
    public EditText city;
    public EditText state;
    public EditText areaId;
    public EditText pinCode;
    public EditText TalukiD;
    public EditText CountryId;
    /**
     * Created once with the fragment, so the same receiver object is registered and unregistered
     * on each resume and pause.
     */
    public BroadcastReceiver downloadReceiver = new ResponseReceiver(FragmentRequestStatus.this);

    /**
     * Returns a fragment with no arguments Bundle; the id lives only in the static field. For
     * example, newInstance("R9", "M") makes the next fetchStatus request a URL ending in /R9.
     */
    public static FragmentRequestStatus newInstance(String id, String type) {
        requestId = id;
        requestType = type;
        return new FragmentRequestStatus();
    }


    public Button update;
    public Button backButton;
    public TextView requestid;
    public TextView customerid;
    public TextView newcust;
    public TextView oldCust;


    /**
     * Read-only view of an address: every field is disabled, the update button is hidden and only
     * the back button shows.
     */
    public void showAddressDialog(String address) {
        final Dialog addressDialog = new Dialog(getActivity());
        addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addressDialog.setContentView(R.layout.changeaddressdialog);
        addressDialog.setCancelable(true);
        addressLine1 = (EditText) addressDialog.findViewById(R.id.et_address_line1);
        addressLine2 = (EditText) addressDialog.findViewById(R.id.et_address_line2);
        landMark1 = (EditText) addressDialog.findViewById(R.id.et_land_mark1);
        landMark2 = (EditText) addressDialog.findViewById(R.id.et_land_mark2);
        city = (EditText) addressDialog.findViewById(R.id.et_city_address);
        state = (EditText) addressDialog.findViewById(R.id.et_state_address);
        areaId = (EditText) addressDialog.findViewById(R.id.et_Area);
        pinCode = (EditText) addressDialog.findViewById(R.id.et_pincode_address);
        TalukiD = (EditText) addressDialog.findViewById(R.id.et_Taluk);
        CountryId = (EditText) addressDialog.findViewById(R.id.et_Country);

        update = (Button) addressDialog.findViewById(R.id.btnaddressupdate);

        backButton = (Button) addressDialog.findViewById(R.id.btnBack);

        addressLine1.setEnabled(false);
        addressLine2.setEnabled(false);
        landMark1.setEnabled(false);
        landMark2.setEnabled(false);
        state.setEnabled(false);
        city.setEnabled(false);
        pinCode.setEnabled(false);
        areaId.setEnabled(false);
        TalukiD.setEnabled(false);
        CountryId.setEnabled(false);
        update.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);


        String addressArray[] = address.split(",");

        addressLine1.setText(addressArray[0]);
        addressLine2.setText(addressArray[1]);
        landMark1.setText(addressArray[2]);
        landMark2.setText(addressArray[3]);
        state.setText(addressArray[7]);
        city.setText(addressArray[5]);
        pinCode.setText(addressArray[8]);
        areaId.setText(addressArray[4]);
        TalukiD.setText(addressArray[6]);
        CountryId.setText(addressArray[9]);

        backButton.setOnClickListener(new DismissClickListener6(FragmentRequestStatus.this, addressDialog));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = addressDialog.getWindow();
        // Copying the window's current attributes keeps everything but the width and height set
        // next; the result is applied after show().
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        addressDialog.show();
        addressDialog.getWindow().setAttributes(lp);
    }

    /**
     * Posts PolicyNo, InteractionID and ServerDt to b2cServiceUrl + "ConfirmationLetter". ServerDt
     * is today's date in the device time zone, formatted as yyyy-MM-dd. Any exception while
     * building the JSON or starting the task is printed and swallowed, so no download starts.
     */
    public void downloadLetter(String policyNo, String intrctionID) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentDateandTime = format.format(new Date());
        JSONObject json = new JSONObject();
        try {
            json.put("PolicyNo", policyNo);
            json.put("InteractionID", intrctionID);
            json.put("ServerDt", currentDateandTime);
            Log.i("JSON", "jsonString :" + json.toString());
            HttpTask hTask = new HttpTask(getActivity(), downloadAction, "Downloading Please wait...", true);
            hTask.method = HttpTask.HttpMethod.POST;
            hTask.addHeader("Content-Type", "application/json");
            hTask.setBody(json.toString());
            url = ServiceUrls.b2cServiceUrl + "ConfirmationLetter";
            hTask.execute(url);
            Log.i("FragmentRequestSts", url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner, so swipeRefresh must already be set up. An empty list leaves the
     * previous list, adapter and rows in place.
     */
    public void setRequests(ArrayList<KycDocument> requests) {
        swipeRefresh.setRefreshing(false);

        if (!requests.isEmpty()) {
            this.requests = requests;
            // The list is stored with the adapter so onDownloadClicked indexes the same list the
            // rows show.
            adapter = new RequestStatusAdapter(getActivity(), requests, this);
            statusList.setAdapter(adapter);
        }
    }

    @Override
    public void onDownloadClicked(int position) {
        // The position indexes requests, the list last given to setRequests. The policy number is
        // read from getDocExpiry and the interaction id from getDocTitle.
        downloadLetter(requests.get(position).getDocExpiry(), requests.get(position).getDocTitle());
    }

    public void showMobileDetails(JSONObject details) {
        final Dialog mobileDialog = new Dialog(getActivity());
        mobileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mobileDialog.setContentView(R.layout.mobilenodetails);
        mobileDialog.setCancelable(true);

        requestid = mobileDialog.findViewById(R.id.txtReqID);
        customerid = mobileDialog.findViewById(R.id.txtCustId);
        newcust = mobileDialog.findViewById(R.id.txtNewMobile);
        oldCust = mobileDialog.findViewById(R.id.txtOldMobile);
        // Reassigns the backButton field also used by showAddressDialog, so it refers to the
        // button of whichever dialog opened last.
        backButton = (Button) mobileDialog.findViewById(R.id.btnBack);
        // getString throws JSONException on a missing key, and the catch stops at the first
        // missing key. That view and every later one keep their layout text, and the dialog still
        // opens.
        try {
            requestid.setText(details.getString("RequestId"));
            customerid.setText(details.getString("CustCode"));
            newcust.setText(details.getString("NewCustomerMobile"));
            oldCust.setText(details.getString("OldCustomerMobile"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        backButton.setOnClickListener(new DialogDismissListener2(FragmentRequestStatus.this, mobileDialog));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = mobileDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mobileDialog.show();
        mobileDialog.getWindow().setAttributes(lp);

    }

    /**
     * Lists a fourth entry, ULIP Statement, beyond the three in FragmentRequest.
     * RequestStatusItemListener gets the dialog, but it is attached only when networkStatus is not
     * "No Network"; the dialog opens either way.
     */
    public void showRequestMenu() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_calculator);
        dialog.setCancelable(true);
        ListView listView = (ListView) dialog.findViewById(R.id.listCalc);
        listView.setDividerHeight(0);
        ArrayList<String> items = new ArrayList<>();
        items.add("Address Change");
        items.add("Mobile number Change");
        items.add("Premium Paid Statement(For the Year)");
        items.add("ULIP Statement");
        CalcListAdapter2 menuAdapter = new CalcListAdapter2(getActivity(), items, "request");
        listView.setAdapter(menuAdapter);

        if (!(MyShriramActivity.networkStatus.equals("No Network"))) {

            listView.setOnItemClickListener(new RequestStatusItemListener(FragmentRequestStatus.this, dialog));
        } else {

            MyShriramActivity.showAlert(getActivity(), FragmentRequestStatus.this.getResources().getString(R.string.no_internet));


        }


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    public void fetchStatus() {
        try {

            // A GET with no body whose path carries MyShriramActivity.userId and the static
            // requestId. With userId "U1" and requestId "R9", the URL is serviceUrl +
            // "/GetMobileNoChangeRequestDetailsJson/U1/R9". Without a prior newInstance, requestId
            // is empty and the path ends in a slash.
            HttpTask statusTask = new HttpTask(getActivity(), "com.valvivio.myshriram.GETRequestStatus", "Getting Details", true);
            statusTask.method = HttpTask.HttpMethod.GET;
            url = ServiceUrls.serviceUrl + "/GetMobileNoChangeRequestDetailsJson/" + MyShriramActivity.userId + "/" + requestId;

            statusTask.execute(url);
            Log.i("FragmentApplyNow", url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must run after rootView is inflated and before setRequests or refreshIfOnline, which both
     * use swipeRefresh. Registering this fragment as the listener makes a pull call onRefresh.
     */
    public final void setupSwipeRefresh() {
        swipeRefresh = (WaveSwipeRefreshLayout) rootView.findViewById(R.id.main_swipe);
        swipeRefresh.setColorSchemeColors(Color.WHITE, Color.WHITE);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setWaveColor(getResources().getColor(R.color.so_light));
    }

    /**
     * When offline, the spinner stops at once; when online, it keeps spinning until setRequests
     * stops it.
     */
    public final void refreshIfOnline() {
        if (ConnectionDetector.getConnectivityStatus(getActivity())) {
            fetchStatus();
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    public WaveSwipeRefreshLayout swipeRefresh;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the no-internet alert only; onCreateView, which runs before this, has already
        // started the fetch regardless of network state.
        if (MyShriramActivity.networkStatus.equals("No Network")) {
            MyShriramActivity.showAlert(getActivity(), FragmentRequestStatus.this
                    .getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.statusview, container, false);

        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The fab is hidden, though it still gets a click listener below.
        fab.setVisibility(View.GONE);

        statusText = (TextView) rootView.findViewById(R.id.tvApplicationStatus);

        statusList = (ListView) rootView.findViewById(R.id.statusview);

        statusList.setDividerHeight(0);

        backFab = (com.valvivio.slic.Others.FloatingActionButton) rootView.findViewById(R.id.btnbacks);
        backFab.setOnClickListener(new StatusBackListener(FragmentRequestStatus.this));


        // Starts empty so requests is non-null before the first non-empty setRequests.
        requests = new ArrayList<KycDocument>();

        // Order matters: swipeRefresh must exist before fetchStatus, since setRequests stops its
        // spinner.
        setupSwipeRefresh();
        fetchStatus();
        statusList.setOnItemClickListener(new RequestItemClickListener(FragmentRequestStatus.this));

        fab.setOnClickListener(new RequestStatusClickListener(FragmentRequestStatus.this));
        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay balanced.
        getActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onRefresh() {
        refreshIfOnline();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered with HttpTask.BROADCAST_PERMISSION, so only senders holding that permission
        // reach downloadReceiver, and only while the fragment is resumed.
        getActivity().registerReceiver(downloadReceiver, new IntentFilter(downloadAction), HttpTask.BROADCAST_PERMISSION, null);
    }
}
