/*
 * Turns a list of Message objects into rows showing the order number and title. Each new row
 * inflates message_item and caches its two TextViews in a ViewHolder2 stored as the view's tag.
 * Recycled rows take the cached holder back from that tag and are rebound with the current item.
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
import com.torsanor.app.renwochong.bean.Message;

import java.util.List;

public class MsgAdapter extends ArrayAdapter<Message> {
    private int newResourceId;

    public MsgAdapter(Context context, int textViewResourceId, List<Message> objects) {
        super(context, textViewResourceId, objects);
        // Passed to ArrayAdapter and kept here, but getView always inflates message_item.
        newResourceId = textViewResourceId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder2;

        // A recycled row already carries its holder as a tag set in the else branch, so no lookups
        // are repeated.
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.message_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder2.ordernum = (TextView) view.findViewById(R.id.ordernum);
                viewHolder2.ordercontent = (TextView) view.findViewById(R.id.ordercontent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stores the holder on the row so that later recycles find it.
            view.setTag(viewHolder2);
        }

        viewHolder2.ordernum.setText(getItem(position).getOrdernum());
        // Concatenating with "" turns a null title into the text "null" rather than an empty
        // field.
        viewHolder2.ordercontent.setText("" + getItem(position).getTitle());

        return view;
    }

    public class ViewHolder2 {
        public TextView ordernum;
        public TextView ordercontent;
    }

}
