/*
 * Binds a list of CustomerPolicy objects to rows inflated from applicationviewadapter. It uses the
 * view-holder pattern, so each row looks up its three TextViews once and recycled rows reuse them.
 * The adapter keeps the caller's own list rather than a copy, so count, items and rows always
 * reflect that list.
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
 * List adapter that shows the plan name, policy number and status of each CustomerPolicy.
 */
public class ApplicationListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<CustomerPolicy> policies;

    /**
     * Caches the three TextViews of one row and is stored as the row's tag, so a recycled row
     * skips findViewById.
     */
    static class ViewHolder {
        public TextView planName;
        public TextView policyNumber;
        public TextView status;

        public ViewHolder() {
        }
    }

    public ApplicationListAdapter(Context context, ArrayList<CustomerPolicy> policies) {
        this.policies = new ArrayList<>();
        this.context = context;
        this.policies = policies;
    }

    @Override
    public int getCount() {
        return this.policies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.policies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a policy when the list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its holder
        // attached; otherwise the holder comes back from the tag.
        if (view == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself while still
            // applying the parent's layout params.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.applicationviewadapter, viewGroup, false);
            holder = new ViewHolder();
            holder.planName = (TextView) view.findViewById(R.id.tv_PlanName);
            holder.policyNumber = (TextView) view.findViewById(R.id.tv_Policy_no);
            holder.status = (TextView) view.findViewById(R.id.tv_status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.planName.setText(this.policies.get(i).getPlanName());
        holder.policyNumber.setText(this.policies.get(i).getPolicyNo());
        holder.status.setText(this.policies.get(i).getPolicyStatus());
        return view;
    }
}
