/*
 * Shows the per-item outcome of a newly created order: each SuccessFailDTOsItem becomes one row
 * holding its item name and the server's message. It reuses the approve/cancel row layout, and it
 * reads the caller's list on every bind, so that list must not change without a notify.
 */
package com.mobile.fosaccountingsolution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemApprovecancelorderitemBinding;
import com.mobile.fosaccountingsolution.response.addorder.SuccessFailDTOsItem;

import java.util.List;

/**
 * Per-item results of a created order (item name and the server's message), shown in dialog_successfail.
 */
public class AdapterOrderItem extends RecyclerView.Adapter<AdapterOrderItem.MyViewHolder> {
    /**
     * The same list object the caller passed, not a copy. Its size is the row count.
     */
    private List<SuccessFailDTOsItem> arrayList;
    private Context context;
    private ItemApprovecancelorderitemBinding binding;

    public AdapterOrderItem(Context context, List<SuccessFailDTOsItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row. The field only ever
        // refers to the latest inflated row.
        binding = ItemApprovecancelorderitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The name and the message of the entry at this position go into the row's two text views.
        holder.binding.tvOrdername.setText(arrayList.get(position).getItemName());
        holder.binding.tvRemark.setText(arrayList.get(position).getMsg());
    }

    @Override
    public long getItemId(int id) {
        // Returns the position as the id, so ids move when entries move.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Carries its own binding, because the adapter's field changes with each inflation.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemApprovecancelorderitemBinding binding;

        public MyViewHolder(ItemApprovecancelorderitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
