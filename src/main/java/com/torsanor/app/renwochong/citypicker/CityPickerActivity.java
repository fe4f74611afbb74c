/*
 * Lets the user pick a city and returns its name to the caller. onCreate first makes sure the city
 * database exists, then fills CityListAdapter with every city. It wires the side letter bar to
 * jump in the list and the search box to query the database. Then it starts a single location fix,
 * whose result the adapter shows in its location row. A tap on a list or search result ends in
 * back, which sets RESULT_OK with the name and finishes. onDestroy releases the location client.
 */
package com.torsanor.app.renwochong.citypicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.adapter.CityListAdapter;
import com.torsanor.app.renwochong.citypicker.db.DBManager;
import com.torsanor.app.renwochong.citypicker.model.City;
import com.torsanor.app.renwochong.databinding.CpActivityCityListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市. 结果: RESULT_OK, 城市名放在 extra "picked_city"; 返回键或标题栏返回不带结果.
 * 列表顶部为定位城市, 历史城市和热门城市, 其下为全部城市, 右侧字母条跳到对应分组; 输入关键字时显示搜索结果.
 */
public class CityPickerActivity extends AppCompatActivity {

    private static final String TAG = CityPickerActivity.class.getSimpleName();

    /**
     * The key callers read the chosen name from in the result Intent.
     */
    private static final String KEY_PICKED_CITY = "picked_city";

    /**
     * When true the list shows only the location, history and hot rows. This picker shows all
     * cities.
     */
    public static final boolean HIDE_ALL_CITY = false;

    // CityListAdapter 的定位状态
    public static final int LOCATE_STATE_LOCATING = 111;
    /**
     * These codes are passed to CityListAdapter.updateLocateState and only compared there; the
     * numbers carry no meaning here.
     */
    public static final int LOCATE_STATE_FAILED = 666;
    public static final int LOCATE_STATE_SUCCESS = 888;

    private CpActivityCityListBinding binding;
    private DBManager dbManager;
    private CityListAdapter cityListAdapter;
    /**
     * Created on the first startLocation and reused on retries; set back to null in onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CpActivityCityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dbManager = new DBManager(this);
        // Must run before getAllCities, since DBManager opens the file read-only and needs it to
        // exist. On first launch this writes the whole table on the main thread.
        dbManager.copyDBFile();

        binding.leftLayout.setOnClickListener(v -> finish());

        // The full list is loaded once here; searches use separate queries and do not change this
        // adapter.
        cityListAdapter = new CityListAdapter(this, dbManager.getAllCities());
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            @Override
            public void onLocateClick() {
                startLocation();
            }
        });
        binding.listviewAllCity.setAdapter(cityListAdapter);

        binding.sideLetterBar.setOverlay(binding.tvLetterOverlay);
        binding.sideLetterBar.setOnLetterChangedListener(letter -> {
            // A negative position means the adapter has no row for that letter, so the list stays
            // where it is.
            int position = cityListAdapter.getLetterPosition(letter);
            if (position >= 0) {
                binding.listviewAllCity.setSelection(position);
            }
        });

        initSearch();
        // Runs after the adapter is set, because startLocation reports its state through
        // cityListAdapter.
        startLocation();
    }

    private void initSearch() {
        binding.searchLayout.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the results list and clear icon are
                // hidden.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    binding.searchLayout.ivSearchClear.setVisibility(View.GONE);
                    binding.listviewSearchResult.setVisibility(View.GONE);
                    return;
                }
                binding.searchLayout.ivSearchClear.setVisibility(View.VISIBLE);
                List<String> names = new ArrayList<>();
                // Every text change runs a fresh database query and replaces the results adapter.
                for (City city : dbManager.searchCity(keyword)) {
                    names.add(city.getName());
                }
                binding.listviewSearchResult.setAdapter(new ArrayAdapter<>(CityPickerActivity.this,
                        R.layout.cp_item_search_result_listview, R.id.tv_item_result_listview_name, names));
                binding.listviewSearchResult.setVisibility(View.VISIBLE);
            }
        });
        binding.listviewSearchResult.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            // Only picks from search are saved to history here; picks from the main list go
            // through the adapter's own click handling.
            cityListAdapter.saveSearchHistory(name);
            back(name);
        });
        // Clearing the text fires afterTextChanged with an empty keyword, which hides the results
        // list.
        binding.searchLayout.ivSearchClear.setOnClickListener(v -> binding.searchLayout.etSearch.setText(""));
        binding.searchLayout.tvSearchCancel.setOnClickListener(v -> {
            binding.searchLayout.etSearch.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Cancel also hides the soft keyboard, while the clear icon leaves it open.
            imm.hideSoftInputFromWindow(binding.searchLayout.etSearch.getWindowToken(), 0);
        });
    }

    /**
     * One location fix. A fix with a city shows it in the location row and saves it under "lg"
     * as the city that row shows when a later fix fails.
     */
    private void startLocation() {
        // The row shows the locating state before the client starts, so a retry from onLocateClick
        // visibly resets it.
        cityListAdapter.updateLocateState(LOCATE_STATE_LOCATING, null);
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                // setOnceLocation makes each startLocation deliver a single fix rather than
                // continuous updates.
                option.setOnceLocation(true);
                locationClient.setLocationOption(option);
                locationClient.setLocationListener(this::onLocationChanged);
            }
            locationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // A failure to create or start the client shows the failed state instead of leaving
            // the row in locating.
            cityListAdapter.updateLocateState(LOCATE_STATE_FAILED, null);
        }
    }

    private void onLocationChanged(AMapLocation location) {
        // A fix is used only with no error and a non-empty city name; anything else, including a
        // null location, shows the failed state.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && !TextUtils.isEmpty(location.getCity())) {
            String city = location.getCity();
            // apply writes asynchronously, so the saved city may land on disk after the row is
            // updated.
            getSharedPreferences("lg", Context.MODE_PRIVATE).edit().putString("city", city).apply();
            cityListAdapter.updateLocateState(LOCATE_STATE_SUCCESS, city);
        } else {
            Log.w(TAG, "定位失败 errorCode = " + (location == null ? "null" : location.getErrorCode()));
            cityListAdapter.updateLocateState(LOCATE_STATE_FAILED, null);
        }
    }

    private void back(String city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, so no callback reaches the
        // adapter after the activity is gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
