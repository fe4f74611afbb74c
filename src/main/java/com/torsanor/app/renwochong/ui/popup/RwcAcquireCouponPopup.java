/*
 * Pop-up that lists coupon activities in a ListView and hands the caller's click listener to the
 * adapter. The constructor inflates the layout, then init sets touch, focus and animation and
 * wires three views that dismiss it. Each show call first resizes the panel from the item count,
 * binds a new CouponBAdapter, and then opens full screen below the anchor.
 */
package com.torsanor.app.renwochong.ui.popup;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.ui.adapter.CouponBAdapter;
import com.dc.app.model.user.CouponActivityDto;

import java.util.List;

/**
 * 优惠券 领券PopupWindow
 */
public class RwcAcquireCouponPopup extends PopupWindow{

    private static final String TAG = RwcAcquireCouponPopup.class.getSimpleName();
    private Context context;
    private CouponBAdapter adapter; // 优惠券适配器
    private LinearLayout llPopup;
    /**
     * Read once in initView; it is restored whenever three or more items are shown.
     */
    private int llPopupHeight; // 布局中定义的原始高度
    private ListView lvGetCouponActivityList; // 优惠券活动列表

    public RwcAcquireCouponPopup(Context context){
        this.context = context;
        // The content view is set before init because initView and initListener look up views
        // inside it.
        super.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_acquire_coupon, null));
        init();
    }

    private void init(){
        super.setOutsideTouchable(true);
        super.setTouchable(true);
        super.setFocusable(true);
        super.setAnimationStyle(R.style.popwindow_anim);

        initView();
        initListener();
    }

    private void initView() {
        llPopup = super.getContentView().findViewById(R.id.ll_popup);
        llPopupHeight = llPopup.getLayoutParams().height;
        lvGetCouponActivityList = (ListView) super.getContentView().findViewById(R.id.lv_get_coupon_activity_list);
    }

    private void initListener(){
        super.getContentView().findViewById(R.id.ll_marker).setOnClickListener(view->{
            close();
        });
        super.getContentView().findViewById(R.id.ll_close).setOnClickListener(view->{
            close();
        });
        super.getContentView().findViewById(R.id.iv_close).setOnClickListener(view->{
            close();
        });
    }

    /**
     * dataList must be non-null. The height is set first, then a new adapter replaces any earlier
     * one before the popup opens.
     */
    public void show(View view, CouponBAdapter.ClickCouponListener clickCouponListener, List<CouponActivityDto> dataList) {
        updateListHeight(dataList);

        adapter = new CouponBAdapter(context, clickCouponListener, dataList);
        lvGetCouponActivityList.setAdapter(adapter);

        showAsDropDown(view);
    }

    private void updateListHeight(List<CouponActivityDto> dataList){
        // Below three items the height is 70dp plus 120dp per item: two items give 70 + 240 =
        // 310dp, and an empty list gives just 70dp.
        if(dataList.size() < 3){
            // 少于3条时按条数收缩列表高度
            int height = dp2px(70) + (dataList.size() * dp2px(120));
            Log.i(TAG, "dataList.size = " + dataList.size() + ", height = " + height);
            ViewGroup.LayoutParams params = llPopup.getLayoutParams();
            params.height = height;
            llPopup.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = llPopup.getLayoutParams();
            params.height = llPopupHeight;
            llPopup.setLayoutParams(params);
        }
    }


    /**
     * dp转px
     */
    protected int dp2px(int dpVal) {
        // Scales by screen density and truncates with the int cast: 70dp at density 2.75 gives
        // 192.5, so 192px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Every drop-down show forces both width and height to MATCH_PARENT, replacing any size set
     * earlier on this window.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // 设置高度
        super.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置宽度
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        super.showAsDropDown(anchor);
    }

    private void close(){
        super.dismiss();
    }
}
