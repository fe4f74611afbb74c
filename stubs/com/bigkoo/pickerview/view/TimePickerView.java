// Stand-in for Android-PickerView (not served): a date picker: one number wheel for each shown field (year, month, day, hour, minute, second) within the range; the date goes to the listener on confirm.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
        }
        clampToRange();
    }

    private void clampToRange() {
        if (mPickerOptions.startDate != null && current.before(mPickerOptions.startDate)) {
            current.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && current.after(mPickerOptions.endDate)) {
            current.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    /**
     * Android NumberPicker widgets stand in for the library's wheels, so the text size, centre
     * colour, divider colour and line spacing kept in the options have no effect on this dialog.
     */
    @Override
    protected void fillDialog(AlertDialog.Builder builder) {
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (mPickerOptions.type.length > i && mPickerOptions.type[i]) {
                wheels[i] = new NumberPicker(mPickerOptions.context);
                final int index = i;
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        updateWheels();
        builder.setView(row);
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(field, field == Calendar.MONTH ? value - 1 : value);
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        updateWheels();
    }

    /** Bounds each wheel by the range and the fields before it, and shows the current value. */
    private void updateWheels() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                // Without a range, the year wheel spans from 100 years before to 100 years after
                // the current year, whereas the library's own default year range is 1900 to 2100.
                min = start != null ? start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            } else {
                if (atStart && start != null) min = Math.max(min, start.get(field));
                if (atEnd && end != null) max = Math.min(max, end.get(field));
            }
            int value = current.get(field);
            atStart = atStart && start != null && value == start.get(field);
            atEnd = atEnd && end != null && value == end.get(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            if (wheels[i] != null) {
                wheels[i].setMinValue(min + shift);
                wheels[i].setMaxValue(Math.max(min, max) + shift);
                wheels[i].setValue(value + shift);
            }
        }
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), confirmButton);
        }
    }
}
