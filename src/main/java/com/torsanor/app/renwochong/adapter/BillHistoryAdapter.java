/*
 * Binds a list of Bill objects to rows of the bill_history_item layout, caching each row's three
 * text views in a holder stored in the view's tag. On every bind it sets an invoice-type label,
 * the first ten characters of the created date and the invoice amount divided by 100 with two
 * decimals. Exceptions while binding are logged, and the row is still returned.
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
import com.torsanor.app.renwochong.bean.Bill;

import java.text.DecimalFormat;
import java.util.List;

public class BillHistoryAdapter extends ArrayAdapter<Bill> {
    private  int newResourceId;
    public BillHistoryAdapter(Context context, int textViewResourceId, List<Bill> objects) {
        super(context, textViewResourceId, objects);
        newResourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v=view;
        ViewHolder2 viewHolder;
      // Only a new row inflates the layout, attached to parent for layout parameters but not added
      // to it. A recycled row reuses the holder already in its tag.
      if (null == view) {
          viewHolder = new ViewHolder2();
            LayoutInflater inflater = LayoutInflater.from(getContext());

            v = inflater.inflate(R.layout.bill_history_item,parent,false);
          Log.d("CityAdapter","test context"+this.getContext());
                 try{
                  viewHolder.billName=(TextView) v.findViewById(R.id.billName);
                  viewHolder.billDate=(TextView) v.findViewById(R.id.billDate);
                  viewHolder.billPrice=(TextView) v.findViewById(R.id.billPrice);}
                   catch (Exception e){
                   e.printStackTrace();
                   }

          v.setTag(viewHolder);
      }
      else{
          viewHolder = (ViewHolder2) v.getTag();

      }
                try{
                // Only the two codes "PER_COMMON" and "ENTER_COMMON" get their own labels. Any
                // other invoice type, including null, gets the third label.
                if ("PER_COMMON".equals(getItem(position).getInvoiceType())){
                    viewHolder.billName.setText("个人普票");
                }else if ("ENTER_COMMON".equals(getItem(position).getInvoiceType())){
                    viewHolder.billName.setText("企业普票");
                }else {
                    viewHolder.billName.setText("企业专票");
                }
                    // Keeps the first ten characters, e.g. the date part of a "yyyy-MM-dd
                    // HH:mm:ss" value. A shorter or null value throws, and the date and price
                    // fields stay empty.
                    viewHolder.billDate.setText("");
                    viewHolder.billPrice.setText("");
                    viewHolder.billDate.setText(getItem(position).getCreatedDate().substring(0,10));
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The stored amount is divided by 100, so "1250" shows "12.50". A non-numeric
                    // amount throws here, which leaves the price text empty.
                    Double price =Double.valueOf(getItem(position).getInvoiceAmount())/100;
                    String billPrice   =df.format(price);
                    viewHolder.billPrice.setText(billPrice);}
                catch (Exception e){
                    e.printStackTrace();
                }
        return v;
    }

    public class ViewHolder2{
        public TextView billName;
        public TextView billDate;
        public TextView billPrice;
    }

}
