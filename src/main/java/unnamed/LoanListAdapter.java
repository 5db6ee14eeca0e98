/*
 * getCount and getItem read straight from the list passed in, so the adapter shows whatever that
 * list holds when asked; getView fills one TextView per row with getPolicyNo.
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

/**
 * Lists the loan numbers of CustomerPolicy items and reuses rows through a ViewHolder tag.
 */
public class LoanListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public ArrayList<CustomerPolicy> items = new ArrayList<CustomerPolicy>();
    static class ViewHolder {
        public TextView loanNoView;

        public ViewHolder() {}
    }

    public LoanListAdapter(Context context, ArrayList<CustomerPolicy> items) {
        // The caller's list is kept by reference, replacing the empty initial list, so later
        // changes to it appear after notifyDataSetChanged.
        this.items = items;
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
        // The row position doubles as the id, so ids do not stay with items that move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder tag, so findViewById runs once per
        // inflated row, not on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_row_loans, parent, false);
            holder = new ViewHolder();
            holder.loanNoView = (TextView) convertView.findViewById(R.id.tvLoanNo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerPolicy item = items.get(position);
        holder.loanNoView.setText(item.getPolicyNo());
        return convertView;
    }
}
