/*
 * Binds the SiteFilterView's thirteen checkboxes to target fields and the confirm and reset texts
 * to debounced click handlers. Every checkbox except cbKeepFilter gets a check-state listener that
 * passes the new checked value to a matching target method. These listeners fire on any change of
 * state, including a setChecked call from code, so target code that changes the boxes also reaches
 * these handlers. The eleven checkbox views held in fields here, plus the two click views, exist
 * only so unbind can detach their listeners.
 */
package com.torsanor.app.renwochong.ui.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;

public class SiteFilterView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private SiteFilterView target;

  /**
   * This field and the ten that follow each hold one filter checkbox, typed as a plain View,
   * solely for detaching its check listener in unbind.
   */
  private View view7f0900fc;

  private View view7f0900fb;

  private View view7f0900fa;

  private View view7f0900f0;

  private View view7f0900ee;

  private View view7f0900f1;

  private View view7f0900f6;

  private View view7f0900f7;

  private View view7f0900f5;

  private View view7f0900f4;

  private View view7f0900f3;

  /**
   * This field and the next hold the confirm and reset texts, which the target never receives as
   * fields.
   */
  private View view7f090471;

  private View view7f0904bc;

  /**
   * Searches source for every id, in the order written. A failing lookup partway through throws
   * out of the constructor, leaving the earlier target fields set and the later ones untouched.
   */
  public SiteFilterView_ViewBinding(final SiteFilterView target, View source) {
    this.target = target;

    View view;
    // Fetched first as a plain View so the same reference can be stored in view7f0900fc. castView
    // then checks that it is a CheckBox and throws with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.cb_site_online, "field 'cbSiteOnline' and method 'onFilterOnlineChanged'");
    target.cbSiteOnline = Utils.castView(view, R.id.cb_site_online, "field 'cbSiteOnline'", CheckBox.class);
    view7f0900fc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state and is passed straight through; for example, unticking the
        // online box calls onFilterOnlineChanged(false).
        target.onFilterOnlineChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_public_site, "field 'cbPublicSite' and method 'onFilterPublicSiteChanged'");
    target.cbPublicSite = Utils.castView(view, R.id.cb_public_site, "field 'cbPublicSite'", CheckBox.class);
    view7f0900fb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterPublicSiteChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_private_site, "field 'cbPrivateSite' and method 'onFilterPrivateSiteChanged'");
    target.cbPrivateSite = Utils.castView(view, R.id.cb_private_site, "field 'cbPrivateSite'", CheckBox.class);
    view7f0900fa = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterPrivateSiteChanged(p1);
      }
    });
    // The box for this id, like the ones after it, follows the same fetch, cast, store and listen
    // steps as the first checkbox.
    view = Utils.findRequiredView(source, R.id.cb_dc, "field 'cbDc' and method 'onFilterDcChanged'");
    target.cbDc = Utils.castView(view, R.id.cb_dc, "field 'cbDc'", CheckBox.class);
    view7f0900f0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterDcChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ac, "field 'cbAc' and method 'onFilterAcChanged'");
    target.cbAc = Utils.castView(view, R.id.cb_ac, "field 'cbAc'", CheckBox.class);
    view7f0900ee = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterAcChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_idle_plug, "field 'cbIdlePlug' and method 'onFilterIdlePlug'");
    target.cbIdlePlug = Utils.castView(view, R.id.cb_idle_plug, "field 'cbIdlePlug'", CheckBox.class);
    view7f0900f1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterIdlePlug(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_park_free, "field 'cbParkFree' and method 'onFilterParkFreeChanged'");
    target.cbParkFree = Utils.castView(view, R.id.cb_park_free, "field 'cbParkFree'", CheckBox.class);
    view7f0900f6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterParkFreeChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_park_limited_free, "field 'cbParkLimitedFree' and method 'onFilterParkLimitedFreeChanged'");
    target.cbParkLimitedFree = Utils.castView(view, R.id.cb_park_limited_free, "field 'cbParkLimitedFree'", CheckBox.class);
    view7f0900f7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterParkLimitedFreeChanged(p1);
      }
    });
    // Bound as a field, with its own check-state listener attached through that field.
    target.cbParkToll = Utils.findRequiredViewAsType(source, R.id.cb_park_toll, "field 'cbParkToll' and method 'onFilterParkTollChanged'", CheckBox.class);
    // No separate view field is kept for this box, so unbind has to clear this listener through
    // target.cbParkToll before nulling that field.
    target.cbParkToll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilterParkTollChanged(p1);
      }
    });
    // The target method is called by the exact name written here; renaming it on SiteFilterView
    // requires the same change at this call.
    view = Utils.findRequiredView(source, R.id.cb_op_zi_ying, "field 'cbOpZiYing' and method 'onFilteOpZiYingChanged'");
    target.cbOpZiYing = Utils.castView(view, R.id.cb_op_zi_ying, "field 'cbOpZiYing'", CheckBox.class);
    view7f0900f5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilteOpZiYingChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_op_non_zi_ying, "field 'cbOpNonZiYing' and method 'onFilteOpNonZiYingChanged'");
    target.cbOpNonZiYing = Utils.castView(view, R.id.cb_op_non_zi_ying, "field 'cbOpNonZiYing'", CheckBox.class);
    view7f0900f4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilteOpNonZiYingChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_op_hlht, "field 'cbOpHlht' and method 'onFilteOpHlhtChanged'");
    target.cbOpHlht = Utils.castView(view, R.id.cb_op_hlht, "field 'cbOpHlht'", CheckBox.class);
    view7f0900f3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFilteOpHlhtChanged(p1);
      }
    });
    // Bound as a field only, with no listener attached here.
    target.cbKeepFilter = Utils.findRequiredViewAsType(source, R.id.cb_keep_filter, "field 'cbKeepFilter'", CheckBox.class);
    // The confirm text is looked up only as a click source and is not assigned to any target
    // field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view7f090471 = view;
    // Debounced, so a rapid double tap on confirm calls onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClickReset'");
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
  }

  @Override
  public void unbind() {
    SiteFilterView target = this.target;
    // Calling unbind twice throws here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSiteOnline = null;
    target.cbPublicSite = null;
    target.cbPrivateSite = null;
    target.cbDc = null;
    target.cbAc = null;
    target.cbIdlePlug = null;
    target.cbParkFree = null;
    target.cbParkLimitedFree = null;
    // This field is the only reference to the toll checkbox here, so its listener must be cleared
    // before the field is nulled.
    target.cbParkToll.setOnCheckedChangeListener(null);
    target.cbParkToll = null;
    target.cbOpZiYing = null;
    target.cbOpNonZiYing = null;
    target.cbOpHlht = null;
    // cbKeepFilter only needs nulling because nothing was attached to it. Next, each stored
    // checkbox view is cast back to CompoundButton; castView already confirmed it is a CheckBox,
    // so these casts cannot fail.
    target.cbKeepFilter = null;

    ((CompoundButton) view7f0900fc).setOnCheckedChangeListener(null);
    view7f0900fc = null;
    ((CompoundButton) view7f0900fb).setOnCheckedChangeListener(null);
    view7f0900fb = null;
    ((CompoundButton) view7f0900fa).setOnCheckedChangeListener(null);
    view7f0900fa = null;
    ((CompoundButton) view7f0900f0).setOnCheckedChangeListener(null);
    view7f0900f0 = null;
    ((CompoundButton) view7f0900ee).setOnCheckedChangeListener(null);
    view7f0900ee = null;
    ((CompoundButton) view7f0900f1).setOnCheckedChangeListener(null);
    view7f0900f1 = null;
    ((CompoundButton) view7f0900f6).setOnCheckedChangeListener(null);
    view7f0900f6 = null;
    ((CompoundButton) view7f0900f7).setOnCheckedChangeListener(null);
    view7f0900f7 = null;
    ((CompoundButton) view7f0900f5).setOnCheckedChangeListener(null);
    view7f0900f5 = null;
    ((CompoundButton) view7f0900f4).setOnCheckedChangeListener(null);
    view7f0900f4 = null;
    ((CompoundButton) view7f0900f3).setOnCheckedChangeListener(null);
    view7f0900f3 = null;
    // Clearing the click listeners last finishes the teardown, so neither text keeps a path to the
    // target.
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
  }
}
