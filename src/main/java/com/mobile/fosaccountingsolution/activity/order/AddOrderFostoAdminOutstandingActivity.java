/*
 * Records an outstanding-balance order for the logged-in user and sends it to the server. On
 * start, one GetDistinct request fetches the bank and payment-type lists and loads them into two
 * spinners. The parsed reply is kept in a static field because the order request later reads the
 * chosen bank id and payment-type name back out of those lists by spinner position. The date field
 * opens a picker that stores the picked day as epoch seconds. Place Order validates the form,
 * posts a create request built from it, and a TRUE reply opens a dialog whose button closes the
 * screen.
 */
package com.mobile.fosaccountingsolution.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterBank;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterPaymentType;
import com.mobile.fosaccountingsolution.databinding.ActivityAddorderfostoadminoutstandingBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.BankActive;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.PaymentType;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOrderFostoAdminOutstandingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Prefixed onto every log line written by this class.
     */
    static String TAG = "AddOrderFostoRetailerOutstandingActivity";
    private ActivityAddorderfostoadminoutstandingBinding binding;
    private Dialog dialog;
    /**
     * Assigned in initComponent and used as the Context for toasts, spinner adapters and
     * preference reads, including inside network callbacks.
     */
    static Activity activity;
    /**
     * Written by the GetDistinct callback and read by getParamValueOutstanding to map spinner
     * positions to ids; it stays null until a list reply has been parsed.
     */
    static AddOrderResponse addOrderResponse;
    static OrderResponse orderResponse;
    /**
     * Null until a date is picked; isValidation does not check it, so an order placed without a
     * date sends ClientOrderDate as null.
     */
    Long orderdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddorderfostoadminoutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        // Must be set before getDistinct runs, because its callback builds the adapters with this
        // reference.
        activity = this;




        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_admin_outstanding1));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnPlaceOrder.setOnClickListener(this);
        binding.etOrderDate.setOnClickListener(this);
        // When no connection is reported, no request is made and the spinners get no adapter, so
        // isValidation later stops at the bank check.
        if (AppUtilsCommon.getInternetStatus(this)) getDistinct();
    }

    @Override
    public void onClick(View v) {
        // Each branch compares against a different view, so at most one action runs per click.
        if (v == binding.toolbar.ivBack) finish();
        // Validation runs before the connection check, so field errors show even when offline.
        if (v == binding.btnPlaceOrder && isValidation()) {
            if (AppUtilsCommon.getInternetStatus(this))
                FosToAdminOutStandingOrder();
        }
        if (v == binding.etOrderDate) {
            openDatePicker();
        }



    }

    private void openDatePicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // MaterialDatePicker returns the selected day as UTC midnight in milliseconds, so
                // the calendar is read in UTC to keep the same day.
                final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                // Converted to seconds for the request, e.g. a selection of 1700000000000 ms
                // becomes 1700000000.
                orderdate = selection / 1000;
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // Formatting in UTC as well keeps the shown date equal to the picked date; in a
                // zone behind UTC, local formatting of UTC midnight would show the previous day.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                binding.etOrderDate.setText(format.format(calendar.getTime()));
            }
        });

        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Returns at the first failing check, so only one error is shown at a time; the remark and the
     * order date are not checked.
     */
    private boolean isValidation() {
        if (TextUtils.isEmpty(binding.etOrdername.getText())) {
            binding.etOrdername.setError(getString(R.string.enterordername));
            return false;
        } else if (binding.spinnerBankName.getSelectedItemPosition() < 0) {
            Toast.makeText(activity, "Select bank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (binding.spinnerPaymenttype.getSelectedItemPosition() < 0) {
            Toast.makeText(activity, "Select payment type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etTransfer.getText())) {
            binding.etTransfer.setError(getString(R.string.entertransfer));
            return false;
        }


        return true;
    }

    void getDistinct() {
        // The progress dialog is kept in a field so both callbacks can dismiss it.
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        // One request with a comma-joined OperationType asks for both lists at once.
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("BankActive,PaymentType"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // On a non-success HTTP status body() is null, so this throws into the catch
                    // below and the spinners stay empty.
                    String jsonst = response.body().string();
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out, FALSE shows the server's message, and any value
                    // other than TRUE shows the generic error; all three stop before the spinners
                    // are filled.
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoAdminOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminOutstandingActivity.this, addOrderResponse.getErrorMsg());
                        return;
                    } else if (!addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminOutstandingActivity.this, Constant.ERROR);
                        return;
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    return;
                }

                // Each list has its own try block, so a missing list leaves only its own spinner
                // without an adapter; the exception is dropped silently.
                try {
                    if (addOrderResponse.getBankActive().size() > 0) {
                        // The adapter is built from the same list that getParamValueOutstanding
                        // indexes, so a spinner position maps directly to a list element.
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    void FosToAdminOutStandingOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        // The request parameters are built here on the main thread from the current form values,
        // before the call is queued.
        Call<ResponseBody> call = req.FosToAdminOutStandingOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The reply is parsed once and dispatched on responseMsg in the same way as
                    // the list request, except that TRUE opens the result dialog.
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddOrderFostoAdminOutstandingActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminOutstandingActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(AddOrderFostoAdminOutstandingActivity.this, Constant.ERROR);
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

    private void openSuccessFailDialog(OrderResponse response) {
        final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        // The server's errorMsg text is shown as the message even when the reply is TRUE.
        final AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        tvResponse.setText(response.getErrorMsg());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button closes the screen; if the dialog is dismissed another way, such
                // as by a touch outside it or the back key, the activity stays open.
                image_d.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds the shared request envelope. LoginId and FosId both come from the same login-id
     * preference, while RetailerId and Password are sent empty.
     */
    HashMap<String, Object> getParamValue(String OperationType) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", OperationType);
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        // keep the session token out of the log
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Same envelope as getParamValue, but with the create operation type, and the form data nested
     * as a map under AdminFosOutStandingOrderTblDTO.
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
        jsonParams.put("AdminFosOutStandingOrderTblDTO", getParamValueOutstanding());
        // keep the session token out of the log
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + logParams);
        return jsonParams;
    }


    /**
     * Builds the nested order map from the form. Remark may be empty, and Balance is sent as the
     * raw text of the transfer field rather than as a number.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", binding.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", binding.etRemark.getText().toString());
        jsonParams.put("Balance", binding.etTransfer.getText().toString());
        jsonParams.put("ClientOrderDate", orderdate);
        // The spinner position indexes the cached bank list, e.g. position 2 sends
        // getBankActive().get(2).getId(). This relies on isValidation having ensured a position of
        // zero or more.
        jsonParams.put("BankId", ((BankActive) addOrderResponse.getBankActive().get(binding.spinnerBankName.getSelectedItemPosition())).getId());
        // The payment type is sent by its name, not by an id, using the same position lookup.
        jsonParams.put("PaymentType", ((PaymentType) addOrderResponse.getPaymentType().get(binding.spinnerPaymenttype.getSelectedItemPosition())).getName());
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }
}
