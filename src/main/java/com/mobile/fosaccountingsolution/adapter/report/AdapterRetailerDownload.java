/*
 * Lists retailers by name and mobile number and lets the user pick one, handing the tapped item to
 * a GetRetailerDownloadCallBack. The adapter keeps two references: arrayList2 is the full list
 * given to the constructor, and arrayList is what is counted and drawn. getFilter returns one
 * cached RecordFilter, which matches against arrayList2 and then, in publishResults, replaces
 * arrayList and redraws. The count and the bindings therefore follow the latest filter. There is
 * no header, so position 0 is the first data row.
 */
package com.mobile.fosaccountingsolution.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemRetailerDownloadBinding;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerDownloadCallBack;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterRetailerDownload extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "AdapterRetailerDownload";
    private Context context;
    /**
     * arrayList2 is the source for every search and arrayList is the visible subset. Both start as
     * the same list object passed in, not a copy.
     */
    private List<TodayCollectionItemwiseResponse.DataItem> arrayList2, arrayList;

    private Filter fRecords;
    private final int TYPE_ITEMS = 1;
    private ItemRetailerDownloadBinding binding;
    GetRetailerDownloadCallBack getRetailerCallBack;

    MyViewHolder holder;

    public AdapterRetailerDownload(Context context, List<TodayCollectionItemwiseResponse.DataItem> arrayList, GetRetailerDownloadCallBack getRetailerCallBack) {
        this.arrayList = arrayList;
        this.arrayList2 = arrayList;
        this.context = context;
        this.getRetailerCallBack = getRetailerCallBack;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = ItemRetailerDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        holder = (MyViewHolder) holders;
        holder.binding.tvName.setText(arrayList.get(position).getName());
        holder.binding.tvMobilenumber.setText(arrayList.get(position).getMobileNumber());
        // The listener reads arrayList when tapped, using the position captured here. A filter
        // calls notifyDataSetChanged, so rows are rebound and their positions refreshed.
        holder.binding.lineMain.setOnClickListener(v -> {
            getRetailerCallBack.getSelectedRetailer(arrayList.get(position));
        });


    }

    /**
     * The filter is created on first call and reused, so every caller shares one instance.
     */
    public Filter getFilter() {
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
        return arrayList.size();
    }

    private class RecordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint, or the string "-", skips matching and shows the full list.
            if (constraint != null && !constraint.equals("-")) {
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = new ArrayList<>();
                for (TodayCollectionItemwiseResponse.DataItem s : arrayList2) {
                    // This is a case-insensitive substring test on name or mobile number. For
                    // example, "ram" matches "Ramesh". An empty constraint matches every item,
                    // since every string contains "".
                    if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase()) || s.getMobileNumber().toUpperCase().contains((constraint.toString().toUpperCase()))) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                // Returns arrayList2 itself, so after a reset the shown list is again the original
                // object.
                List<TodayCollectionItemwiseResponse.DataItem> fRecords = arrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both outcomes take the same path; an empty result leaves an empty list and no rows.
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
        private ItemRetailerDownloadBinding binding;

        public MyViewHolder(ItemRetailerDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
