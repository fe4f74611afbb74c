/*
 * Hosts a customer-service web chat in a WebView and requests permissions when the page asks for
 * them. initView enables JavaScript and file access and loads the chat URL. It also exposes an
 * object named "moorJsCallBack" whose checkPermission method runs checkPermissions.
 * checkPermissions shows an info dialog and passes it a callback that launches permissionLauncher,
 * which onCreate registered. The launcher's result handler acts only on READ_EXTERNAL_STORAGE and
 * shows a notice if it was refused. The back key steps back through web history before it finishes
 * the activity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcChatBinding;
import com.torsanor.app.renwochong.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends ActivityDirector {
    private static final String TAG = ChatActivity.class.getSimpleName();

    // 客服页面请求的权限
    private static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};

    private WebView webview;
    private AcChatBinding binding;
    /**
     * It is registered in onCreate because AndroidX requires result launchers to be registered
     * before the activity is started.
     */
    private ActivityResultLauncher permissionLauncher;

    @Override
    public String title() {
        return "客服";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcChatBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Handle Permission granted/rejected
            Log.i(TAG, "请求权限返回结果个数 = " + result.size());
            // Every entry is logged, and each key other than READ_EXTERNAL_STORAGE is skipped. A
            // granted storage permission falls through silently. A refused one shows the notice
            // and ends the loop.
            for(String key : result.keySet()) {
                Log.i(TAG, "请求权限 " + key + " 结果 " + result.get(key));
                if(!"android.permission.READ_EXTERNAL_STORAGE".equalsIgnoreCase(key)) {
                    continue;
                }
                Boolean isGranted = result.get(key);
                if(!Boolean.TRUE.equals(isGranted)) {
                    runOnUiThread(() -> {
                        DialogUtils.showInfo(ChatActivity.this, "请先允许任我充获取您的文件访问权限！");
                        Log.i(TAG, "show toast");
                    });
                    break;
                }
            }
        });
    }

    @Override
    public void initView() {
        webview = binding.webView;

        WebSettings webSettings = webview.getSettings();
        // The chat page and the JavaScript bridge both depend on JavaScript being enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        String url = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=renwochong&urlTitle=kefu";

        webview.loadUrl(url);
        // The custom client loads every link the page navigates to inside this same WebView
        // instead of passing it to another app.
        webview.setWebViewClient(new webViewClient());
        // 设置setWebChromeClient对象
        webview.setWebChromeClient(new WebChromeClient());
        // 与js交互,应用调用权限。
        webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void checkPermission(Object msg) {
                Log.i(TAG, "JS调用checkPermission方法");
                checkPermissions(REQUIRED_PERMISSIONS);
            }
        }, "moorJsCallBack");
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops WebView history. With no history left, it finishes the activity and
        // returns false, so the event is not reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        try {
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> neededRequestPermissions = findDeniedPermissions(permissions);
                for (int i = 0; i < permissions.length; i++) {
                    if (
                            ContextCompat.checkSelfPermission(this, permissions[i])
                                    != PackageManager.PERMISSION_GRANTED) {
                        neededRequestPermissions.add(permissions[i]);
                    }
                }
                if (neededRequestPermissions.size() > 0) {
                    DialogUtils.showInfo(this,
                            "为上传图片，需要您授权访问文件权限。",
                            () -> {
                                permissionLauncher.launch(permissions);
                            });
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 查找没有授权的权限
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        try {
            List<String> denyPermissions = new ArrayList<>();
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String value : permissions) {
                    if (ContextCompat
                            .checkSelfPermission(this, value)
                            != PackageManager.PERMISSION_GRANTED) {
                        denyPermissions.add(value);
                    }
                }
            }
            return denyPermissions;
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;

    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
