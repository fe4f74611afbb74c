/*
 * Shows the signed-in user's wallet screen. It has a personal balance panel, a credit-account
 * list, a merchant member-account list, a score-membership list, and a scan entry that leads to
 * buying merchant points. onCreateView builds the binding, adapters and scan launcher, then loads
 * the personal account. onResume and setUserVisibleHint refetch data through RestClient when a
 * token is stored. Each list request sets its own loading flag, and its callbacks clear that flag
 * on the UI thread before checkAndShow404 decides whether the empty-state image shows. The three
 * backing lists are fields shared with their adapters, and the callbacks clear and refill them in
 * place.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.databinding.FgMainMembershipBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BuyCommPointActivity;
import com.torsanor.app.renwochong.ui.activity.RefundActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBaseActivity;
import com.torsanor.app.renwochong.ui.activity.ScanBuy2Activity;
import com.torsanor.app.renwochong.ui.activity.WebViewActivity;
import com.torsanor.app.renwochong.ui.adapter.CommAccountAdapter;
import com.torsanor.app.renwochong.ui.adapter.CorpAccountAdapter;
import com.torsanor.app.renwochong.ui.adapter.ScoreMemberAdapter;
import com.torsanor.app.renwochong.ui.dialog.MyDialogPersonalAmount;
import com.torsanor.app.renwochong.uikit.RecycleViewDivider;
import com.torsanor.app.renwochong.uikit.RecycleViewLinearLayoutManager;
import com.torsanor.app.renwochong.utils.ViewUtils;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.DcDecimalFormat;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.dto.base.BaseResponse;
import com.dc.app.model.user.Account;
import com.dc.app.model.user.AccountBasicInfo;
import com.dc.app.model.user.CommAccountList;
import com.dc.app.model.user.CorpAccount;
import com.dc.app.model.user.ScoreMemberDto;
import com.dc.app.model.user.params.ListCusScoreParam;
import com.dc.app.model.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMembershipFragment extends Fragment {

    private static final String TAG = "MainMembershipFragment";

    /**
     * Root of the most recently created view, kept so an earlier root can be detached from its old
     * parent when onCreateView runs again.
     */
    private View view;
    /**
     * Registered in onCreateView; it starts ScanBuy2Activity and hands the scanned text to
     * scanQrSuccess.
     */
    private ActivityResultLauncher<Void> scanLauncher;

    /**
     * Set once a fetched account with a non-null balance arrives, even if that balance is below
     * one cent; while null, tapping the amount does nothing.
     */
    private Account personalAccount;

    /**
     * Each list is handed to its adapter by reference, so the load callbacks must clear and refill
     * this same instance rather than replace it, or the adapter would keep showing stale data.
     */
    private List<CorpAccount> corpAccountList = new ArrayList<>();
    private CorpAccountAdapter corpAccountAdapter;

    private List<CommAccountList> commAccountLists = new ArrayList<>();
    private CommAccountAdapter commAccountAdapter;

    private List<ScoreMemberDto> scoreMemberList = new ArrayList<>();
    private ScoreMemberAdapter scoreMemberAdapter;

    private FgMainMembershipBinding binding;

    /**
     * Each flag is true while its request is in flight; checkAndShow404 keeps the empty image
     * hidden until all three are false.
     */
    private boolean isLoadingCorpAccounts = false;
    private boolean isLoadingCommAccounts = false;
    private boolean isLoadingScoreLists = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaches the previous root from its parent; a fresh binding and root are inflated right
        // after, so the old view is not reused.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        binding = FgMainMembershipBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        corpAccountAdapter = new CorpAccountAdapter(getActivity(), corpAccountList);
        binding.lvCorpAccounts.setAdapter(corpAccountAdapter);
        // Sizes the ListView for the current, possibly empty, list; it is sized again after each
        // credit-account load.
        ViewUtils.setListViewHeightBasedOnChildren(binding.lvCorpAccounts);

        commAccountAdapter = new CommAccountAdapter(getActivity(), R.layout.item_comm_account, commAccountLists);
        binding.rvCommAccounts.setLayoutManager(new RecycleViewLinearLayoutManager(getActivity()));
        binding.rvCommAccounts.setAdapter(commAccountAdapter);
        // One transparent divider instance is added to both recycler views to space their items.
        RecycleViewDivider itemDivider = new RecycleViewDivider(super.getActivity(), LinearLayoutManager.VERTICAL);
        itemDivider.setDrawable(ContextCompat.getDrawable(super.getActivity(),R.drawable.divider_10_transparent));
        binding.rvCommAccounts.addItemDecoration(itemDivider);

        scoreMemberAdapter = new ScoreMemberAdapter(getActivity(), R.layout.item_score_member, scoreMemberList);
        binding.rvMemberships.setLayoutManager(new RecycleViewLinearLayoutManager(getActivity()));
        binding.rvMemberships.setAdapter(scoreMemberAdapter);
        binding.rvMemberships.addItemDecoration(itemDivider);

        // Created during view creation, which comes before the fragment is started, as the
        // Activity Result API requires for registering a launcher.
        scanLauncher = ScanBaseActivity.createScanLauncher4Fragment(this, result -> this.scanQrSuccess(result), ScanBuy2Activity.class);

        initListener();
        // Only the first load passes true, which shows the loading overlay; the three lists are
        // fetched later from onResume.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            Log.i(TAG, "getCurrentUserByToken onCreateView");
            getCurrentUserByToken(true);
        }
        // Starts with the empty-state image hidden until the list requests settle.
        this.showView();

        return view;
    }

    private void showView() {
        // Fixed notice shown above the personal-account panel.
        binding.tvAccountPersonalPrompt.setText("为响应国家对企业资金清算合规性要求，示例平台从2023年6月1日起停止个人账户余额充值业务，已充值余额请尽快申请退款！");
        binding.iv404.setVisibility(View.GONE);
    }

    /**
     * Starts all three list requests at once without waiting between them; without a stored token
     * it does nothing, and the lists keep their last contents.
     */
    protected void getNetData() {
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            this.getCorpAccountList();
            // The string is sent to the server as the payAccountType parameter.
            this.getCommAccountList("COMMERCIAL");
            this.getCusScoreList();
        }
    }

    /**
     * Builds the balance dialog from the cached account, passing cent values through
     * DcDecimalFormat.divide100. A null balance gives available 0, and a null frozen amount makes
     * available equal the balance. Example: balance 12345 and frozen 2345 give available 10000
     * before conversion.
     */
    private void onClickPersonalAmount() {
        if (personalAccount == null) {
            return;
        }
        MyDialogPersonalAmount myDialogPersonalAmount = new MyDialogPersonalAmount(getActivity());

        Long balance = 0L;
        if (personalAccount.getBalance() != null) {
            if (personalAccount.getFrozenAmount() == null) {
                balance = personalAccount.getBalance();
            } else {
                balance = personalAccount.getBalance().longValue() - personalAccount.getFrozenAmount().longValue();
            }
        }

        myDialogPersonalAmount.setAvailableAmount(DcDecimalFormat.divide100(balance).toPlainString());
        myDialogPersonalAmount.setFrozenAmount(DcDecimalFormat.divide100(personalAccount.getFrozenAmount()).toPlainString());
        myDialogPersonalAmount.setAmount(DcDecimalFormat.divide100(personalAccount.getBalance()).toPlainString());
        String message = "注: 充电过程中会根据充电消费情况实时冻结金额，充电结束支付确认后未消费金额会退回到个人账户，冻结金额中已消费金额不可用于再次充电消费，请及时支付确认未结算订单！";
        myDialogPersonalAmount.setMessage(message);
        myDialogPersonalAmount.setConfirmText("确定");
        myDialogPersonalAmount.setConfirmListener(() -> {
            myDialogPersonalAmount.dismiss();
        });
        myDialogPersonalAmount.show();
    }
    /**
     * The scanner opens only when checkAndOpenLoginPage returns true.
     */
    private void onClickScanBuy(View v) {
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            scanLauncher.launch(null);
        }
    }

    /**
     * Asks for score memberships from offset 0 with a page size of 99, and replaces the whole list
     * on success.
     */
    private void getCusScoreList() {
        isLoadingScoreLists = true;
        ListCusScoreParam param = new ListCusScoreParam();
        param.setStart(0L).setSize(99);
        RestClient.getCusScoreList(TAG, super.getActivity(), param, success -> {
            // If the fragment is no longer attached, getActivity is null and the result is
            // dropped.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The flag is cleared before the list is refilled, so the 404 check inside
            // postGetCusScoreListSuccess sees this request as finished.
            activity.runOnUiThread(() -> {
                isLoadingScoreLists = false;
                this.postGetCusScoreListSuccess(success.getData());
            });
        }, fail -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    isLoadingScoreLists = false;
                    this.checkAndShow404();
                });
            }
            // The error toast is posted separately from the flag reset and also checks for a null
            // activity.
            this.loadAccountFail(fail);
        });
    }



    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void initListener() {
        // Tapping the amount opens the breakdown dialog built by onClickPersonalAmount.
        binding.tvPersonalAmount.setOnClickListener((View.OnClickListener) view -> {
            onClickPersonalAmount();
        });

        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RefundActivity.class);
                startActivity(intent);
            }
        });

        // The help icon opens WebViewActivity, passing its title and page address under the
        // rwcTitle and rwcWebUrl extras.
        binding.ivAccountPersonalQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("rwcTitle", "退款说明");
                bundle.putString("rwcWebUrl", "https://www.sample-charge.example/doc/34474/refundRule.html");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The row, icon and label of the scan entry all route to the same login-checked handler.
        binding.rlCommScan.setOnClickListener(view -> {
            onClickScanBuy(view);
        });

        binding.ivCommScan.setOnClickListener(view -> {
            onClickScanBuy(view);
        });

        binding.tvCommScan.setOnClickListener(view -> {
            onClickScanBuy(view);
        });
    }

    /**
     * Replaces the score list contents; a null or empty result leaves the list empty. The adapter
     * is then notified and the empty-state check rerun.
     */
    private void postGetCusScoreListSuccess(List<ScoreMemberDto> async) {
        Log.i(TAG, JsonUtils.toJsonString(async));
        scoreMemberList.clear();
        if (CollectionUtils.isNotEmpty(async)) {
            scoreMemberList.addAll(async);
        }
        scoreMemberAdapter.notifyDataSetChanged();

        this.checkAndShow404();
    }

    /**
     * Shows the empty image only when no request is loading and all three lists are empty.
     * Example: credit and merchant loads finished empty while scores still load gives GONE; once
     * scores also arrive empty, the image becomes VISIBLE.
     */
    private synchronized void checkAndShow404() {
        if (!isLoadingScoreLists && !isLoadingCommAccounts && !isLoadingCorpAccounts) {
            if (CollectionUtils.isNullOrEmpty(corpAccountList) &&
                    CollectionUtils.isNullOrEmpty(commAccountLists) &&
                    CollectionUtils.isNullOrEmpty(scoreMemberList)) {
                binding.iv404.setVisibility(View.VISIBLE);
            } else {
                binding.iv404.setVisibility(View.GONE);
            }
        } else {
            binding.iv404.setVisibility(View.GONE);
        }
    }

    /**
     * 获取个人钱包账户信息
     */
    public synchronized void getCurrentUserByToken(Boolean firstTime) {
        // The first call from onCreateView shows the loading overlay; refreshes from onResume and
        // setUserVisibleHint pass false and show none.
        if (firstTime) {
            LoadingUtils.show(getActivity(), true);
        }
        Log.i(TAG, "getCurrentUserByToken, firstTime = " + firstTime);
        // The account is passed to postGetPersonalAccountSuccess on the UI thread, and only while
        // the fragment is attached.
        RestClient.getUserInfoByToken(TAG, getActivity(), async -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> postGetPersonalAccountSuccess(async.getData()));
        }, response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    binding.llAccountPersonal.setVisibility(View.GONE);
                    ToastUtils.showToast(getActivity(), response.getError());
                });
            }
        });
    }
    /**
     * Hides the personal panel when the account or its balance is null, or the balance is under
     * one cent. Example: balance 0 gives 0.0 and is hidden, while balance 1 gives 0.01 and is
     * shown. Otherwise it shows balance minus frozen amount.
     */
    private void postGetPersonalAccountSuccess(Account async) {

        if (async == null || async.getBalance() == null) {
            binding.llAccountPersonal.setVisibility(View.GONE);
            return;
        }

        personalAccount = async;
        // A missing frozen amount counts as zero, and cents are converted to currency units by
        // dividing by 100.
        Double frozenAmount = async.getFrozenAmount() == null ? 0d : (double) async.getFrozenAmount() / 100;
        Double balance = (double) async.getBalance() / 100;
        if (balance < 0.01) {
            binding.llAccountPersonal.setVisibility(View.GONE);
            return;
        }
        binding.llAccountPersonal.setVisibility(View.VISIBLE);

        // The difference of two whole-cent amounts is formatted to two decimals, so double error
        // never shows. Example: balance 12345 and frozen 2345 give 123.45 − 23.45, shown as
        // "100.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String fs = decimalFormat.format(frozenAmount);
        // Stores the formatted frozen amount on the application object, where other code can read
        // it.
        APP.getInstance().setForzenMoney(fs);
        Double decimal = balance - frozenAmount;
        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");

        String strCapitalSource = decimalFormat1.format(decimal);
        binding.tvPersonalAmount.setText("" + strCapitalSource);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When an intent comes back, its "result" extra is only logged and super is not called;
        // super runs only for a null intent.
        if (intent != null) {
            final String scanResult = intent.getStringExtra("result");
            if (scanResult != null) {
                Log.d("SCANSCAN", "" + scanResult);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refetches only when the fragment becomes visible and is already shown; super is called
        // afterwards in every case.
        if (isVisibleToUser && isVisible()) {
            Log.i(TAG, "onCreateView: 创建view  之后加载数据 qianbao");
            if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
                Log.i(TAG, "getCurrentUserByToken setUserVisibleHint");
                getCurrentUserByToken(false);
                getNetData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The personal account is refreshed only with a token, while getNetData is called either way
     * because it checks the token itself.
     */
    @Override
    public void onResume() {
        Log.i(TAG, "onCreateView: 创建view");
        super.onResume();
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            Log.i(TAG, "getCurrentUserByToken onResume");
            getCurrentUserByToken(false);
        }
        getNetData();
    }

    /**
     * Null or empty scan results are ignored, and no request is made for them.
     */
    public void scanQrSuccess(String result) {
        Log.i(TAG, "扫码结果 qrCode = " + result);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        this.getAccountInfoByScan(result);
    }

    /**
     * Resolves the scanned code to a merchant account, then opens BuyCommPointActivity with the
     * merchant name, ids and account type as extras.
     */
    public void getAccountInfoByScan(String qrCode) {
        RestClient.getAccountInfoByScanCode(TAG, getActivity(), qrCode, success -> {
            getActivity().runOnUiThread(() -> {
                AccountBasicInfo accountInfo = success.getData();
                Log.d(TAG, JsonUtils.toJsonString(accountInfo));

                Bundle bundle = new Bundle();
                bundle.putString("name", accountInfo.getCommName());
                bundle.putLong("commId", accountInfo.getCommId());
                bundle.putString("accountId", accountInfo.getAccountId());
                bundle.putString("accountType", accountInfo.getAccountType());

                // Each payment option is enabled only if its merchant id is non-empty. Example: an
                // empty WeChat id and a set Alipay id enable Alipay alone.
                bundle.putBoolean("rwcEnableWxPay", !TextUtils.isEmpty(accountInfo.getWxMchId()));
                bundle.putBoolean("rwcEnableAlipay", !TextUtils.isEmpty(accountInfo.getAlipayMchId()));

                Intent intent = new Intent(getActivity(), BuyCommPointActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }, fail -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), fail.getError()));
            }
        });
    }

    /**
     * 获取授信账户信息
     */
    private void getCorpAccountList() {
        // Set before the request so checkAndShow404 keeps the image hidden while credit accounts
        // load.
        isLoadingCorpAccounts = true;
        RestClient.getCorpAccountList(TAG, super.getActivity(), async -> {
            FragmentActivity activity = super.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // Cleared on the UI thread before the refill, so the later 404 check counts this
                // request as done.
                isLoadingCorpAccounts = false;
                this.postGetCorpAccountListSuccess(async.getData());
            });
        }, fail -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    isLoadingCorpAccounts = false;
                    this.checkAndShow404();
                });
            }
            this.loadAccountFail(fail);
        });
    }

    /**
     * Shared failure path for the three list loads; it toasts the server error on the UI thread
     * when the fragment is still attached.
     */
    private void loadAccountFail(BaseResponse failRes) {
        if (getActivity()!= null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), failRes.getError()));
        }
    }

    /**
     * Replaces the credit-account contents; a null or empty result leaves the list empty.
     */
    private void postGetCorpAccountListSuccess(final List<CorpAccount> remoteList) {
        corpAccountList.clear();
        if (CollectionUtils.isNotEmpty(remoteList)) {
            corpAccountList.addAll(remoteList);
        }
        this.corpAccountAdapter.notifyDataSetChanged();

        // The ListView height is recomputed to match the new number of children, since it was
        // first sized while the list was empty.
        ViewUtils.setListViewHeightBasedOnChildren(binding.lvCorpAccounts);
        Log.i(TAG, "加载授信账户列表数据. size = " + corpAccountList.size());

        this.checkAndShow404();
    }

    /**
     * 获取商户会员账户信息
     */
    public void getCommAccountList(String payAccountType) {
        // Marks merchant accounts as loading before the request starts.
        isLoadingCommAccounts = true;
        // A raw map carrying the single payAccountType key is sent as the query.
        Map params = new HashMap<>();
        params.put("payAccountType", payAccountType);
        RestClient.getCommAccountList(TAG, super.getActivity(), params, success -> {
            FragmentActivity activity = super.getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                isLoadingCommAccounts = false;
                this.postGetCommAccountListSuccess(success.getData());
            });
        }, fail -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    isLoadingCommAccounts = false;
                    this.checkAndShow404();
                });
            }
            this.loadAccountFail(fail);
        });
    }

    /**
     * Replaces the merchant-account contents the same way as the other lists, then reruns the
     * empty-state check.
     */
    private void postGetCommAccountListSuccess(final List<CommAccountList> remoteList) {
        commAccountLists.clear();
        if (CollectionUtils.isNotEmpty(remoteList)) {
            commAccountLists.addAll(remoteList);
        }
        this.commAccountAdapter.notifyDataSetChanged();

        Log.i(TAG, "加载商户会员账户列表数据. size = " + commAccountLists.size());

        this.checkAndShow404();
    }

}
