/*
 * Click listener bound to one list position of a KycAdapter. On click it stores the item at that
 * position as the adapter's selectedItem, logs it and passes it to the Fragmentkyclist instance's
 * showKycDocument.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.valvivio.slic.Fragment.Fragmentkyclist;

public class KycItemClickListener implements View.OnClickListener {

    public final KycAdapter owner;
    public final int position;

    public KycItemClickListener(KycAdapter itemHolder, int position) {
        owner = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.selectedItem = KycAdapter.getItems(owner).get(position);
        Log.i("Entity", owner.selectedItem.toString());
        Fragmentkyclist fragmentKycList = Fragmentkyclist.getInstance();
        fragmentKycList.showKycDocument(owner.selectedItem);
    }
}
