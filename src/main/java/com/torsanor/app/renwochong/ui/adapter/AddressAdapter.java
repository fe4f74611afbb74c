/*
 * Builds list rows for invoice profiles shown inside InvoiceApplyActivity, each row showing the
 * profile's name and a label for its invoice type. getView inflates address_item only when no
 * recycled view is passed in, and keeps its child views in a ViewHolder2 stored as the view's tag
 * so later binds skip the lookups. Tapping a row's update_mb area opens UpdateMbActivity for that
 * profile with request code 1, so the result comes back to InvoiceApplyActivity.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.activity.InvoiceApplyActivity;
import com.torsanor.app.renwochong.ui.activity.UpdateMbActivity;
import com.dc.app.model.invoice.InvoiceProfile;

import java.util.List;

public class AddressAdapter extends ArrayAdapter<InvoiceProfile> {
    private static final String TAG = AddressAdapter.class.getSimpleName();
    /**
     * Held as the concrete activity so the edit screen is started for a result on it rather than
     * through the generic context.
     */
    private InvoiceApplyActivity billApplyForActivity;

    public AddressAdapter(InvoiceApplyActivity context, int textViewResourceId,List<InvoiceProfile> cityList) {
        super(context, textViewResourceId,cityList);
        this.billApplyForActivity = context;

    }

    public View getView(final int position, View convertView, ViewGroup parent){
        ViewHolder2 viewHolder;
        if(convertView!=null){
            // A recycled row carries the holder that was tagged onto it when it was first
            // inflated.
            viewHolder = (ViewHolder2) convertView.getTag();
        }else{
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.address_item,parent,false);
            Log.d("CityAdapter","test context"+getContext());
            // A failed lookup is only logged, and the holder is still tagged onto the view.
            try{
                viewHolder.bj_tv = (TextView)convertView.findViewById(R.id.bj_tv);
                viewHolder.address_tv=(TextView)convertView.findViewById(R.id.address_tv);
                viewHolder.name_tv=(TextView)convertView.findViewById(R.id.name_tv);
                viewHolder.update_mb=(LinearLayout)convertView.findViewById(R.id.update_mb);
            }catch (Exception e){
                Log.e(TAG,e.getMessage(),e);
            }
            convertView.setTag(viewHolder);
        }


        try {
            // Only these three type codes set a label; any other code, including null, leaves the
            // text as it was.
            if("PER_COMMON".equals(getItem(position).getInvoiceType())){
                viewHolder.address_tv.setText("个人普票");
            }else if("ENTER_COMMON".equals(getItem(position).getInvoiceType())){
                viewHolder.address_tv.setText("企业普票");
            }else if("ENTER_PROFESSION".equals(getItem(position).getInvoiceType())){
                viewHolder.address_tv.setText("企业专票");
            }
        }catch (Exception e){
            Log.e(TAG,e.getMessage(),e);
        }
        // A new listener is set on every bind and replaces the one left from the row's previous
        // item, with position captured so the click reads the item shown now.
        viewHolder.update_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UpdateMbActivity.class);
                Bundle bundle=new Bundle();
                // The edit screen gets id, name and type as separate strings, plus the whole
                // profile as a Serializable under "Invoice".
                bundle.putString("id",getItem(position).getId());
                bundle.putString("ttmc",getItem(position).getName());
                bundle.putString("invoicetype",getItem(position).getInvoiceType());
                bundle.putSerializable("Invoice",getItem(position));
                intent.putExtras(bundle);
                billApplyForActivity.startActivityForResult(intent, 1);
            }
        });

        viewHolder.name_tv.setText(getItem(position).getName());

        return convertView;
    }
    public  class ViewHolder2{
        public TextView bj_tv;
        public LinearLayout select_mb;
        public TextView address_tv;
        public TextView name_tv;
        public LinearLayout update_mb;
    }
}
