/*
 * A list adapter that shows strings in a single-text row layout and filters them by
 * case-insensitive prefix. allItems keeps a copy of the starting list. filteredItems is the
 * caller's own list, which filter clears and refills before notifying the list view.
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
import java.util.Locale;

public class StateFilterAdapter extends BaseAdapter {
    public ArrayList<String> filteredItems = null;
    public LayoutInflater inflater;
    public ArrayList<String> allItems;

    public StateFilterAdapter(Context context,
                              ArrayList<String> vendorList) {
        // The caller's list is kept by reference, so filter changes that list in place.
        this.filteredItems = vendorList;
        inflater = LayoutInflater.from(context);
        allItems = new ArrayList<>();
        // The full-list snapshot is taken only once, here. Items added to the caller's list later
        // are not in it and disappear at the next filter.
        allItems.addAll(filteredItems);
    }

    public void filter(String search) {
        // Both the term and each item are lowercased with the default locale. For example, "ka"
        // matches "Karnataka" but not "Kerala".
        String term = search.toLowerCase(Locale.getDefault());

        filteredItems.clear();
        // An empty term restores the full starting list.
        if (term.length() == 0) {
            filteredItems.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).toLowerCase(Locale.getDefault()).startsWith(term)) {
                    filteredItems.add(allItems.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }


    public int getCount() {

        return filteredItems.size();
    }

    public Object getItem(int position) {

        return filteredItems.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change after each filter.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when no recycled view is given. The holder kept in the tag avoids
        // repeating findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.state_filter_row, null);
            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.tvstate);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.label.setText(filteredItems.get(position));

        return convertView;
    }

    static class ViewHolder {
        public TextView label;
    }
}
