/*
 * Runs the user's personal page. It inflates the layout and wires each entry to open its screen
 * only after a login check. It fills the avatar, name, phone, wallet figures, coupon count and
 * order badges from the profile request. That request is made when the view is created, on each
 * resume and when the page becomes visible, but only while a token is stored. Only the first of
 * these shows a loading dialog. The charging-card and VIN entries each chain two requests, active
 * then inactive, and add the list sizes into a shared counter. The result decides whether to open
 * the list screen or show a toast.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BillTypeActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.activity.CommAccountListActivity;
import com.torsanor.app.renwochong.ui.activity.CorpAccountActivity;
import com.torsanor.app.renwochong.ui.activity.CouponListActivity;
import com.torsanor.app.renwochong.ui.activity.CustomerServiceCenterActivity;
import com.torsanor.app.renwochong.ui.activity.MessageActivity;
import com.torsanor.app.renwochong.ui.activity.OrderListActivity;
import com.torsanor.app.renwochong.ui.activity.SettingActivity;
import com.torsanor.app.renwochong.ui.activity.VinActivity;
import com.torsanor.app.renwochong.ui.activity.WalletDetailActivity;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.ui.dialog.MyDialogFp;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.Card;
import com.dc.app.model.user.UserProfile;
import com.dc.app.model.user.VIN;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalFragment extends Fragment {
    private static final String TAG = PersonalFragment.class.getSimpleName();
    @BindView(R.id.tv_couponNum)
    TextView tvCouponNum;
    View view;
    RelativeLayout allorder, chargingorder, tobepaidorder, settletorder;
    ImageView msgImg, head_img;
    TextView phone_tv, name_tv, account_tv, creditNum_tv, commNum;
    TextView allOrderNum, chargingNum, payNum, settledNum;
    LinearLayout moneydetail, equityAccount, authAccount, myAccount, bill;
    LinearLayout charingcard, vin;
    RelativeLayout setLayout;
    ImageView piao_askimg;

    /**
     * Running total of active plus inactive charging cards: reset in getActiveCardList, then added
     * to by both card callbacks before the final check.
     */
    int cardNum = 0;
    /**
     * Same running total for VINs, reset in VINActiveList and read in VINInActiveList.
     */
    int vinNum = 0;
    /**
     * The layout's own text colours, saved so getCusProfile can restore them after a figure was
     * shown grey.
     */
    ColorStateList creditNumColors, commNumColors, accountColors;

    private boolean isGetData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 防止重复渲染 */
        if (view != null) {
            // The old view, if any, is only detached from its former parent here, because a fresh
            // view is inflated right after in every case.
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }
        view = View.inflate(getActivity(), R.layout.fg_personal, null);
        // Binding must follow inflation so tvCouponNum and the @OnClick handlers attach to this
        // new view and not an old one.
        ButterKnife.bind(this, view);
        allorder = (RelativeLayout) view.findViewById(R.id.allorder);
        chargingorder = (RelativeLayout) view.findViewById(R.id.chargingorder);
        tobepaidorder = (RelativeLayout) view.findViewById(R.id.tobepaidorder);
        settletorder = (RelativeLayout) view.findViewById(R.id.settletorder);
        charingcard = (LinearLayout) view.findViewById(R.id.charingcard);
        myAccount = (LinearLayout) view.findViewById(R.id.myAccount);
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
        // Read before onclick runs, since onclick may turn these three views grey for a signed-out
        // user; reading them afterwards would save grey as the normal colour.
        creditNumColors = creditNum_tv.getTextColors();
        commNumColors = commNum.getTextColors();
        accountColors = account_tv.getTextColors();
        settledNum = (TextView) view.findViewById(R.id.settledNum);
        payNum = (TextView) view.findViewById(R.id.payNum);
        chargingNum = (TextView) view.findViewById(R.id.chargingNum);
        allOrderNum = (TextView) view.findViewById(R.id.allOrderNum);
        piao_askimg = (ImageView) view.findViewById(R.id.piao_askimg);
        // Listeners are attached before the first profile request. Without a token no request is
        // made, and the page keeps its layout values with the wallet figures greyed.
        onclick();
        if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())){
            getCusProfile(true);
        }
        return view;
    }


    /**
     * 点击事件
     */
    private void onclick() {
        // With no token the three wallet figures are greyed. getCusProfile sets their colours
        // again once a profile arrives.
        if (TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            account_tv.setTextColor(getResources().getColor(R.color.gray));
            creditNum_tv.setTextColor(getResources().getColor(R.color.gray));
            commNum.setTextColor(getResources().getColor(R.color.gray));
        }
        msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry on this page except the invoice help icon continues only when
                // LoginService.checkAndOpenLoginPage returns true; otherwise the click does
                // nothing further here.
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }

            }
        });

        allorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // The four order entries differ only in the order_list_type extra handed to
                    // OrderListActivity: all orders here, then charging, awaiting payment and
                    // settled below.
                    Bundle bundle = new Bundle();
                    bundle.putString("order_list_type", "全部订单");
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        //充电订单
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

        myAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the host MainActivity to item 1 instead of starting a new activity; the
                // cast requires the fragment to be hosted by MainActivity.
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    ((MainActivity) getActivity()).setItme(1);
                }
            }
        });

        authAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // Opens the corporate account screen only when the shown credit count text is
                    // not exactly "0". The test reads the label, so it reflects the last loaded
                    // profile, or the layout's initial text before any load.
                    if (!"0".equals(creditNum_tv.getText().toString())) {
                        Intent intent = new Intent(getActivity(), CorpAccountActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        equityAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // Same label-text test for the comm count: the text "0" makes the tap do
                    // nothing.
                    if (!"0".equals(commNum.getText().toString())) {
                        Intent intent = new Intent(getActivity(), CommAccountListActivity.class);
                        startActivity(intent);
                    }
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

        charingcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // Starts the two-step card count. The decision to open ChargingCardActivity is
                    // made later, in getInactiveCardList's callback.
                    getActiveCardList();
                }
            }
        });
        vin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
                    // Starts the two-step VIN count; VinActivity is opened, or not, from
                    // VINInActiveList's callback.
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

        piao_askimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoice help dialog, shown without a login check. Its only button dismisses it.
                MyDialogFp roundCornerDialog = new MyDialogFp(getActivity());
                roundCornerDialog.setMessage("移动端申请的开票主体为“示例集团”，与线下开票的各地区样例的分公司同属示例集团，而“样例品牌”为示例集团旗下品牌名称。");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialogFp.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
            }
        });
    }

    /**
     * 获取个人信息 刷新界面
     * @param firstTime 是否首次加载（首次加载时显示加载框）
     */
    public void getCusProfile(Boolean firstTime) {
        // Only the onCreateView call passes true; the resume and visibility refreshes run without
        // a loading dialog.
        if (firstTime) {
            LoadingUtils.show(getActivity(), true);
        }
        RestClient.getCusProfile(TAG, getActivity(), res -> {
            // The reply can arrive after the fragment has been detached. getActivity() is then
            // null and the result is dropped rather than applied to dead views.
            if (getActivity() == null) {
                return;
            }
            // Views may only be touched on the UI thread, so the whole success body is posted
            // there.
            getActivity().runOnUiThread(() -> {
            UserProfile data = res.getData();
            try {
                // Image errors are caught and logged so the text fields below still update. A
                // failed or missing image shows the app icon through error() and placeholder().
                Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().centerCrop()
                        .error(R.drawable.icoc_app)
                        .placeholder(R.drawable.icoc_app)
                        .fitCenter()
                        .dontAnimate())
                        .load(data.getImage())
                        .into(head_img);
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            Log.d("PERSONIMG", "00" + data.getImage());
            name_tv.setText(data.getName());
            phone_tv.setText(data.getPhone());
            // The phone number is also stored on the APP singleton, not just shown here.
            APP.getInstance().setPhoneNum(data.getPhone());
            // A credit count equal to the text "0" is drawn grey, and any other value gets the
            // saved layout colour. The comm count below follows the same rule, so "3" restores
            // creditNumColors and "0" greys it.
            creditNum_tv.setText(data.getWallet().getCreditNum());
            if ("0".equals(data.getWallet().getCreditNum())) {
                creditNum_tv.setTextColor(Color.GRAY);
            } else {
                creditNum_tv.setTextColor(creditNumColors);
            }
            if ("0".equals(data.getWallet().getCommNum())) {
                commNum.setTextColor(Color.GRAY);
            } else {
                commNum.setTextColor(commNumColors);
            }
            commNum.setText(data.getWallet().getCommNum());

            //优惠券
            if (data.getWallet().getEnableCouponNum() != null && data.getWallet().getEnableCouponNum() > 0) {
                tvCouponNum.setText(data.getWallet().getEnableCouponNum().toString());
                tvCouponNum.setTextColor(Color.parseColor("#E9240A"));
            } else {
                tvCouponNum.setText("0");
                tvCouponNum.setTextColor(Color.GRAY);
            }
            // The amount goes through Double.valueOf and is formatted to two decimals, so 12.5
            // shows as "12.50" and 3 as "3.00". The saved colour is then set again because onclick
            // may have greyed it.
            Double d1 = Double.valueOf(data.getWallet().getAmount());
            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format(d1);
            account_tv.setText(s);
            account_tv.setTextColor(accountColors);

            // 对是否有订单展示不同处理
            if (Integer.valueOf(data.getOrderBi().getTotal()) > 0) {
                // 有订单
                allOrderNum.setVisibility(View.VISIBLE);
                // Each order badge appears only when its count parses above zero, and is set GONE
                // (taking no space) otherwise. The count string itself is shown unchanged, so a
                // total of "4" shows "4" and "0" hides allOrderNum.
                allOrderNum.setText(data.getOrderBi().getTotal());
            } else {
                // 没订单
                allOrderNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(data.getOrderBi().getCharging()) > 0) {
                // 有订单
                chargingNum.setVisibility(View.VISIBLE);
                chargingNum.setText(data.getOrderBi().getCharging());
            } else {
                // 没订单
                chargingNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(data.getOrderBi().getUnpaid()) > 0) {
                // 有订单
                payNum.setVisibility(View.VISIBLE);
                payNum.setText(data.getOrderBi().getUnpaid());
            } else {
                // 没订单
                payNum.setVisibility(View.GONE);
            }
            if (Integer.valueOf(data.getOrderBi().getPaid()) > 0) {
                //有订单
                settledNum.setVisibility(View.VISIBLE);
                settledNum.setText(data.getOrderBi().getPaid());
            } else {
                // 没订单
                settledNum.setVisibility(View.GONE);
            }
            });
        }, response -> {
            // On failure the server's error text is shown as a toast, again only while the
            // fragment is still attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });
    }

    /**
     * 页面显示的时候
     * @param isVisibleToUser 是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the view is attached. This prevents a request when the hint
        // is set early; the onCreateView call covers that first load.
        if (isVisibleToUser && isVisible()) {
            Log.i("Personal", "onCreateView: 创建view  之后加载数据 gerenzhongxin");
            if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())){
                getCusProfile(false);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes without a loading dialog on every resume, so balances and counts are re-read
        // after returning from another screen.
        if(!TextUtils.isEmpty(AppDataUtils.instance().getToken())){
            getCusProfile(false);
        }
    }

    @Override
    public void onPause() {
        isGetData = false;
        super.onPause();
    }

    /**
     * 获取已激活的充电卡
     *
     */
    public void getActiveCardList() {
        // Reset before the chain so repeated taps start from zero instead of adding to the
        // previous total.
        cardNum = 0;
        HashMap map = new HashMap();
        // The success callback adds the active count and then always calls getInactiveCardList, so
        // nothing is decided until both lists are in. An error ends the chain with a toast.
        RestClient.getActiveCardList(TAG, getActivity(), map, res -> getActivity().runOnUiThread(() -> {
            List<Card> data = res.getData();
            if (data.size() > 0) {
                cardNum += data.size();
            }
            getInactiveCardList();
        }), response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });
    }

    /**
     * 获取未激活的充电卡
     *
     */
    public void getInactiveCardList() {
        HashMap map = new HashMap();
        // Adds the inactive cards to the total. For example, 1 active and 2 inactive give cardNum
        // 3 and open ChargingCardActivity, while 0 and 0 show the no-card toast.
        RestClient.getInactiveCardList(TAG, getActivity(), map, res -> getActivity().runOnUiThread(() -> {
            List<Card> data = res.getData();
            if (data.size() > 0) {
                cardNum += data.size();
            }
            if (cardNum > 0) {
                Intent intent = new Intent(getActivity(), ChargingCardActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "无充电卡", Toast.LENGTH_SHORT).show();
            }
        }), response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });

    }

    /**
     * vin码
     */
    public void VINActiveList() {
        vinNum = 0;
        Map map = new HashMap();
        // Asks for page 1 with size 10, so the count covers only what that first page returns.
        map.put("_index", 1);
        map.put("_size", 10);
        RestClient.getActiveVinList(TAG, getActivity(), map, res -> getActivity().runOnUiThread(() -> {
            List<VIN> data = res.getData();
            // A null active list counts as zero before moving on to the inactive request.
            if (data != null && data.size() > 0) {
                vinNum += data.size();
            }
            VINInActiveList();
        }), response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });

    }

    public void VINInActiveList() {
        Map map = new HashMap();
        // Same page and size as the active request, but sent as strings instead of integers.
        map.put("_index", "1");
        map.put("_size", "10");
        RestClient.getInactiveVinList(TAG, getActivity(), map, res -> getActivity().runOnUiThread(() -> {
            List<VIN> data = res.getData();
            if (data.size() > 0) {
                vinNum += data.size();
            }
            // Opens VinActivity when active plus inactive VINs total at least one; otherwise shows
            // the no-VIN toast.
            if (vinNum > 0) {
                Intent intent = new Intent(getActivity(), VinActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "无VIN码", Toast.LENGTH_SHORT).show();
            }
        }), response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });

    }

    /**
     * Wired by PersonalFragment_ViewBinding through a debouncing listener rather than in onclick,
     * but it uses the same login check.
     */
    @OnClick(R.id.ll_coupon)
    public void onClickCoupon() {
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            startActivity(new Intent(getActivity(), CouponListActivity.class));
        }
    }

    @OnClick(R.id.ll_cs)
    public void onClickCustomService() {
        if (LoginService.instance().checkAndOpenLoginPage(getActivity())) {
            startActivity(new Intent(getActivity(), CustomerServiceCenterActivity.class));
        }
    }
}
