/*
 * ListView adapter that shows one row per PaymentHistoryItem from the list it is given. getView
 * inflates a row layout only when no recycled view is offered. It then looks up the eight
 * TextViews once and stores them as a ViewHolder in the view's tag, and recycled rows get the
 * holder back from that tag. Each call then copies the item's eight text values into the holder's
 * views. getCount, getItem and getView all read the same list, and getItemId returns the row
 * position as the id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvivio.slic.Entities.PaymentHistoryItem;
import com.valvivio.slic.R;

import java.util.ArrayList;

/**
 * A custom adapter for displaying payment history rows
 **/

public class PaymentHistoryAdapter extends BaseAdapter
{
    /**
     * Holder class for views in ListView
     **/
    static class ViewHolder
    {
        /**
         * A holder's fields are set once when its row is inflated and reused for as long as that
         * row view is recycled.
         */
        public TextView transDate;
        public TextView transNo;
        public TextView vehicle;
        public TextView amount;
        public TextView status;
        public TextView name;
        public TextView phone;
        public TextView email;
    }

    /** List of items **/
    public ArrayList<PaymentHistoryItem> items = new ArrayList<>();
    /** Inflater for the row layout **/
    public LayoutInflater inflater;

    /**
     * Initializes data and inflater
     *
     * @param context
     * @param paymentHistory
     */
    public PaymentHistoryAdapter(Context context, ArrayList<PaymentHistoryItem> paymentHistory)
    {
        // The caller's list itself is kept, not a copy, so later changes to it show through
        // getCount and getView. It must not be null, because getCount calls size on it.
        items = paymentHistory;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so the third row has id 2. An id therefore names a slot in
        // the list, not a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        // If there is no ViewHolder
        if(convertView == null)
        {

            // Passing parent with false gives the row the parent's layout params without attaching
            // it, since the ListView attaches the returned view itself.
            convertView = inflater.inflate(R.layout.list_row_payment_history, parent, false);

            holder = new ViewHolder();
            holder.transDate = (TextView) convertView.findViewById(R.id.txtTransDate);
            holder.transNo = (TextView) convertView.findViewById(R.id.txtTransNo);
            holder.vehicle = (TextView) convertView.findViewById(R.id.txtTransVehicle);
            holder.amount = (TextView) convertView.findViewById(R.id.txtTransAmount);
            holder.status = (TextView) convertView.findViewById(R.id.txtTransStatus);
            holder.name = (TextView) convertView.findViewById(R.id.txtname);
            holder.phone = (TextView) convertView.findViewById(R.id.txtphone);
            holder.email = (TextView) convertView.findViewById(R.id.txtemail);

            // Storing the holder in the tag lets a recycled row skip the eight findViewById
            // lookups.
            convertView.setTag(holder);
        }
        else
        {
            // This assumes every recycled view was made by this method and carries a ViewHolder
            // tag.
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentHistoryItem item = items.get(position);
        // Every getter must return non-null, because equals is called on the result. An empty
        // value clears the view, so no text from a recycled row remains.
        if(!item.getUniqueReferenceNo().equals("")) holder.transNo.setText(item.getUniqueReferenceNo()); else holder.transNo.setText("");
        // The view named vehicle shows the policy number, and transNo above shows the unique
        // reference number.
        if(!item.getPolicyNo().equals("")) holder.vehicle.setText(item.getPolicyNo()); else holder.vehicle.setText("");
        if(!item.getPolicyAmount().equals("")) holder.amount.setText(item.getPolicyAmount()); else holder.amount.setText("");
        if(!item.getPaymentStatus().equals("")) holder.status.setText(item.getPaymentStatus()); else holder.status.setText("");
        if(!item.getCreatedDate().equals("")) holder.transDate.setText(item.getCreatedDate()); else holder.transDate.setText("");
        if(!item.getEmailId().equals("")) holder.email.setText(item.getEmailId()); else holder.email.setText("");
        if(!item.getPolicyHolderName().equals("")) holder.name.setText(item.getPolicyHolderName()); else holder.name.setText("");
        if(!item.getMobileNo().equals("")) holder.phone.setText(item.getMobileNo()); else holder.phone.setText("");

        // The same view is returned whether it was inflated or recycled.
        return convertView;
    }
}
