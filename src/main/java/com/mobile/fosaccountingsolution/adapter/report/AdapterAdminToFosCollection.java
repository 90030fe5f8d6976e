/*
 * Shows a RecyclerView report of dates and totals beneath a single header row. getItemViewType
 * marks position 0 as the header, onCreateViewHolder inflates the matching layout for each type,
 * and onBindViewHolder fills only item rows, reading the list at the same index as the position.
 * The header takes position 0 while getItemCount returns the full list size, so element 0 of the
 * list is never drawn and acts as a placeholder. Data that should appear starts at index 1.
 */
package com.mobile.fosaccountingsolution.adapter.report;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemAdmintofoscollectionBinding;
import com.mobile.fosaccountingsolution.databinding.ItemHeaderAdmintofoscollectionBinding;
import com.mobile.fosaccountingsolution.response.report.AdminToFosCollectionResponse;

import java.util.ArrayList;

public class AdapterAdminToFosCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterAdminToFosCollection";
    private Context context;
    /**
     * This is the list passed to the constructor, used as is; the adapter does not copy it.
     */
    private ArrayList<AdminToFosCollectionResponse.DataItem> arrayList;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEMS = 1;
    private ItemHeaderAdmintofoscollectionBinding headerBinding;
    private ItemAdmintofoscollectionBinding itemBinding;
    MyViewHolder holder;
    private Dialog dialog;

    public AdapterAdminToFosCollection(Context context, ArrayList<AdminToFosCollectionResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The header depends only on position, so exactly one header row appears whenever the list
        // is non-empty.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            // Passing false lets RecyclerView attach the row view itself instead of the inflater
            // adding it to parent.
            headerBinding = ItemHeaderAdmintofoscollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolderHeader(headerBinding);
        } else {
            itemBinding = ItemAdmintofoscollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;
            default:
                // The cast holds because non-header positions were created as MyViewHolder in
                // onCreateViewHolder; the field keeps only the last bound holder.
                holder = (MyViewHolder) holders;
                // Position and list index match, so position 3 shows element 3; the date and total
                // strings are set as returned, without formatting.
                holder.binding.tvDate.setText(arrayList.get(position).getDate());
                holder.binding.tvTotal.setText(arrayList.get(position).getTotal());
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    static class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private ItemHeaderAdmintofoscollectionBinding binding;

        public MyViewHolderHeader(ItemHeaderAdmintofoscollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemAdmintofoscollectionBinding binding;

        public MyViewHolder(ItemAdmintofoscollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
