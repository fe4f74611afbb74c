/*
 * Lists the user's deactivated cards and offers calls to deactivate or activate a card by chip
 * number. onCreateView starts CardinvalidList and also builds a spare adapter with flag 1, which
 * the empty-result branch notifies. CardInvalid sends a GET and CardActive sends a POST, both with
 * the cardChipNo parameter. Each shows a one-button dialog and reads status 2000 as failure and
 * any other code as success. A successful activation fetches the deactivated list again, while a
 * successful deactivation only redraws the current adapter.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.CardActiveAdapter;
import com.torsanor.app.renwochong.bean.Card;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChargingLossFragment extends Fragment {
    private String[] city = {"Beijing", "Nanjing", "Shanghai", "Chengdu", "Tianjin"};
    private ListView listview;
    private List<Card> cardList;
    private CardActiveAdapter adapter;
    private ArrayAdapter<String> mArrayAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses the same layout as ChargingActiveFragment, and both look up their list view by the
        // id listview.
        View view = View.inflate(getActivity(), R.layout.fragment_cardactive, null);
        listview = (ListView) view.findViewById(R.id.listview);
/**
 * 创建适配源
 */
        cardList = new ArrayList<>();
        // The adapter made below is not attached to the list view here. A result with items
        // replaces it with an adapter that is attached.
        CardinvalidList();

        adapter = new CardActiveAdapter(getActivity(), R.layout.card_item, cardList, 1);

        onclick();
        return view;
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

    /**
     * 已停用卡列表
     */
    public void CardinvalidList() {
        AsyncHttpUtil.noParamsGet(getActivity(), URLUtils.BASE_URL + "card/online/user/invalid/list", new AsyncHttpUtil.InternetResultListener() {
            // Network failures leave the list as it was.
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
                    // The cast checks only that data is a List. Null or non-list data throws and
                    // is caught below.
                    adapterList = (List<Card>) data;
                    if (adapterList.size() > 0) {
                        // convertValue maps the raw elements into Card objects, and any mapping
                        // error is caught below.
                        Card[] cards = JsonUtils.getObjectMapper().convertValue(adapterList, Card[].class);
                        // Each non-empty result builds a fresh list and adapter and attaches them,
                        // rather than updating the existing ones.
                        cardList = new ArrayList<>();
                        cardList.addAll(Arrays.asList(cards));
                        adapter = new CardActiveAdapter(getActivity(), R.layout.card_item, cardList, 1);
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty result clears the current list and notifies whichever adapter
                        // the field holds. After an earlier non-empty load that is the attached
                        // adapter; otherwise it is the unattached one from onCreateView.
                        cardList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 卡停用
     */
    public void CardInvalid(String cardCodes) {
        RequestParams params = new RequestParams();
        params.add("cardChipNo", cardCodes);
        AsyncHttpUtil.ParamsGet((Activity) getContext(), URLUtils.BASE_URL + "card/online/invalid", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostSuccess(int statusCode, Object data) {
                try {
                    // Only 2000 counts as failure. Every other code, whatever its value, shows the
                    // success dialog.
                    if (statusCode == 2000) {
                        Log.d("ACCOUNT", "" + data);
                        MyDialogImg roundCornerDialog = new MyDialogImg(ChargingLossFragment.this.getContext());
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
                    } else {
                        MyDialogImg roundCornerDialog = new MyDialogImg(ChargingLossFragment.this.getContext());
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
                        // This only redraws the current list. The cards are not fetched again
                        // after a deactivation.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostStart() {

            }

            // Failures are silent: no dialog is shown and the list is not touched.
            @Override
            public void onPostFailure(Throwable error, String message) {

            }
        });
    }

    /**
     * 卡激活
     */
    public void CardActive(String cardCodes) {
        RequestParams params = new RequestParams();
        params.add("cardChipNo", cardCodes);
        AsyncHttpUtil.ParamsPost((Activity) getContext(), URLUtils.BASE_URL + "card/online/active", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostFailure(Throwable error, String message) {

            }

            @Override
            public void onPostSuccess(int statusCode, Object data) {
                try {
                    // As in CardInvalid, only status 2000 shows the failure dialog.
                    if (statusCode == 2000) {
                        Log.d("ACCOUNT", "" + data);
                        MyDialogImg roundCornerDialog = new MyDialogImg(ChargingLossFragment.this.getContext());
                        roundCornerDialog.setTitle("操作失败");
                        roundCornerDialog.setMessage("激活失败");
                        roundCornerDialog.setConfirmText("确定");

                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    } else {
                        MyDialogImg roundCornerDialog = new MyDialogImg(ChargingLossFragment.this.getContext());
                        roundCornerDialog.setTitle("操作成功");
                        roundCornerDialog.setMessage("激活成功");
                        roundCornerDialog.setConfirmText("确定");

                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                            }
                        });
                        // Unlike deactivation, success here fetches the deactivated cards again.
                        roundCornerDialog.show();
                        CardinvalidList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostStart() {

            }
        });
    }

    private void onclick() {
    }
}
