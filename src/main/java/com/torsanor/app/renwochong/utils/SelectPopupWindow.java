/*
 * Shows a full-screen popup list of SelectStyle names, with the row at the selected index
 * highlighted by a colour and a check image. The constructor inflates the view, binds the adapter
 * and configures the popup, and show places it below an anchor view. Tapping a row's text passes
 * the name to OnConfirmClickListener, stores the new index, hands the index and item to
 * MySelectPopupWindow, redraws the rows and dismisses the popup. Both listeners have to be set
 * before a row is tapped. The context must be an Activity, because setBackgroundAlpha casts it.
 */
package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.SelectStyle;

import java.util.List;

public class SelectPopupWindow {
    /**
     * Index of the highlighted row. Starting at 0 means the first row shows as selected before any
     * tap, and only MyOnClickListener changes it.
     */
    private int selected = 0;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<SelectStyle> data;
    private ListView listView;
    private LinearLayout linearLayout;
    public SupportPopupWindow popupWindow;
    private MySelectPopupWindow mySelectPopupWindow;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(String name);
    }

    public interface MySelectPopupWindow {
        void itemOnclick(int position, SelectStyle selectStyle);
    }

    public SelectPopupWindow(List<SelectStyle> data, Context mContext) {
        this.mContext = mContext;
        if (popupWindow == null) {
            this.layoutInflater = LayoutInflater.from(mContext);
            // The list is kept by reference, not copied, and the adapter reads it on every
            // getCount and getView call.
            this.data = data;
            View view = layoutInflater.inflate(R.layout.pop_view, null);
            listView = view.findViewById(R.id.listView);
            linearLayout = view.findViewById(R.id.ll);
            listView.setAdapter(new MyBaseAdpter());
            // Width and height are MATCH_PARENT, so the popup covers the whole window rather than
            // sizing to the list.
            popupWindow = new SupportPopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.popwindow_anim);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Any touch on the ll container dismisses the popup, and returning true consumes the
            // event.
            linearLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setMySelectPopupWindow(MySelectPopupWindow mySelectPopupWindow) {
        this.mySelectPopupWindow = mySelectPopupWindow;
    }

    /**
     * Sets the activity window's alpha, where 1f is fully opaque; both callers in this class pass
     * 1f. FLAG_DIM_BEHIND is added again on every call.
     */
    public void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void show(View anchor) {
        // Opacity is reset first, then the popup is anchored below the given view.
        setBackgroundAlpha(1f, mContext);
        popupWindow.showAsDropDown(anchor);
    }


    public class MyBaseAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated only when convertView is null, and the
            // HolderView kept in its tag avoids repeating findViewById.
            HolderView holderView = null;
            if (convertView == null) {
                holderView = new HolderView();
                convertView = layoutInflater.inflate(R.layout.pop_view_item, null);
                holderView.tv_time = convertView.findViewById(R.id.tv_time);
                holderView.ivHook = (ImageView) convertView.findViewById(R.id.iv_hook);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            SelectStyle selectStyle = data.get(position);
            holderView.tv_time.setText(selectStyle.name);

            // Colour and check visibility are set in both branches because a recycled row may
            // still carry the previous row's state.
            if (position == selected) {
                holderView.tv_time.setTextColor(Color.parseColor("#0DCC6C"));
                holderView.ivHook.setVisibility(View.VISIBLE);
            } else {
                holderView.tv_time.setTextColor(Color.parseColor("#333333"));
                holderView.ivHook.setVisibility(View.GONE);
            }
            // A fresh listener per bind captures this row's position and item. Only the text view
            // gets it, so taps must land on that text.
            holderView.tv_time.setOnClickListener(new MyOnClickListener(position, selectStyle, selectStyle.name));
            return convertView;
        }

        public class HolderView {
            TextView tv_time;
            ImageView ivHook;
        }

        public class MyOnClickListener implements View.OnClickListener {
            private int postion;
            private SelectStyle selectStyle;
            String name;

            public MyOnClickListener(int postion, SelectStyle selectStyle, String name) {
                this.name = name;
                this.postion = postion;
                this.selectStyle = selectStyle;
            }

            @Override
            public void onClick(View v) {
                // The confirm listener runs while selected still holds the old index, and the item
                // listener then receives the new one. The list is redrawn before the popup closes,
                // so the check mark moves to the tapped row.
                onConfirmClickListener.onConfirmClick(name);
                selected = postion;
                mySelectPopupWindow.itemOnclick(selected, selectStyle);
                notifyDataSetChanged();
                setBackgroundAlpha(1f, mContext);
                popupWindow.dismiss();
            }
        }
    }
}
