package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示信息帮助类
 */
public class ToastUtils {
    /**
     * 显示Toast
     */
    public static void showToast(Context context, String toast) {
        //弹出提示信息
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
