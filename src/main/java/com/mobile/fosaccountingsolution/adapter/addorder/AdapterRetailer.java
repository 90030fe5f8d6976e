/*
 * Lists retailers by user name and hands a tapped one to GetRetailerCallBack. A Filter narrows the
 * rows to names that contain the typed text, ignoring case. arrayList is what is shown; arrayList2
 * keeps the full list, so each filter pass searches everything rather than the previous result.
 * The filtering runs through Android's Filter, so matching happens off the main thread and the
 * shown list is swapped on it.
 */
package com.mobile.fosaccountingsolution.adapter.addorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemSelectRetailerBinding;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;

import java.util.ArrayList;
import java.util.List;

/**
 * Retailer picker of the order screens: lists retailers by name, reports a tapped one through the
 * callback and can be narrowed by a text filter on the name.
 */
public class AdapterRetailer extends RecyclerView.Adapter<AdapterRetailer.MyViewHolder> {
    private Context context;
    // arrayList is what is shown; arrayList2 keeps the full list the filter searches.
    private List<FosRetailer> arrayList, arrayList2;
    private ItemSelectRetailerBinding binding;
    /**
     * Receives the retailer object of a tapped row. Its handling lies with the caller.
     */
    private GetRetailerCallBack getRetailerCallBack;

    /**
     * Created lazily and reused, so repeated getFilter calls share one Filter.
     */
    private Filter fRecords;

    public AdapterRetailer(Context context, List<FosRetailer> arrayList, GetRetailerCallBack getRetailerCallBack) {
        this.arrayList = arrayList;
        // Both fields start as the same list. Filtering later replaces only arrayList, leaving
        // arrayList2 as the full source.
        this.arrayList2 = arrayList;
        this.context = context;
        this.getRetailerCallBack = getRetailerCallBack;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemSelectRetailerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Read from the shown list, so after filtering the position refers to the filtered result.
        FosRetailer fosRetailer = arrayList.get(position);
        holder.binding.tvName.setText(fosRetailer.getUserName());
        holder.binding.getRoot().setOnClickListener(v -> {
            // The listener captures the bound retailer itself, so a tap reports that object, not a
            // position.
            getRetailerCallBack.getSelectedRetailer(fosRetailer);
        });
    }

    public Filter getFilter() {
        // Built on first use only.
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list, not the full one.
        return arrayList.size();
    }

    private class RecordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or "-" means no filter and restores every retailer. An empty string passes this
            // check, but every name contains it, so all retailers are copied into a new list.
            if (constraint != null && !constraint.equals("-")) {
                List<FosRetailer> fRecords = new ArrayList<>();
                for (FosRetailer s : arrayList2) {
                    // Both sides are upper-cased, so "mart" matches "Sunrise Mart" and
                    // "SUPERMART", but not "Mar t".
                    if (s.getUserName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        fRecords.add(s);
                    }
                }
                // A new list, so the full list in arrayList2 is never shrunk.
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // The full list itself, not a copy, so the shown list and the source are the same
                // object again.
                results.values = arrayList2;
                results.count = arrayList2.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list and redraws all rows, since which rows remain is not tracked.
            arrayList = (List<FosRetailer>) results.values;
            notifyDataSetChanged();
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemSelectRetailerBinding binding;

        /**
         * Binds each row view to its own binding.
         */
        public MyViewHolder(ItemSelectRetailerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
