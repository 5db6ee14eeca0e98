/*
 * Builds the product home screen: an auto-cycling image slider filled from a local slide store, a
 * product list bound to a cursor, a floating options menu and a row of shortcut buttons.
 * newInstance puts the product cursor in a static field that onCreateView binds to the list, so
 * newInstance must run first. onAttach checks that the host activity implements
 * OnProductClickListener, and getClickListener exposes that host. Most buttons get listener
 * classes that take this fragment, and the static get and set helpers reach its state; onClick
 * handles only the floating menu. loadBranches and fetchRenewalOptions start background work for
 * branch data and renewal options.
 */
package com.valvivio.slic.Fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.joaquimley.faboptions.FabOptions;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Others.DownloadBranchService;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutUsClickListener;
import unnamed.ApplyNowClickListener3;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import unnamed.BranchDbAdapter;
import unnamed.CallLayoutClickListener;
import unnamed.ContactLayoutClickListener;
import unnamed.ContactOptionClickListener;
import unnamed.ContactUsClickListener;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import unnamed.DownloadsClickListener;
import unnamed.FormValues;
import unnamed.HttpTask;
import unnamed.InstantCallbackClickListener;
import unnamed.PlanClickListener;
import unnamed.PremiumCalculatorClickListener;
import unnamed.ProductItemClickListener2;
import unnamed.ProductListAdapter;
import unnamed.ProductListCallback;
import unnamed.ProductListClickListener;
import unnamed.ProductListClickListener2;
import unnamed.ProductListScrollListener;
import unnamed.ProductSlideStore;
import unnamed.QuickpayClickListener;
import unnamed.ServiceUrls;
import unnamed.SignInClickListener4;

public class FragmentProductList extends Fragment implements View.OnClickListener ,ViewPagerEx.OnPageChangeListener {

    public OnProductClickListener clickListener;
    /**
     * The host activity implements this. It receives the product cursor, a code and the list
     * position when a product is chosen.
     */
    public interface OnProductClickListener {
        public void onProductClick(Cursor productDetails, String code,int position);
    }

    public String searchText = "";

    public LinearLayout contactLayout,menuLayout,callLayout,callMeLayout,topLayout;
    public static Cursor productCursor;

    public Button loginButton,planButton,quickPayButton, callButton,downloadButton,applyButton,aboutButton,branchButton
            , contactButton,quickPayOptionsButton;
    public ListView productListView;
    /**
     * Maps each slide's plan name to its image. It is filled in onCreateView after the slides are
     * read.
     */
    public HashMap<String, String> productIdMap = new HashMap<>();
    public List<FormValues> products = new ArrayList<>();
    /**
     * This field is static, so one store is shared across instances, and each onCreateView
     * replaces it.
     */
    public static ProductSlideStore dbHelper;
    public Cursor slideCursor, listCursor;
    public SliderLayout sliderLayout;
    public int pageIndex = 0;
    public BranchDbAdapter dataHelper;
    public ProductListAdapter productAdapter;
    /**
     * Kept static so the dialog shown by loadBranches can be reached without a reference to this
     * fragment.
     */
    public static ProgressDialog progressDialog;
    public LinearLayout bottomLayout;
    public String renewalUrl;
    public static FragmentProductList newInstance(Cursor cursor) {
        FragmentProductList fragment = new FragmentProductList();
        productCursor = cursor;
        return fragment;
    }

    /**
     * Helpers like this one take the fragment as an argument and return the value they set, so
     * listener classes can update it inside an expression.
     */
    public static Cursor setListCursor(FragmentProductList list, Cursor cursor) {
        list.listCursor = cursor;
        return cursor;
    }

    public static String getRenewalUrl(FragmentProductList list) {
        return list.renewalUrl;
    }

    public static String setRenewalUrl(FragmentProductList list, String url) {
        list.renewalUrl = url;
        return url;
    }

    public static ListView getProductListView(FragmentProductList list) {
        return list.productListView;
    }

    public static void requestRenewalOptions(FragmentProductList list) {
        list.fetchRenewalOptions();
    }

    public static Cursor getListCursor(FragmentProductList list) {
        return list.listCursor;
    }

    public static OnProductClickListener getClickListener(FragmentProductList list) {
        return list.clickListener;
    }

