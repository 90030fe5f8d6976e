/*
 * Shows item quantity statement entries in a RecyclerView, one row per element of the list given
 * to the constructor. onCreateViewHolder inflates a row layout and wraps it in a holder.
 * onBindViewHolder then fills that holder's views from the entry at the given position, styling
 * the amount and type by whether the entry is a credit. The list is held by reference and is not
 * changed here, so after the caller changes it the caller must notify the adapter.
 */
package com.mobile.fosaccountingsolution.adapter.itemquantity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemItemquantitystatementBinding;
import com.mobile.fosaccountingsolution.response.itemquantity.StatementOutstandingResponse;

import java.util.ArrayList;

public class AdapterItemQuantityStatementOutstanding extends RecyclerView.Adapter<AdapterItemQuantityStatementOutstanding.MyViewHolder> {
    /**
     * Backs every row: getItemCount returns its size and onBindViewHolder reads from it by
     * position.
     */
    private ArrayList<StatementOutstandingResponse.DataItem> arrayList;
    private Context context;
    private Dialog dialog;
    /**
     * Keeps only the binding of the row inflated most recently; rows are filled through each
     * holder's own binding.
     */
    private ItemItemquantitystatementBinding binding;


    public AdapterItemQuantityStatementOutstanding(Context context, ArrayList<StatementOutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemItemquantitystatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Puts three values on separate lines: for item X, retailer Y and transfer type Z the text
        // is X, then (Y) on the next line, then Z.
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName() + "\n(" + arrayList.get(position).getRetailerName() + ")" + "\n" + arrayList.get(position).getTransferType());
        holder.binding.tvAmount.setText(arrayList.get(position).getTransfer());
        // Opening and closing balances are each prefixed with the currency string resource and a
        // space.
        holder.binding.tvOpening.setText(context.getString(R.string.currency) + " " + arrayList.get(position).getOpening());
        holder.binding.tvClosing.setText(context.getString(R.string.currency) + " " + arrayList.get(position).getClosing());
        holder.binding.tvCrDrType.setText(arrayList.get(position).getCrDrType());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        // The match ignores case, so "CR" and "cr" both get the credit icon and green text. Any
        // other value, such as "DR", takes the debit branch with the Material error colour.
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

        private ItemItemquantitystatementBinding binding;

        public MyViewHolder(ItemItemquantitystatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
