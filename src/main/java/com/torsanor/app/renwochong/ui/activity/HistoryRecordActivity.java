/*
 * Lets the user search charging sites by name while earlier search terms are shown as a grid of
 * chips. Each non-empty edit of the search box sends a site-list request through RestClient, and
 * the reply becomes LocationAddressInfo rows in the RecyclerView; an empty box brings the history
 * grid back instead. Pressing an editor action or tapping a history chip saves or reuses the term
 * and opens SiteListActivity with it under the "chargingName" extra. History is stored in
 * SharedPreferences as one comma-joined string, written by saveSearchHistory and read by
 * getSearchHistory, and the shared field list feeds the grid adapter. A map POI search callback
 * and a place picked in InputTipsActivity can also fill the results or the box.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcHistoryrecordBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.LocationListAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.ClearEditText;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.LocationAddressInfo;
import com.dc.app.model.device.PlugStatusBi;
import com.dc.app.model.dto.base.OrderType;
import com.dc.app.model.dto.base.SortParam;
import com.dc.app.model.site.SiteDto;
import com.dc.app.model.site.params.ListSiteParam;
import com.dc.app.model.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the map SDK's POI search listener, so onPoiSearched and onPoiItemSearched are called
 * by that SDK. initViewBinding, initView and setViewClickListener are overrides of
 * ActivityDirector hooks.
 */
public class HistoryRecordActivity extends ActivityDirector implements PoiSearch.OnPoiSearchListener {
    ClearEditText search_input;
    LinearLayout history_layout;
    RecyclerView irclistview;
    private LocationListAdapter listAdapter;
    private PoiSearch poiSearch;// POI搜索
    private static final int REQUEST_PERMISSION_LOCATION = 0;

    private static final int REQUEST_PLACE = 1;

    private static final String PREFERENCE_NAME = "superservice_ly";

    private static final String SEARCH_HISTORY = "linya_history";

    /**
     * poiResult holds the last accepted POI page, and query is what onPoiSearched compares each
     * result against, so results for any other query are ignored.
     */
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query; // Poi查询条件类
    /**
     * Trimmed text of the search box as of the latest edit; getSiteList responses compare their
     * own keyword against it to drop stale replies.
     */
    private String keyWord = "";
    private int currentPage = 0;
    private GridView mGridView;
    /**
     * Search history terms backing MyBaseAdapter. The adapter reads this field directly on each
     * call rather than holding its own reference, so reassigning it changes what the grid draws
     * next.
     */
    List<String> list;

    private List<LocationAddressInfo> mData = new ArrayList<LocationAddressInfo>();
    private static final String TAG = "HistoryRecordActivity";

    private AcHistoryrecordBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        binding = AcHistoryrecordBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        search_input = binding.searchInput;
        history_layout = binding.historyLayout;
        irclistview = binding.ircListview;

