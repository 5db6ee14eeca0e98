/*
 * Shows one plan's details. A static FormValues, set by newInstanceWithPlan, supplies the image
 * URL, features page URL and name, which onCreateView loads through Picasso into an ImageView,
 * into a WebView and into a title. fetchPlans sends a GET for the plan list through an HttpTask
 * tagged with planNamesAction. planReceiver listens for that same action, and only while the
 * fragment is resumed.
 */
package com.valvivio.slic.Fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.io.File;

import unnamed.BackClickListener3;
import unnamed.FormValues;
import unnamed.HttpTask;
import unnamed.PicassoLoadCallback;
import unnamed.PlanDetailsReceiver4;
import unnamed.ServiceUrls;
import unnamed.SubProductDetailClickListener;

public class FragmentSubProductDetail extends Fragment {

    /**
     * Static fields are shared by all instances. planInfo holds the plan from the latest
     * newInstanceWithPlan call, and onCreateView sets planTitle from it.
     */
    public static String planTitle;
    public TextView titleText ;
    public LinearLayout layout;
    public static FormValues planInfo;
    public WebView contentWebView ;
    public ImageView productImage;
    public ProgressBar progressBar;
    public int screenWidth,screenHeight;
    public File cacheFile = null;
    public FloatingActionButton backButton, nextButton;

    public static ImageView getProductImage(FragmentSubProductDetail fragment) {
        return fragment.productImage;
    }

    /**
     * Stores pos under "Position", title under "ParentName" and parentTitle under "SubParentName"
     * in the arguments bundle.
     */
    public static FragmentSubProductDetail newInstance(int pos,String title,String parentTitle) {
        FragmentSubProductDetail fragment = new FragmentSubProductDetail();

        Bundle args = new Bundle();
        args.putInt("Position",pos);
        args.putString("ParentName",title);
        args.putString("SubParentName",parentTitle);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the static planInfo rather than arguments, so any instance created later, including one
     * the system recreates, sees the plan that was set last.
     */
    public static FragmentSubProductDetail newInstanceWithPlan(FormValues planData) {
        planInfo = planData;
       return new FragmentSubProductDetail();
    }

    /**
     * The receiver and the Picasso callback each hold this fragment from construction.
     */
    public BroadcastReceiver planReceiver = new PlanDetailsReceiver4(this);
    public String planNamesAction = "com.valvivio.myshriram.PlanNames";
    public Callback picassoCallback = new PicassoLoadCallback(this);

    public void fetchPlans() {
        try {
            HttpTask getPlansTask = new HttpTask(getActivity(), planNamesAction,
                    "Getting Plan List" ,true);
            getPlansTask.method = HttpTask.HttpMethod.GET;
            // Fixed query for the guest user with CalcType=P, appended directly to planServiceUrl.
            String requestUrl = ServiceUrls.planServiceUrl + "GetPlans?UserID=Guest&CalcType=P";
            getPlansTask.execute(requestUrl);
            Log.i(NavigationActivity.TAG, requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_sub_product_eatil, container, false);
        contentWebView = (WebView) v.findViewById(R.id.wbpdtContent);
        titleText = (TextView)v.findViewById(R.id.tvTitle);
        productImage =(ImageView)v.findViewById(R.id.wcivProduct);
        progressBar = (ProgressBar)v.findViewById(R.id.pdtProgress);
        nextButton = (FloatingActionButton) v.findViewById(R.id.btnNext);
        backButton = (FloatingActionButton) v.findViewById(R.id.btnbacks);
        layout = (LinearLayout)v.findViewById(R.id.lyt);

        // Sizes the image to the full screen width and a quarter of the screen height; e.g. a
        // 1080×1920 screen gives 1080×480.
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.width = screenWidth;
        param.height = (int) (screenHeight * 0.25);
        productImage.setLayoutParams(param);

        backButton.setOnClickListener(new BackClickListener3(this));

        // With no plan, the content section is hidden and no page, title or next-button listener
        // is set.
        if (planInfo == null) {
            layout.setVisibility(View.GONE);
            return v;
        }

        // An empty image URL hides the section; otherwise Picasso loads the image into
        // productImage and notifies picassoCallback.
        if(!planInfo.getPlanImageUrl().equalsIgnoreCase("")) {
                Picasso.with(getActivity()).load(planInfo.getPlanImageUrl()).into(productImage, picassoCallback);
                layout.setVisibility(View.VISIBLE);
        }else {
            layout.setVisibility(View.GONE);
        }

        contentWebView.loadUrl(planInfo.getFeaturesUrl());
        titleText.setText(planInfo.getPlanName());
        planTitle = planInfo.getPlanName();
        nextButton.setOnClickListener(new SubProductDetailClickListener(this));
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume to keep registrations balanced; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(planReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only broadcasts whose sender holds HttpTask.BROADCAST_PERMISSION are delivered, and the
        // null handler means onReceive runs on the main thread.
        getActivity().registerReceiver(planReceiver, new IntentFilter(planNamesAction), HttpTask.BROADCAST_PERMISSION, null);
    }

}
