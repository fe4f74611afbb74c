/*
 * Shows the user's wallet balance, the recharge records behind it and the entry point for asking
 * for a refund. getPayBillList runs from getDataLoc and on each onResume; it fetches the records
 * through AsyncHttpUtil, sums their available and refundable amounts, fills the balance texts and
 * rebuilds the list adapter. The refundable sum is kept in canAmount, which decides whether the
 * refund button opens the reason screen or a notice dialog. refundAll posts a refund-everything
 * request and then opens a success screen or shows the returned message.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.DrawBackListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.DrawBack;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_drawback)
public class DrawBackActivity extends ActivityDirector {

    @ViewInject(R.id.title_name) TextView title_name;
    @ViewInject(R.id.back_img) ImageView back_img;
    @ViewInject(R.id.cancelTxt) TextView cancelTxt;
    @ViewInject(R.id.listview) ListView listview;
    private ArrayAdapter<String> mArrayAdapter;
    private DrawBackListAdapter adapter;
    private List<DrawBack> drawBackList;
    @ViewInject(R.id.drawbackBtn) TextView drawbackBtn;

    @ViewInject(R.id.account_tv) TextView account_tv;
    @ViewInject(R.id.msg_tv) TextView msg_tv;


    @ViewInject(R.id.record_tv) TextView record_tv;
    @ViewInject(R.id.call_tv) TextView call_tv;

    /**
     * Sum of the refundable amounts from the last successful load. It starts at 0, so the refund
     * button shows the notice dialog until records arrive.
     */
    private Double canAmount =0.0;

    @Override
    public void initView() {
        drawBackList = new ArrayList<>();

        // setFlags replaces the whole flag set with underline only, so anti-aliasing has to be
        // switched back on after it.
        record_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        record_tv.getPaint().setAntiAlias(true);

        call_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        call_tv.getPaint().setAntiAlias(true);

    }


    @Override
    public void setViewClickListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void getDataLoc() {

        getPayBillList();


    }

    @Override
    public void getDataNet() {

    }

    @Event({R.id.back_img,R.id.cancelTxt,R.id.drawbackBtn,R.id.call_tv,R.id.record_tv})
    private void clickEvent(View view) {

        switch (view.getId()){
            case R.id.call_tv:
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.cancelTxt:
                finish();
                break;
            case R.id.record_tv:
                skipIntent(DrawBackRecordActivity.class,false);
                break;
            case R.id.drawbackBtn:
                // Only a positive refundable sum lets the user go on to give a reason; a zero sum,
                // or no successful load yet, shows the notice instead.
                if (canAmount>0) {
                    Intent mintent = new Intent(this, DrawBackReasonActivity.class);
                    startActivity(mintent);

                }else{
                    final MyDialogDescCenter roundCornerDialog = new MyDialogDescCenter(DrawBackActivity.this);
                    roundCornerDialog.setMessage("暂无可退款充值记录");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                }
                break;
        }

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object message, Enum widgetIdentifier) {

    }


    @Override
    public Object getValue(Enum widgetIdentifier) {
        return null;
    }


    public void getPayBillList(){


        // Failures are ignored, leaving the previous figures and list on screen.
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "v2/cus/wallet/getPayBillList", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostSuccess(int tag, Object returnObj) {
                try {
                    // returnObj is converted with an ObjectMapper into DrawBack records.
                    DrawBack[] plugChargLists = JsonUtils.getObjectMapper().convertValue(returnObj, DrawBack[].class);
                    drawBackList = new ArrayList<>();
                    drawBackList.addAll(Arrays.asList(plugChargLists));

                    // Amounts arrive as strings and each is parsed and added, so one null or
                    // unparsable value throws and the catch leaves the screen unchanged. For
                    // available amounts 15.50 and 4.50 the total is 20.00.
                    Double allAcount = 0.0;
                    for(int i =0;i<drawBackList.size();i++){
                        allAcount = allAcount+Double.valueOf(drawBackList.get(i).getAvailable());
                    }
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String allTotal = df.format(allAcount);

                    // Reset before summing so repeated loads do not pile up. If the loop above
                    // threw, this line is never reached and the previous value stays.
                    canAmount = 0.0;
                    for(int i =0;i<drawBackList.size();i++){
                        canAmount = canAmount+Double.valueOf(drawBackList.get(i).getCanRefundAmount());
                    }

                    DecimalFormat df1 = new DecimalFormat("0.00");//格式化小数
                    // Amounts come in whole cents, so the displayed figures always add up. For
                    // example, 30.00 - 12.50 gives "17.50".
                    String notrefundAmount = df1.format(allAcount - canAmount);

                    account_tv.setText(""+allTotal);
                    // With a total of 20.00 and 8.00 refundable, this reads
                    // 可用余额20.00元,不可退金额12.00元.
                    msg_tv.setText("可用余额"+allTotal+"元,不可退金额"+notrefundAmount+"元");



                    // A new adapter is built on every load, replacing the old one.
                    adapter = new DrawBackListAdapter(DrawBackActivity.this, R.layout.ac_drawback_item,drawBackList);
                    listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostStart() {

            }
        });

    }

    /**
     * Posts without parameters. A tag of 0 counts as success and opens the success screen; any
     * other tag shows returnObj as the dialog message.
     */
    public void refundAll(){
        AsyncHttpUtil.noParamsPost(this, URLUtils.BASE_URL + "v2/cus/wallet/refundAll", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostSuccess(int tag, Object returnObj) {
                try {

                    if (tag==0) {
                        skipIntent(DrawbackSuccessActivity.class, false);
                    }else{
                        final MyDialogDescCenter roundCornerDialog = new MyDialogDescCenter(DrawBackActivity.this);
                        roundCornerDialog.setMessage(""+returnObj);
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostStart() {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the figures every time the screen comes back to the foreground, such as after
        // returning from the refund reason screen.
        getPayBillList();
    }
}
