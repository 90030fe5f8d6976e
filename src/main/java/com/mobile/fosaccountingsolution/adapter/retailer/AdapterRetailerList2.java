/*
 * Shows a filterable list of retailers, each row giving the name, the item sum and the outstanding
 * sum. arrayList holds what is shown and arrayList2 holds the full list from the constructor.
 * getFilter hands out one RecordFilter that matches text against arrayList2 in the background,
 * then swaps arrayList for the matches and redraws. Every position is a data row, including index
 * 0.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemRetailerlist2Binding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterRetailerList2 extends RecyclerView.Adapter<AdapterRetailerList2.MyViewHolder> {
    static   ArrayList<HashMap<String, Object>> arrayListItem = new ArrayList<>();
    static   ArrayList<HashMap<String, Object>> arrayListItemoutstanding = new ArrayList<>();
    private String TAG = "AdapterRetailerList";
    private Context context;
    private ArrayList<RetailerListResponse.DataItem> arrayList,arrayList2;
    private ItemRetailerlist2Binding binding;
    AlertDialog image_d;
    /**
     * Both fields share the caller's list object with no copy, so until a filter runs, the
     * caller's later changes are what the adapter shows.
     */
    public AdapterRetailerList2(Context mcontext, ArrayList<RetailerListResponse.DataItem> aVendorlist) {
        arrayList = aVendorlist;
        arrayList2 = aVendorlist;
        this.context = mcontext;
    }
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        binding = ItemRetailerlist2Binding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only three fields are shown, but the filter below also matches contact, GST, address,
        // state and status fields. A search can therefore keep a row for text that does not appear
        // in it.
        holder.binding.tvName.setText(arrayList.get(position).getName());
        holder.binding.tvItemSum.setText(arrayList.get(position).getItemSum());
        holder.binding.tvOutstandingSum.setText(arrayList.get(position).getOutStandingsum());

    }
    @Override
    public long getItemId(final int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private Filter fRecords;

    /**
     * The filter is created once on the first call and reused, so repeated calls share the same
     * filter.
     */
    public Filter getFilter() {
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailerlist2Binding binding;
        public MyViewHolder(ItemRetailerlist2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults oReturn = new FilterResults();
            List<RetailerListResponse.DataItem> fRecords;
            // A null constraint, or one equal to "-", returns the full list unchanged; any other
            // text is matched.
            if (constraint != null && !constraint.equals("-")) {
                fRecords = new ArrayList<>();

                for (RetailerListResponse.DataItem s : arrayList2) {
                    // Both sides are upper-cased for a case-insensitive substring test that stops
                    // at the first field that matches; "9876" keeps a retailer whose mobile number
                    // contains those digits. Each of the eight fields must be non-null, since
                    // toUpperCase is called on it directly.
                    if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getMobileNumber().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getCompanyName().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getEmail().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getGST().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getAddress().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getStateName().toUpperCase().contains(constraint.toString().toUpperCase())
                            || s.getActive().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        fRecords.add(s);
                    }

                }

                oReturn.values = fRecords;
                oReturn.count = fRecords.size();
            } else {
                // The full-list case returns arrayList2 itself, so both fields point at one list
                // again once it is published.
                fRecords = arrayList2;
                oReturn.values = fRecords;
                oReturn.count = fRecords.size();
            }
            return oReturn;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
            // performFiltering always stores an ArrayList, which is what makes the cast hold.
            // notifyDataSetChanged then rebinds every row, and an empty result leaves the list
            // blank.
            if (results.count == 0)
            {
                arrayList = (ArrayList<RetailerListResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }
            else {
                arrayList = (ArrayList<RetailerListResponse.DataItem>) results.values;
                notifyDataSetChanged();
            }

        }
    }

}
