/*
 * Binds the ac_feedback layout's EditText and Button, under a LinearLayout root, to final fields.
 * Both inflate overloads funnel into bind, which finds the two children by id and throws naming
 * the first one missing.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addContent;

  @NonNull
  public final Button stopBtn;

  private AcFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText addContent,
      @NonNull Button stopBtn) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.stopBtn = stopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attaching is a separate step.
    // That step uses parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFeedbackBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // add_content is checked first, so if both views are missing the error names add_content and
    // stopBtn is not searched.
    missingId: {
      id = R.id.add_content;
      EditText addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      // Reached only when both children exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new AcFeedbackBinding((LinearLayout) rootView, addContent, stopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
