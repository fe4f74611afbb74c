package com.torsanor.app.renwochong.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcAbusBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.dialog.MyDialogHasCancel;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.torsanor.app.renwochong.utils.DownloadUtils;
import com.dc.app.model.sys.AppVersion;
import com.dc.app.model.utils.JsonUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends ActivityDirector {

    /**
     * Used both as the log tag and as the request tag passed to RestClient.getAppCfg.
     */
    private static final String TAG = AboutUsActivity.class.getSimpleName();

    /**
     * Null until initViewBinding inflates the layout.
     */
    private AcAbusBinding binding;

    private IWXAPI wxAPI;
    private UMImage imageurl;
    private UMImage imagelocal;
    private UMWeb web;

    private TextView versionNameTv;
    /*获取apk下载地址*/
    private String apkUrl = "";
    /**
     * Rebuilt on each successful config response with exactly one entry. The confirm listener
     * later reads that entry for the download URL.
     */
    private List<AppVersion> appVersionList;
    private static String downloadUpdateApkFilePath ;

    /**
     * Reads the installed versionCode from PackageManager and returns 0 if the package lookup
     * fails. With 0, any positive server version counts as newer.
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Takes the name from the APP singleton, not from PackageManager as getVersionCode does.
     */
    public static synchronized String getVersionName(Context context) {
        return APP.getInstance().getAppVersion();
    }


    @Override
    public ViewBinding initViewBinding() {
        binding = AcAbusBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initView() {
        versionNameTv = binding.versionNameTv;

        // Creates the WeChat API handle, with signature checking enabled by the third argument,
        // and registers the same app id with it.
        wxAPI = WXAPIFactory.createWXAPI(AboutUsActivity.this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        String versionName = getVersionName(AboutUsActivity.this);
        // A version name of "3.2.1", for example, is shown as "任我充V3.2.1".
        versionNameTv.setText("任我充V" + versionName);
    }


    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {
        // Both the label and the new-version row start the same update check.
        binding.versionNameTv.setOnClickListener(v -> getAppCfg());
        binding.newVersion.setOnClickListener(v -> getAppCfg());
        // The display list limits the board to Alipay and WeChat, and a tap on either goes to
        // shareBoardlistener.
        binding.personData.setOnClickListener(v -> new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.ALIPAY, SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(shareBoardlistener).open());
    }

    @Override
    public void showView() {
        showCopyRight();
    }



    @Override
    protected String title() {
        return "关于我们";
    }

    private void showCopyRight() {
        String copyrightLabel;
        // java.time.LocalDate needs API 26 (O), and this branch calls it only above O. Otherwise
        // the end year is a fixed literal.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            copyrightLabel = "Copyright©2014-" + LocalDate.now().getYear();
        } else {
            copyrightLabel = "Copyright©2014-" + "2024";
        }
        binding.tvCopyrightYear.setText(copyrightLabel);
        binding.tvCopyrightCorpName.setText("示例公司版权所有");
    }

    public void getAppCfg() {
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // The permission request, with request code 123, fires only after the user dismisses the
        // info dialog. The config fetch below starts at once and does not wait for the dialog or
        // for the grant result.
        DialogUtils.showInfo(this, "为下载新版的APP会读写您的手机本地存储，请您授权", () -> {
            ActivityCompat.requestPermissions(AboutUsActivity.this, permission, 123);
        });
        // Both the success callback and the error callback hop to the UI thread, because they
        // touch dialogs and toasts.
        RestClient.getAppCfg(TAG, AboutUsActivity.this,
                APP.getInstance().getAppId()
        , response -> {
            runOnUiThread(() -> {
                Log.i(TAG, "app cfg = " + JsonUtils.toJsonString(response.getData()));
                AppVersion appCfg = response.getData();
                appVersionList = new ArrayList<>();
                appVersionList.add(appCfg);
                // The server's appVer is parsed as an int, and a non-numeric value throws
                // NumberFormatException. For example, installed 12 with server "12" shows the
                // up-to-date toast, while server "13" opens the upgrade dialog.
                if(getVersionCode(this) >= Integer.valueOf(appVersionList.get(0).getAppVer())) {
                    Toast.makeText(AboutUsActivity.this,"当前版本已是最新版本",Toast.LENGTH_LONG).show();
                } else {
                    final MyDialogHasCancel roundCornerDialog = new MyDialogHasCancel(AboutUsActivity.this);
                    roundCornerDialog.setTitle("版本更新提醒");
                    roundCornerDialog.setMessage("是否进行版本升级?");
                    roundCornerDialog.setConfirmText("升级");
                    roundCornerDialog.setCancelText("取消");
                    roundCornerDialog.setConfirmListener(new MyDialogHasCancel.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            // The URL is read when the user confirms, and the file is saved under
                            // the name "renwochong.apk".
                            apkUrl = appVersionList.get(0).getAppPkgUrl();
                            new DownloadUtils(AboutUsActivity.this, apkUrl, "renwochong.apk");
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                }
            });
        }, response -> {
            // The server's error text is shown as a short toast.
            runOnUiThread(() -> {
                showShortToast(response.getError());
            });
        });


    }

    /**
     * Attached to every ShareAction that shareBoardlistener sends. onStart does nothing, and the
     * other callbacks report the result by toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(AboutUsActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended to the failure text.
            Toast.makeText(AboutUsActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AboutUsActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Turns a board tap into an actual share with a titled, thumbnailed web link.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            try {
                String urlAL = "https://charge.example/?commId=" + APP.getInstance().getAppCommId() + "&from=alipay#";
                String urlWX = "https://charge.example/?commId=" + APP.getInstance().getAppCommId() + "&from=wechat#";
                UMWeb shareUrl;
                UMImage image = new UMImage(AboutUsActivity.this, R.drawable.icoc_app);
                // 判断是否是自定义平台
                if (share_media == null) {
                    if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {

                    }

                } else {
                    if (share_media == SHARE_MEDIA.ALIPAY) {
                        shareUrl = new UMWeb(urlAL);
                        shareUrl.setTitle("任我充-让每一辆电动汽车自由的奔跑");
                        shareUrl.setThumb(image);
                        shareUrl.setDescription("我最近在使用任我充APP给汽车充电，安全、快速、便捷，推荐您一起使用！");
                        new ShareAction(AboutUsActivity.this).
                                setPlatform(SHARE_MEDIA.ALIPAY).
                                withMedia(shareUrl).
                                setCallback(shareListener).share();
                    } else {
                        // Every platform other than Alipay falls into this branch, which uses the
                        // wechat link and shares to the platform that was tapped.
                        shareUrl = new UMWeb(urlWX);
                        shareUrl.setTitle("任我充-让每一辆电动汽车自由的奔跑");
                        shareUrl.setThumb(image);
                        shareUrl.setDescription("我最近在使用任我充APP给汽车充电，安全、快速、便捷，推荐您一起使用！");
                        new ShareAction(AboutUsActivity.this).
                                setPlatform(share_media).
                                withMedia(shareUrl).
                                setCallback(shareListener).share();

                    }

                }
            } catch (Exception e) {
                // Any failure while building or sending the share is only logged, and no toast is
                // shown.
                Log.e(TAG, e.getMessage(), e);
            }
        }
    };

}
