/*
 * Shows messages in a list view. It inflates the same message layout as ConsultActiveFragment and
 * binds a MsgAdapter with message_item rows to a list created empty here.
 */
package com.torsanor.app.renwochong.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MsgAdapter;
import com.torsanor.app.renwochong.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends Fragment {

    private ListView listview;
    private List<Message> messageList;
    private MsgAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_message, null);
        listview = (ListView) view.findViewById(R.id.listview);
/**
 * 创建适配源
 */

        messageList = new ArrayList<>();
        Message message = new Message();

        // The adapter keeps messageList itself, so rows appear only after items are added to that
        // list and the adapter is notified.
        adapter = new MsgAdapter(getActivity(), R.layout.message_item, messageList);
        listview.setAdapter(adapter);
        return view;
    }
}
