/*
 * Shows the user's activated cards in a list. onCreateView inflates the card layout, prepares an
 * empty card list and starts CardactiveList, which fetches the active cards without parameters.
 * When the response holds at least one item, the items are converted to Card objects, and a new
 * CardActiveAdapter is built and attached to the list view. Failures, empty results and conversion
 * errors leave the list view without an adapter.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.CardActiveAdapter;
import com.torsanor.app.renwochong.bean.Card;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChargingActiveFragment extends Fragment {
    private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};
    private ListView listview;
    private List<Card> cardList;
    private CardActiveAdapter adapter;
    private ArrayAdapter<String> mArrayAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_cardactive, null);
        listview = (ListView) view.findViewById(R.id.listview);
        cardList = new ArrayList<>();
        CardactiveList();

        return view;
    }

    /**
     * 已激活卡列表
     */
    public void CardactiveList() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "card/online/user/active/list", new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable error, String message) {
            }

            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(int code, Object data) {
                List<Card> adapterList = new ArrayList<>();
                try {
                    // The cast checks only that data is a List, not what its elements are. Null or
                    // non-list data throws, is caught below, and leaves the view as it was.
                    adapterList = (List<Card>) data;
                    if (adapterList.size() > 0) {
                        // convertValue maps the raw elements into Card objects, whatever type the
                        // cast above claimed them to be.
                        Card[] cards = JsonUtils.getObjectMapper().convertValue(adapterList, Card[].class);
                        cardList = new ArrayList<>();
                        cardList.addAll(Arrays.asList(cards));
                        // This passes flag 0. ChargingLossFragment passes 1 for its deactivated
                        // cards.
                        adapter = new CardActiveAdapter(getActivity(), R.layout.card_item, cardList, 0);
                        listview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
