/*
 * Shows a message board whose ten rows are built in code with fixed sample text. No data is loaded
 * locally or from the network.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.MyMessage;
import com.torsanor.app.renwochong.databinding.MyMessageBinding;
import com.torsanor.app.renwochong.ui.adapter.MyMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends ActivityDirector {

    // ---------------- Fields ----------------

    private MyMessageBinding binding;

    ListView listview;

    private MyMessageAdapter adapter;

    private List<MyMessage> myMessageList;

    @Override
    public ViewBinding initViewBinding() {
        binding = MyMessageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView() {
        listview = binding.listview;

        myMessageList = new ArrayList<>();
        // Only one MyMessage object is created. The loop adds that same object ten times, so every
        // row shows identical content.
        MyMessage message = new MyMessage();

        for (int i=0; i<10; i++){
            message.setAns("您的问题：余额怎么退？");
            message.setQus("客服留言：您可以申请提现，在钱包>提现，输入金额， 提交我们后我们会尽快为您处理");
            message.setCreateDate("2019.2.6 10:22");
            myMessageList.add(message);
        }

        // The adapter is given the fixed list once and is never refreshed, because no other method
        // changes myMessageList.
        adapter = new MyMessageAdapter(this, R.layout.my_message_item,myMessageList);
        listview.setAdapter(adapter);

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public void showView() {

    }

    @Override
    public String title() {

        return "留言板";
    }
}
