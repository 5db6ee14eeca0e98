package unnamed;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

//
// This class is used to hold list item views
//

public class ItemViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView statusView;
    public TextView valueView;
    public Button submitButton;
    public ImageButton actionButton;
    public TextView detailView;
}
