/*
 * Binds the item_site_comment layout, a LinearLayout root with five star images, four text views
 * and a plain View named vReplyLine. inflate builds the tree and delegates to bind, which resolves
 * the ten children by id in declaration order. It then either returns a holder of final references
 * or throws for the first absent id. Callers set text and star images through the public fields;
 * getRoot() gives the view to place in a list or container.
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

public final class ItemSiteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five star images are separate fields, so code showing a rating must address each one by
   * name.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCusPhone;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vReplyLine;

  /**
   * Only bind calls this, once all ten children are known to be non-null.
   */
  private ItemSiteCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull TextView tvContent, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCusPhone, @NonNull TextView tvReplyContent, @NonNull View vReplyLine) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvCusPhone = tvCusPhone;
    this.tvReplyContent = tvReplyContent;
    this.vReplyLine = vReplyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root is neither attached nor given parent-based layout
   * params.
   */
  @NonNull
  public static ItemSiteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. A true attachToParent adds the root below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_site_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when the block is left the id still names the view
   * that was not found. The stars are checked first, so a layout missing both iv_star_3 and
   * tv_content reports iv_star_3.
   */
  @NonNull
  public static ItemSiteCommentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_cus_phone;
      TextView tvCusPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCusPhone == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.v_reply_line;
      // Any view type satisfies this lookup, since the target is declared as View.
      View vReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (vReplyLine == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ItemSiteCommentBinding((LinearLayout) rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, tvContent, tvCreateDate, tvCusPhone, tvReplyContent, vReplyLine);
    }
    // The id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
