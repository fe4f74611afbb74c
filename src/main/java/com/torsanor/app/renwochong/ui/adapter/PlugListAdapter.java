/*
 * Binds one charging-plug card per PlugDto in a RecyclerView list through BaseQuickAdapter. Each
 * card shows a status badge, state of charge, name, power, current, voltage range and the price in
 * force now, all taken from the item. The status string picks the card background and label, and
 * power falls back from the plug to its EVSE. Each bind also wires two click actions: one copies
 * the plug number to the clipboard, and one opens ChargingStationPriceDetailActivity with the site
 * name given at construction and the plug number.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.ChargingStationPriceDetailActivity;
import com.torsanor.app.renwochong.utils.DisplayUtils;
import com.torsanor.app.renwochong.utils.PriceUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.device.PlugDto;
import com.dc.app.model.site.ChargePrice;

import java.math.BigDecimal;
import java.util.List;

public class PlugListAdapter extends BaseQuickAdapter<PlugDto, BaseViewHolder> {

    private static final String TAG = PlugListAdapter.class.getSimpleName();
    private Context mContext;
    private String siteName;


    /**
     * siteName is read only by the price click, which passes it on to the detail screen.
     */
    public PlugListAdapter(Context context, List<PlugDto> chargStationLists, String siteName) {
        super(R.layout.item_plug, chargStationLists);
        mContext = context;
        this.siteName = siteName;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlugDto item) {
        // Rows are not recycled because the branches below change views without resetting them:
        // the SOC branch hides tv_status and the finished branch sets two lines, so a reused row
        // would carry that over to another plug.
        helper.setIsRecyclable(false);

        // Any exception while binding is logged, and the card keeps whatever was already set
        // before it.
        try {
            TextView tvPlugStatus = helper.findView(R.id.tv_status);

            // SOC is hidden by default and shown again only for a busy or joined plug that reports
            // a value.
            helper.setVisible(R.id.tv_soc, false);

            TextView tvSupplyType = helper.findView(R.id.tv_supply_type);
            // An empty formatted supply type hides the label; otherwise it is shown with 电
            // appended.
            String supplyTypeStr = DisplayUtils.formatSupplyType(item.getSupplyType());
            if (TextUtils.isEmpty(supplyTypeStr)) {
                tvSupplyType.setVisibility(View.GONE);
            } else {
                tvSupplyType.setVisibility(View.VISIBLE);
                tvSupplyType.setText(supplyTypeStr + "电");
            }

            // Status checks run in order. The first four compare exactly, OFFLINE and OFF ignore
            // case, and any other value, null included, falls to the fault label 故障 with the
            // offline background.
            if ("IDLE".equals(item.getStatus())) {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_idle_2);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#5EC775"));
            } else if ("BUSY".equals(item.getStatus()) ||
                    "JOIN".equals(item.getStatus())) {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_busy_2);
                // 充电中和连接显示充电中
                if (item.getSoc() != null) {
                    helper.setVisible(R.id.tv_status, false);
                    helper.setVisible(R.id.tv_soc, true);
                    helper.setText(R.id.tv_soc, item.getSoc() + "%");
                    // 非法数据显示--
                    if (item.getSoc() < 0 || item.getSoc() > 100) {
                        helper.setText(R.id.tv_soc, "--");
                    }
                } else {
                    tvPlugStatus.setTextColor(Color.parseColor("#5EC775"));
                    tvPlugStatus.setText("充电中");
                }

            } else if ("CONNECT".equals(item.getStatus())) {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_connect_2);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#5EC775"));
                // 充电完成
            } else if ("RECHARGE_END".equals(item.getStatus())) {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_finish_2);
                helper.setTextColor(R.id.tv_status, Color.parseColor("#F0973F"));
                // Two lines let the label wrap at its embedded line break, putting 充电 above 完成.
                tvPlugStatus.setLines(2);
                tvPlugStatus.setText("充电\n完成");
                // 离线显示离线
            } else if ("OFFLINE".equalsIgnoreCase(item.getStatus())) {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_offline_2);
                tvPlugStatus.setTextColor(Color.parseColor("#999999"));
                tvPlugStatus.setText("离线");
            } else if ("OFF".equalsIgnoreCase(item.getStatus())) {
                // OFF uses the same offline background and grey colour, but shows 下线 instead of
                // 离线.
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_offline_2);
                tvPlugStatus.setTextColor(Color.parseColor("#999999"));
                tvPlugStatus.setText("下线");
            } else {
                helper.setBackgroundResource(R.id.rl_plug, R.mipmap.ic_plug_status_offline_2);
                tvPlugStatus.setTextColor(Color.parseColor("#999999"));
                tvPlugStatus.setText("故障");
            }

            helper.setText(R.id.tv_plug_no, item.getPlugNo());
            // The EVSE name and plug name are joined with no separator, and a null part is
            // skipped, so when both are null the name is empty.
            StringBuilder nameBuilder = new StringBuilder();
            if (item.getEvseName() != null) {
                nameBuilder.append(item.getEvseName());
            }
            if (item.getPlugName() != null) {
                nameBuilder.append(item.getPlugName());
            }
            helper.setText(R.id.tv_plug_name, nameBuilder.toString());

            // The plug's own power is used when it is positive, then a positive EVSE power, else
            // --. For example, power 0 with EVSE power 60 shows 60kW.
            if (item.getPower() != null && item.getPower() > 0) {
                helper.setText(R.id.tv_power, item.getPower() + "kW");
            } else if (item.getEvsePower() != null && item.getEvsePower() > 0) {
                helper.setText(R.id.tv_power, item.getEvsePower() + "kW");
            } else {
                helper.setText(R.id.tv_power, "--");
            }

            if (item.getMaxA() != null) {
                // toPlainString keeps a value like 1E+2 out of exponent form, so it prints as
                // 100A.
                helper.setText(R.id.tv_current, item.getMaxA().toPlainString() + "A");
            } else {
                helper.setText(R.id.tv_current, "--");
            }

            // The range is shown only when both ends are known, written as min V ~ max V.
            if (item.getMaxV() != null && item.getMinV() != null) {
                helper.setText(R.id.tv_voltage, item.getMinV().toPlainString() + "V ~ " + item.getMaxV().toString() + "V");
            } else {
                helper.setText(R.id.tv_voltage, "--");
            }

            // The plug's price items are wrapped in a new ChargePrice so that
            // PriceUtils.getCurrentPrice can pick the price for now; a null result hides the whole
            // price block.
            ChargePrice chargePrice = new ChargePrice();
            chargePrice.setItemList(item.getPriceItemList());
            BigDecimal currentPrice = PriceUtils.getCurrentPrice(chargePrice);
            if (currentPrice == null) {
                helper.setVisible(R.id.ll_price, false);
            } else {
                helper.setVisible(R.id.ll_price, true);
                helper.setText(R.id.tv_price, PriceUtils.formatPriceDisplayB(currentPrice.toPlainString()));
            }

            View ivCopy = helper.findView(R.id.iv_copy);
            // Listeners are set again on every bind and capture this row's item, so a click acts
            // on the plug the card currently shows.
            ivCopy.setOnClickListener(v -> onClickPlugNo(item));
            View ll_price = helper.findView(R.id.ll_price);
            ll_price.setOnClickListener(v -> onClickPrice(item));

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 点击复制编号
     * 的事件处理函数
     * @param item
     */
    private void onClickPlugNo(PlugDto item) {
        Log.i(TAG, "复制枪头编号 " + item.getPlugNo());
        // The plug number is copied as plain text labelled plugNo, and a toast then confirms that
        // the terminal number was copied.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("plugNo", item.getPlugNo()));
        ToastUtils.showToast(mContext, "终端编号已复制");
    }

    /**
     * 跳转到充电设备的
     * 价格
     * @param item
     */
    private void onClickPrice(PlugDto item) {
        // siteName and plugNo are passed as extras. mContext is cast to Activity to start the
        // screen, so a context that is not an Activity throws here.
        Bundle bundle = new Bundle();
        bundle.putString("siteName", siteName);
        bundle.putString("plugNo", item.getPlugNo());
        Intent intent = new Intent(mContext, ChargingStationPriceDetailActivity.class);
        intent.putExtras(bundle);
        ((Activity) mContext).startActivity(intent);
    }

    public class ViewHolder2 {
        public TextView tvSoc;
        public TextView chargposition;
        public TextView chargnumber;
        RelativeLayout rlPlug;
        TextView tvPlugStatus;
    }
}
