/*
 * Backs a list of state names with a prefix filter. allItems keeps a copy of the full list taken
 * at construction. items is the caller's own list, which filter clears, refills in place and then
 * announces to the attached view. getView binds each row's text from items and reuses rows through
 * a ViewHolder kept in the view's tag.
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

public class StateFilterAdapter2 extends BaseAdapter {
    public ArrayList<String> items = null;
    public ArrayList<String> allItems;
    public LayoutInflater inflater;

    public StateFilterAdapter2(Context context, ArrayList<String> items) {
        // The caller's list is kept by reference, so filtering also changes the list the caller
        // holds.
        this.items = items;
        inflater = LayoutInflater.from(context);

        this.allItems = new ArrayList<String>();
        // The full copy is taken before any filtering, so later filters always start from the
        // original names.
        this.allItems.addAll(this.items);
    }

    /**
     * Matches case-insensitively by prefix using the default locale. With "ma", "Madhya Pradesh"
     * and "Manipur" stay and "Kerala" drops. An empty string restores every name, and a null
     * string throws at toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        if (charText.length() == 0) {
            items.addAll(allItems);
        } else {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).toLowerCase(Locale.getDefault())
                        .startsWith(charText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        public TextView stateText;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is passed in. Caching the TextView in the
        // tag avoids findViewById on reused rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.state_filter_row, null);
            holder = new ViewHolder();

            holder.stateText = (TextView) convertView.findViewById(R.id.tvstate);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.stateText.setText(items.get(position));


        return convertView;
    }

}
