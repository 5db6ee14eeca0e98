/*
 * Binds a list of branch records to list rows, reusing inflated rows through a view holder kept in
 * each row's tag. Each row shows address, city, phone, name, state, area and a road distance that
 * can be hidden for the whole list. Each row's map area gets a click listener built from this
 * adapter. The hosting activity must implement SelectionCallback, since the constructor casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;

public class BranchDetailsAdapter extends BaseAdapter {

    public ArrayList<Branch> branches = new ArrayList<>();
    public Boolean showDistance = true;
    public SelectionCallback listener;
    public LayoutInflater inflater;

    public BranchDetailsAdapter(Context _context, ArrayList<Branch> _values, Activity activity, Boolean show) {
        // Throws ClassCastException if the activity does not implement SelectionCallback.
        this.listener = (SelectionCallback) activity;
        this.inflater = LayoutInflater.from(_context);
        this.branches = _values;
        this.showDistance = show;
    }

    @Override
    public int getCount() {
        return branches.size();

    }

    @Override
    public Object getItem(int position) {
        return branches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an item's ID changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            // Because the parent is null, the row root's layout parameters are not applied against
            // the list.
            view = inflater.inflate(R.layout.custom_branch_details_list_view, null);
            holder = new ViewHolder();
            holder.address = (TextView) view.findViewById(R.id.txtAddress);
            holder.city = (TextView) view.findViewById(R.id.txtCity);
            holder.phone = (TextView) view.findViewById(R.id.txtPhoneno);
            holder.branchName = (TextView) view.findViewById(R.id.txtBranchName);
            holder.state = (TextView) view.findViewById(R.id.txtState);
            holder.area = (TextView) view.findViewById(R.id.txtArea);
            holder.roadDistance = (TextView) view.findViewById(R.id.txtRoadDistance);
            holder.mapView = (LinearLayout) view.findViewById(R.id.MapView);
            // Distance visibility is set only when a row is first inflated. Changing showDistance
            // later affects only newly inflated rows, and recycled rows keep their earlier
            // setting.
            if (!showDistance) {
                holder.roadDistance.setVisibility(View.GONE);
            } else {
                holder.roadDistance.setVisibility(View.VISIBLE);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every bind, so a recycled row's map area carries its current position rather than
        // the one it was inflated for. A fresh listener replaces the previous one each time.
        holder.mapView.setId(position);
        holder.mapView.setOnClickListener(new AdapterClickListener(this));

        // A null value throws here. An empty value clears the field, so a recycled row does not
        // keep the text its last item set.
        if (!branches.get(position).getAddress2().equals("")) {
            holder.address.setText(branches.get(position).getAddress2());
        } else {
            holder.address.setText("");
        }
        // City, state and area are upper-cased, while address, phone and name are shown as stored.
        if (!branches.get(position).getCity().equals("")) {
            holder.city.setText(branches.get(position).getCity().toUpperCase());
        } else {
            holder.city.setText("");
        }
        if (!branches.get(position).getPhone().equals("")) {
            holder.phone.setText(branches.get(position).getPhone());
        } else {
            holder.phone.setText("");
        }
        if (!branches.get(position).getAddress1().equals("")) {
            holder.branchName.setText(branches.get(position).getAddress1());
        } else {
            holder.branchName.setText("");
        }
        if (!branches.get(position).getState().equals("")) {
            holder.state.setText(branches.get(position).getState().toUpperCase());
        } else {
            holder.state.setText("");
        }

        if (!branches.get(position).getArea().equals("")) {
            holder.area.setText(branches.get(position).getArea().toUpperCase());
        } else {
            holder.area.setText("");
        }

        // Always written. For example, a road distance of 12 shows "12 kms".
        holder.roadDistance.setText(branches.get(position).getRoadDistance() + " kms");

        return view;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        public TextView branchName, address, city, phone, state, area, roadDistance;
        public LinearLayout mapView;

        public ViewHolder() {}
    }

    /**
     * Implemented by the activity passed to the constructor.
     */
    public interface SelectionCallback {
        public void onSelected(Object obj);
    }

}
