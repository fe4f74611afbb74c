/*
 * Full-screen popup for picking a search distance with a seek bar. The constructor inflates the
 * layout, wires the OK button and the seek bar, and keeps the chosen value in distance, which
 * starts at 100 km. Each seek-bar move maps the progress to a distance, updates the label and
 * reports the value through MyDistancePopupWindow. OK reports the current value through
 * OnConfirmClickListener and closes the popup. Both listeners must be set before the user touches
 * the popup, because their calls are not null-checked; a negative distance means no limit and is
 * shown as "全部".
 */
package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.SelectStyle;

import java.util.List;

public class DistancePopupWindow {

    private Context mContext;
    public SupportPopupWindow popupWindow;
    private TextView okBtn;
    private SeekBar seekbar;
    private TextView km_tv;
    /**
     * Kilometres; -1 stands for no distance limit, and 100 is the starting choice.
     */
    private Long distance = 100l;
    private OnConfirmClickListener onConfirmClickListener;
    private MyDistancePopupWindow distancePopupWindow;
    private List<SelectStyle> data;
    private LayoutInflater layoutInflater;
    private LinearLayout linearLayout;
    LinearLayout layoutSeek;

    public DistancePopupWindow(List<SelectStyle> data, Context mContext) {
        this.mContext = mContext;
        if (popupWindow == null) {
            layoutInflater = LayoutInflater.from(mContext);
            this.data = data;
            View view = layoutInflater.inflate(R.layout.pop_distance, null);
            okBtn = view.findViewById(R.id.okBtn);
            seekbar = view.findViewById(R.id.seekbar);
            km_tv = view.findViewById(R.id.km_tv);
            linearLayout = view.findViewById(R.id.ll);
            layoutSeek = (LinearLayout) view.findViewById(R.id.layoutSeek);
            popupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.popwindow_anim);
            // A background drawable is set alongside focusable and outside-touchable, which
            // PopupWindow relies on to close when touched outside.
            BitmapDrawable bitmapDrawable = new BitmapDrawable();
            popupWindow.setBackgroundDrawable(bitmapDrawable);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // The label is filled once here so it matches the starting distance before the first
            // seek-bar change.
            if(distance<0){
                km_tv.setText("全部");
            }else {
                km_tv.setText("距离" + distance + "km");
            }

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the value picked last, or 100 if no mapped progress was reached;
                    // onConfirmClickListener must already be set.
                    onConfirmClickListener.onConfirmClick(distance);
                    popupWindow.dismiss();
                }
            });


            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only certain progress values change distance: 1, 4, 6, 8 and 10 map to 1 to
                    // 5 km, and even steps from 12 to 30 map to 10 to 100 km in tens, so 14 gives
                    // 20. Progress 31 gives 200, and anything above 31 gives -1. Any other
                    // progress, such as 0 or 3, keeps the previous distance.
                    if (1 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 1l;
                    } else if (4 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 2l;
                    } else if (6 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 3l;
                    } else if (8 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 4l;
                    } else if (10 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 5l;
                    } else if (12 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 10l;
                    } else if (14 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 20l;
                    } else if (16 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 30l;
                    } else if (18 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 40l;
                    } else if (20 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 50l;
                    } else if (22 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 60l;
                    } else if (24 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 70l;
                    } else if (26 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 80l;
                    } else if (28 == progress) {
                        layoutSeek.setPadding(-50,0,-20,0);
                        distance = 90l;
                    } else if (30 == progress) {
                        // From progress 30 upward the right padding widens from -20 to -70, while
                        // the left padding stays -50.
                        layoutSeek.setPadding(-50,0,-70,0);
                        distance = 100l;
                    } else if (31 == progress) {
                        distance = 200l;
                        layoutSeek.setPadding(-50,0,-70,0);
                    } else if (progress > 31) {
                        distance = -1l;
                        layoutSeek.setPadding(-50,0,-70,0);
                    }

                    // Runs for every progress change, including values that left distance
                    // unchanged, so in that case the label and callback repeat the previous
                    // choice.
                    if(distance<0){
                        km_tv.setText("全部");
                    }else {
                        km_tv.setText("距离" + distance + "km");
                    }
                    // Not null-checked, so setSelectPopupWindow must be called before the bar can
                    // move.
                    distancePopupWindow.onDistanceChanged(distance);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(Long distance);
    }

    /**
     * Registers the listener that receives every distance change while dragging, before OK is
     * pressed.
     */
    public void setSelectPopupWindow(MyDistancePopupWindow distancePopupWindow) {
        this.distancePopupWindow = distancePopupWindow;
    }

    public interface MyDistancePopupWindow {
        void onDistanceChanged(Long distance);
    }

    public void setBackgroundAlpha(float bgAlpha,Context context) {
        // context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        // Resets the host window to full opacity before showing, then anchors the popup below
        // view.
        setBackgroundAlpha(1f,mContext);
        popupWindow.showAsDropDown(view);
    }
}
