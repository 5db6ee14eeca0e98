/*
 * Inflates the personal-info layout and returns it as is, keeping no references to its views and
 * attaching no listeners.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.R;

public class Personal_info extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.personal_info,
                container, false);
        return rootView;
    }



}
