/*
 * An Android screen that shows a paged list of inventory orders fetched from the server.
 * initComponent wires the toolbar, list, pull-to-refresh and endless scrolling, then loads the
 * first page through retailerToAdminOrder, which builds its request with getParamValue and appends
 * each successful page to the shared list. The filter bottom sheet writes the date range and order
 * status into static fields and reloads from page one. Static fields carry all list, paging and
 * filter state between the activity, its callbacks and the nested fragment, so each reload must
 * reset them before calling retailerToAdminOrder.
 */
package com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.adapter.admintoretailerinventory.AdapterAdminToRetailerInventory;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.admintoretailerinventory.AdminToRetailerInventoryResponse;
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

public class AdminToRetailerInventoryActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = "AdminToRetailerInventoryActivity";
    static Activity activity;
    /**
     * Current page of the list; every first-page load assigns it 1, and onLoadMore increments it
     * before requesting the next page.
     */
    static int pageno = 1;
    static AdapterAdminToRetailerInventory adapterAdminToRetailerInventory;
    /**
     * Last parsed server response; onLoadMore reads its max page to decide whether another page
     * exists.
     */
    static AdminToRetailerInventoryResponse adminToRetailerInventoryResponse;
    /**
     * The same list instance is handed to the adapter, so reloads clear and refill it in place and
     * then notify the adapter rather than replacing it.
     */
    static ArrayList<AdminToRetailerInventoryResponse.DataItem> dataItems;
    static ActivityAdmintoretailerinventoryBinding binding;
    static Dialog dialog;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * True only after Apply with both dates picked; it switches the filter icon, adds the dates to
     * next-page requests and is sent as ApplyDate.
     */
    static Boolean isApplyDate = false;
    /**
     * Picker selections in milliseconds; they are divided by 1000 before sending, so 86400000 ms
     * goes out as "86400".
     */
    public static Long stime, etime;
    /**
     * Status text from the filter radio buttons; every request sends it as OrderStatus, and an
     * empty string sends no status filter.
     */
    static String orderStatus = "";
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdmintoretailerinventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Sets up the toolbar, list, refresh and scroll listeners before the first load, because the
     * load's callback notifies the adapter created here.
     */
    private void initComponent() {
        activity = AdminToRetailerInventoryActivity.this;
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retrailer_inventory));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterAdminToRetailerInventory = new AdapterAdminToRetailerInventory(activity, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterAdminToRetailerInventory);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The short delay lets the spinner stop before the reload opens its own progress
                // dialog; the refresh clears both date and status filters.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(activity)) {
                            dataItems.clear();
                            isApplyDate = false;
                            orderStatus = "";
                            // The assignment resets the static counter and passes 1 in the same
                            // expression, since the method's own pageno parameter shadows the
                            // field.
                            retailerToAdminOrder("1", pageno = 1, true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });

        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // With a max page of "5", a counter at 3 becomes 4 and loads, while a counter
                    // at 5 loads nothing; a missing response or unparsable max page throws and is
                    // only logged.
                    if (Integer.parseInt(adminToRetailerInventoryResponse.getMaxPage()) > pageno) {
                        // pageno is a static counter shared by every request; every first-page
                        // load starts it again at 1.
                        if (AppUtilsCommon.getInternetStatus(activity)) {
                            pageno += 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            String fromdate = "", enddate = "";
                            // Next pages repeat the active date range so the server keeps
                            // filtering; without an applied range the dates go out empty.
                            if (isApplyDate) {
                                fromdate = String.valueOf(stime / 1000);
                                enddate = String.valueOf(etime / 1000);
                            }
                            retailerToAdminOrder("2", pageno, true, "next", fromdate, enddate);
                        }
                    } else {
                        AppUtilsCommon.logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                }
            }

            @Override
            public void onFirstVisibleItem(int pos) {
                // The jump-to-top button shows once the first visible row is at position 3 or
                // later.
                if (pos >= 3) {
                    binding.fabTop.setVisibility(View.VISIBLE);
                } else {
                    binding.fabTop.setVisibility(View.GONE);
                }
            }
        });
        binding.fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rv.smoothScrollToPosition(0);
            }
        });

        // The first load runs only with a network connection; without one the list stays empty
        // until a refresh or filter action.
        if (AppUtilsCommon.getInternetStatus(activity)) {
            dataItems.clear();
            isApplyDate = false;
            retailerToAdminOrder("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * Sends one list request and handles the reply asynchronously. A from of "1" means a fresh
     * load with a blocking progress dialog; any other value means a next-page load with the inline
     * progress bar. The outcome reaches the screen only by appending to dataItems and notifying
     * the adapter, so callers must clear dataItems first for a fresh load.
     */
    static void retailerToAdminOrder(final String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        // Only the "1" path assigns dialog, so the later dismiss of dialog relies on a fresh load
        // having run first.
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient
                .getClient(activity)
                .create(RequestInterface.class);
        // The body is read as raw text and parsed with Gson below, instead of being converted by
        // Retrofit.
        Call<ResponseBody> call = req.RetailerToAdminOrder(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The same from value picks which progress indicator to hide, matching the one
                // shown before the call.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }

                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    adminToRetailerInventoryResponse = new Gson().fromJson(jsonst, AdminToRetailerInventoryResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The response message has three expected values: RELOGIN logs the user out,
                    // FALSE shows the server error, and TRUE appends the page data. Any other
                    // value shows a generic error. A null body or null message lands in the catch,
                    // which redraws the list and shows a generic error.
                    if (adminToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, adminToRetailerInventoryResponse.getErrorMsg());
                    } else if (adminToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, adminToRetailerInventoryResponse.getErrorMsg());
                        adapterAdminToRetailerInventory.notifyDataSetChanged();
                    } else if (adminToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Pages are appended, not replaced, so next-page results follow the
                        // earlier rows.
                        dataItems.addAll(adminToRetailerInventoryResponse.getData());
                        adapterAdminToRetailerInventory.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterAdminToRetailerInventory.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterAdminToRetailerInventory.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
                if (!from.equalsIgnoreCase("1")) {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request map from the arguments plus the static orderStatus and isApplyDate, so
     * callers must set those fields before calling. Login token and ID come from stored
     * preferences.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("AdminId", "");
        jsonParams.put("AdminApprovalBy", "");
        // FosId reuses the login ID, so the list is limited to the signed-in user.
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("AdminApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderStatus", orderStatus);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        // The page size is fixed at 20 rows; CurrentPageNo below selects which block of 20 the
        // server returns.
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Each control is checked separately; only one of them can match the clicked view.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.fabAdd) {
            Intent i = new Intent(activity, AddOrderAdmintoRetailerInventoryActivity.class);
            // Any return from the add screen reloads the list in onActivityResult, whatever the
            // result code.
            startActivityForResult(i, 101);
        }
        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(activity)) {
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                retailerToAdminOrder("1", pageno = 1, true, "first", "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "----onActivityResult----");
        try {
            if (AppUtilsCommon.getInternetStatus(activity)) {
                dataItems.clear();
                isApplyDate = false;
                retailerToAdminOrder("1", pageno = 1, true, "first", "", "");
            }
        } catch (Exception e) {

        }
    }

    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for choosing a date range and an order status. It reads and writes the outer
     * static fields directly, and Apply or Reset reloads the outer list through
     * retailerToAdminOrder.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogOutstandingfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogOutstandingfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // When a range is active, the fields are refilled from stime and etime so Apply's
            // "select date" checks pass without picking again.
            if (isApplyDate) {
                try {
                    // Formatting in UTC matches the picker, whose selections are UTC midnight; the
                    // local zone could shift the shown day by one.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar datecal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar datecalend = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    datecal.setTimeInMillis(stime);
                    binding.tvFromDate.setText(formatter.format(datecal.getTime()));
                    datecalend.setTimeInMillis(etime);
                    binding.tvEndDate.setText(formatter.format(datecalend.getTime()));
                } catch (Exception e) {

                }
            }
            // One radio button is added per stored status string; with an empty list no buttons or
            // listener are added.
            ArrayList<String> list = PrefManager.getList(getActivity(), PrefManager.PREF_RETAILER_TO_ADMIN_INVENTORY_STATUS);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MaterialRadioButton rdbtn = new MaterialRadioButton(getActivity());
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rdbtn.setLayoutParams(llp);
                    rdbtn.setText(list.get(i));
                    binding.radioGroup.addView(rdbtn);
                }
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        MaterialRadioButton rb = group. findViewById(checkedId);
                        // orderStatus changes as soon as a button is checked, not when Apply is
                        // pressed.
                        orderStatus = rb.getText().toString();
                    }
                });
            }
            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            if (v == binding.btnReset) {
                // Reset clears the list and date filter and reloads page one; orderStatus keeps
                // its current value.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                retailerToAdminOrder("1", pageno = 1, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // Without a status, both dates are required; with one, dates are optional but are
                // sent only when both were picked.
                if (TextUtils.isEmpty(orderStatus)) {
                    if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                String stime1 = "", etime1 = "";
                try {
                    // A field still showing the "select date" text means no date was picked; an
                    // exception from a missing stime or etime leaves both strings empty.
                    if (!binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))
                            && !binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        stime1 = String.valueOf(stime / 1000);
                        etime1 = String.valueOf(etime / 1000);
                    }
                } catch (Exception e) {

                }
                // The flag must be set before the call, because retailerToAdminOrder and
                // getParamValue read it while building the request.
                if (!TextUtils.isEmpty(stime1) && !TextUtils.isEmpty(etime1)) {
                    isApplyDate = true;
                } else {
                    isApplyDate = false;
                }
                retailerToAdminOrder("1", pageno = 1, true, "first", stime1, etime1);
            }
        }

        /**
         * Shows a date picker and stores its selection in stime when flag is 1 or etime when flag
         * is 2, then writes the formatted day into the given field.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The selection is UTC midnight in milliseconds, so both the calendar and
                    // formatter use UTC to show the same day that was picked.
                    Calendar datecal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    datecal.setTimeInMillis(selection);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    String date = formatter.format(datecal.getTime());
                    tvDate.setText(date);
                }
            });

            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
