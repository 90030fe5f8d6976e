/*
 * Fills a row with each item's name and quantity, and on the row's View button opens a bottom
 * sheet for that item. The adapter and the sheet share no state beyond the DataItem passed to the
 * sheet's constructor. The sheet is shown through the host activity's support fragment manager,
 * under a tag equal to the sheet's class name.
 */
package com.mobile.fosaccountingsolution.adapter.itemwiseretailer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemItemsBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.ItemWiseRetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;

import java.util.ArrayList;

/**
 * Lists items with their quantity; a row's View button opens the sheet of retailers holding that
 * item. The context must be an AppCompatActivity, whose fragment manager shows the sheet.
 */
public class AdapterItem extends RecyclerView.Adapter<AdapterItem.MyViewHolder> {
    private ArrayList<ItemQuantityResponse.DataItem> arrayList;
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder; rows are reached through each holder's own binding.
     */
    private ItemItemsBinding binding;

    public AdapterItem(Context context, ArrayList<ItemQuantityResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvOutstanding.setText(arrayList.get(position).getQuantity());
        holder.binding.btnView.setOnClickListener(v -> {
            // Each tap builds a new sheet from the item at the bound position, read when the tap
            // happens.
            ItemWiseRetailerBottomSheetFragment itemWiseRetailerBottomSheetFragment = new ItemWiseRetailerBottomSheetFragment(arrayList.get(position));
            // Throws ClassCastException when the context is not an AppCompatActivity; the tag lets
            // the fragment manager find the sheet by its class name.
            itemWiseRetailerBottomSheetFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), ItemWiseRetailerBottomSheetFragment.class.getName());
        });
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so the caller must notify the adapter after
        // changing that list.
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so binding a row needs no view lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemItemsBinding binding;

        public MyViewHolder(ItemItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
