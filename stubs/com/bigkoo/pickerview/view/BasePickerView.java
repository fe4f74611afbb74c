// Stand-in for Android-PickerView (not served): a picker shown as a plain dialog with a title, a cancel and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
    }

    /** Puts the picker's own content into the dialog builder. */
    protected abstract void fillDialog(AlertDialog.Builder builder);

    /** Reports the current choice to the listener; the confirm button is the view passed on. */
    protected abstract void returnData(View confirmButton);

    public void show() {
        if (isShowing()) {
            return;
        }
        TextView title = new TextView(mPickerOptions.context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        int pad = (int) (16 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad / 2);
        AlertDialog.Builder builder = new AlertDialog.Builder(mPickerOptions.context)
                .setCustomTitle(title)
                .setNegativeButton(mPickerOptions.textContentCancel, null)
                .setPositiveButton(mPickerOptions.textContentConfirm, null);
        fillDialog(builder);
        dialog = builder.create();
        dialog.show();
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirm.setTextColor(mPickerOptions.textColorConfirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mPickerOptions.textColorCancel);
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
