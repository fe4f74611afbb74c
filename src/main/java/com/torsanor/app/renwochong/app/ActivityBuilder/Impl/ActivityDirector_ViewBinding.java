/*
 * Binds the title text and back button used by ActivityDirector screens. Both are optional, so
 * layouts without them still bind. Subclass bindings run this constructor first and this unbind
 * last.
 */
package com.torsanor.app.renwochong.app.ActivityBuilder.Impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class ActivityDirector_ViewBinding implements Unbinder {
    private ActivityDirector target;

    private View backImgView;

    @UiThread
    public ActivityDirector_ViewBinding(ActivityDirector target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityDirector_ViewBinding(final ActivityDirector target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType leaves tvTitleName null when the layout has no title_name view,
        // so code that uses the field must allow for null.
        target.tvTitleName = Utils.findOptionalViewAsType(source, R.id.title_name, "field 'tvTitleName'", TextView.class);
        // A plain findViewById is used here, so a missing back_img skips the listener instead of
        // throwing.
        view = source.findViewById(R.id.back_img);
        if (view != null) {
            backImgView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickBack();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDirector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleName = null;

        // This check matches the optional lookup: if there is no back button, there is no listener
        // to remove.
        if (backImgView != null) {
            backImgView.setOnClickListener(null);
            backImgView = null;
        }
    }
}
