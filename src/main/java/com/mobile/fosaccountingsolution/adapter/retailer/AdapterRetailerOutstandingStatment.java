/*
 * Shows a retailer's outstanding statement. Each row gives the item name, the transfer amount, the
 * date, the opening and closing balances with a currency prefix, and a credit or debit type that
 * picks the row's icon and colours. The amount here comes from getTransfer.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemRetaileroutstandingstatementBinding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingStatementResponse;

import java.util.ArrayList;

public class AdapterRetailerOutstandingStatment extends RecyclerView.Adapter<AdapterRetailerOutstandingStatment.MyViewHolder> {
    private Context context;
    private ItemRetaileroutstandingstatementBinding binding;
    private Dialog dialog;
    private ArrayList<RetailerOutstandingStatementResponse.DataItem> arrayList;

    public AdapterRetailerOutstandingStatment(Context mcontext, ArrayList<RetailerOutstandingStatementResponse.DataItem> aVendorlist) {
        arrayList = aVendorlist;
        this.context = mcontext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        binding = ItemRetaileroutstandingstatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvAmount.setText(arrayList.get(position).getTransfer());
        holder.binding.tvDate.setText("Date: "+arrayList.get(position).getDate());
        // Opening and closing get the currency string resource and a space in front of the raw
        // value, so a resource of "Rs" and a closing of 1200 show "Rs 1200".
        holder.binding.tvOpening.setText(context.getString(R.string.currency)+" "+arrayList.get(position).getOpening());
        holder.binding.tvClosing.setText(context.getString(R.string.currency)+" "+arrayList.get(position).getClosing());
        holder.binding.tvCrDrType.setText(arrayList.get(position).getCrDrType());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());

        // Only "CR", in any letter case, counts as credit; every other value, such as "DR" or an
        // empty string, takes the debit branch, and a null type throws before either branch runs.
        if (arrayList.get(position).getCrDrType().equalsIgnoreCase("CR")){
            // Both branches set the icon and all three text colours, so a recycled row never
            // carries over the look of its previous item.
            holder.binding.ivOperator.setBackground(context.getDrawable(R.drawable.ic_credit));
            holder .binding.tvCrDrType.setTextColor(context.getColor(R.color.green));
            holder .binding.tvAmount.setTextColor(context.getColor(R.color.green));
            holder .binding.tvCurrency.setTextColor(context.getColor(R.color.green));
        }else {
            holder.binding.ivOperator.setBackground(context.getDrawable(R.drawable.ic_debit));
            // Debit rows use the Material library's default error colour, not an app colour
            // resource.
            holder .binding.tvCrDrType.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder .binding.tvAmount.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
            holder .binding.tvCurrency.setTextColor(context.getColor(com.google.android.material.R.color.design_default_color_error));
        }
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
        private ItemRetaileroutstandingstatementBinding binding;
        public MyViewHolder(ItemRetaileroutstandingstatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
