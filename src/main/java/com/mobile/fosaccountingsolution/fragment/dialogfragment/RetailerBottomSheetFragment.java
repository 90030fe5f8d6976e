/*
 * Shows a caller-supplied list of FosRetailer rows in a bottom sheet, with a search box that
 * filters it. The constructor stores the list and the GetRetailerCallBack. initComponentDialog
 * builds an AdapterRetailer over them only when the list has entries. Each keystroke in the search
 * field is passed to that adapter's filter.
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
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterRetailer;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterRetailerlistBinding;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;

import java.util.List;

public class RetailerBottomSheetFragment extends BottomSheetDialogFragment{

    private DialogBottomfilterRetailerlistBinding binding;

    private AdapterRetailer adapterRetailerActive;

    private List<FosRetailer> fosRetailer;

    GetRetailerCallBack getRetailerCallBack;
    public RetailerBottomSheetFragment(List<FosRetailer> fosRetailer, GetRetailerCallBack getRetailerCallBack){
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

        // With an empty list no adapter is created and the RecyclerView is left without one. The
        // watcher's own size check then keeps typing from reaching the unset adapter field.
        if (fosRetailer.size()>0){
            adapterRetailerActive = new AdapterRetailer(getActivity(), fosRetailer,getRetailerCallBack);
            binding.retaileRecyclerview.setAdapter(adapterRetailerActive);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check reads the same list that decided whether the adapter was created, so
                // it must stay in step with the condition in initComponentDialog.
                if (fosRetailer.size()>0)
                    adapterRetailerActive.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
