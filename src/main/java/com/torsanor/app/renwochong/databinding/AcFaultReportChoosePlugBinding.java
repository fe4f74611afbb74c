/*
 * Binds the ac_fault_report_choose_plug layout, whose LinearLayout root holds a Button, an
 * ImageView, two LinearLayouts, a ListView and three TextViews, to final typed fields. Callers
 * reach bind either directly with an existing view or through inflate, which inflates the layout
 * resource first. All eight children are resolved once in bind, in a fixed order, before the
 * private constructor stores them. A missing child stops construction with an exception, so a
 * returned binding always has every field set.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcFaultReportChoosePlugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivChoosePlugArrow;

  @NonNull
  public final LinearLayout llChooseOrder;

  @NonNull
  public final LinearLayout llChoosePlug;

  @NonNull
  public final ListView lvPlug;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSkip;

  private AcFaultReportChoosePlugBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivChoosePlugArrow, @NonNull LinearLayout llChooseOrder,
      @NonNull LinearLayout llChoosePlug, @NonNull ListView lvPlug, @NonNull TextView tvOrderNo,
      @NonNull TextView tvSiteName, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivChoosePlugArrow = ivChoosePlugArrow;
    this.llChooseOrder = llChooseOrder;
    this.llChoosePlug = llChoosePlug;
    this.lvPlug = lvPlug;
    this.tvOrderNo = tvOrderNo;
    this.tvSiteName = tvSiteName;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFaultReportChoosePlugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no parent-specific layout params, and it is returned
    // unattached, so the caller must add it to a hierarchy itself, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFaultReportChoosePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. If it were attached during inflation,
    // inflate would return the parent rather than the layout root, and bind would then search the
    // wrong view. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_fault_report_choose_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFaultReportChoosePlugBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups run in declaration order, and the first null one decides the error. If both
    // lv_plug and tv_skip are missing, id is left at R.id.lv_plug when the block is exited, so
    // only lv_plug is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_choose_plug_arrow;
      ImageView ivChoosePlugArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePlugArrow == null) {
        break missingId;
      }

      id = R.id.ll_choose_order;
      LinearLayout llChooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChooseOrder == null) {
        break missingId;
      }

      id = R.id.ll_choose_plug;
      LinearLayout llChoosePlug = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePlug == null) {
        break missingId;
      }

      id = R.id.lv_plug;
      ListView lvPlug = ViewBindings.findChildViewById(rootView, id);
      if (lvPlug == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root is cast to LinearLayout,
      // so a layout whose root is another type fails here with ClassCastException.
      return new AcFaultReportChoosePlugBinding((LinearLayout) rootView, btnNext, ivChoosePlugArrow,
          llChooseOrder, llChoosePlug, lvPlug, tvOrderNo, tvSiteName, tvSkip);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
