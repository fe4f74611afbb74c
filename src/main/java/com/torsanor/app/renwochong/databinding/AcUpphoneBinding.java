/*
 * Wraps the ac_upphone layout so callers reach its views through typed fields instead of repeated
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves each required child once, then either returns a holder or throws, naming the first
 * absent id. The fields are final, so the holder reflects the tree as it was when bind ran.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcUpphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdit;

  /**
   * A TextView field bound to R.id.getCode; despite its name it is not an accessor.
   */
  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView loginBtn;

  /**
   * Bound from R.id.phone_edit, the only id in this layout whose spelling differs from its field
   * name.
   */
  @NonNull
  public final EditText phoneEdit;

  private AcUpphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull TextView getCode, @NonNull TextView loginBtn, @NonNull EditText phoneEdit) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.getCode = getCode;
    this.loginBtn = loginBtn;
    this.phoneEdit = phoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUpphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for parent
   * without adding the view. Adding happens here only when asked, so parent must be non-null
   * whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static AcUpphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_upphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUpphoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed, which the code after the
    // block turns into a resource name.
    missingId: {
      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new AcUpphoneBinding((LinearLayout) rootView, codeEdit, getCode, loginBtn, phoneEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, in package:type/entry form,
    // of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
