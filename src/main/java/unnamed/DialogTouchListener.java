/*
 * Closes the helper's popup window when a touch lands outside it and consumes that event. Every
 * other touch returns false so normal handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DialogTouchListener implements View.OnTouchListener {

    public final PopupHelper holder;

    public DialogTouchListener(PopupHelper holder){
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            holder.popupWindow
                    .dismiss();
            return true;
        }
        return false;
    }

}
