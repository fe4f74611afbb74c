/*
 * Shows Consult items as list rows with a title and a creation date. It inflates consult_item only
 * when the list passes no view to reuse, and keeps the looked-up TextViews in a ViewHolder2 stored
 * as the row's tag.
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
import com.torsanor.app.renwochong.bean.Consult;

import java.util.List;

public class ConsultAdapter extends ArrayAdapter<Consult> {
    private int states;
    private int newResourceId;



    public ConsultAdapter(Context context, int resourceId, List<Consult> objects){
        super(context,resourceId,objects);
        newResourceId=resourceId;

    }


    public View getView(int pos,View convertView,ViewGroup parent){
        ViewHolder2 viewHolder;
        View view;
        // A passed-in view was made by this adapter, so its tag holds the ViewHolder2 set below.
        if(convertView!=null){
            view=convertView;
            viewHolder=(ViewHolder2)view.getTag();
        }else{
            viewHolder=new ViewHolder2();
            view=LayoutInflater.from(getContext()).inflate(R.layout.consult_item,parent,false);

            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder.title_tv=(TextView)view.findViewById(R.id.title_tv);
                viewHolder.date_tv=(TextView)view.findViewById(R.id.date_tv);
            }catch (Exception e){
                e.printStackTrace();
            }
            view.setTag(viewHolder);
        }

        // Text is set on every call so a reused row shows the item at pos, not the one it showed
        // before.
        viewHolder.title_tv.setText(getItem(pos).getTitle());
        viewHolder.date_tv.setText(getItem(pos).getCreateDate());
        return view;
    }
    public class ViewHolder2 {
        public TextView title_tv,date_tv;
    }

}
