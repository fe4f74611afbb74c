/*
 * Binds the note_dialog layout: a LinearLayout root, a LinearLayout for li_dialog_content and
 * three TextViews for li_dialog_buttons, tv_dialog_message and tv_dialog_title. Instances come
 * from inflate or bind and exist only once all four children are found, each cast to the field's
 * declared type.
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

public final class NoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with id li_dialog_buttons must be a TextView or a subclass
   * in the layout.
   */
  @NonNull
  public final TextView liDialogButtons;

  @NonNull
  public final LinearLayout liDialogContent;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private NoteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView liDialogButtons,
      @NonNull LinearLayout liDialogContent, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.liDialogButtons = liDialogButtons;
    this.liDialogContent = liDialogContent;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.li_dialog_buttons;
      // findChildViewById is generic, so the type check happens at this assignment: a view of
      // another type under li_dialog_buttons throws ClassCastException rather than being reported
      // as missing.
      TextView liDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (liDialogButtons == null) {
        break missingId;
      }

      id = R.id.li_dialog_content;
      // li_dialog_content is found at any depth below the root, not just as a direct child,
      // because each child's findViewById searches its own subtree.
      LinearLayout liDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (liDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new NoteDialogBinding((LinearLayout) rootView, liDialogButtons, liDialogContent,
          tvDialogMessage, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
