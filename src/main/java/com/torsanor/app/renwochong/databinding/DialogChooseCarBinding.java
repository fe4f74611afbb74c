/*
 * Binds the choose-car dialog layout, exposing its LinearLayout root and the lvCars list. bind
 * looks up that one list by id and throws, naming lvCars, when it is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class DialogChooseCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCars;

  private DialogChooseCarBinding(@NonNull LinearLayout rootView, @NonNull ListView lvCars) {
    this.rootView = rootView;
    this.lvCars = lvCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCarBinding bind(@NonNull View rootView) {
    ListView lvCars = (ListView) ViewBindings.findChildViewById(rootView, R.id.lvCars);
    if (lvCars == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lvCars);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
    // missing-view error.
    return new DialogChooseCarBinding((LinearLayout) rootView, lvCars);
  }
}
