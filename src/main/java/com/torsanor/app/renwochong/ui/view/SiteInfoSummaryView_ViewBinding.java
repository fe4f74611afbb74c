/*
 * Fills a SiteInfoSummaryView with views found by id under a source view: the site name, type,
 * scope, status, operation type, address and distance texts, and the favorite image. It also fills
 * the containers for credit, the two payment options and the on-site services. Two views get
 * debounced click handlers: the favorite image calls onClickFavorite, and ll_navi calls
 * onClickNavigate. The constructor must finish before the target uses these fields. unbind nulls
 * every field and both listeners, and throws if it is repeated.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteInfoSummaryView_ViewBinding implements Unbinder {
    private SiteInfoSummaryView target;

    /**
     * This is the same view as target.ivFavorite, kept separately so unbind can still clear its
     * listener after that field has been nulled.
     */
    private View favoriteView;
    private View llNavi;

    public SiteInfoSummaryView_ViewBinding(SiteInfoSummaryView target) {
        this(target, target);
    }

    public SiteInfoSummaryView_ViewBinding(final SiteInfoSummaryView target, View source) {
        this.target = target;

        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        View view;
        // This view is both a field and a click source, so it is found once untyped and then cast.
        // A missing id or a view that is not an ImageView throws here.
        view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'ivFavorite' and method 'onClickFavorite'");
        target.ivFavorite = Utils.castView(view, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavorite();
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOpType = Utils.findRequiredViewAsType(source, R.id.tv_op_type, "field 'tvOpType'", TextView.class);
        target.llCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
        target.llCreditWxpay = Utils.findRequiredViewAsType(source, R.id.ll_credit_wxpay, "field 'llCreditWxpay'", LinearLayout.class);
        target.llCreditAlipay = Utils.findRequiredViewAsType(source, R.id.ll_credit_alipay, "field 'llCreditAlipay'", LinearLayout.class);
        target.llSiteService = Utils.findRequiredViewAsType(source, R.id.ll_site_service, "field 'llSiteService'", LinearLayout.class);
        target.llToilet = Utils.findRequiredViewAsType(source, R.id.ll_toilet, "field 'llToilet'", LinearLayout.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.llRestroom = Utils.findRequiredViewAsType(source, R.id.ll_restroom, "field 'llRestroom'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        View view2;
        // A second local holds the navigate view; it feeds only the listener and the llNavi field,
        // not any target field.
        view2 = Utils.findRequiredView(source, R.id.ll_navi, "method 'onClickNavigate'");
        llNavi = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNavigate();
            }
        });
    }

    @Override
    public void unbind() {
        SiteInfoSummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSiteName = null;
        target.ivFavorite = null;
        target.tvType = null;
        target.tvScope = null;
        target.tvStatus = null;
        target.tvOpType = null;
        target.llCredit = null;
        target.llCreditWxpay = null;
        target.llCreditAlipay = null;
        target.llSiteService = null;
        target.llToilet = null;
        target.llStore = null;
        target.llRestroom = null;
        target.tvAddress = null;
        target.tvDistance = null;

        // Uses the saved reference because target.ivFavorite was already set to null above.
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        llNavi.setOnClickListener(null);
        llNavi = null;
    }
}
