/*
 * Holds typed references to the seven children of the v_site_info_plug layout, found once when the
 * binding is created. The inflate overloads inflate the layout, optionally add it to a parent,
 * then delegate to bind. bind looks up each child in field order and returns an instance only when
 * all of them are found. The first absent id stops the search and is reported in a
 * NullPointerException message.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteInfoPlugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A GridView; the lookup assigns to this type, so a different view class under gv_plugs fails
   * with a ClassCastException rather than a null.
   */
  @NonNull
  public final GridView gvPlugs;

  @NonNull
  public final LinearLayout llAcSummary;

  @NonNull
  public final LinearLayout llDcSummary;

  @NonNull
  public final LinearLayout llPlugs;

  @NonNull
  public final TextView tvAcSummary;

  @NonNull
  public final TextView tvDcSummary;

  /**
   * Typed as LinearLayout, and bind looks tv_more up as one, so the view under that id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout tvMore;

  private VSiteInfoPlugBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPlugs,
      @NonNull LinearLayout llAcSummary, @NonNull LinearLayout llDcSummary,
      @NonNull LinearLayout llPlugs, @NonNull TextView tvAcSummary, @NonNull TextView tvDcSummary,
      @NonNull LinearLayout tvMore) {
    this.rootView = rootView;
    this.gvPlugs = gvPlugs;
    this.llAcSummary = llAcSummary;
    this.llDcSummary = llDcSummary;
    this.llPlugs = llPlugs;
    this.tvAcSummary = tvAcSummary;
    this.tvDcSummary = tvDcSummary;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteInfoPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteInfoPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root is created unattached and added
    // in the next step only when asked.
    View root = inflater.inflate(R.layout.v_site_info_plug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteInfoPlugBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported.
    int id;
    // Each break leaves id equal to the lookup that just failed; later lookups never run.
    missingId: {
      id = R.id.gv_plugs;
      GridView gvPlugs = ViewBindings.findChildViewById(rootView, id);
      if (gvPlugs == null) {
        break missingId;
      }

      id = R.id.ll_ac_summary;
      LinearLayout llAcSummary = ViewBindings.findChildViewById(rootView, id);
      if (llAcSummary == null) {
        break missingId;
      }

      id = R.id.ll_dc_summary;
      LinearLayout llDcSummary = ViewBindings.findChildViewById(rootView, id);
      if (llDcSummary == null) {
        break missingId;
      }

      id = R.id.ll_plugs;
      LinearLayout llPlugs = ViewBindings.findChildViewById(rootView, id);
      if (llPlugs == null) {
        break missingId;
      }

      id = R.id.tv_ac_summary;
      TextView tvAcSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAcSummary == null) {
        break missingId;
      }

      id = R.id.tv_dc_summary;
      TextView tvDcSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDcSummary == null) {
        break missingId;
      }

      id = R.id.tv_more;
      LinearLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; the arguments follow the constructor's
      // parameter order exactly.
      return new VSiteInfoPlugBinding((LinearLayout) rootView, gvPlugs, llAcSummary, llDcSummary,
          llPlugs, tvAcSummary, tvDcSummary, tvMore);
    }
    // Example: with gv_plugs, ll_ac_summary and ll_dc_summary found but ll_plugs missing, id is
    // R.id.ll_plugs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
