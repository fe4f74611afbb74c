// Stand-in for Android-PickerView (not served): a one-level options picker: the options as a single-choice list, the chosen index goes to the listener on confirm.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected = options.option1;
    }

    /**
     * Only the single-list form is offered: the library's setPicker overloads that take second and
     * third level lists for linked wheels are absent in this stub.
     */
    public void setPicker(List<T> options1Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        setSelectOptions(mPickerOptions.option1);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        selected = Math.max(0, Math.min(option1, options1Items.size() - 1));
    }

    @Override
    protected void fillDialog(AlertDialog.Builder builder) {
        CharSequence[] labels = new CharSequence[options1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        builder.setSingleChoiceItems(labels, labels.length == 0 ? -1 : selected, (d, which) -> selected = which);
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.optionsSelectListener != null && !options1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, confirmButton);
        }
    }
}
