/*
 * Shows a paged, filterable list of orders belonging to the outstanding record passed in through
 * the intent. The first page loads on create. Later pages load as the list scrolls, and a swipe
 * refresh or a filter change starts again from page 1. The activity and its nested bottom-sheet
 * fragment share state through static fields: the binding, list, adapter, page counter, last
 * response, filter flag and chosen date range. The fragment calls the same static request method
 * after changing that state. Each successful response is appended to the shared list and the
 * adapter is then notified.
 */
package com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding;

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
import com.mobile.fosaccountingsolution.adapter.admintoretaileroutstanding.AdapterAdminToRetailerOrderList;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintoretailerorderlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.admintoretaileroutstanding.AdminToRetailerOrderListResponse;
import com.mobile.fosaccountingsolution.response.admintoretaileroutstanding.AdminToRetailerOutstandingResponse;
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

public class AdminToRetailerOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = AdminToRetailerOrderListActivity.class.getSimpleName();
    /**
     * Static so that the static request method and the nested fragment can reach the views; it is
     * overwritten each time an instance is created.
     */
    static ActivityAdmintoretailerorderlistBinding binding;
    static ArrayList<AdminToRetailerOrderListResponse.DataItem> dataItems;
    private LinearLayoutManager linearLayoutManager;
    static AdapterAdminToRetailerOrderList adapterAdminToRetailerOrderList;
    static AdminToRetailerOrderListResponse adminToRetailerOrderListResponse;
    static Dialog dialog;
    /**
     * Tracks the last requested page; reset to 1 by every full reload and raised by one for each
     * page loaded on scroll.
     */
    static int pageno = 1;
    static Activity activity;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Selected start and end of the filter range in UTC milliseconds, as the date picker returns
     * them; sent to the server as whole seconds.
     */
    public static Long stime;
    public static Long etime;

    static AdminToRetailerOutstandingResponse.DataItem dataItem;

    /**
     * True once a date filter has been applied; it drives the filter icon, the ApplyDate request
     * field and whether scroll paging resends the dates.
     */
    static Boolean isApplyDate = false, isPrint = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdmintoretailerorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Wires the toolbar, list, paging and refresh, then requests page 1 if the device is online.
     */
    private void initComponent() {
        activity = this;
        try {
            // If the extra is missing or of another type, the exception is swallowed and dataItem
            // keeps its previous value.
            dataItem = (AdminToRetailerOutstandingResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retailer_bank_collection));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivPdf.setVisibility(View.GONE);
        binding.toolbar.ivPdf.setOnClickListener(this);
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterAdminToRetailerOrderList = new AdapterAdminToRetailerOrderList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterAdminToRetailerOrderList);

        // The refresh spinner is hidden at once and the reload runs after a 100 ms delay; offline,
        // nothing is cleared or reloaded.
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(AdminToRetailerOrderListActivity.this)) {
                            dataItems.clear();
                            // A refresh drops any applied date filter and reloads without dates.
                            isApplyDate = false;
                            // The assignment expression resets the static page counter to 1 and
                            // passes that same value; the method's parameter shadows the field.
                            retailerToAdminOutStandingOrderList("1", pageno = 1, true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);
        // Scroll callback that handles both infinite paging and the visibility of the back-to-top
        // button.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Requests the next page only while the server's max page exceeds the current
                    // page; for example, with max page 3 and pageno 3, nothing loads. If no
                    // response has arrived yet or the max page is not numeric, the exception is
                    // logged and no page is requested.
                    if (Integer.parseInt(adminToRetailerOrderListResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(AdminToRetailerOrderListActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // Later pages keep the active filter by resending the range in
                            // seconds; for example, a stored stime of 86400000 ms is sent as
                            // "86400".
                            retailerToAdminOutStandingOrderList("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "");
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
                // The button appears once the first visible row is at position 3 or later, and
                // hides at 0 to 2.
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


        // Page 1 is requested with an empty date range and the filter flag cleared.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            retailerToAdminOutStandingOrderList("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * A "from" value of "1" shows a blocking progress dialog, and any other value shows the inline
     * progress bar. The callback dismisses whichever was shown, on both success and failure.
     */
    static void retailerToAdminOutStandingOrderList(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        // Full reloads pass "1" and scroll paging passes "2".
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The version constant and the parameter map go to the service call, which runs
        // asynchronously; the callbacks then update the shared list.
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrderList(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }

                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                try {
                    String jsonst = response.body().string();
                    adminToRetailerOrderListResponse = new Gson().fromJson(jsonst, AdminToRetailerOrderListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN signs the user out and FALSE shows the server's error message. Only
                    // TRUE adds data. Any other value shows a generic error, and so does a body
                    // that fails to parse.
                    if (adminToRetailerOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, adminToRetailerOrderListResponse.getErrorMsg());
                    } else if (adminToRetailerOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, adminToRetailerOrderListResponse.getErrorMsg());
                    } else if (adminToRetailerOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended, not replaced, so every page-1 load clears dataItems
                        // first to avoid duplicate rows.
                        dataItems.addAll(adminToRetailerOrderListResponse.getData());
                        adapterAdminToRetailerOrderList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // The adapter is still refreshed so that the list matches dataItems after a
                    // reload cleared it.
                    adapterAdminToRetailerOrderList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A network failure only removes the progress indicator; no message is shown and
                // the list stays as it was.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body from the stored login token and id, the order id of the passed-in
     * record and the paging and date fields. Many fields are sent empty. The sort is fixed to id
     * descending, with 20 rows per page.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("BankId", "");
        jsonParams.put("PaymentType", "");
        // Every order in the list is scoped to the record received in initComponent.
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


        // The server receives the filter flag as well as the dates; without a filter the dates go
        // as empty strings.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen; the filter icon opens the date bottom sheet.
        if (v == binding.toolbar.ivBack) {
            finish();
        }

        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    /**
     * A new sheet is created on each tap; it reads the current filter state from the static
     * fields.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();

        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static nested fragment, so it reaches the activity's data only through the shared static
     * fields and the static request method.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        /**
         * When a filter is active, both date fields are pre-filled from the stored range so the
         * sheet reopens showing it.
         */
        private void initComponentDialog() {
            if (isApplyDate) {
                try {
                    SimpleDateFormat form = new SimpleDateFormat("dd-MM-yyyy");
                    // The formatter and calendars use UTC because the picker's selection is a
                    // UTC-midnight millisecond value; a local zone could show the previous or next
                    // day.
                    form.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(form.format(calendar.getTime()));

                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(form.format(calendar1.getTime()));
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
            // Reset closes the sheet, clears the filter and reloads page 1 without dates.
            if (v == binding.btnReset) {
                dismiss();
                dataItems.clear();
                isApplyDate = false;
                retailerToAdminOutStandingOrderList("1", pageno = 1, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // A field that still shows the "select date" placeholder counts as unset, and
                // Apply is refused with a toast.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    dismiss();
                    dataItems.clear();
                    isApplyDate = true;
                    // Applying clears the list, sets the filter flag and reloads page 1 with the
                    // stored range converted from milliseconds to seconds.
                    retailerToAdminOutStandingOrderList("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000));
                }
            }
        }

        /**
         * Flag 1 stores the pick as the start time and flag 2 as the end time. A pick updates the
         * shared static values immediately, even if Apply is never pressed.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat form = new SimpleDateFormat("dd-MM-yyyy");
                    form.setTimeZone(TimeZone.getTimeZone("UTC"));

                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(form.format(calendar.getTime()));
                }
            });
            // The picker is shown on the hosting activity's fragment manager rather than this
            // sheet's child manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }


}
