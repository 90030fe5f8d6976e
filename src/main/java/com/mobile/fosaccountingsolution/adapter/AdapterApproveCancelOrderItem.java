/*
 * Binds each success or fail entry of an approve, cancel or reconsider response to one row, with
 * the item name above the server's message. Rows are read straight from the list given to the
 * constructor, so a change to that list shows only after the caller notifies the adapter.
 */
package com.mobile.fosaccountingsolution.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemApprovecancelorderitemBinding;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;

import java.util.List;

/**
 * Per-item results of an approve, cancel or reconsider (item name and the server's message), shown in dialog_showresult.
 */
public class AdapterApproveCancelOrderItem extends RecyclerView.Adapter<AdapterApproveCancelOrderItem.MyViewHolder> {
    /**
     * Kept by reference, not copied. getItemCount reports its size, so an empty list gives an
     * empty dialog.
     */
    private List<ApproveCancelOrderResponse.SuccessFailDTOsItem> arrayList;
    private Context context;
    private ItemApprovecancelorderitemBinding binding;

    public AdapterApproveCancelOrderItem(Context context, List<ApproveCancelOrderResponse.SuccessFailDTOsItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The field is
        // overwritten by every new row, so binding always goes through the holder's own binding.
        binding = ItemApprovecancelorderitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes arrayList directly. The name and the message both come from the
        // same entry.
        holder.binding.tvOrdername.setText(arrayList.get(position).getItemName());
        holder.binding.tvRemark.setText(arrayList.get(position).getMsg());
    }

    @Override
    public long getItemId(int id) {
        // The id is simply the position, so it names a slot rather than a particular entry.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so that onBindViewHolder reaches its text views without looking them
     * up.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemApprovecancelorderitemBinding binding;

        public MyViewHolder(ItemApprovecancelorderitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
