/*
 * Connects PersonDataActivity's views to its fields and wires the head image click. The
 * constructor looks up each required view by id under a root view, casts it and stores it in the
 * activity's field, and sends head image clicks to onClickHeadImage. unbind later undoes all of
 * this, so the two must stay in step: every field set here has to be nulled there.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;
import com.torsanor.app.renwochong.utils.ZQImageViewRoundOval;

public class PersonDataActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private PersonDataActivity target;

  /**
   * Kept only so unbind can detach the click listener from the head image view.
   */
  private View headImgClickView;

  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looks the view up once and reuses it as both the field and the click source; a missing id
    // throws, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClickHeadImage'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", ZQImageViewRoundOval.class);
    headImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced click; the clicked view is passed on to the activity.
        target.onClickHeadImage(p0);
      }
    });
    target.birthDate_tv = Utils.findRequiredViewAsType(source, R.id.birthDate_tv, "field 'birthDate_tv'", TextView.class);
    target.xl_tv = Utils.findRequiredViewAsType(source, R.id.xl_tv, "field 'xl_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.start_ctrl = Utils.findRequiredViewAsType(source, R.id.start_ctrl, "field 'start_ctrl'", LinearLayout.class);
    target.name_layout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.sr_tv = Utils.findRequiredViewAsType(source, R.id.sr_tv, "field 'sr_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.birthDate_tv = null;
    target.xl_tv = null;
    target.sex_tv = null;
    target.start_ctrl = null;
    target.name_layout = null;
    target.name_tv = null;
    target.sr_tv = null;
    target.city_tv = null;
    target.cityLayout = null;

    headImgClickView.setOnClickListener(null);
    headImgClickView = null;

    super.unbind();
  }
}
