/*
 * Builds a popup that lists actions as icon-and-title rows and anchors it to a view. The
 * constructor inflates a horizontal or vertical layout into rootView. addActionItem inflates one
 * row per item into tracks, with separators between horizontal rows. show measures the content and
 * places the popup left or right, and above or below, the anchor depending on the space available.
 * When the content does not fit it shrinks the scroller, then positions the matching arrow, picks
 * an animation style and shows the inherited popupWindow. Each row gets an ItemClickListener2
 * built with the popup, the row's position and the item's index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvivio.slic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window, shows action list as icon and text.
 */
public class ActionPopup extends PopupHelper implements PopupWindow.OnDismissListener {
    /**
     * The inflated popup layout; inflateContent replaces it and re-reads tracks, both arrows and
     * scroller from it.
     */
    public View rootView;
    public ImageView arrowUp;
    public ImageView arrowDown;
    public LayoutInflater inflater;
    /**
     * Container that rows and separators are inserted into, looked up by R.id.tracks inside
     * rootView.
     */
    public ViewGroup tracks;
    // 0 is horizontal, anything else vertical
    public int orientation;
    public ScrollView scroller;
    /**
     * Child position in tracks for the next inserted view; it counts separators too, so after
     * three horizontal items itemCount is 3 but nextIndex is 5.
     */
    public int nextIndex;
    public List<NavigationItem> items = new ArrayList<NavigationItem>();
    /**
     * Selects a branch in applyAnimation: 1 to 4 give fixed styles, 5 picks by arrow position, and
     * any other value leaves the window's style unchanged.
     */
    public int animationType;
    /**
     * Reset to false by show; onDismiss forwards to dismissListener only while this is false, and
     * setDismissed lets other code change it.
     */
    public boolean dismissed;
    public OnItemSelectedListener listener;
    public DismissListener dismissListener;
    /**
     * Zero means not yet measured; it is filled on the first show and reused afterwards, so items
     * added later do not change the width used for placement.
     */
    public int cachedWidth = 0;
    /**
     * Rows added so far; its value before the increment becomes the position passed to each row's
     * click listener.
     */
    public int itemCount;

    /**
     * Constructor.
     *
     * @param context Context
     * @param orientation 0 for a horizontal popup, otherwise vertical
     */
    public ActionPopup(Context context, int orientation) {
        super(context);
        this.orientation = orientation;
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs after inflater is assigned because inflateContent inflates through it.
        inflateContent(this.orientation == 0 ? R.layout.popup_horizontal
                : R.layout.popup_vertical);
        // animation chosen from the arrow position
        animationType = 5;
        itemCount = 0;
    }

    /**
     * Returns whatever setListener stored, which is null if it was never called.
     */
    public static OnItemSelectedListener getListener(ActionPopup popup) {
        return popup.listener;
    }

    /**
     * Returns the same value it stores, so a caller can set and test it in one expression.
     */
    public static boolean setDismissed(ActionPopup popup, boolean dismissed) {
        popup.dismissed = dismissed;
        return dismissed;
    }

