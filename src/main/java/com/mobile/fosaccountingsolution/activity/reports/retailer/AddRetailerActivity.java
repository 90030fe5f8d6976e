/*
 * Runs a form screen that registers a new retailer with the backend. On start it requests an item
 * catalogue through GetDistinct and parses the same JSON twice, so the item sheet and the
 * outstanding sheet each work on their own ItemActive objects. Two radio groups choose between
 * sending all items or a chosen list; picking the non-all option opens a bottom sheet whose add
 * button rebuilds a static id list. When the add button passes validation, RetailerInfoOperation
 * posts an insert request built from the form fields, the two flags and both lists, and on success
 * shows a dialog that closes the screen.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterItemSelect;
import com.mobile.fosaccountingsolution.databinding.ActivityAddretailerBinding;
import com.mobile.fosaccountingsolution.databinding.DialogSelectitemBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.ItemActive;
import com.mobile.fosaccountingsolution.response.retailer.AddRetailerResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own back and add-retailer clicks through onClick; the two nested static bottom
 * sheets reach the activity only through the static fields below.
 */
public class AddRetailerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in initComponent and used as a Context by the nested static sheets, which have no
     * reference to the activity instance, and by the request builders for preference reads.
     */
    static Activity activity;
    static String TAG = "AddRetailerActivity";
    /**
     * These lists are static so the nested static bottom-sheet fragments can fill them and the
     * activity can read them when it builds the request. Because they are static, they also
     * outlive this activity instance, so initComponent clears them.
     */
    static ArrayList<HashMap<String, Object>> arrayListItem = new ArrayList<>();
    static ArrayList<HashMap<String, Object>> arrayListOutstanding = new ArrayList<>();
    /**
     * One progress dialog slot shared by both requests; each request overwrites it and its
     * callbacks dismiss whatever dialog the slot holds at that moment.
     */
    static Dialog dialog;
    /**
     * Parsed from the same GetDistinct JSON: addOrderResponse feeds FilterBottomSheetFragment and
     * arrayListItem, addOrderResponse2 feeds the outstanding sheet and arrayListOutstanding. Both
     * stay null until a GetDistinct response is parsed.
     */
    static AddOrderResponse addOrderResponse, addOrderResponse2;
    /**
     * Kept static so the sheet's own onClick can dismiss itself through this reference; each radio
     * change to the list option replaces it with a new sheet.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static FilterBottomSheetOutstandingFragment filterBottomSheetOutstandingFragment;
    /**
     * True sends Constant.ALL and false sends Constant.LIST for the matching operation type. Both
     * start true, so ALL is sent unless the user picks the other option.
     */
    boolean allItemFlag = true;
    boolean outstandingFlag = true;
    AddRetailerResponse addRetailerResponse;
    private ActivityAddretailerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, which wires listeners onto its views.
        binding = ActivityAddretailerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initComponent();
    }

    private void initComponent() {
        activity = this;
        // Clearing here drops ids picked on an earlier visit to this screen, since the static
        // lists outlive the activity.
        arrayListItem.clear();
        arrayListOutstanding.clear();
        binding.toolbar.tvUsername.setText(getString(R.string.addretailer));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.btnAddItem.setOnClickListener(this);
        // When offline no catalogue is requested; the sheets then show whatever the static
        // responses already hold, and a null response is absorbed by the catch in
        // initComponentDialog, leaving the list empty.
        if (AppUtilsCommon.getInternetStatus(this)) {
            getDistinct();
        }

        // The choice is made by comparing the checked button's label, ignoring case, with
        // R.string.allitem; any other label counts as the list option and opens the item sheet.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);

                Toast.makeText(getApplicationContext(), checkedRadioButton.getText(), Toast.LENGTH_SHORT).show();
                if (checkedRadioButton.getText().toString().equalsIgnoreCase(getString(R.string.allitem))) {
                    allItemFlag = true;
                } else {
                    allItemFlag = false;
                    filterBottomSheetFragment = new FilterBottomSheetFragment();
                    filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
                }
            }

        });
        // Uses the same allitem label test as the item group, so the outstanding group's
        // all-option button must carry that same text.
        binding.radioGroupOutstanding.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);

                Toast.makeText(getApplicationContext(), checkedRadioButton.getText(), Toast.LENGTH_SHORT).show();
                if (checkedRadioButton.getText().toString().equalsIgnoreCase(getString(R.string.allitem))) {
                    outstandingFlag = true;
                } else {
                    outstandingFlag = false;
                    filterBottomSheetOutstandingFragment = new FilterBottomSheetOutstandingFragment();
                    filterBottomSheetOutstandingFragment.show(getSupportFragmentManager(), FilterBottomSheetOutstandingFragment.class.getName());
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Two independent checks rather than else-if; a click matches at most one of the two
        // views.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.btnAddItem) {
            // Validation runs before the connectivity check; when offline the click does nothing
            // further.
            if (isValidation()) {
                if (AppUtilsCommon.getInternetStatus(this)) {
                    RetailerInfoOperation();
                }
            }
        }

    }

    /**
     * Maps each flag to an operation type, for example allItemFlag true and outstandingFlag false
     * gives ItemOperationType ALL and ItemOutStandingOperationType LIST, then posts the insert
     * request.
     */
    void RetailerInfoOperation() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        String itemoperationtype, outstandingtype;
        if (allItemFlag) {
            itemoperationtype = Constant.ALL;
        } else {
            itemoperationtype = Constant.LIST;
        }
        if (outstandingFlag) {
            outstandingtype = Constant.ALL;
        } else {
            outstandingtype = Constant.LIST;
        }
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerInfoOperation(Constant.VERSION, getParamValueAddOrder(itemoperationtype, outstandingtype));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the spinner closes even if parsing throws below.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                try {
                    // A response with no body throws here; the catch only logs it, so the user
                    // sees no message.
                    String jsonst = response.body().string();
                    addRetailerResponse = new Gson().fromJson(jsonst, AddRetailerResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // Dispatches on responseMsg: RELOGIN logs out, FALSE shows errorMsg, TRUE
                    // inspects the first SuccessFailDTO, and any other value shows the generic
                    // error.
                    if (addRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddRetailerActivity.this, addRetailerResponse.getErrorMsg());
                    } else if (addRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddRetailerActivity.this, addRetailerResponse.getErrorMsg());
                    } else if (addRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only the first DTO's msg is read; "success" in any case opens the result
                        // dialog, anything else is shown as a snackbar. An empty DTO list throws
                        // and is caught.
                        if (addRetailerResponse.getSuccessFailDTOs().get(0).getMsg().equalsIgnoreCase("success")) {
                            openSuccessFailDialog(addRetailerResponse);
                        } else {
                            AppUtilsCommon.showSnackbar(AddRetailerActivity.this, addRetailerResponse.getSuccessFailDTOs().get(0).getMsg());
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(AddRetailerActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the spinner closes and the error is only logged, with no
                // message to the user.
                AppUtilsCommon.logE(TAG + "    t   " + t.getMessage());
                dialog.dismiss();
            }
        });

    }

    /**
     * Checks fields in form order and stops at the first failure, putting the error on that field
     * only. The two phone fields need exactly 10 characters, so "98765" fails; email and GST only
     * need to be non-empty.
     */
    private boolean isValidation() {
        if (TextUtils.isEmpty(binding.etUsername.getText())) {
            binding.etUsername.setError(getString(R.string.enterusername));
            return false;
        }
        if (TextUtils.isEmpty(binding.etPassword.getText())) {
            binding.etPassword.setError(getString(R.string.enterpassword));
            return false;
        }
        if (TextUtils.isEmpty(binding.etCompanyname.getText())) {
            binding.etCompanyname.setError(getString(R.string.enterpassword));
            return false;
        }
        if (binding.etMobileNumber.getText().length() != 10) {
            binding.etMobileNumber.setError(getString(R.string.entermobilenumber));
            return false;
        }
        if (binding.etWMobileNumber.getText().length() != 10) {
            binding.etWMobileNumber.setError(getString(R.string.enterwmobilenumber));
            return false;
        }
        if (TextUtils.isEmpty(binding.etEmail.getText())) {
            binding.etEmail.setError(getString(R.string.enteremail));
            return false;
        }
        if (TextUtils.isEmpty(binding.etGst.getText())) {
            binding.etGst.setError(getString(R.string.entergst));
            return false;
        }
        if (TextUtils.isEmpty(binding.etTransactionPassword.getText())) {
            binding.etTransactionPassword.setError(getString(R.string.entertransactionpassword));
            return false;
        }
        if (TextUtils.isEmpty(binding.etState.getText())) {
            binding.etState.setError(getString(R.string.enterstate));
            return false;
        }
        if (TextUtils.isEmpty(binding.etAddress.getText())) {
            binding.etAddress.setError(getString(R.string.enteraddress));
            return false;
        }




        return true;
    }

    /**
     * Requests the catalogue with OperationType "Item"; the result fills both static responses
     * used by the selection sheets.
     */
    void getDistinct() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(this);
        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getParamValue("Item"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                try {
                    String jsonst = response.body().string();
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    // A second, separate parse rather than a shared reference, so checking an item
                    // in one sheet does not mark it in the other.
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // This log line reads getRetailerOutStanding() before the responseMsg
                    // check, and logs 0 when the list is null.
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));

                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(AddRetailerActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(AddRetailerActivity.this, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {

                    } else {
                        AppUtilsCommon.showSnackbar(AddRetailerActivity.this, Constant.ERROR);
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
     * Shows the response's errorMsg field as the result text even on success; Cancel closes the
     * dialog and then finishes the activity.
     */
    private void openSuccessFailDialog(AddRetailerResponse orderResponse) {

        final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_retailersuccess, null);
        materialAlertDialogBuilder.setView(view);
        final AlertDialog image_d = materialAlertDialogBuilder.show();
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
     * Builds the GetDistinct body; the stored login id is sent both as LoginId and FosId, with
     * RetailerId and Password left blank.
     */
    HashMap<String, Object> getParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        return jsonParams;
    }

    /**
     * Wraps the one-retailer DTO list in the envelope with the login token, login id and the
     * insert operation type.
     */
    HashMap<String, Object> getParamValueAddOrder(String itemoperationtype, String itemoutstandingtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_INSERT);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerInfoTblDTOs", getParamValueRetailerDto(itemoperationtype, itemoutstandingtype));
        return jsonParams;
    }

    /**
     * Always returns a single-element list holding one retailer map. The username field is also
     * sent as WebLoginUserName, and the remaining fields carry fixed values.
     */
    ArrayList<HashMap<String, Object>> getParamValueRetailerDto(String itemoperationtype, String itemoutstandingtype) {
        ArrayList<HashMap<String, Object>> arrayListRetailerInfo = new ArrayList<>();
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemOperationType", itemoperationtype);
        jsonParams.put("QuantityOpendingWith", "0");
        jsonParams.put("OutStandingOpendingWith", "0");
        jsonParams.put("ItemOutStandingOperationType", itemoutstandingtype);
        jsonParams.put("Id", "");
        jsonParams.put("UserName", binding.etUsername.getText().toString());
        jsonParams.put("Password", binding.etPassword.getText().toString());
        jsonParams.put("CompanyName", binding.etCompanyname.getText().toString());
        jsonParams.put("Address", binding.etAddress.getText().toString());
        jsonParams.put("Active", "active");
        jsonParams.put("TelegramId", "");
        jsonParams.put("TelegramUserName", "");
        jsonParams.put("AllowIp", "*");
        jsonParams.put("Email", binding.etEmail.getText().toString());
        jsonParams.put("Fcm", "");
        jsonParams.put("WebLoginUserName", binding.etUsername.getText().toString());
        jsonParams.put("UserRole", "");
        jsonParams.put("GST", binding.etGst.getText().toString());
        jsonParams.put("StateName", binding.etState.getText().toString());
        jsonParams.put("TransactionPassword", binding.etTransactionPassword.getText().toString());
        jsonParams.put("TransactionPasswordFail", "10");
        jsonParams.put("TransactionPasswordFailLimit", "10");
        jsonParams.put("WrongAttempt", "0");
        jsonParams.put("WrongAttemptLimit", "10");
        jsonParams.put("GuiIp", "*");
        jsonParams.put("SiteLoginTimeMinute", "3600");
        jsonParams.put("IP", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("FosName", "");
        jsonParams.put("MobileNumber", binding.etMobileNumber.getText().toString());
        jsonParams.put("WhatsAppNumber", binding.etWMobileNumber.getText().toString());
        jsonParams.put("ContactAddress", "");
        // The static lists themselves are placed in the map, so whatever the sheets last wrote is
        // sent, even when the matching type is ALL and the ids were picked before switching back.
        jsonParams.put("IdDTOs", arrayListItem);
        jsonParams.put("OutStandingIdDTOs", arrayListOutstanding);


        arrayListRetailerInfo.add(jsonParams);


        return arrayListRetailerInfo;
    }

    /**
     * Outstanding-selection sheet: lists addOrderResponse2's items and, on add, rewrites
     * arrayListOutstanding from the checked ones.
     */
    public static class FilterBottomSheetOutstandingFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        public DialogSelectitemBinding binding;

        public FilterBottomSheetOutstandingFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated before initComponentDialog, which sets listeners on the binding's buttons.
            binding = DialogSelectitemBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        public void initComponentDialog() {

            binding.btnAddItem.setOnClickListener(this);
            binding.btnCancel.setOnClickListener(this);
            // The catch absorbs a null response or null item list; the adapter is attached only
            // when the list has at least one item, otherwise the sheet shows an empty list.
            try {
                if (addOrderResponse2.getItem().size() > 0) {
                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(binding.recyclerview.getContext()));
                    // The adapter is handed the response's own item list, so onClick reads checked
                    // states from the same ItemActive objects the adapter was given.
                    binding.recyclerview.setAdapter(new AdapterItemSelect(activity, addOrderResponse2.getItem()));
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onClick(View v) {
            // Cancel leaves arrayListOutstanding untouched, so a selection made by an earlier add
            // stays in place.
            if (v == binding.btnCancel) {
                filterBottomSheetOutstandingFragment.dismiss();
            }
            if (v == binding.btnAddItem) {

                // Each checked item is appended as a map holding only "ItemId". The shared static
                // list is cleared first and rebuilt, so pressing add again does not duplicate ids.
                arrayListOutstanding.clear();
                // Null checks here let add run safely when the catalogue never loaded, leaving the
                // list empty after the clear.
                if (addOrderResponse2 != null && addOrderResponse2.getItem() != null) {
                    for (ItemActive itemActive : addOrderResponse2.getItem()) {
                        if (itemActive.isChecked()) {
                            HashMap<String, Object> jsonParams = new HashMap<>();
                            jsonParams.put("ItemId", itemActive.getId());
                            arrayListOutstanding.add(jsonParams);
                        }
                    }
                }

                filterBottomSheetOutstandingFragment.dismiss();
            }
        }
    }

    /**
     * Item-selection sheet: the same flow as the outstanding sheet, but reading addOrderResponse
     * and writing arrayListItem.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        public DialogSelectitemBinding binding;

        public FilterBottomSheetFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogSelectitemBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        public void initComponentDialog() {

            binding.btnAddItem.setOnClickListener(this);
            binding.btnCancel.setOnClickListener(this);
            try {
                // The catch covers a null addOrderResponse or item list; with zero items no
                // adapter is set.
                if (addOrderResponse.getItem().size() > 0) {
                    binding.recyclerview.setLayoutManager(new LinearLayoutManager(binding.recyclerview.getContext()));
                    binding.recyclerview.setAdapter(new AdapterItemSelect(activity, addOrderResponse.getItem()));
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onClick(View v) {
            // Cancel keeps any ids saved by an earlier add press.
            if (v == binding.btnCancel) {
                filterBottomSheetFragment.dismiss();
            }
            if (v == binding.btnAddItem) {
                // Checked items are appended to the static arrayListItem, which
                // getParamValueRetailerDto later sends as IdDTOs. The list is cleared first and
                // rebuilt from the checked items, so repeated presses do not duplicate ids.
                arrayListItem.clear();
                if (addOrderResponse != null && addOrderResponse.getItem() != null) {
                    for (ItemActive itemActive : addOrderResponse.getItem()) {
                        if (itemActive.isChecked()) {
                            HashMap<String, Object> jsonParams = new HashMap<>();
                            jsonParams.put("ItemId", itemActive.getId());
                            arrayListItem.add(jsonParams);
                        }
                    }
                }
                // Logs how many ids were collected, for example 3 when three items were checked.
                Log.e(TAG, "arrayListItem  " + arrayListItem.size());
                filterBottomSheetFragment.dismiss();
            }
        }
    }

}
