/*
 * Inflates or reuses a row per position, caching its eight TextViews in a ViewHolder stored as the
 * row's tag, then sets every field from the matching MiniStatementItem getter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

/**
 * Binds mini statement rows to list_row_ministatement, one MiniStatementItem per row. A value equal to
 * the text "null" shows as a bare dash, and any other value shows after "- ".
 */
public class MiniStatementAdapter extends BaseAdapter {

	public Context context;
	/**
	 * The empty list is replaced by the constructor's argument, which the adapter uses directly
	 * rather than copying.
	 */
	public ArrayList<MiniStatementItem> items = new ArrayList<MiniStatementItem>();

	public MiniStatementAdapter(Context context,
			ArrayList<MiniStatementItem> miniStatementList) {
		this.context = context;
		this.items = miniStatementList;
	}

	public int getCount() {
		// The count follows the live list size, so changes to the caller's list show only after
		// notifyDataSetChanged.
		return items.size();
	}

	public Object getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
		return items.get(position);
	}

	public long getItemId(int position) {
		// Row ids are the positions, so they shift when items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no row is free to reuse; otherwise the list passes back a row
		// returned earlier, whose tag must be the ViewHolder set below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// attachToRoot is false so the parent only supplies layout parameters and the list
			// itself adds the row.
			convertView = inflater.inflate(R.layout.list_row_ministatement,
					parent, false);

			viewHolder = new ViewHolder();
			viewHolder.receiptDate = (TextView) convertView
					.findViewById(R.id.txtReceiptDate);
			viewHolder.nextReceiptDate = (TextView) convertView
					.findViewById(R.id.txtNextReceiptDate);
			viewHolder.amount = (TextView) convertView
					.findViewById(R.id.txtAmount);
			viewHolder.receiptMode = (TextView) convertView
					.findViewById(R.id.txtReciptMode);
			viewHolder.chequeStatus = (TextView) convertView
					.findViewById(R.id.txtChequeStatus);
			viewHolder.receiptNumber = (TextView) convertView
					.findViewById(R.id.txtReceiptNumber);
			viewHolder.instrumentNo = (TextView) convertView
					.findViewById(R.id.txtInstrumentNo);
			viewHolder.instrumentDate = (TextView) convertView
					.findViewById(R.id.txtInstrumentDate);

			// store the holder with the view.
			convertView.setTag(viewHolder);

		} else {
			// just use the viewHolder
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each field is set on every call, so a reused row never keeps text from its earlier item;
		// for example "1500" shows as "- 1500", the text "null" as "-", and a Java null throws
		// NullPointerException.
		if (!items.get(position).getInstrumentNo().equals("null")) {
			viewHolder.instrumentNo.setText("- "
					+ items.get(position).getInstrumentNo());
		} else {
			viewHolder.instrumentNo.setText("-");
		}
		if (!items.get(position).getReceiptMode().equals("null")) {
			viewHolder.receiptMode.setText("- "
					+ items.get(position).getReceiptMode());
		} else {
			viewHolder.receiptMode.setText("-");
		}
		if (!items.get(position).getNextReceiptDate().equals("null")) {
			viewHolder.nextReceiptDate.setText("- "
					+ items.get(position).getNextReceiptDate());
		} else {
			viewHolder.nextReceiptDate.setText("-");
		}
		if (!items.get(position).getAmount().equals("null")) {
			viewHolder.amount.setText("- "
					+ items.get(position).getAmount());
		} else {
			viewHolder.amount.setText("-");
		}
		if (!items.get(position).getReceiptNumber().equals("null")) {
			viewHolder.receiptNumber.setText("- "
					+ items.get(position).getReceiptNumber());
		} else {
			viewHolder.receiptNumber.setText("-");
		}
		if (!items.get(position).getInstrumentDate().equals("null")) {
			viewHolder.instrumentDate.setText("- "
					+ items.get(position).getInstrumentDate());
		} else {
			viewHolder.instrumentDate.setText("-");
		}
		if (!items.get(position).getReceiptDate().equals("null")) {
			viewHolder.receiptDate.setText("- "
					+ items.get(position).getReceiptDate());
		} else {
			viewHolder.receiptDate.setText("-");
		}
		if (!items.get(position).getChequeStatus().equals("null")) {
			viewHolder.chequeStatus.setText("- "
					+ items.get(position).getChequeStatus());
		} else {
			viewHolder.chequeStatus.setText("-");
		}

		return convertView;
	}

}
