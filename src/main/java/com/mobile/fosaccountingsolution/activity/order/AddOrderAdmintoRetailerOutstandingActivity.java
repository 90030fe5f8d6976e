/*
 * Builds and submits an admin order that records outstanding amounts against one retailer. On
 * start, one lookup request loads the retailer, bank and payment-type lists into addOrderResponse.
 * Choosing a retailer, either from the intent or from the bottom sheet, triggers a second lookup
 * that fills addOrderResponse2 with that retailer's outstanding entries. The nested add-item sheet
 * reads both responses through static fields and appends one row to arrayList for display and a
 * matching row to arrayList2 for submission. Placing the order checks the form, then posts a
 * header map plus arrayList2, and closes the screen once the server confirms.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterBank;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterItem2Order;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterPaymentType;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterRetailerOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderadmintoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.databinding.DialogAddorder2Binding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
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
 * Works as the click listener for its own views and as the retailer picker's callback. Its static
 * fields are shared with the nested FilterBottomSheetFragment, which has no other reference to
 * this activity.
 */
public class AddOrderAdmintoRetailerOutstandingActivity extends AppCompatActivity implements View.OnClickListener, GetRetailerCallBack {


    /**
     * View binding for the activity layout, set in onCreate before any view is touched.
     */
    private ActivityAddorderadmintoretaileroutstandingBinding binding;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Null until a retailer is chosen in the sheet or preselected from the intent. The add-item
     * button and isValidation both refuse to go on while it is null.
     */
    FosRetailer selectedFosRetailer;
    /**
     * Optional retailer id from the launching intent. When it is non-empty, getDistinct preselects
     * that retailer after its lookup succeeds.
     */
    String retailerId;
    /**
     * addOrderResponse holds the general lookups (retailers, banks, payment types);
     * addOrderResponse2 holds the outstanding entries of the selected retailer. Both are static so
     * the nested fragment can read them.
     */
    static AddOrderResponse addOrderResponse, addOrderResponse2;
    static OrderResponse orderResponse;
    /**
     * Kept static so the selection callback and the nested fragment's buttons can dismiss the
     * sheet they opened.
     */
    static RetailerBottomSheetFragment retailerBottomSheetFragment;
    static FilterBottomSheetFragment filterBottomSheetFragment;

