/*
 * Shows today's collection per retailer and item, with search and no header. Each row shows the
 * name with the mobile number, the item name and the total transfer. arrayList2 keeps the full
 * list from the constructor, and arrayList holds what is drawn. The cached RecordFilter matches
 * over arrayList2, publishes its result into arrayList and redraws. It then passes the shown list
 * to TodayCollectionRetailerItemWiseReportActivity.getTotal, so each filter run also hands the
 * visible subset to that static method.
 */
package com.mobile.fosaccountingsolution.adapter.report;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.activity.reports.report.TodayCollectionRetailerItemWiseReportActivity;
import com.mobile.fosaccountingsolution.databinding.ItemHeaderTodaycollectionItemwiseBinding;
import com.mobile.fosaccountingsolution.databinding.ItemTodaycollectionItemwiseBinding;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterTodayCollectionRetailerItemWise extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterRetailerList";
    private Context context;

    private Filter fRecords;
    /**
     * Both start as the same object; filtering reassigns only arrayList, so each search runs over
     * the full data.
     */
    private ArrayList<TodayCollectionItemwiseResponse.DataItem> arrayList2, arrayList;

    private final int TYPE_ITEMS = 1;

    private ItemHeaderTodaycollectionItemwiseBinding headerBinding;
    private ItemTodaycollectionItemwiseBinding itemBinding;
    MyViewHolder holder;
    private Dialog dialog;
    AlertDialog image_d;

    public AdapterTodayCollectionRetailerItemWise(Context context, ArrayList<TodayCollectionItemwiseResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no header type, so position 0 is the first data row.
        return TYPE_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemBinding = ItemTodaycollectionItemwiseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        holder = (MyViewHolder) holders;
        // Name and mobile number share one view. For example, "Ramesh" and "9876543210" display as
        // Ramesh on one line and (9876543210) on the next.
        holder.binding.tvName.setText(arrayList.get(position).getName() + "\n(" + arrayList.get(position).getMobileNumber() + ")");

        holder.binding.tvItemName.setText(arrayList.get(position).getItemName());
        // The total is set exactly as getTotalTransfer returns it.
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
     * One RecordFilter is created on first use and kept for later calls.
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
            // A null constraint, or the string "-", restores the full list.
            if (constraint != null && !constraint.equals("-")) {
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = new ArrayList<>();
                for (TodayCollectionItemwiseResponse.DataItem s : arrayList2) {
                    // The item matches if name, item name or mobile number contains the
                    // constraint, ignoring case; "987" matches by number and "rice" by item name.
                    // An empty constraint matches all items.
                    if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase()) || s.getItemName().toUpperCase().contains((constraint.toString().toUpperCase())) || s.getMobileNumber().toUpperCase().contains((constraint.toString().toUpperCase()))) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // The full list object is returned as is, so after a reset arrayList and
                // arrayList2 are the same object again.
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.count == 0) {
                arrayList = (ArrayList<TodayCollectionItemwiseResponse.DataItem>) results.values;
                notifyDataSetChanged();
                // getTotal is called after the list swap, so it receives the filtered list. An
                // empty result passes an empty list.
                TodayCollectionRetailerItemWiseReportActivity.getTotal(arrayList);
            } else {
                arrayList = (ArrayList<TodayCollectionItemwiseResponse.DataItem>) results.values;
                notifyDataSetChanged();
                TodayCollectionRetailerItemWiseReportActivity.getTotal(arrayList);
            }
        }
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemTodaycollectionItemwiseBinding binding;

        public MyViewHolder(ItemTodaycollectionItemwiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
