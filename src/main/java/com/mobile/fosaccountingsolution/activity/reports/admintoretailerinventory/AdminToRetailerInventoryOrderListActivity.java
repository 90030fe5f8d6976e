/*
 * Shows a paged, optionally date-filtered list of rows for one order that the previous screen
 * passes in, loaded from the server with Retrofit. onCreate inflates the layout and calls
 * initComponent, which wires the list, pull-to-refresh, endless scrolling and the filter button,
 * then loads page 1. retailerToAdminOrderList builds its request body with getParamValue and
 * appends each successful page to the shared dataItems list that the adapter draws. The nested
 * filter sheet sets stime, etime and isApplyDate and then reloads from page 1. All of this shares
 * state through static fields, so the sheet and the static request method rely on the activity
 * having set them first.
 */
package com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.admintoretailerinventory.AdapterAdminToRetailerInventoryOrderList;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintoretailerorderlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.admintoretailerinventory.AdminToRetailerInventoryOrderListResponse;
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

/**
 * Screen activity; most of its state is held in static fields so that the static request method,
 * its callbacks and the nested static fragment can all reach it.
 */
public class AdminToRetailerInventoryOrderListActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = "AdminToRetailerInventoryOrderListActivity";
    /**
     * Static so that the request callback and the filter sheet can reach the toolbar, progress bar
     * and list views.
     */
    static ActivityAdmintoretailerorderlistBinding binding;

    private LinearLayoutManager linearLayoutManager;
    static Activity activity;
    static Dialog dialog;
    /**
     * The same list instance is handed to the adapter, so loads must clear it or append to it in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    static ArrayList<AdminToRetailerInventoryOrderListResponse.DataItem> dataItems;
    /**
     * Holds the most recent parsed response; onLoadMore reads its max page to decide whether
     * another page exists.
     */
    static AdminToRetailerInventoryOrderListResponse adminToRetailerInventoryOrderListResponse;
    static AdapterAdminToRetailerInventoryOrderList adapterAdminToRetailerInventoryOrderList;
    /**
     * Last page requested. Every first-page load resets it to 1, and next-page loads increment it
     * just before the call.
     */
    static int pageno = 1;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Millisecond values from the date picker, sent to the server divided by 1000; for example
     * 1,700,000,000,000 ms is sent as "1700000000".
     */
    public static Long stime, etime;
    /**
     * Marks whether the date filter is active; it drives the filter icon, the ApplyDate parameter
     * and whether later pages send dates.
     */
    static Boolean isApplyDate = false;
    /**
     * The order received through the "DataItem" intent extra; getParamValue sends its id as
     * OrderId.
     */
    static AdminToRetailerInventoryResponse.DataItem dataItem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initComponent runs, because everything there goes through it.
        binding = ActivityAdmintoretailerorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = AdminToRetailerInventoryOrderListActivity.this;
        try {
            // A failed cast or lookup is caught and ignored, so dataItem keeps whatever value it
            // already had.
            dataItem = (AdminToRetailerInventoryResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retailer_orderlist));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        dataItems = new ArrayList<>();

        // The same layout manager is passed to the endless scroll listener so it can read the
        // visible positions of this list.
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterAdminToRetailerInventoryOrderList = new AdapterAdminToRetailerInventoryOrderList(AdminToRetailerInventoryOrderListActivity.this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterAdminToRetailerInventoryOrderList);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 100 ms the swipe spinner is stopped at once, because a "1" load shows the
                // blocking dialog as its own progress indicator.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(AdminToRetailerInventoryOrderListActivity.this)) {
                            // Refresh empties the list and clears the date filter, so
                            // pull-to-refresh always returns to the unfiltered first page.
                            dataItems.clear();
                            isApplyDate = false;
                            // Every first-page load starts again at page 1.
                            retailerToAdminOrderList("1", pageno = 1, true, "first", "", "");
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
                    // getMaxPage is a string. If it is null or not a number, or no response has
                    // arrived yet, the exception is caught and logged and nothing loads. For
                    // example, with max page "3" and pageno 3 no call is made.
                    if (Integer.parseInt(adminToRetailerInventoryOrderListResponse.getMaxPage()) > pageno) {
                        // The page number is advanced only when the call is made, and new rows are
                        // appended to the existing list rather than replacing it.
                        if (AppUtilsCommon.getInternetStatus(AdminToRetailerInventoryOrderListActivity.this)) {
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // "2" selects the inline progress bar so scrolling is not blocked.
                            // "next" tells the server this is a follow-up page. Paging keeps any
                            // active date filter for later pages.
                            retailerToAdminOrderList("2", pageno, true, "next", isApplyDate ? stime / 1000 + "" : "", isApplyDate ? etime / 1000 + "" : "");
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
                // The scroll-to-top button appears once the first visible position is 3 or more,
                // and hides above that.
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

        // Initial load when the screen opens, unfiltered and from page 1. With no connection
        // nothing loads and the list stays empty.
        if (AppUtilsCommon.getInternetStatus(AdminToRetailerInventoryOrderListActivity.this)) {
            dataItems.clear();
            isApplyDate = false;
            retailerToAdminOrderList("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * Loads one page. from picks the progress style, pageno and pagename go to the server, and
     * fromdate and enddate hold epoch seconds or are empty. Callers must set isApplyDate and clear
     * dataItems before calling for page 1.
     */
    static void retailerToAdminOrderList(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        if (isApplyDate) {
            // The icon shows the filter state as it is at request time, which is why every caller
            // sets isApplyDate before calling.
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }

        // "1" shows a blocking progress dialog, anything else the inline progress bar
        if (from.equalsIgnoreCase("1")) {
            // Kept in a static field so that the callback, running later, can dismiss this same
            // dialog.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else binding.progress.setVisibility(View.VISIBLE);

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The API version constant is sent together with the body map from getParamValue.
        Call<ResponseBody> call = req.RetailerToAdminOrderList(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback captures from, so it hides the same indicator that was shown for
                // this call.
                if (from.equalsIgnoreCase("1")) dialog.dismiss();
                else binding.progress.setVisibility(View.GONE);
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // On a non-success HTTP status body() is null and the dereference throws,
                    // which the catch below handles.
                    String jsonst = response.body().string();
                    adminToRetailerInventoryOrderListResponse = new Gson().fromJson(jsonst, AdminToRetailerInventoryOrderListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN signs the user out, FALSE shows the server message, and TRUE appends
                    // the page data. Any other value shows a generic error. A null body or message
                    // goes to the catch, which redraws the list and shows a generic error.
                    if (adminToRetailerInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, adminToRetailerInventoryOrderListResponse.getErrorMsg());
                    } else if (adminToRetailerInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, adminToRetailerInventoryOrderListResponse.getErrorMsg());
                    } else if (adminToRetailerInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appends rather than replaces. Page-1 callers have already cleared the
                        // list, so a page-1 load ends up holding only the new rows.
                        dataItems.addAll(adminToRetailerInventoryOrderListResponse.getData());
                        adapterAdminToRetailerInventoryOrderList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Redraws with whatever the list already holds, so rows from earlier pages
                    // stay visible after a failed parse.
                    adapterAdminToRetailerInventoryOrderList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A network failure only hides the progress indicator, with no message to the user
                // and no change to the list.
                if (from.equalsIgnoreCase("1")) dialog.dismiss();
                else binding.progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the JSON body for one page. Its pageno parameter hides the static field, so the value
     * passed in is the one sent.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // Token and login id come from stored preferences; the login id is also sent as FosId
        // below.
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("BankId", "");
        jsonParams.put("PaymentType", "");
        // OrderId limits the results to the order this screen was opened for.
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("Status", "");
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        // Fixed at 20 rows per page, sorted by id in descending order.
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // ApplyDate comes from the static flag, not from whether the date strings are empty.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Two separate checks on which view was clicked: the back icon closes the screen, the
        // filter icon opens the sheet.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    /**
     * A new sheet is created on each open, and the static field lets the sheet's handlers dismiss
     * the instance being shown.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet for picking a date range. Being static, it reads and writes the outer class's
     * static fields, and its apply and reset buttons start the reload.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        /**
         * This field hides the activity's static binding inside the sheet, so binding here means
         * the sheet's own views.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Fills in the fields only when a filter is active, formatting the stored millis as
            // dd-MM-yyyy; for example 0 ms shows "01-01-1970".
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    // Both the formatter and the calendars use UTC, so the day shown matches the
                    // day the picker returned whatever the device time zone.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));
                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(calendar1.getTime()));
                } catch (Exception e) {
                }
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
                // Reset closes the sheet, clears the list and filter, and reloads page 1
                // unfiltered, the same as a pull-to-refresh.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                retailerToAdminOrderList("1", pageno = 1, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // A field still showing the placeholder string means no date was picked. The from
                // date is checked first, so only one message shows at a time.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    // Apply closes the sheet, empties the list, marks the filter active and
                    // reloads from page 1.
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    isApplyDate = true;
                    // dates are sent as epoch seconds
                    retailerToAdminOrderList("1", pageno = 1, true, "first", stime / 1000 + "", etime / 1000 + "");
                }
            }
        }

        /**
         * flag 1 stores the picked day in stime and flag 2 in etime; either way the chosen field
         * shows it as dd-MM-yyyy in UTC.
         */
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
                    // The statics are written as soon as a date is confirmed, before Apply is
                    // pressed; isApplyDate controls whether they are actually sent.
                    if (flag == 1) stime = selection;
                    else if (flag == 2) etime = selection;
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // Shown through the host activity's fragment manager, so the picker opens above the
            // bottom sheet.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
