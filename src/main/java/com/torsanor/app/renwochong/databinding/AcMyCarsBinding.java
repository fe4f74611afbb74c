/*
 * Wraps the ac_my_cars layout: an add-car Button, a LinearLayout around it and a ListView of cars,
 * all under a LinearLayout root. Both inflate overloads end in bind, the single place where the
 * children are resolved. That lets a view tree inflated elsewhere be wrapped the same way.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcMyCarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acMyCarsBnAddNewCar;

  @NonNull
  public final LinearLayout acMyCarsLlAddNewCar;

  @NonNull
  public final ListView lvCars;

  private AcMyCarsBinding(@NonNull LinearLayout rootView, @NonNull Button acMyCarsBnAddNewCar,
      @NonNull LinearLayout acMyCarsLlAddNewCar, @NonNull ListView lvCars) {
    this.rootView = rootView;
    this.acMyCarsBnAddNewCar = acMyCarsBnAddNewCar;
    this.acMyCarsLlAddNewCar = acMyCarsLlAddNewCar;
    this.lvCars = lvCars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The optional parent only shapes
    // the root's layout params, and addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_my_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyCarsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order of the fields and stop at the first missing view, leaving its id
      // in id for the error message.
      id = R.id.ac_my_cars_bnAddNewCar;
      Button acMyCarsBnAddNewCar = ViewBindings.findChildViewById(rootView, id);
      if (acMyCarsBnAddNewCar == null) {
        break missingId;
      }

      id = R.id.ac_my_cars_llAddNewCar;
      LinearLayout acMyCarsLlAddNewCar = ViewBindings.findChildViewById(rootView, id);
      if (acMyCarsLlAddNewCar == null) {
        break missingId;
      }

      id = R.id.lv_cars;
      ListView lvCars = ViewBindings.findChildViewById(rootView, id);
      if (lvCars == null) {
        break missingId;
      }

      // Every child was found by now; the root must be a LinearLayout for the cast to succeed.
      return new AcMyCarsBinding((LinearLayout) rootView, acMyCarsBnAddNewCar, acMyCarsLlAddNewCar,
          lvCars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
