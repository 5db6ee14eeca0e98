package unnamed;

import android.widget.TextView;

/**
 * The views of one mini-statement row, kept in the row's tag by MiniStatementAdapter.
 */
public class ViewHolder {
    public TextView receiptDate;
    public TextView nextReceiptDate;
    public TextView amount;
    public TextView receiptMode;
    public TextView chequeStatus;
    public TextView receiptNumber;
    public TextView instrumentNo;
    public TextView instrumentDate;

    public ViewHolder() {
    }
}
