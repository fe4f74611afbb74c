/*
 * Binds the take-photo dialog layout, exposing its LinearLayout root and three children named
 * paizhao, quxiao and xiangce. Callers either inflate the layout or bind an existing tree. bind
 * looks up paizhao, quxiao and xiangce in that order and throws, naming the first one missing.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout paizhao;

  @NonNull
  public final LinearLayout quxiao;

  @NonNull
  public final RelativeLayout xiangce;

  private DialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout paizhao,
      @NonNull LinearLayout quxiao, @NonNull RelativeLayout xiangce) {
    this.rootView = rootView;
    this.paizhao = paizhao;
    this.quxiao = quxiao;
    this.xiangce = xiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id tracks the current lookup, so a break reports that view. With paizhao present and quxiao
    // missing, the message names quxiao and xiangce is never looked up.
    missingId: {
      id = R.id.paizhao;
      RelativeLayout paizhao = ViewBindings.findChildViewById(rootView, id);
      if (paizhao == null) {
        break missingId;
      }

      id = R.id.quxiao;
      LinearLayout quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      id = R.id.xiangce;
      RelativeLayout xiangce = ViewBindings.findChildViewById(rootView, id);
      if (xiangce == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The lookups above are assigned to RelativeLayout and
      // LinearLayout variables, so a child of another type throws ClassCastException there.
      return new DialogTakePhotoBinding((LinearLayout) rootView, paizhao, quxiao, xiangce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
