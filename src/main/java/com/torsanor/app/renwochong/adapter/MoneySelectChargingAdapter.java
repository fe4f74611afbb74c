/*
 * Shows selectable amount labels in a RecyclerView with a single toggling selection. A click posts
 * the row's ItemModel on the default EventBus, flips the remembered position and refreshes all
 * rows. Rows are built as OneViewHolder but handled through the BaseViewHolder type, so
 * onBindViewHolder reaches OneViewHolder.setData by overriding. Unlike MoneySelectAdapter, it
 * never greys out particular amounts, and replaceAll stores a Context that the shown code does not
 * read.
 */
package com.torsanor.app.renwochong.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoneySelectChargingAdapter extends RecyclerView.Adapter<MoneySelectChargingAdapter.BaseViewHolder> {

    private ArrayList<ItemModel> dataList = new ArrayList<>();
    /**
     * -1 means nothing is selected. The value survives replaceAll, so the same index stays
     * highlighted after the data is replaced.
     */
    private int lastPressIndex = -1;
    private Context mContext;

    /**
     * Null or empty input leaves the list empty; the refresh runs on every call.
     */
    public void replaceAll(ArrayList<ItemModel> newDataList, Context context) {
        mContext = context;
        dataList.clear();
        if (newDataList != null && newDataList.size() > 0) {
            dataList.addAll(newDataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemModel.TWO:
                // This is the only concrete holder built here. It is returned as BaseViewHolder,
                // whose own setData does nothing.
                return new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inverst_money_tv_select, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // This call dispatches to OneViewHolder.setData, which sets the text and the selection
        // style.
        holder.setData(dataList.get(position).data);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than ItemModel.TWO makes onCreateViewHolder return null.
        return dataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Keeps its own tv and click listener; the base class holds no views.
     */
    private class OneViewHolder extends BaseViewHolder {
        private TextViewBorder tv;

        public OneViewHolder(View itemView) {
            super(itemView);
            tv = (TextViewBorder) itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notyfy = 0;
                    // NO_POSITION is returned while the item is being removed or a layout is
                    // pending, so the list is not indexed then.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ItemModel data = dataList.get(pos);
                    // The model is posted before the toggle, so subscribers get it on both select
                    // and deselect.
                    EventBus.getDefault().post(data);
                    // Toggle rule: with lastPressIndex 3, tapping 3 gives -1 and tapping 1 gives
                    // 1.
                    if (lastPressIndex == pos) {
                        lastPressIndex = -1;
                    } else {
                        lastPressIndex = pos;
                    }
                    // A full refresh lets the old and the new selected rows both restyle.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                // Non-null data must be a String, or the cast throws. Null data leaves the
                // recycled row unchanged.
                String content = (String) data;
                tv.setText(content);

                if (getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                    // The selected style sets no border colour, so the border left by the last
                    // plain bind remains.
                    tv.setWithRadius( 5);
                } else {
                    tv.setSelected(false);
                    tv.setBorderColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                    tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                }

            }
        }

    }

    /**
     * This base type is what the adapter is declared with. On its own it binds nothing.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {


        public BaseViewHolder(View itemView) {
            super(itemView);

        }

        void setData(Object data) {
        }


    }


    int notyfy = 0;

}
