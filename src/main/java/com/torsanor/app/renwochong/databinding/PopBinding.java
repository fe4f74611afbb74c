/*
 * Collects the fourteen views of the pop layout beneath a LinearLayout root into one holder with
 * final fields: eleven TextViews, one ImageView and two LinearLayouts. Control enters through
 * inflate or bind. inflate only creates the tree and optionally attaches it. bind performs all
 * fourteen id searches in sequence and constructs the holder after the last one succeeds. Any
 * absent id aborts with a NullPointerException that names it, so callers never receive a partly
 * filled instance.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class PopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargAddress;

  @NonNull
  public final TextView chargJl;

  /**
   * chargJlAllTv and chargZlAllTv come from ids with a trailing _tv (chargJlAll_tv and
   * chargZlAll_tv). The other TextView ids match their field names exactly.
   */
  @NonNull
  public final TextView chargJlAllTv;

  @NonNull
  public final TextView chargKw;

  @NonNull
  public final TextView chargLocation;

  @NonNull
  public final TextView chargTypeFree;

  @NonNull
  public final TextView chargTypeOpen;

  @NonNull
  public final TextView chargTypeTime;

  @NonNull
  public final TextView chargZl;

  @NonNull
  public final TextView chargZlAllTv;

  @NonNull
  public final TextView chargingname;

  @NonNull
  public final ImageView headImg;

  /**
   * mapLayout and stationDetail are both LinearLayouts found below the root, so neither is the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final LinearLayout stationDetail;

  /**
   * Every field is final and assigned once here, so the holder keeps referring to the same view
   * objects for its whole lifetime.
   */
  private PopBinding(@NonNull LinearLayout rootView, @NonNull TextView chargAddress,
      @NonNull TextView chargJl, @NonNull TextView chargJlAllTv, @NonNull TextView chargKw,
      @NonNull TextView chargLocation, @NonNull TextView chargTypeFree,
      @NonNull TextView chargTypeOpen, @NonNull TextView chargTypeTime, @NonNull TextView chargZl,
      @NonNull TextView chargZlAllTv, @NonNull TextView chargingname, @NonNull ImageView headImg,
      @NonNull LinearLayout mapLayout, @NonNull LinearLayout stationDetail) {
    this.rootView = rootView;
    this.chargAddress = chargAddress;
    this.chargJl = chargJl;
    this.chargJlAllTv = chargJlAllTv;
    this.chargKw = chargKw;
    this.chargLocation = chargLocation;
    this.chargTypeFree = chargTypeFree;
    this.chargTypeOpen = chargTypeOpen;
    this.chargTypeTime = chargTypeTime;
    this.chargZl = chargZl;
    this.chargZlAllTv = chargZlAllTv;
    this.chargingname = chargingname;
    this.headImg = headImg;
    this.mapLayout = mapLayout;
    this.stationDetail = stationDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the pop root itself. The explicit addView below is
    // the only place attachment happens.
    View root = inflater.inflate(R.layout.pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, which lets the single handler after the block
    // identify whichever lookup broke out.
    missingId: {
      id = R.id.chargAddress;
      TextView chargAddress = ViewBindings.findChildViewById(rootView, id);
      if (chargAddress == null) {
        break missingId;
      }

      id = R.id.chargJl;
      TextView chargJl = ViewBindings.findChildViewById(rootView, id);
      if (chargJl == null) {
        break missingId;
      }

      id = R.id.chargJlAll_tv;
      TextView chargJlAllTv = ViewBindings.findChildViewById(rootView, id);
      if (chargJlAllTv == null) {
        break missingId;
      }

      id = R.id.chargKw;
      TextView chargKw = ViewBindings.findChildViewById(rootView, id);
      if (chargKw == null) {
        break missingId;
      }

      id = R.id.chargLocation;
      TextView chargLocation = ViewBindings.findChildViewById(rootView, id);
      if (chargLocation == null) {
        break missingId;
      }

      id = R.id.chargTypeFree;
      TextView chargTypeFree = ViewBindings.findChildViewById(rootView, id);
      if (chargTypeFree == null) {
        break missingId;
      }

      id = R.id.chargTypeOpen;
      TextView chargTypeOpen = ViewBindings.findChildViewById(rootView, id);
      if (chargTypeOpen == null) {
        break missingId;
      }

      id = R.id.chargTypeTime;
      TextView chargTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (chargTypeTime == null) {
        break missingId;
      }

      id = R.id.chargZl;
      TextView chargZl = ViewBindings.findChildViewById(rootView, id);
      if (chargZl == null) {
        break missingId;
      }

      id = R.id.chargZlAll_tv;
      TextView chargZlAllTv = ViewBindings.findChildViewById(rootView, id);
      if (chargZlAllTv == null) {
        break missingId;
      }

      id = R.id.chargingname;
      TextView chargingname = ViewBindings.findChildViewById(rootView, id);
      if (chargingname == null) {
        break missingId;
      }

      id = R.id.headImg;
      // headImg is the only ImageView. A view with this id of another class fails with
      // ClassCastException at this assignment instead of raising the missing-view exception.
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.station_detail;
      LinearLayout stationDetail = ViewBindings.findChildViewById(rootView, id);
      if (stationDetail == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new PopBinding((LinearLayout) rootView, chargAddress, chargJl, chargJlAllTv, chargKw,
          chargLocation, chargTypeFree, chargTypeOpen, chargTypeTime, chargZl, chargZlAllTv,
          chargingname, headImg, mapLayout, stationDetail);
    }
    // Example: if chargKw is absent, the lookups for chargAddress, chargJl and chargJlAll_tv pass
    // and the fourth breaks. The message then carries the chargKw resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
