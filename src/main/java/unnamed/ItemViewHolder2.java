/*
 * Plain holder of one row's view references: an icon, several text fields, and header, body and
 * footer layouts. It has no behavior of its own.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder2 {

    public ImageView iconView;
    public TextView titleView, valueView,dateView;
    public LinearLayout headerLayout, bodyLayout,footerLayout;
    public TextView amountView;
    public TextView subtitleView;
    public TextView statusView;
}
