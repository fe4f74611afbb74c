/*
 * Builds a full-screen filter popup from a layout holding nine toggle checkboxes, an extra
 * checkbox and confirm and reset buttons. Each toggle's checked state is mirrored into a boolean
 * flag on the APP singleton, so a later popup instance starts from the last choices. The
 * constructor inflates the view and restores each box's look and state from APP. It then attaches
 * change listeners that write the flag back and restyle the box. Confirm and reset both report an
 * empty string to the OnConfirmClickListener and dismiss. An inner adapter lists SelectStyle
 * items, highlights the index in selected, and reports row taps through both listener interfaces.
 */
package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.SelectStyle;

import java.util.List;

public class ShaixuanPopupWindow {
    /**
     * Created once in the constructor and kept for the object's life; show() and every dismiss
     * path use this same instance.
     */
    public SupportPopupWindow popupWindow;
    private List<SelectStyle> data;
    private LinearLayout linearLayout;
    /**
     * Index of the adapter row drawn highlighted. It starts at 0, so the first row is highlighted
     * until a row tap changes it.
     */
    private int selected;
    TextView tv_confirm;
    TextView tv_reset;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Text colour for a checked toggle, loaded from green_66 in the constructor.
     */
    private int strokeColor;
    /**
     * Border and text colour for an unchecked toggle, loaded from gray_f9.
     */
    private int titleColor;
    /**
     * Border width handed to GradientDrawable.setStroke, which takes pixels, so the border is 2
     * pixels on any screen density.
     */
    private int strokeWidth=2;
    private int strokeCheckColor;
    private MySelectPopupWindow mySelectPopupWindow;
    private LayoutInflater layoutInflater;
    private Context mContext;
    CheckBox checks;
    CheckBox dqkycz;
    CheckBox dwkf;
    CheckBox bdwkf;
    CheckBox jl;
    CheckBox zl;
    CheckBox kx;
    CheckBox tcmf;
    CheckBox xsmf;
    CheckBox tcsf;

    /**
     * Stored without a null check, yet confirm, reset and row taps call it directly, so it must be
     * set before the user can tap any of them.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Called on every adapter row tap without a null check, so it must be set before a row can be
     * tapped.
     */
    public void setMySelectPopupWindow(MySelectPopupWindow mySelectPopupWindow){
        this.mySelectPopupWindow = mySelectPopupWindow;
    }

