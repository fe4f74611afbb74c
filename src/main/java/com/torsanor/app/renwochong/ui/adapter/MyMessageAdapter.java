/*
 * Shows question-and-answer entries (MyMessage) in ListView rows with three text views. getView
 * inflates my_message_item only when no recycled row is offered, and caches the views in a
 * ViewHolder2 tag. On every call it writes the current item's question, answer and creation date
 * into them.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.MyMessage;

import java.util.List;

public class MyMessageAdapter extends ArrayAdapter<MyMessage> {
    private int newResourceId;
    private static final String TAG = MyMessageAdapter.class.getSimpleName();

    public MyMessageAdapter(Context context, int textViewResourceId, List<MyMessage> walletDetailList) {
        super(context, textViewResourceId, walletDetailList);
        newResourceId = textViewResourceId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2 = null;

        if (convertView != null) {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_message_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());

            // Lookup failures are only logged. A null view then makes the text binding below
            // throw, which is caught and logged as well, so the row is returned without its texts.
            try {
                viewHolder2.qus_tv = (TextView) convertView.findViewById(R.id.qus_tv);
                viewHolder2.ans_tv = (TextView) convertView.findViewById(R.id.ans_tv);
                viewHolder2.date_tv = (TextView) convertView.findViewById(R.id.date_tv);
            } catch (Exception e) {
                String msg = e.getMessage();
                Log.e(TAG, msg, e);
            }
            convertView.setTag(viewHolder2);

//save tag
        }

        // 复用的视图也要刷新当前项的内容
        try {
            viewHolder2.qus_tv.setText(getItem(position).getQus());
            viewHolder2.ans_tv.setText(getItem(position).getAns());
            // createDate is shown exactly as the bean returns it, with no formatting.
            viewHolder2.date_tv.setText(getItem(position).getCreateDate());
        } catch (Exception e) {
            String msg = e.getMessage();
            Log.e(TAG, msg, e);
        }
        Log.d("CityAdapter", "getView is called");
        return convertView;
    }

    public class ViewHolder2 {
        public TextView qus_tv;
        public TextView ans_tv;
        public TextView date_tv;

    }
}
