/*
 * Renders Coupon items as rows showing name, type, date and price. It inflates coupon_item only
 * when there is no view to reuse, and caches the TextViews in a ViewHolder2 kept in the row's tag.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.Coupon;

import java.util.List;

public class CouponAdapter extends ArrayAdapter<Coupon> {
    private int newResourceId;


    public CouponAdapter(Context context, int resourceId, List<Coupon> objects) {
        super(context, resourceId, objects);
        newResourceId = resourceId;

    }


    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        View view;
        // A passed-in view came from this adapter, so its tag is the ViewHolder2 attached when it
        // was inflated.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            // Lookup happens only when no view is passed in; binding happens for every position.
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_item, parent, false);

            // A lookup failure is printed and the holder is still tagged, holding only the fields
            // found so far.
            try {
                viewHolder.couponName = (TextView) view.findViewById(R.id.couponName);
                viewHolder.couponType= (TextView) view.findViewById(R.id.couponType);
                viewHolder.couponDate=(TextView)view.findViewById(R.id.couponDate);
                viewHolder.price_tv=(TextView)view.findViewById(R.id.price_tv);
                viewHolder.useTv=(TextView)view.findViewById(R.id.useTv);
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setTag(viewHolder);

        }
        // An exception from a getter or setText is printed and the row is still returned; fields
        // after the failing one keep the text the view already had, which for a reused row is the
        // previous item's.
        try {
            viewHolder.couponName.setText(getItem(pos).getCouponName());
            viewHolder.couponType.setText(getItem(pos).getCouponType());
            viewHolder.couponDate.setText(getItem(pos).getCoupondate());
            viewHolder.price_tv.setText(getItem(pos).getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;


    }

    public class ViewHolder2 {
        public TextView couponName, couponType, couponDate,price_tv,useTv;
    }

}
