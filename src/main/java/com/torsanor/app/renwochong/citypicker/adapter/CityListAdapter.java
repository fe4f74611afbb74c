/*
 * Backs a city-picker list in which three header rows, for the located city, recent cities and hot
 * cities, are inserted at positions 0 to 2 in front of the given cities. Every later row shows one
 * city, with a letter header where a new first-letter group begins. The constructor builds a
 * first-letter-to-position index that getLetterPosition exposes. updateLocateState drives the
 * located-city row. Picks go to OnCityClickListener, and most of them also move the city to the
 * front of a comma-separated history of at most three names kept in SharedPreferences.
 */
package com.torsanor.app.renwochong.citypicker.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.citypicker.CityPickerActivity;
import com.torsanor.app.renwochong.citypicker.model.City;
import com.torsanor.app.renwochong.citypicker.utils.MyShareUtil;
import com.torsanor.app.renwochong.citypicker.utils.PinyinUtils;
import com.torsanor.app.renwochong.citypicker.view.WrapHeightGridView;
import com.torsanor.app.renwochong.citypicker.view.WrapHeightGridView1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class CityListAdapter extends BaseAdapter {
    private String TAG = CityListAdapter.class.getSimpleName();

    /**
     * Key of the history string in the preferences file named by PREFERENCE_NAME.
     */
    private static final String SEARCH_HISTORY = "city_history";// 搜索历史

    private static final String PREFERENCE_NAME = "histort";// 首选项文件的名称
    private Context mContext;
    private List<City> mCities;
    /**
     * Starts as locating, so row 0 shows the locating text until updateLocateState is called.
     */
    private int locateState = CityPickerActivity.LOCATE_STATE_LOCATING;
    private OnCityClickListener onCityClickListener;
    private LayoutInflater inflater;

    /**
     * Result of the last getifinCities call. It chooses between the located city and "全国" for
     * display and for taps.
     */
    private boolean ifin = true;

    //地理位置
    private String locatedCity;

    /**
     * Maps each first letter to the position where its group starts.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * As long as the list, holding a letter only at positions that start a group and null
     * everywhere else.
     */
    private String[] sections;

    private static final int VIEW_TYPE_COUNT = 4;

    public CityListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        // The given list is changed in place: the three placeholders are inserted into the
        // caller's list. A null list is replaced with a new empty one.
        if (mCities == null) {
            this.mCities = mCities = new ArrayList<>();
        }
        // Placeholders fill positions 0 to 2 so that list positions line up with getItemViewType,
        // where those positions draw header rows instead of city rows.
        City location = new City("", "定位", "", "0", null, null);
        mCities.add(0, location);
        City history = new City("", "历史城市", "", "1", null, null);
        mCities.add(1, history);
        City hot = new City("", "热门", "", "2", null, null);
        mCities.add(2, hot);
        int len = mCities.size();
        letterIndexes = new HashMap<>();
        sections = new String[len];

        // Records a letter wherever it differs from the previous row's letter. Position 0 is
        // always recorded because it is compared with "". Example: cities at 3 and 4 starting with
        // A and at 5 with B give A to 3 and B to 5.
        for (int i = 0; i < len; i++) {
            String currentStr = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
            String previewStr = (i - 1) >= 0 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                String word = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());
                letterIndexes.put(word, i);
                sections[i] = word;
            }
        }
    }

    /**
     * 更新定位状态
     *
     * @param state
     */
    public void updateLocateState(int state, String cityName) {
        this.locateState = state;
        this.locatedCity = cityName;
        // Redraws the list so row 0 picks up the new state and city.
        notifyDataSetChanged();
    }


    /**
     * 根据字母得到相应的索引
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 for a letter that starts no group.
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0, 1 and 2 each have their own type and every later row is type 3, which makes
        // the four types counted by VIEW_TYPE_COUNT.
        return position >= 3 ? 3 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        switch (getItemViewType(position)) {
            case 0://定位
                // Header rows are inflated again on every call instead of reusing convertView, so
                // each draw builds fresh grids and listeners.
                View locateView = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup layoutView = (ViewGroup) locateView.findViewById(R.id.layout_locate);
                TextView locatedCityTv = (TextView) locateView.findViewById(R.id.tv_located_city);
                // The last saved city, stored under key "city" in preferences file "lg", is shown
                // when locating fails.
                String locateCity = mContext.getSharedPreferences("lg", Context.MODE_PRIVATE).getString("city", "");
                // FAILED shows the last city saved under "lg". SUCCESS shows the located city only if
                // it is in the stored city list, otherwise "全国", and adds it to history if it is new.
                switch (locateState) {
                    case CityPickerActivity.LOCATE_STATE_FAILED:
                        // 显示上次保存的城市
                        locatedCityTv.setText(locateCity);
                        break;
                    case CityPickerActivity.LOCATE_STATE_LOCATING:
                        locatedCityTv.setText(mContext.getString(R.string.cp_locating));
                        break;
                    case CityPickerActivity.LOCATE_STATE_SUCCESS:
                        // Updates ifin before it is read: the located city counts as available
                        // when any stored city entry contains it.
                        getifinCities(mContext, locatedCity);
                        if (!ifin) {
                            locatedCityTv.setText("全国");
                        } else {
                            locatedCityTv.setText(locatedCity);
                            if (!getSearchHistory().contains(locatedCity)) {
                                saveSearchHistory(locatedCity);
                            }
                        }
                        break;
                }
                layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap retries location only in state FAILED and picks the city only in
                        // SUCCESS. Taps while locating do nothing.
                        if (locateState == CityPickerActivity.LOCATE_STATE_FAILED) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onLocateClick();
                            }
                        } else if (locateState == CityPickerActivity.LOCATE_STATE_SUCCESS) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(ifin ? locatedCity : "全国");
                            }
                        }
                    }
                });
                convertView = locateView;
                break;
            case 1:
                View historyView = inflater.inflate(R.layout.cp_view_history_city, parent, false);
                WrapHeightGridView1 wrapHeightGridViewHis = (WrapHeightGridView1) historyView.findViewById(R.id.gridview_hot_city);
                HistoryCityGridAdapter hisCityGridAdapter = new HistoryCityGridAdapter(mContext);
                wrapHeightGridViewHis.setAdapter(hisCityGridAdapter);
                // Picking a city from history passes it on without saving it again, so the history
                // order stays the same.
                wrapHeightGridViewHis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hisCityGridAdapter.getItem(position));
                        }
                    }
                });
                convertView = historyView;
                break;
            case 2://热门城市
                View hotView = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView wrapHeightGridView = (WrapHeightGridView) hotView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext);
                wrapHeightGridView.setAdapter(hotCityGridAdapter);
                wrapHeightGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                            // A hot-city pick also goes to the front of the history, but only
                            // while a listener is set.
                            saveSearchHistory(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                convertView = hotView;
                break;
            case 3:
                // City rows recycle convertView, and the holder kept in its tag saves repeated
                // findViewById calls.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (CityPickerActivity.HIDE_ALL_CITY) {
                    // Hidden rows are still bound below, so turning the flag off needs no other
                    // change.
                    convertView.setVisibility(View.GONE);
                }
                if (position >= 1) {
                    final String city = mCities.get(position).getName();
                    holder.name.setText(city);
                    String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
                    String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
                    // Uses the same first-letter rule as the constructor, so headers appear
                    // exactly where letterIndexes starts a group. Position 3 is compared with the
                    // hot-cities placeholder.
                    if (!TextUtils.equals(currentLetter, previousLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(currentLetter);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city);
                                // Only taps on the name text pick the city. The whole row does
                                // not.
                                saveSearchHistory(city);
                            }
                        }
                    });
                }
                break;
        }
        return convertView;
    }

    public List<String> getSearchHistory() {
        SharedPreferences sp = mContext.getSharedPreferences(
               PREFERENCE_NAME, Context.MODE_PRIVATE);
        String stroage = sp.getString(SEARCH_HISTORY, "");
        String[] temp;
        // Stored strings end with a comma, and split drops empty strings at the end, so "a,b,"
        // gives [a, b].
        temp = stroage.split(",");
        List<String> strAry = new ArrayList<String>(
                Arrays.asList(temp));
        // An empty stored string splits to [""], which is turned into an empty list.
        if (strAry.size() == 1 && strAry.get(0).equals("")) {
            strAry.clear();
        }
        return strAry;
    }

    //判断定位城市是否在城市列表中
    public List<String> getifinCities(Context context, String city) {
        // Reads a JSON array string stored under "cityList" and matches by substring, so an entry
        // "广州市" matches the city "广州".
        List<String> list = new ArrayList<>();
        String cityList = MyShareUtil.getSharedString(context, "cityList");
        try {
            if (!TextUtils.isEmpty(cityList)) {
                JSONArray cities = new JSONArray(cityList);
                for (int i = 0; i < cities.length(); i++) {
                    //数组转list
                    list.add(cities.get(i).toString());
                    if (!cities.get(i).toString().contains(city)) {
                        // ifin ends true at the first matching entry, with the loop stopping
                        // there, or false when no entry matches. It is left unchanged when the
                        // stored list is empty.
                        ifin = false;
                    } else {
                        ifin = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // Returns null on a parse error, with ifin left as the loop last set it. On success
            // the list holds the entries read up to the match.
            return null;
        }

        return list;
    }

    public void saveSearchHistory(String inputText) {
        SharedPreferences sp = mContext.getSharedPreferences(
                PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Empty names are ignored, so no blank entry is written.
        if (TextUtils.isEmpty(inputText)){
            return;
        }
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> historyList = new ArrayList<String>(
                Arrays.asList(tmpHistory));
        SharedPreferences.Editor editor = sp.edit();
        if (historyList.size() > 0) {
            // 遍历
            for (int i = 0; i < historyList.size(); i++) {
                // 包含，把旧数据删除
                if (inputText.equals(historyList.get(i))) {
                    // An existing copy is removed first, so each name appears in the history once.
                    historyList.remove(i);
                    break;
                }
            }
            // The newest pick goes to the front.
            historyList.add(0,inputText);

            // 大于三，删除最后一个
            if (historyList.size() > 3) {
                // Keeps the three newest: "a,b,c," plus d becomes d,a,b,c, then loses c and is
                // stored as "d,a,b,".
                historyList.remove(historyList.size() - 1);
            }
            // 拼接
            StringBuilder tmpHistoryb = new StringBuilder();
            for (int i = 0; i < historyList.size(); i++) {
                tmpHistoryb.append(historyList.get(i) + ",");
            }
            // 提交
            editor.putString(SEARCH_HISTORY, tmpHistoryb.toString());
            // commit writes synchronously, so a getSearchHistory call made right after sees the
            // new order.
            editor.commit();

        } else {
            // 空,第一次
            editor.putString(SEARCH_HISTORY, inputText + ",");
            editor.commit();
        }

    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }


    /**
     * Receives city picks by name and a retry request from the failed-location row.
     */
    public interface OnCityClickListener {

        void onCityClick(String name);

        void onLocateClick();
    }


    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

}
