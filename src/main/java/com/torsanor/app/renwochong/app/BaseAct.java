/*
 * Screens set their layout after super.onCreate, either by calling setContentView or through
 * xUtils @ContentView. The setContentView overrides bind ButterKnife each time a layout is set.
 * Every skipIntent overload ends in the bundle-and-flags version, which starts the target screen
 * and can then finish this one.
 */
package com.torsanor.app.renwochong.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.xutils.x;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Base of every screen. It keeps the launching intent, injects xUtils views (@ContentView,
 * @ViewInject, @Event) and binds ButterKnife views as soon as a content view is set, and offers
 * the navigation and toast helpers the screens share.
 */
public abstract class BaseAct extends AppCompatActivity {

    /**
     * 启动本页面的Intent
     */
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once in onCreate and null before then.
        intent = getIntent();
        x.view().inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after the layout is inflated lets ButterKnife find the annotated views. Bound
        // earlier, required views would not exist yet and binding would fail.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void skipIntent(Class<?> cls, boolean isFinish) {
        skipIntent(cls, (Bundle) null, isFinish);
    }

    public void skipIntent(Class<?> cls, Bundle bundle, boolean isFinish) {
        skipIntent(cls, bundle, 0, isFinish);
    }

    /**
     * A null bundle adds no extras and a flags value of 0 adds no flags. With isFinish true,
     * finish() runs after startActivity, so this screen leaves the back stack once the next one is
     * launched.
     */
    public void skipIntent(Class<?> cls, Bundle bundle, int flags, boolean isFinish) {
        Intent it = new Intent(this, cls);
        if (bundle != null) {
            it.putExtras(bundle);
        }
        if (flags != 0) {
            it.addFlags(flags);
        }
        startActivity(it);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Only String, Integer, Long, Boolean, Double, Parcelable and Serializable values are copied.
     * Null values and any other type are skipped without notice. The checks run in this order, so
     * a String is stored with putString even though it is also Serializable. A null map gives an
     * empty Bundle.
     */
    public void skipIntent(Class<?> cls, HashMap<String, Object> params, boolean isFinish) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v instanceof String) {
                    bundle.putString(e.getKey(), (String) v);
                } else if (v instanceof Integer) {
                    bundle.putInt(e.getKey(), (Integer) v);
                } else if (v instanceof Long) {
                    bundle.putLong(e.getKey(), (Long) v);
                } else if (v instanceof Boolean) {
                    bundle.putBoolean(e.getKey(), (Boolean) v);
                } else if (v instanceof Double) {
                    bundle.putDouble(e.getKey(), (Double) v);
                } else if (v instanceof Parcelable) {
                    bundle.putParcelable(e.getKey(), (Parcelable) v);
                } else if (v instanceof Serializable) {
                    bundle.putSerializable(e.getKey(), (Serializable) v);
                }
            }
        }
        // The Bundle is never null here, so the target Intent always gets putExtras, even when no
        // entries were copied.
        skipIntent(cls, bundle, isFinish);
    }

    /**
     * 列表分页刷新
     */
    public abstract void refreshPage(int flag, List getList, BaseQuickAdapter adapter,
                                     SwipeRefreshLayout mSwipeLayout, RecyclerView recyclerView);

    /**
     * These are empty hooks for subclasses to override. By default they do nothing, and getValue
     * returns null.
     */
    public void showTitle() {
    }

    public void upUI() {
    }

    public Object getValue(Enum widgetIdentifier) {
        return null;
    }

    public void updateUI(Object message, Enum widgetIdentifier) {
    }
}
