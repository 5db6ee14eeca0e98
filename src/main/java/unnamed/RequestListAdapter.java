/*
 * Backs a list of KYC documents. Each row shows the document name and three image buttons for
 * capture, view and edit. Rows are inflated once and reused through a view holder kept as the
 * view's tag. On every bind, each button gets a new listener built from this adapter and the row
 * position.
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

public class RequestListAdapter extends BaseAdapter {
    /**
     * Caches one row's child views so findViewById runs only when the row is first inflated.
     */
    static class RequestViewHolder {	
        public TextView requestText;
        public ImageView captureImage;
        public ImageView viewImage;
		public ImageView editImage;

        public RequestViewHolder() {}
    }
    public List<KycDocument> items;
    public Context context;
    /**
     * Holds the holder of the row bound most recently. It is reassigned on each getView call and
     * is not tied to any one row.
     */
    public RequestViewHolder holder;
    public RequestActionListener listener;
	
    /**Constructor
     *@param paramList - List of request items
     *@param listener - onclick listener for actions
	 */
    public RequestListAdapter(Context paramContext, List<KycDocument> paramList, RequestActionListener listener)
    {
        context = paramContext;
        items = paramList;
		
        this.listener = listener;

    }

    @Override
    public int getCount()
    {
        // Reads the list passed in directly, so changes to it appear once the adapter is notified.
        return items.size();
    }

    @Override
    public Object getItem(int pos)
    {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos)
    {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return pos;
    }

	@Override
    public View getView(final int position, View convertView, ViewGroup viewGroup)
    {
        // convertView is null only when no recycled row is available. Otherwise its tag already
        // holds the holder built in this branch.
        if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                R.layout.new_request_list_row, viewGroup, false);
            holder = new RequestViewHolder();
            holder.requestText = (TextView)convertView.findViewById(R.id.request_text_view);
            holder.captureImage = (ImageView)convertView.findViewById(R.id.request_image_capture);
            holder.viewImage = (ImageView)convertView.findViewById(R.id.request_view_image);
			holder.editImage= (ImageView)convertView.findViewById(R.id.request_view_image_edit);
			convertView.setTag(holder);
        } 
        else
        {
            holder = (RequestViewHolder)convertView.getTag();
        }

        holder.requestText.setText(items.get(position).getDocumentName());
		
        // Listeners are replaced on every bind because a recycled row may now show a different
        // position. Keeping the old ones would act on the previous item.
        holder.captureImage.setOnClickListener(new CaptureClickListener(this, position));

        holder.viewImage.setOnClickListener(new PositionClickListener(this, position));
		
		holder.editImage.setOnClickListener(new PositionTapListener(this, position));
		
        return convertView;
    }

	/**
	 * Callbacks the hosting screen implements. Each one receives the clicked view and the row
	 * position.
	 */
	public interface RequestActionListener
	{
		public void onEditClick(View clicker, int position);

        public void onCaptureClick(View clicker, int position);

        public void onViewClick(View clicker, int position);
    }
}
