/*
 * Holds typed references to the views of layout ac_scan_base: a LinearLayout root with an
 * ImageButton and a camera PreviewView. Both inflate overloads end in bind. bind looks up each
 * required view by id and either returns the holder or throws, naming the first id it could not
 * find.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcScanBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonLed;

  @NonNull
  public final PreviewView pvCamera;

  private AcScanBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonLed,
      @NonNull PreviewView pvCamera) {
    this.rootView = rootView;
    this.buttonLed = buttonLed;
    this.pvCamera = pvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcScanBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcScanBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the root, and addView
    // does the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.ac_scan_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcScanBaseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_led;
      ImageButton buttonLed = ViewBindings.findChildViewById(rootView, id);
      if (buttonLed == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AcScanBaseBinding((LinearLayout) rootView, buttonLed, pvCamera);
    }
    // Reached only by a break, so id names the lookup that failed: a layout lacking both
    // button_led and pv_camera reports button_led.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
