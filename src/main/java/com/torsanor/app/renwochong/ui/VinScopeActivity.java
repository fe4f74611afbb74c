/*
 * Shows the header for one vehicle code and lists the charging sites where that code can be used,
 * nearest first by straight-line distance from the position stored in the app singleton. initView
 * fills the header and calls getRangeOfVinUsed. A non-empty result from that call is sent as a
 * JSON body to the site endpoint by getSites. Its background OkHttp callback parses the reply into
 * chargLists and posts mUpdateResults to cwjHandler, so updateUIs runs on the handler's thread.
 * updateUIs sorts the list, installs the adapter and footer, and opens the station detail screen
 * with a distance in kilometres when a row is tapped.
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

@ContentView(R.layout.ac_vin_scope)
public class VinScopeActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.listview)
    ListView listview;


    @ViewInject(R.id.card_name_tv)
    TextView card_name_tv;

    @ViewInject(R.id.card_no_tv)
    TextView card_no_tv;
    @ViewInject(R.id.card_status_tv)
    TextView card_status_tv;

    @ViewInject(R.id.back_img)
    ImageView back_img;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;
    /**
     * Replaced with a new list inside the OkHttp callback, then read by updateUIs and the click
     * listener once the handler runs them.
     */
    private List<Charg> chargLists;
    private List<PlugStatusBiList> plugStatusBiLists;
    private ArrayAdapter<String> mArrayAdapter;
    private ChargListAdapter adapter;
    /**
     * A Handler built with no arguments binds to the looper of the thread constructing it, here
     * the thread that creates the activity; it carries UI work out of the OkHttp callbacks.
     */
    final Handler cwjHandler = new Handler();
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };

    @Override
    public void showTitle() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        title_name.setText("使用范围");
        chargLists = new ArrayList<>();
        Intent it = this.getIntent();
        String vin = it.getStringExtra("vin");
        String vinNum = it.getStringExtra("vinNum");
        String vinStatus = it.getStringExtra("vinStatus");
        String vinCarNo = it.getStringExtra("vinCarNo");
        card_no_tv.setText(vinCarNo);
        if ("0".equals(vinStatus)) {
            card_status_tv.setText("有效");
        } else {
            card_status_tv.setText("停用");
            card_status_tv.setBackground(getResources().getDrawable(R.drawable.text_bg_unable));
        }
        card_name_tv.setText(vinNum);



        // Starts the request chain; the list stays empty until both network calls have succeeded.
        getRangeOfVinUsed(vin);

        ChargList chargList = new ChargList();


    }

    @Override
    public void showView() {


    }

    @Override
    public void setViewClickListener() {
    }

    @Override
    public Object getValue(Enum key) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum key) {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Event(value = {R.id.back_img, R.id.cancelTxt})
    private void clickEvent(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_img:
                finish();
                break;
            case R.id.cancelTxt:
                finish();
                break;
        }
    }

    private void updateUIs() {
        try {
            // A location the comparator cannot parse throws out of the sort. The list is then
            // shown unsorted.
            try {
                Collections.sort(chargLists, new getKmeDescList());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new adapter is built on each call from the freshly sorted chargLists and
            // plugStatusBiLists.
            adapter = new ChargListAdapter(VinScopeActivity.this, R.layout.charglist_item, chargLists, plugStatusBiLists);

            listview.setAdapter(adapter);

            // 获取view
            View notDataView = getLayoutInflater().inflate(R.layout.footer, null);
            //  将notDataView添加到MListView中
            listview.addFooterView(notDataView);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A tap on the footer row gives a position past the end of chargLists; that
                    // exception, like a bad location string, is caught here and nothing opens.
                    try {
                        LatLng startLatpoint = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                        // Location is read as "lat,lon": for "31.20,121.40", lat is "31.20", the
                        // substring from the comma is ",121.40", and dropping its first character
                        // leaves "121.40".
                        String lat = chargLists.get(i).getLocation().substring(0, chargLists.get(i).getLocation().indexOf(","));
                        String lon = chargLists.get(i).getLocation().substring(chargLists.get(i).getLocation().indexOf(","));
                        String lon1 = lon.substring(1, lon.length());
                        LatLng endLatpoint = new LatLng(Double.valueOf(lat), Double.valueOf(lon1));
                        float lineDistance = AMapUtils.calculateLineDistance(startLatpoint, endLatpoint);

                        DecimalFormat df = new DecimalFormat("0.00");
                        // The library returns metres, so for example 1534.6 m becomes 1.5346 km
                        // and is formatted as "1.53".
                        String distance = df.format(lineDistance / 1000);

                        Bundle bundle = new Bundle();
                        bundle.putString("siteId", chargLists.get(i).getSiteId());
                        bundle.putString("distance", distance);
                        bundle.putString("address", chargLists.get(i).getAddress());
                        skipIntent(ChargingStationDetailActivity.class, bundle, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getRangeOfVinUsed(String vinId) {
        RequestParams params = new RequestParams();
        // Only the vehicle code is sent; a network failure is ignored and shows nothing.
        params.add("vinId", vinId);
        AsyncHttpUtil.ParamsGet(this, URLUtils.BASE_URL + "site/getRangeOfVinUsed", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int status, Object responseInfo) {
                try {
                    if (status == 0) {
                        List<String> ld = new ArrayList<>();
                        List<VINScopeNumber> vinScopeNumberList = new ArrayList<>();
                        // Unchecked cast of the parsed reply; a non-list value throws
                        // ClassCastException, which the catch below swallows.
                        vinScopeNumberList = (List<VINScopeNumber>) responseInfo;
                        // An empty list only shows a toast, so getSites is never called and the
                        // list view stays without an adapter.
                        if (vinScopeNumberList.size() == 0) {
                            Toast.makeText(VinScopeActivity.this, "暂无VIN码使用范围", Toast.LENGTH_SHORT).show();
                        } else {
                            getSites(vinScopeNumberList);
                        }

                    } else {
                        Toast.makeText(VinScopeActivity.this, responseInfo + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPostFailure(Throwable error, String msg) {
            }
        });

    }
    /**
     * Serializes the given list with Gson under the key "list", adds the session headers from the
     * app singleton, and posts the request asynchronously.
     */
    public void getSites(List<VINScopeNumber> list) {

        OkHttpClient client = new OkHttpClient();
        // 使用Map封装参数
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("list", list);
        String jsonStr = new Gson().toJson(paramsMap);
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        Request request = new Request.Builder().url(URLUtils.BASE_URL + "site/getSites")
                .addHeader("Content-type", "application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", APP.getInstance().getToken())
                .addHeader("cusId", APP.getInstance().getCusId())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            //回调的方法执行的是子线程。
            public void onFailure(Call call, IOException e) {
                // Runs off the main thread, so the toast is posted through cwjHandler rather than
                // shown directly.
                System.out.println("---111" + e.getMessage());
                cwjHandler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(VinScopeActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            //回调的方法执行的是子线程。
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() >= 200) {
                }
                System.out.print("---111" + "Success");
                try {
                    String responseInfo = new String(response.body().string());
                    JSONObject responseBody = JSONObject.parseObject(responseInfo);
                    // A missing status unboxes null and throws, and a non-integer status fails the
                    // cast; either way the catch below ends the callback with no message.
                    int status = (int) responseBody.get("status");
                    String msg = (String) responseBody.get("error");
                    if (status == 0) {
                        // Checks the raw reply text for the word rather than for the key, then
                        // converts the "data" array into Charg objects.
                        if (responseInfo.contains("data")) {
                            Charg[] chargList = JsonUtils.getObjectMapper().convertValue(responseBody.get("data"), Charg[].class);
                            chargLists = new ArrayList<>();
                            chargLists.addAll(Arrays.asList(chargList));
                            // Handler.post may be called from any thread; mUpdateResults then runs
                            // updateUIs on the handler's looper.
                            new Thread() {
                                public void run() {
                                    cwjHandler.post(mUpdateResults);
                                }
                            }.start();
                        }

                    } else {
                        showShortToast(msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Orders sites by ascending straight-line distance from the stored position, recomputing both
     * distances on every comparison. For example, a site 800 m away sorts before one 2300 m away.
     * A location without a comma makes indexOf return -1, so substring throws, and a null location
     * throws as well; either exception ends the sort.
     */
    public class getKmeDescList implements Comparator<com.torsanor.app.renwochong.bean.Charg> {
        @Override
        public int compare(Charg lhs, Charg rhs) {

            LatLng startLatpoint1 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            String lonLat = lhs.getLocation();
            String lat1 = lonLat.substring(0, lonLat.indexOf(","));
            String lon1 = lonLat.substring(lonLat.indexOf(","));
            String lon2 = lon1.substring(1, lon1.length());
            LatLng endLatpoint1 = new LatLng(Double.valueOf(lat1), Double.valueOf(lon2));
            Double lhsKme = (double) AMapUtils.calculateLineDistance(startLatpoint1, endLatpoint1);

            LatLng startLatpoint2 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
            String lonLat2 = rhs.getLocation();
            String lat2 = lonLat2.substring(0, lonLat2.indexOf(","));
            String lon3 = lonLat2.substring(lonLat2.indexOf(","));
            String lon4 = lon3.substring(1, lon3.length());
            LatLng endLatpoint2 = new LatLng(Double.valueOf(lat2), Double.valueOf(lon4));
            float rhsLkme = AMapUtils.calculateLineDistance(startLatpoint2, endLatpoint2);


            // The right-hand float distance is widened to Double so both sides compare as Double.
            return lhsKme.compareTo(Double.valueOf(rhsLkme));
        }
    }


}
