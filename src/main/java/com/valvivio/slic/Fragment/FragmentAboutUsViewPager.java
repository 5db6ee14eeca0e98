/*
 * Shows the About Us page in a WebView, with an image above it that Picasso loads from the server.
 * The network status string set by MyShriramActivity decides whether the page may be fetched or
 * must come only from the app cache directory. The WebView is kept in a static field and cleared
 * when the view is destroyed.
 */
package com.valvivio.slic.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.R;

import unnamed.AboutUsWebViewClient;
import unnamed.ServiceUrls;

public class FragmentAboutUsViewPager extends Fragment {

	public ImageView imageView;
	public TextView titleView;
	/**
	 * Static, so one WebView reference is shared by every instance of this fragment; onDestroyView
	 * clears it.
	 */
	public static WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.frag_aboutus_viewer, container, false);
		imageView = (ImageView) layout.findViewById(R.id.imageView1);
		titleView = (TextView) layout.findViewById(R.id.tvTitle);
		webView = (WebView) layout.findViewById(R.id.webviewContent);
		webView.getSettings().setJavaScriptEnabled(true);

		String cacheDir;
		// Any status other than the exact string "No Network" counts as online. The page then
		// loads with LOAD_DEFAULT and a plain WebViewClient.
		if(!MyShriramActivity.networkStatus.equals("No Network")){
			webView.getSettings().setAppCacheEnabled(true);
			cacheDir = this.getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
			Log.e("path","appCachePath = "+cacheDir);
			webView.getSettings().setAppCachePath(cacheDir);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			webView.setWebViewClient(new WebViewClient());
			webView.loadUrl(ServiceUrls.htmlUrl+"Aboutus.html");

		}else {
			// offline: serve the page from the cache only
			webView.getSettings().setAppCacheEnabled(true);
			cacheDir = this.getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
			Log.e("path","appCachePath = "+cacheDir);
			webView.getSettings().setAppCachePath(cacheDir);
			// LOAD_CACHE_ONLY serves only what an earlier online visit left in the cache
			// directory; it never goes to the network.
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
			webView.setWebViewClient(new AboutUsWebViewClient(this));
			webView.loadUrl(ServiceUrls.htmlUrl+"Aboutus.html");

		}

		
		Picasso.with(getActivity()).load(ServiceUrls.drawableUrl+"about_shrira_life.jpg")
		.into(imageView);
		
		return layout;
	}

	@Override
	public void onDestroyView() {
		// The field is cleared only if it still points at this fragment's own WebView, so a newer
		// instance that has already replaced the static reference keeps its view.
		if (getView() != null && getView().findViewById(R.id.webviewContent) == webView) {
			webView = null;
		}
		super.onDestroyView();
	}

}
