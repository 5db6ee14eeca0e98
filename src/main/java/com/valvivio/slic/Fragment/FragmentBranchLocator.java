/*
 * Lists stored branches, either for a chosen state or city, or as the ten branches nearest the
 * device ordered by road distance. onCreateView opens the branch database and checks location
 * permission, then lists a default state's branches; with network and location available it also
 * starts the nearby search. loadNearbyBranches copies ten branches into sortedBranches and starts
 * one DownloadTask per branch. Each DownloadTask chains into a ParseDirectionsTask that appends
 * one road distance to distanceResults. When both lists reach the same size, showSortedBranches
 * merges them, sorts by road distance and replaces the list adapter. State and city pickers are
 * full-screen dialogs wired to listener classes that receive this fragment and reach its fields
 * through the static accessors.
 */
package com.valvivio.slic.Fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.GPSTracker;
import com.valvivio.slic.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.BranchDbAdapter;
import unnamed.BranchDetailsAdapter;
import unnamed.BranchLocatorClickListener;
import unnamed.BranchLocatorClickListener2;
import unnamed.BranchLocatorDismissListener;
import unnamed.CitySearchWatcher;
import unnamed.DirectionsParser;
import unnamed.GeoDistance;
import unnamed.LocationItemClickListener;
import unnamed.LocationPermissionClickListener;
import unnamed.LocationSettingsClickListener;
import unnamed.LocationSettingsHelper;
import unnamed.LocatorItemClickListener;
import unnamed.BranchDistanceComparator;
import unnamed.Branch;
import unnamed.StateFilterAdapter;
import unnamed.StateFilterAdapter2;
import unnamed.StateSearchWatcher;

public class FragmentBranchLocator  extends Fragment {

    public Cursor cursor;
    /**
     * Static, so every instance shares it and each onCreateView replaces it; all queries here
     * assume onCreateView has already opened it.
     */
    public static BranchDbAdapter branchData;
    public ArrayList<Branch> branches;
    /**
     * Road distances in the order the parse tasks finish, one entry per ParseDirectionsTask;
     * failed lookups add Double.MAX_VALUE.
     */
    public ArrayList<Branch> distanceResults = new ArrayList<Branch>();
    /**
     * Copies of the ten branches chosen in loadNearbyBranches, kept in straight-line order until
     * showSortedBranches re-sorts them by road distance.
     */
    public ArrayList<Branch> sortedBranches = new ArrayList<Branch>();
    public ArrayList<String> stateNames = new ArrayList<String>();
    public ArrayList<String> cityNames = new ArrayList<String>();
    public GPSTracker gpsTracker;
    public ListView branchList;
    /**
     * Last road distance parsed from a directions response; each parse task overwrites it, and the
     * log labels it in kms.
     */
    public Double distance;
    public String selectedState;
    public String distanceText;
    public TextView searchStateView;
    public ImageView searchStateImage;
    public StateFilterAdapter2 stateAdapter;
    public StateFilterAdapter cityAdapter;
    public Object selectedItem;

    /**
     * Static and set only in onCreateView; isNetworkAvailable dereferences it, so it must have run
     * first.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Passed to BranchDetailsAdapter: true when the list shows the nearby branches with road
     * distances, false for state or city lists.
     */
    public boolean nearbyMode = true;

    /**
     * These static accessors let the separate listener and watcher classes read and write this
     * fragment's fields; each setter returns the value it stored.
     */
    public static Double setDistance(FragmentBranchLocator locator, Double distance) {
        locator.distance = distance;
        return distance;
    }

    public static String download(FragmentBranchLocator locator, String strUrl) throws IOException {
        return locator.downloadUrl(strUrl);
    }

    public static void openStateDialog(FragmentBranchLocator locator) {
        locator.showStateDialog();
    }

    public static TextView getSearchStateView(FragmentBranchLocator locator) {
        return locator.searchStateView;
    }

    public static String setDistanceText(FragmentBranchLocator locator, String distanceText) {
        locator.distanceText = distanceText;
        return distanceText;
    }

    public static String getDistanceText(FragmentBranchLocator locator) {
        return locator.distanceText;
    }

