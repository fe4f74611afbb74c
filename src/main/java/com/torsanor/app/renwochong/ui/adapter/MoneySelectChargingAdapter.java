/*
 * Shows a list of string options in a RecyclerView where at most one row is highlighted at a time.
 * replaceAll swaps in new data and rebinds everything. A tap posts that row's ItemModel on the
 * default EventBus, toggles lastPressIndex between that position and -1, and redraws every row.
 * Each bind compares the holder's adapter position with lastPressIndex to pick the filled style or
 * the bordered style, so the highlight lives only in the adapter field and not in the items.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ItemModel;
import com.torsanor.app.renwochong.ui.view.TextViewBorder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoneySelectChargingAdapter extends RecyclerView.Adapter<MoneySelectChargingAdapter.BaseViewHolder> {

  int notyfy = 0;
  private ArrayList<ItemModel> dataList = new ArrayList<>();
  private Context mContext;
  /**
   * -1 means no row is highlighted. The value can be preset through setLastPressIndex.
   */
  private int lastPressIndex = -1;

  /**
   * Returns the adapter so calls can be chained. It does not trigger a redraw, so a change made
   * after binding shows only once rows are rebound.
   */
  public MoneySelectChargingAdapter setLastPressIndex(int lastPressIndex) {
    this.lastPressIndex = lastPressIndex;
    return this;
  }

  /**
   * A null or empty list leaves the adapter empty. lastPressIndex is kept, so an old highlight
   * carries over to the same position in the new list.
   */
  public void replaceAll(ArrayList<ItemModel> replaceItems, Context context) {
    mContext = context;
    dataList.clear();
    if (null != replaceItems && replaceItems.size() > 0) {
      dataList.addAll(replaceItems);
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public MoneySelectChargingAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only this view type gets a holder. getItemViewType returns ItemModel.type.
    switch (viewType) {
      case ItemModel.TWO:
        return new MoneySelectChargingAdapter.OneViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inverst_money_tv_select, parent, false));

    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull MoneySelectChargingAdapter.BaseViewHolder holder, int position) {
    // Only the item's data field is passed on. The base holder ignores it, and OneViewHolder casts
    // it to String.
    holder.setData(dataList.get(position).data);
  }


  @Override
  public int getItemViewType(int position) {
    return dataList.get(position).type;
  }

  @Override
  public int getItemCount() {
    return dataList != null ? dataList.size() : 0;
  }


  public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
      super(view);
    }

    void setData(Object o) {
    }

  }

  private class OneViewHolder extends MoneySelectChargingAdapter.BaseViewHolder {
    private TextViewBorder tv;

    public OneViewHolder(View view) {
      super(view);
      tv = view.findViewById(R.id.tv);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          notyfy = 0;
          // NO_POSITION occurs when a row is tapped while it is being removed or before layout, so
          // such a tap is ignored.
          int index = getAdapterPosition();
          if (index == RecyclerView.NO_POSITION) {
            return;
          }
          ItemModel p = dataList.get(index);
          // The event is posted before the selection changes, so it fires both on a tap that
          // selects and on one that deselects.
          EventBus.getDefault().post(p);
          // Tapping the highlighted row again clears the highlight, and tapping another row moves
          // it. For example, with last 2, a tap on 2 gives -1 and a tap on 4 gives 4.
          if (lastPressIndex == index) {
            lastPressIndex = -1;
          } else {
            lastPressIndex = index;
          }
          // A full rebind is used because both the old and the new highlighted rows need
          // restyling.
          notifyDataSetChanged();
        }
      });
    }

    @Override
    void setData(Object str) {
      // Null data leaves the view as it was, including any style left from an earlier bind of the
      // recycled holder.
      if (str != null) {
        String currentString = (String) str;
        tv.setText(currentString);
        //这里处理显示下高亮颜色
        if (getAdapterPosition() == lastPressIndex) {
          tv.setSelected(true);
          tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.headbackground));
          tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
          tv.setWithRadius(5);
        } else {
          tv.setSelected(false);
          tv.setBorderColor(ContextCompat.getColor(itemView.getContext(), R.color.headbackground));
          tv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
          tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.headbackground));
        }
      }
    }
  }
}
