/*
 * replaceAll copies the key strings into the adapter's own list and refreshes every row. Each
 * bound row shows one key, and its click listener passes that key to the callback. The callback is
 * read at tap time, so it can be set or replaced at any point.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.databinding.ItemCarNoInputBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of a plate-number keypad; a tap on a key hands its text to the OnClickCallback.
 */
public class CarNoInputAdapter extends RecyclerView.Adapter<CarNoInputAdapter.ViewHolder> {

    public interface OnClickCallback {
        void onClick(String key);
    }

    /**
     * An owned copy, so later changes to the list passed to replaceAll do not reach the adapter.
     */
    private final List<String> keys = new ArrayList<>();
    /**
     * The context from the last replaceAll is used for inflating; until one is given, the parent's
     * context is used.
     */
    private Context context;
    private OnClickCallback onClickCallback;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /** Shows these keys in place of the ones shown before. */
    public void replaceAll(List<String> newKeys, Context context) {
        this.context = context;
        keys.clear();
        // Null clears all keys.
        if (newKeys != null) {
            keys.addAll(newKeys);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context inflaterContext = context != null ? context : parent.getContext();
        return new ViewHolder(ItemCarNoInputBinding.inflate(LayoutInflater.from(inflaterContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The key is captured at bind time; replaceAll's notifyDataSetChanged rebinds rows, so
        // clicks pick up the new keys.
        String key = keys.get(position);
        holder.binding.icoiTvCarNo.setText(key);
        holder.itemView.setOnClickListener(v -> {
            // Taps made before a callback is set do nothing.
            if (onClickCallback != null) {
                onClickCallback.onClick(key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCarNoInputBinding binding;

        ViewHolder(ItemCarNoInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
