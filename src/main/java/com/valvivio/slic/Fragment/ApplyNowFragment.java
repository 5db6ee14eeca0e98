/*
 * Shows a one-entry product list and, when that entry is tapped, swaps FragmentApplyNow into
 * content_frame for the chosen product, keeping this list on the back stack so Back returns to it.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.CalcListAdapter;

public class ApplyNowFragment extends Fragment implements
		AdapterView.OnItemClickListener
{
	public ListView productList;
	public ArrayList<String> productNames;
	public CalcListAdapter productAdapter;
	/**
	 * Stays empty until a tap sets it, and the adapter is built with it at view creation, so the
	 * adapter only ever receives the empty value.
	 */
	public String selectedProduct = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		productNames = new ArrayList<String>();

		final View productListView = inflater.inflate(R.layout.applynow,
				container, false);

		productList = (ListView) productListView.findViewById(R.id.listapplynow);
		
		productList.setVerticalScrollBarEnabled(false);
		productList.setDivider(null);
		productList.setDividerHeight(0);
		
		// The list holds exactly one entry, so position 0 is the only position onItemClick can
		// receive.
		productNames.add("Life Insurance");

		productAdapter = new CalcListAdapter(getActivity(), productNames,
				selectedProduct);

		productList.setAdapter(productAdapter);

		productList.setOnItemClickListener(this);

		// The listener is removed rather than the list hidden, so while the shared status reads
		// "No Network" the entry stays visible after the alert but tapping it does nothing.
		if (MyShriramActivity.networkStatus.equals("No Network")) {
			MyShriramActivity.showAlert(getActivity(), getResources().getString(R.string.no_internet));
			productList.setOnItemClickListener(null);
		} else {
			productList.setOnItemClickListener(this);
		}

		return productListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
			
		// Position 0 maps to "Buy Life Insurance"; any other position would reuse whatever
		// selectedProduct last held.
		if (position == 0)
		{
			selectedProduct = "Buy Life Insurance";
		}
		
		FragmentApplyNow fragmentApplyNow = FragmentApplyNow.newInstance(selectedProduct);
		FragmentTransaction transaction = getActivity()
				.getSupportFragmentManager().beginTransaction();

		// replace swaps this fragment out of content_frame under the tag "FRAGMENTAPPLYNOW", and
		// addToBackStack lets Back bring the product list back.
		transaction.replace(R.id.content_frame, fragmentApplyNow,
				"FRAGMENTAPPLYNOW");
		transaction.addToBackStack("ApplynowotherProduct");
		transaction.commit();

	}

}
