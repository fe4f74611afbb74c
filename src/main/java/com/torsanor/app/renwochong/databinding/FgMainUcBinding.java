/*
 * Gives typed access to the views of the fg_main_uc layout, so callers read fields instead of
 * searching the view tree each time. Both inflate overloads build the tree with LayoutInflater and
 * pass its root to bind, which can also be called on its own for a tree inflated elsewhere. bind
 * resolves each required ID in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so a binding that exists never holds a null view. The private constructor
 * only stores what bind found, and getRoot and the public container field share the root
 * RelativeLayout.
 */
package com.torsanor.app.renwochong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.utils.ZQImageViewRoundOval;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every view field is
 * final and is set once, in the constructor.
 */
public final class FgMainUcBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView allOrderNum;

  @NonNull
  public final RelativeLayout allorder;

  @NonNull
  public final ImageView allorderImg;

  @NonNull
  public final LinearLayout allorderLayout;

  @NonNull
  public final LinearLayout authAccount;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bill;

  @NonNull
  public final ImageView chargingImg;

  @NonNull
  public final LinearLayout chargingLayout;

  @NonNull
  public final TextView chargingNum;

  @NonNull
  public final RelativeLayout chargingorder;

  @NonNull
  public final LinearLayout charingcard;

  @NonNull
  public final TextView commNum;

  /**
   * Not a looked-up child: bind fills it by casting the root view, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView creditNumTv;

  @NonNull
  public final LinearLayout equityAccount;

  /**
   * Declared as ZQImageViewRoundOval, so the view carrying this ID in the layout must be of that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ZQImageViewRoundOval headImg;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RelativeLayout headtitle;

  @NonNull
  public final TextView lines;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llCs;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout moneydetail;

  @NonNull
  public final ImageView msgImg;

  @NonNull
  public final LinearLayout myAccount;

  @NonNull
  public final TextView myorder;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout orderLayout;

  @NonNull
  public final RelativeLayout ordersLayout;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final ImageView settledImg;

  @NonNull
  public final LinearLayout settledLayout;

  @NonNull
  public final TextView settledNum;

  @NonNull
  public final RelativeLayout settletorder;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView toPayImg;

  @NonNull
  public final LinearLayout toPayLayout;

  @NonNull
  public final RelativeLayout tobepaidorder;

  @NonNull
  public final TextView tvCouponNum;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies bind.
   */
  @NonNull
  public final View vScoreDivider;

  @NonNull
  public final LinearLayout vin;

  @NonNull
  public final RelativeLayout yueLayout;

  /**
   * Takes every view by position, so bind's call must list them in exactly this order. Many
   * neighbouring parameters share a type, such as the TextViews, so a swapped pair would still
   * compile and would bind the wrong views.
   */
  private FgMainUcBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountTv,
      @NonNull TextView allOrderNum, @NonNull RelativeLayout allorder,
      @NonNull ImageView allorderImg, @NonNull LinearLayout allorderLayout,
      @NonNull LinearLayout authAccount, @NonNull ImageView backImg, @NonNull LinearLayout bill,
      @NonNull ImageView chargingImg, @NonNull LinearLayout chargingLayout,
      @NonNull TextView chargingNum, @NonNull RelativeLayout chargingorder,
      @NonNull LinearLayout charingcard, @NonNull TextView commNum, @NonNull RelativeLayout container,
      @NonNull TextView creditNumTv, @NonNull LinearLayout equityAccount,
      @NonNull ZQImageViewRoundOval headImg, @NonNull LinearLayout headLayout,
      @NonNull RelativeLayout headtitle, @NonNull TextView lines, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llCs, @NonNull LinearLayout llScore, @NonNull LinearLayout moneydetail,
      @NonNull ImageView msgImg, @NonNull LinearLayout myAccount, @NonNull TextView myorder,
      @NonNull TextView nameTv, @NonNull RelativeLayout orderLayout,
      @NonNull RelativeLayout ordersLayout, @NonNull TextView payNum, @NonNull TextView phoneTv,
      @NonNull ImageView setImg, @NonNull RelativeLayout setLayout, @NonNull ImageView settledImg,
      @NonNull LinearLayout settledLayout, @NonNull TextView settledNum,
      @NonNull RelativeLayout settletorder, @NonNull TextView titleName,
      @NonNull ImageView toPayImg, @NonNull LinearLayout toPayLayout,
      @NonNull RelativeLayout tobepaidorder, @NonNull TextView tvCouponNum,
      @NonNull View vScoreDivider, @NonNull LinearLayout vin, @NonNull RelativeLayout yueLayout) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.allOrderNum = allOrderNum;
    this.allorder = allorder;
    this.allorderImg = allorderImg;
    this.allorderLayout = allorderLayout;
    this.authAccount = authAccount;
    this.backImg = backImg;
    this.bill = bill;
    this.chargingImg = chargingImg;
    this.chargingLayout = chargingLayout;
    this.chargingNum = chargingNum;
    this.chargingorder = chargingorder;
    this.charingcard = charingcard;
    this.commNum = commNum;
    this.container = container;
    this.creditNumTv = creditNumTv;
    this.equityAccount = equityAccount;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.headtitle = headtitle;
    this.lines = lines;
    this.llCoupon = llCoupon;
    this.llCs = llCs;
    this.llScore = llScore;
    this.moneydetail = moneydetail;
    this.msgImg = msgImg;
    this.myAccount = myAccount;
    this.myorder = myorder;
    this.nameTv = nameTv;
    this.orderLayout = orderLayout;
    this.ordersLayout = ordersLayout;
    this.payNum = payNum;
    this.phoneTv = phoneTv;
    this.setImg = setImg;
    this.setLayout = setLayout;
    this.settledImg = settledImg;
    this.settledLayout = settledLayout;
    this.settledNum = settledNum;
    this.settletorder = settletorder;
    this.titleName = titleName;
    this.toPayImg = toPayImg;
    this.toPayLayout = toPayLayout;
    this.tobepaidorder = tobepaidorder;
    this.tvCouponNum = tvCouponNum;
    this.vScoreDivider = vScoreDivider;
    this.vin = vin;
    this.yueLayout = yueLayout;
  }

  /**
   * Returns the RelativeLayout that was handed to bind, whether or not it has since been added to
   * a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's own layout attributes get no parent to
   * build LayoutParams from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FgMainUcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed without attaching still lets LayoutInflater build the root's layout parameters
   * from it. attachToParent set to true requires a non-null parent, because addView is called on
   * it directly.
   */
  @NonNull
  public static FgMainUcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root, which bind must
    // cast, and not the parent.
    View root = inflater.inflate(R.layout.fg_main_uc, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters the inflater already derived from this parent.
      parent.addView(root);
    }
    // Lookups run after any attachment, but they search only beneath root, so the parent's other
    // children cannot match.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries every required ID. The root itself must be a
   * RelativeLayout, because it is cast both for container and for the constructor.
   */
  @NonNull
  public static FgMainUcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block rather than a loop: each failed lookup leaves it with break, which skips the
    // return and falls through to the throw. Java keeps labels apart from variable names, so the
    // later local String missingId does not clash with this label.
    missingId: {
      // id is set before each lookup so that, once the block is left, it still holds the ID that
      // failed. For example, if bill is absent, id equals R.id.bill at the throw and the views
      // already found are discarded.
      id = R.id.account_tv;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. Its generic result is cast to the declared type here, so an ID on a
      // view of another class throws ClassCastException instead of reaching the null check.
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.allOrderNum;
      TextView allOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (allOrderNum == null) {
        break missingId;
      }

      id = R.id.allorder;
      RelativeLayout allorder = ViewBindings.findChildViewById(rootView, id);
      if (allorder == null) {
        break missingId;
      }

      id = R.id.allorderImg;
      ImageView allorderImg = ViewBindings.findChildViewById(rootView, id);
      if (allorderImg == null) {
        break missingId;
      }

      id = R.id.allorderLayout;
      LinearLayout allorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (allorderLayout == null) {
        break missingId;
      }

      id = R.id.authAccount;
      LinearLayout authAccount = ViewBindings.findChildViewById(rootView, id);
      if (authAccount == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bill;
      LinearLayout bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.chargingImg;
      ImageView chargingImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingImg == null) {
        break missingId;
      }

      id = R.id.chargingLayout;
      LinearLayout chargingLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingLayout == null) {
        break missingId;
      }

      id = R.id.chargingNum;
      TextView chargingNum = ViewBindings.findChildViewById(rootView, id);
      if (chargingNum == null) {
        break missingId;
      }

      id = R.id.chargingorder;
      RelativeLayout chargingorder = ViewBindings.findChildViewById(rootView, id);
      if (chargingorder == null) {
        break missingId;
      }

      id = R.id.charingcard;
      LinearLayout charingcard = ViewBindings.findChildViewById(rootView, id);
      if (charingcard == null) {
        break missingId;
      }

      id = R.id.commNum;
      TextView commNum = ViewBindings.findChildViewById(rootView, id);
      if (commNum == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so this step can never leave the block,
      // and container always equals rootView.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups resume in the same fixed order; only the first missing ID in this sequence is
      // reported, even if later ones are missing too.
      id = R.id.creditNum_tv;
      TextView creditNumTv = ViewBindings.findChildViewById(rootView, id);
      if (creditNumTv == null) {
        break missingId;
      }

      id = R.id.equityAccount;
      LinearLayout equityAccount = ViewBindings.findChildViewById(rootView, id);
      if (equityAccount == null) {
        break missingId;
      }

      id = R.id.head_img;
      ZQImageViewRoundOval headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headtitle;
      RelativeLayout headtitle = ViewBindings.findChildViewById(rootView, id);
      if (headtitle == null) {
        break missingId;
      }

      id = R.id.lines;
      TextView lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_cs;
      LinearLayout llCs = ViewBindings.findChildViewById(rootView, id);
      if (llCs == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.moneydetail;
      LinearLayout moneydetail = ViewBindings.findChildViewById(rootView, id);
      if (moneydetail == null) {
        break missingId;
      }

      id = R.id.msgImg;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      id = R.id.myAccount;
      LinearLayout myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.myorder;
      TextView myorder = ViewBindings.findChildViewById(rootView, id);
      if (myorder == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      RelativeLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.ordersLayout;
      RelativeLayout ordersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersLayout == null) {
        break missingId;
      }

      id = R.id.payNum;
      TextView payNum = ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.set_img;
      ImageView setImg = ViewBindings.findChildViewById(rootView, id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.setLayout;
      RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.settled_img;
      ImageView settledImg = ViewBindings.findChildViewById(rootView, id);
      if (settledImg == null) {
        break missingId;
      }

      id = R.id.settledLayout;
      LinearLayout settledLayout = ViewBindings.findChildViewById(rootView, id);
      if (settledLayout == null) {
        break missingId;
      }

      id = R.id.settledNum;
      TextView settledNum = ViewBindings.findChildViewById(rootView, id);
      if (settledNum == null) {
        break missingId;
      }

      id = R.id.settletorder;
      RelativeLayout settletorder = ViewBindings.findChildViewById(rootView, id);
      if (settletorder == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.to_pay_img;
      ImageView toPayImg = ViewBindings.findChildViewById(rootView, id);
      if (toPayImg == null) {
        break missingId;
      }

      id = R.id.toPayLayout;
      LinearLayout toPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (toPayLayout == null) {
        break missingId;
      }

      id = R.id.tobepaidorder;
      RelativeLayout tobepaidorder = ViewBindings.findChildViewById(rootView, id);
      if (tobepaidorder == null) {
        break missingId;
      }

      id = R.id.tv_couponNum;
      TextView tvCouponNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.v_score_divider;
      View vScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (vScoreDivider == null) {
        break missingId;
      }

      id = R.id.vin;
      LinearLayout vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.yueLayout;
      RelativeLayout yueLayout = ViewBindings.findChildViewById(rootView, id);
      if (yueLayout == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so the private rootView field and container
      // end up as the same object.
      return new FgMainUcBinding((RelativeLayout) rootView, accountTv, allOrderNum, allorder,
          allorderImg, allorderLayout, authAccount, backImg, bill, chargingImg, chargingLayout,
          chargingNum, chargingorder, charingcard, commNum, container, creditNumTv, equityAccount,
          headImg, headLayout, headtitle, lines, llCoupon, llCs, llScore, moneydetail, msgImg,
          myAccount, myorder, nameTv, orderLayout, ordersLayout, payNum, phoneTv, setImg, setLayout,
          settledImg, settledLayout, settledNum, settletorder, titleName, toPayImg, toPayLayout,
          tobepaidorder, tvCouponNum, vScoreDivider, vin, yueLayout);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the message,
    // and itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view is reported as a NullPointerException, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
