/*
 * Message board screen that fills a ListView with ten sample entries built in initView. They are
 * shown through MyMessageAdapter using the my_message_item row layout. Nothing is fetched; the
 * data hooks are empty, and back finishes the activity.
 */
package com.torsanor.app.renwochong.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.adapter.MyMessageAdapter;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.bean.MyMessage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_message)
public class MyMessageActivity extends ActivityDirector {

    @ViewInject(R.id.title_name)
    TextView title_name;
    @ViewInject(R.id.back_img)
    Button back_img;
    @ViewInject(R.id.listview)
    ListView listview;
    private MyMessageAdapter adapter;
    private List<MyMessage> myMessageList;


    @Override
    public void showTitle() {

    }

    @Override
    public void showView() {

    }

    @Override
    public void initView() {
        title_name.setText("留言板");
        myMessageList = new ArrayList<>();
        // One MyMessage is created before the loop, and each pass sets the same fields on it and
        // adds it again, so the list holds ten references to one object and every row shows the
        // same text.
        MyMessage myMessage = new MyMessage();
        for (int i = 0; i < 10; i++) {
            myMessage.setAns("您的问题：余额怎么退？");
            myMessage.setQus("客服留言：您可以申请提现，在钱包>提现，输入金额， 提交我们后我们会尽快为您处理");
            myMessage.setCreateDate("2019.2.6 10:22");
            myMessageList.add(myMessage);
        }
        // The row layout and the list go to MyMessageAdapter, which builds each row from one
        // MyMessage.
        adapter = new MyMessageAdapter(this, R.layout.my_message_item, myMessageList);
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
    public Object getValue(Enum anEnum) {
        return null;
    }

    @Override
    public void updateUI(Object value, Enum anEnum) {

    }

    @Override
    public void setViewClickListener() {

    }

    /**
     * Only back_img is bound, so this switch has a single case.
     */
    @Event(value = {R.id.back_img})
    private void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
