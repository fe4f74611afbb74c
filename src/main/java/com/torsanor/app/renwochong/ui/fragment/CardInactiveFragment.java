/*
 * Shows the user's reported-lost charging cards as a paged list, and can report a card lost.
 * Paging works as in CardActiveFragment: initData registers callbacks that call CardinvalidList,
 * and resetting _page to 1 makes the next response replace cardList. Each response, handled on the
 * UI thread, sets the load-more footer. CardInvalid sends one card chip number to
 * RestClient.cardInactive and answers with a dialog for success or failure.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.adapter.CardActiveAdapter;
import com.torsanor.app.renwochong.ui.adapter.LoadMoreWrapper;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.dc.app.model.user.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardInactiveFragment extends BaseListFragment<Card> {

    private static final String TAG = "CardInactiveFragment";
    private CardActiveAdapter cardAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and appended.
     */
    private List<Card> cardList = new ArrayList<>();
    private int _page = 1;
    private int _size = 10;


    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    protected RecyclerView.Adapter initItemAdapter() {
        if (cardAdapter == null) {
            // The last argument is 1 here, where CardActiveFragment passes 0 to the same adapter
            // class.
            cardAdapter = new CardActiveAdapter(getActivity(), R.layout.card_item, cardList, 1);
        }
        return cardAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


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


    //挂失卡
    public void CardinvalidList() {
        Map<String, Object> params = new HashMap<>();
        params.put("_index", _page);
        params.put("_size", _size);
        RestClient.getInactiveCardList(TAG, getActivity(), params, res -> {
            // A response arriving after the fragment is detached is ignored.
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


    //挂失
    public void CardInvalid(String carNo) {
        Map<String, Object> params = new HashMap<>();
        // The card number travels as cardChipNo, the request's only parameter.
        params.put("cardChipNo", carNo);
        RestClient.cardInactive(TAG, getActivity(), params, res -> {
            getActivity().runOnUiThread(() -> {
                MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                roundCornerDialog.setTitle("操作成功");
                roundCornerDialog.setMessage("挂失成功");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
                // The success path redraws the rows already in cardList; it does not request the
                // list again.
                cardAdapter.notifyDataSetChanged();
            });
        }, response -> {
            getActivity().runOnUiThread(() -> {
                // The error text goes only to the log; the dialog shows a fixed message.
                Log.d(TAG, response.getError());
                MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                roundCornerDialog.setTitle("操作失败");
                roundCornerDialog.setMessage("挂失失败");
                roundCornerDialog.setConfirmText("确定");
                roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {
                        roundCornerDialog.dismiss();
                    }
                });
                roundCornerDialog.show();
            });
        });
    }

    private void postGetCardListSuccess(List<Card> dataList) {

        // Only a page-1 response clears the list, so reload and getDataNet replace the contents
        // while load-more appends.
        if (_page == 1) {
            cardList.clear();
        }

        int size = 0;
        if (CollectionUtils.isNotEmpty(dataList)) {
            size = dataList.size();
            cardList.addAll(dataList);
        }
        // The page advances even when the response is empty, so the next load-more asks for the
        // following page.
        ++_page;

        // Example: 10 cards from page 1 set the footer to complete and _page to 2; a later page
        // with 4 cards sets it to end.
        if (size >= _size) {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        } else {
            super.getLoadMoreAdapter().setLoadState(LoadMoreWrapper.LOADING_END);
        }
        Log.i(TAG, "加载挂失的充电卡列表数据. size = " + cardList.size());

    }

    @Override
    public void initData() {
        super.setReload(() -> {
            _page = 1;
            CardinvalidList();
        });
        super.setLoadMore(this::CardinvalidList);
    }


    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void getDataNet() {
        // No request is made while there is no stored token.
        if (!TextUtils.isEmpty(AppDataUtils.instance().getToken())) {
            _page = 1;
            CardinvalidList();
        }
    }

}
