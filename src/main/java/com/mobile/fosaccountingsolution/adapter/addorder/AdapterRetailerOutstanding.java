/*
 * Adapts a list of RetailerOutstanding to a Spinner. ArrayAdapter creates or reuses each row, and
 * the entry's name then goes into spinnerTarget, both for the selected value and for each dropdown
 * row.
 */
package com.mobile.fosaccountingsolution.adapter.addorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.fosaccountingsolution.databinding.SpinnerBinding;
import com.mobile.fosaccountingsolution.response.addorder.RetailerOutstanding;

import java.util.List;

/**
 * Spinner adapter over the RetailerOutstanding list; position i is list item i, shown by its name.
 */
public class AdapterRetailerOutstanding extends ArrayAdapter<RetailerOutstanding> {
    /**
     * Shared with the superclass through the constructor, so a position means the same entry in
     * both.
     */
    private List<RetailerOutstanding> arrayList;

    public AdapterRetailerOutstanding(Context context, int resource, List<RetailerOutstanding> arrayList) {
        super(context, resource, arrayList);
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // super.getView reuses convertView or inflates the resource given to the constructor. bind
        // requires that layout to contain spinnerTarget.
        SpinnerBinding binding = SpinnerBinding.bind(super.getView(position, convertView, parent));
        // The name overwrites the text ArrayAdapter derived from toString.
        binding.spinnerTarget.setText(arrayList.get(position).getName());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The open dropdown goes through the same path, so its rows also show names instead of
        // toString output.
        SpinnerBinding binding = SpinnerBinding.bind(super.getDropDownView(position, convertView, parent));
        binding.spinnerTarget.setText(arrayList.get(position).getName());
        return binding.getRoot();
    }
}
