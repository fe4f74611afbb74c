/*
 * Shows the member's refundable balance and lets them start a refund, view refund history, reach
 * customer service or open the merchant refund rules. Intent extras read in initData (commId,
 * commPhone, account name and type) control what initView shows, so initData must run before
 * initView. getPayBillList fetches refund records, and postGetPayBillListSuccess totals them into
 * the labels, the list adapter and canAmount. onClickRefundAll reads canAmount to choose between
 * opening RefundReasonActivity and showing a notice dialog. getPayingOrderList checks for
 * unsettled orders; if any exist, it sends the user to the pending order list and closes this
 * screen.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcRefundBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.RefundListAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogDescCenter;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.order.DrawBack;
import com.dc.app.model.order.Order;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends ActivityDirector {
    private static final String TAG = RefundActivity.class.getSimpleName();
    TextView tvAccName;


    TextView account_tv;
    TextView record_tv;
    TextView msg_tv;
    TextView drawbackBtn;
    TextView call_tv;
    ListView listview;

    private List<DrawBack> drawBackList;
    private RefundListAdapter adapter;
    TextView tvStatement;
    private String accName;
    private String accTypeName;
    /**
     * Read with a -1 default, so it is never null after initData. The request path and the
     * refund-all path treat 0 or below as no merchant and leave it out.
     */
    private Long commId;
    private String commPhone;
    /**
     * Sum of refundable amounts from the latest record fetch. It stays 0 until the first
     * successful response, so tapping the refund button before then shows the no-records dialog.
     */
    private Double canAmount = 0D;
    private AcRefundBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        return binding = AcRefundBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        commId = getIntent().getLongExtra("commId",-1);
        commPhone = getIntent().getStringExtra("commPhone");
        accName = getIntent().getStringExtra("accountName");
        accTypeName = getIntent().getStringExtra("accountType");
    }


    @Override
    public void initView() {
        tvAccName = binding.tvAccountName;
        account_tv = binding.accountTv;
        record_tv = binding.recordTv;
        msg_tv = binding.msgTv;
        drawbackBtn = binding.drawbackBtn;
        call_tv = binding.callTv;
        listview = binding.listview;
        tvStatement = binding.tvStatement;

        drawBackList = new ArrayList<>();



        // Hides the account name row when the extra is missing or empty, so no blank label is
        // shown.
        if (TextUtils.isEmpty(accName)) {
            tvAccName.setVisibility(View.GONE);
        }else {
            tvAccName.setText(accName);
            tvAccName.setVisibility(View.VISIBLE);
        }
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is turned
        // back on right after the underline is applied to make these look like links.
        record_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        record_tv.getPaint().setAntiAlias(true);

        call_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        call_tv.getPaint().setAntiAlias(true);

        // Without a merchant phone the layout's text is left as is, which matches
        // onClickCustomerService falling back to in-app chat.
        if (!TextUtils.isEmpty(commPhone)) {
            call_tv.setText("拨打 " + commPhone);
        }
        // Only COMMERCIAL accounts show the statement link that opens the refund rules PDF.
        if ("COMMERCIAL".equals(accTypeName)) {
            tvStatement.setVisibility(View.VISIBLE);
        }else {
            tvStatement.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewClickListener() {
        binding.recordTv.setOnClickListener(view -> {
            onClickRefundHistory();
        });
        binding.drawbackBtn.setOnClickListener(view -> {
            onClickRefundAll();
        });
        binding.callTv.setOnClickListener(view -> {
            onClickCustomerService();
        });
        binding.tvStatement.setOnClickListener(view -> {
            onClickStatement();
        });
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {
        //获取可用退款记录
        getPayBillList();
    }

    @Override
    public void getDataNet() {
        getPayingOrderList();
    }


    @Override
    public String title() {
        return "申请退款";
    }


    /**
     * Passes commId unconditionally, including the -1 default, whereas onClickRefundAll forwards
     * only a positive id.
     */
    public void onClickRefundHistory(){
        Bundle bundle = new Bundle();
        bundle.putLong("commId", commId);
        skipIntent(RefundRecordListActivity.class, bundle, false);
    }


    /**
     * Depends on canAmount from the last postGetPayBillListSuccess. For example, records whose
     * refundable amounts are 0 and 0 give 0, so the notice dialog shows instead of the reason
     * screen.
     */
    public void onClickRefundAll(){
        if (canAmount > 0) {
            Bundle bundle = new Bundle();
            // RefundReasonActivity reads commId with a -1 default, so leaving it out here has the
            // same effect as passing a non-positive id.
            if (commId > 0) {
                bundle.putLong("commId",commId);
            }
            Intent intent = new Intent(RefundActivity.this, RefundReasonActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else {
            MyDialogDescCenter confirmDialog = new MyDialogDescCenter(RefundActivity.this);
            confirmDialog.setMessage("暂无可退款充值记录");
            confirmDialog.setConfirmText("确定");
            confirmDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * With no merchant phone this opens in-app chat. Otherwise it fires ACTION_DIAL with a tel:
     * URI, which only opens the dialer with the number filled in and places no call.
     */
    public void onClickCustomerService() {
        if (TextUtils.isEmpty(commPhone)) {
            startActivity(new Intent(RefundActivity.this, ChatActivity.class));
        }else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + commPhone));
            startActivity(intent);
        }
    }

    /**
     * PdfActivity receives a display title and the name of the PDF file to load.
     */
    public void onClickStatement(){
        Bundle bundle = new Bundle();
        bundle.putString("rwcTitle", "商户会员退款说明");
        bundle.putString("rwcPdf", "商户会员账户退款规则.pdf");
        skipIntent(PdfActivity.class, bundle, false);
    }


    /**
     * 查询可用退款记录
     */
    public void getPayBillList() {
        Map<String, Object> params = new HashMap<>();
        // The -1 default from initData fails this check, so the request goes out without a commId
        // parameter.
        if (commId != null && commId > 0) {
            params.put("commId", commId);
        }
        // Both callbacks are posted to the UI thread before they touch views or show a toast.
        RestClient.getPayBillList(TAG, this, params, result -> {
            runOnUiThread(() -> {
                postGetPayBillListSuccess(result.getData());
            });
        }, error -> {
            runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });
    }


    /**
     * Rebuilds the list from scratch, so repeated calls from onResume never append duplicates.
     * Example: two records with available 10.00 and 5.50 and refundable 8.00 and 0.00 give
     * acmAmount 15.5 ("15.50"), canAmount 8.0 and a non-refundable figure of "7.50". An empty
     * result shows "0.00" everywhere and leaves canAmount at 0.
     */
    public void postGetPayBillListSuccess(List<DrawBack> result){

        drawBackList = new ArrayList<>();
        drawBackList.addAll(result);

        Double acmAmount = 0D;
        for (int i = 0; i < drawBackList.size(); i++) {
            acmAmount += Double.valueOf(drawBackList.get(i).getAvailable());
        }
        acmAmount = Double.valueOf(acmAmount);
        DecimalFormat df = new DecimalFormat("0.00");
        String acmRes = df.format(acmAmount);

        // Reset before summing so a refresh reflects only the newest records and not totals from
        // an earlier fetch.
        canAmount = 0D;
        for (int i = 0; i < drawBackList.size(); i++) {
            canAmount += Double.valueOf(drawBackList.get(i).getCanRefundAmount());
        }
        canAmount = Double.valueOf(canAmount);
        DecimalFormat df2 = new DecimalFormat("0.00");


        // Amounts come in whole cents, so the difference formatted to two decimals matches the
        // difference of the displayed figures.
        String cantRes = df2.format(acmAmount - canAmount);

        // COMMERCIAL accounts show the figures in the voucher-coin unit and all others in yuan;
        // the numbers are the same either way.
        if ("COMMERCIAL".equals(accTypeName)) {
            account_tv.setText(acmRes + "代金币");
            msg_tv.setText("可用余额" + acmRes + "代金币,不可退金额" + cantRes +"代金币");
        }else {
            account_tv.setText(acmRes + "元");
            msg_tv.setText("可用余额" + acmRes + "元,不可退金额" + cantRes +"元");
        }
        // A new adapter is built for each response from the freshly rebuilt list and bound to the
        // ListView.
        adapter = new RefundListAdapter(this, R.layout.ac_drawback_item, drawBackList, accTypeName);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询待支付订单，如果有则必须支付完才可申请退款
     */
    private void getPayingOrderList(){
        // Asks for orders in the three listed status codes, with _size and _index both set to 1. A
        // single record is enough, because only whether the returned list is empty matters.
        Map<String, Object> params = new HashMap<>();
        //将待支付的订单查出，如果有则必须支付完成才可退款
        List<Object> statusList = new ArrayList<Object>();
        statusList.add(200);
        statusList.add(800);
        statusList.add(-500);
        params.put("status", statusList);
        params.put("_size", "1");
        params.put("_index", "1");

        RestClient.getOrderList(TAG, this, params, result -> {
            runOnUiThread(() -> {
                postGetPayingOrderListSuccess(result.getData());
            });
        }, error -> {
            runOnUiThread(() -> {
                showShortToast(error.getError());
            });
        });
    }

    /**
     * When any matching order comes back, confirming the dialog opens OrderListActivity on its
     * pending-payment tab and finishes this screen, so a refund cannot be requested until those
     * orders are paid. An empty list leaves the screen unchanged.
     */
    private void postGetPayingOrderListSuccess ( List<Order> payingOrderList){
        if (CollectionUtils.isNotEmpty(payingOrderList)) {
            MyDialogDescCenter confirmDialog = new MyDialogDescCenter(RefundActivity.this);
            confirmDialog.setMessage("您的账户有未结算订单，请将未结算订单都支付后再申请退款！");
            confirmDialog.setConfirmText("确定");
            confirmDialog.setConfirmListener(new MyDialogDescCenter.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    confirmDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "待支付");
                    Intent intent = new Intent(RefundActivity.this, OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Refetches refund records each time the screen returns to the foreground, for example after
     * the reason or history screens, so totals and canAmount stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPayBillList();
    }
}
