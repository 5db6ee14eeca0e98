/*
 * Stand-in for the FabOptions widget (com.joaquimley:faboptions), which no registry serves:
 * a row of buttons made from a menu resource, one per item, with the item's id and title.
 */
package com.joaquimley.faboptions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Shows every menu item as a plain Button in a row that is always visible, unlike the library,
 * whose floating button opens and closes the options.
 */
public class FabOptions extends LinearLayout {
    private OnClickListener listener;
    private int fabColor;

    public FabOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonsMenu(int menuId) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuId, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            Button button = new Button(getContext());
            button.setId(menu.getItem(i).getItemId());
            button.setText(menu.getItem(i).getTitle());
            button.setOnClickListener(listener);
            if (fabColor != 0)
                button.setBackgroundColor(fabColor);
            addView(button);
        }
    }

    public void setBackgroundColor(Context context, int color) {
        setBackgroundColor(color);
    }

    public void setFabColor(int colorId) {
        fabColor = ContextCompat.getColor(getContext(), colorId);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setBackgroundColor(fabColor);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setOnClickListener(listener);
    }
}
