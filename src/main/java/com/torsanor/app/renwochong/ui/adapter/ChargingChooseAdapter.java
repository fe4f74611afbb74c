/*
 * Renders the payment accounts on the charging-choice screen as single-choice rows and keeps the
 * chosen account in step with the app-wide APP singleton. activePos holds the selected row index.
 * chooseDefaultAccount sets it before first display, and chooseAccount changes it on a tap and
 * then calls notifyDataSetChanged so getView redraws. Whenever the selected row is rendered or
 * picked, updateAppDate copies its type, name, account id, raw amount and a formatted label into
 * APP, and the activity's upUI receives the same account. Available amounts are strings that are
 * divided by 100 and shown with two decimals.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.ui.activity.ChargingChooseActivity;
import com.torsanor.app.renwochong.ui.activity.RefundActivity;
import com.torsanor.app.renwochong.utils.NumberUtils;
import com.dc.app.model.user.AccountType;
import com.dc.app.model.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ChargingChooseAdapter extends BaseAdapter {

    //上下文对象
    private Context context;
    /**
     * Owning screen; upUI on it is called with the account each time a row becomes or stays
     * selected.
     */
    private ChargingChooseActivity chargingChooseActivity;

    //需要适配的数据列表
    private List<AccountType> listText;
    //当前界面的渲染器
    private LayoutInflater mInflater;
    /**
     * Selected row index, null until chooseDefaultAccount or a tap sets it; the null check in
     * getView must run before the unboxing comparison.
     */
    private Integer activePos;


    String gunnum;
    private IActivityUpData upDataListener;
    private static final String TAG = ChargingChooseAdapter.class.getSimpleName();

    public ChargingChooseAdapter(List<AccountType> listText, Context context, ChargingChooseActivity chargingChooseActivity, String gunnum) {
        this.listText = listText;
        this.context = context;
        this.chargingChooseActivity = chargingChooseActivity;
        this.gunnum = gunnum;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled per position instead of assuming every row
        // is enabled.
        return false;
    }

    @Override
    public int getCount() {
        return listText.size();
    }

    @Override
    public Object getItem(int position) {
        return listText.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so nothing from an
        // earlier row carries over; the click listener captures this holder and position.
        final ViewHolder finalViewHolder = new ViewHolder();
        View v = mInflater.inflate(R.layout.chargingchoose_view_item, null);
        finalViewHolder.llAccountType = (LinearLayout) v.findViewById(R.id.ll_account_type);
        finalViewHolder.ivAccountLogo = (ImageView) v.findViewById(R.id.iv_account_logo);
        finalViewHolder.radioText = (TextView) v.findViewById(R.id.tv_radio_text);
        finalViewHolder.tv_radio_name = (TextView) v.findViewById(R.id.tv_radio_name);
        finalViewHolder.tv_radio_price = (TextView) v.findViewById(R.id.tv_radio_price);
        finalViewHolder.radioButton = (RadioButton) v.findViewById(R.id.rb_radio_button);
        finalViewHolder.checkLayout = (LinearLayout) v.findViewById(R.id.checkLayout);

        v.setTag(finalViewHolder);

        AccountType acc = listText.get(position);
        Log.i(TAG, "pos = " + position + ", " + acc.getAccountType() + " / " + acc.getAccountName() + " - " + acc.getAvailableAmount());

        try {
            // Rows that are not payable get the unchecked radio drawable as background, except the
            // "即充即退" account; a failure here is only logged so the row still renders.
            if (!"即充即退".equals(acc.getAccountName())) {
                if(!acc.isEnablePayable()){
                    finalViewHolder.radioButton.setBackground(context.getDrawable(R.drawable.radio_unchecks));
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseAccount(finalViewHolder,position);
            }
        });

        try {
            // Defaults are reset first (name label hidden, 16sp dark gray, logo visible), and the
            // branches below override them per account type.
            finalViewHolder.tv_radio_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            finalViewHolder.tv_radio_name.setTextColor(Color.parseColor("#ff323232"));
            finalViewHolder.tv_radio_name.setVisibility(View.GONE);
            finalViewHolder.ivAccountLogo.setVisibility(View.VISIBLE);

            // The logo is picked by case-insensitive type; any other type hides the logo.
            if ("PREPAY".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_prepay);
            } else if ("PERSONAL".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_personal);
            } else if ("COMMERCIAL".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_commercial);
            } else if ("CREDIT".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_corp);
            } else if ("WX_CREDIT".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_wx_credit_green);
            } else if ("ALIPAY_CREDIT".equalsIgnoreCase(acc.getAccountType())) {
                finalViewHolder.ivAccountLogo.setImageResource(R.mipmap.ic_account_alipay_credit_blue);
            } else {
                finalViewHolder.ivAccountLogo.setVisibility(View.GONE);
            }

            // An empty amount string means a pay-per-charge row, which shows only its name; note
            // the PREPAY and WX_CREDIT checks below compare the type case-sensitively.
            if (!"".equals(acc.getAvailableAmount())) {//可用余额

                if ("PREPAY".equals(acc.getAccountType())) {
                    finalViewHolder.tv_radio_price.setText("");
                    finalViewHolder.radioText.setText(acc.getAccountName());
                } else if ("WX_CREDIT".equals(acc.getAccountType())) {//微信授信账户
                    finalViewHolder.tv_radio_price.setText("");
                    finalViewHolder.radioText.setText(acc.getAccountName());
                } else {
                    // Example: amount "12345" becomes 123.45 and shows as "123.45"; a null or
                    // non-numeric amount throws here, the outer catch logs it, and the disabled
                    // styling and selection check below are skipped.
                    Double aDouble = Double.valueOf(acc.getAvailableAmount()) / 100;
                    DecimalFormat format1 = new DecimalFormat("0.00");
                    String response = format1.format(aDouble);

                    if ("PERSONAL".equalsIgnoreCase(acc.getAccountType())) {//个人账户显示可用余额
                        finalViewHolder.radioText.setText(acc.getAccountName());
                        finalViewHolder.tv_radio_price.setText(response + "元");
                        finalViewHolder.tv_radio_name.setText("(申请退款)");
                        finalViewHolder.tv_radio_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        finalViewHolder.tv_radio_name.setTextColor(Color.parseColor("#FF5656"));
                        // OR-ing the underline flag into the existing paint flags keeps the other
                        // flags; the red underlined label opens the refund screen.
                        finalViewHolder.tv_radio_name.getPaint().setFlags(finalViewHolder.tv_radio_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        finalViewHolder.tv_radio_name.setVisibility(View.VISIBLE);
                        finalViewHolder.tv_radio_name.setOnClickListener(view -> onClickRefund(acc));
                    } else if ("CREDIT".equalsIgnoreCase(acc.getAccountType())) {//授信账户显示剩余限额
                        // Credit rows show canUseAmount rather than the available amount, "--"
                        // when it is null; toPlainString keeps it out of exponent notation, so 50
                        // shows as "50元".
                        String limit = acc.getCanUseAmount() == null
                                ? "--"
                                : (acc.getCanUseAmount().toPlainString() + "元");
                        finalViewHolder.tv_radio_price.setText(limit);
                        finalViewHolder.radioText.setText("授信账户");
                        finalViewHolder.tv_radio_name.setText("(" + acc.getAccountName() + ")");
                        finalViewHolder.tv_radio_name.setVisibility(View.VISIBLE);
                    } else if ("COMMERCIAL".equalsIgnoreCase(acc.getAccountType())) {//商户会员卡
                        finalViewHolder.tv_radio_price.setText(response + "元");
                        finalViewHolder.radioText.setText(acc.getAccountName() + "会员卡");
                    }

                }
            } else {//可用余额为“”
                // chooseDefaultAccount blanks the "即充即退" account's amount, so that row always ends
                // up in this branch.
                finalViewHolder.radioText.setText(acc.getAccountName());//即充即退
                finalViewHolder.tv_radio_price.setText("");
            }

            //禁用状态
            if (!acc.isEnablePayable() && !"即充即退".equals(acc.getAccountName())) {
                finalViewHolder.radioText.setTextColor(v.getResources().getColor(R.color.gray));
                finalViewHolder.tv_radio_price.setTextColor(v.getResources().getColor(R.color.gray));
                if (!"PERSONAL".equalsIgnoreCase(acc.getAccountType())) {
                    finalViewHolder.tv_radio_name.setTextColor(v.getResources().getColor(R.color.gray));
                }
                finalViewHolder.radioButton.setChecked(false);
            }

            // This runs on every redraw of the selected row, including the one triggered by
            // notifyDataSetChanged after a tap, so APP and the activity are updated again each
            // time.
            if (activePos != null && position == activePos) {
                finalViewHolder.radioButton.setChecked(true);

                updateAppDate(acc);
                chargingChooseActivity.upUI(acc);
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        return v;

    }


    /**
     * Per-row view lookups; it is set as the row tag and handed to chooseAccount by the click
     * listener.
     */
    public class ViewHolder {
        public LinearLayout llAccountType;
        ImageView ivAccountLogo;
        public TextView radioText, tv_radio_name, tv_radio_price;
        public RadioButton radioButton;
        public LinearLayout checkLayout;
    }

    public interface IActivityUpData {
        void upDataUi();
    }

    /**
     * Opens RefundActivity from the adapter's context with no extras.
     */
    private void onClickRefund(AccountType acc){
        Log.i(TAG, "点击‘申请退款’");
        Intent intent = new Intent(context, RefundActivity.class);
        context.startActivity(intent);
    }


    /**
     * First loop only logs each account as JSON. Second loop: the "即充即退" account is taken if
     * nothing is chosen yet, and the search continues. A 个人账户 account with more than 499 (at least
     * 5.00 once divided by 100) always wins and stops the search. Otherwise the first payable
     * account is taken while nothing is chosen. Example: [即充即退, 个人账户 "300", payable X] ends at 0,
     * while "500" for the personal account ends at 1. A repeat call keeps an earlier choice unless
     * a qualifying 个人账户 is found.
     */
    public void chooseDefaultAccount(){

        for(int i=0;i< listText.size();++i){
            AccountType acc = listText.get(i);
            Log.i(TAG, "acc = " + JsonUtils.toJsonString(acc));
        }

        for (int i = 0; i < listText.size(); ++i) {
            AccountType acc = listText.get(i);
            // Parsed with 0 as the fallback default, so the 499 threshold below compares against
            // that value when the string cannot be used.
            long avaMoney = NumberUtils.parseLong(acc.getAvailableAmount(), 0);
            if ("即充即退".equals(acc.getAccountName()) && activePos == null){//付款方式为“即充即退”，继续查找其他账户
                activePos = i;
                // Clearing amount and account id sends this row to getView's empty-amount branch
                // and stores empty values in APP.
                acc.setAvailableAmount("");
                acc.setPayAccountId("");
                updateAppDate(acc);
            } else {
                if ("个人账户".equals(acc.getAccountName()) && avaMoney > 499) {//付款方式为“个人账户”
                    activePos = i;
                    updateAppDate(acc);
                    break;
                }
                if (activePos == null && acc.isEnablePayable()){
                    activePos = i;
                    updateAppDate(acc);
                    break;
                }
            }
        }
    }

    //更新APP数据
    private void updateAppDate(AccountType acc){
        // The four raw fields are copied first, so APP gets them even when the amount below cannot
        // be parsed.
        APP.getInstance().setChargingpayType(acc.getAccountType());
        APP.getInstance().setPayType(acc.getAccountName());
        APP.getInstance().setPayAccountId(acc.getPayAccountId());
        APP.getInstance().setPaydeAmount(acc.getAvailableAmount());//将可用余额传过去给下单约束用

        String response = "";
        try {
            // Example: "2050" gives "20.50"; an empty or null amount throws, the catch ignores it,
            // and response stays "", so a CREDIT label reads "授信账户(元)".
            Double aDouble = Double.valueOf(acc.getAvailableAmount()) / 100;
            DecimalFormat format1 = new DecimalFormat("0.00");
            response = format1.format(aDouble);
        } catch (Exception ex) {
            //ignore
        }

        // Type checks here are case-sensitive. PREPAY gets an empty label, and any unlisted type
        // gets the bare number in parentheses, e.g. "(20.50)".
        if ("PREPAY".equals(acc.getAccountType())) {
            APP.getInstance().setPayTypeAccount("");
        } else if ("PERSONAL".equals(acc.getAccountType())) {//个人账户显示可用余额
            APP.getInstance().setPayTypeAccount("("+response+"元)");
        } else if ("CREDIT".equals(acc.getAccountType())) {//授信账户显示可用余额
            APP.getInstance().setPayTypeAccount("授信账户(" + response + "元)");
        } else if ("COMMERCIAL".equals(acc.getAccountType())) {//商户会员卡
            APP.getInstance().setPayTypeAccount("商户会员(" + response + "代金币)");
        }else{
            APP.getInstance().setPayTypeAccount("("+response+")");
        }

    }


    /**
     * PREPAY accounts are always selectable and the rest only when payable; a refused tap just
     * unchecks the radio. setFirstChargchoose(false) runs for every tap that reaches it, refused
     * or not, and exceptions are only logged at debug level.
     */
    public void chooseAccount(ViewHolder viewHolder,int position){

        try {
            AccountType acc = listText.get(position);
            Log.d(TAG, "onClickLayout: " + acc.getAccountName());

            if ("PREPAY".equals(acc.getAccountType())) {//即充即退
                activePos = position;
                updateAppDate(acc);
                chargingChooseActivity.upUI(acc);
                notifyDataSetChanged();
            } else if (acc.isEnablePayable()) {//可用
                activePos = position;
                updateAppDate(acc);
                chargingChooseActivity.upUI(acc);
                notifyDataSetChanged();
            } else {//不可用
                viewHolder.radioButton.setChecked(false);
            }

            APP.getInstance().setFirstChargchoose(false);

        } catch (Exception ex) {
            Log.d(TAG, "onClick: "+ex.getMessage());
        }

    }
}
