/*
 * Connects MainActivity's four bottom-menu items and its scan image to their click handlers
 * through ButterKnife, and removes those connections again. The constructor finds each view under
 * the given root, stores it in a field and sets a debouncing listener that forwards the tap to the
 * matching activity method. unbind later clears those listeners and fields. Each instance binds
 * once, and a second unbind is rejected.
 */
package com.torsanor.app.renwochong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View mapMenuView;
    private View walletMenuView;
    private View orderMenuView;
    private View mineMenuView;
    private View scanView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the activity window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with the quoted method text if the id is
        // not in the layout. A layout without this item therefore fails when the screen binds, not
        // on a later tap.
        view = Utils.findRequiredView(source, R.id.ll_bottomMenu_map, "method 'onClickMenuMap'");
        mapMenuView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on a menu item
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottomMenu_wallet, "method 'onClickMenuWallet'");
        walletMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottomMenu_order, "method 'onClickMenuOrder'");
        orderMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottomMenu_mine, "method 'onClickMenuMine'");
        mineMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuMine();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_bottomMenu_scan, "method 'onClickScan'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks this binding as already cleared, so calling unbind twice is treated
        // as a usage error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener that captures the activity, so these
        // views no longer keep it reachable.
        mapMenuView.setOnClickListener(null);
        mapMenuView = null;
        walletMenuView.setOnClickListener(null);
        walletMenuView = null;
        orderMenuView.setOnClickListener(null);
        orderMenuView = null;
        mineMenuView.setOnClickListener(null);
        mineMenuView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
