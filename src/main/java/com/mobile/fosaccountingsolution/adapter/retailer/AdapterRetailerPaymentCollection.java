/*
 * Shows a retailer's outstanding items as rows where the user ticks items to collect and types a
 * collection amount and a remark for each one. Every edit is written straight back into the
 * DataItem objects of the list passed to the constructor. Each bind detaches the old listeners,
 * fills the views from the item, then attaches new watchers and a checkbox listener. Changing the
 * checkbox, or the amount on a ticked row, calls GetTotalCollection.getTotalCollection(). A
 * separate SparseBooleanArray of selected positions is kept by toggleSelection, clearSelection and
 * getSelectedItems, apart from the checked flag stored on each item.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ItemRetailerPaymentCollectionBinding;
import com.mobile.fosaccountingsolution.databinding.ItemRetaileroutstandingBinding;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingResponse;
import com.mobile.fosaccountingsolution.utils.GetTotalCollection;

import java.util.ArrayList;
import java.util.List;

public class AdapterRetailerPaymentCollection extends RecyclerView.Adapter<AdapterRetailerPaymentCollection.MyViewHolder> {
    /**
     * Set to the last position passed to toggleSelection; toggleIcon puts it back to -1 when it
     * redraws that position, so -1 means no pending selection.
     */
    private int selectedIndex = -1;
    /**
     * Overwritten by every inflate, so it refers only to the newest row; binds use holder.binding
     * instead.
     */
    private ItemRetailerPaymentCollectionBinding binding;
    /**
     * The caller's own list, not a copy made here, so amounts, remarks and checked flags written
     * by the watchers show up in the caller's items.
     */
    private ArrayList<RetailerOutstandingResponse.DataItem> arrayList;
    private Context context;
    private Dialog dialog;
    private OnItemClick itemClick;
    /**
     * Keys are adapter positions; a key is present only while that position is selected.
     */
    private SparseBooleanArray selectedItems;
    private GetTotalCollection getTotalCollection;

    public AdapterRetailerPaymentCollection(Context context, ArrayList<RetailerOutstandingResponse.DataItem> arrayList, GetTotalCollection getTotalCollection) {
        this.arrayList = arrayList;
        this.context = context;
        selectedItems = new SparseBooleanArray();
        this.getTotalCollection = getTotalCollection;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemRetailerPaymentCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Listeners come off before the setText and setChecked calls below, so filling the views
        // for a new item cannot fire the previous item's watchers or checkbox listener, overwrite
        // its data or trigger a total callback.
        holder.binding.cbCollection.setOnCheckedChangeListener(null);
        holder.binding.etOutstanding.removeTextChangedListener(holder.outstandingWatcher);
        holder.binding.etRemark.removeTextChangedListener(holder.remarkWatcher);
        holder.binding.etRemark.setText(arrayList.get(position).getRemark());
        holder.binding.tvItemName.setText(arrayList.get(position).getItemName());
        holder.binding.tvOustanding.setText("Outstanding: "+context.getString(R.string.currency)+" "+arrayList.get(position).getOutStanding());
        // Shows the stored collection amount when there is one, otherwise the outstanding value as
        // text.
        holder.binding.etOutstanding.setText(arrayList.get(position).getCollectionAmount() == null ? arrayList.get(position).getOutStanding().toString() : String.valueOf(arrayList.get(position).getCollectionAmount()));
        holder.binding.tvDate.setText("Date: "+arrayList.get(position).getDate());

        // A null checked flag is shown unchecked and stays null in the item until the user first
        // toggles the box.
        if(arrayList.get(position).getChecked() == null){
            holder.binding.cbCollection.setChecked(false);
        }else {
            holder.binding.cbCollection.setChecked(arrayList.get(position).getChecked());
        }

        // The collection amount starts at the full outstanding value; an amount typed earlier is
        // kept, and shown again, when the row is rebound after scrolling.
        if (arrayList.get(position).getCollectionAmount() == null) {
            // The outstanding value is parsed through its toString, so it must print as a number;
            // this stores the default that the amount field already shows.
            arrayList.get(position).setCollectionAmount(Double.parseDouble(arrayList.get(position).getOutStanding().toString()));
        }

        // The previous watcher is removed at the top of each bind, so a recycled EditText only
        // writes into the item it is bound to now.
        holder.binding.etOutstanding.addTextChangedListener(holder.outstandingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clearing the field counts as collecting 0.0; text that does not parse as a
                // number also counts as 0.0.
                if (TextUtils.isEmpty(s.toString())) {
                    arrayList.get(position).setCollectionAmount(0.0);
                }else {
                    try {
                        arrayList.get(position).setCollectionAmount(Double.parseDouble(s.toString().trim()));
                    } catch (NumberFormatException e) {
                        arrayList.get(position).setCollectionAmount(0.0);
                    }

                }
                // An amount typed on an unticked row fires no callback; ticking that row later
                // calls it, with the typed amount already stored.
                if(holder.binding.cbCollection.isChecked()){
                    getTotalCollection.getTotalCollection();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.binding.etRemark.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An emptied remark is never written back, so deleting "ok" one character at a
                // time leaves the item's remark as "o".
                if (!TextUtils.isEmpty(s.toString())) {
                    arrayList.get(position).setRemark(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Attached after setChecked above, so restoring the state does not fire it; each toggle by
        // the user stores the flag and then notifies the callback.
        holder.binding.cbCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                arrayList.get(position).setChecked(isChecked);
                getTotalCollection.getTotalCollection();
            }
        });


        holder.binding.cvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing, and a long press returns false so it
                // is not consumed.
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
    }

    /**
     * Colours the card by whether the position is in selectedItems and clears selectedIndex when
     * that position is the one just toggled.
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

    /**
     * The stable id is the position itself, so an id follows the slot rather than the item.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Counts selected positions, not rows whose checkbox is ticked.
     */
    public int selectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Flips the position in or out of the selected set; notifyItemChanged makes the RecyclerView
     * rebind only that row.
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
     * Empties the selection and rebinds every row.
     */
    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so after toggling 5 and then 2 this returns [2,
     * 5].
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

    /**
     * Carries the row's view, its item and its position when the card is clicked or long-pressed.
     */
    public interface OnItemClick {
        void onItemClick(View view, RetailerOutstandingResponse.DataItem obj, int pos);

        void onLongPress(View view, RetailerOutstandingResponse.DataItem obj, int pos);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemRetailerPaymentCollectionBinding binding;
        /**
         * Kept on the holder so that the next bind of this recycled row can remove exactly the
         * watchers it added before.
         */
        private TextWatcher outstandingWatcher;
        private TextWatcher remarkWatcher;

        public MyViewHolder(@NonNull ItemRetailerPaymentCollectionBinding itemRetailerPaymentCollectionBinding) {
            super(itemRetailerPaymentCollectionBinding.getRoot());
            this.binding = itemRetailerPaymentCollectionBinding;
        }
    }
}
