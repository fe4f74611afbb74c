/*
 * Turns the ac_order_detail layout into one object holding typed references to its root
 * LinearLayout and 36 child views. Either inflate overload builds the view tree and hands its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind fetches each child by id
 * in a fixed order and stops at the first one absent, so it either returns a binding with every
 * field set or throws. The private constructor only stores what bind found, and all fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private. The annotation silences unused-member warnings for any public view field that no caller
 * reads.
 */
@SuppressWarnings("unused")
public final class AcOrderDetailBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the view it receives to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once bind returns, each public view field is final and non-null, so callers can use it without
   * a null check. The declared type is the class bind requires the view with that id to be.
   */
  @NonNull
  public final Button bnComment;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final TextView carNoTv;

  @NonNull
  public final LinearLayout cardNoLayout;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final TextView chargDlTv;

  @NonNull
  public final TextView chargNumberTv;

  @NonNull
  public final TextView chargPositionTv;

  @NonNull
  public final TextView chargStartTypeTv;

  @NonNull
  public final TextView chargStationTv;

  @NonNull
  public final TextView chargTimeTv;

  @NonNull
  public final TextView chargTypeTv;

  @NonNull
  public final TextView dfTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView fwfTv;

  /**
   * Typed as the charting library's LineChart, so the view with id lineChart must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentReply;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView ordernoTv;

  @NonNull
  public final TextView payAccountTv;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView priceDetailTv;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleGlName;

  @NonNull
  public final TextView titleSocName;

  @NonNull
  public final TextView titleXName;

  @NonNull
  public final TextView titleYName;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvStars;

  @NonNull
  public final LinearLayout vinLayout;

  @NonNull
  public final TextView vinTv;

  /**
   * Parameters are stored unchanged, and their order must match the call at the end of bind. Many
   * share the type TextView, so a swapped pair would still compile but point fields at the wrong
   * views. Adding a view means adding a field, parameter, assignment, lookup and argument
   * together.
   */
  private AcOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button bnComment,
      @NonNull LinearLayout carLayout, @NonNull TextView carNoTv,
      @NonNull LinearLayout cardNoLayout, @NonNull TextView cardNoTv, @NonNull TextView chargDlTv,
      @NonNull TextView chargNumberTv, @NonNull TextView chargPositionTv,
      @NonNull TextView chargStartTypeTv, @NonNull TextView chargStationTv,
      @NonNull TextView chargTimeTv, @NonNull TextView chargTypeTv, @NonNull TextView dfTv,
      @NonNull TextView endTimeTv, @NonNull TextView fwfTv, @NonNull LineChart lineChart,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentReply,
      @NonNull LinearLayout llDiscount, @NonNull TextView orderStatusTv,
      @NonNull TextView ordernoTv, @NonNull TextView payAccountTv, @NonNull TextView priceDetail,
      @NonNull TextView priceDetailTv, @NonNull TextView startBtn, @NonNull TextView startTimeTv,
      @NonNull TextView titleGlName, @NonNull TextView titleSocName, @NonNull TextView titleXName,
      @NonNull TextView titleYName, @NonNull TextView tvCommentReply, @NonNull TextView tvDiscount,
      @NonNull TextView tvPostContent, @NonNull TextView tvStars, @NonNull LinearLayout vinLayout,
      @NonNull TextView vinTv) {
    this.rootView = rootView;
    this.bnComment = bnComment;
    this.carLayout = carLayout;
    this.carNoTv = carNoTv;
    this.cardNoLayout = cardNoLayout;
    this.cardNoTv = cardNoTv;
    this.chargDlTv = chargDlTv;
    this.chargNumberTv = chargNumberTv;
    this.chargPositionTv = chargPositionTv;
    this.chargStartTypeTv = chargStartTypeTv;
    this.chargStationTv = chargStationTv;
    this.chargTimeTv = chargTimeTv;
    this.chargTypeTv = chargTypeTv;
    this.dfTv = dfTv;
    this.endTimeTv = endTimeTv;
    this.fwfTv = fwfTv;
    this.lineChart = lineChart;
    this.llComment = llComment;
    this.llCommentReply = llCommentReply;
    this.llDiscount = llDiscount;
    this.orderStatusTv = orderStatusTv;
    this.ordernoTv = ordernoTv;
    this.payAccountTv = payAccountTv;
    this.priceDetail = priceDetail;
    this.priceDetailTv = priceDetailTv;
    this.startBtn = startBtn;
    this.startTimeTv = startTimeTv;
    this.titleGlName = titleGlName;
    this.titleSocName = titleSocName;
    this.titleXName = titleXName;
    this.titleYName = titleYName;
    this.tvCommentReply = tvCommentReply;
    this.tvDiscount = tvDiscount;
    this.tvPostContent = tvPostContent;
    this.tvStars = tvStars;
    this.vinLayout = vinLayout;
    this.vinTv = vinTv;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the root's concrete type without
   * casting; it is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The layout root's layout_ attributes then get no
   * LayoutParams from a parent, and the returned root is detached for the caller to place.
   */
  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static AcOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. Given a parent, it still builds the root's
    // LayoutParams from it, but with attachToRoot false it returns the inflated root rather than
    // the parent, and the root is the view bind needs.
    View root = inflater.inflate(R.layout.ac_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants include every id looked up below. Lookups
   * run in the order the fields are declared, and the first missing id ends the search with a
   * NullPointerException that names it.
   */
  @NonNull
  public static AcOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. Each step sets it
    // before its lookup, so on failure it holds the id that was not found.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below. For
    // example, if bn_comment is found but car_layout is not, the second check breaks with id equal
    // to R.id.car_layout, and no later lookup runs.
    missingId: {
      id = R.id.bn_comment;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result is cast to the variable's type, so an unrelated view class carrying a
      // matching id raises ClassCastException here rather than yielding null.
      Button bnComment = ViewBindings.findChildViewById(rootView, id);
      if (bnComment == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_no_tv;
      TextView carNoTv = ViewBindings.findChildViewById(rootView, id);
      if (carNoTv == null) {
        break missingId;
      }

      id = R.id.cardNo_layout;
      LinearLayout cardNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNoLayout == null) {
        break missingId;
      }

      id = R.id.cardNo_tv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.charg_dl_tv;
      TextView chargDlTv = ViewBindings.findChildViewById(rootView, id);
      if (chargDlTv == null) {
        break missingId;
      }

      id = R.id.charg_number_tv;
      TextView chargNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (chargNumberTv == null) {
        break missingId;
      }

      id = R.id.charg_position_tv;
      TextView chargPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (chargPositionTv == null) {
        break missingId;
      }

      id = R.id.chargStart_type_tv;
      TextView chargStartTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargStartTypeTv == null) {
        break missingId;
      }

      id = R.id.chargStation_tv;
      TextView chargStationTv = ViewBindings.findChildViewById(rootView, id);
      if (chargStationTv == null) {
        break missingId;
      }

      id = R.id.charg_time_tv;
      TextView chargTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargTimeTv == null) {
        break missingId;
      }

      id = R.id.charg_type_tv;
      TextView chargTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (chargTypeTv == null) {
        break missingId;
      }

      id = R.id.df_tv;
      TextView dfTv = ViewBindings.findChildViewById(rootView, id);
      if (dfTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.fwf_tv;
      TextView fwfTv = ViewBindings.findChildViewById(rootView, id);
      if (fwfTv == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_reply;
      LinearLayout llCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (llCommentReply == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.orderStatus_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderno_tv;
      TextView ordernoTv = ViewBindings.findChildViewById(rootView, id);
      if (ordernoTv == null) {
        break missingId;
      }

      id = R.id.payAccount_tv;
      TextView payAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAccountTv == null) {
        break missingId;
      }

      id = R.id.price_detail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.price_detail_tv;
      TextView priceDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.title_gl_name;
      TextView titleGlName = ViewBindings.findChildViewById(rootView, id);
      if (titleGlName == null) {
        break missingId;
      }

      id = R.id.title_soc_name;
      TextView titleSocName = ViewBindings.findChildViewById(rootView, id);
      if (titleSocName == null) {
        break missingId;
      }

      id = R.id.title_x_name;
      TextView titleXName = ViewBindings.findChildViewById(rootView, id);
      if (titleXName == null) {
        break missingId;
      }

      id = R.id.title_y_name;
      TextView titleYName = ViewBindings.findChildViewById(rootView, id);
      if (titleYName == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.vin_layout;
      LinearLayout vinLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinLayout == null) {
        break missingId;
      }

      id = R.id.vin_tv;
      TextView vinTv = ViewBindings.findChildViewById(rootView, id);
      if (vinTv == null) {
        break missingId;
      }

      // Reached only with all 36 locals non-null, which is what lets every field carry @NonNull.
      // Casting rootView throws ClassCastException if the layout's root is another kind of view.
      return new AcOrderDetailBinding((LinearLayout) rootView, bnComment, carLayout, carNoTv,
          cardNoLayout, cardNoTv, chargDlTv, chargNumberTv, chargPositionTv, chargStartTypeTv,
          chargStationTv, chargTimeTv, chargTypeTv, dfTv, endTimeTv, fwfTv, lineChart, llComment,
          llCommentReply, llDiscount, orderStatusTv, ordernoTv, payAccountTv, priceDetail,
          priceDetailTv, startBtn, startTimeTv, titleGlName, titleSocName, titleXName, titleYName,
          tvCommentReply, tvDiscount, tvPostContent, tvStars, vinLayout, vinTv);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.torsanor.app.renwochong:id/vin_tv", so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
