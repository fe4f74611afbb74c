/*
 * Gives typed access to the 16 child views of the fg_wallet layout, whose root is a
 * RelativeLayout: nine TextViews, four LinearLayouts, two RelativeLayouts and one ImageView. The
 * inflate methods build the tree and pass its root to bind, which may also be given a root
 * inflated elsewhere. bind looks up each child once and returns an instance only when all 16
 * exist, so no public field is ever null; otherwise it throws with the name of the first missing
 * id.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgWalletBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns RelativeLayout; bind casts the given root to
   * match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView cashoutBtn;

  @NonNull
  public final LinearLayout djmoneyImg;

  @NonNull
  public final LinearLayout drawbackDesc;

  @NonNull
  public final LinearLayout drawbackLayout;

  @NonNull
  public final TextView frozenAmountTv;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RelativeLayout headtitle;

  @NonNull
  public final TextView inverstview;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final TextView personAccountTv;

  @NonNull
  public final TextView personAccountTvTv;

  @NonNull
  public final TextView scanTxt;

  @NonNull
  public final TextView scanbuyview;

  @NonNull
  public final TextView titleName;

  /**
   * Private: only bind creates instances, after every argument has been found; the argument order
   * must match the call at the end of bind.
   */
  private FgWalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView balanceTv, @NonNull TextView cashoutBtn, @NonNull LinearLayout djmoneyImg,
      @NonNull LinearLayout drawbackDesc, @NonNull LinearLayout drawbackLayout,
      @NonNull TextView frozenAmountTv, @NonNull LinearLayout headLayout,
      @NonNull RelativeLayout headtitle, @NonNull TextView inverstview,
      @NonNull RelativeLayout orderLayout, @NonNull TextView personAccountTv,
      @NonNull TextView personAccountTvTv, @NonNull TextView scanTxt,
      @NonNull TextView scanbuyview, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.balanceTv = balanceTv;
    this.cashoutBtn = cashoutBtn;
    this.djmoneyImg = djmoneyImg;
    this.drawbackDesc = drawbackDesc;
    this.drawbackLayout = drawbackLayout;
    this.frozenAmountTv = frozenAmountTv;
    this.headLayout = headLayout;
    this.headtitle = headtitle;
    this.inverstview = inverstview;
    this.orderLayout = orderLayout;
    this.personAccountTv = personAccountTv;
    this.personAccountTvTv = personAccountTvTv;
    this.scanTxt = scanTxt;
    this.scanbuyview = scanbuyview;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no layout params from a container; the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching happens on the next line and,
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fg_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps over the return to the throw below, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.cashoutBtn;
      // Declared as a TextView, so whatever carries this id in the layout must be a TextView or
      // subclass; another type fails with ClassCastException at this assignment instead of taking
      // the missing-view path.
      TextView cashoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashoutBtn == null) {
        break missingId;
      }

      id = R.id.djmoney_img;
      LinearLayout djmoneyImg = ViewBindings.findChildViewById(rootView, id);
      if (djmoneyImg == null) {
        break missingId;
      }

      id = R.id.drawback_desc;
      LinearLayout drawbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (drawbackDesc == null) {
        break missingId;
      }

      id = R.id.drawback_layout;
      LinearLayout drawbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawbackLayout == null) {
        break missingId;
      }

      id = R.id.frozenAmount_tv;
      TextView frozenAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (frozenAmountTv == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headtitle;
      RelativeLayout headtitle = ViewBindings.findChildViewById(rootView, id);
      if (headtitle == null) {
        break missingId;
      }

      id = R.id.inverstview;
      TextView inverstview = ViewBindings.findChildViewById(rootView, id);
      if (inverstview == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.personAccount_tv;
      TextView personAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (personAccountTv == null) {
        break missingId;
      }

      // personAccount_tv_tv is a separate id from personAccount_tv above; each must be present,
      // and a missing one is named on its own.
      id = R.id.personAccount_tv_tv;
      TextView personAccountTvTv = ViewBindings.findChildViewById(rootView, id);
      if (personAccountTvTv == null) {
        break missingId;
      }

      id = R.id.scan_txt;
      TextView scanTxt = ViewBindings.findChildViewById(rootView, id);
      if (scanTxt == null) {
        break missingId;
      }

      id = R.id.scanbuyview;
      TextView scanbuyview = ViewBindings.findChildViewById(rootView, id);
      if (scanbuyview == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast needs fg_wallet's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FgWalletBinding((RelativeLayout) rootView, backImg, balanceTv, cashoutBtn,
          djmoneyImg, drawbackDesc, drawbackLayout, frozenAmountTv, headLayout, headtitle,
          inverstview, orderLayout, personAccountTv, personAccountTvTv, scanTxt, scanbuyview,
          titleName);
    }
    // Example: if back_img through headtitle are found but inverstview is absent, id was last set
    // to R.id.inverstview, and the message gives that id's full resource name; views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