    public static String setSelectedState(FragmentBranchLocator locator, String selectedState) {
        locator.selectedState = selectedState;
        return selectedState;
    }

    public static Double getDistance(FragmentBranchLocator locator) {
        return locator.distance;
    }

    public static void openCityDialog(FragmentBranchLocator locator, String stateName) {
        locator.showCityDialog(stateName);
    }

    public static ArrayList getDistanceResults(FragmentBranchLocator locator) {
        return locator.distanceResults;
    }

    public static ArrayList getSortedBranches(FragmentBranchLocator locator) {
        return locator.sortedBranches;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_branch_locators, container, false);

        searchStateView = (TextView) view.findViewById(R.id.etSearchState);
        searchStateImage = (ImageView) view.findViewById(R.id.imgSearchState);
        branchList = (ListView) view.findViewById(R.id.lstBranches);
        branchData = new BranchDbAdapter(getActivity());
        branchData.open();
        // Counted before the permission check; with zero records a toast is shown and no list is
        // loaded.
        int recordCount = branchData.getBranchCount();
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        gpsTracker = new GPSTracker(getActivity());

        // The progress dialog lives in a static on NavigationActivity and is shared by this
        // class's methods, which dismiss it once a list is on screen.
        NavigationActivity.progressDialog = NavigationActivity.showProgressDialog(getActivity(), getResources().getString(R.string.get_branches), getResources().getString(R.string.wait));
        cursor = branchData.getBranchCursor();
        NavigationActivity.progressDialog.show();

        if (checkLocationPermission()) {
            if (recordCount > 0) {

                if (!MyShriramActivity.networkStatus.equals("No Network")) {
                    // onStateSelected dismisses the progress dialog, so the dialog is shown again
                    // before the nearby lookup; showSortedBranches dismisses it when the distances
                    // are in.
                    onStateSelected("TAMIL NADU");
                    NavigationActivity.progressDialog.show();
                    if (gpsTracker.canGetLocation()) {
                        loadNearbyBranches();
                    } else {
                        showLocationSettingsDialog();
                    }
                }else{
                    MyShriramActivity.showAlert(getActivity(),getResources().getString(R.string.no_internet));
                    onStateSelected("TAMIL NADU");
                }
            } else {
                if (NavigationActivity.progressDialog!=null) {
                    NavigationActivity.progressDialog.dismiss();
                }
                Toast.makeText(getActivity(),"Please Try After Some Time...",Toast.LENGTH_SHORT).show();
            }
        } else {
            // Permission is not yet granted here; loading resumes in onRequestPermissionsResult
            // once the user answers request 99.
            NavigationActivity.progressDialog.dismiss();
        }

