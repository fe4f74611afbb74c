package com.torsanor.app.renwochong.app.ActivityBuilder.Impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.BuildHelper;
import com.torsanor.app.renwochong.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment: once its view is created it runs the same InitBuilder hooks as ActivityDirector.
 */
public abstract class FragmentDirector extends Fragment implements BuildHelper {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new InitBuilderImpl().initFragment(this);
    }

    /**
     * Fills the adapter with getList on the UI thread and stops the swipe spinner. An empty
     * refresh clears the list; an empty load-more keeps the rows shown.
     */
    public void refreshPage(final int flag, final List getList, final BaseQuickAdapter adapter,
                            final SwipeRefreshLayout mSwipeLayout, final RecyclerView recyclerView) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (CollectionUtils.isNotEmpty(getList)) {
                adapter.setNewData(getList);
            } else if (flag == ActivityDirector.REFRESH_FLAG) {
                adapter.setNewData(new ArrayList<>());
            }
            adapter.notifyDataSetChanged();
            if (mSwipeLayout != null) {
                mSwipeLayout.setRefreshing(false);
            }
        });
    }

    public void onNetChange() {
    }

    public void showTitle() {
    }

    public Object getValue(Enum widgetIdentifier) {
        return null;
    }

    public void updateUI(Object message, Enum widgetIdentifier) {
    }

    @Override
    public void beforeInit() {
    }

    @Override
    public void okFinish(Intent data) {
    }
}
