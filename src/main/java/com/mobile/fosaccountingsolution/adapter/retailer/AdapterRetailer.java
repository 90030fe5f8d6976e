/*
 * Shows retailers in a RecyclerView whose first row is a header and whose other rows each give one
 * retailer's name, mobile number, company, email, GST, address, state and active status. arrayList
 * holds what is shown and arrayList2 holds the full list from the constructor. getFilter hands out
 * one RecordFilter that matches text against arrayList2 in the background, then swaps arrayList
 * for the matches and redraws. Position 0 always draws the header, so the data item at index 0 is
 * never shown as a row.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemRetailerBinding;
import com.mobile.fosaccountingsolution.databinding.ItemRetailerHeaderBinding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterRetailer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static   ArrayList<HashMap<String, Object>> arrayListItem = new ArrayList<>();
    static   ArrayList<HashMap<String, Object>> arrayListItemoutstanding = new ArrayList<>();
    MyViewHolder holder;
    private String TAG = "AdapterRetailerList";
    private Context context;
    private ArrayList<RetailerListResponse.DataItem> arrayList,arrayList2;
    private ItemRetailerHeaderBinding binding;
    private ItemRetailerBinding binding2;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEMS = 1;
    AlertDialog image_d;
    /**
     * Both fields start as the caller's own list object, not a copy, so the caller's later changes
     * show here until a filter result replaces arrayList.
     */
    public AdapterRetailer(Context mcontext, ArrayList<RetailerListResponse.DataItem> aVendorlist) {
        arrayList = aVendorlist;
        arrayList2 = aVendorlist;
        this.context = mcontext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_HEADER) {
            binding = ItemRetailerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
            return new MyViewHolderHeader(binding);
        }
        else{
            binding2 = ItemRetailerBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new MyViewHolder(binding2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount returns the full list size, so index 0 of the data sits behind the header
        // instead of adding an extra row.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEMS;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final int sid = getItemViewType(position);
        if (sid == TYPE_HEADER) {
        } else {
            // Only non-header positions reach this cast, so the holder is the MyViewHolder made in
            // onCreateViewHolder.
            holder = (MyViewHolder) holders;
            holder.binding.tvName.setText(arrayList.get(position).getName());
            holder.binding.tvMobilenumber.setText(arrayList.get(position).getMobileNumber());
            holder.binding.tvCompanyname.setText(arrayList.get(position).getCompanyName());
            holder.binding.tvEmail.setText(arrayList.get(position).getEmail());
            holder.binding.tvGst.setText(arrayList.get(position).getGST());
            holder.binding.tvAddress.setText(arrayList.get(position).getAddress());
            holder.binding.tvState.setText(arrayList.get(position).getStateName());
            holder.binding.tvStatus.setText(arrayList.get(position).getActive());
        }
    }

    private Filter fRecords;

    /**
     * The filter is created on the first call and reused after that, so every caller shares one
     * filter bound to this adapter.
     */
    public Filter getFilter() {
        if (fRecords == null) {
            fRecords = new RecordFilter();
        }
        return fRecords;
    }
    @Override
    public long getItemId(final int position) {
        // Ids follow positions, so a row's id changes when filtering moves it.
        return position;
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    static class MyViewHolderHeader extends RecyclerView.ViewHolder {
        private ItemRetailerHeaderBinding binding;
        public MyViewHolderHeader(ItemRetailerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }}
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemRetailerBinding binding;
        public MyViewHolder(ItemRetailerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }}

    private class RecordFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // android.widget.Filter runs this off the UI thread; it reads only arrayList2 and
            // leaves arrayList for publishResults to change.
            final FilterResults oReturn = new FilterResults();
            List<RetailerListResponse.DataItem> fRecords;
            // A null constraint, or one equal to "-", returns the full list; any other text is
            // matched item by item.
            if (constraint != null && !constraint.equals("-")) {
                fRecords = new ArrayList<>();

                // Each test upper-cases both sides, making it a case-insensitive substring match
                // that stops at the first field that hits; "ram" becomes "RAM", which "RAMESH"
                // contains, so a retailer named Ramesh is kept.
                for (RetailerListResponse.DataItem s : arrayList2) {
                    // Every getter is upper-cased directly, so each of these fields must be
                    // non-null for the row to be tested.
                    // Element 0, the header placeholder, is always kept.
                    if (s == arrayList2.get(0) || s.getName().toUpperCase().contains(constraint.toString().toUpperCase())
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
                // This branch returns arrayList2 itself, so once published both fields point at
                // one list again.
                fRecords = arrayList2;
                oReturn.values = fRecords;
                oReturn.count = fRecords.size();
            }
            return oReturn;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList;
            // notifyDataSetChanged then rebinds every row from the new list.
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
