/*
 * The footer sits at position adapter.getItemCount(), after every item, so item positions are
 * identical in both adapters and are forwarded unchanged. The footer has a reserved view type and
 * its own holder class, and every call that does not concern the footer is handed to the wrapped
 * adapter. loadState changes only through setLoadState or loadingStart, and each change rebinds
 * all rows. With showFooter false the wrapper only passes calls through.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.R;

/**
 * Wraps an item adapter and adds one footer row after its items that tells the load state:
 * 1 loading, 2 loading complete (more may follow, the footer stays empty), 3 end (no more rows).
 * Changes of the item adapter are passed on, so either adapter may be notified.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Any other value falls to the default branch and hides the footer text, as LOADING_COMPLETE
     * does.
     */
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * The wrapped adapter must not use this value as a view type, or its rows would be built as
     * footers.
     */
    private static final int TYPE_FOOTER = 0x7FFF0F00;

    /**
     * Held as a raw type so any holder type of the wrapped adapter can be passed back to it, which
     * is why its calls are unchecked.
     */
    private final RecyclerView.Adapter adapter;
    private final boolean showFooter;
    /**
     * Starts as LOADING, so the footer shows the loading text before the first page arrives.
     */
    private int loadState = LOADING;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this(adapter, true);
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter, boolean showFooter) {
        this.adapter = adapter;
        this.showFooter = showFooter;
        // Ranges pass through unchanged because the footer follows the items: with 10 items,
        // inserting 5 at position 10 reports positions 10..14, and the footer moves to 15.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh, which rebinds every row, the footer
                // included.
                notifyDataSetChanged();
            }
        });
    }

    /** A new first page is on its way: the footer shows the loading text again. */
    public void loadingStart() {
        setLoadState(LOADING);
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A full refresh is what rebinds the footer with the new text.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty wrapped adapter with the footer shown gives a count of 1: the footer alone at
        // position 0.
        return adapter.getItemCount() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items, the footer is position 10.
        if (showFooter && position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp of padding in pixels, for example 36 px at density 3.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(parent.getResources().getColor(R.color.gray));
            return new FooterViewHolder(footer);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is recognized by its holder class, not by its position.
        if (holder instanceof FooterViewHolder) {
            TextView footer = (TextView) holder.itemView;
            switch (loadState) {
                case LOADING:
                    footer.setVisibility(View.VISIBLE);
                    footer.setText(R.string.load_more_loading);
                    break;
                case LOADING_END:
                    footer.setVisibility(View.VISIBLE);
                    footer.setText(R.string.load_more_end);
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the footer's space, so rows above do not
                    // shift when the state changes.
                    footer.setVisibility(View.INVISIBLE);
                    break;
            }
            return;
        }
        // The position needs no offset because the footer comes after all items.
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The wrapped adapter is also told of attach and detach, since the RecyclerView only sees
        // the wrapper.
        adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A footer holder was never made by the wrapped adapter, so it is never handed to it.
        if (!(holder instanceof FooterViewHolder)) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The same applies on recycling: footer holders stay with the wrapper.
        if (!(holder instanceof FooterViewHolder)) {
            adapter.onViewRecycled(holder);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
