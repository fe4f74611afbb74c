/*
 * Shows the user's active charging cards as a paged list, fetched ten at a time from
 * RestClient.getActiveCardList. initData registers reload and load-more callbacks that both run
 * CardactiveList. Reload and getDataNet first reset _page to 1, so the next result replaces the
 * list instead of appending to it. Each response is handed to the UI thread, merged into cardList,
 * and sets the footer to complete or end.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CardActiveAdapter;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardActiveFragment extends BaseListFragment<Card> {

    private static final String TAG = "CardActiveFragment";
    private CardActiveAdapter cardAdapter;
    /**
     * The adapter keeps this same list instance, so it is only cleared and appended, never
     * reassigned.
     */
    private List<Card> cardList = new ArrayList<>();
    /**
     * Page number to request next; starts at 1 and goes up by one after each successful response.
     */
    private int _page = 1;
    private int _size = 10;


    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    protected RecyclerView.Adapter initItemAdapter() {
        if (cardAdapter == null) {
            // Built once; the last argument is 0 here and 1 in CardInactiveFragment, which uses
            // the same adapter class.
            cardAdapter = new CardActiveAdapter(getActivity(), R.layout.card_item, cardList, 0);
        }
        return cardAdapter;
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void getDataLoc() {

    }

    //获取有效卡
    public void CardactiveList() {
        Map<String, Object> params = new HashMap<>();
        params.put("_index", _page);
        params.put("_size", _size);
        RestClient.getActiveCardList(TAG, getActivity(), params, res -> {
            // Responses that arrive after the fragment has left its activity are dropped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> postGetCardListSuccess(res.getData()));
            }
        }, response -> {
            if (getActivity() != null) {
                // A failure sets the same footer state as a short last page.
                getActivity().runOnUiThread(() -> getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END));
            }
        });
    }

    private void postGetCardListSuccess(List<Card> dataList) {

        if (_page == 1) {
            cardList.clear();
        }

        int size = 0;
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            cardList.addAll(dataList);
        }
        ++_page;

        // A full page means more may follow. Example: 10 cards on page 1 leave _page at 2 and the
        // footer complete; 3 cards on page 2 make 13 in all, _page 3 and the footer at its end.
        if (size >= _size) {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载有效的充电卡列表数据. size = " + cardList.size());

    }

    @Override
    public void initData() {
        super.setReload(() -> {
            _page = 1;
            CardactiveList();
        });
        super.setLoadMore(this::CardactiveList);
    }


    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void getDataNet() {
        // Without a stored token no request is made and the list stays as it is.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            _page = 1;
            CardactiveList();
        }
    }
}
