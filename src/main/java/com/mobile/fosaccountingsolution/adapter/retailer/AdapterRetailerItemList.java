/*
 * Lists a retailer's items, one row each with name, status, quantity and date, and opens
 * RetailerItemStatementActivity for the item whose button is tapped. The adapter shows the list
 * given to the constructor directly, with no filtering or copy.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerItemStatementActivity;
import com.mobile.fosaccountingsolution.databinding.ItemRetaileritemlistBinding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerItemListResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class AdapterRetailerItemList extends RecyclerView.Adapter<AdapterRetailerItemList.MyViewHolder> {
    private Context context;
    private ItemRetaileritemlistBinding binding;
    private Dialog dialog;
    private ArrayList<RetailerItemListResponse.DataItem> arrayList;

    public AdapterRetailerItemList(Context mcontext, ArrayList<RetailerItemListResponse.DataItem> aVendorlist) {
        arrayList = aVendorlist;
        this.context = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        binding = ItemRetaileritemlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The labels are joined to the values as plain text, so a null value shows as the word
        // "null" after its label, for example "Qty: null".
        holder.binding.tvItemName.setText(arrayList.get(position).getItemName());
        holder.binding.tvStatus.setText("Status: "+arrayList.get(position).getActive());
        holder.binding.tvQty.setText("Qty: "+arrayList.get(position).getQuantity());
        holder.binding.tvDate.setText("Date: "+arrayList.get(position).getDate());

        // A new listener is set on each bind and replaces the one a recycled row had, so a tap
        // uses the position this row was last bound to.
        holder.binding.btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels as a Serializable extra under the key "DataItem"; the cast
                // throws if DataItem does not implement Serializable.
                context.startActivity(new Intent(context, RetailerItemStatementActivity.class).
                        putExtra("DataItem",(Serializable) arrayList.get(position)));
            }
        });

}

    @Override
    public long getItemId(final int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemRetaileritemlistBinding binding;
        public MyViewHolder(ItemRetaileritemlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
