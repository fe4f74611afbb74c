package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.help.Tip;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargMainListAdapter;
import com.torsanor.app.renwochong.adapter.LoadMoreAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.bean.SelectStyle;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.activity.InputTipsActivity;
import com.torsanor.app.renwochong.utils.ClearEditText;
import com.torsanor.app.renwochong.utils.ComprehensivescreeningPopupWindow;
import com.torsanor.app.renwochong.utils.DistancePopupWindow;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.SelectPopupWindow;
import com.torsanor.app.renwochong.utils.ShaixuanPopupWindow;
import com.example.popupwindowlibrary.bean.FiltrateBean;
import com.example.popupwindowlibrary.view.ScreenPopWindow;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;
import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Describ: 附近充电桩
 */
@ContentView(R.layout.ac_nearbychargingpile)
public class NearbyChargingPileActivity extends ActivityDirector implements OnSelectResultListener,
        SelectPopupWindow.MySelectPopupWindow, DistancePopupWindow.MyDistancePopupWindow, ShaixuanPopupWindow.MySelectPopupWindow {
    /**
     * onActivityResult only reads a result that carries this request code together with the
     * InputTipsActivity result code.
     */
    private static final int REQUEST_PLACE =1;
    private static final String TAG = "NearbyChargingPileActiv";
    @ViewInject(R.id.main_img)
    ImageView main_img;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;
    @ViewInject(R.id.search_input)
    ClearEditText search_input;
    @ViewInject(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @ViewInject(R.id.content_view)
    PullableListView content_view;
    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;
    @ViewInject(R.id.alldata_layout)
    private RecyclerAdapterWithHF mAdapter;

    /**
     * 综合排序
     */
    @ViewInject(R.id.ll_address)
    LinearLayout ll_address;
    @ViewInject(R.id.near_tv)
    TextView near_tv;
    @ViewInject(R.id.li_img)
    ImageView li_img;
    private ArrayAdapter<String> mArrayAdapter;
    /**
     * Created on first use in clickEvent, then reused on later taps. Each tap replaces the popup's
     * dismiss and confirm listeners with new ones.
     */
    private SelectPopupWindow selectPopupWindow = null;
    private DistancePopupWindow distancePopupWindow;//地点筛选
    private ShaixuanPopupWindow shaixuanPopupWindow;//筛选
    private ComprehensivescreeningPopupWindow comprehensivescreeningPopupWindow; //综合
    private List<String> mList;
    /**
     * Only dismissed, when present, before the sort, distance or filter popup opens.
     */
    private ScreenPopWindow screenPopWindow;
    /**
     * Filled by initParam with five filter groups, each holding a type name and its option values.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * Sort options added in initView. The same list is passed to every popup constructor below,
     * and clickEvent only opens the sort popup while it is non-empty.
     */
    private List<SelectStyle> selectStyles = new ArrayList<>();

    /**
     * 附近
     */
    @ViewInject(R.id.ll_place_tab)
    LinearLayout ll_place_tab;
    @ViewInject(R.id.ju_img)
    ImageView ju_img;
    @ViewInject(R.id.location_tv)
    TextView location_tv;

    /**
     * 筛选
     */
    @ViewInject(R.id.ll_type)
    LinearLayout ll_type;
    @ViewInject(R.id.shai_img)
    ImageView shai_img;
    @ViewInject(R.id.shaixuan_tv)
    TextView shaixuan_tv;

    /**
     * 数据
     */
    final Handler cwjHandler = new Handler();
    /**
     * Field initializers run while the activity is constructed on the main thread, so this handler
     * is bound to the main looper. Runnables posted to it, such as mUpdateResults and the status
     * hand-off, therefore run where the list view may be touched.
     */
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.rv)
    RecyclerView mRv;
    /**
     * Stations of the last page received. Each reply replaces the list rather than adding to it,
     * and its order matches the ids sent for plug status, so index i here pairs with index i in
     * plugStatusBiLists.
     */
    private List<ChargList> chargLists;
    /**
     * The stations actually shown after the idle filter in updateUIs. Click positions in
     * content_view are looked up here.
     */
    private List<ChargList> chargListsTemp;

    /**
     * Plug status from the last accepted status reply, in the order of the station ids that were
     * sent.
     */
    private List<PlugStatusBiList> plugStatusBiLists;
    /**
     * Status rows kept next to chargListsTemp by updateUIs, passed to the adapter with the same
     * indexes.
     */
    private List<PlugStatusBiList> plugStatusBiListsTemp;

    private LoadMoreAdapter mAdapters;
    /**
     * Replaced with a new instance by every updateUIs call.
     */
    private ChargMainListAdapter adapter;

    @ViewInject(R.id.back_img)
    ImageView back_img;

    @Override
    public void initView() {
        // Refresh and load-more both re-request from the server after a delay; see MyListener.
        ptrl.setOnRefreshListener(new MyListener());
        // Lifting a finger from the search box opens the history screen and closes this one. Returning false
        // lets the touch still reach the edit text.
        search_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(NearbyChargingPileActivity.this, HistoryRecordActivity.class);
                    startActivity(intent);
                    finish();
                }
                return false;
            }
        });



        // Both lists start empty rather than null, because onLoadMore reads chargLists.size() and
        // updateUIs walks both lists, and either can run before any reply arrives.
        chargLists = new ArrayList<>();
        plugStatusBiLists = new ArrayList<>();
        ChargList chargList = new ChargList();


        // The sort options are added in this order: the nearest-first entry, then the lowest-price
        // entry. The sort popup's confirm handler in clickEvent compares the chosen text with 价格最低
        // to switch price sorting on.
        for (int i = 0; i < 1; i++) {
            SelectStyle selectStyle = new SelectStyle();
            selectStyle.name = "离我最近";
            selectStyles.add(selectStyle);

        }

        for (int i = 0; i < 1; i++) {
            SelectStyle selectStyle = new SelectStyle();
            selectStyle.name = "价格最低";
            selectStyles.add(selectStyle);

        }

        ButterKnife.bind(this);
        // initParam appends to dictList, so every call adds another set of five groups.
        initParam();
    }


    /**
     * Callback from the filter tab library. It only turns the result into text for a toast and
     * does not change any request or filter state.
     */
    @Override
    public void onSelectResult(FilterResultBean result) {
        String s;
        if (result.getPopupType() == 3) {
            // 多选：拼接所有选中项
            List<FilterResultBean.MulTypeBean> selectList = result.getSelectList();
            s = "";
            for (int i = 0; i < selectList.size(); i++) {
                FilterResultBean.MulTypeBean item = selectList.get(i);
                // The last item gets no trailing comma. For example, items A, B and C give
                // "A,B,C", and an empty selection leaves an empty string.
                if (i == selectList.size() - 1) {
                    s += item.getItemName();
                } else {
                    s += item.getItemName() + ",";
                }
            }
        } else {
            // A single choice shows as id, colon, name. For example, id 2 named 直流 gives "2:直流".
            s = result.getItemId() + ":" + result.getName();
        }
        Toast.makeText(NearbyChargingPileActivity.this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Joins the names of all selected results with commas, the same way as the multi-select branch
     * above, and only shows them in a toast.
     */
    @Override
    public void onSelectResultList(List<FilterResultBean> selectResults) {
        String s = "";

        for (int i = 0; i < selectResults.size(); i++) {
            FilterResultBean result = selectResults.get(i);
            if (i == selectResults.size() - 1) {
                s += result.getName();
            } else {
                s += result.getName() + ",";
            }
        }
        Toast.makeText(NearbyChargingPileActivity.this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * 初始化数据
     */
    private void initParam() {
        // One array per filter group, in the order the groups are appended to dictList below.
        // Every label becomes one Children value of its group.
        String str1[] = {"当前可用场站"};
        String str2[] = {"对外开放", "不对外开放"};
        String str3[] = {"直流", "交流"};
        String str4[] = {"空闲"};
        String str5[] = {"停车免费", "限时免费", "停车收费"};

        FiltrateBean m1 = new FiltrateBean();
        m1.setTypeName("场站状态");
        List<FiltrateBean.Children> child = new ArrayList<>();
        FiltrateBean.Children c;
        for (String item : str1) {
            c = new FiltrateBean.Children();
            c.setValue(item);
            child.add(c);
        }
        m1.setChildren(child);

        FiltrateBean m2 = new FiltrateBean();
        m2.setTypeName("电站类型");
        List<FiltrateBean.Children> child2 = new ArrayList<>();
        FiltrateBean.Children cc;
        for (String item : str2) {
            cc = new FiltrateBean.Children();
            cc.setValue(item);
            child2.add(cc);
        }
        m2.setChildren(child2);

        FiltrateBean m3 = new FiltrateBean();
        m3.setTypeName("充电方式");
        List<FiltrateBean.Children> child3 = new ArrayList<>();
        FiltrateBean.Children cb;
        for (String item : str3) {
            cb = new FiltrateBean.Children();
            cb.setValue(item);
            child3.add(cb);
        }
        m3.setChildren(child3);

        FiltrateBean m4 = new FiltrateBean();
        m4.setTypeName("电桩状态");
        List<FiltrateBean.Children> child4 = new ArrayList<>();
        FiltrateBean.Children cd;
        for (String item : str4) {
            cd = new FiltrateBean.Children();
            cd.setValue(item);
            child4.add(cd);
        }
        m4.setChildren(child4);

        FiltrateBean m5 = new FiltrateBean();
        m5.setTypeName("停车费");
        List<FiltrateBean.Children> child5 = new ArrayList<>();
        FiltrateBean.Children ce;
        for (String item : str5) {
            ce = new FiltrateBean.Children();
            ce.setValue(item);
            child5.add(ce);
        }
        m5.setChildren(child5);

        // After one call, dictList holds the groups in this order: station status, station type,
        // charging mode, plug status, parking fee.
        dictList.add(m1);
        dictList.add(m2);
        dictList.add(m3);
        dictList.add(m4);
        dictList.add(m5);

    }



    /**
     * Opens the detail screen of the tapped station with its id, address and straight-line
     * distance from the location stored in APP.
     */
    @Override
    public void setViewClickListener() {
        content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String  distances = null;
                try {
                    // The station coordinates arrive as strings and are parsed with
                    // Double.valueOf. calculateLineDistance returns meters between the two points.
                    float distance =
                            AMapUtils.calculateLineDistance(new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon()),
                                    new LatLng(Double.valueOf(chargListsTemp.get(position).getPosition().getLat()),
                                            Double.valueOf(chargListsTemp.get(position).getPosition().getLng())));

                    // Meters are turned into kilometers with two decimals. For example, 1234.5 m
                    // becomes 1.2345 and is shown as "1.23".
                    distances =  new DecimalFormat("0.00").format(distance/1000);
                }catch (Exception e){
                    // A parse or index failure above leaves distances null. The detail screen
                    // still opens, carrying a null distance, provided the block below succeeds.
                    e.printStackTrace();
                }

                try {
                    Bundle b = new Bundle();
                    // A tap on the footer row has a position past the end of chargListsTemp, so
                    // get throws and the catch swallows it; nothing opens in that case.
                    b.putString("siteId", chargListsTemp.get(position).getId());
                    b.putString("distance", distances);
                    b.putString("address", chargListsTemp.get(position).getPosition().getAddress());
                    skipIntent(ChargingStationDetailActivity.class, b, false);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * This hook and getValue, updateUI, initData, showTitle and showView are ActivityDirector
     * overrides with no work here; getValue always returns null.
     */
    @Override
    public void getDataLoc() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object object, Enum anEnum) {

    }

    @Override
    public void initData() {

    }

    /**
     * 加载站点列表
     */
    @Override
    public void getDataNet() {

        // The search text sent with every station request comes from this extra. When the extra is
        // absent, setText(null) leaves the box empty.
        chargingName = getIntent().getStringExtra("chargingName");
        search_input.setText(chargingName);


        // The first load always goes through getFirstSiteList at page 0, before any filter has
        // been confirmed.
        getFirstSiteList(0,size);
    }

    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    /**
     * Handles pull-down and pull-up. Both wait 2000 ms on a Handler of the calling thread, end the
     * gesture, and then pick the request path from the screen flag.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    // A pull-down always returns to the first page.
                    page = 0;
                    // screen becomes true once the filter popup has been confirmed. After that,
                    // refreshes use the APP filter selections instead of the unfiltered Temp
                    // arrays.
                    if (screen){
                        getSiteList(page, size);
                    }else {
                        getFirstSiteList(page, size);
                    }

                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 上拉加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    // The page only advances once the current list fills a whole page of size.
                    // A shorter list means the end was reached, so the same page
                    // is requested again. Each response replaces chargLists rather than appending
                    // to it.
                    if (chargLists.size() < size){
                        page = page;
                    }else {
                        page = page + 1;
                    }

                    // The same choice of request as in onRefresh, made after the page number has
                    // been updated.
                    if (screen){
                        getSiteList(page, size);
                    }else {
                        getFirstSiteList(page, size);
                    }
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }
    }


    /**
     * Dispatches taps on the back, cancel and the three tab headers. Each tab opens its popup,
     * highlights its own header and greys the other two.
     */
    @Event({R.id.main_img,R.id.cancelTxt,R.id.ll_address,R.id.ll_place_tab,R.id.ll_type, R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.main_img:
            case R.id.back_img:
                // Writes the string "null" into the shared distance setting before leaving.
                // getSiteList sends that setting as geoNear.distance, so a 5 km choice does not
                // carry over to the next screen.
                APP.getInstance().setGetKm("null");
                NearbyChargingPileActivity.this.finish();
                break;
            //取消
            case R.id.cancelTxt:
                APP.getInstance().setGetKm("null");
                NearbyChargingPileActivity.this.finish();
                break;
            //附近
            case R.id.ll_place_tab:
                // The popup is created once and then reused; its listeners below are set again on
                // every tap.
                if (distancePopupWindow == null) {
                  showDistancePopList();
                }
                if (screenPopWindow!=null){
                    screenPopWindow.dismiss();
                }

                // Closing the popup restores the grey text and the neutral arrow on the sort
                // header.
                distancePopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        near_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                        li_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                    }
                });
                // Anchored under location_tv, after which the distance header shows its
                // highlighted color and the up arrow.
                distancePopupWindow.show(location_tv);
                location_tv.setTextColor(getResources().getColor(R.color.headbackground));
                near_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                shaixuan_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                ju_img.setBackground(getResources().getDrawable(R.drawable.near_up));
                li_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                shai_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                // On confirm, the header is reset and the list is reloaded from page 0 through
                // getSiteList, whatever the screen flag says.
                distancePopupWindow.setOnConfirmClickListener(new DistancePopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(Long distance) {
                        location_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                        ju_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                        // Only a choice of 5 changes the stored distance, to "5000"; any other
                        // value leaves the previous setting in place. For example, a choice of 5
                        // puts 5000 into geoNear.distance of the next request.
                        if (Long.valueOf(5).equals(distance)){
                            APP.getInstance().setGetKm("5000");
                        }

                        getSiteList(0, size);
                    }
                });

                break;
            //筛选
            case R.id.ll_type:
                // Same lazy creation and reuse as the distance popup.
                if (shaixuanPopupWindow == null) {
                   showShaixuanPopList();
                }
                if (screenPopWindow!=null){
                    screenPopWindow.dismiss();
                }
                shaixuanPopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        shaixuan_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                        shai_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                    }
                });
                shaixuanPopupWindow.show(ll_type);
                // Turns the flags the popup stored in APP into the code arrays the server expects.
                // Each array is kept in a field of this activity and also in APP, where
                // getSiteList reads it.
                shaixuanPopupWindow.setOnConfirmClickListener(new ShaixuanPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String result) {
                        shaixuan_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                        shai_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));

                        // When the isDqcz flag is set, statusList becomes codes 2 and 3; otherwise
                        // it falls back to czListTemp.
                        if (APP.getInstance().isDqcz()){
                            czList = new String[]{"2","3"};
                        }else {
                            czList = czListTemp;
                        }
                        APP.getInstance().setCzList(czList);
                        // isDwkf maps to code 1 and isBdwkf to code 2; both set give {"1","2"},
                        // and neither falls back to dzListTemp.
                        if (APP.getInstance().isDwkf() && !APP.getInstance().isBdwkf()) {
                            dzList = new String[]{"1"};
                        } else if (APP.getInstance().isBdwkf() && !APP.getInstance().isDwkf()) {
                            dzList = new String[]{"2"};
                        } else if (APP.getInstance().isBdwkf() && APP.getInstance().isDwkf()) {
                            dzList = new String[]{"1", "2"};
                        }else {
                            dzList = dzListTemp;
                        }
                        APP.getInstance().setDzList(dzList);

                        // isZl maps to DC and isJl to AC; both set give {"AC","DC"}, and neither
                        // falls back to cdfsListTemp.
                        if (APP.getInstance().isZl() && !APP.getInstance().isJl()) {
                            cdfsList = new String[]{"DC"};
                        } else if (!APP.getInstance().isZl() && APP.getInstance().isJl()) {
                            cdfsList = new String[]{"AC"};
                        } else if (APP.getInstance().isZl() && APP.getInstance().isJl()) {
                            cdfsList = new String[]{"AC", "DC"};
                        }else {
                            cdfsList = cdfsListTemp;
                        }
                        APP.getInstance().setCdfsList(cdfsList);

                        // There is no else branch here, so with isKx unset dzztList keeps whatever
                        // value it last had. The idle filtering itself happens in updateUIs, which
                        // reads isKx directly.
                        if (APP.getInstance().isKx()){
                            dzztList = new String[]{"true"};
                        }
                        APP.getInstance().setDzztList(dzztList);

                        // The chain maps isTxmf to code 2, isXsmf to 3 and isTxsf to 1, and the
                        // code order differs between branches. For example, isTxmf and isTxsf
                        // without isXsmf give {"2","1"}; no flag set falls back to tcfListTemp.
                        if (APP.getInstance().isTxmf() && !APP.getInstance().isXsmf() && !APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"2"};
                        }else if (APP.getInstance().isTxmf() && APP.getInstance().isXsmf() && !APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"2","3"};
                        }else if (APP.getInstance().isTxmf() && APP.getInstance().isXsmf() && APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"2","3","1"};
                        }else if (!APP.getInstance().isTxmf() && APP.getInstance().isXsmf() && !APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"3"};
                        }else if (APP.getInstance().isTxmf() && APP.getInstance().isXsmf() && !APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"3","2"};
                        }else if (!APP.getInstance().isTxmf() && APP.getInstance().isXsmf() && APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"3","1"};
                        }else if (!APP.getInstance().isTxmf() && !APP.getInstance().isXsmf() && APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"1"};
                        }else if (APP.getInstance().isTxmf() && !APP.getInstance().isXsmf() && APP.getInstance().isTxsf()) {
                            tcfList = new String[]{"2","1"};
                        } else {
                            tcfList = tcfListTemp;
                        }
                        APP.getInstance().setTcfList(tcfList);
                        // The request starts before screen is set. Only the later refresh and
                        // load-more calls depend on the flag, and they then use getSiteList.
                        getSiteList(0, size);
                        screen = true;

                    }
                });

                // Highlights the filter header with the up arrow and greys the distance and sort
                // headers.
                shaixuan_tv.setTextColor(getResources().getColor(R.color.headbackground));
                near_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                location_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                ju_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                li_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                shai_img.setBackground(getResources().getDrawable(R.drawable.near_up));

                break;

            //综合
            case R.id.ll_address:

                // The sort popup only opens while there is at least one option to list.
                if (selectStyles!=null && selectStyles.size() > 0) {
                    if (selectPopupWindow == null) {
                        showBalancePopList();
                    }
                    if (screenPopWindow!=null){
                        screenPopWindow.dismiss();
                    }
                    selectPopupWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            near_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                            li_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                        }
                    });
                    // Anchored under near_tv. The dismiss listener above restores that header's
                    // grey text and arrow.
                    selectPopupWindow.show(near_tv);

                    selectPopupWindow.setOnConfirmClickListener(new SelectPopupWindow.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(String result) {
                            near_tv.setTextColor(getResources().getColor(R.color.grey_middle));
                            li_img.setBackground(getResources().getDrawable(R.drawable.seletor_stock_arrow));
                            // Any result other than the exact text 价格最低 switches price sorting
                            // off. handOverStations reads isPrice when the next reply arrives.
                            if ("价格最低".equals(result)){
                                isPrice = true;
                            }else {
                                isPrice = false;
                            }

                            // Reloads from page 0 through getSiteList so the new order takes
                            // effect.
                            getSiteList(0, size);
                        }
                    });

                    near_tv.setTextColor(getResources().getColor(R.color.headbackground));
                    shaixuan_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                    location_tv.setTextColor(getResources().getColor(R.color.text_grey_color));
                    li_img.setBackground(getResources().getDrawable(R.drawable.near_up));
                    ju_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                    shai_img.setBackground(getResources().getDrawable(R.drawable.near_down));
                }
                break;
        }
    }




    /**
     * Creates the sort popup over selectStyles, registers this activity for its item callback
     * (itemOnclick), stores it in the field and returns it.
     */
    private  SelectPopupWindow showBalancePopList() {
        selectPopupWindow = new SelectPopupWindow(selectStyles,NearbyChargingPileActivity.this);
        selectPopupWindow.setMySelectPopupWindow(this);
        return selectPopupWindow;
    }

    /**
     * Creates the distance popup over the same option list and registers this activity for
     * onDistanceChanged.
     */
    private DistancePopupWindow showDistancePopList() {
        distancePopupWindow = new DistancePopupWindow(selectStyles, NearbyChargingPileActivity.this);
        distancePopupWindow.setSelectPopupWindow(this);
        return distancePopupWindow;
    }

    /**
     * Creates the filter popup over the same option list and registers this activity as its
     * callback.
     */
    private  ShaixuanPopupWindow showShaixuanPopList() {
        shaixuanPopupWindow = new ShaixuanPopupWindow(selectStyles,NearbyChargingPileActivity.this);
        shaixuanPopupWindow.setMySelectPopupWindow(this);
        return shaixuanPopupWindow;
    }

    /**
     * Builds the combined screening popup over selectStyles and stores it in its field.
     */
    private  ComprehensivescreeningPopupWindow showComprePopList() {
        comprehensivescreeningPopupWindow = new ComprehensivescreeningPopupWindow(selectStyles,NearbyChargingPileActivity.this);
        comprehensivescreeningPopupWindow.setComprePopupWindow((ComprehensivescreeningPopupWindow.MyComprePopupWindow) this);
        return comprehensivescreeningPopupWindow;
    }
    /**
     * Shows the chosen sort option's name in the sort header. The actual reordering happens in the
     * confirm handler in clickEvent.
     */
    @Override
    public void itemOnclick(int postion, SelectStyle selectStyle) {
        near_tv.setText(selectStyle.name);
    }

    /**
     * A negative distance is labelled 全部 (all). Otherwise the value is shown in km, so 5 becomes
     * "距离5km". The list is then reloaded from page 0.
     */
    @Override
    public void onDistanceChanged(Long distance) {
        location_tv.setText(distance < 0 ? "全部" : "距离" + distance + "km");
        getSiteList(0, size);
    }

    /**
     * Posted to cwjHandler after an empty reply, so updateUIs runs on the UI thread.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    /**
     * Pairs chargLists and plugStatusBiLists by index into the Temp lists and binds them to a new
     * adapter. Any exception, such as the two lists not lining up, is printed and leaves the old
     * adapter in place.
     */
    private void updateUIs() {
        try {
            plugStatusBiListsTemp = new ArrayList<>();
            chargListsTemp = new ArrayList<>();
            // With isKx set, only stations with at least one idle plug are kept; otherwise both
            // lists are copied whole.
            if (APP.getInstance().isKx()){
                for (int i = 0; i < plugStatusBiLists.size(); i++) {
                    // A station stays unless both its AC and DC idle counts are the string "0".
                    // For example, acIdle "0" with dcIdle "2" keeps it, while "0" with "0" drops
                    // it.
                    if (!"0".equals(plugStatusBiLists.get(i).getAcIdle()) || !"0".equals(plugStatusBiLists.get(i).getDcIdle())){
                        plugStatusBiListsTemp.addAll(Arrays.asList(plugStatusBiLists.get(i)));
                        chargListsTemp.addAll(Arrays.asList(chargLists.get(i)));
                    }
                }

            }else {
                plugStatusBiListsTemp.addAll(plugStatusBiLists);
                chargListsTemp.addAll(chargLists);
            }
            // A new adapter is built each time from the Temp lists, so the rows always reflect the
            // latest accepted status reply.
            adapter = new ChargMainListAdapter(NearbyChargingPileActivity.this,R.layout.charglist_item,chargListsTemp,plugStatusBiListsTemp);
            content_view.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Clears the shared distance setting as the back and cancel buttons do, then finishes.
        APP.getInstance().setGetKm("null");
        finish();
        super.onBackPressed();
    }

    /**
     * Set by the sort popup and read in handOverStations to decide whether a reply is sorted by
     * current price.
     */
    private boolean isPrice = false;
    /**
     * The list footer. It is inflated and added on the first reply that needs it and reused
     * afterwards, so it is added at most once.
     */
    View bottomView = null;



    /**
     * Orders stations by the total of electricity price and service price in the price item that
     * covers the current time of day.
     */
    public class getPriceAscList implements Comparator<ChargList> {
        @Override
        public int compare(final ChargList o1, final ChargList o2) {

            // The clock is read inside every comparison, so the time used can change while one
            // sort is running.
            Time now = new Time();
            now.setToNow();
            int hour = now.hour;
            int minute = now.minute;
            Double price1=null;
            int i = 0;
            // Walks all price items. A later item that also covers the current time overwrites the
            // price found earlier.
            while (true) {
                try {
                    if (i >= o1.getChargePrice().getItemList().size()) {
                        break;
                    }
                    String strT = o1.getChargePrice().getItemList().get(i).getStartTime();
                    String endT = o1.getChargePrice().getItemList().get(i).getEndTime();
                    // The current time becomes an HHMM number. For example, 9:05 gives the string
                    // "0905", which parses to 905.0 and is compared with startTime and endTime
                    // parsed the same way. An item whose start is after its end never matches.
                    Double dT = Double.valueOf((hour < 10 ? "0" + hour : String.valueOf(hour)) + (minute < 10 ? "0" + minute : String.valueOf(minute)));
                    boolean boolStart = dT >= Double.valueOf(strT) ? true : false;
                    boolean boolEnd = dT <= Double.valueOf(endT) ? true : false;
                    boolean boolean1 = boolStart & boolEnd;
                    if (boolean1){
                        // The ROOT locale makes the formatted text use '.' as the decimal point,
                        // so Double.valueOf can parse it back. For example, elecPrice 0.8 plus
                        // servPrice 0.4 gives 1.2000, which parses as 1.2.
                        DecimalFormat dcmFmt = new DecimalFormat("0.0000", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
                        String price1Temp = o1.getChargePrice().getItemList().get(i).getElecPrice();
                        String price2Temp = o1.getChargePrice().getItemList().get(i).getServPrice();
                        price1 = Double.valueOf(dcmFmt.format(Double.valueOf(price1Temp) + Double.valueOf(price2Temp)));

                    }


                }catch (Exception e){
                    e.printStackTrace();
                    // Any failure, including a null price object or an unparsable time or price,
                    // sets price1 to 0.0 and stops the walk. Such a station sorts as the cheapest.
                    price1 = 0.0;
                    break;
                }
                i++;
            }


            // The same lookup for o2, written as a for loop. A failure likewise leaves price2 at
            // 0.0.
            Double price2=null;
            try {
                for (int i1 = 0; i1 < o2.getChargePrice().getItemList().size(); i1++) {
                    String strT = o2.getChargePrice().getItemList().get(i1).getStartTime();
                    String endT = o2.getChargePrice().getItemList().get(i1).getEndTime();
                    Double dT = Double.valueOf((hour < 10 ? "0" + hour : String.valueOf(hour)) + (minute < 10 ? "0" + minute : String.valueOf(minute)));
                    boolean boolStart = dT >= Double.valueOf(strT) ? true : false;
                    boolean boolEnd = dT <= Double.valueOf(endT) ? true : false;
                    boolean boolean1 = boolStart & boolEnd;
                    if (boolean1){
                        DecimalFormat dcmFmt = new DecimalFormat("0.0000", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ROOT));
                        String price1Temp = o2.getChargePrice().getItemList().get(i1).getElecPrice();
                        String price2Temp = o2.getChargePrice().getItemList().get(i1).getServPrice();
                        price2 = Double.valueOf(dcmFmt.format(Double.valueOf(price1Temp) + Double.valueOf(price2Temp)));

                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                price2 = 0.0;
            }

            // Ascending order: a negative result puts o1 before o2. A station with no price item
            // covering the current time sorts after the priced ones.
            if (price1 == null || price2 == null) {
                return price1 == price2 ? 0 : (price1 == null ? 1 : -1);
            }
            return price1.compareTo(price2);
        }
    }
    /**
     * Zero-based page index. A request starts at page * size.
     */
    private int page = 0;
    /**
     * Page length sent with every station request. A reply shorter than this is treated as the
     * last page.
     */
    private int size = 80;

    /**
     * 根据选择条件获取满足条件的充电站
     */
    public void getSiteList(final int page, int size) {
        try {
            // Builds the query from APP state: the geoNear block holds the stored distance and
            // coordinates, and the five filter lists are the ones the filter popup copied into
            // APP.
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> paras = new HashMap<String, Object>();
            paras.put("enable", true);
            JSONObject jsub = new JSONObject();
            jsub.put("distance",APP.getInstance().getGetKm());
            jsub.put("lng", APP.getInstance().getLon());
            jsub.put("lat", APP.getInstance().getLat());
            paras.put("geoNear", jsub);
            paras.put("size", size);
            // The offset in items, not in pages. For example, page 2 with size 80 sends start 160.
            paras.put("start", page * size);
            paras.put("parkingFeeTypeList", APP.getInstance().getTcfList());
            paras.put("scopeList",APP.getInstance().getDzList());
            // The trimmed search text, sent with every request. It starts with the chargingName
            // extra and may be replaced by a place pick.
            paras.put("sk", search_input.getText().toString().trim());
            paras.put("statusList", APP.getInstance().getCzList());
            paras.put("styleFilterRange", APP.getInstance().getCdfsList());
            paras.put("dzStatus", "");
            // Gson turns the map into the JSON body. The APP-side arrays become JSON arrays of
            // strings.
            String body = new Gson().toJson(paras);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/site/getSiteList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(requestBody)
                    .build();
            // The call runs on OkHttp's thread. Everything that touches views below goes through
            // runOnUiThread or cwjHandler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        response.code();
                    }
                    try {
                        final String json = new String(response.body().string());
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        // status and error are read from the envelope; a non-integer status throws
                        // and is caught by the outer catch. A status of 0 means success; any other
                        // status shows the error text as a toast.
                        final int status = (int) jsonObject.get("status");
                        String error = (String) jsonObject.get("error");
                        if (status == 0) {
                            // The raw text is checked for the substring "data" before the data
                            // field is converted into station objects.
                            if (json.contains("data")) {
                                ChargList[] lst_ajax = null;
                                try {
                                    lst_ajax = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), ChargList[].class);
                                    Log.d(TAG, "orderOnResponse: "+lst_ajax.length);
                                    // An empty page adds the footer and clears both lists.
                                    // updateUIs then binds an empty adapter, so the screen shows
                                    // no stations.
                                    if (lst_ajax.length == 0) {
                                        // 无数据：显示底部并清空列表
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Looper.prepare();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (bottomView == null) {
                                                                bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                                content_view.addFooterView(bottomView);
                                                            }
                                                            try {
                                                                plugStatusBiLists = new ArrayList<>();
                                                                chargLists = new ArrayList<>();
                                                                // Clearing the pending id list makes any status
                                                                // reply still in flight fail the identity check in
                                                                // getPlugStatusBiList, so it cannot refill the list
                                                                // just emptied.
                                                                pendingSiteList = null;
                                                                cwjHandler.post(mUpdateResults);
                                                            }catch (Exception e){

                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Nothing is posted to this looper, so it is quit
                                                // before it starts and the thread ends.
                                                Looper.myLooper().quit();
                                                Looper.loop();
                                            }
                                        }).start();

                                    } else {

                                        // Copies the array into a mutable list so handOverStations
                                        // can sort it in place.
                                        final List<ChargList> stations = new ArrayList<>();
                                        stations.addAll(Arrays.asList(lst_ajax));
                                        if (stations != null && stations.size() > 0) {
                                            // Fewer than size results marks the last
                                            // page: the page number is recorded and the footer
                                            // shown.
                                            if (stations.size() < size){
                                                // Stores the requested page in the activity field,
                                                // so a later load-more asks for the same page again.
                                                NearbyChargingPileActivity.this.page = page;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (bottomView == null) {
                                                            bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                            content_view.addFooterView(bottomView);
                                                        }
                                                        content_view.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }
                                            // Every non-empty reply, full page or not, goes on to
                                            // sorting and the status request.
                                            handOverStations(stations);
                                        }else {
                                            // With the page field above 1, only the footer is
                                            // added; on pages 0 and 1 a no-data toast is shown and
                                            // the list is hidden.
                                            if (NearbyChargingPileActivity.this.page >1){

                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Looper.prepare();
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {


                                                                    if (bottomView == null) {
                                                                        bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                                        content_view.addFooterView(bottomView);
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        Looper.loop();
                                                    }
                                                }).start();



                                            }else {

                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Looper.prepare();
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Toast.makeText(NearbyChargingPileActivity.this,"暂无数据",Toast.LENGTH_LONG).show();
                                                                    content_view.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        Looper.loop();
                                                    }
                                                }).start();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // The server's error text is shown as it is; when no error text is
                            // present, it shows "null".
                            showShortToast("" + error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filled from the intent in getDataNet and shown in the search box.
     */
    private String chargingName;

    /**
     * Each pair holds the codes the filter popup chose and the fallback the confirm handler uses
     * when nothing in that group is selected. getFirstSiteList sends the Temp arrays directly.
     */
    String[] tcfList,tcfListTemp;//停车费
    String[] cdfsList,cdfsListTemp;//充电方式
    String[] dzList,dzListTemp;//电站类型
    String[] dzztList,dzztListTemp;//电桩状态
    String[] czList,czListTemp;//场站状态


    /**
     * Same request and reply handling as getSiteList, except the five filter lists come from this
     * activity's Temp fields rather than the selections in APP. It serves the first load and
     * refreshes while screen is false.
     */
    public void  getFirstSiteList(final int page, int size) {

        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> paras = new HashMap<String, Object>();
            paras.put("enable", true);
            JSONObject jsub = new JSONObject();
            jsub.put("distance",APP.getInstance().getGetKm());
            jsub.put("lng", APP.getInstance().getLon());
            jsub.put("lat", APP.getInstance().getLat());
            paras.put("geoNear", jsub);
            paras.put("size", size);
            paras.put("start", page * size);
            // Unlike getSiteList, these ignore the filter flags the popup stored in APP.
            paras.put("parkingFeeTypeList", tcfListTemp);
            paras.put("scopeList",dzListTemp);
            paras.put("sk", search_input.getText().toString().trim());
            paras.put("statusList", czListTemp);
            paras.put("styleFilterRange", cdfsListTemp);
            paras.put("dzStatus", "");
            String body = new Gson().toJson(paras);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/site/getSiteList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        response.code();
                    }
                    try {
                        final String json = new String(response.body().string());
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        final int status = (int) jsonObject.get("status");
                        String error = (String) jsonObject.get("error");
                        if (status == 0) {
                            if (json.contains("data")) {
                                ChargList[] lst_ajax = null;
                                try {
                                    lst_ajax = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), ChargList[].class);

                                    // An empty page is handled as in getSiteList: footer added,
                                    // lists cleared, pending status request discarded.
                                    if (lst_ajax.length == 0) {
                                        // 无数据：显示底部并清空列表
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Looper.prepare();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (bottomView == null) {
                                                                bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                                content_view.addFooterView(bottomView);
                                                            }
                                                            try {
                                                                plugStatusBiLists = new ArrayList<>();
                                                                chargLists = new ArrayList<>();
                                                                pendingSiteList = null;
                                                                cwjHandler.post(mUpdateResults);
                                                            }catch (Exception e){

                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Nothing is posted to this looper, so it is quit
                                                // before it starts and the thread ends.
                                                Looper.myLooper().quit();
                                                Looper.loop();
                                            }
                                        }).start();

                                    } else {

                                        final List<ChargList> stations = new ArrayList<>();
                                        stations.addAll(Arrays.asList(lst_ajax));
                                        if (stations != null && stations.size() > 0) {
                                            if (stations.size() < size){
                                                // Records the requested page, as getSiteList does,
                                                // so load-more repeats it.
                                                NearbyChargingPileActivity.this.page = page;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (bottomView == null) {
                                                            bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                            content_view.addFooterView(bottomView);
                                                        }
                                                        content_view.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }
                                            // Hands the page over for optional price sorting and
                                            // the plug status request, just like getSiteList.
                                            handOverStations(stations);
                                        }else {
                                            if (NearbyChargingPileActivity.this.page >1){

                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Looper.prepare();
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {


                                                                    if (bottomView == null) {
                                                                        bottomView = getLayoutInflater().inflate(R.layout.footer, null);
                                                                        content_view.addFooterView(bottomView);
                                                                    }
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        Looper.loop();
                                                    }
                                                }).start();



                                            }else {

                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Looper.prepare();
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Toast.makeText(NearbyChargingPileActivity.this,"暂无数据",Toast.LENGTH_LONG).show();
                                                                    content_view.setVisibility(View.GONE);
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        Looper.loop();
                                                    }
                                                }).start();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showShortToast("" + error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a place pick (REQUEST_PLACE) that returns a tip with data, and
        // copies the tip's name into the search box.
        if(requestCode == REQUEST_PLACE&&resultCode == InputTipsActivity.RESULT_CODE_INPUTTIPS&&data!=null){
            // The tip comes from the InputTipsActivity result. Only a non-null name replaces the
            // search text; the list is not reloaded here.
            Tip tip = data.getParcelableExtra("tip");
            if(tip.getName()!=null){
                search_input.setText(""+tip.getName());
            }
        }
    }
    /**
     * Sorting happens before the id list is built, so the ids sent for plug status follow the same
     * order as the sorted chargLists. That keeps the index pairing used by updateUIs. The list is
     * handed over on the UI thread, which is the only thread that reads it.
     */
    private void handOverStations(final List<ChargList> stations) {
        if (isPrice){
            // Runs on the OkHttp thread before the list reaches chargLists. Stations without a
            // covering price item go last, and stations whose price lookup fails count as 0.0.
            Collections.sort(stations,new getPriceAscList());
        }
        final List<String> siteList = new ArrayList<>();
        for (int i = 0; i < stations.size(); i++) {
            siteList.add(stations.get(i).getId());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // chargLists is replaced here, but the view is not rebuilt until the matching
                // status reply arrives, so the old rows stay visible until then.
                chargLists = stations;
                // Called on the UI thread, so pendingSiteList is written on the same thread that
                // later checks it.
                getPlugStatusBiList(siteList);
            }
        });
    }
    /**
     * False until the filter popup is confirmed. Nothing in this class sets it back to false.
     */
    private boolean screen = false;
    /**
     * Identity token for the newest status request. Set in getPlugStatusBiList and cleared when a
     * station reply is empty.
     */
    private List<String> pendingSiteList;
    /**
     * 根据充电站List查询桩信息
     *
     * @param siteList
     */
    public void getPlugStatusBiList(final List<String> siteList) {
        // Only the status reply for the most recently requested station list is shown.
        pendingSiteList = siteList;
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> paras = new HashMap<String, Object>();
            // The body is only the ordered list of station ids. The reply is expected in the same
            // order, because updateUIs pairs by index.
            paras.put("siteIdList", siteList);
            String body = new Gson().toJson(paras);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(requestBody)
                    .build();
            // Runs on OkHttp's thread. Failures are only logged, and chargLists then stays ahead
            // of the shown rows.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111" + e.getMessage());

                    Log.d(TAG, "onFailure: "+e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        final String json = new String(response.body().string());
                        Log.d(TAG, "onResponse: " + json);
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        final int status = (int) jsonObject.get("status");
                        String error = (String) jsonObject.get("error");
                        // A status other than 0 shows nothing and leaves the list as it was.
                        if (status == 0) {
                            if (json.contains("data")) {
                                // Converted into status objects in reply order; index i is
                                // expected to describe the station at index i of chargLists.
                                PlugStatusBiList[] lst_ajax = JsonUtils.getObjectMapper().convertValue(jsonObject.get("data"), PlugStatusBiList[].class);
                                final List<PlugStatusBiList> statuses = new ArrayList<>();
                                statuses.addAll(Arrays.asList(lst_ajax));
                                // 数据的入口
                                new Thread(){
                                    public void run() {
                                        // The hand-off moves to the UI thread through cwjHandler,
                                        // so the check and updateUIs never run on the network
                                        // thread.
                                        cwjHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The comparison is by reference. For example, if
                                                // the user confirms a filter twice, the reply to the
                                                // first id list finds the second list pending and is
                                                // ignored.
                                                if (siteList == pendingSiteList) {
                                                    plugStatusBiLists = statuses;
                                                    updateUIs();
                                                }
                                            }
                                        });
                                    }
                                }.start();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
