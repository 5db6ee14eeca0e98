/*
 * Lists the current user's KYC documents. onCreateView stores the instance in a static field,
 * binds the list and starts a GET for the user's KYC list. The reply is shown through showKycList,
 * which is called from outside, and the add button's listener receives this fragment.
 * showKycDocument swaps the content frame to a document view for a chosen item.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;
import com.valvivio.slic.Utils.FragmentKycDocumentView;

import java.util.ArrayList;

import unnamed.HttpTask;
import unnamed.KycAdapter;
import unnamed.KycDocumentClickListener5;
import unnamed.MiniStatementItem;
import unnamed.ServiceUrls;

public class Fragmentkyclist extends Fragment {

    public ArrayList<MiniStatementItem> kycDocuments = new ArrayList<>();
    public KycAdapter kycAdapter;
    public ListView kycListView;
    public RelativeLayout emptyView;
    public static String kycListUrl;
    public FloatingActionButton addButton;
    /**
     * Set each time onCreateView runs, so it refers to the most recently created view's fragment,
     * and is null before any view is created.
     */
    public static Fragmentkyclist instance;

    public Fragmentkyclist() {
        // Required empty public constructor
    }

    public static Fragmentkyclist getInstance(){
        return instance;
    }



    public void showKycDocument(MiniStatementItem selectedDocument) {
        FragmentKycDocumentView viewFragment = new FragmentKycDocumentView();
        // The object created on the line above is discarded and replaced by the one from
        // newInstance.
        viewFragment = FragmentKycDocumentView.newInstance(selectedDocument, "True");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Replaces the content in R.id.content_frame without adding to the back stack, so pressing
        // back does not return to this list.
        fragmentTransaction.replace(R.id.content_frame, viewFragment);
        fragmentTransaction.commit();
    }

    /**
     * Builds a new adapter on each call, replacing whatever the list showed before.
     */
    public void showKycList(ArrayList<MiniStatementItem> kycInfos) {
        kycAdapter = new KycAdapter(getActivity(), kycInfos);
        kycListView.setAdapter(kycAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        View rootView = inflater.inflate(R.layout.fragment_kyclist, container, false);
        kycListView = (ListView) rootView.findViewById(R.id.dealList);
        kycListView.setDividerHeight(0);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty);

        // A new fetch starts every time the view is created, before the add button is bound.
        fetchKycList();

        addButton = (FloatingActionButton) rootView.findViewById(R.id.addEnroll);
        addButton.setOnClickListener(new KycDocumentClickListener5(this));
        return rootView;
    }

    public final void fetchKycList() {
        try {
            HttpTask httpTask = new HttpTask(getActivity(), "com.valvivio.myshriram.KYCLIST", getResources().getString(R.string.get_list), true);
            httpTask.method = HttpTask.HttpMethod.GET;
            // The URL is kept in a static field, and the user id is appended to the path as given.
            kycListUrl = ServiceUrls.myShriramServiceAltUrl + "/GetCustomerKycJson" + "/" + MyShriramActivity.userId;
            Log.i(NavigationActivity.TAG, kycListUrl);
            httpTask.execute(kycListUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
