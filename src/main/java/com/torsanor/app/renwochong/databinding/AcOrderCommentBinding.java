/*
 * Binds the ac_order_comment layout: a submit Button, an EditText, a RatingBar and two TextViews
 * under a LinearLayout root. inflate creates the tree and forwards it to bind, which resolves the
 * five children by id in field order. The binding is constructed only when every child exists. The
 * first missing one stops the lookups and raises a NullPointerException carrying its resource
 * name.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class AcOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvRatingDesc;

  @NonNull
  public final TextView tvTextNum;

  private AcOrderCommentBinding(@NonNull LinearLayout rootView, @NonNull Button bnSubmit,
      @NonNull EditText etContent, @NonNull RatingBar rbRating, @NonNull TextView tvRatingDesc,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.bnSubmit = bnSubmit;
    this.etContent = etContent;
    this.rbRating = rbRating;
    this.tvRatingDesc = tvRatingDesc;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent, if given, only provides layout
    // params, and the root is added to it below when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_order_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOrderCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each of the five lookups, so a break leaves it set to the view
      // that could not be found.
      id = R.id.bn_submit;
      Button bnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_desc;
      TextView tvRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the cast requires the layout
      // root to be a LinearLayout.
      return new AcOrderCommentBinding((LinearLayout) rootView, bnSubmit, etContent, rbRating,
          tvRatingDesc, tvTextNum);
    }
    // The resource name gives a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
