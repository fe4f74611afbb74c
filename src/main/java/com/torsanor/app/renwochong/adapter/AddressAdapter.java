package com.torsanor.app.renwochong.adapter;

import android.content.Context;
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
import com.torsanor.app.renwochong.bean.Invoice;
import com.torsanor.app.renwochong.ui.UpdateMbActivity;

import java.util.List;

/**
 * Lists Invoice entries. Each row shows the invoice type label and name, with an edit button that
 * opens UpdateMbActivity.
 */
public class AddressAdapter extends ArrayAdapter<Invoice> {

    private int newResourceId;

    public AddressAdapter(Context context, int newResourceId, List<Invoice> objects) {

        super(context, newResourceId, objects);

        this.newResourceId = newResourceId;
    }

    /**
     * 缓存每一项的控件引用，方便重用
     */
    public class ViewHolder2 {

        public TextView address_tv;
        public TextView name_tv;
        public LinearLayout update_mb;//编辑
        public LinearLayout select_mb;//选择
        public TextView bj_tv;



    }

    //获取每个Item项的方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder2 viewHolder;
        if (convertView != null) {
            // Recycled rows carry the holder set by setTag below. A view without that tag would
            // give a null holder here.
            viewHolder = (ViewHolder2) convertView.getTag();
            view = convertView;
        } else {
            viewHolder = new ViewHolder2();
            //将Layout转换为View
            view = LayoutInflater.from(getContext()).inflate(R.layout.address_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder.bj_tv = (TextView) view.findViewById(R.id.bj_tv);
                viewHolder.address_tv = (TextView) view.findViewById(R.id.address_tv);
                viewHolder.name_tv = (TextView) view.findViewById(R.id.name_tv);
                viewHolder.update_mb = (LinearLayout) view.findViewById(R.id.update_mb);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //将ViewHolder2存储在View中（即将控件的引用添加到View中）
            view.setTag(viewHolder);
        }
        try {

            // Maps the invoiceType code to its label. The try keeps a null item from aborting the
            // rest of the bind.
            if ("PER_COMMON".equals(getItem(position).getInvoiceType())) {
                viewHolder.address_tv.setText("个人普票");
            } else if ("ENTER_COMMON".equals(getItem(position).getInvoiceType())) {
                viewHolder.address_tv.setText("企业普票");
            } else if ("ENTER_PROFESSION".equals(getItem(position).getInvoiceType())) {
                viewHolder.address_tv.setText("企业专票");


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind, so a recycled row opens the item at its current
        // position and not the one it was first inflated for.
        viewHolder.update_mb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), UpdateMbActivity.class);
                Bundle bundle = new Bundle();
                // The extras keys id, ttmc and invoicetype carry the invoice id, name and type to
                // the edit screen.
                bundle.putString("id", AddressAdapter.this.getItem(position).getId());
                bundle.putString("ttmc", AddressAdapter.this.getItem(position).getName());
                bundle.putString("invoicetype", AddressAdapter.this.getItem(position).getInvoiceType());
                intent.putExtras(bundle);
                getContext().startActivity(intent);

            }
        });
        viewHolder.name_tv.setText(getItem(position).getName());
        return view;

    }
}
