/*
 * Binds push messages (PushBean) into ListView rows showing a title, a label, an identifier, the
 * message text and an optional time. getView inflates message_item only when no recycled row is
 * offered, and keeps that row's TextViews in a ViewHolder2 tag. It then picks the texts by the
 * item's type string: "1" to "4" each set their own title and label, and only "1" shows the
 * showOrder link that calls back into the owning MsgFragment. checkFieldInfo turns null and the
 * text "null" into empty strings, and getTimeFromMillisecond renders a millisecond time as month,
 * day, hour and minute.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.PushBean;
import com.torsanor.app.renwochong.ui.fragment.MsgFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MsgAdapter extends ArrayAdapter<PushBean> {
    private int newResourceId;
    /**
     * The owning fragment, kept so that showOrder taps can be forwarded through jumpActivity.
     */
    private MsgFragment mContext;
    private static final String TAG = MsgAdapter.class.getSimpleName();


    /**
     * The fragment's current activity is read here and passed to ArrayAdapter as its context. The
     * list becomes the adapter's backing items.
     */
    public MsgAdapter(final MsgFragment context, int textViewResourceId, List<PushBean> cityList) {
        super(context.getActivity(), textViewResourceId, cityList);
        newResourceId = textViewResourceId;
        mContext = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2 = null;

        if (convertView != null) {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.message_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());

            // A failed lookup is only logged, which leaves that holder field null for the life of
            // the row.
            try {
                viewHolder2.ordertitle = (TextView) convertView.findViewById(R.id.ordertitle);
                viewHolder2.orderinfo = (TextView) convertView.findViewById(R.id.orderinfo);
                viewHolder2.ordernum = (TextView) convertView.findViewById(R.id.ordernum);
                viewHolder2.ordercontent = (TextView) convertView.findViewById(R.id.ordercontent);
                viewHolder2.showOrder = (TextView) convertView.findViewById(R.id.showOrder);
                viewHolder2.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            } catch (Exception e) {
                String msg = e.getMessage();
                Log.e(TAG, msg, e);
            }
            convertView.setTag(viewHolder2);
//save tag
        }

        String type = getItem(position).getType();
        // Reset on every bind because a recycled row may come from a type "1" item. Every other
        // type keeps the link hidden.
        viewHolder2.showOrder.setVisibility(View.GONE);
        // A null type, or one outside "1" to "4", leaves every text field showing what the
        // recycled row last held, apart from showOrder, which stays hidden.
        if (type != null) {
            if (type.equals("1")) {
                viewHolder2.ordertitle.setText("订单通知");
                viewHolder2.orderinfo.setText("订单号");
                viewHolder2.ordernum.setText(checkFieldInfo(getItem(position).getOrderNo()));
                viewHolder2.ordercontent.setText(checkFieldInfo(getItem(position).getMsg()));
                viewHolder2.showOrder.setVisibility(View.VISIBLE);
                // A new listener is set on each bind so it captures this row's position.
                // getItem(position) is read at click time.
                viewHolder2.showOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.jumpActivity(getItem(position));
                    }
                });
                // checkFieldInfo makes a null time count as empty, so the time view is hidden
                // instead of parsed.
                if (checkFieldInfo(getItem(position).getNowTime()).isEmpty()) {
                    viewHolder2.timeTv.setVisibility(View.GONE);
                } else {
                    viewHolder2.timeTv.setVisibility(View.VISIBLE);
                    try {
                        // nowTime must be a decimal millisecond string. A non-numeric value throws
                        // and is swallowed, leaving timeTv visible with its previous text.
                        Long createDate = Long.valueOf(checkFieldInfo(getItem(position).getNowTime()));
                        viewHolder2.timeTv.setText(getTimeFromMillisecond(createDate));
                    } catch (Exception e) {

                    }

                }
            }
            // The type checks are separate ifs, but the values are distinct, so at most one branch
            // runs per bind.
            if (type.equals("2")) {
                if (checkFieldInfo(getItem(position).getNowTime()).isEmpty()) {
                    viewHolder2.timeTv.setVisibility(View.GONE);
                } else {
                    viewHolder2.timeTv.setVisibility(View.VISIBLE);
                    try {
                        Long createDate = Long.valueOf(checkFieldInfo(getItem(position).getNowTime()));
                        viewHolder2.timeTv.setText(getTimeFromMillisecond(createDate));

                    } catch (Exception e) {

                    }

                }
                viewHolder2.ordertitle.setText("场站通知");
                viewHolder2.orderinfo.setText("场站");
                // For type "2" the identifier field shows the site id instead of an order number.
                viewHolder2.ordernum.setText(checkFieldInfo(getItem(position).getSiteId()));
                viewHolder2.ordercontent.setText(checkFieldInfo(getItem(position).getMsg()));
            }
            if (type.equals("3")) {
                if (checkFieldInfo(getItem(position).getNowTime()).isEmpty()) {
                    viewHolder2.timeTv.setVisibility(View.GONE);
                } else {
                    viewHolder2.timeTv.setVisibility(View.VISIBLE);
                    try {
                        Long createDate = Long.valueOf(checkFieldInfo(getItem(position).getNowTime()));
                        viewHolder2.timeTv.setText(getTimeFromMillisecond(createDate));

                    } catch (Exception e) {

                    }

                }
                viewHolder2.ordertitle.setText("充值消息");
                viewHolder2.orderinfo.setText("交易单号");
                // Types "3" and "4" both show the order number under the same label text. They
                // differ only in their title.
                viewHolder2.ordernum.setText(checkFieldInfo(getItem(position).getOrderNo()));
                viewHolder2.ordercontent.setText(checkFieldInfo(getItem(position).getMsg()));
            }
            if (type.equals("4")) {
                if (checkFieldInfo(getItem(position).getNowTime()).isEmpty()) {
                    viewHolder2.timeTv.setVisibility(View.GONE);
                } else {
                    viewHolder2.timeTv.setVisibility(View.VISIBLE);
                    try {
                        Long createDate = Long.valueOf(checkFieldInfo(getItem(position).getNowTime()));
                        viewHolder2.timeTv.setText(getTimeFromMillisecond(createDate));

                    } catch (Exception e) {

                    }

                }
                viewHolder2.ordertitle.setText("提现通知");
                viewHolder2.orderinfo.setText("交易单号");
                viewHolder2.ordernum.setText(checkFieldInfo(getItem(position).getOrderNo()));
                viewHolder2.ordercontent.setText(checkFieldInfo(getItem(position).getMsg()));
            }
        }
        return convertView;
    }

    public class ViewHolder2 {
        public TextView ordertitle;
        public TextView orderinfo;
        public TextView ordernum;
        public TextView ordercontent;
        public TextView showOrder;
        public TextView timeTv;//时间
    }

    //检查字段是否为空
    public String checkFieldInfo(String infos) {
        // For example, null or "null" gives "", while "" or any other string is returned
        // unchanged.
        if (infos == null || infos.equals("null")) {
            infos = "";
        }
        return infos;
    }


    /**
     * Takes milliseconds since the epoch and formats them in the device's default time zone as
     * two-digit month and day followed by 24-hour time, with no year. A new formatter is built per
     * call, and a null argument throws when unboxed.
     */
    public static String getTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(new Date(millisecond));
    }

}
