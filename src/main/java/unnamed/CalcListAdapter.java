/*
 * Supplies list rows for calculator entries: each row is inflated from calc_list_adapter and shows
 * the string at its position in calcTexts beside an icon. Views are recycled through a ViewHolder
 * kept in the row's tag, so inflation and view lookup happen only for rows the list has not handed
 * back.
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

/**
 * List adapter showing a label and an image for each calculator entry.
 * */
public class CalcListAdapter extends BaseAdapter {

	public String selectedCalc;
	public int[] housingImageIds = { 
			R.drawable.ic_calc_life, 
			R.drawable.ic_calc_housing_2,
			R.drawable.ic_calc_housing_3, 
			R.drawable.ic_calc_housing_4, 
			R.drawable.ic_calc_housing_5, 
			R.drawable.ic_calc_housing_6,
			R.drawable.ic_calc_housing_7, 
			R.drawable.ic_calc_housing_8, 
			R.drawable.ic_calc_housing_7 
	};
	/**
	 * Held by reference, so the row count and labels follow the caller's list when it changes.
	 */
	public ArrayList<String> calcTexts;

	public Context context;

	public CalcListAdapter(Context context, ArrayList<String> calcText, String selectedCalc) {
		calcTexts = calcText;
		this.context = context;
		this.selectedCalc = selectedCalc;
	}

	@Override
	public int getCount() {
		return calcTexts.size();
	}

	@Override
	public Object getItem(int position) {
		return calcTexts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay with an entry if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false gives the row layout params from the parent
			// without adding it; the list adds it itself.
			convertView = inflater.inflate(R.layout.calc_list_adapter, parent, false);

			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tvCalc);

			holder.image = (ImageView) convertView.findViewById(R.id.img_housing);

			// The holder rides in the tag so a recycled convertView gives back its child views
			// without another findViewById.
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.label.setText(calcTexts.get(position));

		// Every row gets the same icon; the position only picks the label.
		holder.image.setImageResource(R.drawable.ic_calc_life);

		return convertView;
	}

	static class ViewHolder {
		public TextView label;
		public ImageView image;
	}
}
