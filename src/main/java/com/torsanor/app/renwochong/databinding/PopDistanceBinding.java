/*
 * Gives typed access to the pop_distance layout: a TextView kmTv, a SeekBar, a layoutSeek
 * LinearLayout and a TextView okBtn, with the LinearLayout root also exposed as ll. inflate builds
 * the tree and calls bind. bind searches for four ids and casts the root to obtain ll.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class PopDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kmTv;

  @NonNull
  public final LinearLayout layoutSeek;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as a TextView rather than a Button, so only TextView members are reachable through
   * this field.
   */
  @NonNull
  public final TextView okBtn;

  @NonNull
  public final SeekBar seekbar;

  private PopDistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView kmTv,
      @NonNull LinearLayout layoutSeek, @NonNull LinearLayout ll, @NonNull TextView okBtn,
      @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.kmTv = kmTv;
    this.layoutSeek = layoutSeek;
    this.ll = ll;
    this.okBtn = okBtn;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_distance, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.km_tv;
      TextView kmTv = ViewBindings.findChildViewById(rootView, id);
      if (kmTv == null) {
        break missingId;
      }

      id = R.id.layoutSeek;
      LinearLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      // ll is assigned between lookups but needs no search. The cast throws ClassCastException if
      // the root is not a LinearLayout, after km_tv and layoutSeek have already been found.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same reference as ll.
      return new PopDistanceBinding((LinearLayout) rootView, kmTv, layoutSeek, ll, okBtn, seekbar);
    }
    // id names the failing search; for example, it is seekbar if only that view is absent. The ll
    // step never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