    /**
     * The context is kept in mContext and later cast to Activity by setBackgroundAlpha, so it must
     * be an Activity for show() to work.
     */
    public ShaixuanPopupWindow(final List<SelectStyle> data, final Context context) {
        this.mContext=context;
        this.strokeColor=context.getResources().getColor(R.color.green_66);
        this.strokeCheckColor=context.getResources().getColor(R.color.gray_e4);
        this.titleColor=context.getResources().getColor(R.color.gray_f9);
        // On a newly built object the field is still null at this point, so this block runs on
        // every construction.
        if(popupWindow == null) {
            layoutInflater = LayoutInflater.from(context);
            this.data = data;
            // Inflated with a null parent, so the layout's root size attributes are not applied;
            // the popup's own MATCH_PARENT size decides it.
            final View view =  layoutInflater.inflate(R.layout.shaixuanpop_view, null);
               dqkycz=view.findViewById(R.id.dqkycz);
               dwkf=view.findViewById(R.id.dwkf);
               bdwkf=view.findViewById(R.id.bdwkf);
               zl=view.findViewById(R.id.zl);
               jl=view.findViewById(R.id.jl);
               kx=view.findViewById(R.id.kx);
               tcmf=view.findViewById(R.id.tcmf);
               xsmf=view.findViewById(R.id.xsmf);
               tcsf=view.findViewById(R.id.tcsf);
               tv_confirm=view.findViewById(R.id.tv_confirm);
               tv_reset=view.findViewById(R.id.tv_reset);
               checks=view.findViewById(R.id.checks);
               linearLayout=view.findViewById(R.id.ll);
           // Both dimensions are MATCH_PARENT, so the popup covers the full width and the height
           // available below the anchor passed to show().
           popupWindow = new SupportPopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setAnimationStyle(R.style.popwindow_anim); //设置动画
            // A non-null background, together with focusable and outside-touchable, lets an
            // outside tap or the back key dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes an empty string; only a list row tap passes a real item name to this
                    // listener.
                    onConfirmClickListener.onConfirmClick("");
                    popupWindow.dismiss();
                }
            });
            // Only mirrors this box into APP's shaixuan check flag. The box is not set from APP
            // when the popup is built, so it opens in its layout-defined state.
            checks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Reads the box again rather than using isChecked; both hold the new state
                    // when this callback runs.
                    if(checks.isChecked()) {
                        APP.getInstance().setShaixuanCheck(true);
                    }else {
                        APP.getInstance().setShaixuanCheck(false);
                    }
                }
            });
            tv_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the nine stored filter flags and unchecks their boxes, then reports to the confirm listener
                    // exactly as confirm does and closes. The checks box and its APP setting are
                    // left as they are.
                    APP.getInstance().setDqcz(false);
                    APP.getInstance().setDwkf(false);
                    APP.getInstance().setBdwkf(false);
                    APP.getInstance().setJl(false);
                    APP.getInstance().setZl(false);
                    APP.getInstance().setKx(false);
                    APP.getInstance().setTxmf(false);
                    APP.getInstance().setXsmf(false);
                    APP.getInstance().setTxsf(false);
                    // A setChecked(false) on a box that was checked fires that box's listener,
                    // which writes the same false flag and restores the unchecked border and text
                    // colour. Boxes already unchecked fire nothing.
                    dqkycz.setChecked(false);
                    dwkf.setChecked(false);
                    bdwkf.setChecked(false);
                    jl.setChecked(false);
                    zl.setChecked(false);
                    kx.setChecked(false);
                    tcmf.setChecked(false);
                    xsmf.setChecked(false);
                    tcsf.setChecked(false);
                    onConfirmClickListener.onConfirmClick("");
                    popupWindow.dismiss();
                }
            });
            // Restores the toggle from APP. A checked box ends with a gray_e4 fill and strokeColor
            // text. An unchecked box gets a border with a 12-pixel corner radius in titleColor and
            // matching text. The same pattern repeats for each of the nine toggles below.
            if(APP.getInstance().isDqcz()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                dqkycz.setTextColor(strokeColor);
                dqkycz.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                // This runs before the listener below is attached, so restoring the checked state
                // fires no callback and writes nothing back to APP.
                dqkycz.setChecked(true);
            }else{
                APP.getInstance().setDqcz(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                dqkycz.setBackground(gd);
                dqkycz.setTextColor(titleColor);
                dqkycz.setChecked(false);
            }
            // Each toggle keeps its APP flag in step with every change and swaps between the
            // checked and unchecked looks set up above.
            dqkycz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setDqcz(true);

                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        dqkycz.setTextColor(strokeColor);
                        // Resolves the colour from resources on each change, using the context
                        // captured by the constructor.
                        dqkycz.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setDqcz(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        dqkycz.setBackground(gd);
                        dqkycz.setTextColor(titleColor);
                        // The box is already unchecked when this branch runs, so this call causes
                        // no second callback.
                        dqkycz.setChecked(false);
                    }
                }
            });

            // Same restore as above for dwkf. Here the rounded border is applied first, and the
            // gray_e4 fill set after it becomes the checked background.
            if(APP.getInstance().isDwkf()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                dwkf.setBackground(gd);
                dwkf.setTextColor(strokeColor);
                dwkf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                dwkf.setChecked(true);
            }else{
                APP.getInstance().setDwkf(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                dwkf.setBackground(gd);
                dwkf.setTextColor(titleColor);
                dwkf.setChecked(false);
            }

            // Listener for dwkf, writing the Dwkf flag with the same checked and unchecked styling
            // as the other toggles.
            dwkf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setDwkf(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        dwkf.setBackground(gd);
                        dwkf.setTextColor(strokeColor);
                        dwkf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setDwkf(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        dwkf.setBackground(gd);
                        dwkf.setTextColor(titleColor);
                        dwkf.setChecked(false);
                    }
                }
            });

            // Restores bdwkf from the Bdwkf flag. Its listener must be attached after this step so
            // the restore does not write back to APP.
            if(APP.getInstance().isBdwkf()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                bdwkf.setBackground(gd);
                bdwkf.setTextColor(strokeColor);
                bdwkf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                bdwkf.setChecked(true);
            }else{
                APP.getInstance().setBdwkf(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                bdwkf.setBackground(gd);
                bdwkf.setTextColor(titleColor);
                bdwkf.setChecked(false);
            }
            // Mirrors bdwkf into the Bdwkf flag on every change.
            bdwkf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setBdwkf(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        bdwkf.setBackground(gd);
                        bdwkf.setTextColor(strokeColor);
                        bdwkf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setBdwkf(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        bdwkf.setBackground(gd);
                        bdwkf.setTextColor(titleColor);
                        bdwkf.setChecked(false);
                    }
                }
            });
            // Restores jl from the Jl flag using the shared checked and unchecked styling.
            if(APP.getInstance().isJl()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                jl.setBackground(gd);
                jl.setTextColor(strokeColor);
                jl.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                jl.setChecked(true);
            }else{
                APP.getInstance().setJl(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                jl.setBackground(gd);
                jl.setTextColor(titleColor);
                jl.setChecked(false);
            }
            // Mirrors jl into the Jl flag on every change.
            jl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setJl(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        jl.setBackground(gd);
                        jl.setTextColor(strokeColor);
                        jl.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setJl(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        jl.setBackground(gd);
                        jl.setTextColor(titleColor);
                        jl.setChecked(false);
                    }
                }
            });
            // Restores zl from the Zl flag using the same styling.
            if(APP.getInstance().isZl()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                zl.setBackground(gd);
                zl.setTextColor(strokeColor);
                zl.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                zl.setChecked(true);
            }else{
                APP.getInstance().setZl(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                zl.setBackground(gd);
                zl.setTextColor(titleColor);
                zl.setChecked(false);
            }
            // Mirrors zl into the Zl flag on every change.
            zl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setZl(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        zl.setBackground(gd);
                        zl.setTextColor(strokeColor);
                        zl.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setZl(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        zl.setBackground(gd);
                        zl.setTextColor(titleColor);
                        zl.setChecked(false);
                    }
                }
            });

            // Restores kx from the Kx flag using the same styling.
            if(APP.getInstance().isKx()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                kx.setBackground(gd);
                kx.setTextColor(strokeColor);
                kx.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                kx.setChecked(true);
            }else{
                APP.getInstance().setKx(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                kx.setBackground(gd);
                kx.setTextColor(titleColor);
                kx.setChecked(false);
            }
            // Mirrors kx into the Kx flag on every change.
            kx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setKx(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        kx.setBackground(gd);
                        kx.setTextColor(strokeColor);
                        kx.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setKx(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        kx.setBackground(gd);
                        kx.setTextColor(titleColor);
                        kx.setChecked(false);
                    }
                }
            });

            // The tcmf box is backed by the Txmf flag, so the box and flag names differ here and
            // in its listener and the reset handler.
            if(APP.getInstance().isTxmf()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                tcmf.setBackground(gd);
                tcmf.setTextColor(strokeColor);
                tcmf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                tcmf.setChecked(true);
            }else{
                APP.getInstance().setTxmf(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                tcmf.setBackground(gd);
                tcmf.setTextColor(titleColor);
                tcmf.setChecked(false);
            }
            // Mirrors tcmf into Txmf on every change.
            tcmf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setTxmf(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        tcmf.setBackground(gd);
                        tcmf.setTextColor(strokeColor);
                        tcmf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setTxmf(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        tcmf.setBackground(gd);
                        tcmf.setTextColor(titleColor);
                        tcmf.setChecked(false);
                    }
                }
            });

            // Restores xsmf from the Xsmf flag using the same styling.
            if(APP.getInstance().isXsmf()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                xsmf.setBackground(gd);
                xsmf.setTextColor(strokeColor);
                xsmf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                xsmf.setChecked(true);
            }else{
                APP.getInstance().setXsmf(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                xsmf.setBackground(gd);
                xsmf.setTextColor(titleColor);
                xsmf.setChecked(false);
            }
            // Mirrors xsmf into the Xsmf flag on every change.
            xsmf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setXsmf(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        xsmf.setBackground(gd);
                        xsmf.setTextColor(strokeColor);
                        xsmf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setXsmf(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        xsmf.setBackground(gd);
                        xsmf.setTextColor(titleColor);
                        xsmf.setChecked(false);
                    }
                }
            });

            // The tcsf box is backed by the Txsf flag, matching the pairing used in the reset
            // handler.
            if(APP.getInstance().isTxsf()) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                tcsf.setBackground(gd);
                tcsf.setTextColor(strokeColor);
                tcsf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                tcsf.setChecked(true);
            }else{
                APP.getInstance().setTxsf(false);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(12f);
                gd.setStroke(strokeWidth, titleColor);
                tcsf.setBackground(gd);
                tcsf.setTextColor(titleColor);
                tcsf.setChecked(false);
            }
            // Mirrors tcsf into Txsf on every change. This is the last listener, so every toggle's
            // state is restored before any listener exists.
            tcsf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        APP.getInstance().setTxsf(true);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, strokeColor); //设置边框的色值
                        tcsf.setBackground(gd);
                        tcsf.setTextColor(strokeColor);
                        tcsf.setBackgroundColor(context.getResources().getColor(R.color.gray_e4));
                    }else {
                        APP.getInstance().setTxsf(false);
                        GradientDrawable gd = new GradientDrawable();
                        gd.setCornerRadius(12f);
                        gd.setStroke(strokeWidth, titleColor); //设置边框的色值
                        tcsf.setBackground(gd);
                        tcsf.setTextColor(titleColor);
                        tcsf.setChecked(false);
                    }
                }
            });


        }
    }

    /**
     * Sets the host window's alpha from 0 (fully transparent) to 1 (opaque) and adds
     * FLAG_DIM_BEHIND before reapplying the attributes. The cast throws ClassCastException if the
     * context is not an Activity.
     */
    public void setBackgroundAlpha(float bgAlpha,Context context)
    {
        // The window's current LayoutParams are fetched, changed and written back through
        // setAttributes; changing lp alone would not update the window.
        Activity activity=(Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The popup is built in the constructor, so show() only needs an anchor view. Calling it again
     * after a dismiss reopens the same instance with its boxes still in their last state.
     */
    public void show(View parentView){

        // A value of 1.0 keeps the activity fully opaque while the popup is open.
        setBackgroundAlpha(1.0f,mContext);
        // Anchors the popup's top-left corner to the bottom-left of parentView. The MATCH_PARENT
        // height then fills the space below the anchor.
        popupWindow.showAsDropDown( parentView);

    }

    /**
     * Inner class, so it reads the outer object's data list, selected index, inflater and both
     * listeners, and it shares selected with every row it draws.
     */
    public class MyBaseAdpter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the list given to the constructor, so a null list there makes this call
            // throw.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the item id, so ids are not stable if the list changes
            // order.
            return position;
        }

        /**
         * Reuses convertView when the list offers one. The HolderView in its tag caches the
         * TextView, so findViewById runs only when a row is first inflated.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            HolderView holderView;
            if(convertView==null){
                holderView=new HolderView();
                // Inflated with a null parent, as the popup view was, so the row layout's root
                // size attributes are not applied.
                convertView=layoutInflater.inflate(R.layout.pop_view_item,null);
                holderView.tv_time=(TextView) convertView.findViewById(R.id.tv_time);

                convertView.setTag(holderView);
            }
            else{
                holderView=(HolderView) convertView.getTag();
            }
            final SelectStyle key = data.get(position);
            holderView.tv_time.setText(key.name);
            // Recycled rows must get a colour on both branches, or a reused row would keep the
            // highlight colour from its earlier position.
            if(position==selected){
                holderView.tv_time.setTextColor(Color.parseColor("#0DCC6C"));
            }
            else{

                holderView.tv_time.setTextColor(Color.parseColor("#333333"));
            }
            // A new listener is made on each bind so it captures this row's current position and
            // item. A recycled view therefore never reports its old row.
            holderView.tv_time.setOnClickListener(new MyOnClickListener(position,key,key.name));
            return convertView;
        }

        /**
         * Holds one row's position, item and name so a tap can report them after getView has
         * returned.
         */
        public class MyOnClickListener implements View.OnClickListener{

            private int postion;
            private SelectStyle selectStyle;
            String name;
            public MyOnClickListener(int postion, SelectStyle selectStyle,String name) {
                this.name=name;
                this.postion = postion;
                this.selectStyle = selectStyle;
            }

            /**
             * The listener order matters. First the confirm listener gets the item name, then
             * selected is updated, then the select listener gets the index and item. The list is
             * then redrawn and the popup dismissed. Example: with selected at 0, tapping row 2
             * sets selected to 2, so the redraw paints row 2 in the highlight colour and row 0 in
             * the normal colour.
             */
            @Override
            public void onClick(View v) {
                onConfirmClickListener.onConfirmClick(name);
                selected = postion;
                mySelectPopupWindow.itemOnclick(selected,selectStyle);
                // Redraws the visible rows so the highlight moves to the new selected index the
                // next time the list is shown.
                MyBaseAdpter.this.notifyDataSetChanged();
                // Resets the window to fully opaque before closing, matching the value show()
                // sets.
                setBackgroundAlpha(1f,mContext);
                popupWindow.dismiss();

            }

        }

        /**
         * View holder stored in each row's tag so a recycled row can reach its TextView without
         * another lookup.
         */
        public class HolderView {
            TextView tv_time;
        }

    }

    /**
     * Receives an empty string from the confirm and reset buttons, and the tapped item's name from
     * an adapter row.
     */
    public interface OnConfirmClickListener{
        public void onConfirmClick(String str);
    }
    /**
     * Receives the tapped row's index and SelectStyle item, after the confirm listener has already
     * been given the item's name.
     */
    public interface MySelectPopupWindow{
        public void itemOnclick(int postion,SelectStyle selectStyle);
    }
}
