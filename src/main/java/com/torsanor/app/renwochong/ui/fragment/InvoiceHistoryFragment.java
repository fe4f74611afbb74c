/*
 * Lists the current customer's invoice records with status COMPLETED and opens a detail screen for
 * a tapped record. onCreateView inflates the layout, keeps the ListView and starts the request.
 * The success callback runs its work on the UI thread. It stores the returned records in billList,
 * binds them through the adapter and adds a click listener that reads billList by position. A
 * click packs that record's fields into a Bundle for BillSuccessActivity. An empty result hides
 * the list, and a failed request shows its error text as a toast.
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

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.BillSuccessActivity;
import com.torsanor.app.renwochong.ui.adapter.BillHistoryAdapter;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.invoice.InvoiceRecord;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceHistoryFragment extends Fragment {
    private static final String TAG = InvoiceHistoryFragment.class.getSimpleName();
    private ListView listview;
    /**
     * Set only when a non-empty response arrives. The click listener indexes it by position, so it
     * must stay the same list the adapter shows.
     */
    private List<InvoiceRecord> billList;
    private BillHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.fg_invoice_history, null);
        listview = inflate.findViewById(R.id.listview);
        // The fetch runs each time the view is created, so a recreated view requests the records
        // again.
        getInvoicedRecordsByUserId();
        return inflate;
    }

    public void getInvoicedRecordsByUserId() {
        Map<String, Object> param = new HashMap<>();
        param.put("invoicedStatus", "COMPLETED");
        param.put("userId", AppDataUtils.instance().getCusId());
        // Only the page sent with _index "1" and _size "50" is requested, and no later page is
        // fetched.
        param.put("_index", "1");
        param.put("_size", "50");
        RestClient.getInvoiceRecordList(TAG, getActivity(), param, res -> {
            // The response can arrive after the fragment is detached. getActivity() is then null,
            // so the result is dropped rather than touching a dead screen.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
            try {
                List<InvoiceRecord> data = res.getData();
                // Null or empty data leaves no adapter and hides the list.
                if (CollectionUtils.isNotEmpty(data)) {
                    billList = data;
                    adapter = new BillHistoryAdapter(getActivity(), R.layout.bill_history_item, billList);
                    listview.setAdapter(adapter);
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // Keeps only the first ten characters of createdDate, so the value
                            // must be at least that long or substring throws.
                            bundle.putString("invoiceDate", billList.get(position).getCreatedDate().substring(0, 10)); //开票日期
                            bundle.putString("invoiceName", billList.get(position).getInvoiceName()); //开票企业名称
                            bundle.putString("invoiceAmount", billList.get(position).getInvoiceAmount());  //开票金额
                            bundle.putString("invoiceBank", billList.get(position).getInvoiceBank()); //开户银行
                            bundle.putString("invoiceTin", billList.get(position).getInvoiceTin()); //税号
                            bundle.putString("pdfUrl", billList.get(position).getPdfUrl()); // PDF
                            bundle.putString("jpgUrl", billList.get(position).getJpgUrl()); // JPG

                            // The raw amount was stored above, so it stays if parsing fails. On
                            // success it is replaced by a two-decimal string, e.g. "12.5" becomes
                            // "12.50" and "3" becomes "3.00".
                            try {
                                DecimalFormat df = new DecimalFormat("0.00");
                                String format = df.format(Double.valueOf(billList.get(position).getInvoiceAmount()));
                                bundle.putString("invoiceAmount", format);
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage(), e);
                            }
                            Intent intent = new Intent(getActivity(), BillSuccessActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    listview.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            });
        }, res -> {
            if (getActivity() != null) {
                // The failure callback also checks for a detached fragment before posting the
                // toast.
                getActivity().runOnUiThread(() -> ToastUtils.showToast(getActivity(), res.getError()));
            }
        });
    }

}
