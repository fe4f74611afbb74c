/*
 * Exposes the fragment layout's root LinearLayout and its fm_text TextView through one holder. The
 * inflate overloads create the view and delegate to bind, which finds fm_text among the root's
 * descendants and throws if it is absent.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fmText;

  private FragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView fmText) {
    this.rootView = rootView;
    this.fmText = fmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the parent only provides layout parameters during
    // inflation. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fm_text;
      TextView fmText = ViewBindings.findChildViewById(rootView, id);
      if (fmText == null) {
        break missingId;
      }

      return new FragmentBinding((LinearLayout) rootView, fmText);
    }
    // Only reached when fm_text is missing. getResourceName turns the int id into a readable
    // package:type/entry name, such as one ending in id/fm_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
