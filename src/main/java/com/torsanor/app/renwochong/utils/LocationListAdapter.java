/*
 * Binds a list of LocationAddressInfo to RecyclerView rows through a ViewHolder that keeps the
 * inflated ItemLocationBinding. The list is stored by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.torsanor.app.renwochong.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanor.app.renwochong.databinding.ItemLocationBinding;

import java.util.List;

/**
 * Rows of place search results: the name, and under it the address when there is one.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    private final Context context;
    private final List<LocationAddressInfo> list;

    public LocationListAdapter(Context context, List<LocationAddressInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(ItemLocationBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocationAddressInfo info = list.get(position);
        holder.binding.tvAdress.setText(info.getTitle());
        holder.binding.tvContent.setText(info.getText());
        // Visibility is set on every bind because a recycled row may still be GONE from an earlier
        // item. An empty or null address hides the line.
        holder.binding.tvContent.setVisibility(TextUtils.isEmpty(info.getText()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLocationBinding binding;

        ViewHolder(ItemLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
