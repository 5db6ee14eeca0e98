/*
 * Inflates the plan and rider layout and returns it unchanged, with no stored views or listeners,
 * so this fragment holds no state of its own.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvivio.slic.R;

public class Plan_Rider_Details extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.plan_rider_details_screen,
                container, false);
        return rootView;
    }

}
