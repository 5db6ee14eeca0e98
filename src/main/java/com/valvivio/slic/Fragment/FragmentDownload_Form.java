/*
 * Lists downloadable claim and servicing forms in an expandable list. Creating the view starts a
 * GET for the form list, and its reply is broadcast under downloadAction. downloadReceiver,
 * registered only between onResume and onPause, receives that broadcast. refreshList rebuilds the
 * two fixed groups, maps them to claimFormItems and serviceFormItems, and sets a new adapter.
 * Group clicks, child clicks, expands and collapses go to separate listener objects that receive
 * this fragment.
 */
package com.valvivio.slic.Fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DownloadChildClickListener;
import unnamed.DownloadFormCollapseListener;
import unnamed.DownloadFormExpandListener;
import unnamed.DownloadGroupClickListener;
import unnamed.ExpandableItem;
import unnamed.FormsDownloadReceiver;
import unnamed.GroupedListAdapter;
import unnamed.HttpTask;
import unnamed.ServiceUrls;

public class FragmentDownload_Form extends Fragment {
	
	public String url;
	public ExpandableListView downloadList;	
	public List<ExpandableItem> groups;
	public HashMap<ExpandableItem, List<ExpandableItem>> children;
	public GroupedListAdapter listAdapter;
	/**
	 * These lists outlive each refresh. prepareListData maps the groups to these same list
	 * objects, so items added to them appear in the children map.
	 */
	public List<ExpandableItem> claimFormItems = new ArrayList<ExpandableItem>();
	public List<ExpandableItem> serviceFormItems = new ArrayList<ExpandableItem>();	
	public static String lastResponse = "";
	public static String lastError = "";
	public ExpandableItem selectedGroup;
	public static String downloadAction="DOWNLOADITEMS";
	public static ProgressDialog progressDialog;
	
	public BroadcastReceiver downloadReceiver = new FormsDownloadReceiver(this);

	/**
	 * Task Name: fetchDownloadForms This method requests the list of
	 * downloadable forms.
	 */
	public final void fetchDownloadForms() {
		// The task's action string is downloadAction, matching the receiver's filter. Any
		// exception while building or starting the task is printed and swallowed.
		try {			
			HttpTask task = new HttpTask(getActivity(),
					downloadAction, "Getting Details", true);
			task.method = HttpTask.HttpMethod.GET;
			
			url = ServiceUrls.myShriramServiceUrl + "/GetClaimandserviceForms";

			task.execute(url);
			Log.i("FragmentApplyNow", url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Task Name: onCreateView
	 * Description: this method will call URLs and set on the download list
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragement_download_forms,
				container, false);

		downloadList = (ExpandableListView) view.findViewById(R.id.lvExpDownload_forms);
		// The request starts before the click and expand listeners are attached, and the list has
		// no adapter until prepareListData runs.
		fetchDownloadForms();			
		
		downloadList.setOnGroupClickListener(new DownloadGroupClickListener(this));
		
		downloadList.setOnGroupExpandListener(new DownloadFormExpandListener(this));
		
        downloadList.setOnGroupCollapseListener(new DownloadFormCollapseListener(this));
        
        downloadList.setOnChildClickListener(new DownloadChildClickListener(this));
		
        return view;

	}
	
	@Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(downloadReceiver);
    }
 
    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(downloadReceiver,
                new IntentFilter(downloadAction), HttpTask.BROADCAST_PERMISSION, null);
    }	

	/**
	 * Task Name: refreshList, prepareListData Description: this method will 
	 * refresh the list.
	 */
	public static void refreshList(FragmentDownload_Form fragmentDownload_Form) {
		// Static entry point that rebuilds the list data of the given fragment.
		fragmentDownload_Form.prepareListData();			
	}

	public final void prepareListData(){
		
		// Creates new group and child collections on each call, so repeated refreshes replace the
		// data instead of adding to it. Group order is fixed: index 0 is the claim forms group and
		// index 1 the servicing group, matching the two get calls below. downloadList must already
		// be set by onCreateView.
		groups = new ArrayList<ExpandableItem>();
		children = new HashMap<ExpandableItem, List<ExpandableItem>>();
		
		//Setting the Group values
		ExpandableItem group = new ExpandableItem();
		group.setName("Claim Forms Download");
		groups.add(group);
		
		ExpandableItem serivceFormGroup = new ExpandableItem();
		serivceFormGroup.setName("Servicing Forms");		
		groups.add(serivceFormGroup);
		
		/* Adding child data
		 * Children of claim form group
		 */
		List<String> claimFormChildren = new ArrayList<String>();
		claimFormChildren.add("Claim Form A");
		claimFormChildren.add("Claim Form B");
		claimFormChildren.add("Claim Form C");
		claimFormChildren.add("Claim Form E");
		
		/* Children of servicing form group 
		 */
		List<String> servicingChildren = new ArrayList<String>();
		servicingChildren.add("Proposal Form");
		
		List<String> serviceChildren = new ArrayList<String>();
		serviceChildren.add("Fund Switch Form");
		serviceChildren.add("Alteration Request Form");
		serviceChildren.add("Automatic Surrender Discharge Form");
		
		
		children.put(groups.get(0), claimFormItems);		
		children.put(groups.get(1), serviceFormItems);
		
		
		// A new adapter is created and set on each call, replacing the previous one.
		listAdapter = new GroupedListAdapter(getActivity(), groups, children);	
		downloadList.setAdapter(listAdapter);
		
	}
}