    static String TAG = "AdminToRetailerAddOrderActivity";
    /**
     * Set in initComponent and used by the nested fragment as its Context for toasts, adapters and
     * preferences.
     */
    static Activity activity;
    /**
     * dialog is reused by getDistinct and by the order submit; dialog2 belongs only to
     * getDistinct2.
     */
    private Dialog dialog, dialog2;
    /**
     * Display rows, holding names for item and bank, that back the RecyclerView adapter.
     */
    static ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    /**
     * Submission rows, holding ids for item and bank, that are sent as OutStandingOrderListDTOs.
     * They are appended in step with arrayList, so index i in both lists describes the same added
     * item.
     */
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    static AdapterItem2Order adapterItemOrder;
    /**
     * Seconds since the epoch of the picked day. It stays null until a date is chosen.
     */
    Long orderdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddorderadmintoretaileroutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Wires the listeners and the list, then starts the first lookup. The lookup runs only when
     * the device reports a connection; otherwise no request is made.
     */
    private void initComponent() {

        activity = this;

        try {
            retailerId = getIntent().getStringExtra(Constant.RETAILER_ID);
            AppUtilsCommon.logE(TAG + " retailerId  " + retailerId);

        } catch (Exception e) {
            AppUtilsCommon.logE(TAG + " Exception  " + e);

        }
        // The lists are static and so outlive earlier instances of this activity in the same
        // process, so rows left from a previous order are cleared here.
        arrayList.clear();
        arrayList2.clear();
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retailer_outstanding1));

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnAddItem.setOnClickListener(this);
        binding.btnPlaceOrder.setOnClickListener(this);
        binding.etOrderDate.setOnClickListener(this);
        binding.etSelectRetailer.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The adapter is bound to arrayList, the name-based rows, so addItemOrder must notify it
        // after each append.
        adapterItemOrder = new AdapterItem2Order(this, arrayList);

        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemOrder);
        if (AppUtilsCommon.getInternetStatus(this)) {
            getDistinct();
        }

    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, not else-ifs, but each view matches at most one branch.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.etSelectRetailer) {
            // addOrderResponse is filled only by getDistinct, so the list cannot be shown before
            // that has loaded.
            if (addOrderResponse == null) {
                AppUtilsCommon.showSnackbar(this, Constant.ERROR);
            } else {
                retailerBottomSheetFragment = new RetailerBottomSheetFragment(addOrderResponse.getFosRetailer(), this);
                retailerBottomSheetFragment.show(getSupportFragmentManager(),
                        RetailerBottomSheetFragment.class.getName());
            }
        }
        // The item sheet depends on the selected retailer, because its item spinner reads
        // addOrderResponse2, which only a retailer selection loads.
        if (v == binding.btnAddItem) {

            if (selectedFosRetailer == null) {
                Toast.makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
            } else {
                filterBottomSheetFragment = new FilterBottomSheetFragment();
                filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
            }
        }
        if (v == binding.btnPlaceOrder) {
            if (isValidation()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    retailerToAdminOutStandingOrder();
                }
            }
        }
        // The date field only opens the picker; the text is written back by the picker's
        // positive-button listener.
        if (v == binding.etOrderDate) {
            openDatePicker();
        }
    }

    @Override
    public void getSelectedRetailer(FosRetailer selectedFosRetailer) {
        if (selectedFosRetailer != null) {
            retailerBottomSheetFragment.dismiss();
            // Rows are cleared only when switching from one retailer to a different one. The first
            // choice, or choosing the same retailer again, keeps the rows already added.
            // TextUtils.equals also treats two null ids as equal.
            if (this.selectedFosRetailer != null && !TextUtils.equals(this.selectedFosRetailer.getId(), selectedFosRetailer.getId())) {
                arrayList.clear();
                arrayList2.clear();
                adapterItemOrder.notifyDataSetChanged();
            }
            this.selectedFosRetailer = selectedFosRetailer;
            binding.etSelectRetailer.setText(selectedFosRetailer.getUserName());
            // Selecting a different retailer reloads addOrderResponse2. Rows already added for the
            // earlier retailer are removed from both lists.
            getDistinct2(selectedFosRetailer.getId());
        }
    }

    /**
     * Opens an unbounded Material date picker. MaterialDatePicker reports its selection as UTC
     * midnight in milliseconds for the picked day.
     */
    private void openDatePicker() {

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                // A worked example: a selection of 86400000 ms gives orderdate 86400 s and the
                // text "02-01-1970".
                orderdate = selection / 1000;
                // The format is set to UTC like the calendar above, so the shown day is the one
                // picked.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.etOrderDate.setText(format.format(calendar.getTime()));
            }
        });
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Checks run in this order and stop at the first failure, which shows its own message. The
     * order date and the remark are not checked.
     */
    private boolean isValidation() {
        if (selectedFosRetailer == null) {
            Toast.makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etOrdername.getText())) {
            binding.etOrdername.setError(getString(R.string.enterordername));
            return false;
        } else if (arrayList2.size() <= 0) {
            Toast.makeText(activity, "Add items for order.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Requests every general lookup in one call, with the operation types joined by commas, and
     * stores the parsed result in the static addOrderResponse.
     */
    void getDistinct() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);

        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,RetailerOutStanding,BankActive,PaymentType"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress dialog is closed first, so it ends whatever the body turns out to
                // be.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Retrofit gives a null body for unsuccessful HTTP responses. The resulting
                    // exception lands in the catch below, which returns.
                    String jsonst = response.body().string();
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // getRetailerOutStanding() may be null, for example on a relogin response.
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));


                    // The responseMsg comparison ignores case. The early returns make sure that
                    // only a TRUE response reaches the preselection block below.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (!addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, Constant.ERROR);
                        return;
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    return;
                }

                try {
                    // With no intent retailer, the user must pick one through the sheet, which
                    // triggers getDistinct2 from getSelectedRetailer.
                    if (!TextUtils.isEmpty(retailerId)) {

                        // When no id matches, getRetailerIndex returns -1, and get(-1) throws, so
                        // control jumps to the catch below.
                        selectedFosRetailer = addOrderResponse.getFosRetailer().get(getRetailerIndex(retailerId));
                        binding.etSelectRetailer.setText(selectedFosRetailer.getUserName());
                        getDistinct2(selectedFosRetailer.getId());
                    }
                } catch (Exception e) {
                    // retailer from the intent is not in the list; leave the selection empty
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
     * Linear search by id, ignoring case, that returns the first match or -1. Example: with ids
     * ["A1", "b2"] and retailerId "B2", it returns 1. A null id in the list throws, and the
     * caller's catch absorbs that.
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
     * Loads the outstanding entries of one retailer into addOrderResponse2, which only the
     * add-item sheet reads. When requests overlap, the response that arrives last is the one kept.
     */
    void getDistinct2(String retailerid) {
        // Kept in its own field, so the dismiss below closes this request's dialog and not the one
        // held in dialog.
        dialog2 = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue2("RetailerOutStanding", retailerid));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog2.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);


                    // Unlike getDistinct, no early returns are needed, because nothing runs after
                    // this check. A non-TRUE response can still leave addOrderResponse2 parsed.
                    if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerOutstandingActivity.this, addOrderResponse2.getErrorMsg());

                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, addOrderResponse2.getErrorMsg());

                    } else if (!addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, Constant.ERROR);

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
     * Posts the order built by getParamValueAddOrder. Only a TRUE response leads on to closing the
     * screen. Every other outcome keeps the form and both lists, so the user can submit again.
     */
    void retailerToAdminOutStandingOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);

        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // Same responseMsg handling as the lookups, with the success case split out to
                    // the result dialog.
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderAdmintoRetailerOutstandingActivity.this, orderResponse.getErrorMsg());

                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, orderResponse.getErrorMsg());

                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderAdmintoRetailerOutstandingActivity.this, Constant.ERROR);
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
     * Shows the server's errorMsg text, which carries the reply even on success. Its button both
     * dismisses the dialog and finishes the activity.
     */
    private void openSuccessFailDialog(OrderResponse orderResponse) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        builder.setView(view);
        AlertDialog image_d = builder.show();

        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        tvResponse.setText(orderResponse.getErrorMsg());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                finish();
            }
        });
    }

    /**
     * Common request map for the general lookups. FosId repeats the login id, and RetailerId is
     * empty because these lists are not tied to one retailer.
     */
    HashMap<String, Object> getParamValue(String operationtype) {
        final HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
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
     * Same keys as getParamValue, but RetailerId scopes the lookup to one retailer.
     */
    HashMap<String, Object> getParamValue2(String operationtype, String retailer_id) {
        final HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));

        jsonParams.put("RetailerId", retailer_id);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        // the login token is kept out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Needs selectedFosRetailer to be set, which isValidation ensures before this is called. The
     * header comes from getParamValueOutstanding, and the rows are the id-based arrayList2;
     * arrayList is never sent.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        final HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));

        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);

        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        jsonParams.put("AdminRetailerOutStandingOrderTblDTO", getParamValueOutstanding());
        // The list itself is put in the map, not a copy.
        jsonParams.put("OutStandingOrderListDTOs", arrayList2);

        // the login token is kept out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        // JSONObject turns the nested map and list into JSON text for the log.
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(logParams));
        return jsonParams;
    }

    /**
     * Order header built from the form. RetailerId also appears at the top level of the request.
     * ClientOrderDate is in seconds, or null if no date was picked.
     */
    HashMap<String, Object> getParamValueOutstanding() {

        final HashMap<String, Object> jsonParams = new HashMap<>();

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
     * A static nested sheet for adding one outstanding row. It reaches the activity's data only
     * through the static fields, so the activity must have set them before the sheet is shown.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        public DialogAddorder2Binding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogAddorder2Binding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }


        /**
         * Each spinner is filled in its own try, so a missing or empty list only leaves that one
         * spinner empty. The other spinners still get their adapters.
         */
        public void initComponentDialog() {

            binding.btnAddItem.setOnClickListener(this);
            binding.btnCancel.setOnClickListener(this);
            try {
                // A null outstanding response (no retailer chosen yet, or its request still
                // running) or an empty list leaves this spinner without an adapter. Then no
                // item can be added.
                if (addOrderResponse2.getRetailerOutStanding().size() > 0) {
                    AdapterRetailerOutstanding stadapter = new AdapterRetailerOutstanding(activity, R.layout.spinner, addOrderResponse2.getRetailerOutStanding());
                    binding.spinnerItemname.setAdapter(stadapter);
                }
            } catch (Exception e) {

            }

            try {
                // Banks and payment types come from the general lookup in addOrderResponse, not
                // from the per-retailer response.
                if (addOrderResponse.getBankActive().size() > 0) {
                    AdapterBank stadapter = new AdapterBank(activity, R.layout.spinner, addOrderResponse.getBankActive());
                    binding.spinnerBankName.setAdapter(stadapter);
                }
            } catch (Exception e) {

            }

            try {
                if (addOrderResponse.getPaymentType().size() > 0) {
                    AdapterPaymentType stadapter = new AdapterPaymentType(activity, R.layout.spinner, addOrderResponse.getPaymentType());
                    binding.spinnerPaymenttype.setAdapter(stadapter);
                }
            } catch (Exception e) {

            }

        }


        @Override
        public void onClick(View v) {
            // Cancel closes the sheet through the activity's static reference and adds nothing.
            if (v == binding.btnCancel) {
                filterBottomSheetFragment.dismiss();
            }
            if (v == binding.btnAddItem) {
                // The amount and the item are checked. Spinners that never got an adapter give a
                // selected position of -1.
                if (TextUtils.isEmpty(binding.etAmount.getText())) {
                    binding.etAmount.setError(getString(R.string.enteramount));
                } else if (binding.spinnerItemname.getSelectedItemPosition() < 0) {
                    Toast.makeText(activity, "Select item", Toast.LENGTH_SHORT).show();
                } else {
                    // Both builders read the same spinner positions. addItemOrder records names
                    // for display and addItemOrder2 records ids for submission, so both lists grow
                    // by exactly one row. Example: at item position 2, arrayList gets
                    // get(2).getName() and arrayList2 gets get(2).getId().
                    addItemOrder();
                    addItemOrder2();
                    // The sheet is dismissed only after both rows are appended, while its binding
                    // is still readable.
                    filterBottomSheetFragment.dismiss();
                }
            }
        }

        /**
         * Transfer keeps the amount as the entered text without parsing it. OrderId is empty
         * because the order does not exist yet.
         */
        HashMap<String, Object> addItemOrder() {
            HashMap<String, Object> jsonParams = new HashMap<>();

            jsonParams.put("ItemId", addOrderResponse2.getRetailerOutStanding().get(binding.spinnerItemname.getSelectedItemPosition()).getName());
            jsonParams.put("Transfer", binding.etAmount.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("BankId", addOrderResponse.getBankActive().get(binding.spinnerBankName.getSelectedItemPosition()).getName());
            jsonParams.put("PaymentType", addOrderResponse.getPaymentType().get(binding.spinnerPaymenttype.getSelectedItemPosition()).getName());
            AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
            arrayList.add(jsonParams);
            // arrayList backs the RecyclerView, so the new row is shown only after this notify.
            adapterItemOrder.notifyDataSetChanged();
            return jsonParams;
        }

        /**
         * Mirrors addItemOrder but stores ids for the item and the bank. PaymentType holds the
         * name in both rows. There is no notify because arrayList2 is not displayed; isValidation
         * counts it, and getParamValueAddOrder sends it.
         */
        HashMap<String, Object> addItemOrder2() {
            HashMap<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("ItemId", addOrderResponse2.getRetailerOutStanding().get(binding.spinnerItemname.getSelectedItemPosition()).getId());
            jsonParams.put("Transfer", binding.etAmount.getText().toString());
            jsonParams.put("Remark", binding.etRemark.getText().toString());
            jsonParams.put("OrderId", "");
            jsonParams.put("BankId", addOrderResponse.getBankActive().get(binding.spinnerBankName.getSelectedItemPosition()).getId());
            jsonParams.put("PaymentType", addOrderResponse.getPaymentType().get(binding.spinnerPaymenttype.getSelectedItemPosition()).getName());
            AppUtilsCommon.logE(TAG + "getOrder 2 jsonParams   " + jsonParams);
            arrayList2.add(jsonParams);
            return jsonParams;
        }


    }
}
