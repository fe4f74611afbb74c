/*
 * Lists the current user's invoice records whose status is COMPLETED. The records are fetched each
 * time the view is created, in one request of up to 10000 rows. A non-empty result is converted to
 * Bill objects and shown through BillHistoryAdapter. Tapping a row opens BillSuccessActivity with
 * that record's date, name, amount, bank, tax number and image link; unlike the other invoice
 * tabs, it passes the image link in place of the account.
 */
package com.torsanor.app.renwochong.fragment;

import com.torsanor.app.renwochong.http.URLUtils;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.BillHistoryAdapter;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.Bill;
import com.torsanor.app.renwochong.ui.BillSuccessActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class BillPassFragment extends Fragment {

    private ListView listview;
    private BillHistoryAdapter adapter;
/**
 * Replaced on each successful non-empty load; the click handler looks up the tapped row here by
 * position.
 */
private List<Bill> billList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.bill_history, null);
        listview = (ListView) view.findViewById(R.id.listview);
        // Runs the fetch on every view creation, so the list is reloaded whenever the view is
        // rebuilt.
        getInvoicedRecordsByUserId();
        return view;
    }



    public void getInvoicedRecordsByUserId() {
        RequestParams params = new RequestParams();
        params.add("invoicedStatus", "COMPLETED");
        params.add("userId", APP.getInstance().getCusId());
        // A single page of size 10000 is requested, so all matching records come back together.
        params.add("_index", "1");
        params.add("_size", "10000");

        AsyncHttpUtil.ParamsGet(getActivity(), URLUtils.BASE_URL + "invoiced-records/getInvoicedRecordsByUserId", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int resultCode, Object data) {
                try {
                    new ArrayList<>();
                    // The response code is not checked. Data that is not a list throws into the
                    // outer catch, which leaves the screen unchanged.
                    List<Map<String, Object>> resultList = (List<Map<String, Object>>) data;



                        // An empty result hides the ListView instead of showing an empty adapter.
                        if (resultList.size() > 0) {
                            Bill[] bills = JsonUtils.getObjectMapper().convertValue(resultList, Bill[].class);

                            billList = new ArrayList<>();

                            billList.addAll(Arrays.asList(bills));


                            adapter = new BillHistoryAdapter(getActivity(), R.layout.bill_history_item, billList);
                            listview.setAdapter(adapter);

                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Bundle data = new Bundle();

                                    // Takes the leading ten characters of the created date, which
                                    // requires the string to be at least that long.
                                    data.putString("invoiceDate", billList.get(position).getCreatedDate().substring(0,10));
                                    data.putString("invoiceName", billList.get(position).getInvoiceName());
                                    data.putString("invoiceAmount", billList.get(position).getInvoiceAmount());
                                    data.putString("invoiceBank", billList.get(position).getInvoiceBank());
                                    data.putString("invoiceTin", billList.get(position).getInvoiceTin());
                                    // Passes the record's image link on to the success screen.
                                    data.putString("jpgUrl", billList.get(position).getJpgUrl());

                                    try {
                                        // Replaces the raw amount with that value divided by 100
                                        // and formatted to two decimals, so "500" becomes "5.00".
                                        // If parsing fails, the unformatted value stored above is
                                        // what the screen receives.
                                        data.putString("invoiceAmount",new DecimalFormat("0.00").format(Double.valueOf(billList.get(position).getInvoiceAmount())/100));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    Intent intent = new Intent(getActivity(), BillSuccessActivity.class);
                                    intent.putExtras(data);
                                    startActivity(intent);

                                }
                            });
                        } else {

                            listview.setVisibility(View.GONE);
                        }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String content) {

            }
        });
    }

}
