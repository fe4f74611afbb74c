/*
 * Shows the user's favourite charging sites as a pull-to-refresh list and opens a site's detail
 * screen when one is tapped. Loading is a chain of two asynchronous OkHttp POSTs. getFavorSiteList
 * fetches the sites, removes duplicate ids, stores them in chargLists and hands their ids to
 * getPlugStatusBiList. That method stores the plug status records in plugStatusBiLists and
 * schedules updateUIs on the main thread, which builds the adapter from both lists. Both lists are
 * fields written from OkHttp callback threads and read later by the adapter and the item click
 * handler. The load runs from getDataNet, on every onResume and after each pull gesture, and an
 * empty answer swaps the list for the no-data text.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargMainListAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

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

@ContentView(R.layout.ac_collect)
public class CollectActivity extends ActivityDirector {

    @ViewInject(R.id.title_name) TextView title_name;
    @ViewInject(R.id.back_img) ImageView back_img;
    @ViewInject(R.id.cancelTxt) TextView cancelTxt;

    @ViewInject(R.id.content_view) PullableListView content_view;
    @ViewInject(R.id.listview) ListView listview;
    @ViewInject(R.id.noData_tv) TextView noData_tv;
    private ArrayAdapter<String> mArrayAdapter;
    private  ChargMainListAdapter adapter;
    @ViewInject(R.id.refresh_view) PullToRefreshLayout ptrl;

    /**
     * Sites currently known to the screen. Each successful load replaces the whole list, and the
     * item click handler reads it by list position.
     */
    private  List<ChargList> chargLists;
    /**
     * Created with the no-argument constructor while the activity is being constructed on the main
     * thread, so it is bound to the main Looper and anything posted to it, such as mUpdateResults,
     * runs on the main thread.
     */
    final Handler cwjHandler = new Handler();
    private  List<PlugStatusBiList> plugStatusBiLists;
    /**
     * Reset to 0 on refresh and tested in the empty-result branch; the request itself always sends
     * start 0.
     */
    private int page=0;
    /**
     * Sent as the size field of every favourites request.
     */
    private int size=100;



    @Override
    public void initView() {
        title_name.setText("收藏站点");

        // Starts empty so the click handler has a list to read before the first response arrives.
        chargLists =new ArrayList<>();
        ChargList chargList = new ChargList();

        ptrl.setOnRefreshListener(new MyListener());
    }


    /**
     * Handles the pull gestures of the refresh layout. Each gesture waits 2000 ms on a Handler,
     * then ends the layout's animation with SUCCEED and reloads, so the reported outcome does not
     * depend on the request's result.
     */
    class MyListener implements  PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    // Refresh goes back to the first page before reloading.
                    page=0;
                    getFavorSiteList();
                }
            }.sendEmptyMessageDelayed(0, 2000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    // Load-more repeats the same request, which always asks from start 0, so the
                    // list is replaced rather than extended.
                    getFavorSiteList();
                }
            }.sendEmptyMessageDelayed(0, 2000);

        }
    }

    @Override
    public void setViewClickListener() {


        content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Straight-line distance from the app's stored location to the tapped site.
                    // AMapUtils returns metres and dividing by 1000 gives kilometres with two
                    // decimals, so 2567 m becomes 2.57.
                    LatLng latLng = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                    // Site coordinates arrive as text; a value that does not parse throws, the
                    // catch below swallows it, and no detail screen opens.
                    LatLng latLng1 = new LatLng(Double.valueOf(chargLists.get(position).getPosition().getLat()), Double.valueOf(chargLists.get(position).getPosition().getLng()));
                    float distance = AMapUtils.calculateLineDistance(latLng, latLng1);
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String chargdistance = df.format(distance / 1000f);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the site id, the formatted distance and the
                    // address, all as strings.
                    bundle.putString("siteId", chargLists.get(position).getId());
                    bundle.putString("distance", chargdistance);
                    bundle.putString("address",chargLists.get(position).getPosition().getAddress());
                    skipIntent(ChargingStationDetailActivity.class, bundle, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void initData() {


    }

    @Override
    public void showTitle() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

        // Network loading goes through the same method used by refresh and onResume.
        getFavorSiteList();
    }

    /**
     * The back arrow and the cancel text both just close the screen.
     */
    @Event({R.id.back_img,R.id.cancelTxt})
    private void clickEvent(View view) {

        switch (view.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.cancelTxt:
                finish();
                break;
        }

    }

    @Override
    public void showView() {

    }

    @Override
    public void updateUI(Object message, Enum widgetIdentifier) {

    }

    @Override
    public Object getValue(Enum widgetIdentifier) {
        return null;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Wraps updateUIs so it can be posted to cwjHandler and run on the main thread.
     */
    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateUIs();
        }
    };


    /**
     * Builds a new adapter from the current site and plug status lists on every call instead of
     * notifying an existing one. It must run on the main thread because it sets the ListView
     * adapter, and a failure is only printed, leaving the old adapter in place.
     */
    private  void updateUIs() {
        try {
            adapter = new ChargMainListAdapter(CollectActivity.this, R.layout.charglist_item, chargLists, plugStatusBiLists);
            content_view.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Posts the favourites query and returns before any data arrives; everything after that
     * happens on OkHttp's callback thread. A network failure is only printed and leaves the
     * current list unchanged.
     */
    public void getFavorSiteList(){
        try {
            // A new client is built for each call.
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("enable",true);
            map.put("size",size);
            map.put("start",0);
            map.put("sk","");
            Gson gson = new Gson();
            String json = gson.toJson(map);
            RequestBody inputBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            // Every request carries the session headers read from the APP singleton, including the
            // token and customer id.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/site/getFavorSiteList")
                    .addHeader("Content-type","application/json")
                    .addHeader("client",  APP.getInstance().getClient())
                    .addHeader("appCommId",  APP.getInstance().getAppCommId())
                    .addHeader("appVersion",APP.getInstance().getAppVersion())
                    .addHeader("token",  APP.getInstance().getToken())
                    .addHeader("cusId",  APP.getInstance().getCusId())
                    .addHeader("appId",  APP.getInstance().getAppId())
                    .post(inputBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    System.out.println("---111" + e.getMessage());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if(response.code() >= 200) {
                        if (response.code() < 300) {
                            // 表示成功
                        }
                    }
                    try {
                        String responses = new String(response.body().string());
                        JSONObject object = JSONObject.parseObject(responses);
                        // A missing status field makes this unboxing cast throw, which ends
                        // handling in the outer catch.
                        int status = (int) object.get("status");
                        final String info = (String) object.get("error");//error
                        if (status == 0) {
                            // This tests the raw response text for the substring data, not whether
                            // the data key holds a value.
                            if (responses.contains("data")) {
                                // The data node is converted into ChargList objects through an
                                // ObjectMapper from JsonUtils.
                                ChargList[] plugChargLists = JsonUtils.getObjectMapper().convertValue(object.get("data"), ChargList[].class);
                                List<ChargList> newChargLists = new ArrayList<>();
                                newChargLists.addAll(Arrays.asList(plugChargLists));
                                // The deduplicated list comes back sorted by id, replacing the
                                // server's order.
                                List<ChargList> chargLists1 = removeDupliById(newChargLists);
                                newChargLists.clear();
                                newChargLists.addAll(chargLists1);
                                // The field gets a new list object rather than being changed in
                                // place, so the adapter built earlier was given the previous list
                                // object until updateUIs runs again.
                                chargLists = newChargLists;
                                if (chargLists.size() > 0) {
                                    List<String> siteIdList = new ArrayList<>();
                                    // Collects each distinct non-null id once, in list order, for
                                    // the plug status query; the status request is sent only when
                                    // at least one site came back.
                                    for(int i =0;i<chargLists.size();i++){
                                        if (chargLists.get(i).getId()!=null){
                                            if (!siteIdList.contains(chargLists.get(i).getId())){
                                                siteIdList.add(chargLists.get(i).getId());
                                            }
                                        }
                                    }
                                    getPlugStatusBiList(siteIdList);//接口请求充电口数据
                                }else{
                                    // The no-data view is shown only when page is 0 or 1.
                                    if (page<=1){
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Looper.prepare();
                                                    // The visibility switch itself is posted to the main
                                                    // thread through runOnUiThread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            noData_tv.setVisibility(View.VISIBLE);
                                                            ptrl.setVisibility(View.GONE);
                                                        }
                                                    });
                                                    Looper.myLooper().quit();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                }
                                                Looper.loop();// 进入loop中的循环，查看消息队列
                                            }
                                        }).start();
                                    }

                                }

                            }
                        } else {
                            // A non-zero status shows the server's error text as a toast; an
                            // absent error field shows as the text null.
                            showShortToast("" + info);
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
     * Keeps one entry per id in a TreeSet ordered by String.compareTo on getId. For a repeated id
     * the first element wins, because TreeSet.add ignores an element equal to one already present:
     * ids b, a, b give a, b with the first b. A null id makes compareTo throw.
     */
    public static List<ChargList> removeDupliById(List<ChargList> persons) {
        Set<ChargList> set = new TreeSet<ChargList>(new Comparator<ChargList>() {
            @Override
            public int compare(ChargList e1, ChargList e2) {
                //字符串,则按照asicc码升序排列
                return e1.getId().compareTo(e2.getId());
            }
        });
        set.addAll(persons);
        return new ArrayList<ChargList>(set);
    }

    /**
     * Second stage of the load. It posts the distinct site ids as the JSON array siteIdList and,
     * on success, stores the returned plug status records and refreshes the list view.
     */
    public void getPlugStatusBiList(List<String> siteIdList) {
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("siteIdList", siteIdList);
            Gson gson = new Gson();
            String json = gson.toJson(map);
            RequestBody inputBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(inputBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {
                    System.out.println("---111" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) {
                        if (response.code() < 300) {
                            // 表示成功
                        }
                    }
                    System.out.print("---111" + "Success");
                    try {
                        String responses = new String(response.body().string());
                        Log.d("TAG", "onResponse: "+ JSON.toJSON(responses));
                        JSONObject object = JSONObject.parseObject(responses);
                        int status = (int) object.get("status");
                        final String info = (String) object.get("error");//error
                        // Unlike the favourites call, a non-zero status here is dropped without
                        // any message.
                        if (status == 0) {
                            if (responses.contains("data")) {
                                PlugStatusBiList[] plugPlugStatusBiLists = JsonUtils.getObjectMapper().convertValue(object.get("data"), PlugStatusBiList[].class);
                                List<PlugStatusBiList> newStatusLists = new ArrayList<>();
                                newStatusLists.addAll(Arrays.asList(plugPlugStatusBiLists));
                                // Replaced as a whole; updateUIs reads this field together with
                                // chargLists.
                                plugStatusBiLists = newStatusLists;
                                if (plugStatusBiLists.size() > 0) {
                                    // views may only be touched on the UI thread
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            noData_tv.setVisibility(View.GONE);
                                            ptrl.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    // Posting mUpdateResults to cwjHandler queues the adapter
                                    // rebuild on the main thread, after the visibility change
                                    // posted just above.
                                    new Thread() {
                                        public void run() {
                                            cwjHandler.post(mUpdateResults);
                                        }
                                    }.start();
                                }else{
                                    // When no plug status records come back, the no-data text
                                    // replaces the list even though sites were returned.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Looper.prepare();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        noData_tv.setVisibility(View.VISIBLE);
                                                        ptrl.setVisibility(View.GONE);
                                                    }
                                                });
                                                Looper.myLooper().quit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Looper.loop();// 进入loop中的循环，查看消息队列
                                        }
                                    }).start();
                                }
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


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the favourites every time the screen returns to the foreground, in addition to
        // the load from getDataNet.
        getFavorSiteList();
    }
}
