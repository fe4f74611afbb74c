/*
 * Drives a search screen for charging sites. Each change to the search box with non-empty trimmed
 * text is sent as the sk keyword in a POST to the site-list endpoint. When a reply arrives for the
 * text still in the box, the sites' names and addresses fill the RecyclerView that takes the place
 * of the history panel. An editor action saves the text into a comma-joined history in
 * SharedPreferences, kept newest first and capped at eight entries, and then opens
 * NearbyChargingPileActivity with the text as chargingName. Saved history is shown in a
 * four-column GridView whose items open the same screen, and an AMap POI search path and a
 * plug-status request that refreshes the station ListView share the activity's fields with these
 * flows.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ChargMainListAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.ChargList;
import com.torsanor.app.renwochong.bean.PlugStatusBiList;
import com.torsanor.app.renwochong.utils.ClearEditText;
import com.torsanor.app.renwochong.utils.LocationAddressInfo;
import com.torsanor.app.renwochong.utils.LocationListAdapter;
import com.google.gson.Gson;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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

@ContentView(R.layout.ac_historyrecord)
public class HistoryRecordActivity extends ActivityDirector implements PoiSearch.OnPoiSearchListener{
    //记录搜索界面历史记录sharedPreference
    private static final String PREFERENCE_NAME = "superservice_ly";
    /**
     * Under this key the history is stored as one string in which every entry is followed by a
     * comma, for example "b,a,". This is why saveSearchHistory refuses any entry that itself
     * contains a comma.
     */
    private static final String SEARCH_HISTORY = "linya_history";
    @ViewInject(R.id.irc_listview)
    RecyclerView irclistview;
    @ViewInject(R.id.listview)
    ListView listview;

    /**
     * Created during field initialisation with no Looper argument, so it is bound to the thread
     * that constructs the activity. Runnables posted to it from network threads therefore run on
     * the main thread.
     */
    final Handler cwjHandler = new Handler();
    /**
     * Backs MyBaseAdapter, which reads this field directly on every count and item lookup. It is
     * reloaded from preferences in initView and after each editor action.
     */
    List<String> list;
    private GridView mGridView;
    private LocationListAdapter listAdapter;
    private static final int REQUEST_PERMISSION_LOCATION = 0;
    private static final int REQUEST_PLACE = 1;
    @ViewInject(R.id.back_img)
    ImageView back_img;
    @ViewInject(R.id.cancelTxt)
    TextView cancelTxt;
    @ViewInject(R.id.search_input)
    ClearEditText search_input;
    @ViewInject(R.id.history_layout)
    LinearLayout history_layout;
    /**
     * Latest trimmed text of the search box, set on each text change. getSiteList replies compare
     * their own sk against it to drop answers for older text.
     */
    private String keyWord = "";
    /**
     * Page index for the POI query; doSearchQuery resets it to 0 before each new search.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    /**
     * The most recent POI query. onPoiSearched ignores any result whose query is not equal to it,
     * so only the newest search fills the list.
     */
    private PoiSearch.Query query;
    private List<LocationAddressInfo> mData = new ArrayList<>();
    /**
     * These arrays go into the getSiteList body as statusList (czListTemp), styleFilterRange
     * (cdfsListTemp), parkingFeeTypeList (tcfListTemp) and scopeList (dzListTemp).
     */
    String[] dzztListTemp;
    String[] czListTemp;
    String[] cdfsListTemp;
    String[] tcfListTemp;
    String[] dzListTemp;
    private ChargMainListAdapter adapter;
    /**
     * Replaced on the OkHttp callback thread by each successful getSiteList reply. updateUIs and
     * its item clicks read it by list position.
     */
    private List<ChargList> chargLists;
    /**
     * Replaced by each successful getPlugStatusBiList reply and handed to ChargMainListAdapter in
     * updateUIs.
     */
    private List<PlugStatusBiList> plugStatusBiLists;

    @Override
    public void initView() {
        // Logs the MD5 of the signing certificate as lower-case hex. The SHA-1 fingerprint is
        // computed on the next line but its return value is not kept.
        Log.d("应用签名",getSignMd5Str());
        sHA1(this);
        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a box holding only spaces count as empty, so it shows the history
                // panel instead of sending a request.
                keyWord = String.valueOf(s).trim();
                if ("".equals(keyWord)) {
                    // This local list shadows the field of the same name. Handing an empty list to
                    // a fresh adapter clears any earlier results from the RecyclerView.
                    List<LocationAddressInfo> mData = new ArrayList<>();
                    history_layout.setVisibility(View.VISIBLE);
                    Toast.makeText(HistoryRecordActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                    irclistview.setLayoutManager(new LinearLayoutManager(HistoryRecordActivity.this));
                    listAdapter = new com.torsanor.app.renwochong.utils.LocationListAdapter(HistoryRecordActivity.this, mData);
                    irclistview.setAdapter(listAdapter);
                } else {
                    // Every non-empty keystroke sends its own request. Replies can arrive in any
                    // order, which is why the reply handler checks sk against keyWord.
                    getSiteList();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions usually arrive with a null event, so the event is null-checked
                // before a hardware Enter key is accepted.
                if ((actionId == EditorInfo.IME_ACTION_NEXT)
                        || (actionId == EditorInfo.IME_ACTION_GO)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty or comma-containing text is not saved, but the screen still opens
                    // NearbyChargingPileActivity below with that text.
                    saveSearchHistory(search_input.getText().toString().trim());

                    // The history is re-read after the save so the grid shows the new entry first.
                    list = new ArrayList<String>();//历史数据
                    list = getSearchHistory();//获取.取到的历史数据
                    mGridView = (GridView) findViewById(R.id.lv); //搜索历史记录展示的GridView

                    if (list.size() > 0) {
                        mGridView.setVisibility(View.VISIBLE);
                        MyBaseAdapter mdapt = new MyBaseAdapter();//传入集合数据：历史数据
                        mGridView.setAdapter(mdapt);
                        mGridView.setNumColumns(4);//四列展示
                    } else {
                        mGridView.setVisibility(View.GONE);//隐藏历史数据
                    }
                    // The trimmed text goes under the chargingName key, the same key that history
                    // item clicks in MyBaseAdapter use.
                    Bundle bundle = new Bundle();
                    bundle.putString("chargingName",search_input.getText().toString().trim());
                    skipIntent(NearbyChargingPileActivity.class,bundle,true);
                    // Returning true consumes the action; any other action falls through and
                    // returns false so default handling applies.
                    return true;
                }
                return false;
            }
        });
        // Shows the stored history once when the view is set up, and hides the grid entirely when
        // there is none.
        list = new ArrayList<String>();//历史数据
        list = getSearchHistory();//获取.取到的历史数据
        mGridView = (GridView) findViewById(R.id.lv); //搜索历史记录展示的GridView

        if (list.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            MyBaseAdapter mdapt = new MyBaseAdapter();//传入集合数据：历史数据
            mGridView.setAdapter(mdapt);
            mGridView.setNumColumns(4);//四列展示
        } else {
            mGridView.setVisibility(View.GONE);//隐藏历史数据
        }
    }

    //应用签名
    public static String sHA1(Context context) {
        // Hashes the first signing certificate with SHA-1 and writes each byte as two upper-case
        // hex digits followed by a colon. For example, bytes 0x0A and 0xFF become "0A:FF:", and
        // the last colon is then cut to give "0A:FF". Returns null when the package or the
        // algorithm lookup fails.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo( context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // The 0xFF mask turns a negative byte such as -1 into 255, giving "FF" instead of
                // the sign-extended "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                // Pads one-digit values so every byte takes two characters; for example, 0x0A
                // gives "A", which becomes "0A".
                if(appendString.length()==1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // The SHA-1 digest always has 20 bytes, so the string is never empty when its trailing
            // colon is removed.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultcode) {
        // Any other result code is shown to the user as a toast with the code.
        if (resultcode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result or a result without a query falls through to the "no results" toast.
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // doSearchQuery replaces query on each call, so a late result from an earlier
                // search fails this equality test and is dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<LocationAddressInfo> mData = new ArrayList<>();
                    // Holds at most the 10 items of page 0, as set by setPageSize and setPageNum
                    // in doSearchQuery.
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议
                    List<String> keys = poiResult.getSearchSuggestionKeywords();// 当搜索不到poiitem数据时，会有搜索词相关的建议

                    for (PoiItem poiItem : poiItems) {
                        LatLonPoint point = poiItem.getLatLonPoint();
                        double lng = point.getLongitude();
                        double lat = point.getLatitude();
                        final String title = poiItem.getTitle(); //地址名字
                        final String address = poiItem.getSnippet();//地址距离中间名
                        // Coordinates are stored as text by string concatenation; for example, a
                        // longitude of 116.4 becomes "116.4".
                        mData.add(new LocationAddressInfo(lng+"", lat+"", title, address));
                    }
                    try {
                        // Hides the history panel and gives the RecyclerView a fresh adapter, so
                        // the new results fully replace the earlier ones.
                        history_layout.setVisibility(View.GONE);
                        irclistview.setLayoutManager(new LinearLayoutManager(this));
                        listAdapter = new com.torsanor.app.renwochong.utils.LocationListAdapter(this, mData);
                        irclistview.setAdapter(listAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "错误码" + resultcode, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and the following overrides are empty hooks required by ActivityDirector; this screen
     * does all of its setup in initView.
     */
    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void showTitle() {

    }

    @Override
    public void updateUI(Object data, Enum anEnum) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // Finishes the activity before handing on to the default back handling.
        finish();
        super.onBackPressed();
    }

    /**
     * Builds a new query on each call with empty second and third arguments, a page size of 10 and
     * page 0. The search runs asynchronously and reports to onPoiSearched on this activity.
     */
    protected void doSearchQuery(String keywords) {
        currentPage = 0;
        query = new PoiSearch.Query(keywords, "", "");
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //界面控件的监听
    @Event(value = {R.id.back_img,R.id.cancelTxt},type = View.OnClickListener.class)
    private void clickEvent(View view) {
        // The back icon and the cancel text both close the screen without saving anything to
        // history.
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.cancelTxt:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only a REQUEST_PLACE result with result code 101 and data. Writing the tip's
        // name into the box fires onTextChanged, which starts a getSiteList request for that name.
        if (requestCode == REQUEST_PLACE && resultCode == 101 && data != null) {
            Tip tip = data.getParcelableExtra("tip");
            if (tip.getName() != null) {
                search_input.setText("" + tip.getName());
            }
        }
    }

    /**
     *  适配车桩列表数据
     */
    private void updateUIs() {
        // Binds the last site list and plug statuses to the ListView. It runs on the main thread
        // through mUpdateResults, which cwjHandler posts.
        try {
            adapter = new ChargMainListAdapter(HistoryRecordActivity.this, R.layout.charglist_item, chargLists,plugStatusBiLists);
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Measures the straight-line distance from the app's stored position to the
                    // tapped site. calculateLineDistance returns metres, so the value is divided
                    // by 1000 and formatted to two decimals; for example, 1534.7 m becomes "1.53".
                    LatLng latLng1 = new LatLng(APP.getInstance().getLat(), APP.getInstance().getLon());
                    float juli = AMapUtils.calculateLineDistance(latLng1,
                            new LatLng(Double.valueOf(chargLists.get(position).getPosition().getLat()),Double.valueOf(chargLists.get(position).getPosition().getLng())));
                    String result1 = new DecimalFormat("0.00").format(juli/1000);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the site id, the distance string in kilometres
                    // and the site address.
                    bundle.putString("siteId", chargLists.get(position).getId());
                    bundle.putString("distance",result1);
                    bundle.putString("address",chargLists.get(position).getPosition().getAddress());
                    skipIntent(com.torsanor.app.renwochong.ui.ChargingStationDetailActivity.class, bundle, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按搜索关键字查询附近站点列表
     */
    public void getSiteList() {
        // Sends the current search text with the app's position and filters as JSON, then shows
        // the matching site names and addresses in the RecyclerView. Any exception while building
        // or sending the request is printed and otherwise ignored.
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> params = new HashMap<>();
            params.put("enable", true);
            JSONObject geoNear = new JSONObject();
            // Limits results to the radius held in the app singleton around its stored longitude
            // and latitude.
            geoNear.put("distance", APP.getInstance().getGetKm());
            geoNear.put("lng", APP.getInstance().getLon());
            geoNear.put("lat",  APP.getInstance().getLat());
            params.put("geoNear", geoNear);
            // Requests only the first page, holding at most 50 sites starting at offset 0.
            params.put("size", 50);
            params.put("start", 0);
            params.put("parkingFeeTypeList", tcfListTemp);
            params.put("scopeList", dzListTemp);
            // Captured as final so the callback can compare the text this request was sent for
            // with whatever text is in the box when the reply arrives.
            final String sk = search_input.getText().toString().trim();
            params.put("sk", sk);
            params.put("statusList", czListTemp);
            params.put("styleFilterRange", cdfsListTemp);
            params.put("dzStatus", "");

            Gson gson = new Gson();
            // Gson serialises the map; the fastjson JSONObject is itself a Map, so geoNear is
            // written as a nested object.
            String json = gson.toJson(params);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            // The endpoint path is appended to URLUtils.BASE_URL, and the session headers are read
            // from the APP singleton when each request is built.
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/site/getSiteList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            // enqueue runs the callbacks on an OkHttp worker thread, so view changes must go
            // through runOnUiThread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures are only printed, and the list keeps whatever it showed before.
                    System.out.println("---111"+e.getMessage());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() >= 200) { }
                    try {
                        // The response body can be read only once, so it is kept as a string for
                        // both parsing and the later "data" text check.
                        String responseStr = new String(response.body().string());
                        JSONObject resultJB = JSONObject.parseObject(responseStr);
                        // If status is missing or not an integer, the cast throws and the catch
                        // below swallows the reply.
                        int status = (int) resultJB.get("status");
                        String error = (String) resultJB.get("error");
                        if (status == 0) { //0：请求系统处理成功；其它：失败，展示error信息
                            // This is a substring test on the raw reply text, so it passes
                            // whenever "data" appears anywhere in it.
                            if (responseStr.contains("data")) {
                                // Jackson's convertValue maps the parsed data array onto ChargList
                                // objects.
                                ChargList[] chargLists1 = JsonUtils.getObjectMapper().convertValue(resultJB.get("data"), ChargList[].class);
                                chargLists = new ArrayList<>();
                                chargLists.addAll(Arrays.asList(chargLists1));//普通列表地图数据
                                final List<LocationAddressInfo> mData = new ArrayList<>();
                                for (int i=0;i<chargLists.size();i++){
                                    // Site entries carry empty longitude and latitude strings,
                                    // unlike the POI path, which fills in both.
                                    mData.add(new LocationAddressInfo("", "", chargLists.get(i).getSiteName(),chargLists.get(i).getPosition().getAddress()));
                                }
                                HistoryRecordActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops stale replies. For example, after typing "a" then
                                        // "ab", a reply for "a" that lands last is ignored because
                                        // keyWord is now "ab".
                                        if (!sk.equals(keyWord)) return;
                                        Log.d("TAG", "onResponse: " + JSON.toJSONString(mData));
                                        history_layout.setVisibility(View.GONE);
                                        // reverseLayout is false, so the first site appears at the
                                        // top of the list, as in the layout used for map POI
                                        // results.
                                        irclistview.setLayoutManager(new LinearLayoutManager(HistoryRecordActivity.this,LinearLayoutManager.VERTICAL,false));
                                        listAdapter = new com.torsanor.app.renwochong.utils.LocationListAdapter(HistoryRecordActivity.this, mData);
                                        irclistview.setAdapter(listAdapter);
                                    }
                                });
                            }

                        }else
                        {
                            // A non-zero status shows the server's error text; a missing error
                            // shows the word "null" because of the string concatenation.
                            HistoryRecordActivity.this.showShortToast(error+"");
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
        } catch (Exception e){ e.printStackTrace(); }
    }

    /**
     * 场站桩子状态列表
     * @param  siteIdList: 站点id列表
     *
     */
    public void getPlugStatusBiList(List<String> siteIdList) {
        // Posts the given site ids as {"siteIdList": [...]} and, on a status 0 reply with data,
        // stores the plug statuses and rebuilds the station ListView.
        try {
            OkHttpClient client = new OkHttpClient();
            Map<String, Object> params = new HashMap<>();
            params.put("siteIdList", siteIdList);
            Gson gson = new Gson();
            String json = gson.toJson(params);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList")
                    .addHeader("Content-type", "application/json")
                    .addHeader("client", APP.getInstance().getClient())
                    .addHeader("appCommId", APP.getInstance().getAppCommId())
                    .addHeader("appVersion", APP.getInstance().getAppVersion())
                    .addHeader("token", APP.getInstance().getToken())
                    .addHeader("cusId", APP.getInstance().getCusId())
                    .addHeader("appId", APP.getInstance().getAppId())
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    System.out.println("---111"+e.getMessage());
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any status code reaches the parsing below; a body without a usable status
                    // field ends in the catch.
                    if (response.code() >= 200) { }
                    System.out.print("---111Success");
                    try {
                        String responseStr = new String(response.body().string());
                        JSONObject resultJB = JSONObject.parseObject(responseStr);
                        int status = (int) resultJB.get("status");
                        String error = (String) resultJB.get("error");
                        if (status == 0) { //0：请求系统处理成功
                            if (responseStr.contains("data")) {
                                // Converts the data array into PlugStatusBiList objects in the
                                // same way the site list is converted.
                                PlugStatusBiList[] plugStatusBiLists1 = JsonUtils.getObjectMapper().convertValue(resultJB.get("data"), PlugStatusBiList[].class);
                                plugStatusBiLists = new ArrayList<>();
                                plugStatusBiLists.addAll(Arrays.asList(plugStatusBiLists1));//桩子状态列表
                                //根据场站桩子状态重新加载列表界面在线/离线数据
                                new Thread() {
                                    // The worker thread only posts mUpdateResults to cwjHandler,
                                    // so updateUIs runs on the main thread.
                                    public void run() {
                                        cwjHandler.post(mUpdateResults);
                                    }
                                }.start();
                            }
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
        } catch (Exception e){ e.printStackTrace(); }
    }

    //用来刷新桩子状态信息
    final Runnable mUpdateResults = new Runnable() {
        // Shared by every plug-status reply; each run rebuilds the ListView adapter from the
        // current chargLists and plugStatusBiLists.
        public void run() { updateUIs(); }
    };

    /**
     * 保存历史搜索记录到SharedPreference
     * @param content
     */
    public void saveSearchHistory(String content) {
        // Moves content to the front of the stored history, removing any earlier copy and keeping
        // at most eight entries. Empty content or content with a comma is ignored, because the
        // comma is the separator.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if(TextUtils.isEmpty(content) || content.contains(","))  return;
        // split drops trailing empty pieces, so "b,a," gives [b, a]. An empty stored value gives
        // [""], so the first save writes "x,,", and reading it back yields just [x].
        String[] array = settings.getString(SEARCH_HISTORY, "").split(",");
        List<String> linkedlist = new ArrayList<String>(Arrays.asList(array));
        SharedPreferences.Editor editor = settings.edit();

        if (linkedlist.size() > 0) {
            // Removes the first equal entry so a repeated search moves forward instead of
            // appearing twice; for example, saving "a" over [b, a] gives [a, b].
            for (int i=0;i<linkedlist.size();i++) {//去掉已存在的相同记录
                if (content.equals(linkedlist.get(i))) {
                    linkedlist.remove(i);
                    break;
                }
            }
            linkedlist.add(0,content);//0-数组插入位置 ，content-插入一个新的字符串
            // Adding at most one entry per call means removing only the last, oldest entry keeps
            // the list at eight or fewer.
            if (linkedlist.size() > 8) {//默认存储8条历史记录
                linkedlist.remove(linkedlist.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < linkedlist.size(); i++) {
                sb.append(linkedlist.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, sb.toString());
            // commit writes synchronously, so getSearchHistory, called right after this in the
            // editor action, sees the new value.
            editor.commit();
        } else {
            editor.putString(SEARCH_HISTORY, content + ",");
            editor.commit();
        }
    }

    /**
     * 从SharedPreference获取历史记录
     * @return list
     */
    public List<String> getSearchHistory() {
        // Returns the stored entries newest first. The single empty string that splitting an empty
        // value produces is cleared so no history yields an empty list.
        SharedPreferences settings = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String[] array = settings.getString(SEARCH_HISTORY, "").split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(array));
        if (list.size() == 1 && list.get(0).equals("")) {
            list.clear();
        }
        return list;
    }

    /**
     * Lists the history entries as clickable text cells. Every lookup reads the activity's list
     * field at the time of the call.
     */
    class MyBaseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView mTexTView;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflates a new cell only when no recycled view is offered; recycled cells reuse
                // the TextView stored in their ViewHolder tag.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.history_record_item, null);
                holder = new ViewHolder();
                holder.mTexTView = (TextView) convertView.findViewById(R.id.item_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTexTView.setText(list.get(position));
            // The listener is rebound on every getView, so a recycled cell always acts on its
            // current position.
            holder.mTexTView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires onTextChanged and so starts a getSiteList request
                    // just before this screen finishes.
                    search_input.setText(list.get(position));
                    Intent intent = new Intent(HistoryRecordActivity.this, com.torsanor.app.renwochong.ui.NearbyChargingPileActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chargingName",search_input.getText().toString().trim());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            return convertView;
        }
    }

    /**
     * 获取应用签名的MD5
     * @return
     */
    public String getSignMd5Str() {
        // Returns the MD5 of the first signing certificate, or an empty string if the package
        // lookup fails.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] signs = packageInfo.signatures[0].toByteArray();
            return encryptionMD5(signs);//使用的是MD5编码
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Produces lower-case hex without separators, two digits per byte, so an MD5 digest gives 32
     * characters; for example, byte 0x05 becomes "05". Returns an empty string if MD5 is
     * unavailable.
     */
    public static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(byteStr);
            // digest completes the hash over the bytes passed to update, and reset has already
            // cleared any earlier input.
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5StrBuff.toString();
    }
}
