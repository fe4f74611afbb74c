/*
 * Lists the user's merchant-member accounts with pull-to-refresh. initView wraps a
 * CommAccountAdapter, built over equityAccountLists, in a LoadMoreWrapper that the RecyclerView
 * shows. getDataNet and each refresh gesture call queryPointPoByType. That method requests
 * accounts of payAccountType COMMERCIAL and passes the reply to postGetOrderListSuccess.
 * postGetOrderListSuccess replaces the list contents in place and sets the wrapper's load state to
 * LOADING_END.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCommAccountListBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CommAccountAdapter;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.CommAccountList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommAccountListActivity extends ActivityDirector {
    private static final String TAG = CommAccountListActivity.class.getSimpleName();

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    private CommAccountAdapter commAdapter ;
    private LoadMoreWrapper adapter ;
    /**
     * Shared with commAdapter. It is cleared and refilled but never reassigned, so the adapter
     * keeps seeing the current rows.
     */
    private List<CommAccountList> equityAccountLists = new ArrayList<>();
    private AcCommAccountListBinding binding;

    @Override
    public String title() {
        return "商户会员";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCommAccountListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        swipeLayout = binding.srlAccList;
        recyclerView = binding.rvAccList;
        commAdapter = new CommAccountAdapter(this, R.layout.item_comm_account, equityAccountLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView is given the wrapper, not commAdapter, so load-state changes go through
        // the wrapper.
        adapter = new LoadMoreWrapper(commAdapter);
        recyclerView.setAdapter(adapter);

        // The spinner is stopped as soon as the request is sent, not when its reply arrives.
        swipeLayout.setOnRefreshListener(() -> {
            queryPointPoByType();
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showView() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {
        queryPointPoByType();


    }

    @Override
    public void setViewClickListener() {

    }

    public void queryPointPoByType(){

        Map<String, Object> map = new HashMap<>();
        // The enable filter is sent as an empty string alongside the COMMERCIAL account type.
        map.put("enable", "");//是否有效
        map.put("payAccountType", "COMMERCIAL");

        RestClient.getCommAccountList(TAG, this, map, res -> {
            runOnUiThread(() -> {
                List<CommAccountList> resultList = res.getData();
                postGetOrderListSuccess(resultList);
            });
        }, response -> {
            runOnUiThread(() -> {
                // On failure the old rows stay, and the load state is set the same as after
                // a successful load.
                adapter.setLoadState(LoadMoreWrapper.LOADING_END);
            });
        });
    }

    /**
     * The parameter shadows the field, so the this. prefix is what targets the shared list. A null
     * or empty reply leaves the list empty. For example, a reply of 3 accounts logs size = 3.
     */
    public void postGetOrderListSuccess(List<CommAccountList> equityAccountLists){
        this.equityAccountLists.clear();
        if(CollectionUtils.isNotEmpty(equityAccountLists)) {
            this.equityAccountLists.addAll(equityAccountLists);
        }
        adapter.setLoadState(LoadMoreWrapper.LOADING_END);
        Log.i(TAG, "加载商户会员账户列表数据. size = " + this.equityAccountLists.size());
    }
}