    public static Cursor getProductCursor() {
        return productCursor;
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // If the host does not implement the interface, attaching fails at once with a
        // ClassCastException, before clickListener can be used.
        if (context instanceof OnProductClickListener) {
            clickListener = (OnProductClickListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement onProductClickListener in FragmentProductList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.fragment_product_list, container, false);

        sliderLayout= (SliderLayout)view.findViewById(R.id.slider);
        bottomLayout= (LinearLayout)view.findViewById(R.id.lytBottom);
        // The bottom menu is hidden only when the activity flag equals Y, ignoring case. Any other
        // value shows it.
        if (MyShriramActivity.hideMenuFlag.equalsIgnoreCase("Y"))
        {
            bottomLayout.setVisibility(View.GONE);
        }
        else
        {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        dataHelper = new BranchDbAdapter(getActivity());
        dataHelper.open();
        ((NavigationActivity) getActivity()).setActionBarTitle(" Our Products");
        // Slider Things


        dbHelper = new ProductSlideStore(getActivity());
        dbHelper.open();
        slideCursor = dbHelper.getSlides();
        // The list is cleared first, so a recreated view does not add slides on top of those from
        // an earlier pass.
        products.clear();

        for(int i =0;i<slideCursor.getCount();i++)
        {
            // Each pass rewinds to the first row and then moves forward i rows, so row i is read.
            // With an empty cursor the loop body never runs.
            if (slideCursor.moveToFirst())
            {
                slideCursor.move(i);
                FormValues formValues = new FormValues();
                formValues.setSlideImage(slideCursor.getString(slideCursor.getColumnIndex("psImage")));
                formValues.setSlidePlanId(slideCursor.getString(slideCursor.getColumnIndex("psID")));
                formValues.setSlidePlanName(slideCursor.getString(slideCursor.getColumnIndex("psName")));
                products.add(formValues);
            }

        }


        // If two slides share a plan name, the later slide's image overwrites the earlier one.
        for(int i=0;i<products.size();i++)
        {
            productIdMap.put(products.get(i).getSlidePlanName(),products.get(i).getSlideImage());
        }


        for (int i = 0; i < products.size(); i++)
        {

            BaseSliderView textSliderView = new DefaultSliderView(getActivity());
            textSliderView.image(products.get(i).getSlideImage());
            // Each slide's listener gets its loop index, which is also that slide's position in
            // products.
            textSliderView.setOnSliderClickListener(new ProductListCallback(this,i));
            sliderLayout.addSlider(textSliderView);
        }

// Get the main fab and the icon customView
        FabOptions fabOptions = (FabOptions) view.findViewById(R.id.fab_options);
// Inflate menu resource file
        fabOptions.setButtonsMenu(R.menu.menu_faboptions);
        fabOptions.setBackgroundColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        fabOptions.setFabColor(R.color.colorAccentBack);
// Set a OnClickListener for each action button


        fabOptions.setOnClickListener(this);


        loginButton=(Button)view.findViewById(R.id.loginlayout);
        planButton=(Button)view.findViewById(R.id.planGetId);
        quickPayButton=(Button)view.findViewById(R.id.qpID);
        quickPayOptionsButton=(Button)view.findViewById(R.id.qpOptionsID);
        callButton=(Button)view.findViewById(R.id.calID);
        downloadButton=(Button)view.findViewById(R.id.downsID);
        applyButton=(Button)view.findViewById(R.id.applyID);
        branchButton=(Button)view.findViewById(R.id.Branchid);
        aboutButton=(Button)view.findViewById(R.id.aboutus);
        contactButton=(Button)view.findViewById(R.id.contact);
        menuLayout = (LinearLayout)view.findViewById(R.id.menuId);
        topLayout = (LinearLayout)view.findViewById(R.id.lyttop);
        contactLayout=(LinearLayout)view.findViewById(R.id.lytcontact);
        callLayout=(LinearLayout)view.findViewById(R.id.lytcall);
        callMeLayout=(LinearLayout)view.findViewById(R.id.lytcallme);
        productListView = (ListView)view.findViewById(R.id.my_listview);

        // The adapter reads the static cursor that newInstance set.
        productAdapter = new ProductListAdapter(getActivity(),productCursor);
        productListView.setAdapter(productAdapter);




        loginButton.setOnClickListener(new SignInClickListener4(this));
        planButton.setOnClickListener(new PlanClickListener(this));
        quickPayButton.setOnClickListener(new QuickpayClickListener(this));
        quickPayOptionsButton.setOnClickListener(new ProductListClickListener(this));
        callButton.setOnClickListener(new PremiumCalculatorClickListener(this));

        downloadButton.setOnClickListener(new DownloadsClickListener(this));
        applyButton.setOnClickListener(new ApplyNowClickListener3(this));
        branchButton.setOnClickListener(new ProductListClickListener2(this));
        aboutButton.setOnClickListener(new AboutUsClickListener(this));
        contactButton.setOnClickListener(new ContactUsClickListener(this));


        productListView.setOnScrollListener(new ProductListScrollListener(this));

        contactLayout.setOnClickListener(new ContactLayoutClickListener(this));
        callLayout.setOnClickListener(new CallLayoutClickListener(this));
        callMeLayout.setOnClickListener(new InstantCallbackClickListener(this));

        productListView.setOnItemClickListener(new ProductItemClickListener2(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto cycling runs only while the fragment is started. onStop halts it, so the slider
        // does not keep advancing when the fragment is stopped.
        sliderLayout.startAutoCycle();
    }

    @Override
    public void onStop() {
        // The slider stops before super.onStop, the reverse of onStart, where it starts after
        // super.onStart.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    public void showContactDialog() {
        final Dialog contactDialog = new Dialog(getActivity());
        contactDialog.setContentView(R.layout.conactdialog);
        contactDialog.setTitle("Contact");
        contactDialog.setCancelable(true);
        // The dialog lists a single option. Its item listener receives this fragment to act on the
        // choice.
        String[] contactDetails = new String[]{"EMAIL"};
        ListView listView = (ListView) contactDialog.findViewById(R.id.listView1);
        ArrayAdapter mAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, contactDetails);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new ContactOptionClickListener(this));
        contactDialog.show();
    }



    /**
     * These three methods are required by ViewPagerEx.OnPageChangeListener, and slider page events
     * are ignored.
     */
    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Share only shows a toast.
            case R.id.faboptions_share:
                Toast.makeText(getActivity(),"Share",Toast.LENGTH_SHORT).show();
                break;
            case R.id.fablytcall:
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still has to place the call.
                Intent in = new Intent(Intent.ACTION_DIAL);
                in.setData(Uri.parse("tel:1800-555-0100"));
                startActivity(in);
                break;
            case R.id.fablytcallme:
                Fragment_Instant_callback fragmentInstantCallBack= new Fragment_Instant_callback();
                FragmentTransaction transactino = getActivity().getSupportFragmentManager().beginTransaction();
                // Replaces the main content frame and records the change on the back stack, so
                // Back returns to this list.
                transactino.replace(R.id.content_frame, fragmentInstantCallBack, "FRAGMENTCALLBACK");
                transactino.addToBackStack("FragmentInstantCallBack");
                transactino.commit();
                break;
            case R.id.fablytcontact:
                showContactDialog();
                break;

            // Any other id, including a click on the menu itself, does nothing.
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    public void loadBranches()
    {
        // The dialog is shown before the service starts, and this method leaves it open.
        progressDialog= NavigationActivity.showProgressDialog(getActivity(),"Getting Branches Details",getResources().getString(R.string.wait));
        progressDialog.show();
        Intent intent = new Intent(getActivity(), DownloadBranchService.class);
        getActivity().startService(intent);
    }
    public final void fetchRenewalOptions()
    {
        try    {
            // The request is a GET with a JSON content-type header, sent to the renewal endpoint
            // under the shared service base URL.
            HttpTask task = new HttpTask(getActivity(), "com.valvivio.myshriram.quickRenPay", getResources().getString(R.string.getting_details), true);
            task.method = HttpTask.HttpMethod.GET;
            task.addHeader("Content-Type", "application/json");
            // The full URL is kept in renewalUrl, so getRenewalUrl returns the address that was
            // requested.
            renewalUrl = ServiceUrls.b2cServiceUrl + "RenewalPaymentOption";
            task.execute(renewalUrl);
            Log.i(NavigationActivity.TAG, renewalUrl);
        }
        catch (Exception e){
            e.printStackTrace();
        }}


}
