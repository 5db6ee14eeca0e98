/*
 * Lists request statuses in a ListView with no dividers. onCreateView inflates the layout, fills
 * the statuses list from loadStatuses and binds it through a StatusAdapter. showList can later
 * rebind the list to another collection.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.StatusAdapter;
import unnamed.TextHolder;

public class FragmentViewStatus extends Fragment {

public ListView  status_list;

public ArrayList<TextHolder> statuses;
	public TextHolder status;
	public StatusAdapter adapter;
	public FragmentViewStatus() {
		super();
	}



	/**
	 * Works only after onCreateView has set status_list. The passed list goes to a new adapter,
	 * and the statuses field is left unchanged.
	 */
	public void showList(ArrayList<TextHolder> statuses) {
		adapter = new StatusAdapter(getActivity(), statuses);
		status_list.setAdapter(adapter);
	}

	/**
	 * Replaces statuses with a new list of five fixed entries, each with status Pending and the
	 * same reference number. The status field is left pointing at the last entry added.
	 */
	public void loadStatuses(){
		statuses = new ArrayList<TextHolder>();
		
		status = new TextHolder();
		status.setRequestType("Mobile Number Change");
		status.setRequestDate("12/01/2016 " );
		status.setStatus("Pending");
		status.setReferenceNo("653456" );
		statuses.add(status);
		
		status = new TextHolder();
		status.setRequestType("Address Change" );
		status.setRequestDate("12/11/2015 " );
		status.setStatus("Pending");
		status.setReferenceNo("653456");
		statuses.add(status);
		
		status = new TextHolder();
		status.setRequestType("Address Change");
		status.setRequestDate("22/10/2015 " );
		status.setStatus("Pending");
		status.setReferenceNo("653456" );
		statuses.add(status);
		
		status = new TextHolder();
		status.setRequestType("Mobile Number Change");
		status.setRequestDate("12/09/2015 " );
		status.setStatus("Pending");
		status.setReferenceNo("653456" );
		statuses.add(status);
		
		status = new TextHolder();
		status.setRequestType("Mobile Number Change");
		status.setRequestDate("26/01/2015 " );
		status.setStatus("Pending");
		status.setReferenceNo("653456" );
		statuses.add(status);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.statusview, container,false);
		TextView tvInsurenceList = (TextView) view.findViewById(R.id.tvApplicationStatus);
		
		// The heading text is set in code, replacing whatever the layout holds.
		tvInsurenceList.setText("View Status");

		status_list = (ListView) view.findViewById(R.id.statusview);
		// A divider height of zero removes the lines between rows.
		status_list.setDividerHeight(0);
		loadStatuses();
		adapter = new StatusAdapter(getActivity(), statuses);
		status_list.setAdapter(adapter);
		
		return view;
	}

}
