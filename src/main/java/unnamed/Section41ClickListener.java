/*
 * Click handler that asks the Signature_ImageDetails screen to show the declaration identified by
 * the text "Section41", whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.valvivio.slic.Activity.ApplyonlineforEmployee.Signature_ImageDetails;

public class Section41ClickListener implements View.OnClickListener
{
    public final Signature_ImageDetails details;

    public Section41ClickListener(Signature_ImageDetails fragment)
    {
        this.details = fragment;
    }

    @Override
    public void onClick(View arg0)
    {
        this.details.showDeclaration("Section41");
    }
}
