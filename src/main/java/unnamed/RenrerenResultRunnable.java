package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.renreren.activity.RenrerenActivity;

public class RenrerenResultRunnable implements Runnable
{
    public final RenrerenActivity.a owner;

    public RenrerenResultRunnable(RenrerenActivity.a owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        Intent returnData = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", RenrerenActivity.a.a(this.owner).i);
        returnData.putExtras(bundle);
        // The caller gets result code 120 with the data under "DATA". setResult must come before
        // finish to be delivered.
        RenrerenActivity.a.a(this.owner).setResult(120, returnData);
        RenrerenActivity.a.a(this.owner).finish();
    }
}
