/*
 * Lists a retailer's outstanding items read-only, showing name, status, outstanding amount and
 * date in each row. The row button opens RetailerOutstandingStatementActivity with the item put in
 * the intent as "DataItem". Selection lives in a SparseBooleanArray of positions: toggleSelection
 * or clearSelection change it and request a rebind, and onBindViewHolder then sets the card's
 * activated state and calls toggleIcon to colour it. Card clicks and long presses are forwarded to
 * an optional OnItemClick listener.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerOutstandingStatementActivity;
import com.mobile.fosaccountingsolution.databinding.ItemRetaileroutstandingBinding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingResponse;

import java.util.ArrayList;
import java.util.List;

public class AdapterRetailerStatement extends RecyclerView.Adapter<AdapterRetailerStatement.MyViewHolder> {
    /**
     * Holds the position last passed to toggleSelection until toggleIcon redraws that row and
     * resets it to -1.
     */
    private int selectedIndex = -1;
    private ItemRetaileroutstandingBinding binding;
    private ArrayList<RetailerOutstandingResponse.DataItem> arrayList;
    private Context context;
    private Dialog dialog;
    private OnItemClick itemClick;
    /**
     * Keys are adapter positions; a position is selected only while its key is present.
     */
    private SparseBooleanArray selectedItems;

    public AdapterRetailerStatement(Context context, ArrayList<RetailerOutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        selectedItems = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemRetaileroutstandingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.itemView.setLongClickable(true);
        holder.binding.tvItemName.setText(arrayList.get(position).getItemName());
        holder.binding.tvStatus.setText("Status: "+arrayList.get(position).getActive());
        holder.binding.tvOustanding.setText("Outstanding: "+context.getString(R.string.currency)+" "+arrayList.get(position).getOutStanding());
        holder.binding.tvDate.setText("Date: "+arrayList.get(position).getDate());
        holder.binding.btnItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The item goes into the intent as an extra under the key "DataItem", so the
               // receiving activity must read that same key.
               context.startActivity(new Intent(context, RetailerOutstandingStatementActivity.class)
                       .putExtra("DataItem",arrayList.get(position)));
            }
        });

        // Activation follows the selection set at every bind, so a recycled card never keeps
        // another position's state.
        holder.binding.cvPerson.setActivated(selectedItems.get(position, false));
        holder.binding.cvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick == null) return;
                itemClick.onItemClick(view, arrayList.get(position), position);
            }
        });

        holder.binding.cvPerson.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClick == null) return false;
                itemClick.onLongPress(view, arrayList.get(position), position);
                return true;
            }
        });
        // Runs last so that the background colour matches the selection state just applied.
        toggleIcon(holder.binding, position);
    }

    /**
     * Selected rows get the primary colour and the rest the primary container colour; in both
     * branches selectedIndex drops to -1 once its row is drawn.
     */
    private void toggleIcon(ItemRetaileroutstandingBinding bi, int position) {
        if (selectedItems.get(position, false)) {
            bi.cvPerson.setCardBackgroundColor(context.getColor(R.color.md_theme_light_primary));
            if (selectedIndex == position) selectedIndex = -1;
        } else {
            bi.cvPerson.setCardBackgroundColor(context.getColor(R.color.md_theme_light_primaryContainer));
            if (selectedIndex == position) selectedIndex = -1;
        }
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    public int selectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Records the position, flips its membership and rebinds only that row, which recolours it
     * through toggleIcon.
     */
    public void toggleSelection(int position) {
        selectedIndex = position;
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Rebinds every row so each card returns to the unselected colour.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions come back in ascending order, the key order of SparseBooleanArray, whatever order
     * they were toggled in.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnItemClick {
        void onItemClick(View view, RetailerOutstandingResponse.DataItem obj, int pos);

        void onLongPress(View view, RetailerOutstandingResponse.DataItem obj, int pos);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemRetaileroutstandingBinding binding;

        public MyViewHolder(@NonNull ItemRetaileroutstandingBinding itemRetaileroutstandingBinding) {
            super(itemRetaileroutstandingBinding.getRoot());
            this.binding = itemRetaileroutstandingBinding;
        }
    }
}
