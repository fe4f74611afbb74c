/*
 * Loads the user's invoice applications that are still processing, lists them, and opens
 * BillIngActivity with a tapped record's details. onCreateView inflates the layout and immediately
 * requests one page. The response is handled on the UI thread: a non-empty result gets a fresh
 * adapter and click listener, and an empty one hides the list. A failed request shows its error
 * text as a toast.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BillIngActivity;
import com.torsanor.app.renwochong.ui.adapter.BillHistoryAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.invoice.InvoiceRecord;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceApplyingFragment extends Fragment {
    private static final String TAG = "InvoiceApplyingFragment";
    private ListView listview;
    private BillHistoryAdapter adapter;
    /**
     * Replaced as a whole by each non-empty response; null until then.
     */
    private List<InvoiceRecord> billList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fg_invoice_history, null);
        listview = (ListView) view.findViewById(R.id.listview);
        getInvoicedRecordsByUserId();

        return view;
    }

    public void getInvoicedRecordsByUserId() {
        Map<String, Object> param = new HashMap<>();
        param.put("invoicedStatus", "PROCESSING");
        param.put("userId", AppDataUtils.instance().getCusId());
        // Only page 1 is requested, with a size of 50; this fragment asks for no further page.
        param.put("_index", "1");
        param.put("_size", "50");
        RestClient.getInvoiceRecordList(TAG, getActivity(), param, res -> {
            final FragmentActivity activity = getActivity();
            // A response arriving after the fragment is detached is dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                // Any exception while binding the result is logged instead of propagating.
                try {
                    List<InvoiceRecord> invoiceRespList = res.getData();
                    if (CollectionUtils.isNotEmpty(invoiceRespList)) {
                        billList = invoiceRespList;
                        // Each non-empty response builds a new adapter and listener instead of
                        // updating the old ones.
                        adapter = new BillHistoryAdapter(getActivity(), R.layout.bill_history_item, billList);
                        listview.setAdapter(adapter);
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Bundle bundle = new Bundle();
                                // Keeps the first 10 characters of createdDate, which needs the
                                // string to be at least that long.
                                bundle.putString("invoiceDate", billList.get(position).getCreatedDate().substring(0, 10));
                                bundle.putString("invoiceName", billList.get(position).getInvoiceName());
                                bundle.putString("invoiceAmount", billList.get(position).getInvoiceAmount());
                                bundle.putString("invoiceBank", billList.get(position).getInvoiceBank());
                                bundle.putString("invoiceTin", billList.get(position).getInvoiceTin());
                                bundle.putString("invoiceAccount", billList.get(position).getInvoiceAccount());
                                try {
                                    // Overwrites the raw amount stored above with two decimals, so
                                    // "12.5" becomes "12.50". If parsing fails, including on a
                                    // null amount, the raw value stays.
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
                                    double aDouble = Double.valueOf(billList.get(position).getInvoiceAmount());
                                    String invoiceAmount = decimalFormat.format(aDouble);
                                    bundle.putString("invoiceAmount", invoiceAmount);
                                } catch (Exception e) {
                                    Log.e(TAG, e.getMessage(), e);
                                }

                                Intent intent = new Intent(getActivity(), BillIngActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // When the result has no records, the list is hidden.
                        listview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            });
        }, response -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), response.getError()));
            }
        });
    }
}
