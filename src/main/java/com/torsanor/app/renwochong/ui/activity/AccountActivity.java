/*
 * Shows the signed-in phone number and whether WeChat and Alipay are linked to the customer, and
 * lets the user bind or unbind either one, change the phone number or deregister. getDataNet sets
 * up the WeChat login service and fetches the customer record, and postGetCusInfoSuccess caches it
 * in cusData and sets both status labels from it. A click on the WeChat or Alipay row either asks
 * to confirm an unbind or starts that platform's auth flow. Both routes end in a modifyCusInfo
 * request, and its success calls getCusInfo again, so the labels and cusData follow the server.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.biz.AlipayLoginService;
import com.torsanor.app.renwochong.biz.WxLoginService;
import com.torsanor.app.renwochong.databinding.AcAccountBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.dialog.MyDialogNoTitle;
import com.dc.app.model.alipay.AlipayUserInfo;
import com.dc.app.model.user.PersonData;
import com.dc.app.model.utils.JsonUtils;
import com.dc.app.model.wx.WxUserInfoResult;

import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends ActivityDirector {

    private final static String TAG = AccountActivity.class.getSimpleName();

    /**
     * 后端没有了三方绑定关系后，传none
     */
    private final static String KEY_UNBIND = "none";

    TextView phone_tv;

    TextView tvWxStatus;

    TextView tvAlipayStatus;

    private AcAccountBinding binding;
    private WxLoginService wxLoginService;
    /**
     * Last customer record from the server. It is null until the first getCusInfo succeeds, and
     * both bind clicks check for null before reading it.
     */
    private PersonData cusData;

    /**
     * Reads views from binding, so initViewBinding must already have run. The phone number comes
     * from the APP singleton, not from the fetched customer record.
     */
    @Override
    public void initView() {
        phone_tv = binding.phoneTv;
        tvWxStatus = binding.tvWxStatus;
        tvAlipayStatus = binding.tvAlipayStatus;
        phone_tv.setText(APP.getInstance().getPhoneNum());
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void setViewClickListener() {
        binding.updatePhone.setOnClickListener(view -> onClickModifyPhone());
        binding.llWx.setOnClickListener(view -> onClickWx());
        binding.llAlipay.setOnClickListener(view -> onClickAlipay());
        binding.llDeregister.setOnClickListener(view -> clickDeregister());
    }

    @Override
    public void showView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    /**
     * wxLoginService is assigned only here, and the unbound branch of onClickWx uses it. This must
     * therefore run before the WeChat row can be tapped.
     */
    @Override
    public void getDataNet() {
        wxLoginService = WxLoginService.getInstance();
        wxLoginService.init(this);

        getCusInfo();
    }

    /**
     * Both callbacks hop to the UI thread because they touch views or toasts. This is also the
     * refresh step after every successful bind or unbind.
     */
    public void getCusInfo() {
        RestClient.getCusInfo(TAG, this,
                res -> runOnUiThread(() -> postGetCusInfoSuccess(res.getData())),
                errResp -> runOnUiThread(() -> showShortToast(errResp.getError()))
        );
    }

    private void postGetCusInfoSuccess(PersonData person) {
        Log.i(TAG, "获取到客户信息 = " + JsonUtils.toJsonString(person));

        // Cached so that later clicks decide between unbind and bind from this record.
        cusData = person;
        // 显示微信绑定信息
        if (isBind(person.getWxUnionId())) {
            tvWxStatus.setText("已绑定");
        } else {
            tvWxStatus.setText("未绑定");
        }

        // 显示支付宝绑定信息
        if (isBind(person.getAlipayUserId())) {
            tvAlipayStatus.setText("已绑定");
        } else {
            tvAlipayStatus.setText("未绑定");
        }
    }

    /**
     * Returns true only for a non-empty id that is not the unbind marker: null or "" gives false,
     * "none" gives false, and "u123" gives true.
     */
    private boolean isBind(String partnerUid) {
        return !TextUtils.isEmpty(partnerUid) && !KEY_UNBIND.equalsIgnoreCase(partnerUid);
    }

    //更改手机号
    public void onClickModifyPhone() {
        skipIntent(UpPhoneActivity.class, false);
    }

    //微信绑定
    public void onClickWx() {
        Log.i(TAG, "onClickWx");
        // With no customer data yet, the click only retries the fetch and does nothing else, so
        // the user has to tap again once it arrives.
        if (cusData == null) {
            getCusInfo();
            return;
        }
        // When already bound, a non-cancelable confirm dialog is shown, so only its buttons close
        // it. Confirm sends an unbind with a null userInfo.
        if (isBind(cusData.getWxUnionId())) {
            final MyDialogNoTitle roundCornerDialog = new MyDialogNoTitle(this);
            roundCornerDialog.setMessage("确定要解除绑定?");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setCancelText("取消");
            roundCornerDialog.setCancelable(false);
            roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    modifyWxBindStatus(false, null);
                }
            });
            roundCornerDialog.show();
        } else {
            // The callback is set before sendAuthReq so that the user info from the auth flow is
            // forwarded into a bind request.
            wxLoginService.setWxUnionIdCallback(
                    result -> {
                        Log.i(TAG, "获取到微信用户信息 = " + JsonUtils.toJsonString(result));
                        modifyWxBindStatus(true, result);
                    });
            wxLoginService.sendAuthReq();
        }
    }

    //支付宝绑定
    public void onClickAlipay() {
        Log.i(TAG, "onClickAlipay");
        if (cusData == null) {
            getCusInfo();
            return;
        }
        if (isBind(cusData.getAlipayUserId())) {
            final MyDialogNoTitle roundCornerDialog = new MyDialogNoTitle(this);
            roundCornerDialog.setMessage("确定要解除绑定?");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setCancelText("取消");
            roundCornerDialog.setCancelable(false);
            roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    modifyAlipayBindStatus(false, null);
                }
            });
            roundCornerDialog.show();
        } else {
            // A fresh AlipayLoginService is built on each click. Its callback is set before doAuth
            // so that the returned user info leads to a bind request.
            AlipayLoginService aliLoginService = new AlipayLoginService(this);
            aliLoginService.setAlipayUserIdCallback(
                    userInfo -> {
                        Log.i(TAG, "获取到支付宝用户信息 = " + JsonUtils.toJsonString(userInfo));
                        modifyAlipayBindStatus(true, userInfo);
                    });
            aliLoginService.doAuth();
        }
    }

    //注销账号
    public void clickDeregister() {
        startActivity(new Intent(this, CusDeregisterActivity.class));
    }

    @Override
    public String title() {
        return "账户与安全";
    }

    /**
     * Bind copies the open id, union id, nickname and avatar from userInfo, so userInfo must be
     * non-null when isBind is true. Unbind writes the marker into both the union id and the open
     * id.
     */
    private void modifyWxBindStatus(boolean isBind, WxUserInfoResult userInfo) {
        Log.i(TAG, "做微信绑定/解绑. isBind = " + isBind + ", userInfo = " + JsonUtils.toJsonString(userInfo));
        Map<String, Object> params = new HashMap<>();
        if (isBind) {
            params.put("wxOpenId", userInfo.getOpenId());
            params.put("wxUnionId", userInfo.getUnionId());
            params.put("nickname", userInfo.getNickname());
            params.put("headIconUrl", userInfo.getHeadImgUrl());
        } else {
            params.put("wxUnionId", KEY_UNBIND);
            params.put("wxOpenId", KEY_UNBIND);
        }

        // On success the user gets a bind or unbind toast, and the record is refetched so that the
        // label and cusData change. On failure only the server error is shown.
        RestClient.modifyCusInfo(TAG, this, params,
                res -> {
                    runOnUiThread(() -> {
                        if (isBind) {
                            showShortToast("绑定成功");
                        } else {
                            showShortToast("解绑成功");
                        }
                        getCusInfo();
                    });
                },
                errResp -> runOnUiThread(() -> showShortToast(errResp.getError()))
        );
    }

    /**
     * Bind sends the Alipay user id, nickname and avatar. Unbind clears only alipayUserId by
     * sending the marker. Success and failure are handled the same way as for WeChat.
     */
    private void modifyAlipayBindStatus(boolean isBind, AlipayUserInfo userInfo) {
        Log.i(TAG, "支付宝绑定/解绑. isBind = " + isBind + ", userInfo = " + JsonUtils.toJsonString(userInfo));
        Map<String, Object> params = new HashMap<>();
        if (isBind) {
            params.put("alipayUserId", userInfo.getAlipayCusId());
            params.put("nickname", userInfo.getNickName());
            params.put("headIconUrl", userInfo.getAvatar());
        } else {
            params.put("alipayUserId", KEY_UNBIND);
        }

        RestClient.modifyCusInfo(TAG, this, params,
                res -> {
                    runOnUiThread(() -> {
                        if (isBind) {
                            showShortToast("绑定成功");
                        } else {
                            showShortToast("解绑成功");
                        }
                        getCusInfo();
                    });
                },
                errResp -> runOnUiThread(() -> showShortToast(errResp.getError()))
        );
    }
}
