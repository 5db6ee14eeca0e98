/*
 * Shows the payment history tab, whose content is loaded by the host activity. When loginStatus is
 * "Y", onCreateView asks the host to load the history through HistoryListener; otherwise it shows
 * the lytRel layout instead. newInstance passes its data through static fields, and onAttach
 * replaces the static context with the attached one. onDestroyView and onDetach clear the static
 * state only while it still refers to this instance's view and activity.
 */
package com.valvivio.slic.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.Entities.PaymentHistoryItem;
import com.valvivio.slic.R;

import java.util.ArrayList;

import unnamed.PaymentHistoryAdapter;
import unnamed.RequestDetails;

/**
 * A fragment to list all the events of payment history
 */
public class FragmentPaymentHistory extends Fragment {
    /* View */
    public static ListView historyList;
    public TextView messageView;
    public RelativeLayout historyLayout;
    public static PaymentHistoryAdapter historyAdapter;

    /* Helpers */
    public HistoryListener listener;
    public ArrayList<PaymentHistoryItem> items = new ArrayList<>();
    public RequestDetails loanDetails = new RequestDetails();

    /* Arguments */
    public static ArrayList<PaymentHistoryItem> historyItems;
    /**
     * Static, as with historyItems: set by newInstance and on attach, cleared on detach, shared by all instances.
     */
    public static Context historyContext;

    // Empty constructor
    public FragmentPaymentHistory(){}

    // Factory method for newInstance
    public static FragmentPaymentHistory newInstance(ArrayList<PaymentHistoryItem> loanHistory, NavigationActivity _historyContext) {
        // Stored in static fields instead of arguments, so every instance sees these values until
        // they are replaced.
        historyItems = loanHistory;
        historyContext = _historyContext;
        return new FragmentPaymentHistory();
    }

    // Listener for connecting with activity
    public interface HistoryListener {
        void onHistoryLoadRequested();
    }

    // Invoking the listener on attach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HistoryListener, or the cast throws and attaching fails.
        // onAttach runs before onCreateView, so listener is set by the time it is used.
        listener = (HistoryListener) context;
        historyContext = context;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Cleared only if the static list is still the one inside this view, so a newer instance's
        // list is kept.
        if (root != null && historyList == root.findViewById(R.id.lvPaymentHistory)) {
            historyList = null;
            historyAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // onAttach set historyContext to the attached context; it is cleared only if it still is
        // this fragment's activity.
        if (historyContext == getActivity()) {
            historyContext = null;
        }
        super.onDetach();
    }

    /* Inflating view */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View historyView = inflater.inflate(R.layout.payment_history, container, false);
        historyList = (ListView) historyView.findViewById(R.id.lvPaymentHistory);
        messageView = (TextView) historyView.findViewById(R.id.showMsg);
        historyLayout = (RelativeLayout)historyView.findViewById(R.id.lytRel);
        if(MyShriramActivity.loginStatus.equals("Y")) {
            // Ask the activity to load the payment history
            listener.onHistoryLoadRequested();
        }else{
            // loginStatus must not be null; a guest sees this layout instead of a history request.
            historyLayout.setVisibility(View.VISIBLE);
        }
        return historyView;
    }
}
