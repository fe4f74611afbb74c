/*
 * Paged list of active VINs built on BaseListFragment, with reload and load-more callbacks
 * registered in initData. getDataNet starts from page 1 only when the stored token is not the
 * empty string. Each successful reply is applied on the UI thread: page 1 clears vinList, which is
 * shared with the adapter; the rows are appended and _page advances. A full page marks that more
 * may exist, and a short one marks the end.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.adapter.VinActiveAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.VIN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有效的VIN码 列表
 */
public class VinActiveFragment extends BaseListFragment<VIN> {
    private static final String TAG = VinActiveFragment.class.getSimpleName();

    private VinActiveAdapter vinAdapter;
    private List<VIN> vinList = new ArrayList<VIN>();

    /**
     * One-based page number, sent as _index; it is reset to 1 by reload and getDataNet.
     */
    private int _page = 1;// 开始页数 从1开始
    private int _size = 10;// 页面大小

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    protected RecyclerView.Adapter initItemAdapter() {
        // Built once, so repeated calls return the same adapter bound to vinList.
        if (vinAdapter == null) {
            // Passes 0 as the last argument, where VinInactiveFragment passes 1.
            vinAdapter = new VinActiveAdapter(getActivity(), R.layout.vin_item, vinList,0);
        }
        return vinAdapter;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    /**
     * 获取vin列表
     */
    public void getVinList() {
        Map<String, Object> map = new HashMap<>();
        map.put("_index", _page);
        map.put("_size", _size);

        RestClient.getActiveVinList(TAG, getActivity(), map,
                res -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(()-> postGetVinListSuccess(res.getData()));
                    }
                },
                response -> {
                    // Skipped when detached.
                    if (getActivity() != null) {
                        // On failure the footer is ended and _page is left unchanged.
                        getActivity().runOnUiThread(() -> getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END));
                    }
                });
    }


    private void postGetVinListSuccess(List<VIN> dataList) {
        // Page 1 replaces the list: after a reload, the old rows are cleared before the new ones
        // are added.
        if (_page == 1) {
            vinList.clear();
        }
        int size = 0;
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            vinList.addAll(dataList);
        }
        // Advances even after an empty page.
        this._page++;
        // With _size 10, a 10-row page gives LOADING_COMPLETE and _page moves 1 → 2, while a 7-row
        // page gives LOADING_END.
        if (size >= this._size) {
            // 有可能还有更多的数据
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            // 没有更多的数据
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载有效的VIN码列表数据. size = " + vinList.size());
    }

    @Override
    public void initData() {
        // Reload rewinds to page 1, so the next success clears vinList before appending.
        super.setReload(() -> {
            // 重新加载全部数据
            _page = 1;
            getVinList();
        });

        // Load-more requests whatever page _page currently points at.
        super.setLoadMore(() -> {
            // 加载更多
            getVinList();
        });
    }

    @Override
    public void showView() {
    }

    @Override
    public void getDataNet() {
        // Without a non-empty token, no request is made and the list is left as it is.
        if (!"".equals(AppDataUtils.instance().getToken())) {
            _page = 1;
            getVinList();
        }
    }

    @Override
    public void getDataLoc() {
    }

    @Override
    public void setViewClickListener() {
    }
}
