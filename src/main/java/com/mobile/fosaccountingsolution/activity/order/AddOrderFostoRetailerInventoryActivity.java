/*
 * Builds a sales officer's order to a retailer across an activity and a nested bottom sheet, then
 * sends it to the server. On start the activity loads the retailer list. Picking a retailer loads
 * that retailer's items. The sheet fetches an item's unit price, computes the line amount and
 * appends the item to two parallel lists. Placing the order sends one of those lists with the
 * order header, then shows the server's per-item result. The activity and the static sheet talk
 * only through static fields, so the sheet depends on the activity having set `activity`,
 * `addOrderResponse2`, `selectedFosRetailer` and `adapterItemInventory` first.
 */
package com.mobile.fosaccountingsolution.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.AdapterOrderItem;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterFosItem;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterItemInventory;
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderfostoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogAddorderinventoryBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.FosItem;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.UnitPriceResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives the retailer chosen in `RetailerBottomSheetFragment` through
 * `getSelectedRetailer`, which is what unlocks adding items.
 */
public class AddOrderFostoRetailerInventoryActivity extends AppCompatActivity implements View.OnClickListener, GetRetailerCallBack {
    static String TAG = "AddOrderFostoRetailerInventoryActivity";
    /**
     * Static so the nested sheet can reach the activity's views and context; `initComponent` sets
     * `activity` to the current instance on each create.
     */
    static ActivityAddorderfostoretailerinventoryBinding binding;
    static Activity activity;
    /**
     * `addOrderResponse` holds the retailer list from `getDistinct`; `addOrderResponse2` holds the
     * item list for the selected retailer from `getDistinct2`, and the sheet's spinner positions
     * index into it.
     */
    static AddOrderResponse addOrderResponse, addOrderResponse2;
    /**
     * `dialog` is reused by the retailer load, the order request and the sheet's unit price
     * request; `dialog2` belongs only to the item load.
     */
    static Dialog dialog, dialog2;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rows shown in the list, with the item name stored under "ItemId". Entries are appended in
     * the same order as `arrayList2`, so index i in both lists is the same item.
     */
    static ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    /**
     * Rows sent in "OrderListDTOs", with the item id under "ItemId"; its size is what
     * `isValidation` checks.
     */
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    static AdapterItemInventory adapterItemInventory;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static OrderResponse orderResponse;
    static UnitPriceResponse unitPriceResponse;
    static RetailerBottomSheetFragment retailerBottomSheetFragment;
    static FosRetailer selectedFosRetailer;
    /**
     * Order date in seconds since the epoch (UTC midnight of the chosen day); null until a date is
     * picked, and sent as is in "ClientOrderDate".
     */
    Long orderdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddorderfostoretailerinventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        // The lists and the picked retailer are static, so an earlier visit's would still be there.
        arrayList.clear();
        arrayList2.clear();
        selectedFosRetailer = null;
        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_items1));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnAddItem.setOnClickListener(this);
        binding.btnPlaceOrder.setOnClickListener(this);
        binding.etOrderDate.setOnClickListener(this);
        binding.etSelectRetailer.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());

        // The adapter holds the static display list itself, so each `notifyDataSetChanged` after a
        // change to `arrayList` redraws the rows.
        adapterItemInventory = new AdapterItemInventory(this, arrayList);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemInventory);
        // Without a connection no retailer request is made, so tapping the retailer field may
        // report that the list is not loaded.
        if (AppUtilsCommon.getInternetStatus(this)) {
            getDistinct();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.etSelectRetailer) {
            if (addOrderResponse == null) {
                Toast.makeText(activity, "Retailer list not loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // The sheet gets the downloaded retailers and this activity as callback; a pick comes
            // back through `getSelectedRetailer`, which also dismisses the sheet.
            retailerBottomSheetFragment = new RetailerBottomSheetFragment(addOrderResponse.getFosRetailer(), this);
            retailerBottomSheetFragment.show(getSupportFragmentManager(), RetailerBottomSheetFragment.class.getName());
        }
        if (v == binding.btnAddItem) {
            if (selectedFosRetailer == null) {
                Toast.makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
                return;
            }
            // The sheet fills its spinner from `addOrderResponse2` when its view is created. If
            // the item request for the chosen retailer has not returned yet, the spinner stays
            // empty.
            filterBottomSheetFragment = new FilterBottomSheetFragment();
            filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
        }
        if (v == binding.btnPlaceOrder) {
            // Validation runs first so its toasts appear even when offline. The order request goes
            // out only when validation passes and a connection is present.
            if (isValidation())
                if (AppUtilsCommon.getInternetStatus(this)) {
                    RetailerToFosInventoryOrder();
                }

        }
        if (v == binding.etOrderDate) {
            openDatePicker();
        }
    }

    private void openDatePicker() {
        // A single-date picker whose selection is delivered as UTC milliseconds at midnight of the
        // chosen day.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        MaterialDatePicker<Long> materialDatePicker = builder.build();

        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The calendar and formatter both use UTC, so the shown day matches the picked day
                // in any device zone.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.setTimeInMillis(selection);
                // Converts milliseconds to seconds. For example, selection 86400000 gives
                // orderdate 86400 and the field shows "02-01-1970".
                orderdate = selection / 1000;
                AppUtilsCommon.logE(TAG + " orderdate  " + orderdate);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formatted = format.format(cal.getTime());
                binding.etOrderDate.setText(formatted);
            }
        });
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Requires only a chosen retailer and at least one added item; order name, remark and date are
     * sent however they stand.
     */
    private boolean isValidation() {
        if (selectedFosRetailer == null) {
            Toast.makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
            return false;
        } else if (arrayList2.size() <= 0) {
            Toast.makeText(activity, "Add items for order.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads, in one call, the data groups named in the comma-separated OperationType, including
     * the retailer list used by the retailer picker.
     */
    void getDistinct() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,BankActive,PaymentType"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The field is set before the status is checked, so the retailer picker's null
                    // check passes whenever the body parses.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // Status handling shared by every request here: RELOGIN logs the user out,
                    // FALSE shows the server's message, TRUE keeps the parsed data, and anything
                    // else shows a generic error. An empty body from a non-2xx reply throws here
                    // and is only logged.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoRetailerInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getSelectedRetailer(FosRetailer fosRetailer) {
        if (fosRetailer != null) {
            retailerBottomSheetFragment.dismiss();
            // Items added for another retailer do not belong to this order.
            if (selectedFosRetailer != null && !selectedFosRetailer.getId().equalsIgnoreCase(fosRetailer.getId())) {
                arrayList.clear();
                arrayList2.clear();
                adapterItemInventory.notifyDataSetChanged();
            }
            selectedFosRetailer = fosRetailer;
            // The field shows the user name while the order later sends `getId()` as RetailerId.
            binding.etSelectRetailer.setText(fosRetailer.getUserName());
            // Loads the items for this retailer into addOrderResponse2, which the item sheet reads
            // when it opens.
            getDistinct2(fosRetailer.getId());

        }
    }

    /**
     * Same request as `getDistinct` but for the "FosItem" group filtered by the given retailer id.
     * The parsed result replaces `addOrderResponse2` for the next sheet opening.
     */
    void getDistinct2(String retailerid) {
        dialog2 = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue2("FosItem", retailerid));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog2.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoRetailerInventoryActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog2.dismiss();
            }
        });
    }

    /**
     * Posts the order header and the items in `arrayList2` as a create operation. The progress
     * dialog is stored in the shared `dialog` field.
     */
    void RetailerToFosInventoryOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                // Both item lists are emptied on any HTTP reply, whatever the status, before the
                // body is read. A network failure (`onFailure`) leaves them intact, so the same
                // order can be placed again.
                arrayList2.clear();
                arrayList.clear();
                adapterItemInventory.notifyDataSetChanged();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoRetailerInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only a TRUE reply shows the result dialog, whose close button ends the
                        // activity.
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderFostoRetailerInventoryActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * With AutoApprove "true", shows the nested operation's message and, when that operation
     * succeeded with at least one entry, lists each item's success or failure. Otherwise shows
     * only the top-level message.
     */
    private void openSuccessFailDialog(OrderResponse orderResponse) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        builder.setView(alertLayout);
        // `builder.show()` creates and displays the dialog in one step. This local `dialog`
        // shadows the static progress dialog field.
        final AlertDialog dialog = builder.show();
        Button btnCancel = alertLayout.findViewById(R.id.btnCancel);
        TextView tvResponse = alertLayout.findViewById(R.id.tvResponse);
        RecyclerView rvItem = alertLayout.findViewById(R.id.rvItem);
        if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
            tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());
            if (orderResponse.getRTFOAOCOperationResponseDTO().getResponseMsg().equalsIgnoreCase("true") && orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs().size() > 0) {
                AdapterOrderItem adapterResult = new AdapterOrderItem(this, orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs());
                rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                rvItem.setAdapter(adapterResult);
            }
        } else {
            tvResponse.setText(orderResponse.getErrorMsg());
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(AddOrderFostoRetailerInventoryActivity.this, "", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                finish();
            }
        });
    }

    // Copy of the request params without the login token, safe to write to the log
    static HashMap<String, Object> paramsForLog(HashMap<String, Object> jsonParams) {
        // Works on a copy so the map actually sent keeps its "Token".
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.remove("Token");
        return logParams;
    }

    /**
     * Request body for the retailer list. RetailerId is empty because no retailer has been chosen
     * at this point; FosId repeats the login id.
     */
    HashMap<String, Object> getParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + paramsForLog(jsonParams));
        return jsonParams;
    }

    /**
     * Same fields as `getParamValue`, but RetailerId carries the chosen retailer so the server
     * returns only that retailer's items.
     */
    HashMap<String, Object> getParamValue2(String operationtype, String retailer_id) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailer_id);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + paramsForLog(jsonParams));
        return jsonParams;
    }

    /**
     * Top-level body for placing the order. The header map from `getParamValueOutstanding` and
     * `arrayList2` itself (not a copy) are nested in it. It is built and logged at the moment the
     * request is created.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOrderTblDTO", getParamValueOutstanding());
        jsonParams.put("OrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + paramsForLog(jsonParams));
        return jsonParams;
    }


    /**
     * Order header read from the screen at send time. `selectedFosRetailer` must already be set,
     * which `isValidation` guarantees before this runs. No token is added, so it is logged whole.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", binding.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", binding.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Bottom sheet for adding one item. It must be shown only after a retailer is selected, since
     * it reads `selectedFosRetailer` and `addOrderResponse2` through the outer class's static
     * fields.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * Inside this class `binding` means the sheet's own views; it shadows the activity's
         * static binding of the same name.
         */
        public DialogAddorderinventoryBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogAddorderinventoryBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        public void initComponentDialog() {
            binding.btnAddItem.setOnClickListener(this);
            binding.btnCancel.setOnClickListener(this);
            binding.etQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The amount is cleared first, so any unparsable price or quantity (including
                    // an empty one) leaves it blank. Add Item then refuses the row.
                    binding.etAmount.setText("");
                    try {
                        // Amount = unit price × quantity. For example, price "12.5" and quantity
                        // "4" give "50.0".
                        Double val = (Double.parseDouble(binding.etUnitPrice.getText().toString()) * Double.parseDouble(s.toString()));
                        binding.etAmount.setText(String.valueOf(val));
                    } catch (Exception e) {
                        Log.e(TAG, "Exception  " + e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            try {
                // The listener is set before the adapter, so the spinner's first selection after
                // the adapter is set also triggers a price lookup.
                binding.spinnerItemname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        if (AppUtilsCommon.getInternetStatus(activity)) {
                            // The position indexes `addOrderResponse2.getFosItem()`, the same list
                            // given to the spinner adapter.
                            AppUtilsCommon.logE(TAG + " getId getId  " + addOrderResponse2.getFosItem().get(position).getId());
                            getItemUnitPriceOutStandingQuantity(addOrderResponse2.getFosItem().get(position).getId());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } catch (Exception e) {
            }

            try {
                // If the item list is null or not yet loaded, the exception is dropped and the
                // spinner gets no adapter, so Add Item finds no selection.
                if (addOrderResponse2.getFosItem().size() > 0) {
                    final AdapterFosItem stadapter = new AdapterFosItem(activity, R.layout.spinner, addOrderResponse2.getFosItem());
                    binding.spinnerItemname.setAdapter(stadapter);
                }
            } catch (Exception e) {

            }
        }

        /**
         * Asks the server for the chosen item's price for the selected retailer and puts the first
         * returned value into the unit price field. Until it arrives, the price stays empty and
         * adding is refused.
         */
        void getItemUnitPriceOutStandingQuantity(String ItemId) {
            // Price and quantity are cleared before the request so an earlier item's price or
            // amount cannot stay on screen while this one loads.
            binding.etUnitPrice.setText("");
            // Emptying the quantity fires the text watcher, which also clears the amount.
            binding.etQuantity.setText("");
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
            Call<ResponseBody> call = req.GetItemUnitPriceOutStandingQuantity(Constant.VERSION, getParamValueUnitprice(ItemId));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                    try {
                        String jsonst = response.body().string();
                        AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                        unitPriceResponse = new Gson().fromJson(jsonst, UnitPriceResponse.class);
                        if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                            AppUtilsCommon.logOut(activity, unitPriceResponse.getErrorMsg());
                        } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                            AppUtilsCommon.showSnackbar(activity, unitPriceResponse.getErrorMsg());
                        } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                            // Only the first entry of the returned value list is used; an empty
                            // list throws and is caught below, leaving the price blank.
                            binding.etUnitPrice.setText(unitPriceResponse.getValue().get(0).getUnitPrice());
                        } else {
                            AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        }
                    } catch (Exception e) {
                        AppUtilsCommon.logE(TAG + "Exception   " + e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppUtilsCommon.logE(TAG + "t   " + t);
                    dialog.dismiss();
                }
            });
        }

        /**
         * Price lookup body, keyed by item and retailer. It needs `selectedFosRetailer` to be set.
         */
        HashMap<String, Object> getParamValueUnitprice(String ItemId) {
            HashMap<String, Object> jsonParams = new HashMap<String, Object>();
            jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
            jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
            jsonParams.put("OperationType", Constant.OPERATION_TYPE_RETAILERITEMPRICE);
            jsonParams.put("Source", Constant.SOURCE);
            jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
            jsonParams.put("ItemId", ItemId);
            jsonParams.put("RetailerId", selectedFosRetailer.getId());
            AppUtilsCommon.logE(TAG + "  add jsonParams   " + paramsForLog(jsonParams));
            return jsonParams;
        }

        @Override
        public void onClick(View v) {
            if (v == binding.btnCancel) {
                // Dismisses through the static reference set when the sheet was created in the
                // activity's `onClick`.
                filterBottomSheetFragment.dismiss();
            }
            if (v == binding.btnAddItem) {
                // A negative position means no item is selected, as when the spinner has no
                // adapter.
                if (binding.spinnerItemname.getSelectedItemPosition() < 0) {
                    Toast.makeText(activity, "Select item", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.etUnitPrice.getText())) {
                    Toast.makeText(activity, getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.etQuantity.getText())) {
                    binding.etQuantity.setError(getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(binding.etAmount.getText())) {
                    binding.etAmount.setError(getString(R.string.enteramount));
                } else {
                    // Both lists are appended in the same call so their indices stay aligned, then
                    // the sheet closes. The entered quantity and amount are stored as text.
                    addItemOrder();
                    addItemOrder2();
                    filterBottomSheetFragment.dismiss();
                }
            }
        }

        HashMap<String, Object> addItemOrder() {
            HashMap<String, Object> jsonParams = new HashMap<String, Object>();
            // Stores the item's display name under "ItemId" for the on-screen list;
            // `addItemOrder2` stores the real id.
            jsonParams.put("ItemId", addOrderResponse2.getFosItem().get(binding.spinnerItemname.getSelectedItemPosition()).getName());
            jsonParams.put("Transfer", binding.etQuantity.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("Discount", "0");
            jsonParams.put("DiscountAmount", "0");
            jsonParams.put("DiscountType", "PER");
            jsonParams.put("TotalTransfer", binding.etQuantity.getText().toString());
            // "Price" holds the line amount (unit price × quantity), not the unit price. Transfer
            // and TotalTransfer both take the entered quantity, and the discount is fixed at "0"
            // with type "PER".
            jsonParams.put("Price", binding.etAmount.getText().toString());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            arrayList.add(jsonParams);
            // Refreshes the activity's list, which shares `arrayList` with the adapter.
            adapterItemInventory.notifyDataSetChanged();
            return jsonParams;
        }

        HashMap<String, Object> addItemOrder2() {
            HashMap<String, Object> jsonParams = new HashMap<String, Object>();
            // The item id goes into the row that `getParamValueAddOrder` sends in "OrderListDTOs".
            // No refresh is needed because this list is never displayed.
            jsonParams.put("ItemId", addOrderResponse2.getFosItem().get(binding.spinnerItemname.getSelectedItemPosition()).getId());
            jsonParams.put("Transfer", binding.etQuantity.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("Discount", "0");
            jsonParams.put("DiscountAmount", "0");
            jsonParams.put("DiscountType", "PER");
            jsonParams.put("TotalTransfer", binding.etQuantity.getText().toString());
            jsonParams.put("Price", binding.etAmount.getText().toString());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            arrayList2.add(jsonParams);
            return jsonParams;
        }
    }
}
