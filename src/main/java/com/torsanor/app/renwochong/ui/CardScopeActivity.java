/*
 * Shows a charge card's header and the charging stations where the card can be used, built from
 * three chained requests. getRangeOfCardUsed sends the vin extra as cardNo through AsyncHttpUtil.
 * A non-empty result is posted as JSON to site/getSites over OkHttp, whose station list replaces
 * chargLists, and the station ids from that list are posted to the plug status endpoint, whose
 * reply fills plugStatusBiLists. Only after that last reply, and only if stations came back, is
 * mUpdateResults posted through cwjHandler. updateUIs then runs on the main thread, sorts the
 * stations nearest first and builds the list. Tapping a station opens its detail screen with the
 * computed distance.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargListAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.Charg;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.bean.VINScopeNumber;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述:(使用范围页面)
 */

@ContentView(R.layout.ac_card_scope)
public class CardScopeActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.listview)
    ListView listview;
    /**
     * Stations from site/getSites. getSites replaces the whole list, and updateUIs sorts it in
     * place before the adapter and the click handler read positions from it.
     */
    private List<Charg> chargLists;
    private ChargListAdapter adapter;
    /**
     * Plug status rows from the last plug status reply, handed to ChargListAdapter together with
     * the stations.
     */
    private List<PlugStatusBiList> plugStatusBiLists;
    private ArrayAdapter<String> mArrayAdapter;
    @ViewInject(R.id.card_no_tv)
    TextView card_no_tv;
    @ViewInject(R.id.card_name_tv)
    TextView card_name_tv;
    @ViewInject(R.id.card_status_tv)
    TextView card_status_tv;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;
    @ViewInject(R.id.back_img)
    ImageView back_img;


    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void initView() {
        title_name.setText("使用范围");
        chargLists = new ArrayList<>();
        ChargList chargList = new ChargList();
        Intent intent = getIntent();
        String vin = intent.getStringExtra("vin");
        String cardStatus = intent.getStringExtra("cardStatus");
        String cardNo = intent.getStringExtra("cardNo");
        String cardName = intent.getStringExtra("cardName");
        // Only "0" shows the activated label. Any other value, a missing extra included, shows
        // reported-lost with the disabled background.
        if ("0".equals(cardStatus)) {
            card_status_tv.setText("已激活");
        } else {
            card_status_tv.setText("已挂失");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }

        card_no_tv.setText(cardNo);
        card_name_tv.setText(cardName);
        // The range query sends the vin extra, not the cardNo extra.
        getRangeOfCardUsed(vin);
    }

    @Override
    public void setViewClickListener() {

    }

    /**
     * Created while the activity object is constructed on the main thread, so anything posted here
     * from OkHttp callback threads runs on the main thread.
     */
    final Handler cwjHandler = new Handler();

    // 更新结果的Runnable
    final Runnable mUpdateResults = new Runnable() {
        @Override
        public void run() {
            updateUIs();
        }
    };

    // 刷新UI
    private void updateUIs() {
        try {
            // Sorting happens before the adapter is built, so a list position in the click handler
            // maps to the same Charg in the sorted chargLists. A location the comparator cannot
            // parse throws out of the sort, and the list is then shown unsorted.
            try {
                Collections.sort(chargLists, new getKmeDescList());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new adapter is built on every call, over the stations and their plug statuses
            // together.
            adapter = new ChargListAdapter(CardScopeActivity.this, R.layout.charglist_item, chargLists, plugStatusBiLists);
            listview.setAdapter(adapter);
            View footView = getLayoutInflater().inflate(R.layout.footer, null);
            // The footer is a non-selectable view after the rows, so row positions still start at
            // 0 and match chargLists indexes. Each call to updateUIs adds one more footer.
            listview.addFooterView(footView, null, false);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Distance is measured from the position held by APP at the moment of the tap.
                    LatLng start = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                    String location = chargLists.get(position).getLocation();
                    // location is "lat,lon" split at the first comma. For "30.5,114.3", latStr is
                    // "30.5", the second substring is ",114.3", and dropping its first character
                    // leaves "114.3". A location without a comma makes indexOf return -1, and the
                    // substring throws inside this handler.
                    String latStr = location.substring(0, chargLists.get(position).getLocation().indexOf(","));
                    String lonStr = location.substring(chargLists.get(position).getLocation().indexOf(","));
                    lonStr=lonStr.substring(1,lonStr.length());
                    double lat = Double.valueOf(latStr);
                    double lon = Double.valueOf(lonStr);
                    LatLng end = new LatLng(lat, lon);
                    // calculateLineDistance gives meters; dividing by 1000 and formatting with
                    // "0.00" gives kilometers, so 2500 m is sent as "2.50".
                    float dist = AMapUtils.calculateLineDistance(start, end);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String digDist = df.format(dist / 1000.0f);
                    Bundle bundle = new Bundle();
                    bundle.putString("siteId", chargLists.get(position).getSiteId());
                    bundle.putString("distance", digDist);
                    bundle.putString("address", chargLists.get(position).getAddress());
                    skipIntent(ChargingStationDetailActivity.class, bundle, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 使用范围
     */
    public void getRangeOfCardUsed(String vin) {
        RequestParams requestParams = new RequestParams();
        // The vin argument goes out under the cardNo parameter name.
        requestParams.add("cardNo", vin);
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "site/getRangeOfCardUsed", requestParams, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int status, Object result) {
                try {
                    if (status == 0) {
                        List<VINScopeNumber> vinScopeNumbers = new ArrayList<>();
                        List<String> siteList = new ArrayList<>();
                        // Unchecked cast: the elements are not converted here, only passed on to
                        // getSites, where Gson serializes them as they are. A result that is not a
                        // List throws into the catch and is only logged.
                        vinScopeNumbers = (List<VINScopeNumber>) result;
                        // An empty range shows a toast and ends the chain, so no station list is
                        // built.
                        if (vinScopeNumbers.size() == 0) {
                            Toast.makeText(CardScopeActivity.this, "暂无充电卡使用范围", Toast.LENGTH_SHORT).show();
                        } else {
                            getSites(vinScopeNumbers);
                        }
                    } else {
                        // A non-zero status shows the result itself as the message; a transport
                        // failure shows nothing.
                        Toast.makeText(CardScopeActivity.this, result + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable ex, String errMsg) {

            }
        });
    }

    /**
     * 充电站列表
     */
    public void getSites(List<VINScopeNumber> vinScopeNumbers) {
        // Each call builds a new OkHttpClient. The body is {"list": [...]} holding the range
        // entries, and the headers copy the session values held by APP.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("list", vinScopeNumbers);
        String postBody = new Gson().toJson(paramMap);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), postBody);
        final Request request = new Request.Builder().url(URLUtils.BASE_URL + "site/getSites")
                .addHeader("Content-type", "application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", APP.getInstance().getToken())
                .addHeader("cusId", APP.getInstance().getCusId())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(requestBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so the failure toast is posted
        // through cwjHandler.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("---111" + e.getMessage());
                cwjHandler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(CardScopeActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() >= 200) {
                    int code = response.code();

                }
                System.out.print("---111Success");
                try {
                    // The body is read once as text and parsed with fastjson. A missing status
                    // makes the int cast throw, and that lands in the catch.
                    String resultApp = new String(response.body().string());
                    JSONObject jsonObject = JSONObject.parseObject(resultApp);
                    int status = (int) jsonObject.get("status");
                    String error = (String) jsonObject.get("error");
                    if (status == 0) {
                        // This is a plain substring test on the raw body, so any occurrence of the
                        // text "data" passes it.
                        if (resultApp.contains("data")) {
                            Charg[] chargList = JsonUtils.getObjectMapper()
                                    .convertValue(jsonObject.get("data"), Charg[].class);
                            chargLists = new ArrayList<>();
                            chargLists.addAll(Arrays.asList(chargList));
                            List<String> list = new ArrayList<>();
                            // Station ids are collected in the same order as the stations and sent
                            // as siteIdList to the plug status query.
                            for (int i = 0; i < chargLists.size(); i++) {
                                list.add(chargLists.get(i).getSiteId());
                            }
                            //循环查询键id查询其下枪状态
                            getPlugStatusBiList(list);
                        }
                    } else {
                        CardScopeActivity.this.showShortToast( error + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询当前充电站某个枪的信息
    public void getPlugStatusBiList(List<String> list) {
        // Same request setup as getSites, posting {"siteIdList": [...]} to the plug status
        // endpoint.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("siteIdList", list);
        String postBody = new Gson().toJson(paramMap);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json;charset=utf-8"), postBody);
        final Request request = new Request.Builder().url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                .addHeader("Content-type", "application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", APP.getInstance().getToken())
                .addHeader("cusId", APP.getInstance().getCusId())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(requestBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed plug status request is only logged, so the station list is not shown.
                System.out.println("---111" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() >= 200) {
                    int code = response.code();

                }
                System.out.print("---111Success");
                try {
                    String resultApp = new String(response.body().string());
                    JSONObject jsonObject = JSONObject.parseObject(resultApp);
                    int status = (int) jsonObject.get("status");
                    String error = (String) jsonObject.get("error");
                    // With a non-zero status here, nothing is shown and the list is not built.
                    if (status == 0) {
                        if (resultApp.contains("data")) {
                            PlugStatusBiList[] plugList = JsonUtils.getObjectMapper()
                                    .convertValue(jsonObject.get("data"), PlugStatusBiList[].class);
                            plugStatusBiLists = new ArrayList<>();
                            plugStatusBiLists.addAll(Arrays.asList(plugList));
                            // The list is shown whenever at least one station came back, even if
                            // no plug status is returned.
                            if (chargLists.size() > 0) {
                                // The thread only posts mUpdateResults; cwjHandler then runs
                                // updateUIs on the main thread, where the list view can be
                                // changed.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // 发送消息修改UI线程中的组件
                                        cwjHandler.post(mUpdateResults);

                                    }
                                }.start();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按距离进行升序排列
     */
    public class getKmeDescList implements Comparator<Charg> {

        /**
         * Compares two stations by straight-line distance from the position in APP, so sorting
         * puts the nearest first. Each location is parsed the same way as in the click handler,
         * and the current position is read again for every comparison. A location that does not
         * parse throws out of compare.
         */
        @Override
        public int compare(Charg o1, Charg o2) {
            LatLng start1 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            String location1 = o1.getLocation();
            String latStr1 = location1.substring(0, o1.getLocation().indexOf(","));
            String lonStr1 = location1.substring(o1.getLocation().indexOf(","));
            lonStr1=lonStr1.substring(1,lonStr1.length());
            double lat1 = Double.valueOf(latStr1);
            double lon1 = Double.valueOf(lonStr1);
            LatLng end1 = new LatLng(lat1, lon1);
            Double dist1 = Double.valueOf(AMapUtils.calculateLineDistance(start1, end1));
            LatLng start2 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            String location2 = o2.getLocation();
            String latStr2 = location2.substring(0, o2.getLocation().indexOf(","));
            String lonStr2 = location2.substring(o2.getLocation().indexOf(","));
            lonStr2=lonStr2.substring(1,lonStr2.length());
            double lat2 = Double.valueOf(latStr2);
            double lon2 = Double.valueOf(lonStr2);
            LatLng end2 = new LatLng(lat2, lon2);
            Double dist2 = Double.valueOf(AMapUtils.calculateLineDistance(start2, end2));
            // Smaller distances come first. Equal distances return 0 and keep their relative
            // order, since Collections.sort is stable.
            return dist1.compareTo(dist2);
        }

    }

    /**
     * xUtils binds both the cancel text and the back image to this method, and either one closes
     * the screen.
     */
    @Event(value = {R.id.cancelTxt, R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.cancelTxt:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(Object e, Enum flag) {

    }

    @Override
    public Object getValue(Enum e) {
        return null;
    }

    @Override
    public void showView() {

    }
}
