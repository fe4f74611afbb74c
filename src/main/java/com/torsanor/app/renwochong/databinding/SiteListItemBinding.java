/*
 * Binds the views of the site_list_item layout, whose root is a LinearLayout, to typed fields so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods or passes an already inflated view to bind, and both
 * paths end in bind. bind looks up every child id and calls the private constructor only after all
 * nineteen lookups succeed. The resulting object holds final references that callers read through
 * its public fields and getRoot.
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

public final class SiteListItemBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot; it is not looked up as a child, so bind never
   * checks it for null.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and set only by the private constructor. bind calls
   * that constructor only after each lookup returned non-null, so none of these fields is null
   * once a binding exists.
   */
  @NonNull
  public final TextView chargAddress;

  @NonNull
  public final TextView chargingname;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView headImgHlht;

  @NonNull
  public final LinearLayout llAcPlug;

  @NonNull
  public final LinearLayout llDcPlug;

  @NonNull
  public final LinearLayout llNavi;

  @NonNull
  public final TextView tvAcPlugNumIdle;

  @NonNull
  public final TextView tvAcPlugNumTotal;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvDcPlugNumIdle;

  @NonNull
  public final TextView tvDcPlugNumTotal;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPark;

  @NonNull
  public final TextView tvParkFeeDesc;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvServFeeDiscount;

  /**
   * Private so that instances come only from bind, where the non-null checks happen; the
   * parameters follow the same order as the fields and the lookups in bind.
   */
  private SiteListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chargAddress,
      @NonNull TextView chargingname, @NonNull ImageView headImg,
      @NonNull ImageView headImgHlht, @NonNull LinearLayout llAcPlug,
      @NonNull LinearLayout llDcPlug, @NonNull LinearLayout llNavi,
      @NonNull TextView tvAcPlugNumIdle, @NonNull TextView tvAcPlugNumTotal,
      @NonNull TextView tvCouponTag, @NonNull TextView tvCurPrice,
      @NonNull TextView tvDcPlugNumIdle, @NonNull TextView tvDcPlugNumTotal,
      @NonNull TextView tvDistance, @NonNull TextView tvPark, @NonNull TextView tvParkFeeDesc,
      @NonNull TextView tvPriceSuffix, @NonNull TextView tvScope, @NonNull TextView tvServFeeDiscount) {
    this.rootView = rootView;
    this.chargAddress = chargAddress;
    this.chargingname = chargingname;
    this.headImg = headImg;
    this.headImgHlht = headImgHlht;
    this.llAcPlug = llAcPlug;
    this.llDcPlug = llDcPlug;
    this.llNavi = llNavi;
    this.tvAcPlugNumIdle = tvAcPlugNumIdle;
    this.tvAcPlugNumTotal = tvAcPlugNumTotal;
    this.tvCouponTag = tvCouponTag;
    this.tvCurPrice = tvCurPrice;
    this.tvDcPlugNumIdle = tvDcPlugNumIdle;
    this.tvDcPlugNumTotal = tvDcPlugNumTotal;
    this.tvDistance = tvDistance;
    this.tvPark = tvPark;
    this.tvParkFeeDesc = tvParkFeeDesc;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvScope = tvScope;
    this.tvServFeeDiscount = tvServFeeDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.site_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the first missing view in this fixed order. The success path returns from inside the
    // block and never reaches the throw below.
    missingId: {
      id = R.id.chargAddress;
      TextView chargAddress = ViewBindings.findChildViewById(rootView, id);
      if (chargAddress == null) {
        break missingId;
      }

      id = R.id.chargingname;
      TextView chargingname = ViewBindings.findChildViewById(rootView, id);
      if (chargingname == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headImg_hlht;
      ImageView headImgHlht = ViewBindings.findChildViewById(rootView, id);
      if (headImgHlht == null) {
        break missingId;
      }

      id = R.id.ll_ac_plug;
      LinearLayout llAcPlug = ViewBindings.findChildViewById(rootView, id);
      if (llAcPlug == null) {
        break missingId;
      }

      id = R.id.ll_dc_plug;
      LinearLayout llDcPlug = ViewBindings.findChildViewById(rootView, id);
      if (llDcPlug == null) {
        break missingId;
      }

      id = R.id.ll_navi;
      LinearLayout llNavi = ViewBindings.findChildViewById(rootView, id);
      if (llNavi == null) {
        break missingId;
      }

      id = R.id.tv_ac_plug_num_idle;
      TextView tvAcPlugNumIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPlugNumIdle == null) {
        break missingId;
      }

      id = R.id.tv_ac_plug_num_total;
      TextView tvAcPlugNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPlugNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag;
      TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_dc_plug_num_idle;
      TextView tvDcPlugNumIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPlugNumIdle == null) {
        break missingId;
      }

      id = R.id.tv_dc_plug_num_total;
      TextView tvDcPlugNumTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDcPlugNumTotal == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_park;
      TextView tvPark = ViewBindings.findChildViewById(rootView, id);
      if (tvPark == null) {
        break missingId;
      }

      id = R.id.tv_park_fee_desc;
      TextView tvParkFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvParkFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_suffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_serv_fee_discount;
      TextView tvServFeeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvServFeeDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when every child was found.
      return new SiteListItemBinding((LinearLayout) rootView, chargAddress, chargingname, headImg,
          headImgHlht, llAcPlug, llDcPlug, llNavi, tvAcPlugNumIdle, tvAcPlugNumTotal, tvCouponTag,
          tvCurPrice, tvDcPlugNumIdle, tvDcPlugNumTotal, tvDistance, tvPark, tvParkFeeDesc,
          tvPriceSuffix, tvScope, tvServFeeDiscount);
    }
    // Turns the numeric id into its package:type/entry resource name. If headImg and tvPark were
    // both absent, the message would end in id/headImg, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
