package unnamed;

import android.view.View;

import com.squareup.picasso.Callback;
import com.valvivio.slic.Fragment.FragmentSubProductDetail;

public class PicassoLoadCallback implements Callback {
    public final FragmentSubProductDetail fragment;

    public PicassoLoadCallback(FragmentSubProductDetail fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the spinner and shows the image only once the image has loaded.
     */
    @Override
    public void onSuccess() {
        fragment.progressBar.setVisibility(View.GONE);
        FragmentSubProductDetail.getProductImage(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // On error nothing changes, so the progress bar stays as it was.
    }
}
