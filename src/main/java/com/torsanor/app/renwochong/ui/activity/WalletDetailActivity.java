/*
 * Shows one month of wallet activity for one account: income, recharge and refund totals plus a
 * list of log entries. The month comes from a year-month picker and the account comes from a
 * picker filled from the server. Both pickers write shared state (date_tv text, accountTypeStr,
 * accountId and the app-wide voucher flag) and then call getMonthlyWalletDetail. The reply goes to
 * updateUIs, which reads that flag to choose the amount unit. getMonthlyWalletDetail reads the
 * month back from date_tv, so that view must hold "yyyy-MM" text before any load, which initView
 * sets up.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcWalletDetailBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.WalletDetailAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.DateTimeHelper;
import com.dc.app.model.user.AccountType;
import com.dc.app.model.user.WalletDetail;
import com.dc.app.model.user.WalletLogs;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class WalletDetailActivity extends ActivityDirector {
    LinearLayout inver_layout;
    TextView date_tv;
    TextView account_tv;
    TextView cashout_tv;
    TextView inverst_tv;
    TextView outMoney_tv;
    ListView listview;

    private TimePickerView mStartDatePickerView;
    private OptionsPickerView mAddressPickerView;
    private OptionsPickerView mAccountPickerView;
    private ArrayList<String> mAddressNameList;
    private ArrayList<AccountType> mPickerAccountList;
    private ArrayList<AccountType> mAccountList;
    private static final String TAG = WalletDetailActivity.class.getSimpleName();
    private WalletDetailAdapter adapter;
    private int selectIndex;
    private int requestSeq;
    private AcWalletDetailBinding binding;
    /**
     * Account type sent with every monthly query; it starts as personal and is replaced by the
     * account picker's choice.
     */
    String accountTypeStr = "PERSONAL";
    /**
     * Starts as the app's common id until an account is picked, after which it holds that
     * account's pay account id.
     */
    String accountId = APP.getInstance().getAppCommId();
    /**
     * Wheel labels, one per entry of mAccountList and in the same order.
     */
    List<String> listAccount;
    List<List<String>> listAccountAll;


    @Override
    public ViewBinding initViewBinding() {
        return binding = AcWalletDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public String title() {
        return "交易明细";
    }

    @Override
    public void initData() {
        mPickerAccountList = new ArrayList<>();
        mAccountList = new ArrayList<>();
        // The date picker is built once here, while the account picker is rebuilt on each account
        // query.
        initStartTimePicker();

    }

    @Override
    public void initView() {
        date_tv = binding.dateTv;
        account_tv = binding.accountTv;
        cashout_tv = binding.cashoutTv;
        inverst_tv = binding.inverstTv;
        outMoney_tv = binding.outMoneyTv;
        listview = binding.listview;
        inver_layout = binding.inverLayout;

        Date dateNow = new Date();
        date_tv.setText(DateTimeHelper.formatToString(dateNow, "yyyy-MM"));
        // Clears the voucher flag so amounts show in yuan until a merchant-member account is
        // picked.
        APP.getInstance().setIsdjb(false);
        selectIndex = 0;
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        binding.chooseDate.setOnClickListener(view -> {   //选择日期
            mStartDatePickerView.show();
        });

        binding.accountType.setOnClickListener(view -> {  //选择账户
            queryAccount();
        });
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // First load uses the current month written by initView and the default personal account
        // type.
        getMonthlyWalletDetail(date_tv.getText().toString(), accountTypeStr);
    }


    /**
     * Fetches the account list on every tap, rebuilds the labels and the picker, then toggles the
     * picker's visibility; a failure only shows the server's error text.
     */
    public void queryAccount() {

        HashMap<String, Object> params = new HashMap<>();

        RestClient.getAccountList(TAG, this, params, res -> runOnUiThread(() -> {
            //成功
            List<AccountType> listAll = res.getData();

            // mAccountList and listAccount must keep the same length and order. The picker
            // returns a position in listAccount, and the selection handler reads that same
            // position from mAccountList.
            mAccountList = new ArrayList<>();
            for (AccountType account : listAll) {
                // 第三方账户不在选择列表中显示，这里同样剔除以保持下标一致
                if (!"第三方账户".equals(account.getAccountName())) {
                    mAccountList.add(account);
                }
            }
            listAccount = new ArrayList<>();
            listAccountAll = new ArrayList<>();

            // Builds each wheel label from the filtered list so positions match mAccountList one
            // to one.
            for (int i = 0; i < mAccountList.size(); i++) {
                String nameStr = "";
                // Names longer than 8 characters are cut to their first 5 plus "..."; a
                // 10-character name becomes 5 characters and "...", while a 7-character name is
                // kept whole.
                if (mAccountList.get(i).getAccountName().length() > 8) {
                    nameStr = mAccountList.get(i).getAccountName().substring(0, 5) + "...";
                } else {
                    nameStr = mAccountList.get(i).getAccountName();
                }

                if (!"第三方账户".equals(mAccountList.get(i).getAccountName())) {
                    if ("2".equals(mAccountList.get(i).getDefaultPayType())) {//2 代表 授信账户
                        listAccount.add("授信账户-" + nameStr);
                    } else if ("3".equals(mAccountList.get(i).getDefaultPayType())) {//3 代表 商户会员
                        listAccount.add("商户会员-" + nameStr);
                    } else {
                        listAccount.add(nameStr);
                    }
                }

            }
            // A fresh picker is built so it shows the labels just fetched and preselects the last
            // chosen position.
            initAccountOptionPicker();
            // A second tap while the picker is open closes it instead of reopening it.
            if (mAccountPickerView.isShowing()) {
                mAccountPickerView.dismiss();
            } else {
                mAccountPickerView.show();
            }
        }), response -> runOnUiThread(() -> showShortToast(response.getError())));  //失败


    }

    /**
     * 按 defaultPayType 去除重复的账户
     */
    private List<AccountType> removeDuplicateRobot(List<AccountType> robot) {
        // Accounts that compare equal on defaultPayType count as duplicates, so the TreeSet keeps
        // only the first one added for each type and orders the result by that string; for types
        // "3","1","3" the result holds the "1" account, then the first "3". A null defaultPayType
        // throws NullPointerException in compareTo.
        Set<AccountType> set = new TreeSet<>(new Comparator<AccountType>() {
            @Override
            public int compare(AccountType o1, AccountType o2) {
                //字符串,则按照asicc码升序排列
                return o1.getDefaultPayType().compareTo(o2.getDefaultPayType());
            }
        });
        set.addAll(robot);
        return new ArrayList<>(set);
    }


    private void updateUIs(WalletDetail walletDetail) {
        //金额单位刷新
        String unitStr;
        // The voucher flag is set by the account picker for merchant-member accounts, so the unit
        // follows the account chosen last.
        if (APP.getInstance().isIsdjb()) {
            unitStr = "代金币";
        } else {
            unitStr = "元";
        }

        // Amounts are shown exactly as the model returns them, followed by the unit.
        outMoney_tv.setText(walletDetail.getUsedAmount() + unitStr);
        inverst_tv.setText(walletDetail.getRechargeAmount() + unitStr);
        cashout_tv.setText(walletDetail.getRefundAmount() + unitStr);

        try {
            List<WalletLogs> walletLogs = new ArrayList<>();
            walletLogs = walletDetail.getLogs();
            // A new adapter replaces the list on every reply; if building it throws, the error is
            // logged and the previous list stays on screen.
            adapter = new WalletDetailAdapter(WalletDetailActivity.this, R.layout.wallet_item, walletLogs);
            listview.setAdapter(adapter);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }


    }


    /**
     * 查询每个月的钱包信息
     *
     * @param dateStr :2020-02
     */
    public void getMonthlyWalletDetail(String dateStr, String payAccountType) {
        Map<String, Object> params = new HashMap<>();
//        accountId :账户id
//        accountType :账户类型
//        userId :用户id
//        year :年
//        month :月
        params.put("accountId", accountId);
        params.put("accountType", payAccountType);
        // dateStr must be "yyyy-MM": for "2020-02" the month is "02" and the year is "2020"; a
        // shorter string throws StringIndexOutOfBoundsException.
        params.put("month", dateStr.substring(5, 7));
        params.put("userId", AppDataUtils.instance().getCusId());
        params.put("year", dateStr.substring(0, 4));
        // Only the reply to the latest request is shown.
        final int seq = ++requestSeq;

        RestClient.getMonthlyWalletDetail(TAG, this, params,
                res -> runOnUiThread(() -> { if (seq == requestSeq) updateUIs(res.getData()); }),  //成功
                response -> runOnUiThread(() -> showShortToast(response.getError())));  //失败

    }

    /**
     * 初始化账户选择器
     */
    private void initAccountOptionPicker() {
        // On confirm, the chosen position sets the account type, the label text, the visibility of
        // the recharge/refund row, the account id and the voucher flag, then reloads the month
        // shown in date_tv.
        mAccountPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mAccountList, which is kept aligned with the wheel labels.
                selectIndex = options1;
                String tx = "";
                if ("1".equals(mAccountList.get(options1).getDefaultPayType())) {//1 是 个人账户
                    accountTypeStr = "PERSONAL";
                    tx = mAccountList.get(options1).getAccountName();

                    // The recharge/refund row stays visible only for personal and merchant-member
                    // accounts; credit and any other type hide it.
                    inver_layout.setVisibility(View.VISIBLE);

                } else if ("2".equals(mAccountList.get(options1).getDefaultPayType())) {//2 代表 授信账户
                    accountTypeStr = "CREDIT";
                    tx = "授信账户-" + mAccountList.get(options1).getAccountName();

                    inver_layout.setVisibility(View.GONE);
                } else if ("3".equals(mAccountList.get(options1).getDefaultPayType())) {//3 代表 商户会员
                    accountTypeStr = "COMMERCIAL";
                    tx = "商户会员-" + mAccountList.get(options1).getAccountName();

                    inver_layout.setVisibility(View.VISIBLE);
                } else {
                    // Types other than 1, 2 or 3 are still queried, with "UNKNOWN" as their
                    // account type.
                    accountTypeStr = "UNKNOWN";
                    tx = mAccountList.get(options1).getAccountName();

                    inver_layout.setVisibility(View.GONE);
                }


                account_tv.setText(tx);

                //账户id
                accountId = mAccountList.get(options1).getPayAccountId();

                if ("3".equals(mAccountList.get(options1).getDefaultPayType())) {//3 代表 商户会员
                    APP.getInstance().setIsdjb(true);  //标记代金币
                } else {
                    APP.getInstance().setIsdjb(false);
                }

                getMonthlyWalletDetail(date_tv.getText().toString(), accountTypeStr);
            }
        })
                .setDecorView((RelativeLayout) this.findViewById(R.id.activity_rootview))
                .setTitleText("请选择账户")
                .setTitleSize(15)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.headbackground))//确定按钮文字颜色
                .setContentTextSize(14)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//选中项文字颜色
                .setLineSpacingMultiplier(2.6f)//行距
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))//设置分割线的颜色
                .setSelectOptions(selectIndex) //设置默认选中项
                .build()
        ;
        // A single-level list gives a single wheel, so only options1 carries the selection.
        mAccountPickerView.setPicker(listAccount);
    }


    /**
     * 初始化年月选择器
     */
    private void initStartTimePicker() {

        // 设置时间选择弹出栏时 时间的选择范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        try {
            // The range starts at January 2020; if parsing fails, startDate keeps the current time
            // and only the current month can be chosen.
            startDate.setTime(DateTimeHelper.parseStringToDate("2020-01"));
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // The range ends at the current month, so future months cannot be picked.
        Calendar endDate = Calendar.getInstance();


        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is written to date_tv first because the reload reads the month
                // back from that text.
                date_tv.setText(DateTimeHelper.formatToString(date, "yyyy-MM"));
                getMonthlyWalletDetail(date_tv.getText().toString(), accountTypeStr);
            }
        })
                .setDecorView((RelativeLayout) this.findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("", "", "", "", "", "")//不显示单位
                .isCenterLabel(false)
                .setTitleText("请选择年月")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.headbackground))//确定按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//选中项文字颜色
                .setLineSpacingMultiplier(1.8f)//行距
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月设定
                .setDate(selectedDate)
                .build();
    }



    /**
     * Callback contract for a network call: onPostStart when it begins, then onPostSuccess with a
     * request code and result, or onPostFailure with the exception and response text.
     */
    public interface InternetResultListener {
        /**
         * 开始请求网络数据
         */
        void onPostStart();

        /**
         * 获取数据成功
         *
         * @param code 请求码
         * @param data 请求结果
         */
        void onPostSuccess(final int code, final Object data);

        /**
         * 获取数据失败
         *
         * @param error   异常
         * @param content 请求结果
         */
        void onPostFailure(Throwable error, String content);

    }


    /**
     * Shortens str to a display width of length, where chars at or above 0xA1 count as 2 and
     * others as 1, adding "..." when it cuts. For "abcdef" and length 5 the width is 6, so it
     * keeps "a" (1+3=4) and "b" (2+3=5), stops at "c" (3+3=6) and returns "ab...". Null returns
     * null.
     */
    public static String subStringCN(final String str, final int length) {
        if (str == null) {
            return str;
        }

        StringBuffer sf    = new StringBuffer();
        // Width is measured on the trimmed text, but when nothing is cut the untrimmed str is
        // returned.
        char[]       chars = str.trim().toCharArray();

        int charLength = 0;

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 0xA1) {
                charLength += 2;
            } else {
                charLength += 1;
            }
        }

        if (charLength <= length) {
            return str;
        }

        charLength = 0;
        for (int l = 0; l < chars.length; l++) {
            char ch = chars[l];
            if (ch >= 0xA1) {
                charLength += 2;
                // The 3 is kept free for the "..." suffix, so the result never exceeds length in
                // width, dots included.
                if ((charLength + 3) > length) {
                    break;
                }
                sf.append(ch);
            } else {
                charLength += 1;
                if ((charLength + 3) > length) {
                    break;
                }
                sf.append(ch);
            }
        }
        sf.append("...");

        return sf.toString();
    }

}
