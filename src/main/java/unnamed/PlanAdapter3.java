/*
 * Backs an AdapterView with PlanItem rows. It inflates the row layout only when no recycled view
 * is given, and caches the row's TextView in a ViewHolder stored as the view's tag.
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

/**
 * Adapter that lists policy terms; each row shows the policyTerm of the PlanItem at that position.
 */
@SuppressLint("Instantiatable")
public class PlanAdapter3 extends BaseAdapter {

    public List<PlanItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * getView sets this to the item of the row it most recently built, so it follows drawing
     * order.
     */
    public PlanItem selectedItem ;

    @SuppressLint("Instantiatable")
    public PlanAdapter3(Context context, List<PlanItem> items) {
        // The caller's list is kept by reference, so later changes to it show on the next refresh;
        // the initial empty list is replaced.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        selectedItem = items.get(i);
        if (view == null) {
            view = inflater.inflate(R.layout.activity_plan_adapter, null);
            holder = new ViewHolder();
            holder.planNameView = (TextView) view
                    .findViewById(R.id.tvPlan);
            view.setTag(holder);
            // This placeholder is overwritten a few lines below in the same call.
            holder.planNameView.setText("select");
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.planNameView.setText(items.get(i).policyTerm);

        return view;
    }


    static class ViewHolder {
        public TextView planNameView;

        public ViewHolder() {}
    }

}
