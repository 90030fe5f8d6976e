/*
 * Lists admin-to-retailer inventory orders, one row per DataItem, showing the retailer name with
 * the total, the date and the order status. Each row has two buttons. "More" opens a Material
 * dialog that shows the order's full details. "View order list" starts
 * AdminToRetailerInventoryOrderListActivity and passes the item as a Serializable extra under the
 * key "DataItem". The dialog is stored in a field so that its close button can dismiss it.
 */
package com.mobile.fosaccountingsolution.adapter.admintoretailerinventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.databinding.ItemAdmintoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.response.admintoretailerinventory.AdminToRetailerInventoryResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class AdapterAdminToRetailerInventory extends RecyclerView.Adapter<AdapterAdminToRetailerInventory.MyViewHolder> {
    private Context context;
    private ItemAdmintoretailerinventoryBinding binding;
    private ArrayList<AdminToRetailerInventoryResponse.DataItem> arrayList;

    public AdapterAdminToRetailerInventory(Context context, ArrayList<AdminToRetailerInventoryResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        binding = ItemAdmintoretailerinventoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Name and total share one text view, split by a line break. For example, retailer "Shop
        // A" with total 500 shows "Shop A" on one line and "Amount: Rs 500" on the next.
        holder.binding.tvOrdername.setText(arrayList.get(position).getRetailerName() + "\nAmount: Rs " + arrayList.get(position).getTotal());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());

        // The listener keeps the position it was bound with and looks the item up in the list only
        // when clicked. Binding a recycled row sets a new listener in place of the old one.
        holder.binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddDepartment(arrayList.get(position));
            }
        });
        holder.binding.btnViewOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DataItem must implement Serializable, or the cast throws ClassCastException. The
                // receiving activity reads the item back under the same "DataItem" key.
                context.startActivity(new Intent(context, AdminToRetailerInventoryOrderListActivity.class).putExtra("DataItem", (Serializable) arrayList.get(position)));
            }
        });
    }

    private Dialog dialog;
    AlertDialog more_d, result_d;

    /**
     * Builds and shows the detail dialog for one order. The context must be an Activity, since its
     * layout inflater is reached through a cast. show() creates the dialog, displays it and
     * returns it. Storing the result in more_d lets the close button dismiss it. Opening another
     * dialog replaces the stored reference.
     */
    private void dialogAddDepartment(AdminToRetailerInventoryResponse.DataItem dataItem) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        // A null parent is passed because the dialog, not a view group, hosts this layout.
        View layout = ((Activity) (context)).getLayoutInflater().inflate(R.layout.dialog_more, null);
        dialogBuilder.setView(layout);
        more_d = dialogBuilder.show();

        TextView
                tvOrderName = layout.findViewById(R.id.tvOrderName),
                tvOrderStatus = layout.findViewById(R.id.tvOrderStatus),
                tvAdminApproval = layout.findViewById(R.id.tvAdminApproval),
                tvSubApproval = layout.findViewById(R.id.tvSubApproval),
                tvOrderBy = layout.findViewById(R.id.tvOrderBy),
                tvRetailerName = layout.findViewById(R.id.tvRetailerName),
                tvAdminName = layout.findViewById(R.id.tvAdminName),
                tvAdminApproveByName = layout.findViewById(R.id.tvAdminApproveByName),
                tvDate = layout.findViewById(R.id.tvDate),
                tvRemark = layout.findViewById(R.id.tvRemark);

        Button btnClose = layout.findViewById(R.id.btnClose);

        // Each text view takes one DataItem field as is, with no formatting. None of these fields
        // is checked for null before display.
        tvOrderName.setText(dataItem.getOrderName());
        tvOrderStatus.setText(dataItem.getOrderStatus());
        tvAdminApproval.setText(dataItem.getAdminApproval());
        tvSubApproval.setText(dataItem.getSubApproval());
        tvOrderBy.setText(dataItem.getOrderBy());
        tvRetailerName.setText(dataItem.getRetailerName());
        tvAdminName.setText(dataItem.getAdminName());
        tvAdminApproveByName.setText(dataItem.getAdminApprovalByName());
        tvDate.setText(dataItem.getDate());
        tvRemark.setText(dataItem.getRemark());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_d.dismiss();
            }
        });

    }

    @Override
    public long getItemId(int i) {
        // The ID is simply the row's position, so an item's ID changes whenever items before it
        // are added or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return arrayList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemAdmintoretailerinventoryBinding binding;

        public MyViewHolder(ItemAdmintoretailerinventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
