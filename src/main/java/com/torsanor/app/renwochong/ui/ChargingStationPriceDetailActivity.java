/*
 * Shows the price items of one charging plug. initData reads the plug number from the intent extra
 * gunnum, and getDataNet sends it as plugNo in a GET request, so initData must run first. A
 * successful reply is converted to a ChargingChoose, and the item list of its price is bound to
 * the ListView through a new ChargStationPriceListAdapter. If the conversion or any step of that
 * binding throws, the error is printed and a toast reports that the price information could not be
 * loaded.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargStationPriceListAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargStationList;
import com.torsanor.app.renwochong.bean.ChargStationPriceList;
import com.torsanor.app.renwochong.bean.ChargeItemList;
import com.torsanor.app.renwochong.bean.ChargingChoose;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 价格详情
 */
@ContentView(R.layout.ac_chargstationprice_detail)
public class ChargingStationPriceDetailActivity extends ActivityDirector {
    private List<ChargStationList> chargStationLists;
    private List<ChargStationList> chargStationPriceLists;
    private ArrayAdapter<String> mArrayAdapter;
    /**
     * Rebuilt on each successful reply. It holds exactly one element, the converted reply, and
     * only element 0 is read.
     */
    private List<ChargingChoose> chargingChooses;
    private List<ChargeItemList> chargItemLists;

    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @ViewInject(R.id.content_view)
    PullableListView content_view;
    @ViewInject(R.id.listview)
    ListView listview;

    /**
     * Plug number taken from the launching intent; getPlugInfo sends it unchanged as plugNo.
     */
    String gunnum;

    private ChargStationPriceListAdapter adapter;

    @Override
    public void initData() {
        chargStationPriceLists = new ArrayList<ChargStationList>();
        ChargStationPriceList list = new ChargStationPriceList();
        Intent intent=getIntent();
        // The activity that starts this screen must put the plug number under the key gunnum.
        gunnum = intent.getStringExtra("gunnum");
        Log.d("GUNNUM",gunnum);

    }
    @Override
    public void initView() {
        title_name.setText("价格详情");
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public void getDataNet() {
        getPlugInfo(gunnum);
    }
    @Override
    public void showView() {

    }
    @Override
    public void showTitle() {

    }
    @Override
    public void updateUI(Object data, Enum type) {

    }
    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public void getPlugInfo(String plugNo) {
        RequestParams params = new RequestParams();
        params.add("plugNo", plugNo);
        AsyncHttpUtil.ParamsGet(ChargingStationPriceDetailActivity.this, URLUtils.BASE_URL + "v2/iot/device/getPlugInfo", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object data) {
                try {
                    Log.d("SCANSCAN", data + "");
                    // A reply that cannot be mapped to ChargingChoose throws here and ends in the
                    // toast of the catch block.
                    ChargingChoose chargingChoose = JsonUtils.getObjectMapper().convertValue(data, ChargingChoose.class);
                    chargingChooses = new ArrayList<ChargingChoose>();
                    chargingChooses.addAll(Arrays.asList(new ChargingChoose[]{chargingChoose}));

                    // A null price makes this line throw a NullPointerException, which the catch
                    // turns into the same failure toast. Each success builds a new adapter instead
                    // of updating the previous one.
                    adapter = new ChargStationPriceListAdapter(ChargingStationPriceDetailActivity.this, R.layout.chargstationprice_item, chargingChooses.get(0).getPrice().getItemList());
                    listview.setAdapter(adapter);
                }catch (Exception e) {
                    e.printStackTrace();
                    // Runs on any exception in the try block, so a mapping error and a missing
                    // price look the same to the user.
                    Toast.makeText(ChargingStationPriceDetailActivity.this, "获取价格信息失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }
        });
    }

}
