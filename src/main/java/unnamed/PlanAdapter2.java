/*
 * List adapter that shows the code of each SelectableItem in plans as a text row, reusing rows
 * through a ViewHolder kept in the view tag. The count and items come straight from the list
 * passed in, and each item id is its position.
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
public class PlanAdapter2 extends BaseAdapter {

    public SelectableItem plan;
    public List<SelectableItem> plans = new ArrayList<>();
    public LayoutInflater inflater;

    @SuppressLint("Instantiatable")
    public PlanAdapter2(Context context, List<SelectableItem> plans) {
        // The caller's list is kept by reference, so its later changes show through getCount and
        // getView.
        this.plans = plans;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        plan = new SelectableItem();
        // plan ends up holding the item at position from the most recent getView call.
        plan = plans.get(position);
        // A row is inflated only when no recycled view is given; its ViewHolder is stored as the
        // tag for reuse.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.activity_plan_adapter, null);
            holder = new ViewHolder();
            holder.planText = (TextView) convertView
                    .findViewById(R.id.tvPlan);
            convertView.setTag(holder);
            holder.planText.setText("select");


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The text is set on fresh and recycled rows alike, so a reused row never keeps a previous
        // item's code.
        holder.planText.setText(plans.get(position).code);


        return convertView;
    }

    static class ViewHolder {

        public TextView planText;
    }

}
