/*
 * Shows TodayCollectionItemwiseResponse rows in a bottom sheet, one row per id, with a search box.
 * initComponentDialog passes the caller's list through removeDuplicateIds. It builds an
 * AdapterRetailerDownload over the result together with the GetRetailerDownloadCallBack. Text
 * typed in the search field goes to that adapter's filter.
 */
package com.mobile.fosaccountingsolution.fragment.dialogfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.fosaccountingsolution.adapter.report.AdapterRetailerDownload;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterRetailerlistBinding;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerDownloadCallBack;
import com.mobile.fosaccountingsolution.response.report.TodayCollectionItemwiseResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RetailerDownloadBottomSheetFragment extends BottomSheetDialogFragment {

    private DialogBottomfilterRetailerlistBinding binding;

    private AdapterRetailerDownload adapterRetailerActive;

    private List<TodayCollectionItemwiseResponse.DataItem> fosRetailer;

    GetRetailerDownloadCallBack getRetailerCallBack;
    public RetailerDownloadBottomSheetFragment(List<TodayCollectionItemwiseResponse.DataItem> fosRetailer, GetRetailerDownloadCallBack getRetailerCallBack){
        this.fosRetailer=fosRetailer;
        this.getRetailerCallBack=getRetailerCallBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogBottomfilterRetailerlistBinding.inflate(inflater);
        initComponentDialog();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return binding.getRoot();
    }

    public void initComponentDialog() {
        binding.retaileRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // No adapter is made for an empty list, and the size check in the watcher keeps searches
        // away from the unset field. The adapter gets the deduplicated list, while both size
        // checks read the original. The original is empty exactly when the deduplicated list is,
        // so the two checks agree.
        if (fosRetailer.size()>0){
            adapterRetailerActive = new AdapterRetailerDownload(getActivity(), removeDuplicateIds(fosRetailer),getRetailerCallBack);
            binding.retaileRecyclerview.setAdapter(adapterRetailerActive);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (fosRetailer.size()>0)
                    adapterRetailerActive.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * Keeps the first row seen for each id and drops later ones, preserving the original order, in
     * a new list; the input list is not changed. For ids 5, 7, 5, 9 the set accepts 5 and 7,
     * rejects the second 5 and accepts 9, giving rows 5, 7, 9. An empty input gives an empty list.
     */
    public static List<TodayCollectionItemwiseResponse.DataItem> removeDuplicateIds(List<TodayCollectionItemwiseResponse.DataItem> originalList) {
        // Create a set to keep track of seen IDs
        Set<Integer> seenIds = new HashSet<>();
        // Create a new list to store the unique objects
        List<TodayCollectionItemwiseResponse.DataItem> resultList = new ArrayList<>();

        // Iterate over the original list
        for (TodayCollectionItemwiseResponse.DataItem item : originalList) {
            // If the ID is not in the set, add the object to the result list
            if (seenIds.add(item.getId())) { // add() returns true if the ID wasn't already in the set
                resultList.add(item);
            }
        }

        return resultList;
    }
}
