/*
 * List adapter that shows each PlanItem's planName in a row inflated from activity_plan_adapter.
 * It caches the row's TextView in a ViewHolder kept in the view tag, so recycled rows skip
 * findViewById. The list given to the constructor is kept by reference, so changes to it show up
 * once the list view redraws.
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
public class PlanAdapter extends BaseAdapter{

    /**
     * The initial empty list is replaced by the constructor's list. A null list there would make
     * getCount throw.
     */
    public List<PlanItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    @SuppressLint("Instantiatable")
    public PlanAdapter(Context context, List<PlanItem> list){
        this.items = list;
        this.inflater = LayoutInflater.from(context);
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
        // Position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // New rows are inflated and their holder stored in the tag. Reused rows read that holder
        // back, relying on every row coming from this same path.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.activity_plan_adapter,null);
            holder = new ViewHolder();
            holder.planLabel = (TextView)convertView.findViewById(R.id.tvPlan);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.planLabel.setText(items.get(position).planName);
        return convertView;
    }

    static class ViewHolder{
        public TextView planLabel;
    }


}
