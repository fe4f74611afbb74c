/*
 * Feeds rows to a picker RecyclerView. Through IPickerViewOperation it reports how many rows are
 * visible, how far down the selected slot sits and the divider colour. Instances come only from
 * ScrollPickerAdapterBuilder. Its setters, except setDataList, write straight into the one adapter
 * it holds, and build adds a default view provider and pads the data with null rows. An
 * IViewProvider supplies the row layout, binds each value and restyles a row when updateView marks
 * it selected or not. A click on a row reaches OnClickListener only while that row is selected.
 */
package com.torsanor.app.renwochong.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.library.IPickerViewOperation;
import com.torsanor.app.renwochong.library.IViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a ScrollPickerView. Empty rows are put before and after the data, so the first and the
 * last value can reach the selected slot. Built with ScrollPickerAdapterBuilder.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.PickerViewHolder>
        implements IPickerViewOperation {

    public interface OnClickListener {
        /** The selected row was tapped; its tag holds its value. */
        void onSelectedItemClicked(View v);
    }

    /**
     * Holds the padded rows, nulls included, that getItemCount and onBindViewHolder read. The list
     * is final and only refilled by build.
     */
    private final List<T> dataList = new ArrayList<>();
    private Context context;
    private OnClickListener onClickListener;
    private IViewProvider<T> viewProvider;
    /**
     * With the defaults, offset 1 and three visible rows, the data gets one null row before it and
     * one after.
     */
    private int selectedItemOffset = 1;
    private int visibleItemNumber = 3;
    private int lineColor = Color.LTGRAY;

    private ScrollPickerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickerViewHolder(LayoutInflater.from(context).inflate(viewProvider.resLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickerViewHolder holder, int position) {
        // Padding rows pass null to the provider; the default provider shows an empty string for
        // them.
        viewProvider.onBindView(holder.itemView, dataList.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The listener is set on every bind, replacing the one from the row's previous
            // position. Taps on rows not marked selected are ignored.
            if (v.isSelected() && onClickListener != null) {
                onClickListener.onSelectedItemClicked(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    @Override
    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    @Override
    public void updateView(View itemView, boolean isSelected) {
        itemView.setSelected(isSelected);
        viewProvider.updateView(itemView, isSelected);
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    static class PickerViewHolder extends RecyclerView.ViewHolder {
        PickerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows a value as centred text, dark and bold when selected; the value itself is the row's
     * tag.
     */
    private static class DefaultItemViewProvider<T> implements IViewProvider<T> {
        @Override
        public int resLayout() {
            return R.layout.item_scroll_picker;
        }

        @Override
        public void onBindView(View view, T t) {
            TextView text = view.findViewById(R.id.tv_scroll_picker_item);
            text.setText(t == null ? "" : t.toString());
            view.setTag(t);
        }

        @Override
        public void updateView(View itemView, boolean isSelected) {
            TextView text = itemView.findViewById(R.id.tv_scroll_picker_item);
            text.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            text.setTextColor(Color.parseColor(isSelected ? "#333333" : "#999999"));
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter;
        private List<T> data = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
            adapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            // A null list is replaced by an empty one, so build then produces only padding rows.
            this.data = dataList == null ? new ArrayList<T>() : dataList;
            return this;
        }

        /** Rows shown above the selected slot. */
        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        /** Colour of the lines above and below the selected slot, as "#RRGGBB". */
        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            adapter.lineColor = Color.parseColor(color);
            return this;
        }

        /** A null provider shows each value as text. */
        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> viewProvider) {
            adapter.viewProvider = viewProvider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(OnClickListener onClickListener) {
            adapter.onClickListener = onClickListener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            if (adapter.viewProvider == null) {
                adapter.viewProvider = new DefaultItemViewProvider<>();
            }
            // Clearing first keeps a second call to build from padding the rows twice.
            adapter.dataList.clear();
            for (int i = 0; i < adapter.selectedItemOffset; i++) {
                adapter.dataList.add(null);
            }
            // addAll copies the elements, so later changes to the list passed to setDataList do
            // not reach the adapter.
            adapter.dataList.addAll(data);
            // The number of trailing nulls is visibleItemNumber minus offset minus one. For
            // example, offset 1 and three visible rows with data A, B, C give null, A, B, C, null.
            // If visibleItemNumber is at most offset plus one, none are added.
            for (int i = adapter.selectedItemOffset + 1; i < adapter.visibleItemNumber; i++) {
                adapter.dataList.add(null);
            }
            return adapter;
        }
    }
}
