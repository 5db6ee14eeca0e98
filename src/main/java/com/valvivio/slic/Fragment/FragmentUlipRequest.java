/*
 * Inflates the ULIP request layout and gives its floating back button a BackClickListener6 that
 * receives this fragment. The inflated view is kept in fragmentView and returned to the host.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import unnamed.BackClickListener6;

public class FragmentUlipRequest extends Fragment {
    public FloatingActionButton btnClick;
    public View fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_fragment_ulip_request,
                container, false);
        btnClick = (FloatingActionButton) fragmentView.findViewById(R.id.btnbacks);


        btnClick.setOnClickListener(new BackClickListener6(this));
        return fragmentView;
    }
}
