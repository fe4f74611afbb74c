/*
 * Binds the views of the ac_site_list layout, whose root is a LinearLayout, to nineteen typed
 * public fields. The inflate overloads expand the layout and defer to bind, which fetches every
 * child by ID, stops at the first one missing, and otherwise builds the binding through the
 * private constructor, so an instance always holds every view. Several fields use the app's own
 * view classes PullableListView, PullToRefreshLayout and ClearEditText, and their IDs must sit on
 * views of exactly those classes or subclasses in the layout.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.ClearEditText;

public final class AcSiteListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind performs that cast, so the layout's root element
   * has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImgX;

  @NonNull
  public final CheckBox cbTime;

  @NonNull
  public final PullableListView contentView;

  @NonNull
  public final ImageView juImg;

  @NonNull
  public final ImageView liImg;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterDistance;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout llSiteFilter;

  @NonNull
  public final LinearLayout llTitleW;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final TextView nearTv;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final ClearEditText searchInput;

  @NonNull
  public final ImageView shaiImg;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFilterMore;

  /**
   * Declared as plain View, so this is the one lookup here that cannot fail on the view's class,
   * only on its absence.
   */
  @NonNull
  public final View vFilter;

  /**
   * Private: instances come only from bind, which passes nineteen non-null children in
   * alphabetical ID order; adding a view means extending this list, the fields and bind together.
   */
  private AcSiteListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImgX,
      @NonNull CheckBox cbTime, @NonNull PullableListView contentView, @NonNull ImageView juImg,
      @NonNull ImageView liImg, @NonNull LinearLayout llAddress, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterDistance, @NonNull LinearLayout llSearchBar,
      @NonNull LinearLayout llSiteFilter, @NonNull LinearLayout llTitleW,
      @NonNull ImageView mainImg, @NonNull TextView nearTv,
      @NonNull PullToRefreshLayout refreshView, @NonNull ClearEditText searchInput,
      @NonNull ImageView shaiImg, @NonNull TextView tvDistance, @NonNull TextView tvFilterMore,
      @NonNull View vFilter) {
    this.rootView = rootView;
    this.backImgX = backImgX;
    this.cbTime = cbTime;
    this.contentView = contentView;
    this.juImg = juImg;
    this.liImg = liImg;
    this.llAddress = llAddress;
    this.llFilter = llFilter;
    this.llFilterDistance = llFilterDistance;
    this.llSearchBar = llSearchBar;
    this.llSiteFilter = llSiteFilter;
    this.llTitleW = llTitleW;
    this.mainImg = mainImg;
    this.nearTv = nearTv;
    this.refreshView = refreshView;
    this.searchInput = searchInput;
    this.shaiImg = shaiImg;
    this.tvDistance = tvDistance;
    this.tvFilterMore = tvFilterMore;
    this.vFilter = vFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes produce no LayoutParams until it is
   * added somewhere, for example through setContentView.
   */
  @NonNull
  public static AcSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; attaching here would
    // return parent, which bind would then cast and search in place of the root.
    View root = inflater.inflate(R.layout.ac_site_list, parent, false);
    // The manual attach happens before bind, so a missing ID throws after the root is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from ac_site_list; lookups search the views under rootView, and a root
   * from another layout normally fails at the first ID it lacks.
   */
  @NonNull
  public static AcSiteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: each null result breaks out with id still holding the ID just tried, which
    // the message after the block reports.
    missingId: {
      id = R.id.back_img_x;
      LinearLayout backImgX = ViewBindings.findChildViewById(rootView, id);
      if (backImgX == null) {
        break missingId;
      }

      id = R.id.cb_time;
      CheckBox cbTime = ViewBindings.findChildViewById(rootView, id);
      if (cbTime == null) {
        break missingId;
      }

      id = R.id.content_view;
      // A child with this ID that is not a PullableListView throws ClassCastException at this
      // assignment, before the null check runs.
      PullableListView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ju_img;
      ImageView juImg = ViewBindings.findChildViewById(rootView, id);
      if (juImg == null) {
        break missingId;
      }

      id = R.id.li_img;
      ImageView liImg = ViewBindings.findChildViewById(rootView, id);
      if (liImg == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_distance;
      LinearLayout llFilterDistance = ViewBindings.findChildViewById(rootView, id);
      if (llFilterDistance == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.ll_site_filter;
      LinearLayout llSiteFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSiteFilter == null) {
        break missingId;
      }

      id = R.id.ll_title_w;
      LinearLayout llTitleW = ViewBindings.findChildViewById(rootView, id);
      if (llTitleW == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.near_tv;
      TextView nearTv = ViewBindings.findChildViewById(rootView, id);
      if (nearTv == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The same rule holds for ClearEditText: the search_input ID must be on a view of that
      // class.
      ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.shai_img;
      ImageView shaiImg = ViewBindings.findChildViewById(rootView, id);
      if (shaiImg == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_filter_more;
      TextView tvFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterMore == null) {
        break missingId;
      }

      id = R.id.v_filter;
      View vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      return new AcSiteListBinding((LinearLayout) rootView, backImgX, cbTime, contentView, juImg,
          liImg, llAddress, llFilter, llFilterDistance, llSearchBar, llSiteFilter, llTitleW,
          mainImg, nearTv, refreshView, searchInput, shaiImg, tvDistance, tvFilterMore, vFilter);
    }
    // Example: with search_input absent but the fourteen IDs before it present, the break leaves
    // id at R.id.search_input and the message ends in package:id/search_input form; if
    // refresh_view is absent too, refresh_view is reported instead because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it travels up through inflate to whichever caller
    // asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
