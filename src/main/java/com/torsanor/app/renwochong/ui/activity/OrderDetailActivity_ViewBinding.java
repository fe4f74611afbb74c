/*
 * Binds 34 views of OrderDetailActivity to its fields and installs one debouncing click listener,
 * on bn_comment, which calls clickComment. The views include text views, linear layouts and a
 * LineChart from the MPAndroidChart library. The constructor binds the parent first, then each
 * field in turn. unbind nulls every one of those fields, detaches the listener and finally
 * releases the parent. Every lookup is required, so a layout missing any of these ids fails when
 * bound.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.github.mikephil.charting.charts.LineChart;

public class OrderDetailActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private OrderDetailActivity target;

  /**
   * Held so unbind can remove the comment button's listener.
   */
  private View bnCommentView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the decor view, so the content layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The parent's bindings exist before any field here is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it; a missing id or a view of the wrong
    // class throws IllegalStateException naming the field.
    target.price_detail_tv = Utils.findRequiredViewAsType(source, R.id.price_detail_tv, "field 'price_detail_tv'", TextView.class);
    target.df_tv = Utils.findRequiredViewAsType(source, R.id.df_tv, "field 'df_tv'", TextView.class);
    target.fwf_tv = Utils.findRequiredViewAsType(source, R.id.fwf_tv, "field 'fwf_tv'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.orderno_tv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'orderno_tv'", TextView.class);
    target.vin_tv = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'vin_tv'", TextView.class);
    target.chargStart_type_tv = Utils.findRequiredViewAsType(source, R.id.chargStart_type_tv, "field 'chargStart_type_tv'", TextView.class);
    target.cardNo_layout = Utils.findRequiredViewAsType(source, R.id.cardNo_layout, "field 'cardNo_layout'", LinearLayout.class);
    target.cardNo_tv = Utils.findRequiredViewAsType(source, R.id.cardNo_tv, "field 'cardNo_tv'", TextView.class);
    target.chargStation_tv = Utils.findRequiredViewAsType(source, R.id.chargStation_tv, "field 'chargStation_tv'", TextView.class);
    target.payAccount_tv = Utils.findRequiredViewAsType(source, R.id.payAccount_tv, "field 'payAccount_tv'", TextView.class);
    target.charg_position_tv = Utils.findRequiredViewAsType(source, R.id.charg_position_tv, "field 'charg_position_tv'", TextView.class);
    target.charg_number_tv = Utils.findRequiredViewAsType(source, R.id.charg_number_tv, "field 'charg_number_tv'", TextView.class);
    target.charg_type_tv = Utils.findRequiredViewAsType(source, R.id.charg_type_tv, "field 'charg_type_tv'", TextView.class);
    target.charg_dl_tv = Utils.findRequiredViewAsType(source, R.id.charg_dl_tv, "field 'charg_dl_tv'", TextView.class);
    target.charg_time_tv = Utils.findRequiredViewAsType(source, R.id.charg_time_tv, "field 'charg_time_tv'", TextView.class);
    target.orderStatus_tv = Utils.findRequiredViewAsType(source, R.id.orderStatus_tv, "field 'orderStatus_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.car_no_tv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'car_no_tv'", TextView.class);
    target.vin_layout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vin_layout'", LinearLayout.class);
    target.car_layout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'car_layout'", LinearLayout.class);
    // The cast needs the lineChart view in the layout to be a LineChart or a subclass of it.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.title_y_name = Utils.findRequiredViewAsType(source, R.id.title_y_name, "field 'title_y_name'", TextView.class);
    target.title_gl_name = Utils.findRequiredViewAsType(source, R.id.title_gl_name, "field 'title_gl_name'", TextView.class);
    target.title_soc_name = Utils.findRequiredViewAsType(source, R.id.title_soc_name, "field 'title_soc_name'", TextView.class);
    target.title_x_name = Utils.findRequiredViewAsType(source, R.id.title_x_name, "field 'title_x_name'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", TextView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tvPostContent'", TextView.class);
    target.llCommentReply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'llCommentReply'", LinearLayout.class);
    target.tvCommentReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply, "field 'tvCommentReply'", TextView.class);
    // bn_comment is both a field and a click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.bn_comment, "field 'bnComment' and method 'clickComment'");
    target.bnComment = Utils.castView(view, R.id.bn_comment, "field 'bnComment'", Button.class);
    bnCommentView = view;
    // Debouncing ignores further clicks until the main thread posts the re-enable, so a double tap
    // calls clickComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound. Each field assigned in the constructor
    // needs a matching null here, or the activity keeps that view after unbind.
    target.price_detail_tv = null;
    target.df_tv = null;
    target.fwf_tv = null;
    target.llDiscount = null;
    target.tvDiscount = null;
    target.orderno_tv = null;
    target.vin_tv = null;
    target.chargStart_type_tv = null;
    target.cardNo_layout = null;
    target.cardNo_tv = null;
    target.chargStation_tv = null;
    target.payAccount_tv = null;
    target.charg_position_tv = null;
    target.charg_number_tv = null;
    target.charg_type_tv = null;
    target.charg_dl_tv = null;
    target.charg_time_tv = null;
    target.orderStatus_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.car_no_tv = null;
    target.vin_layout = null;
    target.car_layout = null;
    target.lineChart = null;
    target.title_y_name = null;
    target.title_gl_name = null;
    target.title_soc_name = null;
    target.title_x_name = null;
    target.llComment = null;
    target.tvStars = null;
    target.tvPostContent = null;
    target.llCommentReply = null;
    target.tvCommentReply = null;
    target.bnComment = null;

    // Removing the listener drops its captured reference to the activity.
    bnCommentView.setOnClickListener(null);
    bnCommentView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
