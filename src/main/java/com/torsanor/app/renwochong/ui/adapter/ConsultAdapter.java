/*
 * Shows push messages as list rows, each with a Glide-loaded picture plus title, start time and
 * message text. getView reuses convertView and its tagged holder when one is given, and otherwise
 * inflates consult_item and caches the view lookups as the tag. Each text passes through
 * checkFieldInfo, so null or the literal "null" displays as empty.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.PushBean;

import java.util.List;

public class ConsultAdapter extends ArrayAdapter<PushBean> {
    //上下文对象
    private Context mContext;
    //列表视图显示item布局的id值
    private int newResourceId;
    private static final String TAG = ConsultAdapter.class.getSimpleName();
    private int states;

    public ConsultAdapter(Context context, int resource, List<PushBean> cityList) {
        super(context, resource, cityList);
        mContext = context;
        newResourceId = resource;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder2;


        // A recycled row already carries its holder as tag, so the lookups are skipped.
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {

            viewHolder2 = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.consult_item, parent, false);
            Log.d("CityAdapter", "test context" + getContext());
            try {
                viewHolder2.title_tv = (TextView) view.findViewById(R.id.ordertitle);
                viewHolder2.date_tv = (TextView) view.findViewById(R.id.ordertime);
                viewHolder2.msg_tv = (TextView) view.findViewById(R.id.ordermsg);
                viewHolder2.imageContent = (ImageView) view.findViewById(R.id.imageContent);
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage(), ex);
            }
            view.setTag(viewHolder2);
        }
        // The item's picture URL is loaded into the row image with the app icon as both
        // placeholder and error image; dontAnimate shows it without a fade.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.drawable.icoc_app)
                .placeholder(R.drawable.icoc_app)
                .fitCenter().dontAnimate()).load(getItem(position).getPictureUrl()).into(viewHolder2.imageContent);
        viewHolder2.title_tv.setText(checkFieldInfo(getItem(position).getTitle()));
        viewHolder2.date_tv.setText(checkFieldInfo(getItem(position).getBeginTime()));
        viewHolder2.msg_tv.setText(checkFieldInfo(getItem(position).getMsg()));

        return view;

    }

    public class ViewHolder2 {
        public TextView title_tv, date_tv, msg_tv;
        public ImageView imageContent;
    }

    /**
     * Example: null or "null" returns "", and "Hello" is returned unchanged.
     */
    public String checkFieldInfo(String infos) {
        if (infos == null || infos.equals("null")) {

            return "";
        }

        return infos;
    }
}
