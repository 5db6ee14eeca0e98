/*
 * Backs a list view with one row per ValueHolder, showing each holder's value and a confirm
 * control. A row is inflated from list_row_hotdeal only when no recycled view is offered. Its two
 * TextViews are cached in a HotDealViewHolder stored as the view's tag, so recycled rows skip the
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivio.slic.Fragment.FragmentHotDeal;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class HotDealAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<ValueHolder> items = new ArrayList<ValueHolder>();
	public FragmentHotDeal hotDealFragment = new FragmentHotDeal();
	public int lastPosition;

	public HotDealAdapter(Context context, ArrayList<ValueHolder> arrayList) {
		this.context = context;
		// The adapter keeps the caller's list itself, not a copy, so changes the caller makes to
		// it change what the adapter reports.
		this.items =arrayList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the holder's value string, not the ValueHolder.
		return items.get(position).value;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotDealViewHolder viewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_row_hotdeal, parent, false);
			viewHolder = new HotDealViewHolder();
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.tvdisplay);
			viewHolder.confirmButton = (TextView) convertView
					.findViewById(R.id.textconfirm);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HotDealViewHolder) convertView.getTag();
		}
		// Every bind, recycled or not, sets the row position as the button's id, so the position
		// can be read from the clicked view. Afterwards the button no longer carries
		// R.id.textconfirm, which is why later binds reach it through the cached holder instead of
		// findViewById.
		viewHolder.confirmButton.setId(position);
		viewHolder.title.setText(items.get(position).value);
		viewHolder.confirmButton.setOnClickListener(new ItemClickListener(this));
		return convertView;
	}
		static class HotDealViewHolder {
			public TextView title,confirmButton;       
		}
}
