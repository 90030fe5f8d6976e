/*
 * Shows the order lines of one inventory order, passed in the launching Intent, as a paged list
 * fetched from the server, with pull-to-refresh, a jump-to-top button and a bottom-sheet
 * date-range filter. State lives in static fields so the static request method and the static
 * nested filter fragment can reach it. initComponent runs first and sets activity and dataItem,
 * which every request needs, then loads page 1. fosToAdminOrderList sends the map built by
 * getParamValue, parses the reply with Gson and appends it to dataItems. Scrolling loads further
 * pages while the server's MaxPage allows, and refresh, reset and apply each clear the list and
 * start again at page 1.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory;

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
import com.mobile.fosaccountingsolution.adapter.fostoadmininventory.AdapterFosToAdminInventoryOrderList;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoadmininventoryorderlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.fostoadmininventory.FosToAdminInventoryOrderListResponse;
import com.mobile.fosaccountingsolution.response.fostoadmininventory.FosToAdminInventoryResponse;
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

public class FosToAdminInventoryOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "FosToAdminInventoryOrderListActivity";
    /**
     * These statics are shared with fosToAdminOrderList and FilterBottomSheetFragment; each
     * onCreate overwrites them with the newest instance.
     */
    static ActivityFostoadmininventoryorderlistBinding binding;
    static Activity activity;
    static FosToAdminInventoryResponse.DataItem dataItem;
    static ArrayList<FosToAdminInventoryOrderListResponse.DataItem> dataItems;
    static AdapterFosToAdminInventoryOrderList adapterFosToAdminInventoryOrderList;
    static FosToAdminInventoryOrderListResponse fosToAdminInventoryOrderListResponse;
    /**
     * Page number last requested, starting at 1; every first-page load writes 1 back through the
     * pageno = 1 argument, which both assigns this field and passes 1.
     */
    static int pageno = 1;
    /**
     * True while a from/end range is active; it is sent as ApplyDate, picks the filter icon and
     * makes the sheet prefill both dates.
     */
    static Boolean isApplyDate = false;
    /**
     * Raw picker selections in UTC epoch milliseconds; requests send them divided by 1000 as
     * seconds, so 86400000 goes out as "86400".
     */
    public static Long stime, etime;
    /**
     * Kept so the fragment's own Reset and Apply buttons can dismiss it.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Progress dialog for blocking loads (from "1"); the callbacks of those loads dismiss it.
     */
    static Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, which wires every view through it.
        binding = ActivityFostoadmininventoryorderlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        try {
            // Supplies OrderId for every request in getParamValue; a failed read is ignored and
            // leaves dataItem as it was.
            dataItem = (FosToAdminInventoryResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }

        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_admin_orderlist));
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);

        // The adapter receives this same list object, so later addAll plus notifyDataSetChanged is
        // what makes rows appear.
        dataItems = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToAdminInventoryOrderList = new AdapterFosToAdminInventoryOrderList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToAdminInventoryOrderList);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 100 ms the spinner is stopped; when offline nothing is reloaded and the
                // list stays as it was.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(FosToAdminInventoryOrderListActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            // A refresh also drops any active date filter, so page 1 is reloaded
                            // unfiltered.
                            fosToAdminOrderList("1", pageno = 1, true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // current_page from the listener is ignored; the static pageno decides which page is
        // requested.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Uses MaxPage from the last parsed response: with MaxPage "3" and pageno 2,
                    // page 3 is requested; at pageno 3 nothing is sent. A missing response or
                    // non-numeric MaxPage throws and is only logged.
                    if (Integer.parseInt(fosToAdminInventoryOrderListResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(FosToAdminInventoryOrderListActivity.this)) {
                            // Incremented before the call is sent; onFailure steps it back if the
                            // request fails.
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // Paging keeps the date filter that loaded the first page.
                            fosToAdminOrderList("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "");
                        }
                    } else {
                        AppUtilsCommon.logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                }
            }

            @Override
            public void onFirstVisibleItem(int position) {
                // The jump-to-top button appears once the first visible row index reaches 3.
                if (position >= 3) {
                    binding.fabTop.setVisibility(View.VISIBLE);
                } else {
                    binding.fabTop.setVisibility(View.GONE);
                }
            }
        });

        binding.fabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rv.smoothScrollToPosition(0);
            }
        });

        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToAdminOrderList("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * from "1" uses the blocking dialog and any other value the inline progress bar; fromdate and
     * enddate are epoch seconds as strings, or empty when no range is applied.
     */
    static void fosToAdminOrderList(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // The icon reflects isApplyDate at call time, so callers set the flag before calling.
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }

        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToAdminOrderList(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hides whichever indicator this call showed, chosen by the same from value.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }

                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // All four branches depend on ResponseMsg; a null body or message throws, and
                    // the catch redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    fosToAdminInventoryOrderListResponse = new Gson().fromJson(jsonst, FosToAdminInventoryOrderListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out with the server's ErrorMsg, FALSE shows that
                    // message, TRUE appends the page, and any other value shows the generic error.
                    if (fosToAdminInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToAdminInventoryOrderListResponse.getErrorMsg());
                    } else if (fosToAdminInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToAdminInventoryOrderListResponse.getErrorMsg());
                    } else if (fosToAdminInventoryOrderListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended, not replaced; every page-1 caller clears dataItems
                        // first, so pages build up in order.
                        dataItems.addAll(fosToAdminInventoryOrderListResponse.getData());
                        adapterFosToAdminInventoryOrderList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToAdminInventoryOrderList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // The indicator that was shown is hidden, and a failed next page steps the page
                // number back so that page is not skipped.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                    // The pageno on the right is this call's parameter, so a failed page 3 sets
                    // the field to 2 and the next scroll asks for page 3 again.
                    FosToAdminInventoryOrderListActivity.pageno = pageno - 1;
                }
            }
        });
    }

    /**
     * Builds the request body: 20 rows per page, ordered by id descending, with LoginId and FosId
     * both taken from the stored login id and OrderId from dataItem.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("PaymentType", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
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
        // Read from the static flag, not derived from the date arguments, so it must already match
        // fromdate and enddate when this runs.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        // keep the session token out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    @Override
    public void onClick(View view) {
        // Independent checks; a click matches at most one of the two views.
        if (view == binding.toolbar.ivBack) {
            finish();
        }

        if (view == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static nested so it can use the outer statics; its own binding field hides the activity's
     * binding inside this class.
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
            // Prefills the previous range, formatted as dd-MM-yyyy in UTC like the picker; if
            // formatting fails, the labels keep their default text.
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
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
        public void onClick(View view) {
            if (view == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }

            if (view == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }

            if (view == binding.btnReset) {
                // Reset closes the sheet, drops the range and reloads page 1 without dates.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                fosToAdminOrderList("1", pageno = 1, true, "first", "", "");
            }

            if (view == binding.btnApply) {
                // A label still showing the selectdate placeholder means that date was never
                // picked here or prefilled, so Apply asks for it instead of loading.
                if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    dataItems.clear();
                    // The flag is set before the call so the filled icon is shown and ApplyDate is
                    // sent as true along with both dates in seconds.
                    isApplyDate = true;
                    fosToAdminOrderList("1", pageno = 1, true, "first", String.valueOf(stime / 1000), String.valueOf(etime / 1000));
                }
            }
        }

        // flag 1 sets the from date, flag 2 the end date
        private void openDatePicker(EditText tvDate, int flag) {
            // A single-date picker whose selection is UTC epoch milliseconds at the start of the
            // chosen day.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // Formatting in UTC keeps the shown day equal to the picked day whatever the
                    // device time zone is.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));

                    if (flag == 1) {
                        // Only the chosen bound is stored; the matching label is updated just
                        // below in either case.
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }

                    tvDate.setText(format.format(calendar.getTime()));
                }
            });

            // Shown on the host activity's fragment manager, above the bottom sheet.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
