/*
 * Binds a list of EquityAccountList entries into rows of the auth_equity_item layout. The
 * constructor hands the list to ArrayAdapter. getView either reuses a recycled row, whose
 * ViewHolder2 is read from its tag, or inflates a new row and tags it. It then fills in the name,
 * the available amount, the phone and the styling chosen by the enable flag. Any exception while
 * binding is printed, and the row is still returned.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.EquityAccountList;

import java.text.DecimalFormat;
import java.util.List;

public class EquityAccountListAdapter extends ArrayAdapter<EquityAccountList> {

    /**
     * Copy of the resource id passed to the constructor, which also passes it on to ArrayAdapter.
     */
    private int newResourceId;

    public EquityAccountListAdapter(Context context, int textViewResourceId, List<EquityAccountList> objects) {
        super(context, textViewResourceId, objects);
        newResourceId = textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;

        View view;
        // A non-null convertView was made by an earlier call of this method, so its tag is the
        // ViewHolder2 set below when it was inflated.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) view.getTag();
        } else {
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.auth_equity_item,parent,false);
            view.setTag(viewHolder);
        }

        final Context mcontext = getContext();

        try {

            // The child views are looked up again on every bind, recycled rows included, so the
            // holder always points at this row's views.
            viewHolder.phone = (TextView)view.findViewById(R.id.phone);
            viewHolder.price = (TextView) view.findViewById(R.id.price);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.img_bc = (ImageView)view.findViewById(R.id.img_bc);
            viewHolder.stopit_img = (ImageView) view.findViewById(R.id.stopit_img);
            viewHolder.bc_bc = (LinearLayout) view.findViewById(R.id.bc_bc);

            // getItem(position) reads from the list given to the constructor. A null item throws,
            // and the outer catch then leaves the row partly filled.
            viewHolder.name.setText(getItem(position).getCommercialName());
            DecimalFormat df = new DecimalFormat("0.00");
            // The available amount arrives as a string and is shown with two decimals, e.g. "12.5"
            // becomes "12.50". A null or non-numeric value leaves the amount blank, and the phone
            // and enable styling are still applied.
            String price = "";
            try {
                price = df.format(Double.valueOf(getItem(position).getAvailable()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.price.setText(price+"");
            viewHolder.phone.setText(getItem(position).getCommercialPhone());
            // Enable "0" applies the bg4/icon4 drawables and shows stopit_img, and "1" applies
            // bg2/icon2 and hides it. Any other value, null included, changes none of these, so a
            // recycled row keeps its previous styling.
            if ("0".equals(getItem(position).getEnable())) {
                viewHolder.bc_bc.setBackground(getContext().getResources().getDrawable(R.drawable.equity_bg4));
                viewHolder.img_bc.setBackground(getContext().getResources().getDrawable(R.drawable.equity_icon4));
                viewHolder.stopit_img.setVisibility(View.VISIBLE);
            }else if ("1".equals(getItem(position).getEnable())) {
                viewHolder.bc_bc.setBackground(getContext().getResources().getDrawable(R.drawable.equity_bg2));
                viewHolder.img_bc.setBackground(getContext().getResources().getDrawable(R.drawable.equity_icon2));
                viewHolder.stopit_img.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("CityAdapter","getView is called");
        return view;
    }

    /**
     * Set as the row view's tag so that a recycled row can be matched to its six child views.
     */
    public class ViewHolder2 {
        public TextView name;

        public TextView price;

        public TextView phone;

        public ImageView img_bc;

        public ImageView stopit_img;

        public LinearLayout bc_bc;

    }

}
