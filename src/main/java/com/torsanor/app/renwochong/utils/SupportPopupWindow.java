package com.torsanor.app.renwochong.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height drop-down opens below its anchor: since Android 7 a
 * MATCH_PARENT popup shown with showAsDropDown covers the whole screen, so the height is cut to
 * the space left under the anchor.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visibleFrame = new Rect();
        anchor.getGlobalVisibleRect(visibleFrame);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        if (visibleFrame.bottom > 0 && visibleFrame.bottom < screenHeight) {
            setHeight(screenHeight - visibleFrame.bottom);
        }
        super.showAsDropDown(anchor);
    }
}
