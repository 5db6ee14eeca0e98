/*
 * Returns the payment activity's responses to its caller: they go into a Serializable "DATA"
 * extra, the result code is set to 120 and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.renreren.activity.RenrerenActivity;

public class RenrerenResultRunnable2 implements Runnable {
    public final RenrerenActivity.PaymentTask task;
    public RenrerenResultRunnable2(RenrerenActivity.PaymentTask task){
        this.task = task;
    }
    @Override
    public void run() {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("DATA", task.getActivity().responses);
        intent.putExtras(mBundle);
        task.getActivity().setResult(120, intent);
        task.getActivity().finish();
    }
}
