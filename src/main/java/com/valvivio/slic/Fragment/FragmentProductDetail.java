/*
 * Shows the detail screen for one product: a title and a header image taken from the current row
 * of a cursor, a list, and a paged carousel with one page per entry of a product list. newInstance
 * stores the cursor, code and list in static fields, and onCreateView reads them, so newInstance
 * must be called before the view is created. onCreateView finds the views, calls setupPager to
 * build the pages and the indicator, sizes the header image and loads it with Picasso. Static
 * helpers give the image view, the page list and an indicator refresh to the listener classes that
 * receive this fragment.
 */
package com.valvivio.slic.Fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;
import com.valvivio.slic.transition.CommonFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CarouselPageTransformer;
import unnamed.DetailBackClickListener;
import unnamed.DetailPageChangeListener;
import unnamed.FormValues;
import unnamed.ProductDetailPagerAdapter;
import unnamed.ProductImageCallback;
import unnamed.ProductItemClickListener;
import unnamed.StringArrayAdapter;

public class FragmentProductDetail  extends Fragment
{
    /**
     * Shared by every instance. onCreateView reads the pName, _id and pListURI columns from its
     * current row, so the cursor must already sit on a valid row.
     */
    public static Cursor cursor;
    public File imageFile = null;

    public static String productCode;
    public static ArrayList<FormValues> products;
    public StringArrayAdapter detailAdapter;
    public ListView listContent;
    public TextView titleView;
    public ImageView productImage;
    public ProgressBar progressBar;
    public static String productKey;
    public static String productSubtitle;
    public FloatingActionButton backButton;
    public static String productId;
    public int screenWidth,screenHeight;
    public ViewPager mViewPager;
    public TextView indicatorText;
    /**
     * Holds one page per product, in product order. setupPager appends to it and getPageFragments
     * hands it out.
     */
    public List<CommonFragment> pageFragments = new ArrayList<>();

    /**
     * Only the static fields are set and the fragment gets no arguments of its own, so a later
     * call replaces these values for any instance.
     */
    public static FragmentProductDetail newInstance(Cursor productDetail, String code, ArrayList<FormValues> products2) {
        FragmentProductDetail fragment = new FragmentProductDetail();
        productCode = code;
        products = products2;
        cursor = productDetail;
        return fragment;
    }
    public FragmentProductDetail() {
        // Required empty public constructor
    }

    public static ImageView getProductImage(FragmentProductDetail detail) {
        return detail.productImage;
    }

    public static List getPageFragments(FragmentProductDetail detail) {
        return detail.pageFragments;
    }

    public static void refreshIndicator(FragmentProductDetail detail) {
        detail.updateIndicator();
    }

    /**
     * Stores the key in the static field and returns the same value, so a caller can set it and
     * use it in one expression.
     */
    public static String setProductKey(String key) {
        productKey = key;
        return key;
    }
    public static String setProductSubtitle(String productsubtitle) {
        productSubtitle = productsubtitle;
        return productsubtitle;
    }

    public static String getProductKey() {
        return productKey;
    }

    public static String getProductCode() {
        return productCode;
    }

    public static String getProductSubtitle() {
        return productSubtitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);

        listContent=(ListView)view.findViewById(R.id.listContent);
        listContent.setDivider(null);
        listContent.setDividerHeight(0);
        titleView = (TextView) view.findViewById(R.id.tvTitle);

        productImage = (ImageView) view.findViewById(R.id.wcivProduct);
        progressBar = (ProgressBar) view.findViewById(R.id.pdtProgress);


        titleView.setText(cursor.getString(cursor.getColumnIndex("pName")));
        backButton = (FloatingActionButton)view.findViewById(R.id.btnbacks);
        backButton.setOnClickListener(new DetailBackClickListener(this));

        LinearLayout template = (LinearLayout) view.findViewById(R.id.lyt);

        template.measure(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // productId is static, so it holds the row of the most recently created detail view.
        productId= cursor.getString(cursor.getColumnIndex("_id"));
        String url = cursor.getString(cursor.getColumnIndex("pListURI"));



        // This must run before the indicator is read or the page listener fires, because it
        // assigns mViewPager and indicatorText.
        setupPager(view,products);

        listContent.setAdapter(detailAdapter);

        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.width =screenWidth;
        // The image spans the full screen width and a quarter of the screen height, truncated to
        // an int. On a 1080 by 1920 screen that gives 1080 by 480 pixels.
        linearParams.height =(int)(screenHeight*.25);
        productImage.setLayoutParams(linearParams);

        // Picasso loads the image asynchronously. The callback gets this fragment so it can react
        // when the load succeeds or fails.
        Picasso.with(getActivity()).load(url). into(productImage, new ProductImageCallback(this));

        listContent.setOnItemClickListener(new ProductItemClickListener(this));

        return view;
    }

    public final void setupPager(View view, ArrayList<FormValues> products) {
        indicatorText = (TextView) view.findViewById(R.id.indicator_tv);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mViewPager.setPageTransformer(false, new CarouselPageTransformer(getActivity()));

        // Pages are created before the adapter is attached, so their count already equals
        // products.size() when the adapter first asks for them.
        for (int i = 0; i < products.size(); i++) {
            pageFragments.add(new CommonFragment());
        }
        mViewPager.setAdapter(new ProductDetailPagerAdapter(this, getChildFragmentManager(),products));
        mViewPager.addOnPageChangeListener(new DetailPageChangeListener(this));

        updateIndicator();
    }

    public final void updateIndicator() {
        // Shows the one-based current position over the adapter's count, with the position drawn
        // in a fixed colour. On the third of five pages the text reads 3 / 5.
        int size = mViewPager.getAdapter().getCount();
        int curIdx = mViewPager.getCurrentItem() + 1;
        indicatorText.setText(Html.fromHtml("<font color='#12edf0'>" + curIdx + "</font>" + "  /  " + size));
    }
}
