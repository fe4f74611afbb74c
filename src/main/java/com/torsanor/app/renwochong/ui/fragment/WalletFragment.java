/*
 * Shows the signed-in user's wallet as three two-decimal amounts: total balance, frozen amount and
 * the usable remainder, all loaded with RestClient.getUserInfoByToken. When a token is stored, the
 * amounts are reloaded from onCreateView (with a loading indicator), from onResume, from an
 * entering animation, and from setUserVisibleHint when the fragment is visible. One appearance can
 * therefore trigger several requests. Click handlers open AccountInverstActivity, CashoutActivity,
 * RefundActivity and a WebViewActivity help page. The scan button starts a launcher whose code
 * goes through scanQrSuccess to a lookup that opens BuyCommPointActivity.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.AccountInverstActivity;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.CashoutActivity;
import com.torsanor.app.renwochong.ui.activity.RefundActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBaseActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBuy2Activity;
import com.torsanor.app.renwochong.ui.activity.WebViewActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.Account;
import com.dc.app.model.user.AccountBasicInfo;
import com.dc.app.model.utils.JsonUtils;

import java.text.DecimalFormat;

public class WalletFragment extends Fragment {
    private static final String TAG = WalletFragment.class.getSimpleName();
    TextView inverstview, cashoutBtn, personAccount_tv, personAccount_tv_tv, frozenAmount_tv, scanbuyview;
    View view;
    LinearLayout djmoney_img, drawback_layout, drawback_desc;
    TextView balance_tv;
    /**
     * Created in onCreateView from this fragment, the scanQrSuccess callback and ScanBuy2Activity;
     * the scan button launches it.
     */
    private ActivityResultLauncher<Void> scanLauncher;

    public WalletFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If a view from an earlier creation is still attached, it is first removed from its
        // parent. Every widget field is then rebound to the newly inflated layout below.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view = View.inflate(getActivity(), R.layout.fg_wallet, null);

        inverstview = view.findViewById(R.id.inverstview);
        scanbuyview = view.findViewById(R.id.scanbuyview);
        cashoutBtn = view.findViewById(R.id.cashoutBtn);
        djmoney_img = view.findViewById(R.id.djmoney_img);
        drawback_layout = view.findViewById(R.id.drawback_layout);
        personAccount_tv = view.findViewById(R.id.personAccount_tv);
        personAccount_tv_tv = view.findViewById(R.id.personAccount_tv_tv);
        frozenAmount_tv = view.findViewById(R.id.frozenAmount_tv);
        drawback_desc = view.findViewById(R.id.drawback_desc);
        balance_tv = view.findViewById(R.id.balance_tv);
        // Created before initclick runs, so the scan listener never sees a null launcher.
        scanLauncher = ScanBaseActivity.createScanLauncher4Fragment(this, this::scanQrSuccess, ScanBuy2Activity.class);
        initclick();
        // A load starts only when a non-empty token is stored; true makes this first load show the
        // loading indicator, while later refreshes pass false.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            getCurrentUserByToken(true);
        }
        return view;
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Refreshes the amounts each time the fragment animates in, without the loading indicator;
        // exit animations add nothing.
        if (enter) {
            if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
                getCurrentUserByToken(false);
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void initclick() {
        inverstview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen opens only when the login check returns true; otherwise this handler
                // does nothing more.
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent action = new Intent(getActivity(), AccountInverstActivity.class);
                    startActivity(action);
                }
            }
        });
        scanbuyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // The launcher takes no input, hence null; its scanned code arrives in
                    // scanQrSuccess.
                    scanLauncher.launch(null);
                }

            }
        });
        cashoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Sends the usable amount as the text now on screen, for example "103.45". That is
                // the last successful load, or the layout's initial text if no load has finished.
                bundle.putString("personAccount", personAccount_tv_tv.getText().toString());
                Intent action = new Intent(getActivity(), CashoutActivity.class);
                action.putExtras(bundle);
                startActivity(action);
            }
        });
        djmoney_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explains frozen amounts in a one-button dialog; confirming only dismisses it.
                MyDialog roundCornerDialog = new MyDialog(getActivity());
                roundCornerDialog.setTitle("提示");
                roundCornerDialog.setMessage("充电过程中会根据充电消费情况实时冻结金额，充电结束支付确认后未消费金额会退回到个人账户，" +
                        "冻结金额中已消费金额不可用于再次充电消费，请及时支付确认未结算订单！");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialog.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        //点击回调  关闭弹框
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();

            }
        });

        drawback_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent action = new Intent(getActivity(), RefundActivity.class);
                startActivity(action);
            }
        });

        drawback_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("rwcTitle", "退款说明");
                bundle.putString("rwcWebUrl", "https://www.evcharge.example/doc/34474/refundRule.html");
                Intent action = new Intent(getActivity(), WebViewActivity.class);
                action.putExtras(bundle);
                startActivity(action);
            }
        });
    }

    /**
     * Requests the account for the stored token and fills the amount views; firstTime only decides
     * whether LoadingUtils shows an indicator first. Both callbacks stop if the fragment has no
     * activity, and they touch widgets only through runOnUiThread.
     */
    public void getCurrentUserByToken(Boolean firstTime) {
        if (firstTime) {
            LoadingUtils.show(getActivity(), true);
        }
        RestClient.getUserInfoByToken(TAG, getActivity(), res -> {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                                Account data = res.getData();
                                // A missing frozen amount counts as 0 cents; the balance is used
                                // as returned, and both are cents divided by 100 below.
                                Long aLong1 = data.getFrozenAmount() == null ? 0L : data.getFrozenAmount();
                                Long aLong2 = data.getBalance();

                                Double frozAmt = Double.valueOf(aLong1) / 100;
                                Double ballAmt = Double.valueOf(aLong2) / 100;
                                // "0.00" always prints two decimals: 12345 cents becomes 123.45,
                                // shown as "123.45", and 2000 cents shows as "20.00".
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数  
                                String frozAmt_s = df.format(frozAmt);
                                String ballAmt_s = df.format(ballAmt);

                                frozenAmount_tv.setText(frozAmt_s + "");
                                // The formatted frozen amount is also stored on the APP singleton
                                // and replaced on each successful load.
                                APP.getInstance().setForzenMoney(frozAmt_s);
                                balance_tv.setText(ballAmt_s + "");
                                // Subtracts in whole cents, so the result matches the two figures
                                // on screen. For example, balance 12345 and frozen
                                // 2000 give 10345 cents, shown as "103.45".
                                Double personAccount = Double.valueOf(aLong2 - aLong1) / 100;
                                String format2 = df.format(personAccount);
                                personAccount_tv.setText(format2 + "");
                                // The same usable figure fills two views; the second one supplies
                                // the cash-out extra.
                                personAccount_tv_tv.setText(format2 + "");
                            }
                    );
                }, response -> {
                    // On failure, the response's error text is shown as a toast, but only while
                    // the fragment still has an activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() ->
                                ToastUtils.showToast(getActivity(), response.getError()));
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // With no result Intent, the call goes to the superclass. Otherwise the "result" extra is
        // only logged and the superclass is not called.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            String stringExtra = data.getStringExtra("result");
            if (stringExtra != null) {
                Log.d("SCANSCAN", stringExtra + "");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes without the loading indicator only when the fragment becomes visible to the
        // user, is already visible, and a token is stored. The superclass hears of the change
        // afterwards.
        if (isVisibleToUser) {
            if (isVisible()) {
                Log.i("Wallet", "onCreateView: 创建view  之后加载数据 qianbao");
                //初始化  fragment 数据操作   不初始化界面
                if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
                    getCurrentUserByToken(false);
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Refreshes on every resume while a token is stored, so the amounts are reloaded after
        // returning from screens opened here. The superclass call comes last.
        Log.i(TAG, "onCreateView: 创建view");
        //初始化  fragment 数据操作   不初始化界面
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            getCurrentUserByToken(false);
        }
        super.onResume();
    }

    /**
     * The scan launcher calls this with the decoded code, which is logged and sent to the server
     * lookup.
     */
    public void scanQrSuccess(String qrCode) {
        Log.i(TAG, "扫码结果 qrCode = " + qrCode);
        getAccountInfoByScan(qrCode);
    }

    public void getAccountInfoByScan(String qrCode) {
        // On success, opens BuyCommPointActivity with the account's name, ids, type and payment
        // flags. On failure, shows the server error as a toast.
        RestClient.getAccountInfoByScanCode(TAG, getActivity(), qrCode, res -> {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                                AccountBasicInfo data = res.getData();
                                Log.d(TAG, JsonUtils.toJsonString(data));
                                Bundle bundle = new Bundle();
                                bundle.putString("name", data.getCommName());
                                bundle.putLong("commId", data.getCommId().intValue());
                                bundle.putString("accountId", data.getAccountId());
                                bundle.putString("accountType", data.getAccountType());
                                // Each payment option is enabled only when its merchant id is
                                // non-empty; a null or empty id turns it off.
                                bundle.putBoolean("rwcEnableWxPay", !TextUtils.isEmpty(data.getWxMchId()));
                                bundle.putBoolean("rwcEnableAlipay", !TextUtils.isEmpty(data.getAlipayMchId()));
                                Intent action = new Intent(getActivity(), BuyCommPointActivity.class);
                                action.putExtras(bundle);
                                startActivity(action);
                            }
                    );
                }, response -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() ->
                                ToastUtils.showToast(getActivity(), response.getError()));
                    }
                }
        );
    }
}
