/*
 * Shows statement entries for outstanding amounts in a RecyclerView, one row per element of the
 * list given to the constructor. onCreateViewHolder inflates the row and wraps it in a holder.
 * onBindViewHolder writes the item, amounts, date, payment type and bank into that holder's views
 * and styles the row as credit or debit. The list is held by reference and is not changed here, so
 * after the caller changes it the caller must notify the adapter.
 */
package com.mobile.fosaccountingsolution.adapter.outstanding;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemStatementBinding;
import com.mobile.fosaccountingsolution.response.outstanding.OutstandingResponse;

import java.util.ArrayList;

public class AdapterStatementOutstanding extends RecyclerView.Adapter<AdapterStatementOutstanding.MyViewHolder> {
    /**
     * Its size is the row count and its elements are read by position when rows are bound.
     */
    private ArrayList<OutstandingResponse.DataItem> arrayList;
    private Context context;
    private Dialog dialog;
    /**
     * Keeps only the binding of the row inflated most recently; each holder keeps the binding its
     * row is filled through.
     */
    private ItemStatementBinding binding;


    public AdapterStatementOutstanding(Context context, ArrayList<OutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvAmount.setText(arrayList.get(position).getTransfer());
        // Both balances are prefixed with the currency string resource and a space.
        holder.binding.tvOpening.setText(context.getString(R.string.currency) + " " + arrayList.get(position).getOpening());
        holder.binding.tvClosing.setText(context.getString(R.string.currency) + " " + arrayList.get(position).getClosing());
        holder.binding.tvCrDrType.setText(arrayList.get(position).getCrDrType());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        // The payment type is shown after the literal label "Type: ".
        holder.binding.tvPaymentType.setText("Type: "+arrayList.get(position).getPaymentType());
        holder.binding.tvBank.setText(arrayList.get(position).getBankName());
        // The comparison ignores case, so "CR" and "cr" get the credit icon and green text. Any
        // other value, such as "DR", gets the debit icon and the Material error colour.
        if (arrayList.get(position).getCrDrType().equalsIgnoreCase("CR")) {
            holder.binding.ivOperator.setBackground(context.getDrawable(R.drawable.ic_credit));
            holder.binding.tvCrDrType.setTextColor(context.getColor(R.color.green));
            holder.binding.tvAmount.setTextColor(context.getColor(R.color.green));
            holder.binding.tvCurrency.setTextColor(context.getColor(R.color.green));
        } else {
            holder.binding.ivOperator.setBackground(context.getDrawable(R.drawable.ic_debit));
            holder.binding.tvCrDrType.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvAmount.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder.binding.tvCurrency.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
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

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemStatementBinding binding;

        public MyViewHolder(ItemStatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
