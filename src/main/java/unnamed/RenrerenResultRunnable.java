/*
 * Ends the payment task's activity with result code 120, returning the activity's responses under
 * the "DATA" extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.renreren.activity.RenrerenActivity;

public class RenrerenResultRunnable implements Runnable
{
    public final RenrerenActivity.PaymentTask owner;

    public RenrerenResultRunnable(RenrerenActivity.PaymentTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        Intent returnData = new Intent();
        Bundle bundle = new Bundle();
        // responses must be Serializable for putSerializable to accept it.
        bundle.putSerializable("DATA", this.owner.getActivity().responses);
        returnData.putExtras(bundle);
        this.owner.getActivity().setResult(120, returnData);
        // finish comes after setResult so the caller receives this result.
        this.owner.getActivity().finish();
    }
}
