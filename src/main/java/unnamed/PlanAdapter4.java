/*
 * List adapter that shows one row per KycDocument, writing each document's state into the row's
 * single text view. Rows are reused through a PlanViewHolder stored as the view's tag. getView
 * also stores the document at the requested position in selectedItem, so that field holds
 * whichever row was bound last.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter4 extends BaseAdapter {

	public List<KycDocument> items = new ArrayList<KycDocument>();
	public LayoutInflater inflater;
	public KycDocument selectedItem;

	@SuppressLint("Instantiatable")
	public PlanAdapter4(Context context, List<KycDocument> purchasedPlanListEntity) {
		this.items = purchasedPlanListEntity;
		inflater = LayoutInflater.from(context);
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

	static class PlanViewHolder {
		public TextView planName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder planViewHolder;
		selectedItem = new KycDocument();
		selectedItem = items.get(position);

		// A fresh row is inflated and given a holder. The "select" text set here is replaced by
		// the setText below, which runs for new and reused rows alike because it sits outside the
		// else.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_plan_adapter,
					null);
			planViewHolder = new PlanViewHolder();
			planViewHolder.planName = (TextView) convertView
									.findViewById(R.id.tvPlan);
			convertView.setTag(planViewHolder);
			planViewHolder.planName.setText("select");
		}
		else
			planViewHolder = (PlanViewHolder) convertView.getTag();
			planViewHolder.planName.setText(items.get(position).getDocState());

		return convertView;

	}
}
