/*
 * Builds the settings screen. It shows the current cache size and labels the last button as login
 * or logout depending on whether a token is stored in MMKV. One annotated click handler routes
 * rows to their sub-screens. It also confirms cache clearing before resetting the displayed size.
 * On confirm, logout clears the token and customer id in both the APP singleton and MMKV, empties
 * a saved history preference, and closes the activities held by ActivityCollector. It then opens
 * either the login screen or MainActivity, depending on the token read back from MMKV.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.ui.activity.AboutUsActivity;
import com.torsanor.app.renwochong.utils.ActivityCollector;
import com.torsanor.app.renwochong.utils.DataCleanManager;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.tencent.mmkv.MMKV;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_set)
public class SettingActivity extends ActivityDirector {
    @ViewInject(R.id.data_tv)
    TextView data_tv;
    @ViewInject(R.id.personData)
    LinearLayout personData;
    @ViewInject(R.id.account)
    LinearLayout account;
    @ViewInject(R.id.llbLayout)
    LinearLayout llbLayout;
    @ViewInject(R.id.abUs)
    LinearLayout abUs;
    @ViewInject(R.id.clearData)
    LinearLayout clearData;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.outLoginBtn)
    TextView outLoginBtn;
    @Override
    public void initView() {
        title_name.setText("设置");
        try {
            // Measuring the cache can throw; in that case the error is printed and data_tv keeps
            // its layout text.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            data_tv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // decodeString falls back to the same default the comparison uses, so a missing token and
        // a stored empty token both get the login label.
        if(MMKV.defaultMMKV().decodeString("token","").equals("")) {
            outLoginBtn.setText("登录");
        }else {
            outLoginBtn.setText("退出当前账号");
        }
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public Object getValue(Enum value) {
        return null;
    }

    @Override
    public void updateUI(Object data, Enum flag) {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }
    /**
     * Each id listed here is delivered to this handler by xUtils; an id must appear both here and
     * in the switch to act.
     */
    @Event({R.id.back_img ,R.id.llbLayout ,R.id.abUs,R.id.clearData ,R.id.outLoginBtn ,R.id.personData , R.id.account})
    private void clickEvent(View v) {
        int i = v.getId();
        switch (i) {
            case R.id.back_img:
                finish();
                break;
            case R.id.personData:
                skipIntent(PersonDataActivity.class, false);
                break;
            case R.id.account:
                skipIntent(AccountActivity.class, false);
                break;
            case R.id.llbLayout:
                skipIntent(MyMessageActivity.class, false);
                break;
            case R.id.abUs:
                skipIntent(AboutUsActivity.class, false);
                break;
            case R.id.clearData:
                final MyDialogHasCancel clearDialog = new MyDialogHasCancel(this);
                clearDialog.setTitle("提示");
                clearDialog.setMessage("是否确认清除缓存?");
                clearDialog.setConfirmText("确定");
                clearDialog.setCancelText("取消");
                clearDialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        // The label is set straight to the zero value rather than re-measured
                        // after clearing.
                        data_tv.setText("0.0M");
                        showShortToast("缓存已清理");
                        clearDialog.dismiss();
                    }
                });
                clearDialog.show();
                break;
            case R.id.outLoginBtn:
                MyDialogHasCancel cancel = new MyDialogHasCancel(this);
                cancel.setTitle("提示");
                cancel.setMessage("确定要退出当前账号吗?");
                cancel.setConfirmText("确定");
                cancel.setCancelText("取消");
                cancel.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        // The token and customer id are cleared in memory and in MMKV, so neither
                        // the running app nor a later start sees the old session.
                        APP.getInstance().setToken("");
                        APP.getInstance().setCusId("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        SharedPreferences sp = getSharedPreferences("superservice_ly", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("linya_history", "");
                        // commit writes synchronously, so the history is cleared before the
                        // activities are torn down.
                        editor.commit();
                        // Closes every activity ActivityCollector tracks, so no screen from the
                        // old session stays on the back stack.
                        ActivityCollector.finishAll();
                        // Re-reads the token just written to choose between opening LoginActivity
                        // and MainActivity; this screen finishes in both branches.
                        if(MMKV.defaultMMKV().decodeString("token","").equals("")) {
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                });
                cancel.show();
                break;
        }
    }
}
