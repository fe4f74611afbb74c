/*
 * Binds the ac_cashout layout, exposing a RelativeLayout, an ImageView, a ListView and a
 * ScrollView held under a LinearLayout root. Both inflate overloads end in bind, which resolves
 * the four children by id one after another. It builds the object through the private constructor
 * only once every lookup has succeeded. A missing child stops the lookups at that point and
 * becomes a NullPointerException carrying its resource name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcCashoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addbankCard;

  @NonNull
  public final ImageView addcardImg;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private AcCashoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addbankCard, @NonNull ImageView addcardImg,
      @NonNull ListView listview, @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.addbankCard = addbankCard;
    this.addcardImg = addcardImg;
    this.listview = listview;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root itself; adding it
    // to the parent afterwards gives the same tree as inflating attached.
    View root = inflater.inflate(R.layout.ac_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCashoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addbankCard;
      RelativeLayout addbankCard = ViewBindings.findChildViewById(rootView, id);
      if (addbankCard == null) {
        break missingId;
      }

      id = R.id.addcard_img;
      ImageView addcardImg = ViewBindings.findChildViewById(rootView, id);
      if (addcardImg == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AcCashoutBinding((LinearLayout) rootView, addbankCard, addcardImg, listview,
          scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
