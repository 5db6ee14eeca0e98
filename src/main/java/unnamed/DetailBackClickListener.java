/*
 * Makes the product detail back button act like the system back key by calling onBackPressed on
 * the fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Fragment.FragmentProductDetail;

public class DetailBackClickListener implements View.OnClickListener
{
    public final FragmentProductDetail detail;

    public DetailBackClickListener(FragmentProductDetail fragment)
    {
        this.detail = fragment;
    }

    @Override
    public void onClick(View btnbackParams)
    {
        // getActivity returns null when the fragment is detached, so this only works while it is
        // attached.
        detail.getActivity().onBackPressed();
    }
}
