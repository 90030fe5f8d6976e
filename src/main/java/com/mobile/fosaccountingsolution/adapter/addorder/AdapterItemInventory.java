/*
 * Renders order lines for the item order screens as read-only rows of name, quantity, total and
 * remark, each pulled from a HashMap by key. The list belongs to the caller and is read on every
 * bind.
 */
package com.mobile.fosaccountingsolution.adapter.addorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemInventoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Read-only order lines of the item order screens: item name (kept under "ItemId"), quantity,
 * amount and remark.
 */
public class AdapterItemInventory extends RecyclerView.Adapter<AdapterItemInventory.MyViewHolder> {
    /**
     * One HashMap per line, keyed by the strings used in onBindViewHolder.
     */
    private ArrayList<HashMap<String, Object>> arrayList;
    private Context context;
    private ItemInventoryBinding binding;

    public AdapterItemInventory(Context context, ArrayList<HashMap<String, Object>> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        binding = ItemInventoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Every field passes through String.valueOf, so an absent key shows "null" instead of
        // failing.
        holder.binding.tvItemname.setText(String.valueOf(arrayList.get(position).get("ItemId")));
        // In this adapter "Transfer" is the quantity, unlike AdapterItem2Order, where the same key
        // is an amount. For example, Transfer 3 shows "3" in tvQty.
        holder.binding.tvQty.setText(String.valueOf(arrayList.get(position).get("Transfer")));
        // The total shown is whatever the line stores under "Price". Nothing is multiplied here.
        holder.binding.tvTotal.setText(String.valueOf(arrayList.get(position).get("Price")));
        holder.binding.tvRemark.setText(String.valueOf(arrayList.get(position).get("Remark")));
    }

    @Override
    public long getItemId(int id) {
        // Returns the position as the id.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so that rebinding touches only this row's views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemInventoryBinding binding;

        public MyViewHolder(ItemInventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
