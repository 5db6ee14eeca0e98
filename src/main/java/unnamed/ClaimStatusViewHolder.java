package unnamed;

import android.widget.TextView;

/**
 * The views of one claim-status row, kept in the row's tag by ClaimStatusAdapter.
 */
public class ClaimStatusViewHolder {
    public TextView batchNumber;
    public TextView netAmount;
    public TextView grossAmount;
    public TextView requestDate;
    public TextView payDate;
    public TextView payMode;
    public TextView payType;
    public TextView transferDate;

    public ClaimStatusViewHolder() {
    }
}
