/*
 * Shows a bottom sheet that loads the item-quantity list from the server once and lets the user
 * narrow it by typing. onCreateView inflates the binding and calls initComponentDialog. That
 * method wires a RecyclerView to an adapter over dataItems, starts itemQuantityOperation when the
 * device is online, and attaches a search watcher. itemQuantityOperation posts the map from
 * getParamValue through Retrofit. On a TRUE response message it appends the returned items to
 * dataItems and redraws the adapter. Item taps reach the caller through the GetItemCallBack given
 * to the constructor, which is handed on to the adapter.
 */
package com.mobile.fosaccountingsolution.fragment.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.adapter.itemwiseretailer.AdapterItem2;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterItemlistBinding;
import com.mobile.fosaccountingsolution.interfaces.GetItemCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemBottomSheetFragment extends BottomSheetDialogFragment {

    private DialogBottomfilterItemlistBinding binding;

    private String TAG = "ItemBottomSheetFragment";

    private Dialog dialog;

    private AdapterItem2 adapterItemQuantity;

    /**
     * The list the adapter is built with; the fetch appends to it and then notifies the adapter so
     * the new rows are drawn.
     */
    private ArrayList<ItemQuantityResponse.DataItem> dataItems;

    private ItemQuantityResponse itemQuantityResponse;
    private LinearLayoutManager linearLayoutManager;
    private List<FosRetailer> fosRetailer;

    /**
     * Passed on to the adapter; the no-argument constructor leaves it null.
     */
    GetItemCallBack getItemCallBack;
    public ItemBottomSheetFragment(){
    }

    public ItemBottomSheetFragment(GetItemCallBack getItemCallBack){
        this.getItemCallBack=getItemCallBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogBottomfilterItemlistBinding.inflate(inflater);
        initComponentDialog();
        // Resizing the window for the soft keyboard keeps the search field and list in view while
        // the user types.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return binding.getRoot();
    }

    public void initComponentDialog() {
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.retaileRecyclerview.getContext());
        adapterItemQuantity = new AdapterItem2(getActivity(), dataItems, getItemCallBack);
        binding.retaileRecyclerview.setLayoutManager(linearLayoutManager);
        binding.retaileRecyclerview.setAdapter(adapterItemQuantity);

        // With no connection no request is made and the list stays empty, so the size check in the
        // watcher makes searching do nothing.
        if (AppUtilsCommon.getInternetStatus(getActivity())){
            dataItems.clear();
            itemQuantityOperation();
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until the fetch has added rows. Each keystroke refilters
                // with the whole current text, so typing "ab" filters by "a" and then by "ab".
                if (dataItems.size()>0)
                    adapterItemQuantity.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }
    public void itemQuantityOperation() {


        // Kept in a field so both callbacks can close it; onResponse and onFailure each dismiss it
        // before doing anything else.
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        // The callback runs after this method has returned, so the list is still empty when
        // onCreateView hands back the view.
        Call<ResponseBody> call = req.ItemQuantityOperation(Constant.VERSION, getParamValue());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A null body (for example on an HTTP error) or an unknown message leads to
                    // the catch or the generic snackbar; the catch also redraws the list and shows it.
                    String jsonst = response.body().string();
                    itemQuantityResponse = new Gson().fromJson(jsonst, ItemQuantityResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The server's response message picks the branch: RELOGIN logs the user out
                    // with the server's error text, FALSE shows that text, TRUE loads the data,
                    // and any other value shows the generic error.
                    if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), itemQuantityResponse.getErrorMsg());
                    } else if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(getActivity(), itemQuantityResponse.getErrorMsg());
                    } else if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended, not replaced; dataItems was cleared just before the
                        // request in initComponentDialog, so one fetch fills it once.
                        dataItems.addAll(itemQuantityResponse.getData());
                        adapterItemQuantity.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }

                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterItemQuantity.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // On a network failure the dialog is closed and the error logged. The list is left
                // as it was and no message is shown to the user.
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request body. The login token and id come from PrefManager and OperationType
     * selects. The other keys are fixed paging and sort values (page 0, page size
     * Constant.PAGESIZE, ordered by id descending) or empty filter fields.
     */
    private HashMap<String, Object> getParamValue() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("CreatedBy", "");
        jsonParams.put("ModifiedBy", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("FosId", "");
        jsonParams.put("Quantity", "");

        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("PageName", "first");
        jsonParams.put("IsPageLoad", true);
        jsonParams.put("FromDate", "");
        jsonParams.put("EndDate", "");
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", 0);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", false);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }
}
