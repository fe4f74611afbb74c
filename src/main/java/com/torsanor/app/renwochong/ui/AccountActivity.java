/*
 * Shows the user's phone number and default payment account, and lets the user pick a new default
 * from a list. On load, getDataNet fetches the account list from user/queryAccount and shows the
 * name of the account marked as default. Tapping the account row fetches the list again, turns it
 * into picker rows, and shows the picker, or dismisses it if it is already showing. Choosing a row
 * maps that account's pay-type code to a type string and posts it to v2/cus/setDefaultAccount.
 * mAccountList and listAccount must be filled before initAccountOptionPicker runs, because the
 * picker's listener indexes mAccountList by row.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.AccountType;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_account)
public class AccountActivity extends ActivityDirector {


    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.phone_tv)
    TextView phone_tv;

   @ViewInject(R.id.peraccount)
    TextView peraccount;

   /**
    * Picker row labels, one per entry of the filtered mAccountList and in the same order.
    */
   List<String> listAccount;
   List<List<String>> listAccountAll;

    private ArrayList<AccountType> mAccountList;

    /**
     * Row preselected when the picker is built; it is reset to 0 in initView and updated on each
     * choice, so reopening the picker starts at the last chosen row.
     */
    private int selectIndex;

    /**
     * Rebuilt on every successful queryAccount call, so it always reflects the latest list.
     */
    private OptionsPickerView mAccountPickerView;


   /**
    * Account type sent with setDefaultAccount; "PERSONAL" until a row is chosen.
    */
   String accountTypeStr="PERSONAL";

    @Override
    public void showTitle() {

    }

    /**
     * xUtils routes clicks on these four ids here; the account row triggers a fresh query instead
     * of reusing earlier data.
     */
    @Event({R.id.back_img,R.id.peraccount,R.id.upPass,R.id.updatePhone})
    private void clickEvent(View view){
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.peraccount:
                queryAccount();
                break;
            case R.id.upPass:
                skipIntent(AccountCheckActivity.class, false);
                break;
            case R.id.updatePhone:
                skipIntent(UpPhoneActivity.class, false);
                break;
        }
    }

    @Override
    public void initView() {
        title_name.setText("账户与安全");
        phone_tv.setText(APP.getInstance().getPhoneNum());
        selectIndex=0;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataNet() {
        // Fills the account label as soon as the screen loads.
        queryDefaultAccount();//默认账户
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initData() {

    }


    /**
     * Fetches the account list only to set the label; it does not build the picker.
     */
    public void queryDefaultAccount() {
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "user/queryAccount", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onPostSuccess(int code, Object data) {

                // The list is parsed only when the result code is anything other than 2000; for
                // 2000 the label is left as it is.
                if (code!=2000) {

                    try {
                        List<AccountType> accounts=new ArrayList<AccountType>();

                        // The cast is unchecked and does not convert elements; Jackson's
                        // convertValue on the next line maps the raw elements to AccountType.
                        accounts=(List<AccountType>) data;

                        AccountType[] accountArr = JsonUtils.getObjectMapper().convertValue(accounts, AccountType[].class);

                        mAccountList=new ArrayList<AccountType>();
                        mAccountList.addAll(Arrays.asList(accountArr));

                        listAccount=new ArrayList<>();

                        for(int i=0;i<mAccountList.size();i++){


                             // defaultPay is compared as the string "true"; if several accounts
                             // match, the last one wins, and if none match, the label is
                             // unchanged.
                             if("true".equals(mAccountList.get(i).getDefaultPay())){
                                peraccount.setText(mAccountList.get(i).getAccountName());
                             }
                        }

                    } catch (Exception e) {
                    // A failed cast or conversion is only printed, and the label keeps its
                    // previous text.
                    e.printStackTrace();
                    }

                }

            }

            @Override
            public void onPostFailure(Throwable error, String msg) {

            }
        });
    }

    /**
     * Requests the same endpoint as queryDefaultAccount, but builds and toggles the account picker
     * from the result.
     */
    public void queryAccount() {
        AsyncHttpUtil.noParamsGet(this, URLUtils.BASE_URL + "user/queryAccount", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onPostSuccess(int code, Object data) {

                if (code!=2000) {

                    try {
                        List<AccountType> accounts=new ArrayList<AccountType>();

                        accounts=(List<AccountType>) data;

                        AccountType[] accountArr = JsonUtils.getObjectMapper().convertValue(accounts, AccountType[].class);

                        mAccountList=new ArrayList<AccountType>();
                        mAccountList.addAll(Arrays.asList(accountArr));

                        listAccount=new ArrayList<>();

                        listAccountAll=new ArrayList<>();

                        ArrayList<AccountType> pickerList=new ArrayList<AccountType>();


                        for(int i=0;i<mAccountList.size();i++){

                            String accountName;

                            // Names longer than 8 characters are cut to their first 5 plus "...",
                            // so a 10-character name becomes an 8-character label.
                            if(mAccountList.get(i).getAccountName().length()>8){

                                accountName=mAccountList.get(i).getAccountName().substring(0,5)+"...";
                            }else {
                                accountName=mAccountList.get(i).getAccountName();
                            }
                            // An account named exactly 第三方账户 gets no row and is later removed from
                            // mAccountList.
                            if(!"第三方账户".equals(mAccountList.get(i).getAccountName())) {
                                pickerList.add(mAccountList.get(i));
                                // Pay type "2" gets the prefix 授信账户- and "3" gets 商户会员-; for
                                // example, type "2" with the name ABCDEFGHIJ gives 授信账户-ABCDE....
                                if ("2".equals(mAccountList.get(i).getDefaultPayType())) {
                                    listAccount.add("授信账户" + "-" + accountName);
                                } else if ("3".equals(mAccountList.get(i).getDefaultPayType())) {
                                    listAccount.add("商户会员" + "-" + accountName);
                                }else{
                                    listAccount.add(accountName);
                                }

                            }

                        }


                        // Keep only the accounts that have a picker row, so rows and entries line up.
                        mAccountList=pickerList;

                        // The picker is rebuilt here so that it picks up the new lists and the
                        // current selectIndex.
                        initAccountOptionPicker();

                        // The same tap either opens the picker or closes it if it is already open.
                        if (mAccountPickerView.isShowing()) {
                            mAccountPickerView.dismiss();
                        }else {
                            mAccountPickerView.show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onPostFailure(Throwable error, String msg) {

            }
        });
    }

    //选择默认账户的对话框
    private void initAccountOptionPicker() {

        // The listener runs when the user confirms a row and immediately saves that account as the
        // new default.
        mAccountPickerView = new OptionsPickerBuilder(this,    new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {

                // options1 is the picker row, used directly as an index into mAccountList.
                String accountId=mAccountList.get(options1).getPayAccountId();

                selectIndex=options1;

                String accountName=mAccountList.get(options1).getAccountName();
                peraccount.setText(accountName);

                // The raw code is kept as the fallback: codes "1" to "4" are replaced by names, so
                // "3" becomes COMMERCIAL, while a code such as "5" is sent unchanged.
                accountTypeStr=mAccountList.get(options1).getDefaultPayType();

                if("1".equals(mAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="PERSONAL";
                }else if("2".equals(mAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="CREDIT";
                }else if("3".equals(mAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="COMMERCIAL";
                }else if("4".equals(mAccountList.get(options1).getDefaultPayType())){
                    accountTypeStr="PREPAY";
                }

                // Sends the chosen account's payAccountId together with the mapped type.
                setDefaultAccount(accountId,accountTypeStr);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setTitleText("请选择账户")//标题文字
                .setTitleSize(15)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.register_text_selecting))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.headbackground))//确定按钮文字颜色
                .setContentTextSize(14)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(2.6f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(selectIndex)
                .build();


        // Single-level data, so only options1 in the listener carries a meaningful value.
        mAccountPickerView.setPicker(listAccount);//添加数据

    }

    //去掉重复的数据
    private List<AccountType> removeDuplicateRobot(List<AccountType> robots) {
        Set<AccountType> s = new TreeSet<AccountType>(new Comparator<AccountType>() {
            @Override
            public int compare(AccountType o1, AccountType o2) {

                return o1.getDefaultPayType().compareTo(o2.getDefaultPayType());
            }
        });
        s.addAll(robots);
        return new ArrayList<AccountType>(s);
    }


    /**
     * Posts accountId and accountType as form parameters; on failure nothing is shown.
     */
    public void setDefaultAccount(String accountId,String type) {
        RequestParams params=new RequestParams();
        params.add("accountId",accountId);
        params.add("accountType",type);
        AsyncHttpUtil.ParamsPost(this,URLUtils.BASE_URL + "v2/cus/setDefaultAccount",params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object data) {

                try {
                    // Code 0 means success; for any other code, the response data is shown as the
                    // message.
                    if (code==0) {

                       showShortToast("设置成功");

                    }else {
                        // String concatenation turns a null data value into the text "null" rather
                        // than throwing.
                        showShortToast(data+"");
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onPostFailure(Throwable error, String msg) {

            }
        });
    }




    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object object, Enum api) {

    }

    @Override
    public Object getValue(Enum api) {
        // This screen exposes no values through getValue.
        return null;
    }



}
