/*
 * Binds a TextView, an ImageView and three RecyclerViews of MyCarInfoActivity to fields and routes
 * taps on three other views to its handlers. The constructor runs the parent binding, assigns the
 * fields, then installs debouncing click listeners. The clicked views are held privately so unbind
 * can detach them. unbind nulls the activity fields and listeners, then releases the parent's
 * bindings.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector_ViewBinding;

public class MyCarInfoActivity_ViewBinding extends ActivityDirector_ViewBinding {
  private MyCarInfoActivity target;

  /**
   * None of the three clicked views has an activity field, so these are the only references unbind
   * can use to remove their listeners.
   */
  private View backImgView;

  private View llCarNoBackView;

  private View bnSaveCarView;

  public MyCarInfoActivity_ViewBinding(MyCarInfoActivity target) {
    // The decor view is searched, so the content layout must be in place first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarInfoActivity_ViewBinding(final MyCarInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.car_info_tvCarNo, "field 'tvCarNo'", TextView.class);
    target.ivCarNoBack = Utils.findRequiredViewAsType(source, R.id.car_info_ivCarNoBack, "field 'ivCarNoBack'", ImageView.class);
    // The three RecyclerViews are only assigned; no adapter or listener is set on them here.
    target.rvCarNoZh = Utils.findRequiredViewAsType(source, R.id.car_info_rvCarNoZh, "field 'rvCarNoZh'", RecyclerView.class);
    target.rvCarNoEn = Utils.findRequiredViewAsType(source, R.id.car_info_rvCarNoEn, "field 'rvCarNoEn'", RecyclerView.class);
    target.rvCarNoNum = Utils.findRequiredViewAsType(source, R.id.car_info_rvCarNoNum, "field 'rvCarNoNum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickBack'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info_llCarNoBack, "method 'onClickEraseCarNo'");
    llCarNoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler receives the car_info_llCarNoBack
        // view itself.
        target.onClickEraseCarNo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_info_bnSaveCar, "method 'onClickSaveCar'");
    bnSaveCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveCar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarInfoActivity target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNo = null;
    target.ivCarNoBack = null;
    target.rvCarNoZh = null;
    target.rvCarNoEn = null;
    target.rvCarNoNum = null;

    // Detaching the listeners drops their captured reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    llCarNoBackView.setOnClickListener(null);
    llCarNoBackView = null;
    bnSaveCarView.setOnClickListener(null);
    bnSaveCarView = null;

    super.unbind();
  }
}
