/*
 * Lets the user record an outstanding entry for a selected retailer and send it to the server. On
 * start, one GetDistinct call loads the retailer list and related lookups. Once that succeeds, a
 * retailer id passed in the intent is preselected; otherwise the user picks a retailer from a
 * bottom sheet, and each selection triggers a second GetDistinct call for that retailer's
 * outstanding data. The place-order button checks the form, builds a nested parameter map from it
 * and posts it, then shows the server's message in a dialog that closes the screen. Several fields
 * are static, so they are shared by every instance and keep their values until overwritten.
 */
package com.mobile.fosaccountingsolution.activity.order;

import static android.widget.Toast.makeText;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.getPref;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.getInternetStatus;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logOut;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.showDialogProgressBarNew;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.showSnackbar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderfostoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.fragment.dialogfragment.RetailerBottomSheetFragment;
import com.mobile.fosaccountingsolution.interfaces.GetRetailerCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.FosRetailer;
import com.mobile.fosaccountingsolution.response.addorder.OrderFTROResponse;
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
 * Serves as the click listener for all four clickable views and as the GetRetailerCallBack that
 * the bottom sheet reports the picked retailer to.
 */
public class AddOrderFostoRetailerOutstandingActivity extends AppCompatActivity implements View.OnClickListener, GetRetailerCallBack {

