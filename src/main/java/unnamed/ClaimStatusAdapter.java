/*
 * Supplies claim payment rows to a list widget. getView inflates the claimstatusadapter layout
 * only when no recycled row is offered, caches its eight TextViews in a ClaimStatusViewHolder
 * stored as the row's tag, and fills each field from the ClaimPayment at that position. A blank
 * field is shown as "-". The list given to the constructor is used by reference, not copied, so
 * the adapter reads the caller's list.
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
 * Lists claim status rows, one ClaimPayment per row.
 */
public class ClaimStatusAdapter extends BaseAdapter{

	public Context context;
	/**
	 * The constructor always replaces this default with the caller's list.
	 */
	public ArrayList<ClaimPayment> items = new ArrayList<ClaimPayment>();

	public ClaimStatusAdapter(Context c, ArrayList<ClaimPayment> items){
		this.context = c;
		this.items = items;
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
		// The position doubles as the id, so an item's id changes if it moves in the list.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		// A new holder is made on every call, but it is used only when a row is inflated;
		// otherwise the cached tag replaces it.
		ClaimStatusViewHolder holder = new ClaimStatusViewHolder();
		// v is null when the list has no recycled row to hand back, and only then are the layout
		// and its views looked up.
		if(v == null){

			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// attachToRoot is false because the parent list attaches the returned row itself.
			v = inflater.inflate(R.layout.claimstatusadapter, parent,false);

			holder.batchNumber = (TextView)v.findViewById(R.id.txtBatchNumber);
			holder.netAmount = (TextView)v.findViewById(R.id.txtNetAmount);
			holder.grossAmount = (TextView)v.findViewById(R.id.txtGrossaAmt);
			holder.requestDate = (TextView)v.findViewById(R.id.txtReqDate);
			holder.payDate = (TextView)v.findViewById(R.id.txtPayDate);
			holder.payMode = (TextView)v.findViewById(R.id.txtpayMode);
			holder.payType = (TextView)v.findViewById(R.id.txtPayType);
			holder.transferDate = (TextView)v.findViewById(R.id.txtTransferDate);
			
			// Keeping the holder as the tag lets recycled rows skip the findViewById lookups.
			v.setTag(holder);

		}else{

			holder = (ClaimStatusViewHolder)v.getTag();
		}
		
		// Every getter must return a non-null string, or equals throws; a BatchNo of "" shows as
		// "-", while "B12" shows as "B12".
		if (!items.get(position).getBatchNo().equals("")) {
			holder.batchNumber.setText(items.get(position).getBatchNo());
		} else {
			holder.batchNumber.setText("-");
		}
		
		if (!items.get(position).getNetAmount().equals("")) {
			holder.netAmount.setText(items.get(position).getNetAmount());
		} else {
			holder.netAmount.setText("-");
		}
		
		if (!items.get(position).getGrossAmount().equals("")) {
			holder.grossAmount.setText(items.get(position).getGrossAmount());
		} else {
			holder.grossAmount.setText("-");
		}
		
		if (!items.get(position).getRequestDate().equals("")) {
			holder.requestDate.setText(items.get(position).getRequestDate());
		} else {
			holder.requestDate.setText("-");
		}
		
		if (!items.get(position).getPayDate().equals("")) {
			holder.payDate.setText(items.get(position).getPayDate());
		} else {
			holder.payDate.setText("-");
		}
		
		if (!items.get(position).getPayMode().equals("")) {
			holder.payMode.setText(items.get(position).getPayMode());
		} else {
			holder.payMode.setText("-");
		}
		
		if (!items.get(position).getPayType().equals("")) {
			holder.payType.setText(items.get(position).getPayType());
		} else {
			holder.payType.setText("-");
		}
		
		if (!items.get(position).getTransferDate().equals("")) {
			holder.transferDate.setText(items.get(position).getTransferDate());
		} else {
			holder.transferDate.setText("-");
		}

		return v;
	}
}
