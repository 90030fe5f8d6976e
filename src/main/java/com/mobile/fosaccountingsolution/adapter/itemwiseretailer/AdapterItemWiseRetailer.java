/*
 * Lists retailers with mobile number and outstanding amount in a RecyclerView, reports a tapped
 * retailer, and narrows the list by a case-insensitive search on retailer name. The constructor
 * stores the given list twice: as the list on screen and as the full source the filter searches.
 * getFilter returns one RecordFilter. performFiltering builds the matching subset from that
 * source, and publishResults makes the subset the list on screen and redraws every row. A tap
 * hands the retailer at the tapped position of the list on screen to the GetItemRetailerCallBack.
 */
package com.mobile.fosaccountingsolution.adapter.itemwiseretailer;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemItemwiseRetailerBinding;
import com.mobile.fosaccountingsolution.interfaces.GetItemRetailerCallBack;
import com.mobile.fosaccountingsolution.response.itemwiseretailer.ItemWiseRetailerResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterItemWiseRetailer extends RecyclerView.Adapter<AdapterItemWiseRetailer.MyViewHolder> {
    /**
     * arrayList is what rows show and is swapped for each filter result. arrayList2 stays as the
     * constructor's list, so each new search covers all retailers.
     */
    private List<ItemWiseRetailerResponse.DataItem> arrayList, arrayList2;
    private Context context;
    private Dialog dialog;
    /**
     * Keeps only the binding of the row inflated most recently; rows are written through each
     * holder's own binding.
     */
    private ItemItemwiseRetailerBinding binding;
    /**
     * Receives the retailer entry when its row is tapped.
     */
    GetItemRetailerCallBack getRetailerCallBack;

    private Filter fRecords;

    public AdapterItemWiseRetailer(Context context, List<ItemWiseRetailerResponse.DataItem> arrayList, GetItemRetailerCallBack getRetailerCallBack) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
        this.getRetailerCallBack = getRetailerCallBack;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemItemwiseRetailerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.tvName.setText(arrayList.get(position).getRetailerName());
        holder.binding.tvNumber.setText(arrayList.get(position).getMobileNumber());
        // The outstanding amount is shown after the literal prefix "Rs ".
        holder.binding.tvOutstanding.setText("Rs " + arrayList.get(position).getOutStanding());
        // The lambda captures the bound position and reads arrayList at click time, so it picks
        // from the list on screen then.
        holder.binding.lineMain.setOnClickListener(v -> {
            getRetailerCallBack.getSelectedRetailer(arrayList.get(position));
        });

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
        private ItemItemwiseRetailerBinding binding;

        public MyViewHolder(ItemItemwiseRetailerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Builds the filter on the first call and reuses that instance afterwards.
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
            // A null constraint or the string "-" brings back the full list.
            if (constraint == null || constraint.equals("-")) {
                List<ItemWiseRetailerResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                List<ItemWiseRetailerResponse.DataItem> fRecords = new ArrayList<>();
                for (ItemWiseRetailerResponse.DataItem s : arrayList2) {
                    // Compares upper-cased strings by substring. For example "sho" keeps "City
                    // Shop" and "SHOPPERS" but not "Store". An empty constraint keeps every
                    // retailer.
                    if (s.getRetailerName().toUpperCase().contains(constraint.toString().toUpperCase())) {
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
            // Filter calls this on the main thread. In both branches the result list becomes the
            // list on screen and all rows are rebound; with zero matches no rows are shown.
            if (results.count == 0) {
                arrayList = (ArrayList<ItemWiseRetailerResponse.DataItem>) results.values;
                notifyDataSetChanged();
            } else {
                arrayList = (ArrayList<ItemWiseRetailerResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }
        }
    }

}
