/*
 * RecyclerView adapter for a set of selectable amount chips; at most one chip is highlighted at a
 * time. `replaceAll` copies the given items into the adapter's own list and keeps the Context. A
 * tap posts the tapped ItemModel on the default EventBus, toggles `lastPressIndex` and redraws
 * every row. `setData` then styles the chip at `lastPressIndex` as selected and all others as
 * unselected.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoneySelectAdapter extends RecyclerView.Adapter<MoneySelectAdapter.BaseViewHolder> {

    private ArrayList<ItemModel> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Position of the highlighted chip, or -1 when none is selected; it is not reset by
     * `replaceAll`, so the same position stays highlighted after the data is replaced.
     */
    private int lastPressIndex = -1;

    /**
     * The items are copied, so later changes to the caller's list do not show until the next
     * `replaceAll`; a null or empty list clears the chips.
     */
    public void replaceAll(ArrayList<ItemModel> list,Context context) {
        this.mContext=context;
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch ( viewType ) {
            // Only this type gets a holder. Any other item type returns null, which RecyclerView
            // does not accept.
            case ItemModel.TWO:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inverst_money_tv_select, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(dataList.get(position).data);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from ItemModel.type, which `onCreateViewHolder` must
        // recognise.
        return dataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        if ( dataList != null )
            return dataList.size();
        else
            return 0;
    }

    int notyfy = 0;

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public TextViewBorder tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv = (TextViewBorder) itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notyfy = 0;
                    int index = getAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an item, such as during
                    // removal, so the tap is ignored.
                    if (index == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ItemModel itemModel = dataList.get(index);
                    // Posted on every tap, including the tap that deselects the chip, so
                    // subscribers get the item either way.
                    EventBus.getDefault().post(itemModel);
                    // Tapping the selected chip clears the selection. For example, with 2
                    // selected, tapping 2 gives -1, while tapping 4 moves the selection to 4.
                    if (lastPressIndex == index) {
                        lastPressIndex = -1;
                    } else {
                        lastPressIndex = index;
                    }
                    // A full refresh is needed because the previously selected row must also be
                    // redrawn in its unselected style.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Data must be a String; null data leaves the chip's text and style as they were.
         */
        void setData(Object data) {
            if (data != null) {
                String s = (String) data;
                tv.setText(s);
                // Selected chips get the header colour as a filled background with white text and
                // corner radius 5; unselected chips get a header-colour border and text on white.
                if(getAdapterPosition()==lastPressIndex){
                    tv.setSelected(true);
                    tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                    tv.setWithRadius(5);
                }else{
                    tv.setSelected(false);
                    tv.setBorderColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));
                    tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.white));
                    tv.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.headbackground));


                }
            }

        }

    }
}
