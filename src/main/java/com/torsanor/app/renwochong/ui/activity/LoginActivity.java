/*
 * Login entry screen whose only work happens in initView: it gets the UMLoginService instance for
 * this activity and asks it to open its login page. The other lifecycle hooks are empty, and
 * onResume only logs.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.UMLoginService;
import com.torsanor.app.renwochong.databinding.AcLoginBinding;

public class LoginActivity extends ActivityDirector {
    private static final String TAG = LoginActivity.class.getSimpleName();

    private AcLoginBinding binding;

    private UMLoginService umLoginService;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }


    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initView() {
        // Both calls receive this activity, so the service's page opens as soon as the views are
        // set up.
        umLoginService = UMLoginService.getInstance(this);
        umLoginService.openUMLoginPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "onResume");
    }

    @Override
    public void showView() {

    }
}
