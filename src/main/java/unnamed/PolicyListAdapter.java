/*
 * List adapter that shows each policy's number in a loan-row layout. A view holder is stored in
 * the row's tag, so recycled rows skip the view lookup. The adapter keeps a reference to the
 * caller's list, so its count and rows follow later changes to that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivio.slic.Entities.PolicyEntity;
import com.valvivio.slic.R;

import java.util.ArrayList;

public class PolicyListAdapter extends BaseAdapter {
    public ArrayList<PolicyEntity> policies = new ArrayList<PolicyEntity>();
    public LayoutInflater inflater;

    public PolicyListAdapter(Context applicationContext, ArrayList<PolicyEntity> listData) {
        policies = listData;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return policies.size();
    }

    @Override
    public Object getItem(int i) {
        return policies.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle. Otherwise the tag set on first inflate is
        // assumed to be a ViewHolder.
        if (view == null) {

            view = inflater.inflate(R.layout.list_row_loans, viewGroup, false);
            holder = new ViewHolder();
            holder.loanNumber = (TextView) view.findViewById(R.id.tvLoanNo);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PolicyEntity entity = policies.get(i);
        holder.loanNumber.setText(entity.getPolicyNo());

        return view;
    }

    static class ViewHolder {
        public TextView loanNumber;

        public ViewHolder() {
        }
    }
}
