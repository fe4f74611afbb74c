/*
 * Shows a successfully issued invoice: six detail rows filled from Intent extras, plus a link that
 * opens the invoice image URL in ShowImgActivity. initView reads the extras, including jpgUrl, and
 * a later seefp click passes that URL on under the key imgUrls. returnBitMap fetches an image on a
 * background thread into the shared bitmap field. Views and click routing come from xUtils
 * annotations, and the other ActivityDirector hooks are empty.
 */
package com.torsanor.app.renwochong.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_bill_success)
public class BillSuccessActivity extends ActivityDirector {


    @ViewInject(R.id.next)
    Button next;

    @ViewInject(R.id.back_img)
    Button back_img;

    @ViewInject(R.id.text)
    TextView tv_money;

    @ViewInject(R.id.title_name)
    TextView title_name;

    //发票日期
    @ViewInject(R.id.date_tv)
    TextView date_tv;

    //发票抬头
    @ViewInject(R.id.tt_tv)
    TextView tt_tv;

    //纳税人识别号
    @ViewInject(R.id.sbh_tv)
    TextView sbh_tv;

    //银行名称
    @ViewInject(R.id.bank_tv)
    TextView bank_tv;

    //公司银行账号
    @ViewInject(R.id.bankno_tv)
    TextView bankno_tv;

    //价税合计
    @ViewInject(R.id.money_tv)
    TextView money_tv;

    @ViewInject(R.id.seefp)
    TextView seefp;

    /**
     * Extras captured in initView; a seefp click forwards whatever jpgUrl holds, which is null if
     * the extra was missing.
     */
    private String invoiceDate;
    private String invoiceName;
    private String invoiceAmount;
    private String invoiceBank;
    private String invoiceTin;
    private String invoiceAccount;
    private String jpgUrl;
    /**
     * Package-private and shared between the calling thread and the thread started in
     * returnBitMap; each successful download overwrites it.
     */
    Bitmap bitmap;
    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void updateUI(Object paramObject, Enum paramEnum) {

    }

    @Override
    public void showTitle() {
        
    }

    @Override
    public void initView() {
        title_name.setText("开票成功");
        Intent intent =getIntent();
        invoiceDate = intent.getStringExtra("invoiceDate");
        invoiceName = intent.getStringExtra("invoiceName");
        invoiceAmount = intent.getStringExtra("invoiceAmount");
        invoiceBank = intent.getStringExtra("invoiceBank");
        invoiceTin = intent.getStringExtra("invoiceTin");
        invoiceAccount = intent.getStringExtra("invoiceAccount");
// jpgUrl gets no placeholder fallback because it is not displayed; a missing extra leaves it null.
jpgUrl   = intent.getStringExtra("jpgUrl");

        // The same rule applies to every row: null or empty becomes "--", else the value itself,
        // so for example an empty invoiceName shows "--".
        date_tv.setText(invoiceDate==null||invoiceDate.length()==0?"--":invoiceDate);
        tt_tv.setText(invoiceName==null||invoiceName.length()==0?"--":invoiceName);
        sbh_tv.setText(invoiceTin==null||invoiceTin.length()==0?"--":invoiceTin);
        bank_tv.setText(invoiceBank==null||invoiceBank.length()==0?"--":invoiceBank);
        bankno_tv.setText(invoiceAccount==null||invoiceAccount.length()==0?"--":invoiceAccount);
        money_tv.setText(invoiceAmount==null||invoiceAmount.length()==0?"--":invoiceAmount);
    }


    @Override
    public void setViewClickListener() {

    }



    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }




    @Override
    public Object getValue(Enum paramEnum) {
        return null;
    }

    @Event({R.id.next,R.id.back_img,R.id.startBtn,R.id.seefp})
    private void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.next:
                skipIntent(SetpassActivity.class, false);
                break;
            case R.id.seefp://查看发票
                try {
                    // The URL goes into a Bundle under imgUrls, the key this screen uses to hand
                    // it to ShowImgActivity. Any exception while building or starting the intent
                    // is printed and the click is otherwise ignored.
                    Intent intentshow = new Intent(this, ShowImgActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrls", jpgUrl);
                    intentshow.putExtras(bundle);
                    startActivity(intentshow);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.startBtn:
                skipIntent(StartChargingActivity.class, true);
                break;
        }
    }


    /**
     * 在子线程中下载图片;返回时线程可能尚未完成,所以返回的可能是旧值或null
     **/
    public Bitmap returnBitMap(final String url) {
        // url is declared final so that this anonymous Runnable can capture it.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                URL pictureUrl = null;
                // A malformed URL is only logged: pictureUrl stays null, the download block below
                // is skipped, and bitmap keeps its earlier value.
                try {
                    pictureUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                // Connection and read errors are printed and swallowed, so bitmap keeps its
                // previous value; if the stream is not a decodable image, decodeStream returns
                // null and bitmap becomes null.
                try {
                    if (pictureUrl != null) {
                        //打开一个HttpURLConnection连接
                        HttpURLConnection urlConn = (HttpURLConnection) pictureUrl.openConnection();
                        //允许读取输入
                        urlConn.setDoInput(true);
                        //开始连接
                        urlConn.connect();
                        //获取连接的InputStream对象
                        InputStream is = urlConn.getInputStream();
                        //构造一个Bitmap对象
                        bitmap = BitmapFactory.decodeStream(is);
                        //关闭InputStream对象
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        // A new plain thread is started on each call and nothing joins it, so the return below
        // reads the field straight away.
        Thread thread = new Thread(runnable);
        //启动线程
        thread.start();

        //返回bitmap
        return bitmap;
    }
}
