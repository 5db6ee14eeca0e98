package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter to show a filterable list of pincodes.
 */
public class PincodeListAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows currently shown. It starts as the same list object as originalItems and is replaced by
     * whatever the filter publishes.
     */
    public List<AddressItem> items;
    /**
     * Full list that the filter searches; it is assigned only in the constructor.
     */
    public List<AddressItem> originalItems;
    /**
     * Created lazily by getFilter and then reused.
     */
    public PincodeFilter filter;
    public LayoutInflater inflater;

    public PincodeListAdapter(Context context, List<AddressItem> ActualMonths) {
        this.items = ActualMonths;
        this.originalItems = ActualMonths;
        this.inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids follow the filtered order rather than identifying
        // a pincode.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PincodeViewHolder pincodeViewHolder;

        // A row is inflated only when there is no recycled view. Its four TextViews are looked up
        // once and kept in a holder set as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_pincode, parent, false);
            pincodeViewHolder = new PincodeViewHolder();
            pincodeViewHolder.areaText = (TextView) convertView
                    .findViewById(R.id.tvArea);
            pincodeViewHolder.stateText = (TextView) convertView
                    .findViewById(R.id.tvStates);
            pincodeViewHolder.cityText = (TextView) convertView
                    .findViewById(R.id.tvCity);
            pincodeViewHolder.pincodeText = (TextView) convertView
                    .findViewById(R.id.tvPincode);

            convertView.setTag(pincodeViewHolder);
        } else
            pincodeViewHolder = (PincodeViewHolder) convertView.getTag();

        pincodeViewHolder.areaText.setText(items.get(position).area);
        pincodeViewHolder.stateText.setText(items.get(position).state);
        pincodeViewHolder.cityText.setText(items.get(position).city);
        // The pincode is held as a long and converted to text for display.
        pincodeViewHolder.pincodeText.setText(Long.toString(items.get(position).pincode));

        return convertView;
    }

    static class PincodeViewHolder {
        public TextView areaText;
        public TextView stateText;
        public TextView cityText;
        public TextView pincodeText;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PincodeFilter();
        }
        return filter;
    }

    private class PincodeFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            // A null or empty query restores the full list.
            if ((constraint != null) && (constraint.length() != 0)) {
                // The query is upper-cased but the prefix tests are case-sensitive, so "chen"
                // becomes "CHEN" and matches an area of "CHENNAI" but not "Chennai". Pincodes
                // match on leading digits, e.g. "600" matches 600001.
                constraint = constraint.toString().toUpperCase();
                List<AddressItem> filterList = new ArrayList<>();

                // Searches originalItems, so each query is matched against the full list.
                for (AddressItem monthList : originalItems) {
                    if ((Long.toString(monthList.pincode).startsWith(constraint.toString())) ||
                            (monthList.area.startsWith(constraint.toString())) ||
                            (monthList.taluk.startsWith(constraint.toString()))) {
                        filterList.add(monthList);
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;

            } else {
                filterResults.count = originalItems.size();
                filterResults.values = originalItems;
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // With no matches the adapter is only marked invalid, and items keeps its previous
            // contents.
            if (results.count == 0) {
                notifyDataSetInvalidated();
            } else {
                // performFiltering runs on a worker thread and this method on the UI thread, so
                // items is swapped only here, just before notifying.
                items = (List<AddressItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
