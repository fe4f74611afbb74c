/*
 * Binds the include_title layout to typed fields: a LinearLayout root holding a LinearLayout, an
 * image and a title text. Inflating goes through bind. bind resolves each child by id in order and
 * throws with the resource name of the first one it cannot find.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backImg;

  @NonNull
  public final ImageView backImgIn;

  /**
   * bind assigns the root view itself here, so this is the same object getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final LinearLayout includeLay;

  @NonNull
  public final TextView titleName;

  private IncludeTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backImg,
      @NonNull ImageView backImgIn, @NonNull LinearLayout includeLay,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backImgIn = backImgIn;
    this.includeLay = includeLay;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached and no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, and the parent, if any, only shapes the
    // layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_img;
      LinearLayout backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_img_in;
      ImageView backImgIn = ViewBindings.findChildViewById(rootView, id);
      if (backImgIn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this point, after
      // back_img and back_img_in have been found but before title_name is checked.
      LinearLayout includeLay = (LinearLayout) rootView;

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new IncludeTitleBinding((LinearLayout) rootView, backImg, backImgIn, includeLay,
          titleName);
    }
    // For example, if title_name is the missing child, id is R.id.title_name and its
    // package:id/title_name name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
