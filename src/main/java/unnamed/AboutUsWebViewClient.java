package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valvivio.slic.Fragment.FragmentAboutUsViewPager;
import com.valvivio.slic.R;

/**
 * The about-us page's client while offline (the page is read from the cache only): links stay in
 * the WebView, and a page that is not cached gives the no-internet message.
 */
public class AboutUsWebViewClient extends WebViewClient {
    public final FragmentAboutUsViewPager fragment;

    public AboutUsWebViewClient(FragmentAboutUsViewPager fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
