/*
 * Shows active items as labelled checkboxes whose state lives in each ItemActive, not in the row
 * views. Ticks made here change the caller's own objects, so the caller reads isChecked from its
 * list once the user is done. Because state is kept on the items, recycling rows while scrolling
 * neither loses nor moves a tick.
 */
package com.mobile.fosaccountingsolution.adapter.addorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemCheckboxBinding;
import com.mobile.fosaccountingsolution.response.addorder.ItemActive;

import java.util.List;

/**
 * Multi-select item list: each row's checkbox reads and writes the item's checked flag, which the
 * caller collects afterwards.
 */
public class AdapterItemSelect extends RecyclerView.Adapter<AdapterItemSelect.MyViewHolder> {
    /**
     * The caller's list by reference. The checked flags written by the rows land on these same
     * objects.
     */
    private List<ItemActive> arrayList;
    private Context context;
    private ItemCheckboxBinding binding;

    public AdapterItemSelect(Context context, List<ItemActive> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are attached by RecyclerView, not here.
        binding = ItemCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured by the listener below, so each row writes only to the item it is currently
        // bound to.
        ItemActive itemActive = arrayList.get(position);
        // The old listener is removed first so that setting a recycled row's state does not write
        // into the item it showed before.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        holder.binding.checkbox.setText(itemActive.getName());
        // Restores the stored state for this item, for example unticked for a fresh item even when
        // the recycled row showed a tick.
        holder.binding.checkbox.setChecked(itemActive.isChecked());
        // Set after setChecked, so only real taps reach the item.
        holder.binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            itemActive.setChecked(isChecked);
        });
    }

    @Override
    public long getItemId(int id) {
        // The position serves as the id.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps each row's binding for rebinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemCheckboxBinding binding;

        public MyViewHolder(ItemCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