    /**
     * Items are appended in the same order as their rows, so getItem(pos) matches the row at
     * position pos.
     */
    public void addActionItem(NavigationItem item) {
        items.add(item);

        String title = item.getTitle();
        Drawable icon = item.getIcon();

        View container = (orientation == 0) ? inflater.inflate(
                R.layout.action_item_horizontal, null) : inflater.inflate(
                R.layout.action_item_vertical, null);

        ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
        TextView text = (TextView) container.findViewById(R.id.tv_title);

        // A missing icon or title is hidden with GONE, so it takes no space in the row.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // Captured before itemCount is incremented, so the first row gets position 0.
        final int index = itemCount; // for onClick event
        final int actionId = item.getIndex();

        container.setOnClickListener(new ItemClickListener2(this, index, actionId));

        container.setFocusable(true);
        container.setClickable(true);

        // No separator goes before the first horizontal row, only between rows; vertical popups
        // get none.
        if (orientation == 0 && itemCount != 0) {
            View separator = inflater.inflate(R.layout.horiz_separator, null);
            separator.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.FILL_PARENT));
            separator.setPadding(5, 0, 5, 0);
            tracks.addView(separator, nextIndex);
            nextIndex++;
        }

        // Because nextIndex starts at 0 and grows with each inserted view, rows and separators
        // stay in order ahead of any children tracks already had.
        tracks.addView(container, nextIndex);
        itemCount++;
        nextIndex++;
    }

    public void setListener(OnItemSelectedListener l) {
        this.listener = l;
    }

    /**
     * Must run before addActionItem or show, since both use tracks, the arrows and scroller; the
     * result becomes the window content through the inherited setContentView.
     */
    public void inflateContent(int layoutResource) {
        rootView = (ViewGroup) inflater.inflate(layoutResource, null);
        tracks = (ViewGroup) rootView.findViewById(R.id.tracks);

        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
        arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);

        scroller = (ScrollView) rootView.findViewById(R.id.scroller);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);
    }

    public void show(View anchor) {
        show();
        dismissed = false;

        int xOffset = 0;
        int yPos;

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        // The bottom is pulled up by 20 px, so a popup placed below the anchor overlaps the
        // anchor's lowest 20 pixels.
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight() - 20);

        // Measuring here supplies rootHeight and, on the first call, cachedWidth before any
        // placement is worked out.
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = rootView.getMeasuredHeight();
        if (cachedWidth == 0) {
            cachedWidth = rootView.getMeasuredWidth();
        }

        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        // automatically get X coord of popup (top left)
        if (anchorRect.left + cachedWidth > screenWidth) {
            // Past the right edge, the popup's right edge is aligned with the anchor's right edge
            // and clamped at 0; for example screen 1080, anchor left 900 and width 100, popup 400:
            // 900+400>1080, so x = 900-(400-100) = 600.
            xOffset = anchorRect.left - (cachedWidth - anchor.getWidth());
            xOffset = (xOffset < 0) ? 0 : xOffset;
        } else {
            // An anchor wider than the popup centres it; for example an anchor from 0 to 600 with
            // a 400-wide popup gives 300-200 = 100. Otherwise the popup's left edge matches the
            // anchor's.
            if (anchor.getWidth() > cachedWidth) {
                xOffset = anchorRect.centerX() - (cachedWidth / 2);
            } else {
                xOffset = anchorRect.left;
            }
        }

        // Space above and below the anchor in screen pixels.
        int dyTop = anchorRect.top;
        int dyBottom = screenHeight - anchorRect.bottom;

        // On a tie the popup goes below the anchor.
        boolean onTop = (dyTop > dyBottom) ? true : false;

        if (onTop) {
            // Too tall for the space above: the popup is pinned at y 15 and the scroller's height
            // is set to dyTop minus the anchor height.
            if (rootHeight > dyTop) {
                yPos = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchor.getHeight();
            } else {
                yPos = anchorRect.top - rootHeight;
            }
        } else {
            // Below the anchor the popup starts at its trimmed bottom, and the scroller is capped
            // at dyBottom when the content is taller.
            yPos = anchorRect.bottom;

            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        int arrowId;

        // The arrow points toward the anchor, so a popup above it shows the down arrow.
        if (onTop) {
            arrowId = R.id.arrow_down;
        } else {
            arrowId = R.id.arrow_up;
        }

        // The arrow position is relative to the popup's left edge; in the earlier example the
        // anchor centre 950 minus xOffset 600 gives 350.
        showArrow(arrowId, anchorRect.centerX() - xOffset);

        // set animation
        applyAnimation(screenWidth, anchorRect.centerX(), onTop);
        // Coordinates are screen pixels because NO_GRAVITY is used.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yPos);
    }

    /**
     * Uses arrowUp's measured width for either arrow and centres the shown arrow on requestedX,
     * for example 350 with width 40 gives leftMargin 330; INVISIBLE keeps the hidden arrow's
     * layout space.
     */
    public final void showArrow(int whichArrow, int requestedX) {
        final View showArrow = (whichArrow == R.id.arrow_up) ? arrowUp
                : arrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown
                : arrowUp;

        int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams arrowParam = (ViewGroup.MarginLayoutParams) showArrow
                .getLayoutParams();

        arrowParam.leftMargin = requestedX - arrowWidth / 2;

        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Set animation style
     *
     * @param screenWidth screen width
     * @param requestedX  x coordinate of the anchor's center
     * @param onTop       up or down
     */
    public final void applyAnimation(int screenWidth, int requestedX, boolean onTop) {
        // Screen x of the arrow's left edge: the anchor centre minus half the arrow width.
        int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;
        int animStyle;

        switch (animationType) {
            case 1:
                animStyle = (onTop) ? R.style.Animations_PopUpMenu_Left
                        : R.style.Animations_PopDownMenu_Left;
                break;

            case 2:
                animStyle = (onTop) ? R.style.Animations_PopUpMenu_Right
                        : R.style.Animations_PopDownMenu_Right;
                break;

            case 3:
                animStyle = (onTop) ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center;
                break;

            case 4:
                animStyle = (onTop) ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect;
                break;

            case 5: {
                // choose by where the arrow sits on the screen
                int splitWidth = screenWidth / 4;

                // The screen is split into quarters; for a 1080-wide screen splitWidth is 270, so
                // arrowPos up to 270 animates from the left, 271 to 809 from the centre and 810 or
                // more from the right.
                if (arrowPos <= splitWidth) {
                    animStyle = (onTop) ? R.style.Animations_PopUpMenu_Left
                            : R.style.Animations_PopDownMenu_Left;
                } else if (arrowPos > splitWidth
                        && arrowPos < (splitWidth * 3)) {
                    animStyle = (onTop) ? R.style.Animations_PopUpMenu_Center
                            : R.style.Animations_PopDownMenu_Center;
                } else {
                    animStyle = (onTop) ? R.style.Animations_PopUpMenu_Right
                            : R.style.Animations_PopDownMenu_Right;
                }
                break;
            }

            // Returns before setAnimationStyle, so the window keeps its current animation style.
            default:
                return;
        }

        popupWindow.setAnimationStyle(animStyle);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the added items.
     */
    public NavigationItem getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public void onDismiss() {
        // Forwards only while dismissed is false and a dismissListener is set.
        if (!dismissed) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    /**
     * Receives the popup, the clicked row's position and the item's action id.
     */
    public static interface OnItemSelectedListener {
        public abstract void onItemSelected(ActionPopup source, int pos, int actionId);
    }

    public static interface DismissListener {
        public abstract void onDismiss();
    }
}
