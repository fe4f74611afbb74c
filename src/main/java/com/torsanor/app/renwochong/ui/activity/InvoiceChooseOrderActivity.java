/*
 * Lists the customer's orders from the server, grouped by month in an expandable list where orders
 * can be ticked, and passes the ticked order numbers and the displayed total to the invoice
 * application screen. getDataNet calls billCharg, whose success callback refills groupList and
 * attaches a BillAdapter over it. onClickOk later reads the checked state straight from that same
 * list. The count, total and select-all footer is driven by EventBus events, which arrive only
 * between onStart and onStop.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.MessageCounEvent;
import com.torsanor.app.renwochong.bean.MessageEvent;
import com.torsanor.app.renwochong.bean.MessagePriceEvent;
import com.torsanor.app.renwochong.databinding.AcInvoiceChooseOrderBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.BillAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.dc.app.model.invoice.ChildBean;
import com.dc.app.model.invoice.GroupBean;
import com.dc.app.model.invoice.IdList;
import com.dc.app.model.invoice.Order4Invoice;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceChooseOrderActivity extends ActivityDirector {
    private AcInvoiceChooseOrderBinding binding;
    private static final String TAG = InvoiceChooseOrderActivity.class.getSimpleName();
    TextView tvSum;
    TextView tvMoney;
    LinearLayout hasdata;
    TextView    nodata;
    ExpandableListView elv;
    CheckBox cbAll;
    /**
     * billCharg refills this list, and the adapter and onClickOk read the same ChildBean objects,
     * so onClickOk sees the checked flags of the children the adapter was given.
     */
    private List<GroupBean> groupList = new ArrayList<>();
    private BillAdapter adapter;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcInvoiceChooseOrderBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public String title() {
        return "按订单开票";
    }


    /**
     * Removes repeated strings from the given list in place and returns that same list.
     * LinkedHashSet keeps the first occurrence of each in its original order, so [a, b, a, c]
     * becomes [a, b, c].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void initView() {
        elv = binding.elv;
        cbAll = binding.cbAll;
        tvSum = binding.tvSum;
        nodata = binding.nodata;
        hasdata = binding.hasdata;
        tvMoney = binding.tvMoney;
    }

    @Override
    public void getDataLoc() {
    }
    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {
        binding.okTv.setOnClickListener(view -> onClickOk());
    }
    @Override
    public void getDataNet() {
        billCharg();
    }

    @Override
    public void showView() {

    }

    /**
     * Builds one IdList per checked child, using the order number as its id, then passes them with
     * the total text currently shown in tvMoney to InvoiceApplyActivity. If nothing is checked it
     * only shows a toast.
     */
    public void onClickOk() {
        if(groupList == null) {
            showShortToast("获取订单信息失败，无法开票");
            return;
        }
        List<IdList>  list = new ArrayList<>();
        for (GroupBean bean : groupList) {
            List<ChildBean> twoList = bean.getChildren();
            for (ChildBean b : twoList) {
                if(b.isChecked()) {
                    IdList idList = new IdList();
                    try {
                        idList.setId(b.getOrderNo());
                        list.add(idList);
                    }catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }
        }
        if(list.size()> 0) {
            Bundle bundle = new Bundle();
            bundle.putString("money", tvMoney.getText().toString());
            // list was created as an ArrayList, so this cast to the Bundle's list type holds at
            // runtime.
            bundle.putParcelableArrayList("lists", (ArrayList<? extends Parcelable>) list);
            skipIntent(InvoiceApplyActivity.class, bundle,true);
        }else {
            showShortToast("您还没有选择需要开票的订单");
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from here until onStop, so footer events posted while the screen is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void messageCountEvent(MessageCounEvent countEvent) {
        // Prefixing an empty string makes setText receive text rather than a number.
        tvSum.setText(""+countEvent.getCount());
    }

    @Subscribe
    public void messageEvent(MessageEvent messageEvent) {
        // setChecked does not fire the click listener, so syncing the box here does not call
        // adapter.allChecked.
        cbAll.setChecked(messageEvent.isFlag());
    }

    @Subscribe
    public void messagePrice(MessagePriceEvent messagePriceEvent) {
        // Always shows exactly two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(messagePriceEvent.getCount().doubleValue());
        tvMoney.setText(money+"");
    }
    /**
     * Requests the customer's orders with invoicedFlag false, status 2000 and fixed paging values
     * of index 1 and size 200; only this one page is requested. Both callbacks move to the UI
     * thread because they change views.
     */
    public void billCharg(){
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("customerId", AppDataUtils.instance().getCusId());
        requestParam.put("invoicedFlag", "false");
        requestParam.put("status", "2000");
        requestParam.put("_index","1");
        requestParam.put("_size","200");
        RestClient.getOrderList4Invoice(TAG, this, requestParam,
                res-> runOnUiThread(()->{
                    List<Order4Invoice> orderList = res.getData();
                    if (orderList.size() > 0){
                        nodata.setVisibility(View.GONE);
                        hasdata.setVisibility(View.VISIBLE);
                        // The month key is the first seven characters of each orderTime, and the
                        // set drops repeats. Group order follows HashSet iteration, which is not
                        // sorted.
                        Set<String> set = new HashSet<>();
                        // Clearing before refilling stops a repeated fetch from stacking duplicate
                        // groups.
                        groupList.clear();
                        for (int x=0; x<orderList.size(); x++){
                            set.add(orderList.get(x).getOrderTime().substring(0, 7));
                        }
                        for (String month : set) {
                            GroupBean groupBean = new GroupBean();
                            groupBean.setGroupName(month)
                                    .setChecked(false)
                                    .setChildren(new ArrayList<>());
                            // 组数据作为父节点
                            groupList.add(groupBean);
                            // For each month every order is scanned again, so each order lands in
                            // the one group whose key matches its first seven characters. Children
                            // start unchecked.
                            try {
                                // 设置子节点
                                for (Order4Invoice order4Invoice : orderList) {
                                    // 当父节点和子节点的月份相同时，设置
                                    if (order4Invoice.getOrderTime().substring(0, 7).equals(month)) {
                                        ChildBean childBean = new ChildBean(order4Invoice.getOrderId(),
                                                order4Invoice.getOrderNo(),order4Invoice.getCommercialName(),
                                                order4Invoice.getOrderTime(),order4Invoice.getChargingTimes(),
                                                order4Invoice.getStationName(),order4Invoice.getInvoiceAmount(),
                                                false);
                                        groupBean.getChildren().add(childBean);
                                    }
                                }
                            }catch (Exception e) {
                                Log.e(TAG,e.getMessage(),e);
                            }
                        }
                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                                return true;
                            }
                        });
                        // Each successful fetch builds a new adapter over the same groupList
                        // instance.
                        adapter = new BillAdapter(this, groupList);
                        elv.setAdapter(adapter);
                        // The checkbox has already toggled by the time onClick runs, so isChecked
                        // gives the new state to pass to allChecked.
                        cbAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    adapter.allChecked(cbAll.isChecked());
                            }
                        });
                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                return false;
                            }
                        });
                        // Each setOnGroupClickListener call replaces the previous one, so this
                        // last listener is the one in effect. Returning false keeps the default
                        // expand and collapse on group taps.
                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                return false;
                            }
                        });
                    }else{
                        nodata.setVisibility(View.VISIBLE);
                        hasdata.setVisibility(View.GONE);
                    }
                }),response ->runOnUiThread(() -> showShortToast(response.getError())));
    }
}
