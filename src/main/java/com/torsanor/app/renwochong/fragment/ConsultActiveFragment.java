/*
 * Shows consultation entries in a list view, using the message layout and ConsultAdapter rows. The
 * adapter is bound to a list created empty here, and a tap on any row opens MsgDetailActivity.
 */
package com.torsanor.app.renwochong.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.ConsultAdapter;
import com.torsanor.app.renwochong.bean.Consult;
import com.torsanor.app.renwochong.ui.MsgDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ConsultActiveFragment extends Fragment {

    private ListView listview;
    private List<Consult> consultList;
    private ConsultAdapter adapter;
    private ArrayAdapter<String> mArrayAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_message, null);
        listview = (ListView) view.findViewById(R.id.listview);
/**
 * 创建适配源
 */

        consultList = new ArrayList<>();
        Consult consult = new Consult();

        // The adapter keeps consultList itself, so rows come from adding to that list and
        // notifying the adapter, not from a new list.
        adapter = new ConsultAdapter(getActivity(), R.layout.consult_item, consultList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The intent has no extras, so the detail screen is
                                                // not told which row was tapped.
                                                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                                                getActivity().startActivity(intent);
                                            }
                                        }

        );
        return view;
    }
}
