/*
 * Binds the fg_main_membership layout and exposes eighteen of its descendants as typed public
 * fields: image and text views, a list view, two recycler views and a scroll view. Callers either
 * use an inflate overload, which feeds the new root to bind, or call bind directly on a root they
 * already inflated. bind resolves every id in field order and constructs the binding only when all
 * of them are found; otherwise it throws, naming the first missing id. The fields are final, so
 * the binding stays tied to the one view tree it was built from.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;

public final class FgMainMembershipBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv404;

  @NonNull
  public final ImageView ivAccountPersonalQuestion;

  @NonNull
  public final ImageView ivCommScan;

  @NonNull
  public final LinearLayout llAccountPersonal;

  @NonNull
  public final ListView lvCorpAccounts;

  @NonNull
  public final RelativeLayout rlCommScan;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvCommAccounts;

  @NonNull
  public final RecyclerView rvMemberships;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAccountPersonal;

  @NonNull
  public final TextView tvAccountPersonalPrompt;

  @NonNull
  public final TextView tvAccountPersonalYuan;

  @NonNull
  public final TextView tvCommScan;

  @NonNull
  public final TextView tvPersonalAmount;

  @NonNull
  public final TextView tvRefund;

  /**
   * Declared as plain View, so a widget of any class carrying v_head_padding satisfies bind. The
   * other fields require their declared widget class or a subclass.
   */
  @NonNull
  public final View vHeadPadding;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FgMainMembershipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv404,
      @NonNull ImageView ivAccountPersonalQuestion, @NonNull ImageView ivCommScan,
      @NonNull LinearLayout llAccountPersonal, @NonNull ListView lvCorpAccounts,
      @NonNull RelativeLayout rlCommScan, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvCommAccounts, @NonNull RecyclerView rvMemberships,
      @NonNull ScrollView svMain, @NonNull TextView titleName, @NonNull TextView tvAccountPersonal,
      @NonNull TextView tvAccountPersonalPrompt, @NonNull TextView tvAccountPersonalYuan,
      @NonNull TextView tvCommScan, @NonNull TextView tvPersonalAmount, @NonNull TextView tvRefund,
      @NonNull View vHeadPadding) {
    this.rootView = rootView;
    this.iv404 = iv404;
    this.ivAccountPersonalQuestion = ivAccountPersonalQuestion;
    this.ivCommScan = ivCommScan;
    this.llAccountPersonal = llAccountPersonal;
    this.lvCorpAccounts = lvCorpAccounts;
    this.rlCommScan = rlCommScan;
    this.rlHeader = rlHeader;
    this.rvCommAccounts = rvCommAccounts;
    this.rvMemberships = rvMemberships;
    this.svMain = svMain;
    this.titleName = titleName;
    this.tvAccountPersonal = tvAccountPersonal;
    this.tvAccountPersonalPrompt = tvAccountPersonalPrompt;
    this.tvAccountPersonalYuan = tvAccountPersonalYuan;
    this.tvCommScan = tvCommScan;
    this.tvPersonalAmount = tvPersonalAmount;
    this.tvRefund = tvRefund;
    this.vHeadPadding = vHeadPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgMainMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no container supplies layout parameters, and the root is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgMainMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the manual addView below does that only on
    // request. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fg_main_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgMainMembershipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The eighteen lookups run in field order, and each null check breaks out at once. A layout
    // missing both iv_comm_scan and tv_refund therefore reports iv_comm_scan, the earlier one, and
    // the later lookups never run.
    missingId: {
      id = R.id.iv_404;
      ImageView iv404 = ViewBindings.findChildViewById(rootView, id);
      if (iv404 == null) {
        break missingId;
      }

      id = R.id.iv_account_personal_question;
      ImageView ivAccountPersonalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountPersonalQuestion == null) {
        break missingId;
      }

      id = R.id.iv_comm_scan;
      ImageView ivCommScan = ViewBindings.findChildViewById(rootView, id);
      if (ivCommScan == null) {
        break missingId;
      }

      id = R.id.ll_account_personal;
      LinearLayout llAccountPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPersonal == null) {
        break missingId;
      }

      id = R.id.lv_corp_accounts;
      ListView lvCorpAccounts = ViewBindings.findChildViewById(rootView, id);
      if (lvCorpAccounts == null) {
        break missingId;
      }

      id = R.id.rl_comm_scan;
      RelativeLayout rlCommScan = ViewBindings.findChildViewById(rootView, id);
      if (rlCommScan == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_comm_accounts;
      // findChildViewById is generic, so this assignment casts to RecyclerView. A view with this
      // id of another class throws ClassCastException instead of reaching the null check.
      RecyclerView rvCommAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvCommAccounts == null) {
        break missingId;
      }

      id = R.id.rv_memberships;
      RecyclerView rvMemberships = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberships == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_account_personal;
      TextView tvAccountPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPersonal == null) {
        break missingId;
      }

      id = R.id.tv_account_personal_prompt;
      TextView tvAccountPersonalPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPersonalPrompt == null) {
        break missingId;
      }

      id = R.id.tv_account_personal_yuan;
      TextView tvAccountPersonalYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPersonalYuan == null) {
        break missingId;
      }

      id = R.id.tv_comm_scan;
      TextView tvCommScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCommScan == null) {
        break missingId;
      }

      id = R.id.tv_personal_amount;
      TextView tvPersonalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.v_head_padding;
      View vHeadPadding = ViewBindings.findChildViewById(rootView, id);
      if (vHeadPadding == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which the @NonNull fields rely
      // on. The cast additionally requires the root to be a RelativeLayout.
      return new FgMainMembershipBinding((RelativeLayout) rootView, iv404, ivAccountPersonalQuestion,
          ivCommScan, llAccountPersonal, lvCorpAccounts, rlCommScan, rlHeader, rvCommAccounts,
          rvMemberships, svMain, titleName, tvAccountPersonal, tvAccountPersonalPrompt,
          tvAccountPersonalYuan, tvCommScan, tvPersonalAmount, tvRefund, vHeadPadding);
    }
    // getResourceName turns the numeric id left from the failed lookup into its package:type/name
    // form, so the message shows the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
