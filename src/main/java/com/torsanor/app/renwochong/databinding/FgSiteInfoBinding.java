/*
 * Gives typed access to the 23 child views of the fg_site_info layout, whose root is a
 * LinearLayout: ten TextViews, nine LinearLayouts, three ImageViews and one RecyclerView. Either
 * inflate method builds the tree and hands its root to bind; bind may also be called on a root
 * inflated elsewhere. bind searches for each child once, in alphabetical order of field name, and
 * returns an instance only when all 23 were found, otherwise it throws naming the first one that
 * was missing. Every public field of a returned instance is therefore non-null and fixed for its
 * lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgSiteInfoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dfPriceTv;

  @NonNull
  public final TextView fptgfTv;

  @NonNull
  public final TextView holidayTimeWorkDayTv;

  @NonNull
  public final ImageView ivCarService;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivStoreOther;

  @NonNull
  public final LinearLayout llCarService;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llMoreSiteAroundInfo;

  @NonNull
  public final LinearLayout llRestroom;

  @NonNull
  public final LinearLayout llSiteService;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llStoreOther;

  @NonNull
  public final LinearLayout llToilet;

  @NonNull
  public final RecyclerView lvSiteAroundInfo;

  @NonNull
  public final TextView parkFeeTv;

  @NonNull
  public final TextView priceDetail;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvParkFeeDesc;

  @NonNull
  public final TextView tvSitePhone;

  @NonNull
  public final TextView workTimeWorkDayTv;

  @NonNull
  public final LinearLayout yyfLayout;

  @NonNull
  public final TextView yyfTv;

  /**
   * Private, so an instance can only come from bind, after all 23 lookups have succeeded; the
   * parameter order matches the order bind looks the views up in and must stay in step with the
   * call at the end of bind.
   */
  private FgSiteInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dfPriceTv,
      @NonNull TextView fptgfTv, @NonNull TextView holidayTimeWorkDayTv,
      @NonNull ImageView ivCarService, @NonNull ImageView ivFood, @NonNull ImageView ivStoreOther,
      @NonNull LinearLayout llCarService, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llMoreSiteAroundInfo, @NonNull LinearLayout llRestroom,
      @NonNull LinearLayout llSiteService, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llStoreOther, @NonNull LinearLayout llToilet,
      @NonNull RecyclerView lvSiteAroundInfo, @NonNull TextView parkFeeTv,
      @NonNull TextView priceDetail, @NonNull TextView timeTv, @NonNull TextView tvParkFeeDesc,
      @NonNull TextView tvSitePhone, @NonNull TextView workTimeWorkDayTv,
      @NonNull LinearLayout yyfLayout, @NonNull TextView yyfTv) {
    this.rootView = rootView;
    this.dfPriceTv = dfPriceTv;
    this.fptgfTv = fptgfTv;
    this.holidayTimeWorkDayTv = holidayTimeWorkDayTv;
    this.ivCarService = ivCarService;
    this.ivFood = ivFood;
    this.ivStoreOther = ivStoreOther;
    this.llCarService = llCarService;
    this.llFood = llFood;
    this.llMoreSiteAroundInfo = llMoreSiteAroundInfo;
    this.llRestroom = llRestroom;
    this.llSiteService = llSiteService;
    this.llStore = llStore;
    this.llStoreOther = llStoreOther;
    this.llToilet = llToilet;
    this.lvSiteAroundInfo = lvSiteAroundInfo;
    this.parkFeeTv = parkFeeTv;
    this.priceDetail = priceDetail;
    this.timeTv = timeTv;
    this.tvParkFeeDesc = tvParkFeeDesc;
    this.tvSitePhone = tvSitePhone;
    this.workTimeWorkDayTv = workTimeWorkDayTv;
    this.yyfLayout = yyfLayout;
    this.yyfTv = yyfTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSiteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSiteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching lets its type shape the root's layout params,
    // while the adding happens, if requested, on the next line, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fg_site_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSiteInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block past the return and falls to the throw below, with id holding the
    // last id tried, which is the one that failed.
    missingId: {
      id = R.id.df_price_tv;
      // findChildViewById is generic in its return type, so a view found under this id that is not
      // a TextView raises ClassCastException at this assignment rather than being reported as
      // missing; the same holds for every typed lookup below.
      TextView dfPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dfPriceTv == null) {
        break missingId;
      }

      id = R.id.fptgf_tv;
      TextView fptgfTv = ViewBindings.findChildViewById(rootView, id);
      if (fptgfTv == null) {
        break missingId;
      }

      // Ids in this layout mix underscores and camel case, so each R.id constant is spelled as the
      // layout declares it, not as its field name.
      id = R.id.holidayTimeWorkDay_tv;
      TextView holidayTimeWorkDayTv = ViewBindings.findChildViewById(rootView, id);
      if (holidayTimeWorkDayTv == null) {
        break missingId;
      }

      id = R.id.iv_car_service;
      ImageView ivCarService = ViewBindings.findChildViewById(rootView, id);
      if (ivCarService == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_store_other;
      ImageView ivStoreOther = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreOther == null) {
        break missingId;
      }

      id = R.id.ll_car_service;
      LinearLayout llCarService = ViewBindings.findChildViewById(rootView, id);
      if (llCarService == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = R.id.ll_more_site_around_info;
      LinearLayout llMoreSiteAroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSiteAroundInfo == null) {
        break missingId;
      }

      id = R.id.ll_restroom;
      LinearLayout llRestroom = ViewBindings.findChildViewById(rootView, id);
      if (llRestroom == null) {
        break missingId;
      }

      id = R.id.ll_site_service;
      LinearLayout llSiteService = ViewBindings.findChildViewById(rootView, id);
      if (llSiteService == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_store_other;
      LinearLayout llStoreOther = ViewBindings.findChildViewById(rootView, id);
      if (llStoreOther == null) {
        break missingId;
      }

      id = R.id.ll_toilet;
      LinearLayout llToilet = ViewBindings.findChildViewById(rootView, id);
      if (llToilet == null) {
        break missingId;
      }

      // Held as a RecyclerView, so the layout must declare this id on a RecyclerView or a subclass
      // of it.
      id = R.id.lv_site_around_info;
      RecyclerView lvSiteAroundInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvSiteAroundInfo == null) {
        break missingId;
      }

      id = R.id.parkFee_tv;
      TextView parkFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (parkFeeTv == null) {
        break missingId;
      }

      id = R.id.priceDetail;
      TextView priceDetail = ViewBindings.findChildViewById(rootView, id);
      if (priceDetail == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_parkFee_desc;
      TextView tvParkFeeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvParkFeeDesc == null) {
        break missingId;
      }

      id = R.id.tv_site_phone;
      TextView tvSitePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSitePhone == null) {
        break missingId;
      }

      id = R.id.workTimeWorkDay_tv;
      TextView workTimeWorkDayTv = ViewBindings.findChildViewById(rootView, id);
      if (workTimeWorkDayTv == null) {
        break missingId;
      }

      // yyf_layout is searched before yyf_tv, so if both are missing the message names yyf_layout.
      id = R.id.yyf_layout;
      LinearLayout yyfLayout = ViewBindings.findChildViewById(rootView, id);
      if (yyfLayout == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 23 views were found.
      id = R.id.yyf_tv;
      TextView yyfTv = ViewBindings.findChildViewById(rootView, id);
      if (yyfTv == null) {
        break missingId;
      }

      // The cast needs the root of fg_site_info to be a LinearLayout; a different root type fails
      // here with ClassCastException even when all children were found.
      return new FgSiteInfoBinding((LinearLayout) rootView, dfPriceTv, fptgfTv,
          holidayTimeWorkDayTv, ivCarService, ivFood, ivStoreOther, llCarService, llFood,
          llMoreSiteAroundInfo, llRestroom, llSiteService, llStore, llStoreOther, llToilet,
          lvSiteAroundInfo, parkFeeTv, priceDetail, timeTv, tvParkFeeDesc, tvSitePhone,
          workTimeWorkDayTv, yyfLayout, yyfTv);
    }
    // Example: if the first 22 lookups succeed but yyf_tv is absent, id was last set to
    // R.id.yyf_tv, so the message ends with the full resource name of that id in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
