/*
 * Fills three labels from MyShriramActivity.userName, mobileNumber and appVersion, and wires the
 * change-password and change-mobile buttons to SettingsMpinClickListener and
 * ChangeMobileClickListener. Each listener is given this fragment. The labels are filled once per
 * view creation, so later changes to those static fields show only after the view is recreated.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.libRG.CustomTextView;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import unnamed.ChangeMobileClickListener;
import unnamed.SettingsMpinClickListener;

public class FragmentSettings extends Fragment {

    public CustomTextView changePasswordButton;
    public CustomTextView changeMobileButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_settings, container, false);
        changePasswordButton = (CustomTextView) rootView
                .findViewById(R.id.btnChangePasswd);
        changeMobileButton = (CustomTextView) rootView
                .findViewById(R.id.btnChangeMobileNo);
        TextView lblName = (TextView) rootView.findViewById(R.id.lblName);
        TextView lblMobile = (TextView) rootView.findViewById(R.id.lblMobile);
        TextView lblversion = (TextView) rootView.findViewById(R.id.lblversion);

        lblName.setText(MyShriramActivity.userName);

        lblMobile.setText(MyShriramActivity.mobileNumber);

        lblversion.setText(MyShriramActivity.appVersion);


        changePasswordButton.setOnClickListener(new SettingsMpinClickListener(FragmentSettings.this));

        changeMobileButton.setOnClickListener(new ChangeMobileClickListener(FragmentSettings.this));
        return rootView;
    }
}
