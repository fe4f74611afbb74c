/*
 * Shows one month of wallet totals and log entries for a chosen account, loaded from the server as
 * JSON. The month is held in date_tv as yyyy-MM text, and the account in accountTypeStr and
 * accountId. The month picker and the account picker each update these and call
 * getMonthlyWalletDetail. The account picker is rebuilt from queryAccount's reply, with labels
 * kept index-aligned to mPickerAccountList. Replies arrive on an OkHttp worker thread and are
 * posted through cwjHandler to the main thread, and requestSeq lets only the newest request's
 * reply reach updateUIs.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.WalletDetailAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AccountType;
import com.torsanor.app.renwochong.bean.WalletDetail;
import com.torsanor.app.renwochong.bean.WalletLogs;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.utils.DateTimeHelper;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 钱包明细界面
 */
@ContentView(R.layout.fragment_wallet_detail)
public class WalletDetailActivity extends ActivityDirector {

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.account_tv)
    TextView account_tv;
    @ViewInject(R.id.date_tv)
    TextView date_tv;
    @ViewInject(R.id.inverst_tv)
    TextView inverst_tv;
    @ViewInject(R.id.outMoney_tv)
    TextView outMoney_tv;
    @ViewInject(R.id.cashout_tv)
    TextView cashout_tv;

    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.inver_layout)
    LinearLayout inver_layout;
    @ViewInject(R.id.accountType)
    LinearLayout accountType;
    @ViewInject(R.id.chooseDate)
    LinearLayout chooseDate;

    private ArrayList<String> mAddressNameList;
    private OptionsPickerView mAddressPickerView;
    /**
     * Accounts that have a label in the picker, in label order, so a picker row index maps
     * straight to an account; each successful queryAccount rebuilds it.
     */
    private ArrayList<AccountType> mPickerAccountList;
    /**
     * Every account from the last queryAccount reply, including those with no picker label.
     */
    private ArrayList<AccountType> mAccountList;

    private OptionsPickerView mAccountPickerView;
    /**
     * Year-month picker, built once in initData and reused for every chooseDate click.
     */
    private TimePickerView mStartDatePickerView;

    private WalletDetailAdapter adapter;

    /**
     * Holds at most one WalletDetail, the latest accepted reply; updateUIs reads element 0.
     */
    private List<WalletDetail> walletDetailList;


    public static final String KEY_LISTITEM_NAME = "paraName";
    public static final String KEY_LISTITEM_VALUE = "paraValue";
    public static final String KEY_LISTITEM_CHECKCOLOR = "checkColor";
    public static final String LISTROOTNODE = "spinnerList";
    /**
     * Picker labels, one per entry of mPickerAccountList at the same index.
     */
    List<String> listAccount;
    List<List<String>> listAccountAll;
    /**
     * Account type sent with each monthly request; it starts as PERSONAL and the account picker
     * resets it from the chosen account's default pay type.
     */
    String accountTypeStr="PERSONAL";
    /**
     * Starts as the app's comm id, read when the activity is constructed, and becomes the chosen
     * account's pay account id once one is picked.
     */
    String accountId=APP.getInstance().getAppCommId();
    /**
     * Row chosen last in the account picker, used to preselect that row when the picker is
     * rebuilt.
     */
    private int selectIndex;
    /**
     * Number of the most recent monthly request; a reply carrying an older number has been
     * overtaken and is dropped.
     */
    private int requestSeq;

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {
        mPickerAccountList = new ArrayList<>();
        mAccountList = new ArrayList<>();
        // The month picker must exist before the chooseDate row is clicked, since clickEvent calls
        // show on it without a null check.
        initStartTimePicker();
    }

    @Override
    public void initView() {
        title_name.setText("钱包明细");
        walletDetailList=new ArrayList<>();

        Date date=new Date();
        // This text is also the request's date, and getMonthlyWalletDetail cuts year and month
        // from fixed positions, so it must stay in yyyy-MM form.
        date_tv.setText(DateTimeHelper.formatToString(date,"yyyy-MM"));
        // Amounts show with the 元 suffix until an account with pay type 3 is chosen.
        APP.getInstance().setIsdjb(false);
        selectIndex=0;
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void getDataNet() {
        //获取所选月份的钱包明细
        getMonthlyWalletDetail(date_tv.getText().toString(),accountTypeStr);
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void updateUI(Object data, Enum key) {

    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    /**
     * xUtils routes clicks on these three views here through the Event annotation.
     */
    @Event(value = {R.id.back_img, R.id.chooseDate, R.id.accountType})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:

                finish();
                break;
            case R.id.accountType:
                queryAccount();//获取用户所有的账户信息
                break;
            case R.id.chooseDate:
                mStartDatePickerView.show();
                break;
            default:
                break;

        }
    }

    /**
     * Fetches the user's accounts and then opens the account picker; status 0 means data is a list
     * of account maps, and any other status has data shown as a toast.
     */
    public void queryAccount() {
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "user/queryAccount",
                new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostStart() {

                    }

                    @Override
                    public void onPostSuccess(int status, Object data) {
                        try {
                            if (0 == status) {
                                List arrayList = (List) data;
                                // The object mapper's convertValue turns the parsed list of maps
                                // into AccountType objects without re-reading JSON text.
                                AccountType[] accountTypes = JsonUtils.getObjectMapper().convertValue(arrayList, AccountType[].class);
                                mAccountList=new ArrayList<>();
                                mAccountList.addAll(Arrays.asList(accountTypes));

                                listAccount=new ArrayList<>();
                                listAccountAll=new ArrayList<>();
                                mPickerAccountList=new ArrayList<>();

                                for(int i=0;i<mAccountList.size();i++){
                                    String accountName="";
                                    // Names longer than 8 characters keep their first 5 plus
                                    // "...", so a 10-character name shows as 5 characters and an
                                    // ellipsis. A null name throws here, and the catch below ends
                                    // the handler without opening the picker.
                                    if(mAccountList.get(i).getAccountName().length()>8){
                                         accountName=mAccountList.get(i).getAccountName().substring(0,5)+"...";

                                    }else {
                                         accountName=mAccountList.get(i).getAccountName();
                                    }
                                    // Accounts named 第三方账户 get no label in the picker list, but
                                    // they stay in mAccountList.
                                    if(!"第三方账户".equals(mAccountList.get(i).getAccountName())){
                                        mPickerAccountList.add(mAccountList.get(i));
                                        // Pay types 2 and 3 get a prefix before the name, and any
                                        // other type shows the name alone.
                                        if("2".equals(mAccountList.get(i).getDefaultPayType())){
                                            listAccount.add("授信账户"+"-"+accountName);
                                        }else if("3".equals(mAccountList.get(i).getDefaultPayType())){
                                            listAccount.add("商户会员"+"-"+accountName);
                                        }else{
                                            listAccount.add(accountName);
                                        }

                                    }
                                }

                                // A new picker is built on each reply so it shows the fresh
                                // listAccount and preselects selectIndex.
                                initAccountOptionPicker();
                                if (mAccountPickerView.isShowing()) {
                                    mAccountPickerView.dismiss();
                                } else {
                                    mAccountPickerView.show();
                                }

                            } else {
                                showShortToast(data + "");
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostFailure(Throwable error, String msg) {

                    }

                });

    }

    /**
     * Shortens str to a width budget in which each char with code 161 or above counts 2 and every
     * other char counts 1. If the whole trimmed string fits, str is returned as passed, untrimmed.
     * Otherwise chars are kept while running width plus 3 for the "..." stays within length.
     * Example: "abcdef" with length 5 has width 6; 'a' gives 1+3=4 and 'b' gives 2+3=5, both kept,
     * and 'c' gives 6, which stops, so the result is "ab...". Null input returns null.
     */
    public static String subStringCN(String str, int length) {

        if (str == null) {
            return str;
        }
        StringBuffer sb = new StringBuffer();
        char[] chars = str.trim().toCharArray();
        int len = 0;

        for(int a = 0; a < chars.length; ++a) {
            if (chars[a] >= 161) {
                len += 2;
            } else {
                ++len;
            }
        }

        if (len <= length) {
            return str;
        }

        len = 0;

        // len is advanced inside the loop condition, so the char that breaks the budget is counted
        // but not appended.
        for(int a = 0; a < chars.length && (chars[a] >= 161 ? (len = len + 2) + 3 <= length : (len = len + 1) + 3 <= length); ++a) {
            sb.append(chars[a]);
        }

        sb.append("...");
        return sb.toString();
    }

    /**
     * Keeps one account per default pay type. The TreeSet treats accounts with equal pay type
     * strings as the same, so the first one added wins, and the result is sorted by pay type.
     */
    private List<AccountType> removeDuplicateRobot(List<AccountType> robotList) {
        Set<AccountType> set = new TreeSet<AccountType>(new Comparator<AccountType>() {
            @Override
            public int compare(AccountType o1, AccountType o2) {
                //根据defaultPayType去重
                return o1.getDefaultPayType().compareTo(o2.getDefaultPayType());
            }
        });
        set.addAll(robotList);
        return new ArrayList<AccountType>(set);
    }

    //显示钱包明细
    private void updateUIs() {
        String str="";
        // isdjb is set true only when a pay type 3 account is chosen, which switches the suffix
        // from 元 to 代金币.
        if(APP.getInstance().isIsdjb()){
            str="代金币";
        }else{
            str="元";
        }
        // Element 0 is present here, because mUpdateResults only runs right after a detail is
        // added.
        outMoney_tv.setText(walletDetailList.get(0).getUsedAmount()+str);
        inverst_tv.setText(walletDetailList.get(0).getRechargeAmount()+str);
        cashout_tv.setText(walletDetailList.get(0).getRefundAmount()+str);

        try {
            List<WalletLogs> walletDetails=new ArrayList<>();
            // The empty list built above is replaced by the reply's logs, and any exception from
            // building the adapter is caught and printed.
            walletDetails=walletDetailList.get(0).getLogs();
            adapter = new WalletDetailAdapter(this, R.layout.wallet_item, walletDetails);
            listview.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created when the activity is constructed, so it posts to the main looper; network callbacks
     * use it to touch views.
     */
    final Handler cwjHandler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            updateUIs();
        }
    };

    /**
     * Callback shape with start, success and failure hooks; queryAccount passes AsyncHttpUtil's
     * listener of the same shape.
     */
    public interface InternetResultListener {
        /**
         * 网络开始请求后执行的方法
         */
        void onPostStart();

        /**
         * 网络返回成功后执行的方法
         *
         * @param status 请求状态
         * @param data   请求返回的数据
         */
        void onPostSuccess(int status, Object data);

        /**
         * 网络失败后执行的方法
         *
         * @param error 异常
         * @param msg   额外的信息
         */
        void onPostFailure(Throwable error, String msg);

    }

    //获取相应的钱包信息
    public void getMonthlyWalletDetail(String date,String accountType) {

        // Each call makes its own OkHttpClient and sends a JSON POST, with header values read from
        // APP at call time.
        OkHttpClient client = new OkHttpClient();
        // Captured before sending so the reply can tell whether a newer request has started since.
        final int seq = ++requestSeq;
        //实例化参数
        String jsonStr = null;
        Map<String, String> requestBody = new HashMap<String, String>();
        requestBody.put("accountId",accountId);
        requestBody.put("accountType", accountType);
        // date must be yyyy-MM: chars 5 to 7 give the month and 0 to 4 the year, so "1970-01"
        // sends year 1970 and month 01. A shorter string throws before any request is made.
        requestBody.put("month",date.substring(5,7));
        requestBody.put("userId", APP.getInstance().getCusId());
        requestBody.put("year", date.substring(0,4));
        //将map转换成Json字符串
        Gson gson = new Gson();
        jsonStr = gson.toJson(requestBody);
        //通过okhttp实现post请求
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),jsonStr);
        Request request = new Request.Builder().url(URLUtils.BASE_URL + "v2/cus/wallet/getMonthlyWalletDetail").addHeader("Content-type", "application/json").addHeader("client", APP.getInstance().getClient()).
                addHeader("appCommId", APP.getInstance().getAppCommId()).addHeader("appVersion", APP.getInstance().getAppVersion()).
                addHeader("token", APP.getInstance().getToken()).addHeader("cusId", APP.getInstance().getCusId())
                .addHeader("appId", APP.getInstance().getAppId()).post(body).build();
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so all view work below is posted
        // to cwjHandler.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are printed and shown as a toast; the screen keeps the figures from the
                // previous month or account.
                System.out.println(e.getMessage());
                showWalletError("网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String val = new String(response.body().string());
                    int status;
                    String error = "";
                    JSONObject jsonObject = JSONObject.parseObject(val);
                    //获取status和error的值
                    status = (Integer) jsonObject.get("status");
                    error = (String) jsonObject.get("error");
                    // Success needs status 0 and the text "data" anywhere in the body; otherwise
                    // the server's error, or a default message if that is null, is toasted.
                    if (status == 0 && val.contains("data")) {
                        final WalletDetail walletDetail = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), WalletDetail.class);
                        // The thread only posts to cwjHandler; the list change and redraw run on
                        // the main thread.
                        new Thread() {
                            @Override
                            public void run() {
                                cwjHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the reply to the latest request is shown.
                                        if (seq != requestSeq) {
                                            return;
                                        }
                                        walletDetailList = new ArrayList<>();
                                        walletDetailList.add(walletDetail);
                                        mUpdateResults.run();
                                    }
                                });
                            }
                        }.start();

                    } else {
                        showWalletError(error != null ? error : "获取钱包明细失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showWalletError("获取钱包明细失败");
                }

            }
        });
    }

    /**
     * Callers run on OkHttp's worker thread, so the toast is posted to the main thread.
     */
    private void showWalletError(final String msg) {
        cwjHandler.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(msg);
            }
        });
    }

    /**
     * Builds a fresh options picker over listAccount with selectIndex preselected. On confirm it
     * stores the chosen account's type and id and reloads the shown month.
     */
    private void initAccountOptionPicker() {//条件选择器初始化，自定义布局
        mAccountPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is used as an index into mPickerAccountList, which matches the picker
                // labels.
                String str = mPickerAccountList.get(options1).getAccountName();
                selectIndex = options1;
                account_tv.setText(str);
                // Pay type maps 1 to PERSONAL, 2 to CREDIT, 3 to COMMERCIAL and anything else to
                // UNKNOWN; inver_layout is visible only for types 1 and 3.
                if("1".equals(mPickerAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="PERSONAL";
                    inver_layout.setVisibility(View.VISIBLE);
                }else if("2".equals(mPickerAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="CREDIT";
                    inver_layout.setVisibility(View.GONE);
                }else if("3".equals(mPickerAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="COMMERCIAL";
                    inver_layout.setVisibility(View.VISIBLE);
                }else{
                    accountTypeStr="UNKNOWN";
                    inver_layout.setVisibility(View.GONE);
                }

                accountId=mPickerAccountList.get(options1).getPayAccountId();
                if("3".equals(mPickerAccountList.get(options1).getDefaultPayType())){
                    // Pay type 3 also switches updateUIs to the 代金币 unit.
                    APP.getInstance().setIsdjb(true);
                }else{
                    APP.getInstance().setIsdjb(false);
                }

                // Reloads the month already shown for the newly chosen account.
                getMonthlyWalletDetail(date_tv.getText().toString(),accountTypeStr);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))//必须是和Activity关联的根View
                .setTitleText("请选择账户")
                .setTitleSize(15)
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.headbackground))
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(2.6f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(selectIndex)
                .build();

        // Rows come from listAccount, which lines up index for index with mPickerAccountList, the
        // list the selection handler reads.
        mAccountPickerView.setPicker(listAccount);
    }

    /**
     * 初始化开始时间选择器
     */
    private void initStartTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        try {

            // Earliest selectable month. If parsing fails, startDate stays at now, and the range
            // collapses to the current month.
            startDate.setTime(DateTimeHelper.parseStringToDate("1970-01"));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The latest selectable month is the current one.
        Calendar endDate = Calendar.getInstance();

        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The chosen month is written back in yyyy-MM form, the shape
                // getMonthlyWalletDetail slices, and then reloaded for the current account type.
                date_tv.setText(DateTimeHelper.formatToString(date, "yyyy-MM"));
                getMonthlyWalletDetail(date_tv.getText().toString(),accountTypeStr);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("请选择年月")
                .setTitleSize(16) //标题文字大小
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.headbackground))
                .setContentTextSize(16)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
    }


    /**
     * 从assert中加载json
     *
     * @param context  context
     * @param fileName fileName
     * @return String
     */
    public String getStringFromAssert(Context context, String fileName) {
        // Reads the named asset in full and decodes it as UTF-8. On any failure it shows a toast
        // and returns an empty string.
        try {
            InputStream in = context.getResources().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int len = 0;
            // read() returns one byte at a time, or -1 at end of stream, so the file is copied
            // byte by byte.
            while ((len = in.read()) != -1) {
                out.write(len);
            }
            byte[] data = out.toByteArray();
            out.close();
            in.close();
            return new String(data, "UTF-8");
        } catch (Exception e) {
            Toast.makeText(context, "对不起，没有找到指定文件！", Toast.LENGTH_SHORT).show();
        }
        return "";
    }


}
