/*
 * Turns a list of MyMessage objects into rows showing a question, an answer and a creation date.
 * New rows inflate my_message_item and keep their three TextViews in a ViewHolder2 tag. Recycled
 * rows reuse that holder and are rebound for the current position. Exceptions during lookup or
 * binding are printed and do not propagate, so the row is still returned.
 */
package com.torsanor.app.renwochong.adapter;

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

    public MyMessageAdapter(Context context, int textViewResourceId, List<MyMessage> objects) {
        super(context, textViewResourceId, objects);
        // Kept here, but getView always inflates my_message_item instead.
        newResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder2;

        // A reused row gets its holder from the tag set when it was first inflated.
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.my_message_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder2.qus_tv = (TextView) view.findViewById(R.id.qus_tv);
                viewHolder2.ans_tv = (TextView) view.findViewById(R.id.ans_tv);
                viewHolder2.date_tv = (TextView) view.findViewById(R.id.date_tv);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tagging the row here is what lets the reuse branch above skip findViewById.
            view.setTag(viewHolder2);

        }

        // Bind on every call so recycled rows show the current item
        try {
            // If one setter throws, the fields after it are not updated, and the row may show
            // values from an earlier item.
            viewHolder2.qus_tv.setText(getItem(position).getQus());
            viewHolder2.ans_tv.setText(getItem(position).getAns());
            viewHolder2.date_tv.setText(getItem(position).getCreateDate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs once for every row that is bound.
        Log.d("CityAdapter", "getView is called");


        return view;
    }

    public class ViewHolder2 {

        public TextView qus_tv;
        public TextView ans_tv;
        public TextView date_tv;

    }
}
