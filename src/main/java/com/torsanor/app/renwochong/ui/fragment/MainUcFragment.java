/*
 * Builds the user-centre screen: it binds the header, balance, credit, coupon, score and
 * order-count widgets, hooks each entry to a login-gated action, and fills them from a profile
 * request whenever a login token exists. The profile is requested when the view is created, on
 * every onResume and when the fragment becomes visible to the user, each time through
 * getCusProfile, which repaints every field on the UI thread. The card and VIN entries each run
 * two chained requests, active then inactive, that add into a shared counter field before choosing
 * between opening a list screen and showing a toast. The score entry stays hidden until a
 * one-record score query comes back non-empty.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.databinding.FgMainUcBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BillTypeActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.activity.CouponListActivity;
import com.torsanor.app.renwochong.ui.activity.CustomerServiceCenterActivity;
import com.torsanor.app.renwochong.ui.activity.MessageActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.SettingActivity;
import com.torsanor.app.renwochong.ui.activity.VinActivity;
import com.torsanor.app.renwochong.ui.activity.WalletDetailActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.Card;
import com.dc.app.model.user.UserProfile;
import com.dc.app.model.user.VIN;
import com.dc.app.model.user.params.ListCusScoreParam;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainUcFragment extends Fragment {
    /**
     * Passed as the request tag to every RestClient call here and used as the log tag.
     */
    private static final String TAG = "MainUcFragment";
    private FgMainUcBinding binding;
    View view;
    RelativeLayout allorder;
    LinearLayout charingcard;
    ImageView msgImg;
    LinearLayout authAccount;
    LinearLayout equityAccount;
    RelativeLayout setLayout;
    TextView name_tv;
    TextView phone_tv;
    TextView account_tv;
    TextView creditNum_tv;
    TextView commNum;
    ImageView head_img;
    RelativeLayout chargingorder;
    RelativeLayout tobepaidorder;
    RelativeLayout settletorder;
    LinearLayout vin;
    LinearLayout moneydetail;
    LinearLayout bill;
    LinearLayout myAccount;
    TextView settledNum;
    TextView payNum;
    TextView chargingNum;
    TextView allOrderNum;
    /**
     * Running total of the card list sizes: reset by getActiveCardList and read only after
     * getInactiveCardList has added its own count.
     */
    int cardNum = 0;
    /**
     * Same role as cardNum for the two VIN requests: reset in VINActiveList and checked in
     * VINInActiveList.
     */
    int vinNum = 0;
    TextView tvCouponNum;
    /**
     * Text colours taken from the layout before any greying, so getCusProfile can put back the
     * original colour once a value stops being zero.
     */
    private ColorStateList creditColor, commColor, accountColor;

    private boolean isGetData = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root left over from an earlier call is detached from its old parent; a fresh binding
        // is still inflated below, so every widget field is rebound to the new views on each call.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        binding = FgMainUcBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        tvCouponNum = view.findViewById(R.id.tv_couponNum);
        allorder = (RelativeLayout) view.findViewById(R.id.allorder);
        chargingorder = (RelativeLayout) view.findViewById(R.id.chargingorder);
        tobepaidorder = (RelativeLayout) view.findViewById(R.id.tobepaidorder);
        settletorder = (RelativeLayout) view.findViewById(R.id.settletorder);
        charingcard = (LinearLayout) view.findViewById(R.id.charingcard);
        myAccount = (LinearLayout) view.findViewById(R.id.myAccount);//我的余额
        moneydetail = (LinearLayout) view.findViewById(R.id.moneydetail);
        vin = (LinearLayout) view.findViewById(R.id.vin);
        bill = (LinearLayout) view.findViewById(R.id.bill);
        msgImg = (ImageView) view.findViewById(R.id.msgImg);
        head_img = (ImageView) view.findViewById(R.id.head_img);
        authAccount = (LinearLayout) view.findViewById(R.id.authAccount);
        equityAccount = (LinearLayout) view.findViewById(R.id.equityAccount);
        setLayout = (RelativeLayout) view.findViewById(R.id.setLayout);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        phone_tv = (TextView) view.findViewById(R.id.phone_tv);
        account_tv = (TextView) view.findViewById(R.id.account_tv);
        creditNum_tv = (TextView) view.findViewById(R.id.creditNum_tv);
        commNum = (TextView) view.findViewById(R.id.commNum);
        settledNum = (TextView) view.findViewById(R.id.settledNum);
        payNum = (TextView) view.findViewById(R.id.payNum);
        chargingNum = (TextView) view.findViewById(R.id.chargingNum);
        allOrderNum = (TextView) view.findViewById(R.id.allOrderNum);
        // These reads must come before onclick(), which greys the same TextViews when there is no
        // token; read afterwards, the saved colours would already be grey.
        creditColor = creditNum_tv.getTextColors();
        commColor = commNum.getTextColors();
        accountColor = account_tv.getTextColors();
        initListener(view);
        onclick();
        // Without a token nothing is requested and the page keeps its layout defaults and the grey
        // set in onclick().
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            getCusProfile(true);
            getCusScoreList();
        }
        return view;
    }

    /**
     * The coupon and customer-service rows are wired here; both handlers check login before
     * starting their screen.
     */
    private void initListener(View rootView) {
        rootView.findViewById(R.id.ll_coupon).setOnClickListener(view -> onClickCoupon());
        rootView.findViewById(R.id.ll_cs).setOnClickListener(view -> onClickCustomService());
    }

    private void onclick() {
        // The grey colour is applied once at creation for the logged-out state; getCusProfile greys
        // a zero count and restores the layout colour otherwise.
        if (TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            account_tv.setTextColor(getResources().getColor(R.color.gray));
            creditNum_tv.setTextColor(getResources().getColor(R.color.gray));
            commNum.setTextColor(getResources().getColor(R.color.gray));
        }


        // Every handler below calls checkAndOpenLoginPage first and only acts when it returns
        // true; otherwise that call handles the login screen and the click does nothing more.
        msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The four order rows open the same OrderListActivity and differ only in the
        // "order_list_type" string placed in the extras bundle.
        allorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "全部订单");
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        chargingorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "充电中");
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        tobepaidorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "待支付");
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        settletorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "已结算");
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // The balance row takes no action of its own and calls MainActivity.setItme(1), as the
        // credit, equity and score rows also do.
        myAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    ((MainActivity) getActivity()).setItme(1);
                }
            }
        });
        // Unlike the rows around it, the score row goes to setItme(1) without a login check.
        binding.llScore.setOnClickListener(view -> onClickScore());
        authAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // The check reads the text shown, so a credit value displayed as "0" makes the
                    // tap do nothing, while "0.00" or any other text still calls setItme(1).
                    if ("0".equals(creditNum_tv.getText().toString())) {
                        return;
                    }
                    ((MainActivity) getActivity()).setItme(1);
                }
            }
        });

        equityAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    if ("0".equals(commNum.getText().toString())) {
                        return;
                    }
                    ((MainActivity) getActivity()).setItme(1);
                }
            }
        });

        setLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        moneydetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent intent = new Intent(getActivity(), WalletDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        // The card list screen opens only if the active and inactive card requests together return
        // at least one card.
        charingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    getActiveCardList();
                }
            }
        });
        // Mirrors the card row: two VIN list requests decide between opening VinActivity and
        // showing a toast.
        vin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    VINActiveList();
                }
            }
        });
        bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent intent = new Intent(getActivity(), BillTypeActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void onClickScore() {
        ((MainActivity) getActivity()).setItme(1);
    }

    /**
     * 获取用户信息
     */
    public void getCusProfile(Boolean isfrist) {
        // Only the first load, from onCreateView, shows the loading dialog; the refreshes from
        // onResume and setUserVisibleHint run silently.
        if (isfrist) {
            LoadingUtils.show(getActivity(), true);
        }

        // The success callback does nothing once the fragment is detached; otherwise all widget
        // updates run on the UI thread through runOnUiThread.
        RestClient.getCusProfile(TAG, getActivity(), usrProfile -> { if (getActivity() != null) getActivity().runOnUiThread(() -> {
            UserProfile userProfile = usrProfile.getData();
            // Image-load failures are caught and logged so that the text fields below are still
            // filled.
            try {
                Glide.with(getActivity())
                        .setDefaultRequestOptions(new RequestOptions()
                                .centerCrop()
                                .error(R.drawable.icoc_app)
                                .placeholder(R.drawable.icoc_app)
                                .fitCenter()
                                .dontAnimate())
                        .load(userProfile.getImage())
                        .into(head_img);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            Log.d(TAG, "00" + userProfile.getImage());
            name_tv.setText(userProfile.getName());
            phone_tv.setText(userProfile.getPhone());
            // The phone number is also stored on the APP instance, so other code can read it
            // without a new profile request.
            APP.getInstance().setPhoneNum(userProfile.getPhone());
            creditNum_tv.setText(userProfile.getWallet().getCreditNum());
            // Greying matches only the exact string "0"; any other text, such as "0.00", gets the
            // layout colour back.
            if ("0".equals(userProfile.getWallet().getCreditNum())) {
                creditNum_tv.setTextColor(Color.GRAY);
            } else {
                creditNum_tv.setTextColor(creditColor);
            }
            if ("0".equals(userProfile.getWallet().getCommNum())) {
                commNum.setTextColor(Color.GRAY);
            } else {
                commNum.setTextColor(commColor);
            }
            commNum.setText(userProfile.getWallet().getCommNum());
            // A null or non-positive coupon count shows "0" in grey; a positive count, for example
            // 3, shows "3" in a fixed highlight colour.
            if (userProfile.getWallet().getEnableCouponNum() != null && userProfile.getWallet().getEnableCouponNum() > 0L) {
                tvCouponNum.setText(String.valueOf(userProfile.getWallet().getEnableCouponNum()));
                tvCouponNum.setTextColor(Color.parseColor("#E9240A"));
            } else {
                tvCouponNum.setText("0");
                tvCouponNum.setTextColor(Color.GRAY);
            }
            // The amount is parsed from its string form; for example "12.3" gives 12.3, which
            // shows as "12.30", while "0.005" is below 0.01 and hides the whole balance row
            // instead.
            Double accountNum = Double.valueOf(userProfile.getWallet().getAmount());

            if (accountNum < 0.01) {
                myAccount.setVisibility(View.GONE);
            } else {
                myAccount.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(accountNum);
                account_tv.setText(format);
                account_tv.setTextColor(accountColor);
            }
        /*allOrderNum ,chargingNum,payNum,settledNum
         */
            if (Integer.valueOf(userProfile.getOrderBi().getTotal()) > 0) {
                allOrderNum.setVisibility(View.VISIBLE);
                allOrderNum.setText(userProfile.getOrderBi().getTotal());
            } else {
                allOrderNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(userProfile.getOrderBi().getCharging()) > 0) {
                chargingNum.setVisibility(View.VISIBLE);
                chargingNum.setText(userProfile.getOrderBi().getCharging());
            } else {
                chargingNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(userProfile.getOrderBi().getUnpaid()) > 0) {
                payNum.setVisibility(View.VISIBLE);
                payNum.setText(userProfile.getOrderBi().getUnpaid());
            } else {
                payNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(userProfile.getOrderBi().getPaid()) > 0) {
                settledNum.setVisibility(View.VISIBLE);
                settledNum.setText(userProfile.getOrderBi().getPaid());
            } else {
                settledNum.setVisibility(View.GONE);
            }
        }); }, error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.showToast(getActivity(), error.getError()));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The profile is refreshed only when the fragment becomes visible to the user while its
        // view is already shown and a token exists.
        if (isVisibleToUser) {

            if (this.isVisible()) {
                //获取用户信息
                Log.i("Personal", "onCreateView: 创建view  之后加载数据 gerenzhongxin");
                if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
                    getCusProfile(false);
                }

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen with a token re-reads the profile, so balance and order
        // counts reflect changes made on other screens.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {

            getCusProfile(false);
        }
    }

    @Override
    public void onPause() {
        isGetData = false;
        super.onPause();
    }

    /**
     * 获取卡列表
     */
    public void getActiveCardList() {
        HashMap params = new HashMap<>();
        // The active and inactive lists are fetched in sequence so the decision below sees the sum
        // of both counts; cardNum is a field, reset here and added to by each list.
        cardNum = 0;
        // If the active-card request fails, the inactive list is never requested and only the
        // error toast appears.
        RestClient.getActiveCardList(TAG, getActivity(), params, cardInfoRes ->
                getActivity().runOnUiThread(() -> {
                    List<Card> cardList = cardInfoRes.getData();
                    if (cardList.size() > 0) {
                        cardNum += cardList.size();
                    }
                    // The inactive request is started from inside this callback, so it always runs
                    // after the active count has been added.
                    getInactiveCardList();
                }), error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.showToast(getActivity(), error.getError()));
            }
        });
    }

    /**
     * Adds to cardNum without resetting it, so the total is only meaningful when this runs as the
     * second step of getActiveCardList.
     */
    public void getInactiveCardList() {
        HashMap params = new HashMap<>();
        RestClient.getInactiveCardList(TAG, getActivity(), params, cardInfoRes ->
                getActivity().runOnUiThread(() -> {
                    List<Card> cardList = cardInfoRes.getData();
                    if (cardList.size() > 0) {
                        cardNum += cardList.size();
                    }
                    // Example: 0 active and 2 inactive cards give cardNum 2 and open
                    // ChargingCardActivity; 0 and 0 show the no-card toast.
                    if (cardNum > 0) {
                        startActivity(new Intent(getActivity(), ChargingCardActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "无充电卡", Toast.LENGTH_SHORT).show();
                    }
                }), error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.showToast(getActivity(), error.getError()));
            }
        });
    }

    /**
     * 获取VIN列表
     */
    public void VINActiveList() {
        // Asks for page 1 with a page size of 10, given here as integers.
        Map params = new HashMap<>();
        params.put("_index", 1);
        params.put("_size", 10);
        vinNum = 0;
        RestClient.getActiveVinList(TAG, getActivity(), params, vinInfoRes ->
                getActivity().runOnUiThread(() -> {
                    List<VIN> vinList = vinInfoRes.getData();
                    // A null or empty active list adds nothing and the chain still moves on to the
                    // inactive request.
                    if (vinList == null || vinList.size() <= 0) {
                    } else {
                        vinNum += vinList.size();
                    }
                    // As with cards, the inactive VIN request starts only after the active one has
                    // succeeded.
                    VINInActiveList();
                }), error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.showToast(getActivity(), error.getError()));
            }
        });
    }

    public void VINInActiveList() {
        Map params = new HashMap<>();
        // Same page and size as the active request, but sent here as strings.
        params.put("_index", "1");
        params.put("_size", "10");
        RestClient.getInactiveVinList(TAG, getActivity(), params, vinInfoRes ->
                getActivity().runOnUiThread(() -> {
                    List<VIN> vinList = vinInfoRes.getData();
                    if (vinList.size() > 0) {
                        vinNum += vinList.size();
                    }
                    // Example: 1 active and 0 inactive VINs give vinNum 1 and open VinActivity; if
                    // neither list has entries, the no-VIN toast is shown.
                    if (vinNum > 0) {
                        startActivity(new Intent(getActivity(), VinActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "无VIN码", Toast.LENGTH_SHORT).show();
                    }
                }), error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() ->
                        ToastUtils.showToast(getActivity(), error.getError()));
            }
        });
    }

    /**
     * Reached through the listener set in initListener; opens the coupon list only after the login
     * check passes.
     */
    public void onClickCoupon() {
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            startActivity(new Intent(getActivity(), CouponListActivity.class));
        }
    }

    public void onClickCustomService() {
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            startActivity(new Intent(getActivity(), CustomerServiceCenterActivity.class));
        }
    }

    /**
     * The score entry and its divider are hidden before the request is sent, so they appear only
     * if the response contains records.
     */
    private void getCusScoreList() {
        binding.llScore.setVisibility(View.GONE);
        binding.vScoreDivider.setVisibility(View.GONE);
        ListCusScoreParam param = new ListCusScoreParam();
        // Asks for a single record from offset 0, since only whether any record exists matters
        // here.
        param.setStart(0L).setSize(1);
        // The error callback is empty, so a failed request leaves the score entry hidden.
        RestClient.getCusScoreList(TAG, super.getActivity(), param, response -> getActivity().runOnUiThread(() -> {
            // 有积分记录时才显示积分入口
            if (CollectionUtils.isNotEmpty(response.getData())) {
                binding.llScore.setVisibility(View.VISIBLE);
                binding.vScoreDivider.setVisibility(View.VISIBLE);
            }
        }), error -> {
        });
    }
}
