/*
 * Turns the item_location layout into an object with typed references: inflate builds the view
 * tree and bind looks up the five required children under the root. bind hands them with the root
 * to the private constructor, so an instance exists only once every lookup has succeeded. Callers
 * either use inflate, which always ends in bind, or call bind on a view they inflated themselves;
 * either way the root must be a LinearLayout for the cast in bind to pass.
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

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout showMessgae;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvContent;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout showMessgae,
      @NonNull TextView tvAdress, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.info = info;
    this.infoLayout = infoLayout;
    this.showMessgae = showMessgae;
    this.tvAdress = tvAdress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so layout_ attributes
    // on the root are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the root itself, not the parent, is returned and
    // reaches bind; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: with info and
    // info_layout found but showMessgae absent, the message ends in <package>:id/showMessgae.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.showMessgae;
      LinearLayout showMessgae = ViewBindings.findChildViewById(rootView, id);
      if (showMessgae == null) {
        break missingId;
      }

      id = R.id.tv_adress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemLocationBinding((LinearLayout) rootView, info, infoLayout, showMessgae,
          tvAdress, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
