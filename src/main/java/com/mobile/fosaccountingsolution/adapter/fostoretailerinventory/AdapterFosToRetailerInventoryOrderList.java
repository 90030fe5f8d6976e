/*
 * Shows the individual item lines of one FOS-to-retailer inventory order as read-only rows with no
 * click handling. Each row shows the order and item names, price, transferred quantity, status and
 * date. Price, currency and status turn green when the status reads "True" and take the Material
 * error colour otherwise.
 */
package com.mobile.fosaccountingsolution.adapter.fostoretailerinventory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemFostoretailerinventoryorderlistBinding;
import com.mobile.fosaccountingsolution.response.fostoretailerinventory.FosToRetailerInventoryOrderlistResponse;

import java.util.ArrayList;

/**
 * Its context is needed only for the colour lookups in onBindViewHolder.
 */
public class AdapterFosToRetailerInventoryOrderList extends RecyclerView.Adapter<AdapterFosToRetailerInventoryOrderList.MyViewHolder> {

    private Context context;
    private Dialog dialog;
    private ArrayList<FosToRetailerInventoryOrderlistResponse.DataItem> arrayList;
    /**
     * Holds only the binding of the latest created holder; each row uses its holder's own binding.
     */
    private ItemFostoretailerinventoryorderlistBinding binding;

    public AdapterFosToRetailerInventoryOrderList(Context context, ArrayList<FosToRetailerInventoryOrderlistResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = ItemFostoretailerinventoryorderlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvAmount.setText(arrayList.get(position).getPrice());
        // Quantity gets a "Qty: " prefix, so a total transfer of 5 shows as "Qty: 5".
        holder.binding.tvQty.setText("Qty: " + arrayList.get(position).getTotalTransfer());
        holder.binding.tvStatus.setText(arrayList.get(position).getStatus());
        holder.binding.tvdate.setText(arrayList.get(position).getDate());
        // Status is matched ignoring case, so "TRUE" also turns green, and any other text, "False"
        // included, uses the error colour; both branches set all three colours so a recycled row
        // never keeps the previous row's colour.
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


    AlertDialog more_d;

    /**
     * Ids equal positions, so an item's id shifts when items before it change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Keeps the row's view binding so onBindViewHolder can set its views directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoretailerinventoryorderlistBinding binding;

        public MyViewHolder(ItemFostoretailerinventoryorderlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
