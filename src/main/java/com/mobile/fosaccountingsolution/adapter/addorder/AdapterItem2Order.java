/*
 * Shows the lines of the admin-to-retailer outstanding order as read-only rows, each taken from a
 * HashMap of loosely typed values. The map keys are the contract with whoever fills the list; a
 * key renamed there silently turns its row field into the text "null".
 */
package com.mobile.fosaccountingsolution.adapter.addorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemOrder2Binding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Read-only lines of the admin-to-retailer outstanding order: item name (kept under "ItemId"),
 * payment type, bank name (kept under "BankId"), amount and remark.
 */
public class AdapterItem2Order extends RecyclerView.Adapter<AdapterItem2Order.MyViewHolder> {
    /**
     * Each map is one order line. The adapter only reads it, never writes it.
     */
    private ArrayList<HashMap<String, Object>> arrayList;
    private Context context;
    private ItemOrder2Binding binding;

    public AdapterItem2Order(Context context, ArrayList<HashMap<String, Object>> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the view. The field keeps only the
        // last row.
        binding = ItemOrder2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // String.valueOf lets any value type show. A missing key yields the text "null" rather
        // than an exception.
        holder.binding.tvItemname.setText(String.valueOf(arrayList.get(position).get("ItemId")));
        holder.binding.tvPaymenttype.setText(String.valueOf(arrayList.get(position).get("PaymentType")));
        // The bank name is stored under "BankId". Reading "BankName" instead would show "null".
        holder.binding.tvBankName.setText(String.valueOf(arrayList.get(position).get("BankId")));
        // Here "Transfer" holds the amount. For example, a line with Transfer 1500 shows "1500".
        holder.binding.tvItemAmount.setText(String.valueOf(arrayList.get(position).get("Transfer")));
        holder.binding.tvRemark.setText(String.valueOf(arrayList.get(position).get("Remark")));
    }

    @Override
    public long getItemId(int id) {
        // The position is used as the id.
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Each row keeps its own binding, independent of the adapter's field.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemOrder2Binding binding;

        public MyViewHolder(ItemOrder2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
