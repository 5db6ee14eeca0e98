/*
 * A fragment that shows one item whose details are stored by setDetails before its view is built.
 * onCreateView inflates a drag layout, starts loading imageUrl into the image view through
 * Universal Image Loader, and keeps references to the address, apply and rating views. It attaches
 * two click listeners that receive this fragment, so they can reach its fields. The static items
 * list is shared by every instance.
 */
package com.valvivio.slic.transition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.EmptyClickListener;
import unnamed.FormValues;
import unnamed.ProductsInfoClickListener;

public class CommonFragment extends Fragment implements DragLayout.DragListener {

    /**
     * Static, so one list is shared by every CommonFragment and outlives any single instance.
     */
    public static ArrayList<FormValues> items = new ArrayList<>();
    public int position;
    public RatingBar rating;
    public View address1, address2, applyView;
    public View address3;
    public String title;
    public String subtitle;
    public ImageView image;
    public String description;
    public String imageUrl;
    public String label;

    /**
     * Static accessor that reads the label of the given fragment.
     */
    public static String getLabel(CommonFragment fragment) {
        return fragment.label;
    }

    /**
     * Stores the label on the given fragment and returns the same value it stored.
     */
    public static String setLabel(CommonFragment fragment, String label) {
        fragment.label = label;
        return label;
    }

    /**
     * Must be called before onCreateView, because imageUrl is read there to start the image load.
     */
    public void setDetails(String title, int position,
                           String subtitle,String image_Url,String description){
        this.title = title;
        this.position = position;
        this.subtitle = subtitle;
        this.imageUrl = image_Url;
        this.description = description;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_common,
                null);
        DragLayout v = (DragLayout)view.findViewById(R.id.drag_layout);
        image = (ImageView) v.findViewById(R.id.image);
        // ImageLoader must already be configured. The load is started here and the bitmap is set
        // into image when it arrives.
        ImageLoader.getInstance().displayImage(imageUrl,image);
        address1 = v.findViewById(R.id.address1);
        address2 = v.findViewById(R.id.address2);
        // These two views are cast to TextView but stored as View. The layout must give them
        // TextView types, or the cast throws ClassCastException.
        address3 = (TextView)v.findViewById(R.id.address3);
        applyView = (TextView)v.findViewById(R.id.applys);
        rating = (RatingBar)v.findViewById(R.id.rating);
        address3.setOnClickListener(new ProductsInfoClickListener(this));
        applyView.setOnClickListener(new EmptyClickListener(this));

        return view;
    }


    /**
     * Required by DragLayout.DragListener. Drag events are ignored.
     */
    @Override
    public void onDragEvent() {

    }
}
