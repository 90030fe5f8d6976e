/*
 * Shows the order lines of one outstanding order as RecyclerView rows. onCreateViewHolder inflates
 * a row binding and wraps it in MyViewHolder, and onBindViewHolder copies the item's order name,
 * item name, transfer amount, payment type, status and date into that row and colours it. The list
 * is kept by reference, so its current size is the item count.
 */
package com.mobile.fosaccountingsolution.adapter.fostoretaileroutstanding;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemFostoretailerorderlistBinding;
import com.mobile.fosaccountingsolution.response.fostoretaileroutstanding.FosToRetailerOutstandingOrderListResponse;

import java.util.ArrayList;

public class AdapterFosToRetailerOrderList extends RecyclerView.Adapter<AdapterFosToRetailerOrderList.MyViewHolder> {

    private ArrayList<FosToRetailerOutstandingOrderListResponse.DataItem> arrayList;
    /**
     * Holds only the most recently inflated row; each holder keeps its own binding, and that is
     * the one onBindViewHolder writes to.
     */
    private ItemFostoretailerorderlistBinding binding;
    private Context context;
    AlertDialog more_d;
    private Dialog dialog;

    public AdapterFosToRetailerOrderList(Context context, ArrayList<FosToRetailerOutstandingOrderListResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = ItemFostoretailerorderlistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    /**
     * Context.getColor(int) exists only from API 23, which is why the method carries this
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvAmount.setText(arrayList.get(position).getTransfer());
        holder.binding.tvPaymenttype.setText(arrayList.get(position).getPaymentType());
        holder.binding.tvStatus.setText(arrayList.get(position).getStatus());
        holder.binding.tvdate.setText(arrayList.get(position).getDate());
        // A status of "True" in any letter case, for example "TRUE", turns the amount, currency
        // and status green. Any other text, such as "False", gets the Material default error
        // colour. Both branches set all three colours, so a recycled row never keeps the previous
        // item's colour.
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

    /**
     * Returns the position itself, so an id follows the row slot rather than the item in it.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Keeps the inflated binding so that binding calls reach this row's own views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoretailerorderlistBinding binding;

        public MyViewHolder(@NonNull ItemFostoretailerorderlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
