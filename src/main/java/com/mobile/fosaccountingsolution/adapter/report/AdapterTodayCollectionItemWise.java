/*
 * Lists item names with their total transfer, one row per list entry with no header, and supports
 * search. arrayList2 holds the full list given to the constructor, while getItemCount and
 * onBindViewHolder read arrayList. getFilter hands out one cached RecordFilter, which builds a
 * matching list from arrayList2. The filter then assigns that list to arrayList and calls
 * notifyDataSetChanged so the rows are rebound.
 */
package com.mobile.fosaccountingsolution.adapter.report;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemTodaycollectionItemwise2Binding;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterTodayCollectionItemWise extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterRetailerList";
    private Context context;

    private Filter fRecords;
    /**
     * Both start as the same object, not a copy; filtering reassigns only arrayList.
     */
    private ArrayList<TodayCollectionItemwiseResponse.DataItem> arrayList2, arrayList;

    private final int TYPE_ITEMS = 1;

    private ItemTodaycollectionItemwise2Binding binding;
    MyViewHolder holder;
    private Dialog dialog;
    AlertDialog image_d;

    public AdapterTodayCollectionItemWise(Context context, ArrayList<TodayCollectionItemwiseResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position, 0 included, is a data row.
        return TYPE_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = ItemTodaycollectionItemwise2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        holder = (MyViewHolder) holders;

        // Row text comes from the item at the same index as the position, with no header offset.
        holder.binding.tvItemName.setText(arrayList.get(position).getItemName());
        // The total comes from getTotalTransfer and is set unformatted.
        holder.binding.tvTotalCollection.setText(arrayList.get(position).getTotalTransfer());


    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The filter is made on first call and reused by every later caller.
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
            // A null constraint, or the string "-", shows the full list.
            if (constraint != null && !constraint.equals("-")) {
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = new ArrayList<>();
                for (TodayCollectionItemwiseResponse.DataItem s : arrayList2) {
                    // Matches on retailer name or item name, not on mobile number, and ignores
                    // case; "oil" matches the item "Mustard Oil". An empty constraint keeps every
                    // item.
                    if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase()) || s.getItemName().toUpperCase().contains((constraint.toString().toUpperCase()))) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // The full list object itself is returned, so the shown list becomes arrayList2
                // again.
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both paths swap in the result and redraw; with no match the list is empty and no
            // rows show.
            if (results.count == 0) {
                arrayList = (ArrayList<TodayCollectionItemwiseResponse.DataItem>) results.values;
                notifyDataSetChanged();
            } else {
                arrayList = (ArrayList<TodayCollectionItemwiseResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemTodaycollectionItemwise2Binding binding;

        public MyViewHolder(ItemTodaycollectionItemwise2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
