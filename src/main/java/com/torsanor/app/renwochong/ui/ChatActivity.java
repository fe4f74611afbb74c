/*
 * Hosts a customer-service chat web page in a WebView with JavaScript, file access and zoom
 * controls turned on. The custom WebViewClient loads every followed link back into the same
 * WebView, so the user stays on this screen while browsing. The back key first walks back through
 * the WebView's history and closes the activity only when there is no earlier page; the title-bar
 * button closes it at once.
 */
package com.torsanor.app.renwochong.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 客服
 */

@ContentView(R.layout.ac_chat)
public class ChatActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.webView)
    WebView webview;
    @ViewInject(R.id.next)
    Button next;


    @Override
    public void initView() {
        title_name.setText("客服");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        String link=("https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=example-app&urlTitle=kefu");
        webview.loadUrl(link);
        webview.setWebViewClient(new webViewClient());
    }

                            /**
                             * Returning true after loading the URL itself means the WebView never
                             * hands a link to another app; every URL is loaded here.
                             */
                            private class webViewClient extends WebViewClient {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    view.loadUrl(url);
                                    return true;
                                }
                            }

    /**
     * webview回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果按下的是回退键且历史记录里面有页面
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            // Consuming the key here keeps the back press from closing the activity while earlier
            // pages remain.
            webview.goBack();//返回上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Every path except the history step returns false, which reports the key as unhandled,
        // and this includes the path after finish().
        return false;
    }


    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Closes the activity at once and skips the WebView history, unlike the back key.
                finish();
                break;
        }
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
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void updateUI(Object data, Enum type) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }
}
