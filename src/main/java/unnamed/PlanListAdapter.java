/*
 * List adapter that shows one text row for each PlanItem and recycles rows through a ViewHolder
 * stored as the view's tag. The category passed to the constructor picks which text field of the
 * item is shown: L, M, D or E, compared without regard to case.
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
public class PlanListAdapter extends BaseAdapter {

    public List<PlanItem> items = new ArrayList<PlanItem>();

    public LayoutInflater inflater;
    /**
     * Holds the item of the row that was bound most recently.
     */
    public PlanItem currentItem;
    public String category;

    @SuppressLint("Instantiatable")
    public PlanListAdapter(Context context, List<PlanItem> planitems,String category) {
        this.items = planitems;
        inflater = LayoutInflater.from(context);
        this.category = category;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentItem = items.get(position);

        ViewHolder holder = null;

        if(convertView == null) {

            // The layout is inflated with a null parent, so the layout params of its root are not
            // applied.
            convertView = inflater.inflate(R.layout.activity_plan_adapter,null);

            holder = new ViewHolder();
            holder.planText = (TextView) convertView.findViewById(R.id.tvPlan);
            convertView.setTag(holder);
            // Placeholder text, which is overwritten below whenever the category is one of the
            // four handled letters.
            holder.planText.setText("select");
        }

        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For any other category the row keeps its earlier text: select for a new row, or the text
        // of whatever item a recycled row last showed.
        if (category.equalsIgnoreCase("L")){
            holder.planText.setText(items.get(position).enableText);
        } else if (category.equalsIgnoreCase("M")){
            holder.planText.setText(items.get(position).planNameM);
        } else if (category.equalsIgnoreCase("D")){
            holder.planText.setText(items.get(position).planNameD);
        } else if (category.equalsIgnoreCase("E")){
            holder.planText.setText(items.get(position).planNameE);
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView planText;

        public ViewHolder() {}
    }

}
