/*
 * Lists the rows of an admin-to-retailer outstanding order: order name, item name, transfer
 * amount, payment type, status and date. Amount, currency and status text turn green when the
 * status equals "True", ignoring case. Otherwise they take Material's default error color.
 */
package com.mobile.fosaccountingsolution.adapter.admintoretaileroutstanding;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemAdmintoretailerorderlistBinding;
import com.mobile.fosaccountingsolution.response.admintoretaileroutstanding.AdminToRetailerOrderListResponse;

import java.util.ArrayList;

public class AdapterAdminToRetailerOrderList extends RecyclerView.Adapter<AdapterAdminToRetailerOrderList.MyViewHolder> {
    private Context context;
    private ItemAdmintoretailerorderlistBinding binding;
    private ArrayList<AdminToRetailerOrderListResponse.DataItem> arrayList;

    public AdapterAdminToRetailerOrderList(Context context, ArrayList<AdminToRetailerOrderListResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = ItemAdmintoretailerorderlistBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        // The amount view shows the transfer value as given. The payment type beside it identifies
        // how that amount was paid.
        holder.binding.tvAmount.setText(arrayList.get(position).getTransfer());
        holder.binding.tvPaymenttype.setText(arrayList.get(position).getPaymentType());
        holder.binding.tvStatus.setText(arrayList.get(position).getStatus());
        holder.binding.tvdate.setText(arrayList.get(position).getDate());
        // Both branches set all three colors, so a recycled row never keeps its previous item's
        // color. The status must not be null, since equalsIgnoreCase is called on it. For example,
        // "true" gives green, while "Pending" gives the error color.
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
        // The ID is the row's position itself, so it shifts when items before it are added or
        // removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return arrayList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemAdmintoretailerorderlistBinding binding;

        public MyViewHolder(ItemAdmintoretailerorderlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
