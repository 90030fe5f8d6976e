/*
 * Shows today's collection per retailer (name, mobile number, today's collection and outstanding
 * sum) beneath one header row, with search. Position 0 always uses the header layout, and item
 * rows read the list at the same index, so element 0 of the list is a placeholder that is never
 * drawn. arrayList2 keeps the full list for searching, while getItemCount and binding read
 * arrayList. The cached RecordFilter builds a new list from arrayList2, keeping element 0 so the
 * header position stays reserved. It then swaps that list into arrayList and redraws.
 */
package com.mobile.fosaccountingsolution.adapter.report;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemHeaderTodaycollectionBinding;
import com.mobile.fosaccountingsolution.databinding.ItemTodaycollectionBinding;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterTodayCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterRetailerList";
    private Context context;

    private Filter fRecords;
    /**
     * Both start as the same object passed to the constructor. arrayList2 is never reassigned, so
     * each search runs over the full data.
     */
    private ArrayList<TodayCollectionResponse.DataItem> arrayList2, arrayList;

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEMS = 1;

    private ItemHeaderTodaycollectionBinding headerBinding;
    private ItemTodaycollectionBinding itemBinding;
    MyViewHolder holder;
    private Dialog dialog;
    AlertDialog image_d;

    public AdapterTodayCollection(Context context, ArrayList<TodayCollectionResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tied to position, not to data, so a filtered list still shows the header
        // first as long as it has an element 0.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_HEADER) {
            headerBinding = ItemHeaderTodaycollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolderHeader(headerBinding);
        } else {
            itemBinding = ItemTodaycollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(itemBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;
            default:
                // This branch is reached only for positions above 0, so the header holder is never
                // cast here.
                holder = (MyViewHolder) holders;
                holder.binding.tvName.setText(arrayList.get(position).getName());
                holder.binding.tvMobilenumber.setText(arrayList.get(position).getMobileNumber());
                // The collection and outstanding values are set as returned by the getters,
                // without number formatting.
                holder.binding.tvTotalCollection.setText(arrayList.get(position).getTodayCollection());
                holder.binding.tvOutstanding.setText(arrayList.get(position).getOutStandingsum());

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

    /**
     * One RecordFilter is created on first use and then reused.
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
            // A null constraint, or the string "-", restores the full list, header placeholder
            // included.
            if (constraint != null && !constraint.equals("-")) {
                // Example: with constraint "sh" and list [header, Ramesh, Suresh, Anil], the
                // result is [header, Ramesh, Suresh], shown as the header plus two rows. An empty
                // constraint keeps everything.
                List<TodayCollectionResponse.DataItem> fRecords = new ArrayList<>();
                for (TodayCollectionResponse.DataItem s : arrayList2) {
                    // Element 0, the header placeholder, is always kept so that the matches are
                    // drawn below the header.
                    if (s == arrayList2.get(0) || s.getName().toUpperCase().contains(constraint.toString().toUpperCase()) || s.getMobileNumber().toUpperCase().contains((constraint.toString().toUpperCase()))) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                List<TodayCollectionResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both branches replace the shown list and redraw. A result holding only the
            // placeholder shows just the header row; a count of 0 happens only when arrayList2
            // itself is empty.
            if (results.count == 0) {
                arrayList = (ArrayList<TodayCollectionResponse.DataItem>) results.values;
                notifyDataSetChanged();
            } else {
                arrayList = (ArrayList<TodayCollectionResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }


    static class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private ItemHeaderTodaycollectionBinding binding;

        public MyViewHolderHeader(ItemHeaderTodaycollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemTodaycollectionBinding binding;

        public MyViewHolder(ItemTodaycollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
