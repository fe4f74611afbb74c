/*
 * Opens a web page whose title, URL and HTTP method arrive as intent extras, with JavaScript
 * enabled. getDataNet posts an empty body when the method is POST and otherwise loads with GET.
 * The custom client watches each navigation; when it hits the payment-return address, it opens the
 * charging payment screen with the stored plug number and QR code and closes this page. The back
 * key steps back through the page history before it closes the activity.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcWebViewBinding;
import com.torsanor.app.renwochong.utils.AppDataUtils;

public class WebViewActivity extends ActivityDirector {

  private static final String TAG               = WebViewActivity.class.getSimpleName();
  private              String httpMethod        = "GET";
  private              String title;
  private              String webUrl;
  WebView webView;

  private AcWebViewBinding binding;

  @Override
  public ViewBinding initViewBinding() {
    return binding = AcWebViewBinding.inflate(getLayoutInflater());
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public void initData() {
    Intent intent = getIntent();
    title = intent.getStringExtra("rwcTitle");
    webUrl = intent.getStringExtra("rwcWebUrl");

    httpMethod = intent.getStringExtra("rwcWebMethod");
    // A missing or empty method extra falls back to GET, so only an explicit POST, in any case,
    // triggers postUrl.
    if (TextUtils.isEmpty(httpMethod)) {
      httpMethod = "GET";
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void initView() {
    webView = binding.webView;
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webView.setWebViewClient(new DcWebViewClient());
    webView.setWebChromeClient(new WebChromeClient());
  }

  @Override
  public void showView() {
  }

  @Override
  public void setViewClickListener() {
  }

  @Override
  public void getDataLoc() {
  }

  @Override
  public void getDataNet() {
    if ("POST".equalsIgnoreCase(httpMethod)) {
      // POST sends an empty body; any parameters must already be in webUrl.
      webView.postUrl(webUrl, new byte[0]);
    } else {
      Log.i(TAG, "通过GET加载 webUrl: " + webUrl);
      webView.loadUrl(webUrl);
    }
  }


  private class DcWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

      Log.d(TAG, "待跳转的 url = " + request.getUrl().toString());
      // Both sides are lower-cased, so the prefix match ignores case.
      if (request.getUrl().toString().toLowerCase().startsWith("https://payresult.example".toLowerCase())) {
        //表示建行支付返回
        Log.i(TAG, "检测到URL为建行支付返回页面,跳转到枪头支付页面");
        Intent intent = new Intent(WebViewActivity.this, ChargingAccountInverstActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("plugNo", AppDataUtils.instance().getPlugNo());
        bundle.putString("qrCode", AppDataUtils.instance().getPlugQrCode());
        intent.putExtras(bundle);
        startActivity(intent);
        // Closing this page keeps the payment-return page out of the back stack.
        finish();
        return true; //不再由WebView加载该地址
      } else {
        // Any other URL is left for the WebView to load itself.
        return false;
      }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      Log.i(TAG, "xxxxxxxxxxxxxxxxxxx 02 url = " + url);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.i(TAG, "xxxxxxxxxxxxxxxxxx onKeyDown");
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
      webView.goBack();   //后退
      return true;    //已处理,系统不再处理
    }
    // Back with no history left closes the activity. Other keys get the default handling.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return super.onKeyDown(keyCode, event);
    }
    // Back with no history left closes the page.
    finish();

    return false;
  }
}
