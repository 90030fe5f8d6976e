/*
 * Lets an admin build and send an inventory order for one retailer. On start it fetches the
 * retailer list. Picking a retailer in the bottom sheet fetches that retailer's items. The nested
 * item sheet looks up an item's unit price, computes the amount from the quantity, and appends a
 * row to two parallel lists: one keeps the item name for display and one keeps the item id for the
 * request. Placing the order posts the header fields, the chosen date and the id list, then shows
 * the server's message and closes the screen when that dialog is dismissed. The responses, the
 * lists, the selected retailer and the activity live in static fields, so the static nested sheet
 * and the static parameter builder can reach them.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterItemInventory;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterRetailerItem;
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderadmintoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogAddorderinventoryBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.RetailerItem;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the retailer picker's callback through GetRetailerCallBack. It also handles clicks on
 * the toolbar back icon, the retailer and date fields and both buttons.
 */
public class AddOrderAdmintoRetailerInventoryActivity extends AppCompatActivity implements View.OnClickListener, GetRetailerCallBack {
    static String TAG = "AddOrderAdmintoRetailerInventoryActivity";
    /**
     * Layout binding of the activity. Inside FilterBottomSheetFragment the name binding refers to
     * the sheet's own field, which shadows this one.
     */
    static ActivityAddorderadmintoretailerinventoryBinding binding;
    /**
     * addOrderResponse holds the reply to getDistinct and supplies the retailer list.
     * addOrderResponse2 holds the reply to getDistinct2 and supplies the selected retailer's
     * items, which the item sheet's spinner, price lookup and row builders index by position.
     */
    static AddOrderResponse addOrderResponse, addOrderResponse2;
    /**
     * Rows shown in the recycler view, each with the item name under the ItemId key. Every add
     * also puts a matching row into arrayList2 with the item id under that key. Only arrayList2 is
     * sent with the order. Both lists grow together and are cleared together.
     */
    static ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    static AdapterItemInventory adapterItemInventory;
    /**
     * Context for the nested sheet and for the static getParamValueUnitprice, which have no other
     * way to reach the activity instance. Set in initComponent.
     */
    static Activity activity;
    /**
     * dialog is reused by getDistinct, the item price lookup and order placement, so each
     * overwrites the previous reference. dialog2 belongs only to getDistinct2.
     */
    static Dialog dialog, dialog2;
    /**
     * Null until a retailer is picked, and reset to null on each initComponent. Opening the item
     * sheet, the price lookup and the order request all need it set.
     */
    static FosRetailer selectedFosRetailer;
    static RetailerBottomSheetFragment retailerBottomSheetFragment;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static OrderResponse orderResponse;
    static UnitPriceResponse unitPriceResponse;
    /**
     * Read from the launching intent and logged.
     */
    String retailerId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Order date in whole seconds since the epoch, set by the date picker. It stays null until a
     * date is confirmed and is sent as ClientOrderDate.
     */
    Long orderdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddorderadmintoretailerinventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }


    /**
     * Wires the listeners and the list and starts the retailer load. It runs once per onCreate, so
     * a recreated activity drops any rows already added.
     */
    private void initComponent() {
        activity = AddOrderAdmintoRetailerInventoryActivity.this;
        try {
            // An absent extra leaves retailerId null. Any exception here is only logged.
            retailerId = getIntent().getStringExtra(Constant.RETAILER_ID);
            AppUtilsCommon.logE(TAG + " retailerId  " + retailerId);
        } catch (Exception e) {
            AppUtilsCommon.logE(TAG + " Exception  " + e);
        }
        // The static lists and retailer would otherwise carry an earlier visit's rows into this order.
        arrayList.clear();
        arrayList2.clear();
        selectedFosRetailer = null;
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retrailer_inventory));
        binding.toolbar.ivBack.setOnClickListener(this);

        binding.btnAddItem.setOnClickListener(AddOrderAdmintoRetailerInventoryActivity.this);
        binding.btnPlaceOrder.setOnClickListener(AddOrderAdmintoRetailerInventoryActivity.this);
        binding.etOrderDate.setOnClickListener(AddOrderAdmintoRetailerInventoryActivity.this);
        binding.etSelectRetailer.setOnClickListener(AddOrderAdmintoRetailerInventoryActivity.this);
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The adapter holds the same static arrayList instance, so rows appended by the item sheet
        // appear after notifyDataSetChanged without passing in a new list.
        adapterItemInventory = new AdapterItemInventory(AddOrderAdmintoRetailerInventoryActivity.this, arrayList);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemInventory);
        // The retailer list loads only when online. With no connection, tapping the retailer field
        // retries the load.
        if (AppUtilsCommon.getInternetStatus(AddOrderAdmintoRetailerInventoryActivity.this)) {
            getDistinct();
        }

    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, not else-ifs. Since v is one view at most one branch matches,
        // and finish here does not return from the method.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.etSelectRetailer) {
            // addOrderResponse is set from any parsed reply, so this branch runs only when no
            // reply has been parsed yet, for example after a failed or still pending request.
            if (addOrderResponse == null) {
                Toast.makeText(activity, "Retailers not loaded yet", Toast.LENGTH_SHORT).show();
                if (AppUtilsCommon.getInternetStatus(AddOrderAdmintoRetailerInventoryActivity.this)) {
                    getDistinct();
                }
                return;
            }
            // The sheet receives the retailer list and this activity as its callback. The pick
            // arrives in getSelectedRetailer.
            retailerBottomSheetFragment = new RetailerBottomSheetFragment(addOrderResponse.getFosRetailer(), AddOrderAdmintoRetailerInventoryActivity.this);
            retailerBottomSheetFragment.show(getSupportFragmentManager(), RetailerBottomSheetFragment.class.getName());
        }
        if (v == binding.btnAddItem) {
            // Items come from addOrderResponse2, which is fetched per retailer, so the item sheet
            // cannot be filled before a retailer is chosen.
            if (selectedFosRetailer == null) {
                Toast.makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
                return;
            }
            filterBottomSheetFragment = new FilterBottomSheetFragment();
            filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
        }
        if (v == binding.btnPlaceOrder) {
            // The request is sent only when at least one row exists and the device is online. With
            // no connection the click does nothing.
            if (isValidation()) {
                if (AppUtilsCommon.getInternetStatus(AddOrderAdmintoRetailerInventoryActivity.this)) {
                    RetailerToAdminOrder();
                }
            }
        }

        if (v == binding.etOrderDate) {
            openDatePicker();
        }
    }

    /**
     * Called by the retailer sheet with the chosen retailer. A null pick is ignored and leaves the
     * sheet open.
     */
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
            // Picking the same retailer again keeps the existing rows and still reloads that
            // retailer's items.
            selectedFosRetailer = fosRetailer;
            binding.etSelectRetailer.setText(fosRetailer.getUserName());
            // The progress dialog covers the wait while addOrderResponse2 is replaced with this
            // retailer's items.
            getDistinct2(fosRetailer.getId());
        }
    }

    private void openDatePicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // The picker returns midnight UTC of the chosen day in milliseconds. Both the
                // calendar and the formatter use UTC so the same day is shown; a device zone west
                // of UTC would show the previous day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                // Integer division drops the milliseconds. For example, a selection of 86,400,000
                // stores 86,400 and is shown as 02-01-1970.
                AddOrderAdmintoRetailerInventoryActivity.this.orderdate = selection / 1000;
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.etOrderDate.setText(format.format(calendar.getTime()));
            }
        });
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }


    private boolean isValidation() {
        // Checks arrayList2 because it is the list sent with the order. arrayList always has the
        // same size.
        if (arrayList2.size() <= 0) {
            Toast.makeText(activity, "Add items for order.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Loads the retailer list into addOrderResponse. One call names several data sets in
     * OperationType; this screen reads the retailer list from the reply.
     */
    void getDistinct() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(AddOrderAdmintoRetailerInventoryActivity.this);
        RequestInterface req = RetrofitClient.getClient(AddOrderAdmintoRetailerInventoryActivity.this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,RetailerItem"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed before parsing, so it closes even when the body is null
                // or the JSON fails to parse. Those cases are caught below and only logged.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    jsonst = response.body().string();
                    // Stored before the status check, so even a FALSE reply counts as loaded when
                    // the retailer field is tapped.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));
                    // RELOGIN logs the user out with the server's message. FALSE shows that
                    // message. Any value other than TRUE shows the generic error. TRUE needs no
                    // action here because the stored response is read later, on demand.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, addOrderResponse.getErrorMsg());
                    } else if (!addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, Constant.ERROR);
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
     * Loads one retailer's items into addOrderResponse2 and is called on every retailer pick. It
     * uses the same endpoint as getDistinct, narrowed to RetailerItem and the given retailer id.
     */
    void getDistinct2(String retailerid) {
        dialog2 = AppUtilsCommon.showDialogProgressBarNew(AddOrderAdmintoRetailerInventoryActivity.this);
        RequestInterface req = RetrofitClient.getClient(AddOrderAdmintoRetailerInventoryActivity.this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue2("RetailerItem", retailerid));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog2.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    jsonst = response.body().string();
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerInventoryActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (!addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, Constant.ERROR);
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
     * Linear search by id, ignoring case. Returns the first match, or -1 if none. Needs
     * addOrderResponse and its retailer list to be non-null. For ids "A" and "b" and the input
     * "B", it returns 1.
     */
    int getRetailerIndex(String retailerId) {
        int ind = -1;
        for (int i = 0; i < addOrderResponse.getFosRetailer().size(); i++) {
            if (addOrderResponse.getFosRetailer().get(i).getId().equalsIgnoreCase(retailerId)) {
                ind = i;
                break;
            }

        }
        AppUtilsCommon.logE(TAG + "  ind " + ind);
        return ind;
    }

    /**
     * Bottom sheet where one item is chosen, priced and added. As a static nested class, it
     * reaches the activity's data only through the outer static fields.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        public DialogAddorderinventoryBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated fresh on every show, because the activity creates a new sheet instance for
            // each Add Item click.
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
                    // Cleared first, so an unparsable or empty unit price or quantity leaves the
                    // amount empty, and the add check then refuses the row.
                    binding.etAmount.setText("");
                    try {
                        // The amount is unit price times quantity. For example, unit price 12.5
                        // and quantity 4 give 50.0; String.valueOf keeps the trailing .0.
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

                // Each selection fetches the unit price of the item at the same position in
                // addOrderResponse2's list that the spinner adapter is built from.
                binding.spinnerItemname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (AppUtilsCommon.getInternetStatus(activity)) {
                            getItemUnitPriceOutStandingQuantity(addOrderResponse2.getRetailerItem().get(position).getId());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } catch (Exception e) {
            }
            try {
                // If addOrderResponse2 or its item list is null, the exception is ignored and the
                // spinner gets no adapter, so no item can be chosen.
                if (addOrderResponse2.getRetailerItem().size() > 0) {
                    AdapterRetailerItem stadapter = new AdapterRetailerItem(activity,
                            R.layout.spinner, addOrderResponse2.getRetailerItem());
                    binding.spinnerItemname.setAdapter(stadapter);
                }
            } catch (Exception e) {
            }
        }


        void getItemUnitPriceOutStandingQuantity(String ItemId) {
            // Cleared before the request, so an earlier item's price cannot be added for this item
            // while the lookup runs. If the lookup fails, the field stays empty and the add is
            // refused.
            binding.etUnitPrice.setText("");
            // Assigns the outer class's shared static dialog field.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
            Call<ResponseBody> call = req.GetItemUnitPriceOutStandingQuantity(Constant.VERSION, getParamValueUnitprice(ItemId));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                    String jsonst;
                    try {
                        jsonst = response.body().string();
                        AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                        unitPriceResponse = new Gson().fromJson(jsonst, UnitPriceResponse.class);
                        AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                        if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                            AppUtilsCommon.logOut(activity, unitPriceResponse.getErrorMsg());
                        } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                            AppUtilsCommon.showSnackbar(activity, unitPriceResponse.getErrorMsg());
                        } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                            // Takes the unit price from the first value in the reply. Setting it
                            // does not recompute the amount, which updates only when the quantity
                            // text changes.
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

        @Override
        public void onClick(View v) {
            if (v == binding.btnCancel) {
                // Dismisses through the static field, which points at the sheet the activity
                // created most recently.
                filterBottomSheetFragment.dismiss();
            }

            if (v == binding.btnAddItem) {
                // AdapterView reports -1 when nothing is selected, for example when the spinner is
                // empty.
                if (binding.spinnerItemname.getSelectedItemPosition() < 0) {
                    Toast.makeText(activity, "Select item", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.etUnitPrice.getText())) {
                    Toast.makeText(activity, getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.etQuantity.getText())) {
                    binding.etQuantity.setError(getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(binding.etAmount.getText())) {
                    binding.etAmount.setError(getString(R.string.enteramount));
                } else {
                    // Both rows are built from the same field values before the sheet closes:
                    // first the display row, then the row sent with the order.
                    addItemOrder();
                    addItemOrder2();
                    filterBottomSheetFragment.dismiss();
                }
            }

        }

        /**
         * Builds the display row with the item name under ItemId, appends it to the adapter's list
         * and refreshes the recycler view. The quantity fills both Transfer and TotalTransfer, and
         * Price holds the computed amount. The discount fields are fixed at zero with type PER.
         */
        HashMap<String, Object> addItemOrder() {
            HashMap<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("ItemId", addOrderResponse2.getRetailerItem().get(binding.spinnerItemname.getSelectedItemPosition()).getName());
            jsonParams.put("Transfer", binding.etQuantity.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("Discount", "0");
            jsonParams.put("DiscountAmount", "0");
            jsonParams.put("DiscountType", "PER");
            jsonParams.put("TotalTransfer", binding.etQuantity.getText().toString());
            jsonParams.put("Price", binding.etAmount.getText().toString());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            arrayList.add(jsonParams);
            adapterItemInventory.notifyDataSetChanged();
            return jsonParams;
        }


        /**
         * Same fields as addItemOrder but with the item id under ItemId. It is appended only to
         * arrayList2, which is not displayed, so no refresh is needed.
         */
        HashMap<String, Object> addItemOrder2() {
            HashMap<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("ItemId", addOrderResponse2.getRetailerItem().get(binding.spinnerItemname.getSelectedItemPosition()).getId());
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

    // Copy of the request params without the session token, for logging
    static HashMap<String, Object> withoutToken(HashMap<String, Object> jsonParams) {
        // A shallow copy, so removing Token leaves the map that is actually sent unchanged.
        HashMap<String, Object> copy = new HashMap<>(jsonParams);
        copy.remove("Token");
        return copy;
    }

    /**
     * Request map for getDistinct: login token and id, the data set names as OperationType, an
     * empty retailer, FosId equal to the login id, and an empty Password. Only the copy without
     * Token is logged.
     */
    HashMap<String, Object> getParamValue(String data) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", data);
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosId", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + new JSONObject(withoutToken(jsonParams)));
        return jsonParams;
    }

        /**
         * Same as getParamValue but carries the retailer id, so the server returns that retailer's
         * items.
         */
        HashMap<String, Object> getParamValue2(String operationtype, String retailer_id) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(AddOrderAdmintoRetailerInventoryActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailer_id);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    /**
     * Sends the assembled order. A TRUE reply opens the result dialog, which finishes the activity
     * when dismissed. Any other reply leaves the screen and its rows in place for another try.
     */
    void RetailerToAdminOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(AddOrderAdmintoRetailerInventoryActivity.this);
        RequestInterface req = RetrofitClient.getClient(AddOrderAdmintoRetailerInventoryActivity.this).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerToAdminOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                String jsonst;
                try {
                    jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerInventoryActivity.this, Constant.ERROR);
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
     * Shows the message from the order reply in a custom layout. Its button dismisses the dialog
     * and finishes the activity.
     */
    private void openSuccessFailDialog(OrderResponse orderResponse2) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AddOrderAdmintoRetailerInventoryActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        final AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        tvResponse.setText(orderResponse2.getErrorMsg());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_d.dismiss();
                finish();
            }
        });
    }

    /**
     * Needs selectedFosRetailer to be set. That holds here because rows reach arrayList2 only
     * through the item sheet, which opens only after a retailer is chosen, and the only reset that
     * nulls the retailer also clears the list.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        jsonParams.put("AdminRetailerOrderTblDTO", getParamValueOutstanding());
        // The list object itself goes into the map, so every row added before this call is sent.
        jsonParams.put("OrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(withoutToken(jsonParams)));
        return jsonParams;
    }

    /**
     * Order header with the name, remark, retailer, FosId equal to the login id, and the picked
     * date in seconds. Unlike the outer map it has no Token, so it is logged in full.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", binding.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        jsonParams.put("Remark", binding.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", orderdate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Static so the nested sheet can call it. It reads the context and retailer from the static
     * fields, so selectedFosRetailer must be set, which the Add Item check ensures.
     */
    static HashMap<String, Object> getParamValueUnitprice(String ItemId) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_RETAILERITEMPRICE);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("ItemId", ItemId);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(withoutToken(jsonParams)));
        return jsonParams;
    }


}
