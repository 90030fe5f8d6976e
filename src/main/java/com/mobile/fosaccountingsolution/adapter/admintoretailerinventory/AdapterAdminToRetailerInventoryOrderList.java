/*
 * Shows the line items of one admin-to-retailer inventory order. Each row holds order name, item
 * name, price, transferred quantity, status and date. Amount, currency and status text are colored
 * green when the status equals "True", ignoring case. Otherwise they take Material's default error
 * color.
 */
package com.mobile.fosaccountingsolution.adapter.admintoretailerinventory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemAdmintoretailerinventoryorderlistBinding;
import com.mobile.fosaccountingsolution.response.admintoretailerinventory.AdminToRetailerInventoryOrderListResponse;

import java.util.ArrayList;

public class AdapterAdminToRetailerInventoryOrderList extends RecyclerView.Adapter<AdapterAdminToRetailerInventoryOrderList.MyViewHolder> {
    private Context context;
    private ItemAdmintoretailerinventoryorderlistBinding binding;
    private ArrayList<AdminToRetailerInventoryOrderListResponse.DataItem> arrayList;

    public AdapterAdminToRetailerInventoryOrderList(Context context, ArrayList<AdminToRetailerInventoryOrderListResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = ItemAdmintoretailerinventoryorderlistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        // The price string goes into the amount view unchanged. The currency symbol sits in its
        // own view, tvCurrency.
        holder.binding.tvAmount.setText(arrayList.get(position).getPrice());
        // The quantity gets a "Qty: " prefix, so a transfer of 3 reads "Qty: 3".
        holder.binding.tvQty.setText("Qty: " + arrayList.get(position).getTotalTransfer());
        holder.binding.tvStatus.setText(arrayList.get(position).getStatus());
        holder.binding.tvdate.setText(arrayList.get(position).getDate());
        // Both branches set all three colors, so a recycled row never keeps the color of the item
        // it showed before. The status must not be null, since equalsIgnoreCase is called on it.
        // For example, "TRUE" or "true" gives green, while "False" or an empty string gives the
        // error color.
        if (arrayList.get(position).getStatus().equalsIgnoreCase("True")) {
            holder.binding.tvAmount.setTextColor(context.getColor(R.color.green));
            holder.binding.tvCurrency.setTextColor(context.getColor(R.color.green));
            holder.binding.tvStatus.setTextColor(context.getColor(R.color.green));
        } else {
            holder.binding.tvAmount.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvCurrency.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvStatus.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
        }

    }

    private Dialog dialog;
    AlertDialog more_d;


    @Override
    public long getItemId(int i) {
        // The ID is the row's position itself.
        return i;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return arrayList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemAdmintoretailerinventoryorderlistBinding binding;

        public MyViewHolder(ItemAdmintoretailerinventoryorderlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
