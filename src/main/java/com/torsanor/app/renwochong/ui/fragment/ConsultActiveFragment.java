/*
 * Lists push messages stored in the local database and opens MsgDetailActivity for the one tapped.
 * onCreateView inflates the layout, fills pushBeanList through refresh, and then gives that list
 * to a ConsultAdapter. It is a framework android.app.Fragment, not an androidx one.
 */
package com.torsanor.app.renwochong.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.ui.activity.MsgDetailActivity;
import com.torsanor.app.renwochong.ui.adapter.ConsultAdapter;
import com.torsanor.app.renwochong.utils.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class ConsultActiveFragment extends Fragment {
    private ListView listview;
    private ArrayAdapter<String> mArrayAdapter;
    /**
     * The adapter holds this instance, so refresh changes its contents in place rather than
     * replacing it.
     */
    private List<PushBean> pushBeanList = new ArrayList<>();
    private ConsultAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fg_message, null);
        listview = (ListView) view.findViewById(R.id.listview);
        // Runs before the adapter is built, so the first draw already has the stored rows.
        refresh();
        adapter = new ConsultAdapter(getActivity(), R.layout.consult_item, pushBeanList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                // The whole PushBean goes in the extra under "infos"; position indexes
                // pushBeanList, the same list the adapter draws from.
                intent.putExtra("infos",pushBeanList.get(position));
                getActivity().startActivity(intent);
            }
        });

        return view;
    }
    public void refresh(){
        // The query returns its rows directly, so it runs on the calling thread.
        List<PushBean> pushBeans2 = AppDatabase.getInstance(getActivity()).pushBeanDao().loadAllByIds(new String[]{"5"});
        pushBeanList.clear();
        pushBeanList.addAll(pushBeans2);
    }


}
