/*
 * Shows each string of the list given at construction in the tvPremium text view of an
 * activity_premium_adapter row. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag, so the lookup by id runs only when a row is first inflated.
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
public class StringListAdapter extends BaseAdapter {

    public List<String> items = new ArrayList<String>();

    @SuppressLint("Instantiatable")
    public LayoutInflater inflater;

    @SuppressLint("Instantiatable")
    public StringListAdapter(final Context context, final ArrayList<String> data) {

        // The list reference is held, not copied, so later changes to it appear after
        // notifyDataSetChanged.
        this.items = data;

        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {

        return this.items.size();

    }

    @Override
    public Object getItem(int position) {

        return this.items.get(position);

    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {

            // Inflating with a null parent means the layout parameters on the row's XML root are
            // ignored.
            view = this.inflater.inflate(R.layout.activity_premium_adapter, null);

            holder = new ViewHolder();

            holder.premiumText = (TextView) view.findViewById(R.id.tvPremium);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();

        }

        // position must lie in 0..getCount()-1; get throws IndexOutOfBoundsException otherwise.
        holder.premiumText.setText(this.items.get(position));

        return view;

    }

    static class ViewHolder {

        public TextView premiumText;

        public ViewHolder() {}

    }

}
