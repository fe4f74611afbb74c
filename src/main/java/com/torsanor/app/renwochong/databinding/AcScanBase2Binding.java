/*
 * Binds the ac_scan_base2 layout: a LinearLayout root holding three required children, namely an
 * ImageButton, an ImageView and a CameraX PreviewView. The inflate methods inflate the layout and
 * hand it to bind, which searches for the three children in a fixed order. The first one that is
 * missing ends the search with a NullPointerException naming it, so an instance exists only with
 * all three children present.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcScanBase2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonLed;

  @NonNull
  public final ImageView igPhotoPreview;

  @NonNull
  public final PreviewView pvCamera;

  /**
   * The constructor is private, so instances are built only by bind, once every search has
   * succeeded.
   */
  private AcScanBase2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonLed,
      @NonNull ImageView igPhotoPreview, @NonNull PreviewView pvCamera) {
    this.rootView = rootView;
    this.buttonLed = buttonLed;
    this.igPhotoPreview = igPhotoPreview;
    this.pvCamera = pvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcScanBase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcScanBase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout parameters. Attaching happens in
    // the next step only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_scan_base2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcScanBase2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are set in this order before each search. For example, if button_led is found but
    // ig_photo_preview is not, the block exits with that id, and pv_camera is never searched.
    missingId: {
      id = R.id.button_led;
      ImageButton buttonLed = ViewBindings.findChildViewById(rootView, id);
      if (buttonLed == null) {
        break missingId;
      }

      id = R.id.ig_photo_preview;
      ImageView igPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (igPhotoPreview == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      // This line is reached only when all three searches returned views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AcScanBase2Binding((LinearLayout) rootView, buttonLed, igPhotoPreview, pvCamera);
    }
    // Resolves the id of the missing child to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
