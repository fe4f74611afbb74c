package com.torsanor.app.renwochong.FlycoTabLayout_Lib.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout.LayoutParams;

import com.torsanor.app.renwochong.FlycoTabLayout_Lib.widget.MsgView;

/**
 * 未读消息气泡工具类
 */
public class UnreadMsgUtils {

    /**
     * 显示未读设置
     * <p>
     * num <= 0 :圆点
     * <p>
     * 0<num<10 :圆
     * <p>
     * 9<num<100 :圆角矩形
     * <p>
     * 其余显示99+
     */
    public static void show(MsgView view, int num) {
        if (view == null) {
            return;
        }
        // The badge's parent must be a RelativeLayout, or this cast throws ClassCastException.
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();

        view.setVisibility(View.VISIBLE);
        // Sizes are dp values times density. At density 3 the dot is 15px and the badge is 54px
        // high.
        if (num <= 0) {//圆点,设置默认宽高
            view.setStrokeWidth(0);
            view.setText("");
            params.width = (int) (5 * dm.density);
            params.height = (int) (5 * dm.density);
            view.setLayoutParams(params);
        } else {
            params.height = (int) (18 * dm.density);
            if (0 < num && num < 10) {//圆
                params.width = (int) (18 * dm.density);
                view.setText(num + "");
            } else if (9 < num && num < 100) {//圆角矩形,圆角是高度的一半,设置默认padding
                // Width wraps the two digits, and the 6dp side padding keeps the rounded ends
                // clear of the text.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText(num + "");
            } else {//数字超过两位,显示99+
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                view.setText("99+");
            }
            view.setLayoutParams(params);
        }
    }

    /**
     * 动态修改小圆点宽高
     */
    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        // size is in pixels and sets both width and height, so the badge stays square. The same
        // RelativeLayout cast rule as show applies.
        LayoutParams msgTvParam = (LayoutParams) msgView.getLayoutParams();
        msgTvParam.width = size;
        msgTvParam.height = size;
        msgView.setLayoutParams(msgTvParam);
    }
}
