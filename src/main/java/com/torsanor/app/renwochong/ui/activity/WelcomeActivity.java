/*
 * Serves as a startup router: on showing, it counts the launch, then opens the privacy-guide flow
 * if the privacy agreement has not been accepted, or the home screen if it has. It finishes itself
 * in both cases, so back from the next screen does not return here.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcWelcomeBinding;
import com.torsanor.app.renwochong.utils.AppDataUtils;

public class WelcomeActivity extends ActivityDirector {
  private static final String TAG = WelcomeActivity.class.getSimpleName();


  private AcWelcomeBinding binding;

  @Override
  public ViewBinding initViewBinding() {
    return binding = AcWelcomeBinding.inflate(getLayoutInflater());
  }

  @Override
  public void showView() {
    // 自增启动次数
    AppDataUtils.instance().increaseLaunchNum();

    if (!AppDataUtils.instance().isPrivacyAgreed()) {
      // 未同意隐私协议，进入引导页
      startActivity(new Intent(this, WelcomeGuideActivity.class));
      finish();
    } else {
      // 直接启动进入首页
      startActivity(new Intent(this, EnterHomeActivity.class));
      finish();
    }
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView() {

  }

  @Override
  public void setViewClickListener() {

  }

  @Override
  public void getDataLoc() {

  }

  @Override
  public void getDataNet() {
  }

}
