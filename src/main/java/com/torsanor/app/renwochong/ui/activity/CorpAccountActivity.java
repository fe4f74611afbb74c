/*
 * Shows the user's credit accounts in a ListView. initView creates an empty list, starts
 * getAllUserAccountInfo, and attaches a scroll listener whose callbacks do nothing. On success the
 * reply is copied into a fresh list, a new AuthAccountListAdapter is set, and a footer view is
 * added. On failure the error text is shown as a toast. getDataNet is empty here, so the request
 * is started from initView.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcCropAccountBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.AuthAccountListAdapter;
import com.dc.app.model.user.CorpAccount;

import java.util.ArrayList;
import java.util.List;

public class CorpAccountActivity extends ActivityDirector {
    private static final String TAG = CorpAccountActivity.class.getSimpleName();

    ListView listview;

    private AuthAccountListAdapter adapter;
    private List<CorpAccount> authAccountLists;
    private AcCropAccountBinding binding;

    @Override
    public String title() {
        return "授信账户";
    }

    @Override
    public ViewBinding initViewBinding() {
        binding = AcCropAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        listview = binding.listview;
        authAccountLists = new ArrayList<>();
        // The request is started before the scroll listener is attached. Its callbacks run later,
        // on the UI thread.
        getAllUserAccountInfo();

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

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

    }

    @Override
    public void setViewClickListener() {

    }

    public void getAllUserAccountInfo(){
        RestClient.getCorpAccountList(TAG, this, res -> {
            runOnUiThread(() -> {

                // Each successful reply builds a new list and a new adapter instead of reusing the
                // ones from initView.
                authAccountLists = new ArrayList<>();
                authAccountLists.addAll(res.getData());
                adapter = new AuthAccountListAdapter(this, R.layout.auth_account_item, authAccountLists);
                listview.setAdapter(adapter);
                View view = getLayoutInflater().inflate(R.layout.footer, null);
                // addFooterView runs on every success, so each reply appends one more footer.
                listview.addFooterView(view);
            });
        }, response -> {
            runOnUiThread(() -> {
                showShortToast(response.getError());
            });
        });

    }
}
