/*
 * Supplies a shared pull-to-refresh list screen with a load-more footer, which subclasses fill
 * with their own row adapter and data callbacks. onCreateView inflates the layout. initView then
 * wires the RecyclerView, wraps the subclass's item adapter in a LoadMoreWrapper, and hooks the
 * scroll-to-end and swipe gestures to the LoadMoreData and ReloadData callbacks. Subclasses
 * register those callbacks through setReload and setLoadMore. They reach the wrapper through
 * getLoadMoreAdapter to set its footer state once a page arrives.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.FragmentDirector;
import com.torsanor.app.renwochong.databinding.FgMainOrderBinding;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.listener.EndlessRecyclerOnScrollListener;

public abstract class BaseListFragment<T> extends FragmentDirector {

    private FgMainOrderBinding binding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;
    private LoadMoreWrapper adapter;
    private LoadMoreData loadMore;
    private ReloadData reload;


    public void setReload(final ReloadData reload) {
        this.reload = reload;
    }

    public void setLoadMore(final LoadMoreData loadMore) {
        this.loadMore = loadMore;
    }

    protected abstract String tag();

    protected abstract RecyclerView.Adapter initItemAdapter();


    /**
     * Returns null until initView has built the wrapper.
     */
    protected LoadMoreWrapper getLoadMoreAdapter() {
        return adapter;
    }

    public interface LoadMoreData {
        void loadMoreData();
    }

    public interface ReloadData {
        void reloadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FgMainOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        Log.i(tag(), "初始化 BaseListFragment initView");
        // binding is only set in onCreateView, so initView must run after it.
        swipeLayout = binding.srlOrderList;
        recyclerView = binding.rvOrderList;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Subclasses report loading progress on this wrapper, not on their own adapter, which the
        // wrapper holds.
        adapter = new LoadMoreWrapper(initItemAdapter());

        recyclerView.setAdapter(adapter);

        if (showDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With no callback registered, reaching the end of the list does nothing.
                if (loadMore != null) loadMore.loadMoreData();
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            adapter.loadingStart();
            if (reload != null) reload.reloadData();
            // The spinner is turned off right after reloadData returns, not when the new data
            // arrives.
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        });


    }


    protected boolean showDivider() {
        return false;
    }

}
