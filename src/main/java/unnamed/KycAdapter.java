package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the customer's KYC documents (GetCustomerKycJson) on Fragmentkyclist. The items are
 * MiniStatementItems filled as FragmentKycDocumentView reads them: receiptMode is the document
 * name, amount its type, chequeStatus the reference number, nextReceiptDate the issue date,
 * instrumentDate the validity, instrumentNo the remarks and receiptNumber the KYC header id.
 * Tapping a row shows the document's details; its Update button opens it for update.
 */
public class KycAdapter extends BaseAdapter {

    public Context context;
    public List<MiniStatementItem> items = new ArrayList<MiniStatementItem>();
    public LayoutInflater inflater;
    // Id of the row view last clicked, set by ItemClickListener4 before onItemClick.
    public int selectedId;
    public MiniStatementItem selectedItem;

    public KycAdapter(Context context, ArrayList<MiniStatementItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public static List<MiniStatementItem> getItems(KycAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KycViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_kyc, parent, false);
            holder = new KycViewHolder();
            holder.docName = (TextView) convertView.findViewById(R.id.txtKycDocName);
            holder.docType = (TextView) convertView.findViewById(R.id.txtKycDocType);
            holder.refNo = (TextView) convertView.findViewById(R.id.txtKycRefNo);
            holder.refDate = (TextView) convertView.findViewById(R.id.txtKycRefDate);
            holder.validUpto = (TextView) convertView.findViewById(R.id.txtKycValidUpto);
            holder.remarks = (TextView) convertView.findViewById(R.id.txtKycRemarks);
            holder.updateButton = (Button) convertView.findViewById(R.id.btnKycUpdate);
            convertView.setTag(holder);
        } else {
            holder = (KycViewHolder) convertView.getTag();
        }

        MiniStatementItem item = items.get(position);
        holder.docName.setText(item.getReceiptMode());
        holder.docType.setText(item.getAmount());
        holder.refNo.setText(item.getChequeStatus());
        holder.refDate.setText(item.getNextReceiptDate());
        holder.validUpto.setText(item.getInstrumentDate());
        holder.remarks.setText(item.getInstrumentNo());

        // Listeners are rebuilt on every bind, so a recycled row carries its new position.
        convertView.setOnClickListener(new ItemClickListener4(this, position));
        holder.updateButton.setOnClickListener(new KycItemClickListener(this, position));
        return convertView;
    }

    /**
     * Called by ItemClickListener4 when a row is tapped, with the row's KYC header id: shows the
     * document's details. (Update goes through KycItemClickListener instead.)
     */
    public void onItemClick(View v, String data) {
        selectedItem = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getReceiptNumber() != null && items.get(i).getReceiptNumber().equals(data)) {
                selectedItem = items.get(i);
            }
        }
        if (selectedItem == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(selectedItem.getReceiptMode());
        builder.setMessage("Document Type: " + selectedItem.getAmount()
                + "\nReference No: " + selectedItem.getChequeStatus()
                + "\nIssue Date: " + selectedItem.getNextReceiptDate()
                + "\nValid Upto: " + selectedItem.getInstrumentDate()
                + "\nRemarks: " + selectedItem.getInstrumentNo());
        builder.setNegativeButton("OK", new DialogClickListener(this));
        builder.show();
    }

    static class KycViewHolder {
        public TextView docName;
        public TextView docType;
        public TextView refNo;
        public TextView refDate;
        public TextView validUpto;
        public TextView remarks;
        public Button updateButton;

        public KycViewHolder() {
        }
    }
}
