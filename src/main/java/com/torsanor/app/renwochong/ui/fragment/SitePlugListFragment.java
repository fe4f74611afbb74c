/*
 * Shows either a list view or a "no plugs" prompt for a site's charging plugs. getPlugList
 * requests page 1 with size 500 for the given id. On the UI thread, it makes visible exactly one
 * of the two views, depending on whether the result is empty. On failure, it logs and toasts the
 * returned error text. getPlugList must be called after onCreateView has bound listview and
 * noPlugsPrompt.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站点插座列表
 */
public class SitePlugListFragment extends Fragment {
    private static final String TAG = SitePlugListFragment.class.getSimpleName();

    private String siteId;

    ListView listview;
    TextView noPlugsPrompt;

    public void setSiteId(final String siteId) {
        this.siteId = siteId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fg_site_plug_list, null);

        initView(view);
        initListener(view);

        return view;
    }

    private void initView(View rootView) {
        listview = (ListView) rootView.findViewById(R.id.listview);
        noPlugsPrompt = (TextView) rootView.findViewById(R.id.tv_no_plugs_prompt);
    }

    private void initListener(View rootView) {
    }

    /**
     * 查询站点的充电插座列表
     */
    public void getPlugList(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", id);
        // Index and size are sent as strings, asking for the first 500 plugs in one request.
        map.put("_size", "500");
        map.put("_index", "1");
        RestClient.getPlugList(
                TAG,
                getActivity(),
                map,
                res -> {
                    List plugs = res.getData();
                    FragmentActivity activity = getActivity();
                    // When the fragment is detached there is no activity to post to, so the result
                    // is dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // 更新插座列表
                        if (CollectionUtils.isNullOrEmpty(plugs)) {
                            listview.setVisibility(View.GONE);
                            noPlugsPrompt.setVisibility(View.VISIBLE);
                        } else {
                            listview.setVisibility(View.VISIBLE);
                            noPlugsPrompt.setVisibility(View.GONE);
                        }
                    });
                },
                response -> {
                    // The failure path leaves the current visibility of both views unchanged.
                    Log.w(TAG, "获取充电终端列表失败");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(),response.getError()));
                    }
                });
    }
}