    /**
     * Static, so each new instance replaces it, and callbacks use whichever binding was set last.
     */
    static ActivityAddorderfostoretaileroutstandingBinding binding;
    static AddOrderResponse addOrderResponse2;
    static Activity activity;
    static String TAG = "AddOrderFostoRetailerOutstandingActivity";
    static AddOrderResponse addOrderResponse;
    static OrderFTROResponse orderResponse;
    /**
     * Static list that outlives earlier instances; it is emptied at each start and after each
     * order response.
     */
    static ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
    /**
     * Progress dialog shared by getDistinct and RetailerToFosOutStandingOrder; each call
     * overwrites it, and a callback dismisses whatever the field holds when the response arrives.
     */
    private Dialog dialog;
    /**
     * Retailer id from the launching intent; when it is non-empty it is matched against the loaded
     * list to preselect a retailer.
     */
    String retailerId;
    private Dialog dialog2;
    static RetailerBottomSheetFragment retailerBottomSheetFragment;
    /**
     * Set by the intent preselection in getDistinct or by getSelectedRetailer; while it is null,
     * isValidation blocks ordering.
     */
    FosRetailer selectedFosRetailer;
    /**
     * Epoch seconds of the picked day; null until the date picker confirms a choice.
     */
    Long orderdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddorderfostoretaileroutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        try {
            // Holds null when the extra is absent; TextUtils.isEmpty later treats that the same as
            // an empty id.
            retailerId = getIntent().getStringExtra(Constant.RETAILER_ID);
            logE(TAG + " retailerId  " + retailerId);
        } catch (Exception e) {
            logE(TAG + " Exception  " + e);
        }
        arrayList.clear();
        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_outstanding1));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnPlaceOrder.setOnClickListener(this);
        binding.etOrderDate.setOnClickListener(this);
        binding.etSelectRetailer.setOnClickListener(this);

        // With no connection nothing is fetched, so the retailer picker relies on whatever
        // addOrderResponse already holds, which as a static field may come from an earlier
        // instance.
        if (getInternetStatus(this)) {
            getDistinct();
        }

    }

    /**
     * Searches the loaded retailers in order by id, ignoring case, and returns the first match or
     * -1; for example, ids ["7","12"] with "12" give 1, while "99" gives -1. Must run only after
     * addOrderResponse has been set.
     */
    int getRetailerIndex(String retailerId) {
        int ind = -1;
        for (int i = 0; i < addOrderResponse.getFosRetailer().size(); i++) {
            if (addOrderResponse.getFosRetailer().get(i).getId().equalsIgnoreCase(retailerId)) {
                ind = i;
                break;
            }
        }
        logE(TAG + "  ind " + ind);
        return ind;
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs rather than else-ifs, but each compares against a different view,
        // so at most one branch runs per tap.
        if (v == binding.toolbar.ivBack) {
            finish();
        }

        if (v == binding.etSelectRetailer) {

            // This needs addOrderResponse from getDistinct; tapping before that response arrives,
            // or after it failed, does nothing.
            if (addOrderResponse != null) {
                retailerBottomSheetFragment = new RetailerBottomSheetFragment(addOrderResponse.getFosRetailer(), this);
                retailerBottomSheetFragment.show(getSupportFragmentManager(), RetailerBottomSheetFragment.class.getName());
            }
        }

        if (v == binding.btnPlaceOrder) {
            if (isValidation()) {
                // Validation runs first so its toasts appear even offline; the request is sent
                // only when a connection is available.
                if (getInternetStatus(this)) {
                    RetailerToFosOutStandingOrder();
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
                // The picker returns the chosen day's UTC midnight in milliseconds, so the
                // calendar and the formatter both use UTC to show that same day in any device
                // zone; for example, 86400000 becomes orderdate 86400 and the text 02-01-1970.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                // stored in epoch seconds
                orderdate = selection / 1000;
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.etOrderDate.setText(format.format(calendar.getTime()));
            }
        });

        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    private boolean isValidation() {
        // Only the retailer and amount are required; the order date is not checked, so orderdate
        // can still be null when the request is built, and the order name and remark may be empty.
        if (selectedFosRetailer == null) {
            makeText(activity, "Select retailer", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etAmount.getText())) {
            makeText(activity, "Enter order amount", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    void getDistinct() {
        Log.e(TAG, "======getDistinct=====");
        dialog = showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        // A single request asks for several lookup lists by passing them as comma-separated
        // operation types.
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,BankActive,PaymentType"));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // The dialog is dismissed before parsing, so it closes on every outcome, including
                // exceptions.
                dialog.dismiss();
                logE(TAG + "url   " + response.raw().request().url());

                try {
                    String jsonst = response.body().string();
                    // Assigned before the status check, so the static field holds the parsed body
                    // even when the server answers FALSE.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);

                    logE(TAG + "jsonst   " + jsonst);

                    // RELOGIN ends the session, FALSE shows the server's message, and anything
                    // other than TRUE shows a generic error; each of these returns, so
                    // preselection runs only on TRUE. A null body or unparsable JSON throws and is
                    // logged, and the method returns in the same way.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        logOut(AddOrderFostoRetailerOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (!addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, Constant.ERROR);
                        return;
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    return;
                }

                // Preselect the retailer passed in with the intent
                try {
                    if (!TextUtils.isEmpty(retailerId)) {

                        // If the id is not in the list, getRetailerIndex returns -1, get(-1)
                        // throws, and the empty catch leaves the retailer unselected with no
                        // outstanding fetch.
                        selectedFosRetailer = addOrderResponse.getFosRetailer().get(getRetailerIndex(retailerId));
                        binding.etSelectRetailer.setText(selectedFosRetailer.getUserName());
                        getDistinct2(selectedFosRetailer.getId());
                    }
                } catch (Exception e) {
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                dialog.dismiss();

            }
        });

    }

    void getDistinct2(String retailerid) {
        // The dialog is kept in a local variable so this callback dismisses the one it opened,
        // even if a later call has since replaced dialog2.
        Dialog progress = showDialogProgressBarNew(this);
        dialog2 = progress;
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue2("RetailerOutStanding", retailerid));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                progress.dismiss();
                logE(TAG + "url   " + response.raw().request().url());

                try {
                    String jsonst = response.body().string();
                    // Only the status fields are examined here; the parsed body stays in the
                    // static addOrderResponse2.
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);

                    logE(TAG + "jsonst   " + jsonst);

                    // Unlike getDistinct, these branches do not return, because nothing follows
                    // the check.
                    if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        logOut(AddOrderFostoRetailerOutstandingActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, addOrderResponse2.getErrorMsg());
                    } else if (!addOrderResponse2.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                progress.dismiss();

            }
        });

    }

    void RetailerToFosOutStandingOrder() {
        // Overwrites the dialog field that getDistinct also uses.
        dialog = showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        // Parameters are read from the form at the moment of the tap, so later edits do not affect
        // this request.
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrder(Constant.VERSION, getParamValueAddOrder());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                dialog.dismiss();
                arrayList.clear();
                logE(TAG + "url   " + response.raw().request().url());

                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderFTROResponse.class);

                    logE(TAG + "jsonst   " + jsonst);
                    // Only a TRUE status opens the result dialog; any other outcome leaves the
                    // form filled in so it can be submitted again.
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        logOut(AddOrderFostoRetailerOutstandingActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        showSnackbar(AddOrderFostoRetailerOutstandingActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                dialog.dismiss();

            }
        });

    }

    /**
     * Shows the server's result text in a custom dialog; closing it also finishes the activity.
     */
    private void openSuccessFailDialog(OrderFTROResponse orderResponse) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        AlertDialog alertDialog = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        RecyclerView recyclerView = view.findViewById(R.id.rvItem);

        // When AutoApprove is "true", the text comes from the nested operation response's
        // ErrorMsg; otherwise it comes from the top-level ErrorMsg.
        if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
            tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());

            orderResponse.getRTFOAOCOperationResponseDTO().getResponseMsg().equalsIgnoreCase("true");
        } else {
            tvResponse.setText(orderResponse.getErrorMsg());
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeText(AddOrderFostoRetailerOutstandingActivity.this, "", Toast.LENGTH_SHORT).show();
                // Finishing here leaves this screen once the user has seen the result.
                alertDialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Builds the common request body: the token and login id from preferences, the login id again
     * as FosId, an empty RetailerId and Password, and the source constant.
     */
    HashMap<String, Object> getParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Same body as getParamValue but with RetailerId filled in, used to ask for one retailer's
     * outstanding data.
     */
    HashMap<String, Object> getParamValue2(String operationtype, String retailer_id) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailer_id);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Top-level body for creating the entry; the form data is nested under
     * FosRetailerOutStandingOrderTblDTO, while the top-level RetailerId stays empty. Preference
     * reads use the static activity set in initComponent.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOutStandingOrderTblDTO", getParamValueOutstanding());
        logE(TAG + "  add jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Requires selectedFosRetailer to be non-null, which isValidation ensures before this runs.
     * BankId 0 and PaymentType "cash" are fixed, and Balance is sent as the raw amount text, so
     * "1500" stays a string.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", binding.etOrdername.getText().toString());
        jsonParams.put("FosId", getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", binding.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate",orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", selectedFosRetailer.getId());
        jsonParams.put("BankId", 0);
        jsonParams.put("PaymentType", "cash");
        jsonParams.put("Balance", binding.etAmount.getText().toString());
        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void getSelectedRetailer(FosRetailer fosRetailer) {
        if (fosRetailer != null) {
            retailerBottomSheetFragment.dismiss();
            selectedFosRetailer = fosRetailer;
            binding.etSelectRetailer.setText(fosRetailer.getUserName());
            getDistinct2(fosRetailer.getId());
        }
    }
}
