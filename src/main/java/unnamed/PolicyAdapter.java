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
 * Binds CustomerPolicy items to mypolicyadapter rows showing the plan name, the policy number and the
 * premium.
 */
public class PolicyAdapter extends BaseAdapter {

	public ArrayList<CustomerPolicy> items = new ArrayList<CustomerPolicy>();
	public Context context;

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
	 * notifyDataSetChanged.
	 */
	public PolicyAdapter(Context context,
			ArrayList<CustomerPolicy> mechanicList) {
		this.context = context;
		this.items = mechanicList;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is just the position, so ids are not stable when rows are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PolicyViewHolder viewHolder;

		// Only a new row inflates the layout and looks up its views. A recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.mypolicyadapter, parent,
					false);

			viewHolder = new PolicyViewHolder();
			viewHolder.premium = (TextView) convertView
					.findViewById(R.id.tv_Premium);
			viewHolder.planName = (TextView) convertView
					.findViewById(R.id.tv_planName);
			viewHolder.policyNo = (TextView) convertView
					.findViewById(R.id.tv_policy_no);
			// store the holder with the view.
			convertView.setTag(viewHolder);

		} else {
			// just use the viewHolder
			viewHolder = (PolicyViewHolder) convertView.getTag();
		}
		viewHolder.planName.setText(items.get(position).getPlanName());
		viewHolder.policyNo.setText(items.get(position).getPolicyNo());
		// The premium is prefixed with the Rs string resource. All three fields are set on every
		// call, so recycled rows show no stale text.
		viewHolder.premium.setText(context.getResources().getString(R.string.Rs)
				+ items.get(position).getPremium());

		return convertView;
	}

	static class PolicyViewHolder {
		public TextView premium;
		public TextView policyNo;
		public TextView planName;

		public PolicyViewHolder() {
		}
	}

}
