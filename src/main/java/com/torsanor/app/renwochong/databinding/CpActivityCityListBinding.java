/*
 * Holds typed references to the views of the cp_activity_city_list layout, including a nested
 * binding for the search area. inflate builds the layout and passes its root to bind. bind finds
 * each of the twelve children, wraps the search_layout subtree in a CpViewSearchBinding, and
 * passes everything to the private constructor. Callers then use the public final fields directly,
 * and nothing here changes after construction.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.view.SideLetterBar;

public final class CpActivityCityListBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCompanyInformationDetailLeftImage;

  @NonNull
  public final TextView activityCompanyInformationDetailMiddleText;

  @NonNull
  public final ImageView activityCompanyInformationDetailRightImage;

  @NonNull
  public final LinearLayout chooseCity;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ListView listviewAllCity;

  @NonNull
  public final ListView listviewSearchResult;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final RelativeLayout myre;

  /**
   * A binding rather than a view. It is built by passing the view found under search_layout to
   * CpViewSearchBinding.bind, and its views are reached through its own fields.
   */
  @NonNull
  public final CpViewSearchBinding searchLayout;

  @NonNull
  public final SideLetterBar sideLetterBar;

  @NonNull
  public final TextView tvLetterOverlay;

  /**
   * Private, so the only way in is bind, after every lookup has passed its null check.
   */
  private CpActivityCityListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCompanyInformationDetailLeftImage,
      @NonNull TextView activityCompanyInformationDetailMiddleText,
      @NonNull ImageView activityCompanyInformationDetailRightImage,
      @NonNull LinearLayout chooseCity, @NonNull LinearLayout leftLayout,
      @NonNull ListView listviewAllCity, @NonNull ListView listviewSearchResult,
      @NonNull ImageView mainImg, @NonNull RelativeLayout myre,
      @NonNull CpViewSearchBinding searchLayout, @NonNull SideLetterBar sideLetterBar,
      @NonNull TextView tvLetterOverlay) {
    this.rootView = rootView;
    this.activityCompanyInformationDetailLeftImage = activityCompanyInformationDetailLeftImage;
    this.activityCompanyInformationDetailMiddleText = activityCompanyInformationDetailMiddleText;
    this.activityCompanyInformationDetailRightImage = activityCompanyInformationDetailRightImage;
    this.chooseCity = chooseCity;
    this.leftLayout = leftLayout;
    this.listviewAllCity = listviewAllCity;
    this.listviewSearchResult = listviewSearchResult;
    this.mainImg = mainImg;
    this.myre = myre;
    this.searchLayout = searchLayout;
    this.sideLetterBar = sideLetterBar;
    this.tvLetterOverlay = tvLetterOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false so the returned view is the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.cp_activity_city_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order; the first absent one ends the search.
   */
  @NonNull
  public static CpActivityCityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the throw, with id left at the id that failed. For
    // example, if side_letter_bar were absent, the ten lookups before it pass, the nested search
    // binding is built, and the message names side_letter_bar.
    missingId: {
      id = R.id.activity_company_information_detail_left_image;
      ImageView activityCompanyInformationDetailLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCompanyInformationDetailLeftImage == null) {
        break missingId;
      }

      id = R.id.activity_company_information_detail_middle_text;
      TextView activityCompanyInformationDetailMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (activityCompanyInformationDetailMiddleText == null) {
        break missingId;
      }

      id = R.id.activity_company_information_detail_right_image;
      ImageView activityCompanyInformationDetailRightImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCompanyInformationDetailRightImage == null) {
        break missingId;
      }

      id = R.id.chooseCity;
      LinearLayout chooseCity = ViewBindings.findChildViewById(rootView, id);
      if (chooseCity == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.listview_all_city;
      ListView listviewAllCity = ViewBindings.findChildViewById(rootView, id);
      if (listviewAllCity == null) {
        break missingId;
      }

      id = R.id.listview_search_result;
      ListView listviewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listviewSearchResult == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.myre;
      RelativeLayout myre = ViewBindings.findChildViewById(rootView, id);
      if (myre == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Kept as a plain View because it is only used to build the nested binding on the next line.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs before the last two lookups, so any exception from this nested bind propagates from
      // here and side_letter_bar and tv_letter_overlay are never checked.
      CpViewSearchBinding binding_searchLayout = CpViewSearchBinding.bind(searchLayout);

      id = R.id.side_letter_bar;
      // The generic lookup result is cast on assignment to SideLetterBar. If a view of another
      // class has this id, the cast throws ClassCastException before the null check.
      SideLetterBar sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      id = R.id.tv_letter_overlay;
      TextView tvLetterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOverlay == null) {
        break missingId;
      }

      // All twelve lookups have passed, so no argument is null. The cast requires a LinearLayout
      // root.
      return new CpActivityCityListBinding((LinearLayout) rootView,
          activityCompanyInformationDetailLeftImage, activityCompanyInformationDetailMiddleText,
          activityCompanyInformationDetailRightImage, chooseCity, leftLayout, listviewAllCity,
          listviewSearchResult, mainImg, myre, binding_searchLayout, sideLetterBar, tvLetterOverlay);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
