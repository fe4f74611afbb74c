/*
 * Lists stored push messages and, for a chosen message, loads its charging order to pick the next
 * screen. refresh reads the messages from the local AppDatabase into the list object the adapter
 * was built with. jumpActivity requests the order by the message's order number and passes the
 * result to postGetChargingOrderSuccess, which maps the order status to an activity.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.OrderDetailActivity;
import com.torsanor.app.renwochong.ui.activity.PayConfirmActivity;
import com.torsanor.app.renwochong.ui.activity.StartChargingActivity;
import com.torsanor.app.renwochong.ui.adapter.MsgAdapter;
import com.torsanor.app.renwochong.utils.AppDatabase;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.order.ChargingOrder;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends Fragment {
    private static final String TAG = "MsgFragment";
    private ListView listview;
    private MsgAdapter adapter;
    private List<PushBean> pushBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fg_message, null);
        listview = (ListView) view.findViewById(R.id.listview);
        // refresh runs before the adapter is built, so the adapter starts out with the loaded
        // messages.
        refresh();
        adapter = new MsgAdapter(this, R.layout.message_item, pushBeanList);
        listview.setAdapter(adapter);
        return view;
    }

    public void refresh() {
        // Only push records whose ids are "1" to "4" are loaded.
        List<PushBean> pushBeans = AppDatabase.getInstance(getActivity()).pushBeanDao().loadAllByIds(new String[]{"1", "2", "3", "4"});
        // The list is refilled in place so the adapter keeps the same list object; refresh itself
        // does not notify the adapter.
        pushBeanList.clear();
        pushBeanList.addAll(pushBeans);
    }

    public void jumpActivity(PushBean pushBean) {
        // The order is fetched again by its number instead of using data held in the message, and
        // the result is handled on the UI thread only while an activity is attached.
        RestClient.getChargingOrder(TAG, getActivity(), pushBean.getOrderNo(), data -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> postGetChargingOrderSuccess(data.getData()));
            }
        }, error -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    ToastUtils.showToast(getActivity(), error.getError());
                });
            }
        });
    }

    /**
     * 获取订单信息成功后执行的操作
     */
    private void postGetChargingOrderSuccess(ChargingOrder order) {
        // Status 2000 opens the order detail, -500 or 800 opens payment confirmation, and 200
        // opens the charging screen, each with the order number as "orderNo". Statuses 1000, 100,
        // 1 and any other value do nothing.
        if (order != null && order.getStatus() != null) {
            if (2000 == order.getStatus()) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle b = new Bundle();
                b.putString("orderNo", order.getOrderNo());
                // The detail screen also gets "isfromSuccess" set to an empty string.
                b.putString("isfromSuccess", "");
                intent.putExtras(b);
                getActivity().startActivity(intent);
            } else if (1000 == order.getStatus()) {
            } else if (-500 == order.getStatus() || 800 == order.getStatus()) {
                Intent intent = new Intent(getActivity(), PayConfirmActivity.class);
                Bundle b = new Bundle();
                b.putString("orderNo", order.getOrderNo());
                intent.putExtras(b);
                getActivity().startActivity(intent);
            } else if (200 == order.getStatus()) {
                Intent intent = new Intent(getActivity(), StartChargingActivity.class);
                Bundle b = new Bundle();
                b.putString("orderNo", order.getOrderNo());
                intent.putExtras(b);
                getActivity().startActivity(intent);
            } else if (100 == order.getStatus()) {
            } else if (1 == order.getStatus()) {
            }
        } else {
            // A null order or a null status shows the failure toast instead of opening anything.
            Toast.makeText(getActivity(), "获取订单信息失败", Toast.LENGTH_SHORT).show();
        }
    }

}
