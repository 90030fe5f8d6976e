/*
 * Shows each item's name and quantity in a row and opens a statement screen for the chosen item.
 * The row's View button puts the whole DataItem into the Intent as a Serializable extra under the
 * key "DataItem", and ItemQuantityStatementActivity has to read it back with that key.
 */
package com.mobile.fosaccountingsolution.adapter.itemquantity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.activity.reports.itemquantity.ItemQuantityStatementActivity;
import com.mobile.fosaccountingsolution.databinding.ItemOutstandingBinding;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Lists items with their quantity; a row's View button opens that item's quantity statement.
 */
public class AdapterItemQuantity extends RecyclerView.Adapter<AdapterItemQuantity.MyViewHolder> {
    private ArrayList<ItemQuantityResponse.DataItem> arrayList;
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder; rows are reached through each holder's own binding.
     */
    private ItemOutstandingBinding binding;

    public AdapterItemQuantity(Context context, ArrayList<ItemQuantityResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemOutstandingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        // The quantity goes into the tvOutstanding view of the reused outstanding row layout.
        holder.binding.tvOutstanding.setText(arrayList.get(position).getQuantity());
        holder.binding.btnView.setOnClickListener(v -> {
            // The cast to Serializable throws ClassCastException at click time if DataItem does
            // not implement it. Starting an activity from a non-Activity context also needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, ItemQuantityStatementActivity.class)
                    .putExtra("DataItem", (Serializable) arrayList.get(position)));
        });
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so binding a row needs no view lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemOutstandingBinding binding;

        public MyViewHolder(ItemOutstandingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
