package unnamed;

import android.graphics.drawable.Drawable;

public class NavigationItem {
    /** The navigation item drawable */
    public Drawable icon;

    /** The navigation item title */
    public String title;

    /** Flag if navigation item is currently selected */
    public boolean checked;

    /**
     * −1 marks an undefined index, which is the value the no-argument constructor uses.
     */
    public int index = -1;

    /**
     * Primary constructor.
     *
     * @param index     the navigation item index
     * @param title     the navigation item title
     * @param icon      the navigation item drawable
     */
    public NavigationItem(int index, String title, Drawable icon) {
        // Neither constructor sets checked, so items start unchecked. It can change only through
        // the public field.
        this.title = title;
        this.icon = icon;
        this.index = index;
    }

    /**
     * Constructor. Generates a default navigation item that is unchecked and undefined.
     *
     */
    public NavigationItem() {
        this(-1, null, null);
    }

    public int getIndex() {
        return index;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }


}
