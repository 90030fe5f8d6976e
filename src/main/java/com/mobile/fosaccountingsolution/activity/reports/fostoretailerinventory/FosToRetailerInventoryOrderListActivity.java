/*
 * Shows a paged, pull-to-refresh list of order rows for the one order passed in the launching
 * intent, loaded from the server through Retrofit, with an optional date-range filter set in a
 * bottom sheet. The activity and its nested sheet share state through static fields: the binding,
 * the row list and its adapter, the page counter, the last response, and the filter flag with its
 * two bounds. Each fresh load (first open, swipe refresh, filter apply or reset) clears the rows,
 * sets the page to 1 and calls fosToRetailerOrderList. Scrolling to the end calls it again for the
 * next page and appends the results. getParamValue reads activity and dataItem, so initComponent
 * must set both before any request is made.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.fostoretailerinventory.AdapterFosToRetailerInventoryOrderList;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoretailerinventoryorderlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.fostoretailerinventory.FosToRetailerInventoryOrderlistResponse;
import com.mobile.fosaccountingsolution.response.fostoretailerinventory.FosToRetailerInventoryResponse;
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

public class FosToRetailerInventoryOrderListActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = FosToRetailerInventoryOrderListActivity.class.getSimpleName();
    /**
     * The context used by the static request, dialog and snackbar code. initComponent sets it, so
     * the static methods must not run before onCreate.
     */
    static Activity activity;
    /**
     * Static so that the static request method and the nested sheet can reach the views. Each
     * onCreate replaces it.
     */
    static ActivityFostoretailerinventoryorderlistBinding binding;
    /**
     * The blocking progress dialog for requests whose from value is "1". Both callbacks dismiss
     * it.
     */
    static Dialog dialog;
    /**
     * The sheet shown most recently. Its Apply and Reset buttons close themselves through this
     * field.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * The page requested most recently. Every fresh load resets it to 1, onLoadMore increments it,
     * and it is compared with the server's MaxPage.
     */
    static int pageno = 1;
    /**
     * The adapter holds this same list instance. It is only changed in place (clear, addAll), so
     * rows from each page pile up in the order they arrive.
     */
    static ArrayList<FosToRetailerInventoryOrderlistResponse.DataItem> dataItems;
    static AdapterFosToRetailerInventoryOrderList adapterFosToRetailerInventoryOrderList;
    /**
     * The last parsed reply. onLoadMore reads its MaxPage, so a scroll before the first reply
     * fails there and ends in that method's catch.
     */
    static FosToRetailerInventoryOrderlistResponse fosToRetailerInventoryOrderlistResponse;
    /**
     * The row read from the launching intent. Its id is sent as OrderId on every request.
     */
    static FosToRetailerInventoryResponse.DataItem dataItem;
    /**
     * Epoch milliseconds from the date picker. They are sent as whole seconds, so a selection of
     * 86400000 ms goes out as "86400".
     */
    public static Long stime, etime;
    /**
     * Whether the date filter is on. It sets the filter icon, the ApplyDate parameter, whether
     * later pages resend the dates, and whether the sheet is prefilled.
     */
    static Boolean isApplyDate = false;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFostoretailerinventoryorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        // Any exception from reading or casting the extra is swallowed, and the order id sent
        // later comes from whatever dataItem then holds.
        try {
            dataItem = (FosToRetailerInventoryResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception ignored) {
        }

        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_inventory_orderlist));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The adapter is built on the shared list, so later clear and addAll calls show up after a
        // notify without rebinding.
        adapterFosToRetailerInventoryOrderList = new AdapterFosToRetailerInventoryOrderList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToRetailerInventoryOrderList);
        binding.swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After 100 ms the spinner is stopped at once, and the reload's own
                        // progress dialog shows the wait instead. A refresh turns the filter off
                        // and reloads page 1 without dates.
                        binding.swiperefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.swiperefresh.setRefreshing(false);
                                if (AppUtilsCommon.getInternetStatus(FosToRetailerInventoryOrderListActivity.this)) {
                                    dataItems.clear();
                                    isApplyDate = false;
                                    // The assignment resets the shared counter to 1 and passes
                                    // that same 1 as the page to request.
                                    fosToRetailerOrderList("1", pageno = 1, true, "first", "", "");
                                }
                            }
                        }, 100);
                    }
                }
        );
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        // The page number the listener supplies is ignored; the static counter drives paging
        // instead.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // With MaxPage "5", a pageno of 4 requests page 5, and a pageno of 5 loads
                    // nothing. A null or non-numeric MaxPage ends in the catch below.
                    if (Integer.parseInt(fosToRetailerInventoryOrderlistResponse.getMaxPage()) > pageno) {
                        // The shared page counter is bumped only when the request is made. The
                        // counter it sends is also the value compared against MaxPage on the next
                        // scroll.
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerInventoryOrderListActivity.this)) {
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // A from value of "2" uses the inline progress bar, not the blocking
                            // dialog. While the filter is on, the dates are sent again so later
                            // pages stay inside the same range.
                            fosToRetailerOrderList("2", pageno, true, "next",
                                    isApplyDate ? String.valueOf(stime / 1000) : "",
                                    isApplyDate ? String.valueOf(etime / 1000) : "");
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
                // The back-to-top button appears once the item at index 3 or beyond is the first
                // visible one.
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

        // Initial load of page 1, which only runs when a connection is reported.
        if (AppUtilsCommon.getInternetStatus(FosToRetailerInventoryOrderListActivity.this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToRetailerOrderList("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * Static so the nested sheet can start loads. A from value of "1" shows the blocking dialog
     * and any other value shows the inline bar. Rows are appended, so callers clear dataItems
     * first for a fresh load and set isApplyDate before calling.
     */
    static void fosToRetailerOrderList(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {

        // The icon follows the flag as it stands when the call is made.
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);//change icon
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);//change icon
        }

        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // Constant.VERSION goes as the first argument and the parameter map as the second.
        Call<ResponseBody> call = req.FosToRetailerOrderList(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The indicator that matches from is hidden before parsing, so it goes away
                // whatever the outcome.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    fosToRetailerInventoryOrderlistResponse = new Gson().fromJson(jsonst, FosToRetailerInventoryOrderlistResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // The outcome depends on responseMsg. A relogin value logs the user out, false
                    // shows the server message, true appends the rows, and anything else shows a
                    // generic error. If the body or the message is null, the catch redraws the
                    // list and shows a generic error.
                    if (fosToRetailerInventoryOrderlistResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToRetailerInventoryOrderlistResponse.getErrorMsg());
                    } else if (fosToRetailerInventoryOrderlistResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToRetailerInventoryOrderlistResponse.getErrorMsg());
                    } else if (fosToRetailerInventoryOrderlistResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // New rows go after the existing ones, so page 2 follows page 1. The whole
                        // list is redrawn.
                        dataItems.addAll(fosToRetailerInventoryOrderlistResponse.getData());
                        adapterFosToRetailerInventoryOrderList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToRetailerInventoryOrderList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Token and LoginId come from saved preferences, the same login id is
     * sent as FosId, and OrderId comes from dataItem. Page size is fixed at "20" and the order is
     * by id, descending. Date bounds are the strings the caller passes (empty or epoch seconds),
     * and ApplyDate carries the current flag.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("PaymentType", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("Status", "");
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so each click runs at most one branch.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    void openFilterDialog() {
        // The new sheet is stored in the static field before it is shown, because its buttons
        // dismiss it through that field.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * A bottom sheet that reads and writes the activity's static state. A picked date goes
     * straight into stime or etime, even before Apply, and Apply or Reset starts a fresh load.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Prefill only happens while the filter is on. The stored milliseconds are formatted
            // in UTC, the same zone the picker uses, so 0 ms shows as 01-01-1970 and the date does
            // not move a day in zones west of UTC. Any formatting error leaves the placeholders in
            // place.
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(FosToRetailerInventoryOrderListActivity.stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));
                    calendar1.setTimeInMillis(FosToRetailerInventoryOrderListActivity.etime);
                    binding.tvEndDate.setText(format.format(calendar1.getTime()));
                } catch (Exception ignored) {
                }
            }

            binding.tvFromDate.setOnClickListener(this);
            binding.tvEndDate.setOnClickListener(this);
            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Flag 1 writes stime and flag 2 writes etime.
            if (v == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset turns the filter off and reloads page 1 without dates. stime and etime keep
            // their values but are not sent while the flag is false.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                fosToRetailerOrderList("1", pageno = 1, true, "first", "", "");

            }
            if (v == binding.btnApply) {
                // A date counts as chosen when its label no longer matches the selectdate
                // placeholder text.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                    return;
                }
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = true;
                // Both bounds are sent as seconds, with the flag already true so the icon and
                // ApplyDate reflect the filter.
                fosToRetailerOrderList("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000));
            }
        }

        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        FosToRetailerInventoryOrderListActivity.stime = selection;
                    } else if (flag == 2) {
                        FosToRetailerInventoryOrderListActivity.etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // Shown on the host activity's fragment manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
