/*
 * Plain data row for a drawer list, built in one of four shapes: a titled row with a drawable and
 * a count, a titled row with a resource icon and a count, a checked-only row, or a subtitle row.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawerItem {

    public Drawable drawable;
    public String title, subtitle;
    public int count, iconRes;
    /**
     * Stays false under every constructor except the Boolean one.
     */
    public boolean checked = false;

    public DrawerItem(String title, Drawable drawable, int count) {
        this.title = title;
        this.drawable = drawable;
        this.count = count;
    }

    public DrawerItem(String title, int iconRes, int count) {
        this.title = title;
        this.iconRes = iconRes;
        this.count = count;
    }

    /**
     * Unboxing throws NullPointerException if checked is null.
     */
    public DrawerItem(Boolean checked) {
        this.checked = checked;
    }

    public DrawerItem(String subtitle) {
        // A subtitle row always has title "empty", iconRes 0 and count 0.
        this("empty", 0, 0);
        this.subtitle = subtitle;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isChecked() {
        return checked;
    }
}
