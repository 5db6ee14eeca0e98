/*
 * List adapter that shows TextHolder items as rows with request type, request date, reference
 * number and status. Each row is inflated once and then recycled. A ViewHolder stored in the row's
 * tag caches its four TextViews, so getView only has to rebind the text.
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

public class StatusAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list and uses that list directly,
     * so changes to it appear after notifyDataSetChanged.
     */
    public ArrayList<TextHolder> items = new ArrayList<TextHolder>();

    public StatusAdapter(Context c, ArrayList<TextHolder> items) {
        this.context = c;
        this.items = items;

    }

    /**
     * Caches one row's four text views, so findViewById runs only when the row is first inflated.
     */
    static class ViewHolder{
        public TextView requestIdentifier;
        public TextView requestedDate;
        public TextView refNo;
        public TextView status;

        public ViewHolder() {
        }
    }
    @Override
    public int getCount() {
        return items.size();    }

    @Override
    public Object getItem(int position) {
        return items.get(position);}

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list attaches the returned row itself; passing
            // parent still applies its layout params.
            convertView = layoutInflater.inflate(R.layout.statusviewadapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.requestIdentifier = (TextView) convertView.findViewById(R.id.tv_request_identifier);
            viewHolder.requestedDate = (TextView) convertView.findViewById(R.id.tv_requested_date);
            viewHolder.refNo = (TextView) convertView.findViewById(R.id.tv_ref_no);
            viewHolder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row always carries a ViewHolder tag, because the inflate branch above
            // sets one on every row it creates.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All four fields are set on every call, so a recycled row never keeps text from its
        // previous item.
        viewHolder.requestIdentifier.setText(items.get(position).getRequestType());
        viewHolder.requestedDate.setText(items.get(position).getRequestDate());
        viewHolder.refNo.setText(items.get(position).getReferenceNo());
        viewHolder.status.setText(items.get(position).getStatus());


        return convertView;
    }

}
