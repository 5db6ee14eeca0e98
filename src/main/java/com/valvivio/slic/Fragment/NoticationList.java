/*
 * Shows a list of notifications for one user and hands entries that redirect to the host activity.
 * newInstance stores the URL and user in static fields, so the latest call sets them for every
 * instance. onActivityCreated may start an HttpTask GET on that URL, then installs an empty list
 * and a new NotificationAdapter. setNotifications swaps in a new list and refreshes the adapter,
 * so it can be used only after onActivityCreated has run. Taps are filtered in onListItemClick and
 * passed to the OnNotificationListener bound in onAttach.
 */
package com.valvivio.slic.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationItem;
import unnamed.HttpTask;
import unnamed.NotificationAdapter;

/**
 * Shows NotificationItem entries fetched from serviceUrl. The host activity must implement
 * OnNotificationListener.
 */
public class NoticationList extends ListFragment {
	public OnNotificationListener listener;
	public NotificationAdapter adapter;
	public List<NotificationItem> notifications;
	public NotificationItem selectedNotification = new NotificationItem();
	public static String serviceUrl;
	public static String userId;

	/**
	 * Returns a fresh fragment with no arguments bundle; the values live only in the static
	 * fields.
	 */
	public static NoticationList newInstance(String url, String user) {
		serviceUrl = url;
		userId = user;
		return new NoticationList();
	}
	public void setNotifications(List<NotificationItem> notifications) {
		this.notifications = notifications;
		// adapter is created in onActivityCreated, and the list given here also becomes the one
		// onListItemClick reads.
		adapter.setItems(this.notifications);
		adapter.notifyDataSetChanged();
	}
	public final void loadNotifications() {

		// Any exception while building or starting the task is dropped, leaving the list empty
		// with no message.
		try {
			HttpTask httpTask = new HttpTask(getActivity(), userId, getResources().getString(R.string.getting_notification), true);
			httpTask.method = HttpTask.HttpMethod.GET;
			httpTask.execute(serviceUrl);
		} catch (Exception e) {

		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fetches only when a URL was given and loginStatus is "Y".
		if (serviceUrl != null && MyShriramActivity.loginStatus.equals("Y")) {
			loadNotifications();
		}
		// Starts empty until setNotifications supplies entries.
		notifications = new ArrayList<NotificationItem>();
		adapter = new NotificationAdapter(getActivity().getApplicationContext(), notifications);
		setListAdapter(adapter);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement OnNotificationListener; the rethrown message names the
			// activity.
			listener = (OnNotificationListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnNotificationListener");
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.notification_view, container, false);
	}
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		// Only entries whose getIsRedirect() is "Y" reach the listener; getIsRedirect() must not
		// return null. The arguments follow the interface order: user id, title, description,
		// created date.
		String isRedirect = notifications.get(position).getIsRedirect();
		if (isRedirect.equals("Y")) {
			String title = notifications.get(position).getTitle();
			String description = notifications.get(position).getDescription();
			String notificationUserId= notifications.get(position).getUserId();
			String createdDate= notifications.get(position).getCreatedDate();
			listener.onNotificationSelected(notificationUserId,title, description,createdDate);
		}
	}
	public interface OnNotificationListener {
		public void onNotificationSelected(String userId, String title, String message, String date);
	}
}
