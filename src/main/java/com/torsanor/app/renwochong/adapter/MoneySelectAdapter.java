/*
 * Shows selectable amount labels in a RecyclerView and remembers at most one pressed position. A
 * click posts the row's ItemModel on the default EventBus, toggles the remembered position and
 * refreshes every row, so setData can restyle each row as selected or plain. replaceAll supplies
 * both the items and the Context that onBindViewHolder needs for colours, so it must run before
 * any row is bound. Rows whose label is exactly "10元" or "50元" are then repainted grey over
 * whatever setData applied.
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

public class MoneySelectAdapter extends RecyclerView.Adapter<MoneySelectAdapter.BaseViewHolder> {

    /**
     * The adapter keeps its own list object, and replaceAll copies the caller's elements into it.
     */
    private ArrayList<ItemModel> dataList = new ArrayList<>();
    /**
     * -1 means nothing is selected. replaceAll does not reset it, so the same index stays
     * highlighted after new data arrives.
     */
    private int lastPressIndex = -1;
    /**
     * Assigned only in replaceAll; it stays null until replaceAll has been called.
     */
    private Context mContext;

    /**
     * A null or empty list leaves the adapter empty, and every call triggers a full refresh.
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
        // Only view type TWO gets a holder, so every ItemModel.type has to be TWO.
        switch (viewType) {
            case ItemModel.TWO:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inverst_money_tv_select, parent, false));

        }
        return null;
    }

    @Override
    public void onBindViewHolder(MoneySelectAdapter.BaseViewHolder holder, final int position) {
        // setData sets the text and the selected or plain style first, because the check below
        // reads that text back.
        holder.setData(dataList.get(position).data);
        // The text must match exactly: "10元" is greyed, but "100元" or "10 元" is not.
        if ("10元".equals(holder.tv.getText().toString()) || "50元".equals(holder.tv.getText().toString())) {
            holder.tv.setSelected(false);
            holder.tv.setClickable(false);
            holder.tv.setBorderColor(ContextCompat.getColor(mContext, R.color.colore2e2e2));
            holder.tv.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            holder.tv.setTextColor(ContextCompat.getColor(mContext,R.color.colore2e2e2));
            // This overrides the selected or plain style for these rows, including when the row is
            // the pressed one.
            holder.tv.setWithRadius( 5);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This value reaches onCreateViewHolder as viewType.
        return dataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Each holder wires its own click listener once at creation; setData restyles it on every
     * bind.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public TextViewBorder tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv = (TextViewBorder) itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notyfy = 0;
                    // Reads the position at click time; NO_POSITION occurs while the item is being
                    // removed or the layout is pending.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ItemModel data = dataList.get(pos);

                    // The post happens before the toggle, so subscribers receive the model whether
                    // this click selects or deselects it.
                    EventBus.getDefault().post(data);

                    // Tapping the selected row clears it, and tapping another row moves the
                    // selection. With lastPressIndex 2, tapping 2 gives -1 and tapping 4 gives 4.
                    if (lastPressIndex == pos) {
                        lastPressIndex = -1;
                    } else {
                        lastPressIndex = pos;
                    }
                    // A full refresh is needed because the previously selected row must also lose
                    // its highlight.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Non-null data must be a String or the cast throws ClassCastException. Null data leaves
         * the recycled row's old text and style in place.
         */
        void setData(Object data) {
            if (data != null) {
                String content = (String) data;
                tv.setText(content);

                if (getAdapterPosition() == lastPressIndex) {
                    tv.setSelected(true);
                    tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                    // The selected branch sets no border colour, so the row keeps the border it
                    // had from its last plain bind.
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


    int notyfy = 0;

}
