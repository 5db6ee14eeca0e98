/*
 * Builds each drawer row from a DrawerItem and picks one of three layouts in a fixed order. A null
 * title means the header row. Otherwise, a non-null subtitle means a section row, and anything
 * else is a plain item. The header also hands its ImageView to NavigationActivity.profileImage.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Activity.NavigationActivity;
import com.valvivio.slic.R;

import java.util.List;

/**
 * Drawer rows: the header (no title) with the photo and the user's name, section subtitles, and
 * items with their icon's drawable id (iconRes).
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {
    public final Context context;
    public final int layoutId;
    public final List<DrawerItem> items;

    public DrawerItemAdapter(Context context, int layoutId, List<DrawerItem> items) {
        super(context, layoutId, items);
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over from an earlier row.
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ImageView icon = (ImageView) row.findViewById(R.id.drawer_icon);
        TextView title = (TextView) row.findViewById(R.id.drawer_title);
        DrawerItem item = items.get(position);
        // The title is tested first, so an item with a null title is treated as the header even if
        // it has a subtitle.
        if (item.getTitle() == null) {
            icon.setImageResource(R.mipmap.ic_account_circle);
            // Kept in a static field, so the latest header image view can be reached from
            // NavigationActivity.
            NavigationActivity.profileImage = icon;
            // Shows the user's name only when loginStatus is exactly "Y"; any other value,
            // including a signed-out state, shows "Sign In".
            title.setText(MyShriramActivity.loginStatus.equals("Y") ? MyShriramActivity.userName : "Sign In");
        } else if (item.getSubtitle() != null) {
            // Section rows hide the icon entirely instead of showing an empty image.
            icon.setVisibility(View.GONE);
            title.setText(item.getSubtitle());
        } else {
            icon.setImageResource(item.getIconRes());
            title.setText(item.getTitle());
        }
        return row;
    }
}
