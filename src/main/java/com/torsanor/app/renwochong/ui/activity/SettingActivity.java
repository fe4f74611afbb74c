/*
 * Settings screen whose rows open the profile, account, cars and about screens and two agreement
 * pages in a web view, clear the app cache, and log out. initView copies binding views into fields
 * that showView then fills: the cache size text, and a login or logout label chosen by whether a
 * token is stored. Logging out clears the stored credentials, the search history and the local
 * site table. It then restarts the app at WelcomeActivity in a fresh task.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.Room;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcSetBinding;
import com.torsanor.app.renwochong.db.AbstractSiteInfoDataBase;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DataCleanManager;

public class SettingActivity extends ActivityDirector {

    private static final String TAG = SettingActivity.class.getSimpleName();

    private AcSetBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        // The binding is kept in the field because initView and setViewClickListener read its
        // views.
        return this.binding = AcSetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // These fields are what showView and the dialog callbacks later write to.
        outLoginBtn = binding.outLoginBtn;
        data_tv = binding.dataTv;
        personData = binding.personData;
        llCarData = binding.llCarData;
        clearData = binding.clearData;
        account = binding.account;
        abUs = binding.abUs;
        llbLayout = binding.llbLayout;

    }

    @Override
    public void setViewClickListener() {

        binding.personData.setOnClickListener(view -> onClickCusInfo());
        binding.account.setOnClickListener(view -> onClickAccount());
        binding.llCarData.setOnClickListener(view -> onClickCusCars());
        binding.llUserAgreement.setOnClickListener(view -> onClickUserAgreement());
        binding.llUserPrivacy.setOnClickListener(view -> onClickUserPrivacy());
        binding.clearData.setOnClickListener(view -> onClickClearData());
        binding.abUs.setOnClickListener(view -> onClickAboutUs());
        binding.outLoginBtn.setOnClickListener(view -> onClickLogout());

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    LinearLayout abUs;

    LinearLayout personData;

    LinearLayout clearData;

    LinearLayout llCarData;

    LinearLayout account;

    LinearLayout llbLayout;

    TextView outLoginBtn;

    TextView data_tv;

    @Override
    public void showView() {
        try {
            // A failure while measuring the cache is logged and leaves data_tv with whatever text
            // it had.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            data_tv.setText(totalCacheSize);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // A null or empty token counts as logged out. Logout stores an empty token, which this
        // check reads the same way.
        if (TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            outLoginBtn.setText("登录");
        } else {
            outLoginBtn.setText("退出当前账号");
        }
    }

    @Override
    protected String title() {
        return "设置";
    }

    public void onClickAccount() {

        skipIntent(AccountActivity.class, false);
    }

    public void onClickCusInfo() {

        skipIntent(PersonDataActivity.class, false);
    }

    public void onClickCusCars() {

        skipIntent(MyCarsActivity.class, false);
    }

    public void onClickUserAgreement() {
        // The page title and address go under the rwcTitle and rwcWebUrl keys passed to
        // WebViewActivity.
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "任我充用户使用协议");
        bundle.putString("rwcWebUrl", "https://www.docs.example/doc/34474/userAgreement.html");
        skipIntent(WebViewActivity.class, bundle, false);
    }

    public void onClickUserPrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "任我充隐私保护协议");
        bundle.putString("rwcWebUrl", "https://www.docs.example/doc/34474/privacyAgreement.html");
        skipIntent(WebViewActivity.class, bundle, false);
    }

    public void onClickClearData() {
        MyDialogHasCancel roundCornerDialog = new MyDialogHasCancel(this);

        roundCornerDialog.setTitle("提示");
        roundCornerDialog.setMessage("是否确认清除缓存?");
        roundCornerDialog.setConfirmText("确定");
        roundCornerDialog.setCancelText("取消");
        roundCornerDialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                // The size label is set to a fixed zero text rather than measured again after
                // clearing.
                DataCleanManager.clearAllCache(SettingActivity.this);
                data_tv.setText("0.0M");
                showShortToast("缓存已清理");
                roundCornerDialog.dismiss();
            }
        });

        roundCornerDialog.show();

    }

    public void onClickAboutUs() {

        skipIntent(AboutUsActivity.class, false);
    }

    public void onClickLogout() {
        MyDialogHasCancel dialog = new MyDialogHasCancel(this);

        dialog.setTitle("提示");
        dialog.setMessage("确定要退出当前账号吗?");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                try {

                    // Customer id 0 with an empty token and phone is the logged-out state that
                    // showView's token check recognises.
                    AppDataUtils.instance().setCusId(0L);
                    AppDataUtils.instance().setToken("");
                    AppDataUtils.instance().setPhone("");

                    // 清空搜索记录
                    SharedPreferences sharedPreferences = getSharedPreferences("superservice_ly", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the emptied history is stored before the
                    // activity stack is torn down.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("linya_history", "");
                    edit.commit();
                    // 清空本地站点信息呢
                    AbstractSiteInfoDataBase db =  Room.databaseBuilder(SettingActivity.this, AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
                            .allowMainThreadQueries()
                            .build();

                    // The database is built just for this deletion, with main-thread queries
                    // allowed because deleteAll runs here on the UI thread. The finally block
                    // closes it even when the delete throws.
                    try {
                        db.getSiteInfoDao().deleteAll();
                    } finally {
                        db.close();
                    }

                    Intent intent = new Intent(SettingActivity.this, WelcomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // going back from the welcome screen cannot return to logged-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SettingActivity.this.startActivity(intent);
                    SettingActivity.this.finish();
                } catch (Exception e) {
                    // Any failure skips the remaining steps. For example, if the delete throws,
                    // the credentials are already cleared but the app stays on this screen.
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        });

        dialog.show();
    }

}
