/*
 * List adapter that shows one premium-calendar row per ValueRecord. It inflates the row layout
 * only when no recycled view is passed in, and it caches the row's text views in a ViewHolder
 * stored as the view's tag. The list given to the constructor is kept as it is, not copied, so
 * later changes to it appear after the list view is refreshed.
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

public class PremiumCalenderAdapter extends BaseAdapter {

    public Context context;
    /**
     * The constructor replaces this empty initial list, so a null argument leaves items null and
     * getCount would throw.
     */
    public ArrayList<ValueRecord> items = new ArrayList<>();

    public PremiumCalenderAdapter(Context context, ArrayList<ValueRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions are not mapped to records here: getItem gives null and getItemId gives 0 for
        // every row, so callers must use items by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PremiumCalenderAdapter.ViewHolder mViewHolder = null;
        // A null convertView means there is no row to recycle. Inflating with attachToRoot set to
        // false applies the parent's layout params while leaving the ListView to add the view.
        if (convertView == null) {

            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.premium_calender_adapter, parent, false);
            mViewHolder = new PremiumCalenderAdapter.ViewHolder();

            mViewHolder.policyNo = (TextView) convertView.findViewById(R.id.tv_policy_no);
            mViewHolder.policyHolder = (TextView) convertView.findViewById(R.id.tv_policy_holder);
            mViewHolder.planNo = (TextView) convertView.findViewById(R.id.tv_plan_no);
            mViewHolder.planName = (TextView) convertView.findViewById(R.id.tv_plan_name);
            mViewHolder.mode = (TextView) convertView.findViewById(R.id.tv_mode);
            mViewHolder.dueDate = (TextView) convertView.findViewById(R.id.tv_due_date);
            mViewHolder.futureDate = (TextView) convertView.findViewById(R.id.Future_date);
            mViewHolder.lastPaidPremium = (TextView)convertView.findViewById(R.id.Last_Paid_Premium);
            mViewHolder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
            mViewHolder.payButton = (TextView)convertView.findViewById(R.id.tv_pay);

            convertView.setTag(mViewHolder);
        } else {
            // The tag set at creation is the only link from a recycled view to its holder, so only
            // views inflated by this adapter can be passed back here.
            mViewHolder = (PremiumCalenderAdapter.ViewHolder) convertView.getTag();
        }

        // All nine texts are set on every call, including empty values, so a recycled row shows
        // nothing from the record it showed before.
        mViewHolder.policyNo.setText(items.get(position).getPolicyNumber());
        mViewHolder.policyHolder.setText(items.get(position).getPolicyHolder());
        mViewHolder.planNo.setText(items.get(position).getPlanNumber());
        mViewHolder.planName.setText(items.get(position).getPlanName());
        mViewHolder.mode.setText(items.get(position).getMode());
        mViewHolder.dueDate.setText(items.get(position).getDueDate());
        mViewHolder.futureDate.setText(items.get(position).getFutureDate());
        mViewHolder.lastPaidPremium.setText(items.get(position).getLastPaidPremium());
        mViewHolder.amount.setText(items.get(position).getAmount());

        return convertView;
    }

    /**
     * One holder per inflated row; it is static, so it keeps no reference to the adapter.
     */
    static class ViewHolder {
        public TextView policyNo;
        public TextView policyHolder;
        public TextView planNo;
        public TextView planName;
        public TextView mode;
        public TextView dueDate;
        public TextView futureDate;
        public TextView lastPaidPremium;
        public TextView amount;
        public TextView payButton;
    }
}
