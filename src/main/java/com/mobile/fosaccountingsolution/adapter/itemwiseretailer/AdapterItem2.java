/*
 * Lists items with their quantity in a RecyclerView, reports a tapped item, and narrows the list
 * by a case-insensitive search on item name. The constructor keeps the given list both as the list
 * on screen and as the full source for filtering. getFilter hands out one RecordFilter. Its
 * performFiltering builds the matching subset from the full source, and its publishResults makes
 * that subset the list on screen and redraws. A tap passes the entry at the tapped position of the
 * list on screen to the GetItemCallBack.
 */
package com.mobile.fosaccountingsolution.adapter.itemwiseretailer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemItems2Binding;
import com.mobile.fosaccountingsolution.interfaces.GetItemCallBack;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterItem2 extends RecyclerView.Adapter<AdapterItem2.MyViewHolder> {
    /**
     * arrayList is what the rows show and is replaced by each filter result. arrayList2 keeps the
     * constructor's list, so every search starts from all items, not from the previous result.
     */
    private ArrayList<ItemQuantityResponse.DataItem> arrayList, arrayList2;
    private Context context;
    /**
     * Keeps only the binding of the row inflated most recently; each holder keeps its own binding
     * for binding data.
     */
    private ItemItems2Binding binding;
    private GetItemCallBack getItemCallBack;

    private Filter fRecords;

    public AdapterItem2(Context context, ArrayList<ItemQuantityResponse.DataItem> arrayList, GetItemCallBack getItemCallBack) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
        this.getItemCallBack = getItemCallBack;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemItems2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvItemname.setText(arrayList.get(position).getItemName());
        holder.binding.tvOutstanding.setText(arrayList.get(position).getQuantity());
        // The listener captures the bound position and reads arrayList only when clicked, so it
        // reports the entry from the list on screen at click time.
        holder.binding.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemCallBack.getSelectedItem(arrayList.get(position));
            }
        });

    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemItems2Binding binding;

        public MyViewHolder(ItemItems2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Creates the filter on the first call and returns that same instance on every later call.
     */
    public Filter getFilter() {
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }

    private class RecordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint or the string "-" restores the full list.
            if (constraint == null || constraint.equals("-")) {
                List<ItemQuantityResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                List<ItemQuantityResponse.DataItem> fRecords = new ArrayList<>();
                // Matches a substring after both sides are upper-cased. For example "ric" keeps
                // "Rice" and "Price" but not "Rye". An empty constraint keeps every item, because
                // every string contains the empty string.
                for (ItemQuantityResponse.DataItem s : arrayList2) {
                    if (s.getItemName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the main thread after performFiltering runs in the background.
            // In both branches the result list becomes the list on screen and all rows are
            // rebound, so zero matches shows no rows.
            if (results.count == 0) {
                arrayList = (ArrayList<ItemQuantityResponse.DataItem>) results.values;
                notifyDataSetChanged();
            } else {
                arrayList = (ArrayList<ItemQuantityResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
