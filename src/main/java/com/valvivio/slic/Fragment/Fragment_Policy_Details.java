/*
 * Shows one policy together with its holder's details. newInstance packs a customer list and a
 * PolicyEntity into the arguments. onCreateView reads them back into static fields, binds every
 * TextView and fills the views from the policy and from the first customer in the list. The
 * floating back button gets a PolicyBackClickListener, which receives this fragment.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvivio.slic.Entities.CustomerEntity;
import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.Others.FloatingActionButton;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.PolicyBackClickListener;

public class Fragment_Policy_Details extends Fragment {

    /**
     * These fields are static, so they keep the values from the last instance whose view was
     * created.
     */
    public static ArrayList<CustomerEntity> customers;
    public static PolicyEntity policy;
    public FloatingActionButton btnClick;
    public TextView policyNoView;
    public TextView planNameView;
    public TextView customerNameView;
    public TextView branchNameView;
    public TextView dobView;
    public TextView fatherHusbandNameView;
    public TextView addressView;
    public TextView pincodeView;
    public TextView premiumView;
    public TextView policyStatusView;
    public TextView sumAssuredView;
    public TextView agentNameView;
    public TextView policyTermView;

    /**
     * onCreateView reads both keys set here, so a fragment built without these arguments fails
     * when its view is created.
     */
    public static Fragment_Policy_Details newInstance(ArrayList<CustomerEntity> customerList, PolicyEntity policyDetail) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("customerList", customerList);
        args.putParcelable("policydetails", policyDetail);
        Fragment_Policy_Details fragment = new Fragment_Policy_Details();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView;
        fragmentView = inflater.inflate(R.layout.fragment_policy_detail,
                container, false);
        policyNoView = (TextView) fragmentView.findViewById(R.id.tv_policyNo);
        planNameView = (TextView) fragmentView.findViewById(R.id.tv_planName);
        customerNameView = (TextView) fragmentView.findViewById(R.id.tv_CustName);
        dobView = (TextView) fragmentView.findViewById(R.id.tv_DOB);
        fatherHusbandNameView = (TextView) fragmentView.findViewById(R.id.tv_f_h_Name);
        addressView = (TextView) fragmentView.findViewById(R.id.tv_Address);
        pincodeView = (TextView) fragmentView.findViewById(R.id.tv_pincode);
        premiumView = (TextView) fragmentView.findViewById(R.id.tv_premium);
        policyStatusView = (TextView) fragmentView.findViewById(R.id.tv_policyStatus);
        sumAssuredView = (TextView) fragmentView.findViewById(R.id.tv_sumAssured);
        agentNameView = (TextView) fragmentView.findViewById(R.id.tv_agentnName);
        policyTermView = (TextView) fragmentView.findViewById(R.id.tv_policyTerm);
        branchNameView = (TextView) fragmentView.findViewById(R.id.tv_Branch_Name);
        // customerList must hold at least one entry, because every customer field below reads
        // index 0 and ignores later entries.
        customers = getArguments().getParcelableArrayList("customerList");
        policy = (PolicyEntity) getArguments().getParcelable("policydetails");

        btnClick = (FloatingActionButton) fragmentView.findViewById(R.id.btnbacks);


        btnClick.setOnClickListener(new PolicyBackClickListener(this));

        // policy must be non-null as well, or the first setText call throws.
        policyNoView.setText(policy.getPolicyNo());
        planNameView.setText(policy.getPlanName());
        customerNameView.setText(customers.get(0).getCustomerName());
        dobView.setText(customers.get(0).getDob());
        fatherHusbandNameView.setText(customers.get(0).getFatherOrHusbandName());
        // Joins five address parts with commas and no spaces, so parts A1, A2, Ar, C and S give
        // "A1,A2,Ar,C,S". String concatenation turns a null part into the text null.
        addressView.setText(customers.get(0).getAddress1() + "," + customers.get(0).getAddress2() + "," + customers.get(0).getArea() + "," + customers.get(0).getCity() + "," + customers.get(0).getState());
        pincodeView.setText(customers.get(0).getPinCode());
        premiumView.setText(policy.getPremium());
        policyStatusView.setText(policy.getPolicyStatus());
        sumAssuredView.setText(policy.getSumAssured());
        agentNameView.setText(policy.getAgentName());
        policyTermView.setText(policy.getPolicyTerm());
        branchNameView.setText(customers.get(0).getBranchName());

        return fragmentView;
    }
}
