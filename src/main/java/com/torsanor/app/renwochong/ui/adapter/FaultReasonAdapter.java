/*
 * Lists fault reasons, each with a checkbox, through an ArrayAdapter that reuses row views via a
 * ViewHolder2 stored in the view tag. Toggling a checkbox writes the new state straight into its
 * FaultReason item, so callers read the selection back from the data list instead of from the
 * views.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

public class FaultReasonAdapter extends ArrayAdapter<FaultReasonAdapter.FaultReason> {
    private static final String TAG = FaultReasonAdapter.class.getSimpleName();
    private static final int RESOURCE_ID = R.layout.item_fault_reason;

    public FaultReasonAdapter(Context context, List<FaultReason> data) {
        super(context, RESOURCE_ID, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder2 viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(this.getContext()).inflate(RESOURCE_ID, parent, false);
            viewHolder.tvReason = convertView.findViewById(R.id.tv_reason);
            viewHolder.checkBox = convertView.findViewById(R.id.checkbox);
            convertView.setTag(viewHolder);
        }

        try {
            final FaultReason faultReason = getItem(position);
            viewHolder.tvReason.setText(faultReason.getReason());
            // The old listener must be removed first; otherwise `setChecked` on a reused row would
            // fire the previous item's listener and overwrite that item's checked flag.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            // A null `checked` is shown as unchecked.
            viewHolder.checkBox.setChecked(Boolean.TRUE.equals(faultReason.getChecked()));
            viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> faultReason.setChecked(isChecked));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return convertView;
    }


    public class ViewHolder2 {
        public TextView tvReason;
        public CheckBox checkBox;
    }

    /**
     * Lombok supplies getters, setters, equals/hashCode, toString and a constructor taking
     * (reason, checked).
     */
    @Data
    @AllArgsConstructor
    public static class FaultReason {
        private String reason;
        private Boolean checked;
    }
}
