/*
 * Shows the signed-in user's wallet (balance, frozen amount and withdrawable amount) and sends
 * taps on to the invest, scan-to-buy, cash-out, refund and refund-terms screens.
 * getCurrentUserByToken fetches the current user, turns the amounts from cents into two-decimal
 * strings and writes them into the views found in onCreateView. It runs whenever the APP token is
 * non-empty: on view creation, on the enter animation, on becoming visible and on resume. It can
 * therefore run several times for one appearance, and the last response to arrive sets the text.
 * The tap handlers instead check the token stored in MMKV before opening protected screens.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.Account;
import com.torsanor.app.renwochong.ui.AccountInverstActivity;
import com.torsanor.app.renwochong.ui.CashoutActivity;
import com.torsanor.app.renwochong.ui.DrawBackActivity;
import com.torsanor.app.renwochong.ui.DrawDescPdfActivity;
import com.torsanor.app.renwochong.ui.LoginActivity;
import com.torsanor.app.renwochong.ui.ScanWalletActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;

public class WalletFragment extends Fragment {

    View view;
    TextView balance_tv;
    TextView inverstview,scanbuyview;
    LinearLayout djmoney_img;
    TextView cashoutBtn;
    /**
     * personAccount_tv_tv holds a second copy of the withdrawable amount, and the cash-out button
     * reads its text.
     */
    TextView personAccount_tv,frozenAmount_tv,personAccount_tv_tv;

    private MMKV kv;
    LinearLayout drawback_layout,drawback_desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call may still be attached to its old parent, so it is
        // detached before a fresh layout replaces the field.
        if (view!=null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent!=null){
                parent.removeView(view);
            }
        }
        // The layout is inflated with no parent, so it is not attached to container here and the
        // returned view is added by the fragment machinery.
        view = View.inflate(getActivity(), R.layout.fragment_wallet, null);

        inverstview = (TextView) view.findViewById(R.id.inverstview);
        scanbuyview = (TextView) view.findViewById(R.id.scanbuyview);
        cashoutBtn = (TextView) view.findViewById(R.id.cashoutBtn);
        djmoney_img = (LinearLayout) view.findViewById(R.id.djmoney_img);
        drawback_layout = (LinearLayout) view.findViewById(R.id.drawback_layout);
        personAccount_tv = (TextView) view.findViewById(R.id.personAccount_tv);
        personAccount_tv_tv = (TextView) view.findViewById(R.id.personAccount_tv_tv);
        frozenAmount_tv = (TextView) view.findViewById(R.id.frozenAmount_tv);
        drawback_desc = (LinearLayout) view.findViewById(R.id.drawback_desc);
        balance_tv = (TextView) view.findViewById(R.id.balance_tv);



        // Listeners are bound only after every findViewById above, because the handlers
        // dereference these fields.
        initclick();

        /**
         * 进入后判断是否加载user数据
         */
        if(!"".equals(APP.getInstance().getToken())){
            getCurrentUserByToken();
        }

        kv = MMKV.defaultMMKV();

        return view;
    }




    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The refresh runs only for entering transitions, not exits.
        if (enter && !"".equals(APP.getInstance().getToken())){
            getCurrentUserByToken();
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void initclick(){
        inverstview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kv = MMKV.defaultMMKV();
                // An empty stored token means not signed in, which opens the login screen instead
                // of the target.
                String token = kv.decodeString("token", "");
                if (token.equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // The host activity is finished, so it is closed while the login screen opens.
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), AccountInverstActivity.class);
                    startActivity(intent);
                }

            }
        });

        scanbuyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kv = MMKV.defaultMMKV();
                String token = kv.decodeString("token", "");
                if (token.equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // The scan-buy flag is set on APP before the scanner starts, so it is already
                    // set when the scanner opens.
                    APP.getInstance().setScanBuy(true);
                    Intent intent = new Intent(getActivity(), ScanWalletActivity.class);
                    // The scanner's result comes back to onActivityResult with this request code.
                    startActivityForResult(intent,8224);
                }

            }
        });

        cashoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cash-out screen receives the text currently shown, so before the first
                // successful load it gets the layout's initial text.
                bundle.putString("personAccount",personAccount_tv_tv.getText().toString());
                //现金提现
                Intent intent = new Intent(getActivity(), CashoutActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        djmoney_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only explains the frozen amount, and confirming just dismisses it.
                final MyDialog roundCornerDialog = new MyDialog(getActivity());
                roundCornerDialog.setTitle("提示");
                roundCornerDialog.setMessage("冻结金额为订单已消费，未进行支付确认的金额。不能够用于再次充电消费！");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
            }
        });


        drawback_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DrawBackActivity.class);
                startActivity(intent);
            }
        });


        drawback_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DrawDescPdfActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * 获取用户信息，实例
     */
    public void getCurrentUserByToken(){

        String Url = URLUtils.BASE_URL + "user/getCurrentUserByToken";

        AsyncHttpUtil.noParamsGet(getActivity(), Url, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int code, Object res) {
                try {
                    // A code of 0 means success; any other code shows res as toast text.
                    if (code == 0){

                        Account account = JsonUtils.getObjectMapper().convertValue(res, Account.class);
                        // Amounts arrive in cents: a frozen amount of 1250 gives 12.5, which is
                        // formatted below as "12.50".
                        double mdjmoney = (double) Double.valueOf(account.getFrozenAmount()) / 100;
                        double mbalance = (double) Double.valueOf(account.getBalance()) / 100;

                        // DecimalFormat rounds with HALF_EVEN by default when a value has more
                        // than two decimals.
                        DecimalFormat decimalFormatmdjmoney=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                        String balanceStr = decimalFormatmdjmoney.format(mbalance);//object转String
                        DecimalFormat decimalFormatmmbalance=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                        String frozenStr = decimalFormatmmbalance.format(mdjmoney);//object转String

                        // The same frozen string is also stored on the APP singleton.
                        frozenAmount_tv.setText(""+frozenStr);
                        //冻结金额
                        APP.getInstance().setForzenMoney(frozenStr);

                        //获得用户余额
                        balance_tv.setText(""+balanceStr);

                        //实际余额
                        Double mpersonAccount = mbalance - mdjmoney;
                        // Withdrawable equals balance minus frozen, both whole cents, e.g. 50.00 -
                        // 12.50 = 37.5, shown as "37.50". If frozen exceeds balance, the result is
                        // negative.
                        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                        String mpersonAccountStr = decimalFormat.format(mpersonAccount);//object转String
                        //可提现金额
                        personAccount_tv.setText(""+mpersonAccountStr);
                        // Both withdrawable views get the same string, because the cash-out tap
                        // reads personAccount_tv_tv.
                        personAccount_tv_tv.setText(""+mpersonAccountStr);

                    }else{
                        Toast.makeText(getActivity(), ""+res, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Conversion or parsing errors are only printed, and the views keep their
                    // previous values.
                    e.printStackTrace();
                }
            }

            // Network failures leave the displayed amounts unchanged and show no message.
            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostStart() {

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When data is present, the super call is skipped and the scan result is only logged.
        if (data != null) {
            String result = data.getStringExtra("result");
            if(result!=null){
                Log.d("SCANSCAN",""+result);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser) {
            // isVisible() is false before the view is created and the fields are assigned, so the
            // request is skipped then and onCreateView handles the first load.
            if(isVisible() == true){  //这个判断是必须的，因为有可能在页面没有加载之前我们执行了setUserVisibleHint方法
                Log.i("11223344", "onCreateView: 创建view  之后加载数据 qianbao");
                /**
                 * 进入后判断是否加载user数据
                 */
                if(!"".equals(APP.getInstance().getToken())){
                    getCurrentUserByToken();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        Log.i("11223344", "onCreateView: 创建view  之后加载数据 qianbao");
        /**
         * 进入后判断是否加载user数据
         */
        if(!"".equals(APP.getInstance().getToken())){
            // Resume refreshes the amounts, for example after returning from cash-out or refund
            // screens.
            getCurrentUserByToken();
        }
        super.onResume();
    }
}
