/*
 * Holds the four TextViews of the v_app_notification layout (app name, context, time and title)
 * under a LinearLayout root, so callers reach them as final fields instead of searching the view
 * tree. Both inflate overloads end in bind, which looks up each child by ID, builds the holder, or
 * throws a NullPointerException naming the first view it could not find. The root is kept private
 * and handed out through getRoot.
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

public final class VAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationAppName;

  @NonNull
  public final TextView tvNotificationContext;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  private VAppNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationAppName, @NonNull TextView tvNotificationContext,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.tvNotificationAppName = tvNotificationAppName;
    this.tvNotificationContext = tvNotificationContext;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so the
    // root's own layout attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with attach true it would return the parent rather
    // than the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.v_app_notification, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAppNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id names exactly the
    // missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.tv_notification_app_name;
      TextView tvNotificationAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationAppName == null) {
        break missingId;
      }

      id = R.id.tv_notification_context;
      TextView tvNotificationContext = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContext == null) {
        break missingId;
      }

      id = R.id.tv_notification_time;
      TextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new VAppNotificationBinding((LinearLayout) rootView, tvNotificationAppName,
          tvNotificationContext, tvNotificationTime, tvNotificationTitle);
    }
    // Example: if tv_notification_time is absent, id holds R.id.tv_notification_time and the
    // message ends with its full resource name, of the form package:id/tv_notification_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
