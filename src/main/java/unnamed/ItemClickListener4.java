/*
 * A per-row click handler that stores the clicked view's id on the KycAdapter and passes the
 * receipt number at its fixed position to onItemClick.
 */
package unnamed;

import android.view.View;

public class ItemClickListener4 implements View.OnClickListener {
    public final KycAdapter owner;
    public final int position;

    public ItemClickListener4(KycAdapter kycAdapter, int position) {
        this.owner = kycAdapter;
        // The position is fixed at creation, so a click reads whatever item sits at that index
        // when it happens.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.selectedId = v.getId();
        String data = KycAdapter.getItems(owner).get(position).getReceiptNumber();
        owner.onItemClick(v,data);
    }
}
