/*
 * Shows a purchase confirmation screen built from intent extras and forwards the account details
 * to ScanInverstActivity. The layout and views are injected through xUtils annotations. Of the
 * ActivityDirector hooks, only initView has a body: it stores the account fields and renders the
 * name extra inside an HTML sentence. Clicks reach clickEvent through the @Event binding.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_scanbuy)
public class ScanBuyActivity extends ActivityDirector {
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.text)
    TextView tv_money;
    @ViewInject(R.id.nextBtn)
    TextView nextBtn;
    @ViewInject(R.id.txt_content)
    TextView txt_content;
    /**
     * Copied from the launching intent in initView and passed on unchanged when nextBtn is
     * pressed.
     */
    private String accountName;
    private String accountType;
    private String accountId;

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("购买");

        Intent intent = getIntent();

        accountName=intent.getStringExtra("accountName");
        accountId=intent.getStringExtra("accountId");
        accountType=intent.getStringExtra("accountType");

        String name = intent.getStringExtra("name");
        // The name extra is placed inside a font tag and parsed by Html.fromHtml, so it shows in
        // black within the sentence. A missing extra appears as the text null.
        String content = "您将购买<font color='black' size='40px'>"+name+"</font>代金币,可在该商户指定的站点进行充电，您可以享受该商户的优惠，详情可咨询该商户工作人员！";

        txt_content.setText(Html.fromHtml(content));
    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object data, Enum netApi) {

    }

    /**
     * xUtils routes clicks on these three ids here. inverstBtn is not an injected field but is
     * still bound by its id.
     */
    @Event({R.id.back_img, R.id.nextBtn, R.id.inverstBtn})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.inverstBtn:

                skipIntent(AccountInverstSuccessActivity.class,true);
                break;
            case R.id.nextBtn:
                // The account name travels under the key name rather than accountName. This screen
                // finishes after starting the next one, so going back skips it.
                Bundle bundle=new Bundle();
                bundle.putString("name",accountName);
                bundle.putString("accountId",accountId);
                bundle.putString("accountType",accountType);
                Intent intent = new Intent(this, ScanInverstActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;

        }

    }

    @Override
    public Object getValue(Enum retKey) {
        return null;
    }
}
