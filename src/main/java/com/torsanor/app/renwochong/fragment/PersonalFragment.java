/*
 * Builds the personal-centre screen: it inflates the layout, wires each entry to a screen, and
 * fills the profile, wallet and order-count views from the server. Login is checked from two
 * sources: the MMKV "token" key decides click routing and the initial greying, while
 * APP.getInstance().getToken() gates the profile fetch. The profile is fetched from onCreateView,
 * onResume and setUserVisibleHint, so first display can request it more than once. The card and
 * VIN entries each chain two requests, summing into cardNum or vinNum before opening a list screen
 * or toasting that none exist. Network callbacks write straight into the views looked up in
 * onCreateView, so that lookup must run first.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.MainActivity;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.Person;
import com.torsanor.app.renwochong.ui.AuthorizeAccountActivity;
import com.torsanor.app.renwochong.ui.BillTypeActivity;
import com.torsanor.app.renwochong.ui.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.ChargingOrderActivity;
import com.torsanor.app.renwochong.ui.EquityAccountActivity;
import com.torsanor.app.renwochong.ui.LoginActivity;
import com.torsanor.app.renwochong.ui.MessageActivity;
import com.torsanor.app.renwochong.ui.OrderActivity;
import com.torsanor.app.renwochong.ui.SettingActivity;
import com.torsanor.app.renwochong.ui.SettletOrderActivity;
import com.torsanor.app.renwochong.ui.TobepaidOrderActivity;
import com.torsanor.app.renwochong.ui.VinActivity;
import com.torsanor.app.renwochong.ui.WalletDetailActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogFp;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonalFragment extends Fragment {

    /**
     * Kept across onCreateView calls so an earlier inflated view can be detached from its old
     * parent before a new one replaces it.
     */
    View view;
    RelativeLayout allorder, chargingorder, tobepaidorder, settletorder;
    LinearLayout myAccount, moneydetail, charingcard, vin, bill, authAccount, equityAccount;
    ImageView msgImg, head_img;
    TextView name_tv, phone_tv, account_tv, allOrderNum, chargingNum, payNum, settledNum, creditNum_tv, commNum;
    RelativeLayout setLayout;
    private MMKV kv;
    private boolean isGetData = false;
    /**
     * Running totals for the two-request chains: reset at the start of each chain and added to by
     * both responses, e.g. 2 active plus 1 invalid card gives 3.
     */
    int cardNum = 0, vinNum = 0;
    ImageView piao_askimg;
    /**
     * Original text colours of the two counters, saved so getCusProfile can restore them after
     * greying when a count is no longer "0".
     */
    private ColorStateList creditColor, commColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The previous view is removed from its parent, if it still has one, before a fresh one is
        // inflated below.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Inflated with a null root; the returned view is attached by the fragment machinery, not
        // here.
        view = View.inflate(getActivity(), R.layout.fragment_personal, null);
        allorder = view.findViewById(R.id.allorder);
        chargingorder = view.findViewById(R.id.chargingorder);
        tobepaidorder = view.findViewById(R.id.tobepaidorder);
        settletorder = view.findViewById(R.id.settletorder);
        charingcard = view.findViewById(R.id.charingcard);//我的充电卡
        myAccount = view.findViewById(R.id.myAccount);//我的钱包
        moneydetail = view.findViewById(R.id.moneydetail);//钱包明细
        vin = view.findViewById(R.id.vin);//VIN码
        bill = view.findViewById(R.id.bill);
        msgImg = view.findViewById(R.id.msgImg);
        head_img = view.findViewById(R.id.head_img);
        authAccount = view.findViewById(R.id.authAccount);
        equityAccount = view.findViewById(R.id.equityAccount);
        setLayout = view.findViewById(R.id.setLayout);
        name_tv = view.findViewById(R.id.name_tv);
        phone_tv = view.findViewById(R.id.phone_tv);
        account_tv = view.findViewById(R.id.account_tv);
        creditNum_tv = view.findViewById(R.id.creditNum_tv);
        commNum = view.findViewById(R.id.commNum);
        settledNum = view.findViewById(R.id.settledNum);
        payNum = view.findViewById(R.id.payNum);
        chargingNum = view.findViewById(R.id.chargingNum);
        allOrderNum = view.findViewById(R.id.allOrderNum);
        piao_askimg = view.findViewById(R.id.piao_askimg);
        // Captured before onclick() may grey these views, so the layout's own colours are what get
        // restored later.
        creditColor = creditNum_tv.getTextColors();
        commColor = commNum.getTextColors();

        // Listeners are attached first; the profile is fetched only when the app-wide token is not
        // the empty string.
        onclick();
        if (!"".equals(APP.getInstance().getToken())) {
            getCusProfile();
        }
        return view;
    }

    /**
     * Greys the wallet figures when no MMKV token is stored, then attaches one listener per entry.
     * Each listener reads the MMKV token again at click time, so a login or logout after creation
     * is honoured. Logged-out clicks start LoginActivity and finish the host activity.
     */
    private void onclick() {
        kv = MMKV.defaultMMKV();
        //如果没有登录
        if (kv.decodeString("token", "").equals("")) {
            // Only creditNum_tv and commNum get their colour reset later by a successful profile
            // fetch; account_tv is not recoloured there.
            account_tv.setTextColor(getResources().getColor(R.color.gray));
            creditNum_tv.setTextColor(getResources().getColor(R.color.gray));
            commNum.setTextColor(getResources().getColor(R.color.gray));
        }


        // Message centre: opens MessageActivity when logged in.
        msgImg.setOnClickListener(new View.OnClickListener() {//消息中心
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Finishing the host means Back from the login screen does not return to this
                    // screen.
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
            }
        });
        allorder.setOnClickListener(new View.OnClickListener() {//全部订单
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        chargingorder.setOnClickListener(new View.OnClickListener() {//充电中的订单
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), ChargingOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        tobepaidorder.setOnClickListener(new View.OnClickListener() {//待支付订单
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), TobepaidOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        settletorder.setOnClickListener(new View.OnClickListener() {//已结算订单
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), SettletOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
        myAccount.setOnClickListener(new View.OnClickListener() {//我的钱包
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    ((MainActivity) getActivity()).setItme(1);
                }
            }
        });

        //授权账户
        authAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                if (kv.decodeString("token", "").equals("")) {//如果没有登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);//跳转到登录界面
                    startActivity(intent);
                    getActivity().finish();
                } else if (!"0".equals(creditNum_tv.getText().toString())) {
                    Intent intent = new Intent(getActivity(), AuthorizeAccountActivity.class);
                    startActivity(intent);
                }
            }
        });
        //权益账户
        equityAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                if (kv.decodeString("token", "").equals("")) {//如果没有登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);//跳转到登录界面
                    startActivity(intent);
                    getActivity().finish();
                } else if (!"0".equals(commNum.getText().toString())) {
                    Intent intent = new Intent(getActivity(), EquityAccountActivity.class);
                    startActivity(intent);
                }
            }
        });

        setLayout.setOnClickListener(new View.OnClickListener() {//设置
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
            }
        });
        moneydetail.setOnClickListener(new View.OnClickListener() {//钱包明细
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), WalletDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        charingcard.setOnClickListener(new View.OnClickListener() {//我的充电卡
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // Does not open the card screen directly; it first counts active and invalid
                    // cards.
                    CardactiveList();
                }
            }
        });
        vin.setOnClickListener(new View.OnClickListener() {//VIN码
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // Like the card entry, this counts VIN entries before deciding whether to open
                    // VinActivity.
                    VINActiveList();
                }
            }
        });
        bill.setOnClickListener(new View.OnClickListener() {//发票管理
            @Override
            public void onClick(View view) {
                kv = MMKV.defaultMMKV();
                //如果没有登录
                if (kv.decodeString("token", "").equals("")) {
                    //跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    Intent intent = new Intent(getActivity(), BillTypeActivity.class);
                    startActivity(intent);
                }
            }
        });
        piao_askimg.setOnClickListener(new View.OnClickListener() {//发票解释
            @Override
            public void onClick(View view) {
                // Explains the invoicing entity in a dialog whose only button dismisses it; this
                // entry needs no login.
                MyDialogFp roundCornerDialog = new MyDialogFp(getActivity());
                roundCornerDialog.setMessage("移动端申请的开票主体为“示例能源科技股份有限公司”，" +
                        "与线下开票的各地区示例能源的分公司同属示例能源，而“易行电”为示例能源旗下品牌名称。");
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
     * Sends a GET with no parameters. Code 0 means success: obj is mapped onto Person and written
     * into the header, wallet and order badges. Any other code shows obj as a toast. A transport
     * failure is ignored and the views keep their previous values.
     */
    public void getCusProfile() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "v2/cus/getCusProfile", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object obj) {

                if (code == 0) {
                    // convertValue maps the already-parsed response object onto Person's fields
                    // without another round of text parsing.
                    Person p = JsonUtils.getObjectMapper().convertValue(obj, Person.class);
                    try {
                        // The try keeps a Glide failure, such as a load started for a destroyed
                        // activity, from stopping the rest of the update. An empty or failed image
                        // URL shows icoc_app, which is both the placeholder and the error image.
                        Glide.with(getActivity()).setDefaultRequestOptions(
                                new RequestOptions().centerCrop()///缩放
                                        .error(R.drawable.icoc_app)
                                        .placeholder(R.drawable.icoc_app).fitCenter()
                                        .dontAnimate()).load(p.getImage()).into(head_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("PERSONIMG", "00" + p.getImage());
                    name_tv.setText(p.getName());
                    phone_tv.setText(p.getPhone());
                    APP.getInstance().setPhoneNum(p.getPhone());
                    // The credit count is shown as received and greyed only when it is exactly
                    // "0"; any other text gets the saved colour back.
                    creditNum_tv.setText(p.getWallet().getCreditNum());
                    if ("0".equals(p.getWallet().getCreditNum())) {
                        creditNum_tv.setTextColor(Color.GRAY);
                    } else {
                        creditNum_tv.setTextColor(creditColor);
                    }
                    if ("0".equals(p.getWallet().getCommNum())) {
                        commNum.setTextColor(Color.GRAY);
                    } else {
                        commNum.setTextColor(commColor);
                    }

                    commNum.setText(p.getWallet().getCommNum());
                    // The amount string is parsed and shown with two decimals, e.g. "12.5" becomes
                    // "12.50" and "3" becomes "3.00". A null or non-numeric amount throws here
                    // outside any catch, so the order badges below are not updated.
                    Double b = Double.valueOf(p.getWallet().getAmount());
                    String str = new DecimalFormat("0.00").format(b);
                    account_tv.setText(str);
                    // Each order badge is shown only when its count parses above zero; "0" sets it
                    // GONE, so it takes no space. A non-numeric count throws NumberFormatException
                    // and ends the update.
                    if (Integer.valueOf(p.getOrderBi().getTotal()) > 0) {
                        allOrderNum.setVisibility(View.VISIBLE);
                        allOrderNum.setText(p.getOrderBi().getTotal());//订单总数
                    } else {
                        allOrderNum.setVisibility(View.GONE);
                    }
                    if (Integer.valueOf(p.getOrderBi().getCharging()) > 0) {
                        chargingNum.setVisibility(View.VISIBLE);
                        chargingNum.setText(p.getOrderBi().getCharging());//正在充电的订单数
                    } else {
                        chargingNum.setVisibility(View.GONE);
                    }
                    if (Integer.valueOf(p.getOrderBi().getUnpaid()) > 0) {
                        payNum.setVisibility(View.VISIBLE);
                        payNum.setText(p.getOrderBi().getUnpaid());//未支付的订单数
                    } else {
                        payNum.setVisibility(View.GONE);
                    }
                    // The paid count drives the settled-orders badge.
                    if (Integer.valueOf(p.getOrderBi().getPaid()) > 0) {
                        settledNum.setVisibility(View.VISIBLE);
                        settledNum.setText(p.getOrderBi().getPaid());
                    } else {
                        settledNum.setVisibility(View.GONE);
                    }
                } else {
                    // String concatenation turns a null obj into the text "null" rather than
                    // throwing.
                    Toast.makeText(getActivity(), obj + "", Toast.LENGTH_SHORT).show();
                }

            }

            // No error is shown on failure; the screen simply keeps its last data.
            @Override
            public void onPostFailure(Throwable error, String content) {
            }
        });

    }

    /**
     * Called by pager adapters when this page becomes user-visible. The isVisible() check skips
     * the fetch when the fragment is not currently shown, e.g. before its view exists. The fetch
     * still depends on a non-empty app token.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isVisible()) {
            Log.i("11223344", "onCreateView: 创建view  之后加载数据 gerenzhongxin");
            if (!"".equals(APP.getInstance().getToken())) {
                getCusProfile();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!"".equals(APP.getInstance().getToken())) {
            getCusProfile();
        }
    }

    @Override
    public void onPause() {
        isGetData = false;
        super.onPause();
    }

    /**
     * Resets cardNum, fetches active cards and adds their count, then calls CardinvalidList from
     * inside the success callback. This keeps the invalid count added only after the active one.
     * The response code is not checked. A null or non-list obj throws inside the try, which
     * catches it, so the chain stops without any message.
     */
    public void CardactiveList() {
        cardNum = 0;
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "card/online/user/active/list", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object obj) {
                try {
                    // The empty list is replaced at once by the cast response, so only the cast
                    // result is used.
                    List cardInfoBeanList = new ArrayList<>();
                    cardInfoBeanList = (List) obj;
                    if (cardInfoBeanList.size() > 0) {
                        cardNum = cardNum + cardInfoBeanList.size();
                    }
                    // If the active-card request fails, this is never reached and the tap has no
                    // visible effect.
                    CardinvalidList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {
            }
        });
    }

    /**
     * Adds the invalid-card count to the total started by CardactiveList and decides from the sum.
     * It must run after that method has reset and filled cardNum.
     */
    public void CardinvalidList() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "card/online/user/invalid/list", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int code, Object obj) {
                try {
                    List cardInfoBeanList = new ArrayList<>();
                    cardInfoBeanList = (List) obj;
                    if (cardInfoBeanList.size() > 0) {
                        cardNum = cardNum + cardInfoBeanList.size();
                    }
                    // E.g. 0 active plus 2 invalid gives 2 and opens ChargingCardActivity; 0 plus
                    // 0 shows the "无充电卡" toast.
                    if (cardNum > 0) {
                        Intent mIntent = new Intent(getActivity(), ChargingCardActivity.class);
                        startActivity(mIntent);
                    } else {
                        Toast.makeText(getActivity(), "无充电卡", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostFailure(Throwable error, String content) {
            }
        });
    }

    /**
     * Resets vinNum and posts for the first page of active VIN entries, then chains to
     * VINInActiveList on success. It follows the same rules as the card chain: the code is not
     * checked, and bad data is caught silently.
     */
    public void VINActiveList() {
        vinNum = 0;
        RequestParams params = new RequestParams();
        // Requests page 1 with size 10. Only the entries returned in this response are counted,
        // and any nonzero total is enough to open the screen.
        params.add("_index", "1");
        params.add("_size", "10");
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "vin/active/list", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int code, Object obj) {//有效VIN码
                try {
                    List VINActiveBeanList = new ArrayList<>();
                    VINActiveBeanList = (List) obj;
                    if (VINActiveBeanList.size() > 0) {
                        vinNum = vinNum + VINActiveBeanList.size();
                    }
                    VINInActiveList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostFailure(Throwable error, String content) {
            }
        });
    }

    /**
     * Posts for the first page of inactive VIN entries, adds its size to vinNum, and opens
     * VinActivity or toasts from the combined total.
     */
    public void VINInActiveList() {
        RequestParams params = new RequestParams();
        params.add("_index", "1");
        params.add("_size", "10");
        AsyncHttpUtil.ParamsPost(getActivity(), URLUtils.BASE_URL + "vin/inactive/list", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object obj) {//无效VIN码
                try {
                    List VINInActiveBeanList = new ArrayList<>();
                    VINInActiveBeanList = (List) obj;
                    if (VINInActiveBeanList.size() > 0) {
                        vinNum = vinNum + VINInActiveBeanList.size();
                    }

                    // E.g. 1 active plus 0 inactive gives 1 and opens VinActivity; 0 plus 0 shows
                    // "无VIN码".
                    if (vinNum > 0) {
                        Intent mIntent = new Intent(getActivity(), VinActivity.class);
                        startActivity(mIntent);
                    } else {
                        Toast.makeText(getActivity(), "无VIN码", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {
            }
        });
    }

}