        searchStateImage.setOnClickListener(new BranchLocatorClickListener(this));
        searchStateView.setOnClickListener(new BranchLocatorClickListener2(this));
        return view;

    }

    /**
     * Orders ascending by the road distance parsed in ParseDirectionsTask; equal values compare
     * as 0.
     */
    class DistanceComparator implements Comparator<Branch> {

        @Override
        public int compare(Branch lhs, Branch rhs) {
            return lhs.getRoadDistance() < rhs.getRoadDistance() ? -1
                    : lhs.getRoadDistance() > rhs.getRoadDistance() ? 1 : 0;
        }
    }

    public final void sortBranchesByDistance() {
        Collections.sort(sortedBranches, new DistanceComparator());
        Log.i("MyMap", "Sorted ArrayList");
    }

    /**
     * Pairs the two lists by index, copying the i-th road distance onto the i-th branch, then
     * sorts. Callers run it only when the sizes match, so every index exists. For example, results
     * 5.2, 3.1 and MAX_VALUE on branches A, B and C give the order B, A, C.
     */
    public void showSortedBranches(){
        for(int i=0; i<distanceResults.size();i++){
            sortedBranches.get(i).setRoadDistance(distanceResults.get(i).getRoadDistance());
        }
        sortBranchesByDistance();
        if (NavigationActivity.progressDialog!=null) {
            NavigationActivity.progressDialog.dismiss();
        }
        // Setting the flag before the adapter is built tells the adapter that this list carries
        // road distances.
        nearbyMode = true;
        BranchDetailsAdapter branchesAdapter = new BranchDetailsAdapter(getActivity(), sortedBranches, getActivity(), nearbyMode);
        branchList.setAdapter(branchesAdapter);
    }

    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... url) {
            // Stays empty if downloadUrl throws, and downloadUrl itself returns an empty string on
            // errors it catches; the JSONObject constructor rejects that text, so the branch ends
            // with a Double.MAX_VALUE entry.
            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());

            }
            return data;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The download and parse steps for one branch run as two tasks in sequence; parsing
            // starts from onPostExecute, which runs on the main thread.
            ParseDirectionsTask parseDirectionsTask = new ParseDirectionsTask();
            parseDirectionsTask.execute(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Parses the JSON into routes. If parsing throws, routes stays null and onPostExecute adds a
     * distance entry with the largest value.
     */
    private class ParseDirectionsTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        public List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser parser = new DirectionsParser();

                routes = parser.parseRoutes(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> result) {

            if (result == null) {
                addDistanceResult(Double.MAX_VALUE);
            } else {
                // With no routes, the dialog is closed and a distance entry with the largest value
                // is added for this branch.
                if (result.size() < 1) {
                    if (NavigationActivity.progressDialog!=null) {
                        NavigationActivity.progressDialog.dismiss();
                    }
                    addDistanceResult(Double.MAX_VALUE);
                    return;
                }

                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<>();
                    PolylineOptions lineOptions = new PolylineOptions();

                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        if (j == 0) {    // Get distance from the list
                            // distanceText is a field shared by all parse tasks; with several
                            // routes, the first entry of the last route wins.
                            distanceText = (String) point.get("distance");
                            continue;
                        } else if (j == 1) { // Second entry is skipped
                            continue;
                        }

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));

                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Line width and colour
                    lineOptions.width(2.0F);
                    lineOptions.color(Color.RED);
                }

                // NumberFormat.parse reads the leading number and ignores trailing text, so "12.4
                // km" gives 12.4. The result may be a Long or a Double, hence the toString and
                // parseDouble step; "8 km" becomes 8 and then 8.0.
                NumberFormat format = NumberFormat.getInstance();
                Number number;
                try {
                    number = format.parse(distanceText);
                    distance = Double.parseDouble(number.toString());
                } catch (ParseException e) {
                    // On a ParseException, distance keeps the value left by an earlier parse.
                    e.printStackTrace();
                }

                Branch distanceEntry = new Branch();
                distanceEntry.setRoadDistance(distance);
                distanceResults.add(distanceEntry);
                // sortedBranches holds ten entries after loadNearbyBranches, so the tenth result
                // to arrive, successful or not, triggers the display.
                if (sortedBranches.size() == distanceResults.size()) {
                    showSortedBranches();
                }
                Log.i("Distance", distance + "kms");

            }
        }
    }

    /**
     * Used for failed lookups; the largest double makes such branches sort after every branch with
     * a real distance.
     */
    private void addDistanceResult(Double value) {
        Branch distanceEntry = new Branch();
        distanceEntry.setRoadDistance(value);
        distanceResults.add(distanceEntry);
        if (sortedBranches.size() == distanceResults.size()) {
            showSortedBranches();
        }
    }

    public final String buildDirectionsUrl(LatLng source, LatLng destination) {

        // Origin of route
        String str_origin = "origin=" + source.latitude + "," + source.longitude;

        // Destination of route
        String str_dest = "destination=" + destination.latitude + "," + destination.longitude;

        // Sensor disabled
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "http://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;


        return url;
    }

    public void loadNearbyBranches() {

        // A new tracker is created so the latest position is read; the same coordinates feed both
        // the straight-line distances and the directions requests.
        gpsTracker = new GPSTracker(getActivity());

        Location sourceLoc = new Location(LocationManager.GPS_PROVIDER);
        sourceLoc.setLatitude(gpsTracker.getLatitude());
        sourceLoc.setLongitude(gpsTracker.getLongitude());

        branches = branchData.getAllBranches();

        for (Branch branch : branches) {
            Location dest = new Location(LocationManager.GPS_PROVIDER);
            dest.setLatitude(branch.getLatitude());
            dest.setLongitude(branch.getLongitude());
            // The straight-line distance is copied into each entry below.
            branch.setStraightLineDistance(GeoDistance.distanceBetween(sourceLoc, dest, 0));
        }

        LatLng sourceLatLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());

        // The order left by BranchDistanceComparator decides which ten branches get a directions
        // request.
        Collections.sort(branches, new BranchDistanceComparator());
        sortedBranches.clear();
        // distanceResults is also cleared so that counting for the size check in
        // showSortedBranches restarts at zero on a repeat call.
        distanceResults.clear();

        // Exactly ten entries are taken; fewer than ten stored branches throws
        // IndexOutOfBoundsException. sortedBranches is cleared first, so each call holds ten.
        for (int i = 0; i < 10; i++) {
            Log.i("value", "of" + i);
            // A fresh copy is made so the later setRoadDistance calls change only the displayed
            // list, not the entries in branches.
            Branch branch = new Branch();

            branch.setAddress1(branches.get(i).getAddress1());
            branch.setBranchName(branches.get(i).getBranchName());
            branch.setAddress2(branches.get(i).getAddress2());
            branch.setStraightLineDistance(branches.get(i).getStraightLineDistance());
            branch.setCity(branches.get(i).getCity());
            branch.setState(branches.get(i).getState());
            branch.setPhone(branches.get(i).getPhone());
            branch.setArea(branches.get(i).getArea());
            branch.setLatitude(branches.get(i).getLatitude());
            branch.setLongitude(branches.get(i).getLongitude());

            sortedBranches.add(branch);
            LatLng destLatLng = new LatLng(branch.getLatitude(), branch.getLongitude());

            // Getting URL to the Google Directions API
            String url = buildDirectionsUrl(sourceLatLng, destLatLng);

            // Each request gets its own task instance, because an AsyncTask can execute only once;
            // the tasks may finish in any order.
            DownloadTask downloadTask = new DownloadTask();

            // Start downloading json data from Google Directions API
            downloadTask.execute(url);

        }
    }

    /**
     * Loads the branches of one state from the database. It clears nearbyMode, so the adapter
     * shows no road distances, and dismisses any shared progress dialog.
     */
    public void onStateSelected(String stateName){
        searchStateView.setText(stateName);
        nearbyMode = false;

        if (NavigationActivity.progressDialog!=null) {
           NavigationActivity.progressDialog.dismiss();
        }

        ArrayList<Branch> branches = branchData.findBranchesByState(stateName);
        BranchDetailsAdapter branchesAdapter = new BranchDetailsAdapter(getActivity(), branches, getActivity(), nearbyMode);
        branchList.setAdapter(branchesAdapter);
    }

    public final void showStateDialog() {

        final Dialog stateListDialog = new Dialog(getActivity());
        stateListDialog.setContentView(R.layout.activity_states_list);
        stateListDialog.setTitle(getResources().getString(R.string.select_state));
        stateListDialog.setCancelable(true);

        ListView statesList = (ListView) stateListDialog.findViewById(R.id.li_Statelist);

        EditText searchStates = (EditText) stateListDialog.findViewById(R.id.etSearch);

        // The state list is reloaded from the database each time the dialog opens, and the field
        // is replaced so that the search watcher and item listener see the current list.
        stateNames = branchData.getStates();

        stateAdapter = new StateFilterAdapter2(getActivity(), stateNames);
        statesList.setAdapter(stateAdapter);
        searchStates.addTextChangedListener(new StateSearchWatcher(this, searchStates));
        statesList.setOnItemClickListener(new LocationItemClickListener(this, stateListDialog));

        // The dialog's current window attributes are copied, widened to fill the screen, and
        // applied after show().
        LayoutParams params = new LayoutParams();
        params.copyFrom(stateListDialog.getWindow().getAttributes());
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;

        stateListDialog.show();
        stateListDialog.getWindow().setAttributes(params);
    }


    public void onCitySelected(String cityName){
        searchStateView.setText(cityName);
        nearbyMode = false;

        if ( NavigationActivity.progressDialog!=null) {
            NavigationActivity.progressDialog.dismiss();
        }

        // Filters by selectedState, which is set through setSelectedState; until that runs it is
        // null.
        ArrayList<Branch> cityData = branchData.findBranches(selectedState, cityName);
        BranchDetailsAdapter cityAdapter = new BranchDetailsAdapter(getActivity(), cityData, getActivity(), nearbyMode);
        branchList.setAdapter(cityAdapter);
    }

    public final void showCityDialog(String stateName) {

        final Dialog cityListDialog = new Dialog(getActivity());
        cityListDialog.setContentView(R.layout.activity_states_list);
        cityListDialog.setTitle(getResources().getString(R.string.select_city));
        cityListDialog.setCancelable(true);

        ListView statesList = (ListView) cityListDialog.findViewById(R.id.li_Statelist);

        EditText searchStates = (EditText) cityListDialog.findViewById(R.id.etSearch);

        // The city dialog reuses the state-list layout, filled with the cities of the given state.
        cityNames = branchData.getCitiesByState(stateName);

        cityAdapter = new StateFilterAdapter(getActivity(), cityNames);
        statesList.setAdapter(cityAdapter);
        searchStates.addTextChangedListener(new CitySearchWatcher(this, searchStates));
        statesList.setOnItemClickListener(new LocatorItemClickListener(this, cityListDialog));

        LayoutParams params = new LayoutParams();
        params.copyFrom(cityListDialog.getWindow().getAttributes());
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;

        cityListDialog.show();
        cityListDialog.getWindow().setAttributes(params);
    }

    public void openNavigation(Object itemAt){
        selectedItem = itemAt;
        gpsTracker = new GPSTracker(getActivity());
        if (!isNetworkAvailable()) {
            MyShriramActivity.showAlert(getActivity(), getResources().getString(R.string.no_internet));
        } else {
            if (gpsTracker.canGetLocation()) {
                Branch branch = (Branch) selectedItem;
                String map = "http://maps.google.com/maps?&daddr=" + branch.getLatitude() + "," + branch.getLongitude();
                Intent navigationIntent =new Intent(android.content.Intent.ACTION_VIEW,    Uri.parse(map));
                navigationIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                startActivity(navigationIntent);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.alert_location_service), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Needs all three checks: an active network must exist, be available and be connected; a null
     * network info returns false before the other calls are made.
     */
    public static boolean isNetworkAvailable() {
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * readLine drops line breaks, so the response is joined into one string without them. Any
     * error inside the try is logged and an empty string returned; only closing the stream can
     * throw IOException out of this method.
     */
    public final String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exceptiondownloadingurl", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }


    /**
     * Returns true only when fine location is already granted. Otherwise it shows a rationale
     * dialog or requests the permission with code 99, and returns false in both cases.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Access Permission")
                        .setMessage("Location")
                        .setPositiveButton(R.string.ok, new LocationPermissionClickListener(this))
                        .create()
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 99 matches the request in checkLocationPermission. After a grant, this repeats the
        // start-up flow, but it lists the default state before the network check and shows no
        // alert when offline.
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        LocationSettingsHelper helper = new LocationSettingsHelper(getActivity());
                        if (branchData.getBranchCount() > 0) {
                            onStateSelected("TAMIL NADU");
                            if (!MyShriramActivity.networkStatus.equals("No Network")) {
                                gpsTracker = new GPSTracker(getActivity());
                                if (gpsTracker.canGetLocation()) {
                                    NavigationActivity.progressDialog.show();
                                    loadNearbyBranches();
                                } else {
                                    showLocationSettingsDialog();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void showLocationSettingsDialog() {
        // The dialog is not cancelable, so the user must pick OK or Cancel; both handlers receive
        // this fragment.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getResources().getString(R.string.location_setting_dialog));
        alertDialog.setMessage(getResources().getString(R.string.location_alert));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new LocationSettingsClickListener(this));
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new BranchLocatorDismissListener(this));
        alertDialog.show();
    }


}
