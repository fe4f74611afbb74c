/*
 * Holds typed references to the views of layout ac_scan_charge_x: a LinearLayout root containing
 * two Buttons, an ImageButton, a TextView, a nested LinearLayout and a camera PreviewView. inflate
 * produces the view tree and hands it to bind. bind checks six ids in a fixed order and builds the
 * holder only when all six resolve. A missing view stops binding with a NullPointerException
 * carrying that id's resource name, so callers never get a partly filled instance.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcScanChargeXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnPlugA;

  @NonNull
  public final Button bnPlugB;

  @NonNull
  public final ImageButton buttonLed;

  @NonNull
  public final TextView gunnumEdit;

  @NonNull
  public final LinearLayout llChoosePlug;

  @NonNull
  public final PreviewView pvCamera;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked to be
   * non-null.
   */
  private AcScanChargeXBinding(@NonNull LinearLayout rootView, @NonNull Button bnPlugA,
      @NonNull Button bnPlugB, @NonNull ImageButton buttonLed, @NonNull TextView gunnumEdit,
      @NonNull LinearLayout llChoosePlug, @NonNull PreviewView pvCamera) {
    this.rootView = rootView;
    this.bnPlugA = bnPlugA;
    this.bnPlugB = bnPlugB;
    this.buttonLed = buttonLed;
    this.gunnumEdit = gunnumEdit;
    this.llChoosePlug = llChoosePlug;
    this.pvCamera = pvCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcScanChargeXBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcScanChargeXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params. The
    // root is added below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_scan_charge_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcScanChargeXBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bnPlugA;
      // Each assignment casts the found view to the local's type, so a view of an unrelated class
      // under this id throws ClassCastException rather than taking the break.
      Button bnPlugA = ViewBindings.findChildViewById(rootView, id);
      if (bnPlugA == null) {
        break missingId;
      }

      id = R.id.bnPlugB;
      Button bnPlugB = ViewBindings.findChildViewById(rootView, id);
      if (bnPlugB == null) {
        break missingId;
      }

      id = R.id.button_led;
      ImageButton buttonLed = ViewBindings.findChildViewById(rootView, id);
      if (buttonLed == null) {
        break missingId;
      }

      id = R.id.gunnum_edit;
      TextView gunnumEdit = ViewBindings.findChildViewById(rootView, id);
      if (gunnumEdit == null) {
        break missingId;
      }

      id = R.id.llChoosePlug;
      LinearLayout llChoosePlug = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePlug == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      return new AcScanChargeXBinding((LinearLayout) rootView, bnPlugA, bnPlugB, buttonLed,
          gunnumEdit, llChoosePlug, pvCamera);
    }
    // id still holds the failing lookup: with bnPlugB and pv_camera both absent, the message names
    // bnPlugB, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
