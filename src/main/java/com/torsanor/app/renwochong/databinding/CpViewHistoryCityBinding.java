/*
 * Wraps the cp_view_history_city layout, whose one required child is the grid view with id
 * gridview_hot_city. inflate builds the layout and passes its root to bind, which checks that
 * child before constructing the binding.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.view.WrapHeightGridView1;

public final class CpViewHistoryCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed WrapHeightGridView1, while CpViewHotCityBinding reads the same id as WrapHeightGridView.
   * Each class expects the type used in its own layout.
   */
  @NonNull
  public final WrapHeightGridView1 gridviewHotCity;

  private CpViewHistoryCityBinding(@NonNull LinearLayout rootView,
      @NonNull WrapHeightGridView1 gridviewHotCity) {
    this.rootView = rootView;
    this.gridviewHotCity = gridviewHotCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewHistoryCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewHistoryCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot is false so bind gets the layout
    // root itself.
    View root = inflater.inflate(R.layout.cp_view_history_city, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewHistoryCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gridview_hot_city;
      // The generic result is cast on assignment. A view of another class under this id throws
      // ClassCastException before the null check.
      WrapHeightGridView1 gridviewHotCity = ViewBindings.findChildViewById(rootView, id);
      if (gridviewHotCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CpViewHistoryCityBinding((LinearLayout) rootView, gridviewHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
