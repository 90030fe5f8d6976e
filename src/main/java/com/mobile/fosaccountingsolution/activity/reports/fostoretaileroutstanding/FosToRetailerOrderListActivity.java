/*
 * Shows a paged list of order records for the one outstanding entry passed in through the intent.
 * Each request asks for 20 rows from a Retrofit endpoint and appends them to a RecyclerView. State
 * lives in static fields shared by the activity, its static loader and the nested bottom-sheet
 * filter: the adapter's backing list, the current page number, the last parsed response, the
 * picked date range and whether that range is applied. Every fresh load (first open, swipe
 * refresh, reset, apply) clears the list, sets pageno to 1 and sends "first". Scrolling near the
 * end sends "next" with the following page while the last response's max page is larger.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding;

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
import com.mobile.fosaccountingsolution.adapter.fostoretaileroutstanding.AdapterFosToRetailerOrderList;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoretailerorderlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.fostoretaileroutstanding.FosToRetailerOutstandingOrderListResponse;
import com.mobile.fosaccountingsolution.response.fostoretaileroutstanding.FosToRetailerOutstandingResponse;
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

public class FosToRetailerOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "AdminToRetailerOrderListActivity";
    /**
     * Static so the static loader and its callbacks can reach the views; it holds the views of the
     * most recently created activity.
     */
    static ActivityFostoretailerorderlistBinding binding;
    /**
     * Blocking progress dialog opened by the latest load started with from "1"; both callbacks
     * dismiss it.
     */
    static Dialog dialog;
    static Activity activity;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last page requested: set to 1 by fresh loads, raised by onLoadMore, and lowered again when a
     * "next" request fails.
     */
    static int pageno = 1;
    /**
     * Last parsed page response; onLoadMore reads its max page, so before the first response
     * arrives it is null and that call throws inside onLoadMore's catch.
     */
    static FosToRetailerOutstandingOrderListResponse fosToRetailerOutstandingOrderListResponse;
    /**
     * Entry received through the intent; its id is sent as OrderId on every request.
     */
    static FosToRetailerOutstandingResponse.DataItem dataItem;
    static AdapterFosToRetailerOrderList adapterFosToRetailerOrderList;
    /**
     * Backing list shared with the adapter; each successful page is appended, and fresh loads
     * clear it first.
     */
    static ArrayList<FosToRetailerOutstandingOrderListResponse.DataItem> dataItems;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Milliseconds returned by the date picker, which are UTC midnight of the chosen day; requests
     * send them divided by 1000 as epoch seconds.
     */
    public static Long stime, etime;
    /**
     * True only while a date range from the filter sheet is in effect. Every fresh load without a
     * range resets it.
     */
    static Boolean isApplyDate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFostoretailerorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Wires the toolbar, list, swipe refresh and scroll paging, then starts the first load only
     * when the device is online.
     */
    private void initComponent() {
        activity = this;
        try {
            // A missing extra yields null without an exception; the catch only swallows a failed
            // cast.
            dataItem = (FosToRetailerOutstandingResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception ignored) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_orderlist));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToRetailerOrderList = new AdapterFosToRetailerOrderList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToRetailerOrderList);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once after 100 ms; when offline nothing
                // reloads and the current rows stay.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerOrderListActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            // The assignment inside the argument resets the static page counter
                            // and passes 1 in the same step.
                            fosToRetailerOutStandingOrderList("1", pageno = 1, true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number handed in by the scroll listener is ignored; paging follows the
                // static pageno. With max page "3" and pageno 1, pages 2 and 3 are requested in
                // turn, then the else branch only logs.
                try {
                    if (Integer.parseInt(fosToRetailerOutstandingOrderListResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerOrderListActivity.this)) {
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // Later pages repeat the active date range, if any, so every page
                            // stays filtered the same way; 86400000 ms is sent as "86400".
                            fosToRetailerOutStandingOrderList("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "");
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
                // The back-to-top button appears once the first visible position is 3 or more.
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

        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToRetailerOutStandingOrderList("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * Starts one list request. from "1" uses the blocking dialog, otherwise the inline bar.
     * pagename and ispageload are sent as they are, and fromdate/enddate are epoch-second strings
     * or empty. Results are appended to dataItems on success; callers must clear the list first
     * for a fresh load.
     */
    static void fosToRetailerOutStandingOrderList(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // The filter icon shows the filled form while a date range is applied, based on
        // isApplyDate at call time.
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        // "1" shows a blocking progress dialog, anything else the inline progress bar
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        // A new client and service proxy are built for each request.
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrderList(Constant.VERSION, FosToRetailerOrderListActivity.getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // from is captured by the callback, so the same kind of indicator that was shown
                // is hidden.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // body() is null on an HTTP error status. The resulting exception is caught
                    // below, which redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    fosToRetailerOutstandingOrderListResponse = new Gson().fromJson(jsonst, FosToRetailerOutstandingOrderListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out, FALSE shows the server's error text, TRUE appends
                    // the rows, and any other value shows the generic error.
                    if (fosToRetailerOutstandingOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToRetailerOutstandingOrderListResponse.getErrorMsg());
                    } else if (fosToRetailerOutstandingOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToRetailerOutstandingOrderListResponse.getErrorMsg());
                    } else if (fosToRetailerOutstandingOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appending rather than replacing is what lets pages accumulate; a null
                        // data list throws here and lands in the catch below.
                        dataItems.addAll(fosToRetailerOutstandingOrderListResponse.getData());
                        adapterFosToRetailerOrderList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Redraws the list so a clear made before this request still shows even when
                    // parsing failed.
                    adapterFosToRetailerOrderList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // Rolls the counter back only if it still equals the page this call asked for, so
                // a fresh load that reset pageno meanwhile is not undone. A failed page 3 request
                // sets pageno back to 2, and the next scroll asks for page 3 again.
                if (pagename.equalsIgnoreCase("next") && FosToRetailerOrderListActivity.pageno == pageno) {
                    FosToRetailerOrderListActivity.pageno = pageno - 1;
                }
                // A network failure only hides the progress indicator; no message is shown.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Filters this screen does not use are sent blank, OrderId comes from
     * the intent entry, and ApplyDate is read from the static flag when the map is built. PageSize
     * goes as the string "20" while CurrentPageNo goes as an int.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("FosId", "");
        jsonParams.put("BankId", "");
        jsonParams.put("PaymentType", "");
        // Requires dataItem to be set; a null entry throws here before the request is made.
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
        // the login token is masked in the log output
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.put("Token", "***");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Two independent checks; each view triggers only its own action.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    /**
     * The sheet is kept in a static field so its own buttons can dismiss it through that field.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static nested sheet that reads and writes the outer static state; its own binding field
     * hides the outer static binding inside this class.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        /**
         * Views of the sheet layout, separate from the activity's binding.
         */
        private DialogBottomfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Fills both fields from the stored range only while it is applied, so after a reset
            // the fields show their placeholder text.
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    // Formatting in UTC keeps the shown day equal to the picked day; a local-zone
                    // format could show the previous day in zones west of UTC.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));
                    calendar1.setTimeInMillis(etime);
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
            if (v == binding.tvFromDate) {
                // Flag 1 stores into stime and flag 2 into etime.
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            if (v == binding.btnReset) {
                // Reset clears the range and reloads page 1 without dates, which also switches the
                // filter icon back.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                FosToRetailerOrderListActivity.fosToRetailerOutStandingOrderList("1", pageno = 1, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // A field still showing the placeholder text means no date was picked; both dates
                // are required before applying.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // The flag is set before the call so the loader fills the icon and
                    // getParamValue sends ApplyDate true.
                    isApplyDate = true;
                    // dates are sent as epoch seconds
                    FosToRetailerOrderListActivity.fosToRetailerOutStandingOrderList("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000));
                }
            }
        }

        /**
         * Opens a single-date picker. On confirm, the selection is stored in stime or etime by
         * flag and then written into the field as dd-MM-yyyy in UTC. Cancelling leaves both the
         * field and the stored value unchanged.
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
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(format.format(calendar.getTime()));
                }
            });
            // Shown on the hosting activity's fragment manager, so the sheet must still be
            // attached when this runs.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
