package com.torsanor.app.renwochong.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.room.Room;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.db.AbstractSiteInfoDataBase;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.torsanor.app.renwochong.utils.AppDataUtils;

/**
 * 注销账号: shows the logged-in phone and the deregistration notice. The submit button is enabled
 * only while the notice is agreed to. After the server confirms, the session is cleared as on
 * logout and the app restarts at the welcome screen. The views are bound by
 * CusDeregisterActivity_ViewBinding.
 */
public class CusDeregisterActivity extends ActivityDirector {
    private static final String TAG = CusDeregisterActivity.class.getSimpleName();
    private final static int LAYOUT_RESOURCE_ID = R.layout.ac_cus_deregister;

    TextView tvPhone;

    CheckBox cbAgree;

    Button bnSubmit;

    @Override
    public String title() {
        return "注销账号";
    }

    @Override
    protected int getResourceId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvPhone.setText(AppDataUtils.instance().getPhone());
        bnSubmit.setEnabled(cbAgree.isChecked());
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
    }

    void onCheck(CheckBox checkBox, boolean isChecked) {
        bnSubmit.setEnabled(isChecked);
    }

    void clickSubmit() {
        MyDialogHasCancel dialog = new MyDialogHasCancel(this);
        dialog.setTitle("提示");
        dialog.setMessage("注销后账号信息将被清除且无法恢复, 确定要注销当前账号吗?");
        dialog.setConfirmText("确定注销");
        dialog.setCancelText("取消");
        dialog.setConfirmListener(this::deregister);
        dialog.show();
    }

    private void deregister() {
        // Both callbacks arrive on OkHttp's thread, so each result is posted to the UI thread.
        RestClient.deregister(TAG, this,
                res -> runOnUiThread(this::postDeregisterSuccess),
                error -> runOnUiThread(() -> showShortToast(error.getError()))
        );
    }

    /**
     * Clears the stored credentials, search history and cached site data the way logout does,
     * then restarts at the welcome screen with an empty back stack.
     */
    private void postDeregisterSuccess() {
        showShortToast("账号已注销");
        try {
            AppDataUtils.instance().setCusId(0L);
            AppDataUtils.instance().setToken("");
            AppDataUtils.instance().setPhone("");

            // 清空搜索记录
            SharedPreferences sharedPreferences = getSharedPreferences("superservice_ly", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("linya_history", "");
            edit.commit();
            // 清空本地站点信息
            AbstractSiteInfoDataBase db = Room.databaseBuilder(CusDeregisterActivity.this, AbstractSiteInfoDataBase.class, "siteInfoDataBase2")
                    .allowMainThreadQueries()
                    .build();
            try {
                db.getSiteInfoDao().deleteAll();
            } finally {
                db.close();
            }

            Intent intent = new Intent(CusDeregisterActivity.this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
