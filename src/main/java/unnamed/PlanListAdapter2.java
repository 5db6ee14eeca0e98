/*
 * Supplies list rows that each show the value string of one StringHolder, inflated from
 * activity_plan_adapter with the row's TextView cached in a ViewHolder tag. currentPlan is
 * reassigned on every getView call, so it holds whichever entry was bound last.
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

@SuppressLint("Instantiatable")
public class PlanListAdapter2 extends BaseAdapter {

	public LayoutInflater inflater;
	public StringHolder currentPlan;
	public List<StringHolder> plans = new ArrayList<StringHolder>();

	@SuppressLint("Instantiatable")
	public PlanListAdapter2(Context activity, List<StringHolder> list) {
		plans = list;
		inflater = LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		
		return plans.size();
	}

	@Override
	public Object getItem(int arg0) {
		
		return plans.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
	
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		ViewHolder holder;

		currentPlan = new StringHolder();
		currentPlan = plans.get(position);

		if (view == null) {
			// With a null parent the layout's root layout_ attributes are ignored and the list
			// supplies default params.
			view = inflater.inflate(R.layout.activity_plan_adapter, null);
			holder = new ViewHolder();
			holder.planName = (TextView) view.findViewById(R.id.tvPlan);
	
			view.setTag(holder);
			// Placeholder only; the setText after the branch replaces it for every row.
			holder.planName.setText("select");
		} else {
			holder = (ViewHolder) view.getTag();

		}
		
		holder.planName.setText(plans.get(position).value);
	
		return view;
	}
	
	static class ViewHolder {
	
		public TextView planName;

	}

}
