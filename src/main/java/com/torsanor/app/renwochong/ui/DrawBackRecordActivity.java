/*
 * Shows the customer's refund history as a paged list with pull-to-refresh and load-more.
 * getDataNet and onRefresh request page 0, and the load-more listener moves index forward and
 * requests the next page. getRefundOrderRecord posts a JSON body with size and start = page ×
 * size, plus headers taken from APP. Its callbacks switch to the UI thread, replace the list for
 * page 0 or append later pages, and redraw through refreshPage. drawBackList is the same list
 * object the adapter displays.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Looper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.DrawBackRecordRecyclerAdapter;
import com.torsanor.app.renwochong.adapter.OrderAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.DrawBackRecord;
import com.torsanor.app.renwochong.pullableview.PullableListView;
import com.torsanor.app.renwochong.ui.view.LoadMoreRecyclerView;
import com.torsanor.app.renwochong.ui.view.PullToRefreshLayout;
import com.torsanor.app.renwochong.utils.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的-退款记录
 */
@ContentView(R.layout.ac_drawback_record)
public class DrawBackRecordActivity extends ActivityDirector implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.noData_tv)
    TextView noData_tv;
    private String[] city = {"Beijing", "Nanjing", "Shanghai",
            "Chengdu", "Tianjin",};
    @ViewInject(R.id.alldata_layout)
    RelativeLayout alldata_layout;
    @ViewInject(R.id.listview)
    ListView listview;
    private OrderAdapter adapter;
    @ViewInject(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    @ViewInject(R.id.content_view)
    PullableListView content_view;

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void showTitle() {
    }

    @Override
    public void showView() {
    }

    /**
     * This list is shared with recyclerAdapter, so it is only ever changed in place with clear and
     * addAll and never reassigned after initView.
     */
    private List<DrawBackRecord> drawBackList;

    @Override
    public void initView() {
        title_name.setText("退款记录");

        // The list has to exist before initAdapter, because the adapter is constructed with this
        // list.
        drawBackList = new ArrayList<>();
        initAdapter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        // The first load asks for page 0 with the page size from _size.
        getRefundOrderRecord(0, _size);
    }

    @Override
    public void updateUI(Object res, Enum anEnum) {

    }

    // 点击事件
    @Event({R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    //退款记录
    public void getRefundOrderRecord(final int page, int size) {
        try {
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

            // start is a record offset rather than a page number. For example, page 2 with size 20
            // sends start 40 and size 20.
            Map map = new HashMap();
            map.put("size", size);
            map.put("start", page * size);
            String jsonStr = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            // The session headers are read from the APP singleton on every request, so each call
            // uses whatever token and cusId are current.
            Request.Builder builder = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/cus/wallet/getRefundOrderRecord")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId());

            builder.post(body);

            Request request = builder.build();

            // enqueue runs the call asynchronously and delivers the callbacks on an OkHttp worker
            // thread. That is why the list and view updates below are posted with runOnUiThread.
            client.newCall(request).enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                    // A network failure is logged and shown, the list stays as it was and a failed
                    // load-more page is asked for again next time.
                    System.out.println("---111" + e.getMessage());
                    DrawBackRecordActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Worked example: if load-more raised index to 3 and page 3 fails,
                            // index drops back to 2 and the next load-more asks for page 3 again.
                            // A failed refresh of page 0 leaves index at 0.
                            if (page > 0 && index == page) index--;
                            refreshPage(REFRESH_FLAG, drawBackList, recyclerAdapter, swipeLayout, recycler_view);
                            showShortToast("" + e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    int code = response.code();
                    if (code >= 200) {
                        int status = response.code();
                    }
                    System.out.print("---111Success");
                    try {
                        final String data = new String(response.body().string());
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        // A non-zero status shows the server's error text and leaves the list
                        // unchanged. If status is missing, the unboxing throws and the outer catch
                        // only prints the stack trace.
                        int status = (Integer) jsonObject.get("status");
                        String error = (String) jsonObject.get("error");
                        if (status == 0) {
                            // The check looks at the raw response text. The "data" value is then
                            // converted to a DrawBackRecord array, which can be null, so both add
                            // paths below check for null.
                            if (data.contains("data")) {
                                try {
                                    Log.d("------0", data + "");
                                    final DrawBackRecord[] drawBacks = JsonUtils.getObjectMapper()
                                            .convertValue(jsonObject.get("data"), DrawBackRecord[].class);

                                    //开启一个线程处理数据
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Looper.prepare();
                                                // The list is changed only inside this UI-thread
                                                // runnable, never on the network or worker thread.
                                                DrawBackRecordActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Page 0 replaces the whole list. A later page is
                                                        // appended only when the list already holds records.
                                                        // For example, 20 shown records plus a page-1 reply
                                                        // of 20 gives 40.
                                                        if (page == 0) {//下拉刷新时重置数据
                                                            drawBackList.clear();
                                                            if (drawBacks != null) drawBackList.addAll(Arrays.asList(drawBacks));
                                                            refreshPage(REFRESH_FLAG, drawBackList, recyclerAdapter, swipeLayout, recycler_view);
                                                        } else {
                                                            if (drawBackList.size() > 0) {
                                                                if (drawBacks != null) drawBackList.addAll(Arrays.asList(drawBacks));
                                                                refreshPage(REFRESH_FLAG, drawBackList, recyclerAdapter, swipeLayout, recycler_view);
                                                            } else {
                                                                // A later page that arrives while the list is empty
                                                                // is dropped, and the view is just redrawn.
                                                                refreshPage(REFRESH_FLAG, drawBackList, recyclerAdapter, swipeLayout, recycler_view);
                                                            }
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Looper.myLooper().quit();
                                            Looper.loop();
                                        }
                                    }).start();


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


    DrawBackRecordRecyclerAdapter recyclerAdapter;
    @ViewInject(R.id.recycler_view)
    LoadMoreRecyclerView recycler_view;
    /**
     * The number of the last page requested. It is reset to 0 by onRefresh and rolled back by
     * onFailure when a load-more page fails.
     */
    private int index = 0;
    @ViewInject(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The page size sent as size, which also multiplies page to give start.
     */
    private int _size = 20;

    /**
     * Wires the shared list into the adapter and registers this activity as the swipe-refresh
     * listener. It also sets the load-more hook that drives paging.
     */
    private void initAdapter() {
        recyclerAdapter = new DrawBackRecordRecyclerAdapter(this, R.layout.ac_drawback_item, drawBackList);
        final WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.setAdapter(recyclerAdapter);
        swipeLayout.setOnRefreshListener(this);

        recycler_view.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // index is advanced before the request is sent, so onFailure can compare it with
                // page and step it back.
                index = index + 1;
                getRefundOrderRecord(index, _size);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next load-more request page 1, following the fresh page 0.
        index = 0;
        getRefundOrderRecord(index, _size);
    }
}
