/*
 * Binds the ac_invoice_choose_order layout: a LinearLayout root with nine required views, among
 * them the ExpandableListView elv, the CheckBox cbAll and both hasdata and nodata. inflate builds
 * the tree and passes its root to bind. bind resolves each id in turn and returns a binding only
 * if all nine are found; otherwise it throws with the first missing id's resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcInvoiceChooseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final TextView dan;

  @NonNull
  public final ExpandableListView elv;

  @NonNull
  public final LinearLayout hasdata;

  @NonNull
  public final TextView hj;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSum;

  /**
   * Arguments must follow the order used by the return in bind; six of them are TextViews, so a
   * swap among those compiles but points fields at the wrong text.
   */
  private AcInvoiceChooseOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull TextView dan, @NonNull ExpandableListView elv, @NonNull LinearLayout hasdata,
      @NonNull TextView hj, @NonNull TextView nodata, @NonNull TextView okTv,
      @NonNull TextView tvMoney, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.dan = dan;
    this.elv = elv;
    this.hasdata = hasdata;
    this.hj = hj;
    this.nodata = nodata;
    this.okTv = okTv;
    this.tvMoney = tvMoney;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcInvoiceChooseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInvoiceChooseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is this layout's own root, which bind casts to
    // LinearLayout; attachment, when requested, is done by addView.
    View root = inflater.inflate(R.layout.ac_invoice_choose_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInvoiceChooseOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the lookup that just failed, and later ids go
    // unchecked. Example: a layout missing only elv and tvSum reports elv, since elv is checked
    // third and tvSum last.
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.dan;
      TextView dan = ViewBindings.findChildViewById(rootView, id);
      if (dan == null) {
        break missingId;
      }

      id = R.id.elv;
      ExpandableListView elv = ViewBindings.findChildViewById(rootView, id);
      if (elv == null) {
        break missingId;
      }

      id = R.id.hasdata;
      // hasdata and nodata are looked up separately and both are required, so the layout must
      // contain both at once; bind does not accept one in place of the other.
      LinearLayout hasdata = ViewBindings.findChildViewById(rootView, id);
      if (hasdata == null) {
        break missingId;
      }

      id = R.id.hj;
      TextView hj = ViewBindings.findChildViewById(rootView, id);
      if (hj == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new AcInvoiceChooseOrderBinding((LinearLayout) rootView, cbAll, dan, elv, hasdata, hj,
          nodata, okTv, tvMoney, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
