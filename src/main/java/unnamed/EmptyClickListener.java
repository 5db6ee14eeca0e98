/*
 * A View click listener with an empty onClick, so a click on a view it is set on runs no action.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.transition.CommonFragment;

public class EmptyClickListener implements View.OnClickListener
{
    public final CommonFragment fragment;

    public EmptyClickListener(CommonFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View param)
    {
    }
}
