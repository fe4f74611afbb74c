/*
 * Builds a full-screen drop-down popup that lists SelectStyle names and reports the tapped row to
 * a listener the caller supplies. The constructor inflates the layout once, binds the list to the
 * inner adapter over the given data, and wires touches: dragging on the list stops the enclosing
 * scroll view from intercepting, and touching the blank area dismisses the popup. show anchors the
 * popup below a view. A row tap stores the chosen position, calls the listener, refreshes the
 * highlight and dismisses. The listener must be set before any row is tapped, and the Context must
 * be an Activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.SelectStyle;
import com.example.popupwindowlibrary.bean.FiltrateBean;
import com.example.popupwindowlibrary.view.CustomHeightListView;
import com.example.popupwindowlibrary.view.ScreenPopWindow;
import com.example.popupwindowlibrary.view.adapter.ScreenListViewAdapter;

import java.util.List;

public class ScreenPopupWindow {
    private Context mContext;
    private MySelectPopupWindow mySelectPopupWindow;
    private LayoutInflater layoutInflater;
    private SupportPopupWindow popupWindow;
    private List<SelectStyle> data;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a tap
     * changes it.
     */
    private int selected;
    private TextView tvConfirm;
    private TextView tvReset;
    private ListView listView;
    private ScreenPopWindow.OnConfirmClickListener onConfirmClickListener;
    private ScreenListViewAdapter adapter;

    private List<FiltrateBean> dictList;
    private LinearLayout linearLayout;
    private View nullView;
    private View topView;
    private View bottomView;
    private ScrollView scrollview;
    private CustomHeightListView mListView;

    public ScreenPopupWindow(List<SelectStyle> data, Context mContext) {
        this.mContext = mContext;
        if (popupWindow == null) {
            layoutInflater = LayoutInflater.from(mContext);
            this.data = data;
            View parentView = layoutInflater.inflate(R.layout.flow_pop_listview, null);
            // The cast requires an Activity context; the list below is bound to MyBaseAdpter over
            // data, not to this adapter.
            adapter = new ScreenListViewAdapter((Activity) this.mContext, dictList);
            mListView = (CustomHeightListView) parentView.findViewById(R.id.listview);
            mListView.setAdapter(new MyBaseAdpter());
            tvReset = parentView.findViewById(R.id.tv_reset);
            tvConfirm = parentView.findViewById(R.id.tv_confirm);
            nullView = parentView.findViewById(R.id.view_null);
            topView = parentView.findViewById(R.id.topView);
            bottomView = parentView.findViewById(R.id.bottomView);
            scrollview = parentView.findViewById(R.id.scrollview);
            // While a finger is down or moving on the list, the scroll view is told not to
            // intercept, so the list scrolls itself; ACTION_UP allows interception again.
            // Returning false leaves the event to the list's own handling.
            mListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                        scrollview.requestDisallowInterceptTouchEvent(false);
                    } else {
                        scrollview.requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
            // Fills the screen, and is focusable and outside-touchable so that touches outside its
            // content reach the popup.
            popupWindow = new SupportPopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.popwindow_anim);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Touching the blank area closes the popup and consumes the event.
            nullView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });

        }
    }

    public void setMySelectPopupWindow(MySelectPopupWindow mySelectPopupWindow) {
        this.mySelectPopupWindow = mySelectPopupWindow;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha, Context context) {
        // Changes the whole host window's alpha and adds FLAG_DIM_BEHIND; both callers here pass
        // 1, which keeps the window fully opaque.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Resets the window alpha, then shows the popup below v.
     */
    public void show(View v) {
        setBackgroundAlpha((float) 1, mContext);
        popupWindow.showAsDropDown(v);
    }

    public interface MySelectPopupWindow {
        public void itemOnclick(int position, SelectStyle selectStyle);
    }

    public class MyBaseAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the list reference stored by the constructor and is read on
            // each call, so changes to that list appear after a refresh.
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
            HolderView holderView;
            // View-holder reuse: a new row inflates pop_view_item and caches its TextView in the
            // tag, and a recycled row reads it back.
            if (convertView == null) {
                holderView = new HolderView();
                convertView = layoutInflater.inflate(R.layout.pop_view_item, null);

                holderView.tv_time = convertView.findViewById(R.id.tv_time);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }

            SelectStyle selectStyle = data.get(position);
            holderView.tv_time.setText(selectStyle.name);

            // Both branches set a colour, so a recycled row never keeps an old highlight.
            if (position == selected) {
                holderView.tv_time.setTextColor(Color.parseColor("#0DCC6C"));
            } else {
                holderView.tv_time.setTextColor(Color.parseColor("#333333"));

            }
            // A new listener is attached on every bind so it captures this row's current position
            // and item.
            holderView.tv_time.setOnClickListener(new MyOnClickListener(position, selectStyle));
            return convertView;
        }

        public class HolderView {
            TextView tv_time;

        }

        public class MyOnClickListener implements View.OnClickListener {

            private int postion;
            private SelectStyle selectStyle;

            public MyOnClickListener(int postion, SelectStyle selectStyle) {
                this.postion = postion;
                this.selectStyle = selectStyle;
            }

            @Override
            public void onClick(View v) {
                // selected must change before notifyDataSetChanged so the redraw highlights the
                // new row; mySelectPopupWindow must already be set for this call to work.
                selected = postion;
                mySelectPopupWindow.itemOnclick(selected, selectStyle);
                notifyDataSetChanged();
                setBackgroundAlpha((float) 1, mContext);
                popupWindow.dismiss();
            }

        }
    }

}