        search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyWord is updated before any request is sent, so the response check in
                // getSiteList always compares against the newest text.
                keyWord = String.valueOf(s).trim();
                if ("".equals(keyWord)) {
                    // Setting an empty adapter clears any earlier site results while the history
                    // layout is shown again.
                    List<LocationAddressInfo> list1 = new ArrayList<LocationAddressInfo>();
                    history_layout.setVisibility(View.VISIBLE);

                    Toast.makeText(HistoryRecordActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();

                    irclistview.setLayoutManager(new LinearLayoutManager(HistoryRecordActivity.this));
                    listAdapter = new LocationListAdapter(HistoryRecordActivity.this, list1);
                    irclistview.setAdapter(listAdapter);

                } else {
                    // Every non-empty keystroke sends its own site request. Only a response for
                    // the current keyword replaces the list.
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
                // Next, Go and Done IME actions and a hardware Enter key all count as submit.
                // event can be null, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The term is saved first, so the grid rebuilt just below already shows it at
                    // the front.
                    saveSearchHistory(search_input.getText().toString().trim());
                    list = new ArrayList<>();
                    list = getSearchHistory();
                    mGridView = (GridView) findViewById(R.id.lv);
                    if (list.size() > 0) {
                        mGridView.setVisibility(View.VISIBLE);
                        MyBaseAdapter myBaseAdapter = new MyBaseAdapter();
                        mGridView.setAdapter(myBaseAdapter);
                        mGridView.setNumColumns(4);
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("chargingName", search_input.getText().toString().trim());
                    skipIntent(SiteListActivity.class, bundle, true);
                    // Returning true marks the action as consumed, so no default editor handling
                    // follows.
                    return true;
                }
                return false;
            }
        });
        // Initial fill of the history grid when the screen opens: four columns, hidden entirely
        // when no terms are stored.
        list = new ArrayList<String>();
        list = getSearchHistory();
        mGridView = (GridView) this.findViewById(R.id.lv);

        if (list.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            MyBaseAdapter myBaseAdapter = new MyBaseAdapter();
            mGridView.setAdapter(myBaseAdapter);
            mGridView.setNumColumns(4);
        } else {
            mGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        binding.cancelTxt.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // Only a success code builds a list; any other code is shown raw in a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result whose query differs from the current one is dropped, so a late page
                // cannot overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<LocationAddressInfo> list = new ArrayList<LocationAddressInfo>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();

                    poiResult.getSearchSuggestionKeywords();

                    for (int i = 0; i < poiItems.size(); i++) {
                        LatLonPoint latLonPoint = poiItems.get(i).getLatLonPoint();
                        double lon = latLonPoint.getLongitude();
                        double lat = latLonPoint.getLatitude();
                        String title = poiItems.get(i).getTitle();
                        String snippet = poiItems.get(i).getSnippet();

                        // Coordinates are stored as decimal strings in longitude, latitude order,
                        // e.g. longitude 116.397 becomes "116.397".
                        list.add(new LocationAddressInfo(String.valueOf(lon), String.valueOf(lat), title, snippet));

                    }

                    // View changes are wrapped so an exception is only logged and the callback
                    // still returns normally.
                    try {

                        history_layout.setVisibility(View.GONE);
                        irclistview.setLayoutManager(new LinearLayoutManager(this));
                        listAdapter = new LocationListAdapter(this, list);
                        irclistview.setAdapter(listAdapter);

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);

                    }


                }
            } else {
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "错误码" + rCode, Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a result from InputTipsActivity carrying
        // RESULT_CODE_INPUTTIPS and data is accepted.
        if (requestCode == REQUEST_PLACE) {
            if (resultCode != InputTipsActivity.RESULT_CODE_INPUTTIPS || data == null) {
                return;
            }
            Tip tip = data.getParcelableExtra("tip");

            if (tip.getName() != null) {
                // Setting the text fires the TextWatcher in initView, which starts a site search
                // for the picked name.
                search_input.setText("" + tip.getName());
            }

        }

    }

    /**
     * Builds a ListSiteParam from the current box text and the stored location, then posts it;
     * success fills chargLists and the RecyclerView, failure shows the server error in a toast.
     */
    public void getSiteList() {
        try {

            Double lat = AppDataUtils.instance().getLat();
            Double lng = AppDataUtils.instance().getLng();

            ListSiteParam listSiteParam = new ListSiteParam();

            // Distance filtering and sorting are added only when both coordinates are known;
            // otherwise sites are requested without a geo filter or sort order.
            if (lat != null && lng != null) {
                ListSiteParam.GeoNearParam geoNear = new ListSiteParam.GeoNearParam();

                // Passes 500000 as the distance limit and sorts ascending on the distance column,
                // so the nearest sites come first.
                geoNear.setDistance(500000L).setLng(lng).setLat(lat);

                SortParam sortParam = new SortParam();

                sortParam.setColumns(Arrays.asList("distance")).setOrder(OrderType.asc);
                listSiteParam.setGeoNear(geoNear);
                listSiteParam.setSorts(Arrays.asList(sortParam));

            }
            // Every request asks for the first page of up to 100 enabled sites matching the
            // trimmed text, with the three filter lists declared further down.
            listSiteParam.setParkingFeeTypeList(tcfListTemp).setScopeList(dzListTemp).setStatusList(czListTemp).setStart(0L).setSize(100).setSk(search_input.getText().toString().trim()).setEnable(true);
            // Results are applied through runOnUiThread below because the views may only be
            // changed on the UI thread. An empty result clears the list. A response for a keyword
            // other than the current one is dropped.
            final String sk = search_input.getText().toString().trim();
            RestClient.getSiteList(TAG, this, listSiteParam, list -> {
                    // chargLists is replaced on each response, not appended to, so it holds only
                    // the latest reply's sites.
                    chargLists = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(list.getData())) {
                        chargLists.addAll(list.getData());
                    }
                    List<LocationAddressInfo> list1 = new ArrayList<LocationAddressInfo>();
                    for (int i = 0; i < chargLists.size(); i++) {
                        String addressStr = "";
                        // Address is built as city, with province prepended only when the city
                        // text does not already contain it, then district and street address, each
                        // passed through checkFieldInfo. For example, a checked province "A" with
                        // a checked city "A B" starts as "A B", not "A A B".
                        addressStr += checkFieldInfo(chargLists.get(i).getPosition().getCityName());
                        if (!addressStr.contains(checkFieldInfo(chargLists.get(i).getPosition().getProvinceName()))) {
                            addressStr = checkFieldInfo(chargLists.get(i).getPosition().getProvinceName()) + addressStr;
                        }
                        addressStr += checkFieldInfo(chargLists.get(i).getPosition().getDistrictName());
                        addressStr += checkFieldInfo(chargLists.get(i).getPosition().getAddress());
                        // Site rows carry empty coordinate strings, unlike the rows built in
                        // onPoiSearched.
                        list1.add(new LocationAddressInfo("", "", chargLists.get(i).getSiteName(), addressStr));
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!sk.equals(keyWord)) {
                                return;
                            }
                            Log.d("TAG", "onResponse: " + JsonUtils.toJsonString(list1));
                            history_layout.setVisibility(View.GONE);
                            // reverseLayout false stacks items from the top, so the first site
                            // appears highest on screen.
                            irclistview.setLayoutManager(new LinearLayoutManager(HistoryRecordActivity.this, RecyclerView.VERTICAL, false));
                            listAdapter = new LocationListAdapter(HistoryRecordActivity.this, list1);
                            irclistview.setAdapter(listAdapter);
                        }
                    });
            }, response -> {
                // The error toast also goes through runOnUiThread; unlike the success path it is
                // not checked against keyWord.
                runOnUiThread(() -> {
                    showShortToast(response.getError());
                });
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Filter lists passed to setParkingFeeTypeList, setScopeList and setStatusList in getSiteList.
     */
    List<Integer> tcfListTemp;
    List<Integer> dzListTemp;
    private List<SiteDto> chargLists;

    private List<PlugStatusBi> plugStatusBiLists;
    final Handler cwjHandler = new Handler();


    List<Integer> czListTemp;

    /**
     * Grid adapter over the history field list; each cell is a history_record_item view showing
     * one term.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell and its ViewHolder are reused when the grid offers one, so inflation
            // happens only for new cells.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.history_record_item, null);
                holder = new ViewHolder();
                holder.mTexTView = (TextView) convertView.findViewById(R.id.item_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTexTView.setText(list.get(position));
            // A new click listener is set on every bind, so a recycled cell always opens the term
            // at its current position.
            holder.mTexTView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text also triggers the TextWatcher and a site request before
                    // SiteListActivity opens; finish then closes this screen so back returns past
                    // it.
                    search_input.setText(list.get(position));
                    Intent intent = new Intent(HistoryRecordActivity.this, SiteListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chargingName", search_input.getText().toString().trim());
                    intent.putExtras(bundle);

                    startActivity(intent);
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView mTexTView;
        }
    }


    /**
     * History is one comma-joined string, newest first, without duplicates and capped at 8
     * entries. A term that contains a comma is not saved, as it would read back as several.
     */
    public void saveSearchHistory(String str) {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        if (TextUtils.isEmpty(str) || str.contains(",")) {
            return;
        }
        String history = sp.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so the trailing comma written below adds no extra
        // entry; e.g. "a,b," reads as [a, b].
        String[] tempHistory = history.split(",");
        ArrayList<String> historyList = new ArrayList<String>(Arrays.asList(tempHistory));
        SharedPreferences.Editor editor = sp.edit();
        if (historyList.size() > 0) {
            // An existing copy is removed before inserting so the term moves to the front instead
            // of appearing twice; e.g. saving b onto [a, b] gives [b, a].
            for (int i = 0; i < historyList.size(); i++) {
                if (str.equals(historyList.get(i))) {
                    historyList.remove(i);
                    break;
                }
            }
            historyList.add(0, str);
            // At most one entry can be over the cap here, since only one was added, so removing
            // the last one drops the oldest term.
            if (historyList.size() > 8) {
                historyList.remove(historyList.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                sb.append(historyList.get(i) + ",");
            }
            editor.putString(SEARCH_HISTORY, sb.toString());
            // commit writes synchronously, so the getSearchHistory call right after saving in
            // onEditorAction sees the new term.
            editor.commit();
        } else {
            editor.putString(SEARCH_HISTORY, str + ",");
            editor.commit();
        }
    }

    /**
     * Reads the same comma-joined string back. With nothing stored, the split yields one empty
     * element, which is cleared so callers get an empty list and hide the grid.
     */
    public List<String> getSearchHistory() {
        SharedPreferences sp = getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
        String history = sp.getString(SEARCH_HISTORY, "");
        String[] tempHistory = history.split(",");
        ArrayList<String> historyList = new ArrayList<String>(Arrays.asList(tempHistory));
        if (historyList.size() == 1) {
            if (historyList.get(0).equals("")) {
                historyList.clear();
            }
        }
        return historyList;
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly before the default back handling runs.
        finish();
        super.onBackPressed();
    }
}
