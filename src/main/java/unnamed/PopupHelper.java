/*
 * Wraps a PopupWindow created for a context, with the window manager service fetched at
 * construction and a DialogTouchListener installed as touch interceptor. setContentView must be
 * called before show, which otherwise throws IllegalStateException. show runs the onPreShow hook,
 * applies the chosen or a default background, and sizes the window to its content with touch,
 * focus and outside touches enabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHelper {
    public PopupWindow popupWindow;
    public Context context;
    public WindowManager windowManager;
    public Drawable background = null;
    public View contentView;

    public PopupHelper(Context context) {
        this.context = context;

        popupWindow = new PopupWindow(context);
        popupWindow.setTouchInterceptor(new DialogTouchListener(this));

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Empty hook called at the start of show, before the background and size are set, so
     * subclasses can prepare the window there.
     */
    public void onPreShow() {
    }

    public void setContentView(View root) {
        this.contentView = root;
        popupWindow.setContentView(root);
    }

    public void show() {
        if (contentView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }

        onPreShow();

        if (background == null) {
            // With no background assigned, an empty BitmapDrawable is used instead.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }

        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The content view is set again from the stored field, so the root passed to
        // setContentView is reapplied on every show.
        popupWindow.setContentView(contentView);
    }
}
