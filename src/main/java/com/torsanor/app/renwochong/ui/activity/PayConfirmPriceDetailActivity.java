/*
 * Shows the cost breakdown for one order. The original electricity and service fees, the amount to
 * pay, the order number and the charged energy come from the intent, and the discount row shows
 * the original fees minus the amount to pay. A per-period fee list is fetched from the server;
 * each reply replaces payConfirmPriceListLists, and a new adapter is built through cwjHandler.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcPayconfirmPriceDetailBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.PayConfirmPriceDetaildapter;
import com.torsanor.app.renwochong.utils.DecimalUtils;
import com.dc.app.model.order.ChargerOrderTimeDivision;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PayConfirmPriceDetailActivity extends ActivityDirector {
    private final static String TAG = PayConfirmPriceDetailActivity.class.getSimpleName();
    TextView df_tv;
    TextView fwf_tv;
    ListView listview;

    LinearLayout llDiscount;

    private List<ChargerOrderTimeDivision> payConfirmPriceListLists;
    final Handler cwjHandler = new Handler();
    /**
     * Posted to cwjHandler, which was created when the activity was built on the main thread, so
     * the adapter is rebuilt on that thread.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            // 更新界面
            updateUIs();
        }
    };
    TextView tvOrderNo;
    TextView power_tv;
    private String orderNo;
    private PayConfirmPriceDetaildapter adapter;
    private String chargpower;
    private BigDecimal origElecFee;
    private BigDecimal origServFee;
    private BigDecimal payAmount;
    private AcPayconfirmPriceDetailBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcPayconfirmPriceDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title() {
        return "费用详情";
    }

    @Override
    public void initData() {
        payConfirmPriceListLists = new ArrayList<ChargerOrderTimeDivision>();
        ChargerOrderTimeDivision mChargerOrderTimeDivision = new ChargerOrderTimeDivision();
        try {
            Intent intent = getIntent();
            // The sender fills missing fees with "0.00", so these normally parse. If one still
            // fails, the catch leaves that field and every field read after it unset.
            origElecFee = new BigDecimal(intent.getStringExtra("rwcOrigElecFee"));
            origServFee = new BigDecimal(intent.getStringExtra("rwcOrigServFee"));
            payAmount = new BigDecimal(intent.getStringExtra("rwcOrderPay"));
            orderNo = intent.getStringExtra("orderNo");
            chargpower = intent.getStringExtra("Chargpower");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The fee list arrives asynchronously and is drawn later through updateUIs.
        queryOrderTimeDivisionList();
    }

    @Override
    public void initView() {

        power_tv = binding.powerTv;
        tvOrderNo = binding.tvOrderNo;
        df_tv = binding.dfTv;
        fwf_tv = binding.fwfTv;
        llDiscount = binding.llDiscount;
        listview = binding.listview;

        tvOrderNo.setText(orderNo);
        try {
            // String.valueOf writes the text "null" when the extra was missing.
            power_tv.setText(String.valueOf(chargpower));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        fwf_tv.setText(origServFee.toPlainString() + "元");
        df_tv.setText(origElecFee.toPlainString() + "元");
        try {
            // For example, 20.00 + 10.00 − 22.00 = 8.00 shows "-8.00元". A result of zero or less
            // hides the row, and so does any exception, such as one caused by a missing value.
            BigDecimal discountAmount = origElecFee.add(origServFee).subtract(payAmount);
            if (DecimalUtils.gtZero(discountAmount)) {
                binding.tvDiscount.setText("-" + discountAmount.toPlainString() + "元");
                binding.llDiscount.setVisibility(View.VISIBLE);
            } else {
                binding.llDiscount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.llDiscount.setVisibility(View.GONE);
        }

        binding.tvPayAmount.setText(payAmount.toPlainString() + "元");
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void showView() {

    }

    private void updateUIs() {

        try {
            // A new adapter is needed each time because the fetch replaces the list object rather
            // than refilling the old one.
            adapter = new PayConfirmPriceDetaildapter(this, R.layout.payconfirmprice_item, payConfirmPriceListLists);
            listview.setAdapter(adapter);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void queryOrderTimeDivisionList() {
        try {
            RestClient.getOrderTimeDivisionList(TAG, this, orderNo,
                    response -> runOnUiThread(() -> {
                        List<ChargerOrderTimeDivision> orderTimeDivisionList = response.getData();
                        // Creates a new list for each reply, and the old adapter keeps the
                        // previous list until updateUIs swaps in a new adapter.
                        payConfirmPriceListLists = new ArrayList<ChargerOrderTimeDivision>();
                        payConfirmPriceListLists.addAll(orderTimeDivisionList);

                        // The thread only posts mUpdateResults to the handler, so the adapter is
                        // still built on the main thread.
                        new Thread() {
                            public void run() {
                                cwjHandler.post(mUpdateResults);
                            }
                        }.start();
                    }),
                    error -> runOnUiThread(() -> showShortToast(error.getError())));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
