/*
 * Binds the thirteen required child views of the ac_refund_reason layout to typed fields under a
 * RelativeLayout root. The views include six TextViewBorder views, an EditText, header layouts and
 * a button view. The inflate overloads inflate the layout and pass the result to bind, which
 * searches for each child by id in a fixed order. The first child that is not found ends the
 * search with a NullPointerException naming that child, so no partially filled instance is ever
 * built.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

public final class AcRefundReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backImg;

  @NonNull
  public final ImageView backImgIn;

  @NonNull
  public final TextViewBorder byczTv;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView drawbackBtn;

  @NonNull
  public final TextViewBorder dzgzTv;

  @NonNull
  public final RelativeLayout headtitle;

  @NonNull
  public final TextViewBorder kffwTv;

  @NonNull
  public final TextViewBorder qtwtTv;

  @NonNull
  public final EditText reasonText;

  @NonNull
  public final TextViewBorder sftgTv;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextViewBorder yczwTv;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views that were
   * actually found.
   */
  private AcRefundReasonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backImg,
      @NonNull ImageView backImgIn, @NonNull TextViewBorder byczTv,
      @NonNull LinearLayout countLayout, @NonNull TextView drawbackBtn,
      @NonNull TextViewBorder dzgzTv, @NonNull RelativeLayout headtitle,
      @NonNull TextViewBorder kffwTv, @NonNull TextViewBorder qtwtTv, @NonNull EditText reasonText,
      @NonNull TextViewBorder sftgTv, @NonNull TextView titleName, @NonNull TextViewBorder yczwTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backImgIn = backImgIn;
    this.byczTv = byczTv;
    this.countLayout = countLayout;
    this.drawbackBtn = drawbackBtn;
    this.dzgzTv = dzgzTv;
    this.headtitle = headtitle;
    this.kffwTv = kffwTv;
    this.qtwtTv = qtwtTv;
    this.reasonText = reasonText;
    this.sftgTv = sftgTv;
    this.titleName = titleName;
    this.yczwTv = yczwTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. The parent, if
    // one is given, only shapes the layout parameters. Attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRefundReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order listed here, and each one stores its id before searching. For
    // example, if back_img, back_img_in and bycz_tv are found but countLayout is missing, the
    // block exits with id still set to countLayout, and the nine later ids are never searched.
    missingId: {
      id = R.id.back_img;
      LinearLayout backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_img_in;
      ImageView backImgIn = ViewBindings.findChildViewById(rootView, id);
      if (backImgIn == null) {
        break missingId;
      }

      id = R.id.bycz_tv;
      TextViewBorder byczTv = ViewBindings.findChildViewById(rootView, id);
      if (byczTv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.drawbackBtn;
      TextView drawbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawbackBtn == null) {
        break missingId;
      }

      id = R.id.dzgz_tv;
      TextViewBorder dzgzTv = ViewBindings.findChildViewById(rootView, id);
      if (dzgzTv == null) {
        break missingId;
      }

      id = R.id.headtitle;
      RelativeLayout headtitle = ViewBindings.findChildViewById(rootView, id);
      if (headtitle == null) {
        break missingId;
      }

      id = R.id.kffw_tv;
      TextViewBorder kffwTv = ViewBindings.findChildViewById(rootView, id);
      if (kffwTv == null) {
        break missingId;
      }

      id = R.id.qtwt_tv;
      TextViewBorder qtwtTv = ViewBindings.findChildViewById(rootView, id);
      if (qtwtTv == null) {
        break missingId;
      }

      id = R.id.reason_text;
      EditText reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.sftg_tv;
      TextViewBorder sftgTv = ViewBindings.findChildViewById(rootView, id);
      if (sftgTv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.yczw_tv;
      TextViewBorder yczwTv = ViewBindings.findChildViewById(rootView, id);
      if (yczwTv == null) {
        break missingId;
      }

      // This line is reached only when all thirteen searches succeeded. The cast requires the root
      // to be a RelativeLayout and otherwise throws ClassCastException.
      return new AcRefundReasonBinding((RelativeLayout) rootView, backImg, backImgIn, byczTv,
          countLayout, drawbackBtn, dzgzTv, headtitle, kffwTv, qtwtTv, reasonText, sftgTv,
          titleName, yczwTv);
    }
    // Converts the numeric id left by the failed search into its resource name, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
