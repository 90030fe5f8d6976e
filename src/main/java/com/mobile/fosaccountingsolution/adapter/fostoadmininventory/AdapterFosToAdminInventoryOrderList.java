/*
 * Shows the line items of one inventory order as a read-only list. Each row shows the order and
 * item names, the Total amount, the TotalTransfer quantity, a status and a date. When Status
 * equals "True", ignoring case, the amount, currency and status are drawn green; otherwise they
 * use the Material error color.
 */
package com.mobile.fosaccountingsolution.adapter.fostoadmininventory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemFostoadmininventoryorderlistBinding;
import com.mobile.fosaccountingsolution.response.fostoadmininventory.FosToAdminInventoryOrderListResponse;

import java.util.ArrayList;

public class AdapterFosToAdminInventoryOrderList extends RecyclerView.Adapter<AdapterFosToAdminInventoryOrderList.MyViewHolder> {

    /**
     * Only the reference is kept, so the caller's list is what every bind and getItemCount read.
     */
    private ArrayList<FosToAdminInventoryOrderListResponse.DataItem> arrayList;
    private Context context;
    private ItemFostoadmininventoryorderlistBinding binding;
    private Dialog dialog;
    AlertDialog more_d;


    public AdapterFosToAdminInventoryOrderList(Context context, ArrayList<FosToAdminInventoryOrderListResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        binding = ItemFostoadmininventoryorderlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        // The amount is the line's Total and the quantity its TotalTransfer, with a "Qty: " prefix.
        // The int Total goes through String.valueOf, since setText(int) would read a resource ID.
        holder.binding.tvAmount.setText(String.valueOf(arrayList.get(position).getTotal()));
        holder.binding.tvQty.setText("Qty: "+arrayList.get(position).getTotalTransfer());
        holder.binding.tvStatus.setText(arrayList.get(position).getStatus());
        holder.binding.tvdate.setText(arrayList.get(position).getDate());

        // Both branches set all three colors, so a recycled row never keeps the previous row's
        // color. A null status would throw here.
        if(arrayList.get(position).getStatus().equalsIgnoreCase("True")){
            holder.binding.tvAmount.setTextColor(context.getColor(R.color.green));
            holder.binding.tvCurrency.setTextColor(context.getColor(R.color.green));
            holder.binding.tvStatus.setTextColor(context.getColor(R.color.green));
        }else{
            // The error color comes from the Material components library's resources, not the
            // app's.
            holder.binding.tvAmount.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvCurrency.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvStatus.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
        }
    }



    @Override
    public long getItemId(int id) {
        // Returns the position itself as the item id.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the row binding so binding can reach the row's views without findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoadmininventoryorderlistBinding binding;

        public MyViewHolder(ItemFostoadmininventoryorderlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
