/*
 * Binds the charging selection screen to ChargingChooseActivity. This covers eight labels, an
 * arrow image, the payment-type panel, a list view, and an upPaytype view whose debounced tap
 * calls onClickAccountType. The parent binding sets up the title and back button first. unbind
 * clears every field set here, removes the one listener and then calls the parent.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class ChargingChooseActivity_ViewBinding extends ActivityDirector_ViewBinding {
    private ChargingChooseActivity target;

    private View upPaytypeView;

    @UiThread
    public ChargingChooseActivity_ViewBinding(ChargingChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingChooseActivity_ViewBinding(final ChargingChooseActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Every lookup in this block is required. Each id must exist in the layout with the stated
        // type, or the constructor throws IllegalStateException naming the field.
        target.pricedetail = Utils.findRequiredViewAsType(source, R.id.pricedetail, "field 'pricedetail'", TextView.class);
        target.paytype_tv = Utils.findRequiredViewAsType(source, R.id.paytype_tv, "field 'paytype_tv'", TextView.class);
        target.ivChooseAccountArrow = Utils.findRequiredViewAsType(source, R.id.iv_choose_account_arrow, "field 'ivChooseAccountArrow'", ImageView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.charnum_tv = Utils.findRequiredViewAsType(source, R.id.charnum_tv, "field 'charnum_tv'", TextView.class);
        target.charposition_tv = Utils.findRequiredViewAsType(source, R.id.charposition_tv, "field 'charposition_tv'", TextView.class);
        target.charname_tv = Utils.findRequiredViewAsType(source, R.id.charname_tv, "field 'charname_tv'", TextView.class);
        target.charyys_tv = Utils.findRequiredViewAsType(source, R.id.charyys_tv, "field 'charyys_tv'", TextView.class);
        target.charprice_tv = Utils.findRequiredViewAsType(source, R.id.charprice_tv, "field 'charprice_tv'", TextView.class);
        // selectPaytype is only stored here. The click listener goes on upPaytype, a separate id
        // found below.
        target.selectPaytype = Utils.findRequiredViewAsType(source, R.id.selectPaytype, "field 'selectPaytype'", LinearLayout.class);
        // The field listView is bound from the id lv_text_view. Since the field name and id
        // differ, search by the id when editing the layout.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_text_view, "field 'listView'", ListView.class);
        // A missing upPaytype makes binding throw, with the quoted method text in the message.
        view = Utils.findRequiredView(source, R.id.upPaytype, "method 'onClickAccountType'");
        upPaytypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccountType();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingChooseActivity target = this.target;
        // A null target means unbind already ran, so a repeated call throws here before the parent
        // is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is cleared here. A field added above must also be
        // added here, or it keeps pointing at the old view after unbind.
        target.pricedetail = null;
        target.paytype_tv = null;
        target.ivChooseAccountArrow = null;
        target.status_tv = null;
        target.charnum_tv = null;
        target.charposition_tv = null;
        target.charname_tv = null;
        target.charyys_tv = null;
        target.charprice_tv = null;
        target.selectPaytype = null;
        target.listView = null;

        // Removing the listener drops its reference to the activity.
        upPaytypeView.setOnClickListener(null);
        upPaytypeView = null;

        super.unbind();
    }
}
