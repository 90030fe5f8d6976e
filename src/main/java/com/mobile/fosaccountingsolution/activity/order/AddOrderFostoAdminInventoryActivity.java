/*
 * Builds an order of inventory items and submits it to the server. On creation the activity loads
 * the item catalogue into the static addOrderResponse. The nested bottom sheet reads that
 * catalogue to fill its spinner. Each confirmed entry appends two matching rows: one to arrayList,
 * which keys the item by name and drives the on-screen list, and one to arrayList2, which keys it
 * by id and is sent with the order. Placing an order needs an order name and at least one row; the
 * header and arrayList2 are posted, and on success a result dialog lists per-item outcomes.
 */
package com.mobile.fosaccountingsolution.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderfostoadmininventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogAddorderinventoryBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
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

/*Add order From FOS To OFFICE*/
public class AddOrderFostoAdminInventoryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Prefix for every log line written by this class and its nested fragment.
     */
    static String TAG = "AddOrderFostoAdminInventoryActivity";
    /**
     * Progress dialog shared by both network calls; each call replaces it and dismisses it in both
     * callbacks.
     */
    static Dialog dialog;
    /**
     * Static so the static nested fragment can use this activity as a Context; set in
     * initComponent.
     */
    static Activity activity;
    /**
     * Catalogue returned by getDistinct; the fragment indexes its item list by spinner position,
     * so the spinner and this list must stay aligned.
     */
    static AddOrderResponse addOrderResponse;
    static UnitPriceResponse unitPriceResponse;
    static AdapterItemInventory adapterItemInventory;
    /**
     * Holds the sheet currently shown, which lets the sheet dismiss itself through this field.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Display rows, one per added item, with the item name under ItemId; backs
     * adapterItemInventory.
     */
    static ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    /**
     * Submitted rows, filled in step with arrayList, with the item id under ItemId; isValidation
     * requires it to be non-empty.
     */
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    static OrderResponse orderResponse;
    private ActivityAddorderfostoadmininventoryBinding binding;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Chosen order date in epoch seconds; stays null until a date is picked and is sent as
     * ClientOrderDate.
     */
    Long orderdate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding replaces findViewById for the activity layout.
        binding = ActivityAddorderfostoadmininventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }


    private void initComponent() {
        activity = AddOrderFostoAdminInventoryActivity.this;
        // The lists are static and outlive any one activity instance, so they are emptied here to
        // stop rows from an earlier visit from showing or being submitted.
        arrayList.clear();
        arrayList2.clear();
        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_admin_items1));

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnAddItem.setOnClickListener(this);
        binding.btnPlaceOrder.setOnClickListener(this);
        binding.etOrderDate.setOnClickListener(this);

        // The adapter wraps the same static arrayList, so later adds only need
        // notifyDataSetChanged.
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterItemInventory = new AdapterItemInventory(activity, arrayList);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemInventory);

        // The catalogue is requested only when online; otherwise addOrderResponse keeps what an
        // earlier load left, or null, and the sheet's spinner may stay empty.
        if (AppUtilsCommon.getInternetStatus(activity)) {
            getDistinct();
        }

    }

    @Override
    public void onClick(View v) {
        // Separate if blocks rather than else-if; since each compares against a different view, at
        // most one matches per click.
        if (v == binding.toolbar.ivBack) {
            finish();
        }


        if (v == binding.btnAddItem) {
            filterBottomSheetFragment = new FilterBottomSheetFragment();
            filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
        }

        // The order is sent only if validation passes and the device is online; validation shows
        // its own error, the offline branch shows nothing here.
        if (v == binding.btnPlaceOrder) {
            if (isValidation()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    FosToAdminOrder();
                }
            }
        }

        if (v == binding.etOrderDate) {
            openDatePicker();
        }

    }


    private void openDatePicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // MaterialDatePicker returns the selected day as UTC midnight in milliseconds, so
                // the calendar and formatter both use UTC to show that same day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                // Milliseconds to seconds, e.g. a selection of 86400000 gives orderdate 86400 and
                // displays as 02-01-1970.
                orderdate = selection / 1000;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String DateFor = simpleDateFormat.format(calendar.getTime());
                binding.etOrderDate.setText(DateFor);
            }
        });
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Checks run in order and stop at the first failure: an empty order name marks the field, then
     * an empty arrayList2 shows a toast.
     */
    private boolean isValidation() {
        if (TextUtils.isEmpty(binding.etOrdername.getText())) {
            binding.etOrdername.setError(getString(R.string.enterordername));
            return false;
        }

        if (arrayList2.size() <= 0) {
            Toast.makeText(activity, "Add items for order.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    void getDistinct() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(AddOrderFostoAdminInventoryActivity.this);

        // Uses the FosItem operation type so the server returns the item catalogue for this login.
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("FosItem"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the progress dialog closes even if parsing throws.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A null body or malformed JSON throws here and lands in the catch, which only
                    // logs; addOrderResponse then keeps its previous value.
                    String jsonst = response.body().string();
                    // Stored before the status check, so even a FALSE or RELOGIN reply replaces
                    // the previous catalogue object.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));
                    // RELOGIN logs the user out, FALSE shows the server's message, TRUE needs no
                    // action because the catalogue is already stored, and any other value shows a
                    // generic error.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoAdminInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (!addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminInventoryActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            // On transport failure only the dialog is closed; no message is shown and the
            // catalogue is not updated.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }


    void FosToAdminOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(AddOrderFostoAdminInventoryActivity.this);

        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        // The body bundles credentials, the order header and the arrayList2 rows built by
        // getParamValueAddOrder.
        Call<ResponseBody> call = req.FosToAdminOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Once any HTTP response arrives, both item lists are emptied and the list view
                // refreshed before the reply is parsed, whatever the result.
                dialog.dismiss();
                arrayList2.clear();
                arrayList.clear();
                adapterItemInventory.notifyDataSetChanged();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // Same status handling as the catalogue call, except TRUE opens the result
                    // dialog and a parse error also shows a generic error.
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoAdminInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminInventoryActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    AppUtilsCommon.showSnackbar(AddOrderFostoAdminInventoryActivity.this, Constant.ERROR);
                }
            }

            // A transport failure leaves both lists intact, so the same items can be submitted
            // again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }


    private void openSuccessFailDialog(OrderResponse orderResponse) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        // show() both builds and displays the dialog; the returned handle is kept so the cancel
        // button can close it.
        AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        RecyclerView rvItem = view.findViewById(R.id.rvItem);
        // AutoApprove is a string compared case-insensitively with "true"; only then does the
        // nested operation message and per-item result list apply.
        if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
            tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());
            // The item list is attached only when the server returned result rows; otherwise the
            // RecyclerView stays without an adapter.
            if (orderResponse.getSuccessFailDTOs().size() > 0) {
                AdapterOrderItem adapterResult = new AdapterOrderItem(this, orderResponse.getSuccessFailDTOs());
                rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                rvItem.setAdapter(adapterResult);
            }
        } else {
            // Without auto-approval only the top-level message is shown.
            tvResponse.setText(orderResponse.getErrorMsg());
        }

        // Closing the dialog also finishes the activity, ending the order flow.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AddOrderFostoAdminInventoryActivity.this, "", Toast.LENGTH_SHORT).show();
                image_d.dismiss();
                finish();
            }
        });
    }

    /**
     * Request body for the catalogue call; the operation type is passed in.
     */
    HashMap<String, Object> getParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        // FosId uses the same stored login id as LoginId.
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        // the login token is kept out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }


    /**
     * Full create-order body: credentials, the header map from getParamValueOutstanding and the
     * submitted rows.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        // The header reads the form fields at send time, so edits made after adding items are
        // included.
        jsonParams.put("FosAdminOrderTblDTO", getParamValueOutstanding());
        // The live static list is placed in the map, not a copy.
        jsonParams.put("OrderListDTOs", arrayList2);
        // the login token is kept out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Builds the order header from the order name, remark and date fields. No token is put in this map.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", binding.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", binding.etRemark.getText().toString());
        // Null when no date was picked, since isValidation does not check the date.
        jsonParams.put("ClientOrderDate", orderdate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    /**
     * Static nested sheet for adding one item; it reaches the catalogue, lists, adapter and
     * context through the outer class's static fields.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        /**
         * The sheet's own binding for the add-item layout, so etRemark and the other fields here
         * refer to the sheet, not the activity.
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
            // The unit-price field is hidden; the price comes only from the amount field.
            binding.etUnitPrice.setVisibility(View.GONE);
            // If the catalogue has not loaded, addOrderResponse or its item list is null and the
            // exception is swallowed, leaving the spinner empty.
            try {
                if (addOrderResponse.getFosItem().size() > 0) {
                    AdapterFosItem stadapter = new AdapterFosItem(activity, R.layout.spinner, addOrderResponse.getFosItem());
                    binding.spinnerItemname.setAdapter(stadapter);
                }
            } catch (Exception e) {
            }

        }

        @Override
        public void onClick(View v) {
            if (v == binding.btnCancel) {
                // Dismisses through the static field, which points at this sheet because it is
                // assigned just before show.
                filterBottomSheetFragment.dismiss();
            }

            if (v == binding.btnAddItem) {
                // A negative position means no spinner selection, which is the case when the
                // catalogue list was empty or never set.
                if (binding.spinnerItemname.getSelectedItemPosition() < 0) {
                    Toast.makeText(activity, "Select item", Toast.LENGTH_SHORT).show();
                } else {
                    // Quantity is checked before amount, so only the first missing field is marked
                    // per click.
                    if (TextUtils.isEmpty(binding.etQuantity.getText())) {
                        binding.etQuantity.setError(getString(R.string.enterquantity));
                    } else if (TextUtils.isEmpty(binding.etAmount.getText())) {
                        binding.etAmount.setError(getString(R.string.enteramount));
                    } else {
                        // Both rows are built from the same spinner position and fields in one
                        // click, which keeps arrayList and arrayList2 the same length and order.
                        addItemOrder();
                        addItemOrder2();
                        filterBottomSheetFragment.dismiss();
                    }
                }
            }

        }


        // Row shown in the list; carries the item name as ItemId
        HashMap<String, Object> addItemOrder() {
            HashMap<String, Object> jsonParams = new HashMap<>();
            // The spinner position is used directly as the index into the catalogue item list.
            jsonParams.put("ItemId", addOrderResponse.getFosItem().get(binding.spinnerItemname.getSelectedItemPosition()).getName());
            jsonParams.put("Transfer", binding.etQuantity.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            // Discount fields are fixed at zero; quantity is copied into both Transfer and
            // TotalTransfer.
            jsonParams.put("Discount", "0");
            jsonParams.put("DiscountAmount", "0");
            jsonParams.put("DiscountType", "PER");
            jsonParams.put("TotalTransfer", binding.etQuantity.getText().toString());
            jsonParams.put("Price", binding.etAmount.getText().toString());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            // Appending to the shared list and notifying updates the activity's RecyclerView while
            // the sheet is open.
            arrayList.add(jsonParams);
            adapterItemInventory.notifyDataSetChanged();
            return jsonParams;
        }

        // Row sent with the order; carries the item id as ItemId
        HashMap<String, Object> addItemOrder2() {
            HashMap<String, Object> jsonParams = new HashMap<>();
            // Same row as the displayed one, except ItemId holds the catalogue id.
            jsonParams.put("ItemId", addOrderResponse.getFosItem().get(binding.spinnerItemname.getSelectedItemPosition()).getId());
            jsonParams.put("Transfer", binding.etQuantity.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("Discount", "0");
            jsonParams.put("DiscountAmount", "0");
            jsonParams.put("DiscountType", "PER");
            jsonParams.put("TotalTransfer", binding.etQuantity.getText().toString());
            jsonParams.put("Price", binding.etAmount.getText().toString());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            // No adapter notify here because arrayList2 is not bound to any view.
            arrayList2.add(jsonParams);
            return jsonParams;
        }


    }

}
