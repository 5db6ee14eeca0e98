/*
 * List adapter that shows one text row per string and picks the row icon from the mode. In
 * "request" mode the icon comes from calcIcons, in "pay_premium" mode from payIcons, and in
 * "calculator" mode it is hidden. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

public class CalcListAdapter2 extends BaseAdapter {
	public ArrayList<String> items = new ArrayList<String>();
	public Context context;

	public String mode;
	/**
	 * Indexed by row position in "request" mode, so that mode supports at most six items before
	 * the lookup goes out of bounds.
	 */
	public int[] calcIcons = { R.drawable.car_grey,
			R.drawable.calculator_adapter, R.drawable.bike_grey,
			R.drawable.car_grey, R.drawable.calculator_adapter,
			R.drawable.bike_grey };

	public int[] housingIcons = { R.drawable.cost_of_house, R.drawable.coin,
			R.drawable.key5, R.drawable.cost_of_house, R.drawable.coin,
			R.drawable.key5, R.drawable.cost_of_house, R.drawable.coin,
			R.drawable.coin, R.drawable.key5, R.drawable.coin,
			R.drawable.key5, R.drawable.key5 };
	/**
	 * Indexed by row position in "pay_premium" mode, so that mode supports at most eight items.
	 */
	public int[] payIcons = { R.drawable.users, R.drawable.user_pay_premium,
			R.drawable.home_hp, R.drawable.money10, R.drawable.people,
			R.drawable.guarantee, R.drawable.credit_card, R.drawable.icic };
	/**
	 * Shared by all getView calls and replaced on each one, so it only refers to the row currently
	 * being bound.
	 */
	public ViewHolder holder;

	public CalcListAdapter2(Context context, ArrayList<String> items,
			String mode) {
		super();
		this.items = items;
		this.context = context;

		this.mode = mode;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is no view to reuse, and its looked-up children
		// are stored in the tag so later reuse skips findViewById.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.calc_list_adapter, parent,
					false);

			holder = new ViewHolder();

			holder.label = (TextView) convertView.findViewById(R.id.tvCalc);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.img_housing);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The label's view id is set to its row position, so it changes each time a recycled row
		// is rebound.
		holder.label.setId(position);

		holder.label.setText(items.get(position).toString());

		// Any mode other than the three named ones leaves the icon as it was, which on a recycled
		// row means the previous row's icon and visibility. A null mode throws here.
		if (mode.equals("request")) {
			holder.icon.setImageResource(calcIcons[position]);
			holder.icon.setVisibility(View.VISIBLE);
		}

		else if (mode.equals("calculator")) {
			holder.icon.setVisibility(View.GONE);
		} else if (mode.equals("pay_premium")) {
			holder.icon.setImageResource(payIcons[position]);
			holder.icon.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	static class ViewHolder {
		public TextView label;
		public ImageView icon;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids are not stable across changes to the list.
		return position;
	}

}
