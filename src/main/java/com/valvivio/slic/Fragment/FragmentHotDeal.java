/*
 * Loads the current user's hot deals once the host activity is created, and can post a lead about
 * a deal. fetchHotDeals sends a GET through HttpTask. The task is given the activity, an action
 * string and a progress message, and the response is not read in this class; showDeals is where a
 * deal list is put on screen. The static submitLead builds a lead from the activity's static user
 * name and mobile number and posts it as JSON. Both requests record their URL in the static
 * lastRequestUrl.
 */
package com.valvivio.slic.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.HotDealAdapter;
import unnamed.HttpTask;
import unnamed.ServiceUrls;
import unnamed.ValueHolder;

public class FragmentHotDeal extends Fragment {

    public ListView dealList;
    public ArrayList<ValueHolder> deals=new ArrayList<ValueHolder>();
    public HotDealAdapter adapter;
    public RelativeLayout emptyView;
    /**
     * Because it is static, this holds the URL of the most recent request made by either method
     * from any instance.
     */
    public static String lastRequestUrl;
    /**
     * The payload becomes the Remarks value. IntProduct is fixed to "hotdeals", and the reference
     * fields and UserId are sent as empty strings.
     */
    public static void submitLead(Context context, String payload){
        JSONObject jsonObjRecv = new JSONObject();
        try {

            jsonObjRecv.put("Name", MyShriramActivity.userName);
            jsonObjRecv.put("MobileNo",MyShriramActivity.mobileNumber);

            jsonObjRecv.put("IntProduct", "hotdeals");
            jsonObjRecv.put("RefName", "");
            jsonObjRecv.put("RefMobileNo", "");
            jsonObjRecv.put("Remarks",  payload);
            jsonObjRecv.put("UserId", "");
        }catch (Exception e){e.printStackTrace();}

        // The lead is wrapped as {"P": {...}}. If a put threw, the object still holds the keys
        // added before the exception, and the post goes ahead anyway.
        String jsonString = "{\"P\":" + jsonObjRecv.toString() + "}";
        Log.i("JSON","jsonString :" + jsonString);
        HttpTask task = new HttpTask(context, "com.valvivio.myshriram.SAVE_APPLIED_DATA", context.getResources().getString(R.string.save_deals), true);
        // The request is a POST with a JSON content type, and its body is set before execute is
        // called with the URL.
        task.method = HttpTask.HttpMethod.POST;
        task.addHeader("Content-Type", "application/json");
        lastRequestUrl = ServiceUrls.altServiceUrl + "/PostPortLeadDetJson";
        task.setBody(jsonString);
        task.execute(lastRequestUrl);
        Log.i("FragmentHotDeals", lastRequestUrl);
    }

    /**
     * The deals field is not updated here. Only the list passed in is shown, through a new
     * adapter.
     */
    public void showDeals(ArrayList<ValueHolder> deals){

        // The empty-state layout is hidden whenever a list is shown, even when that list has no
        // items.
        emptyView.setVisibility(View.INVISIBLE);
        adapter = new HotDealAdapter(getActivity(), deals);
        dealList.setAdapter(adapter);
    }

    /**
     * Declared final, so subclasses cannot replace how the fetch is made.
     */
    public final void fetchHotDeals(){
        try {
            HttpTask task2 = new HttpTask(getActivity(), "com.valvivio.myshriram.HOTDEALS", getResources().getString(R.string.get_deals), true);
            task2.method = HttpTask.HttpMethod.GET;
            // MyShriramActivity.userId is appended as the final path segment, after a slash.
            lastRequestUrl = ServiceUrls.altServiceUrl + "/GetHotDealsDetJson/" + MyShriramActivity.userId;
            Log.i(NavigationActivity.TAG, lastRequestUrl);
            // Any exception while building or starting the task is only printed, so the list then
            // stays as laid out in fragment_hotdeal.
            task2.execute(lastRequestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Fetching here runs after onCreateView, so dealList and emptyView are already bound when
        // results are shown.
        fetchHotDeals();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hotdeal, container, false);
        dealList = (ListView) rootView.findViewById(R.id.dealList);
        emptyView = (RelativeLayout)rootView.findViewById(R.id.empty);

        return rootView;
    }
}
