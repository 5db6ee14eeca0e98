/*
 * List adapter that renders notification items as rows with a title, message, creation date and a
 * fixed app icon. The constructor and setItems point both items and originalItems at the same
 * list. Every count, lookup and row binding reads items by position. Each row is inflated once and
 * then recycled: a ViewHolder caching the row's child views is stored as the view's tag and reused
 * on later calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    public Context context;
    public boolean hasChanges = false;
    public LayoutInflater inflater;
    public List<NotificationItem> items;
    public List<NotificationItem> originalItems;


    static class ViewHolder {

        public TextView title;
        public TextView message;

        public TextView createdDate;
        public ImageView icon;

        public ViewHolder() {
        }
    }


    public NotificationAdapter(Context context, List<NotificationItem> items) {
        this.context = context;
        this.items = items;
        // originalItems refers to the same list object rather than a copy, so a change made
        // through one field is visible through the other.
        this.originalItems = items;


        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list view redraws only after notifyDataSetChanged is called on this adapter.
     */
    public void setItems(List<NotificationItem> items) {
        this.items = items;
        this.originalItems = this.items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }



    /**------------------------------------------------------------------------------------------
     * Recycles row views through a ViewHolder instead of inflating a new view for every item.
     * ---------------------------------------------------------------------------------------------
     */

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        NotificationItem item = items.get(position);

        // only inflate the view if it's null
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.notification_list_row, parent, false);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.tvTitle);
            holder.message = convertView.findViewById(R.id.tvMessage);

            holder.createdDate = convertView.findViewById(R.id.tvCreatedDate);


            holder.icon = convertView.findViewById(R.id.imgWCIV);

            // store the holder with the view for recycling
            convertView.setTag(holder);

        } else {
            // A recycled view already carries the holder created when it was first inflated, so no
            // findViewById lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }


        holder.title.setText(item.getTitle());
        holder.message.setText(item.getMessageContent());

        holder.createdDate.setText(item.getCreatedDate());
        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_app_icon));


        return convertView;

    }
}
