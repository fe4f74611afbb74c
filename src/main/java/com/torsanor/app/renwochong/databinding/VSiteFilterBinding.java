/*
 * Binds the v_site_filter layout, a filter panel under a LinearLayout root. It holds thirteen
 * CheckBoxes for charging, operator, parking, site and keep options, plus three TextViews for the
 * type name, reset and confirm. Callers inflate through one of the two inflate methods or pass an
 * existing root to bind. bind resolves all sixteen children in field order. Any missing one stops
 * binding with a NullPointerException naming it, so a returned holder never has a null field. One
 * field, ll, is not a child at all but the root itself.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class VSiteFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAc;

  @NonNull
  public final CheckBox cbDc;

  @NonNull
  public final CheckBox cbIdlePlug;

  @NonNull
  public final CheckBox cbKeepFilter;

  @NonNull
  public final CheckBox cbOpHlht;

  @NonNull
  public final CheckBox cbOpNonZiYing;

  @NonNull
  public final CheckBox cbOpZiYing;

  @NonNull
  public final CheckBox cbParkFree;

  @NonNull
  public final CheckBox cbParkLimitedFree;

  @NonNull
  public final CheckBox cbParkToll;

  @NonNull
  public final CheckBox cbPrivateSite;

  @NonNull
  public final CheckBox cbPublicSite;

  @NonNull
  public final CheckBox cbSiteOnline;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTypeName;

  private VSiteFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAc,
      @NonNull CheckBox cbDc, @NonNull CheckBox cbIdlePlug, @NonNull CheckBox cbKeepFilter,
      @NonNull CheckBox cbOpHlht, @NonNull CheckBox cbOpNonZiYing, @NonNull CheckBox cbOpZiYing,
      @NonNull CheckBox cbParkFree, @NonNull CheckBox cbParkLimitedFree,
      @NonNull CheckBox cbParkToll, @NonNull CheckBox cbPrivateSite, @NonNull CheckBox cbPublicSite,
      @NonNull CheckBox cbSiteOnline, @NonNull LinearLayout ll, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.cbAc = cbAc;
    this.cbDc = cbDc;
    this.cbIdlePlug = cbIdlePlug;
    this.cbKeepFilter = cbKeepFilter;
    this.cbOpHlht = cbOpHlht;
    this.cbOpNonZiYing = cbOpNonZiYing;
    this.cbOpZiYing = cbOpZiYing;
    this.cbParkFree = cbParkFree;
    this.cbParkLimitedFree = cbParkLimitedFree;
    this.cbParkToll = cbParkToll;
    this.cbPrivateSite = cbPrivateSite;
    this.cbPublicSite = cbPublicSite;
    this.cbSiteOnline = cbSiteOnline;
    this.ll = ll;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSiteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off in the inflater so it returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.v_site_filter, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSiteFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so leaving this block early always means id
    // holds the ID of the first child missing in this order.
    missingId: {
      id = R.id.cb_ac;
      // The result is typed as CheckBox on assignment, so a view with this ID of another class
      // throws ClassCastException rather than the missing-view error; the same applies to each
      // lookup below.
      CheckBox cbAc = ViewBindings.findChildViewById(rootView, id);
      if (cbAc == null) {
        break missingId;
      }

      id = R.id.cb_dc;
      CheckBox cbDc = ViewBindings.findChildViewById(rootView, id);
      if (cbDc == null) {
        break missingId;
      }

      id = R.id.cb_idle_plug;
      CheckBox cbIdlePlug = ViewBindings.findChildViewById(rootView, id);
      if (cbIdlePlug == null) {
        break missingId;
      }

      id = R.id.cb_keep_filter;
      CheckBox cbKeepFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbKeepFilter == null) {
        break missingId;
      }

      id = R.id.cb_op_hlht;
      CheckBox cbOpHlht = ViewBindings.findChildViewById(rootView, id);
      if (cbOpHlht == null) {
        break missingId;
      }

      id = R.id.cb_op_non_zi_ying;
      CheckBox cbOpNonZiYing = ViewBindings.findChildViewById(rootView, id);
      if (cbOpNonZiYing == null) {
        break missingId;
      }

      id = R.id.cb_op_zi_ying;
      CheckBox cbOpZiYing = ViewBindings.findChildViewById(rootView, id);
      if (cbOpZiYing == null) {
        break missingId;
      }

      id = R.id.cb_park_free;
      CheckBox cbParkFree = ViewBindings.findChildViewById(rootView, id);
      if (cbParkFree == null) {
        break missingId;
      }

      id = R.id.cb_park_limited_free;
      CheckBox cbParkLimitedFree = ViewBindings.findChildViewById(rootView, id);
      if (cbParkLimitedFree == null) {
        break missingId;
      }

      id = R.id.cb_park_toll;
      CheckBox cbParkToll = ViewBindings.findChildViewById(rootView, id);
      if (cbParkToll == null) {
        break missingId;
      }

      id = R.id.cb_private_site;
      CheckBox cbPrivateSite = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateSite == null) {
        break missingId;
      }

      id = R.id.cb_public_site;
      CheckBox cbPublicSite = ViewBindings.findChildViewById(rootView, id);
      if (cbPublicSite == null) {
        break missingId;
      }

      id = R.id.cb_site_online;
      CheckBox cbSiteOnline = ViewBindings.findChildViewById(rootView, id);
      if (cbSiteOnline == null) {
        break missingId;
      }

      // No search and no null check: ll is the root cast to LinearLayout. It can never trigger the
      // missing-view path, but it throws ClassCastException here, before the TextView lookups, if
      // the root is another type.
      LinearLayout ll = (LinearLayout) rootView;

      // id is reassigned here, so the cb_site_online ID left from before the cast is replaced
      // before the next possible break.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // ll and the first argument are both the root, so the holder receives the same LinearLayout
      // twice.
      return new VSiteFilterBinding((LinearLayout) rootView, cbAc, cbDc, cbIdlePlug, cbKeepFilter,
          cbOpHlht, cbOpNonZiYing, cbOpZiYing, cbParkFree, cbParkLimitedFree, cbParkToll,
          cbPrivateSite, cbPublicSite, cbSiteOnline, ll, tvConfirm, tvReset, tvTypeName);
    }
    // Example: if cb_park_toll and tv_reset are both missing, the tenth lookup, cb_park_toll,
    // breaks first, the message names cb_park_toll, and tv_reset is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
