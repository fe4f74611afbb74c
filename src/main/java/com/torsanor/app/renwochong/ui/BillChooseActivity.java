/*
 * Lets the user pick the customer's orders, grouped by month, and passes their ids and total
 * amount to BillApplyForActivity. getDataNet loads the orders. The success callback builds month
 * groups in parentList and grouoplist, with a parallel childlist of orders, then binds BillAdapter
 * to the ExpandableListView. While the screen lives it is registered on the default EventBus,
 * whose events refresh the selected count, the select-all box and the total. Pressing OK walks
 * childlist by group index, collects the ids of checked orders and opens the next screen.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.BillAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.BillOrder;
import com.torsanor.app.renwochong.bean.ChildBean;
import com.torsanor.app.renwochong.bean.GroupBean;
import com.torsanor.app.renwochong.bean.IdList;
import com.torsanor.app.renwochong.bean.MessageCounEvent;
import com.torsanor.app.renwochong.bean.MessageEvent;
import com.torsanor.app.renwochong.bean.MessagePriceEvent;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.bill_choose)
public class BillChooseActivity extends ActivityDirector {
    @ViewInject(R.id.hasdata)
    LinearLayout hasdata;
    @ViewInject(R.id.nodata)
    TextView nodata;
    @ViewInject(R.id.elv)
    ExpandableListView elv;
    @ViewInject(R.id.ok_tv)
    TextView ok_tv;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.cbAll)
    CheckBox cbAll;
    @ViewInject(R.id.tvSum)
    TextView tvSum;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.tvMoney)
    TextView tvMoney;

    /**
     * grouoplist and childlist run in parallel: entry j of childlist holds the orders of group j.
     * Both are only appended to in this class.
     */
    private List<GroupBean> grouoplist = new ArrayList<>();
    private List<IdList> idList=new ArrayList<>();
    private List<List<ChildBean>> childlist = new ArrayList<>();
    /**
     * Holds month keys in first-seen order. It stays null until a response with orders arrives,
     * which the OK handler checks for.
     */
    private List<String> parentList;
    private BillAdapter adapter;
    IdList idListStr=new IdList();
    /**
     * Holds the ids gathered on OK. Nothing clears this list, so ids from an earlier press remain
     * when OK is pressed again. listsTemp is later set to this same list object.
     */
    List<IdList>  lists= new ArrayList<>();
    List<IdList>  listsTemp= new ArrayList<>();

    @Override
    public void initData() {
        // This registration is paired with unregister in onDestroy, and the subscriber methods
        // below receive events only between the two.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void showView() {
    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void initView() {
        title_name.setText("按订单开票");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        billCharg();
    }



    @Event({R.id.back_img,  R.id.ok_tv})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ok_tv:
                    // parentList and childlist are indexed together, so the children of group i
                    // are childlist.get(i).
                    if(parentList!=null && childlist!=null){
                        for (int i = 0; i < parentList.size(); i++) {
                            for (int j = 0; j < childlist.get(i).size(); j++) {
                                if(childlist.get(i).get(j).isChecked()){
                                    idListStr=new IdList();
                                    try {
                                        idListStr.setId(childlist.get(i).get(j).getOrderId());
                                        lists.add(idListStr);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                        // listsTemp becomes an alias of lists, not a copy.
                        listsTemp=lists;
                        if(listsTemp.size()>0){
                            Bundle bundle = new Bundle();
                            bundle.putString("money",tvMoney.getText().toString());
                            // The cast holds because lists was created as an ArrayList. IdList
                            // must be Parcelable for the Bundle to carry it.
                            bundle.putParcelableArrayList("lists", (ArrayList<? extends Parcelable>) listsTemp);
                            skipIntent(BillApplyForActivity.class,bundle,true);
                        }else{
                            showShortToast("您还没有选择需要开票的订单");
                        }
                    }else{
                        showShortToast("获取订单信息失败，无法开票");
                    }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void messageCountEvent(MessageCounEvent event) {
        tvSum.setText(event.getCount()+"");
    }

    /**
     * Keeps the select-all box in step through events rather than a user click. setChecked does
     * not fire the box's OnClickListener, so allChecked is not called back.
     */
    @Subscribe
    public void messageEvent(MessageEvent event) {
        cbAll.setChecked(event.isFlag());
    }

    @Subscribe
    public void messagePrice(MessagePriceEvent event) {
        // The pattern "0.00" always prints two decimals with at least one integer digit: 3 becomes
        // 3.00 and 0.456 becomes 0.46.
        DecimalFormat df=new DecimalFormat("0.00");
        String price=df.format(event.getCount().doubleValue());
        tvMoney.setText(price+"");
    }

    @Subscribe
    public void IdList(IdList event) {
        // Arrays.asList wraps the single event, so each event appends exactly one IdList.
        idList.addAll(Arrays.asList(event));
    }


    /**
     * Removes repeated strings in place, keeping each first occurrence in position: [a, b, a]
     * becomes [a, b]. The same list object is returned.
     */
    public static List<String> removeDuplicate(List<String> list){
        //保证存入其中的元素不会重复，并保持原有顺序
        Set<String> set  =   new  LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    public void billCharg() {
    // Filters by the logged-in customer id and invoicedFlag=false, with fixed status, _index and
    // _size values.
    RequestParams params = new RequestParams();
    params.add("customerId", APP.getInstance().getCusId());
    params.add("invoicedFlag", "false");
    params.add("status","2000");
    params.add("_index", "1");
    params.add("_size","200");
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "invoiced-charger-orders2c", params,
                new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int objectModel, final Object data) {
                try {
                    List<BillOrder> finds = new ArrayList<>();
                    // data is cast to a list without checking its elements at runtime. The object
                    // mapper then converts it into BillOrder objects, and only the converted
                    // orders array is read for fields.
                    List<BillOrder> bills=(List<BillOrder>)data;
                    List<BillOrder> ordersInfo=bills;
                    BillOrder[] orders =  JsonUtils.getObjectMapper().convertValue(ordersInfo, BillOrder[].class);
                    if(ordersInfo.size()>0){
                        nodata.setVisibility(View.GONE);
                        hasdata.setVisibility(View.VISIBLE);

                        parentList = new ArrayList<>();
                        for (int j = 0; j < ordersInfo.size(); j++) {
                                String orderTime=orders[j].getOrderTime();
                                // The group key is the first seven characters of orderTime, which
                                // is the year-month part when the time starts with yyyy-MM. A
                                // shorter string throws and lands in the outer catch.
                                String orderMonth=orderTime.substring(0,7);
                                parentList.add(orderMonth);
                        }
                        // Deduplicating keeps the months in the order their first order appears in
                        // the response.
                        removeDuplicate(parentList);
                        for (int j = 0; j < parentList.size(); j++) {

                            // Each group starts unchecked. Its children are found by rescanning
                            // all orders for the same month key, so the order within a group
                            // follows the response.
                            GroupBean groupBean = new GroupBean(""+parentList.get(j), false);
                            grouoplist.add(groupBean);

                            List<ChildBean> childBeanList = new ArrayList<>();
                            try {
                                for (int k = 0; k < ordersInfo.size(); k++) {
                                    String orderTime=orders[k].getOrderTime();
                                    String orderMonth=orderTime.substring(0,7);
                                    if(orderMonth.equals(parentList.get(j))){
                                        childBeanList.add(new ChildBean(orders[k].getOrderId(),orders[k].getOrderNo(),orders[k].getCommercialName(),orders[k].getOrderTime(),orders[k].getChargingTimes(),orders[k].getStationName(),orders[k].getInvoiceAmount(),false));
                                    }
                                }
                                childlist.add(childBeanList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                                return true;
                            }
                        });

                        adapter = new BillAdapter(BillChooseActivity.this,grouoplist,childlist);
                        elv.setAdapter(adapter);

                        // cbAll has already toggled when onClick runs, so allChecked receives the
                        // new state.
                        cbAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //全选
                                adapter.allChecked(cbAll.isChecked());
                            }
                        });

                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                                return false;
                            }
                        });

                        // Setting a group-click listener replaces the earlier one, so this last
                        // listener is the one in effect. Returning false keeps the default expand
                        // and collapse on group clicks.
                        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                return false;
                            }
                        });

                        Log.d("TTAG", "" + data);
                    }else{
                        nodata.setVisibility(View.VISIBLE);
                        hasdata.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast(data+"");
                }

            }

            // On failure, the no-data view is shown along with a message.
            @Override
            public void onPostFailure(Throwable error, String responseBody) {
                nodata.setVisibility(View.VISIBLE);
                hasdata.setVisibility(View.GONE);
                showShortToast("获取订单信息失败");
            }
        });
}

}
