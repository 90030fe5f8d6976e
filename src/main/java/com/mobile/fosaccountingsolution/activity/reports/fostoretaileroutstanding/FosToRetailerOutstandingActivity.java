/*
 * Lists the signed-in field officer's outstanding orders to retailers. They are fetched twenty at
 * a time from the server and appended to a RecyclerView as the user scrolls. Every load goes
 * through fosToRetailerOutStandingOrder, which builds the request body with getParamValue and, on
 * a successful reply, adds the returned rows to the shared dataItems list behind the adapter. All
 * screen state is static (binding, list, page number, status and date filters, picked start and
 * end times), so the nested filter sheet reads and writes it directly before asking for a fresh
 * load. Replies only ever append, so each caller of a "first" load clears dataItems beforehand.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding;

import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_ID;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_TOKEN;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.adapter.fostoretaileroutstanding.AdapterFosToRetailerOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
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

/**
 * Handles the toolbar back, filter and clear-filter icons and the add button through the single
 * onClick below.
 */
public class FosToRetailerOutstandingActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = FosToRetailerOutstandingActivity.class.getSimpleName();

    private LinearLayoutManager linearLayoutManager;
    /**
     * Static copies of the activity and its view binding let the static loader and the nested
     * sheet reach the screen; they are set in onCreate and initComponent, which run before any
     * load.
     */
    static Activity activity;
    static ActivityFostoretaileroutstandingBinding binding;

    /**
     * Last parsed reply; onLoadMore reads its max page count to decide whether another page
     * exists.
     */
    static FosToRetailerOutstandingResponse fosToRetailerOutstandingResponse;
    /**
     * Backing list shared with the adapter; loads append to it, and the refresh, filter, clear and
     * reset paths empty it first.
     */
    static ArrayList<FosToRetailerOutstandingResponse.DataItem> dataItems;
    static AdapterFosToRetailerOutstanding adapterFosToRetailerOutstanding;

    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Next page to request. onLoadMore advances it and every "first" load sets it back to 1.
     */
    static int pageno = 1;
    /**
     * True only while a start and an end date are both applied; it drives the ApplyDate field, the
     * filled filter icon, the dates sent when paging and the prefilled dates in the sheet.
     */
    static Boolean isApplyDate = false;
    /**
     * Status picked in the filter sheet, sent as OrderStatus; empty means no status filter.
     */
    static String orderStatus = "";

    /**
     * Blocking progress dialog of the latest load started with from "1", dismissed when that call
     * answers.
     */
    static Dialog dialog;

    /**
     * Picked dates as epoch milliseconds from the date picker, null until chosen or after a reset
     * in the sheet.
     */
    public static Long stime, etime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFostoretaileroutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Wires the toolbar, list, pull-to-refresh, endless scrolling and back-to-top button, then
     * runs the first load if the device is online.
     */
    private void initComponent() {
        activity = this;

        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_outstanding1));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToRetailerOutstanding = new AdapterFosToRetailerOutstanding(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToRetailerOutstanding);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once after the 100 ms delay because the load shows its
                // own blocking dialog instead.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerOutstandingActivity.this)) {
                            // Pull-to-refresh drops both the date and status filters, unlike the
                            // initial load and the return from the add screen, which leave
                            // orderStatus as it is.
                            dataItems.clear();
                            isApplyDate = false;
                            orderStatus = "";
                            FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno, true, "first", "", "");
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
                    // Asks for a further page only while the server's max page exceeds the current
                    // one; e.g. max page "3" with pageno 3 stops. If no reply has been parsed yet,
                    // or max page is not a number, the exception is caught and logged.
                    if (Integer.parseInt(fosToRetailerOutstandingResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerOutstandingActivity.this)) {
                            // pageno is raised before the call so the request carries the new
                            // page; e.g. 1 becomes 2.
                            pageno++;
                            logE(TAG + "API calling.....   " + pageno);
                            // Paging keeps the date filter: ApplyDate and the dates go out as last
                            // applied.
                            String from = isApplyDate ? String.valueOf(stime / 1000) : "";
                            String end = isApplyDate ? String.valueOf(etime / 1000) : "";
                            FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("2", pageno, true, "next", from, end);
                        }
                    } else {
                        logE(TAG + "elseeeeee   ");
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                }
            }

            @Override
            public void onFirstVisibleItem(int pos) {
                // The back-to-top button appears once the first visible row is at position 3 or
                // later, and hides again above that.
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

        // The network is checked first; offline, the list stays empty and nothing is requested.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno, true, "first", "", "");
        }
    }

    // from "1" shows the blocking progress dialog, any other value the inline progress bar
    static void fosToRetailerOutStandingOrder(String from, int pageno, Boolean ispageload,
                                                String pagename, String fromdate, String enddate) {
        // A "first" load resets both the parameter and the shared counter to 1, so callers may
        // pass any pageno; e.g. after scrolling to page 4, applying a filter requests page 1
        // again.
        if (pagename.equals("first")) FosToRetailerOutstandingActivity.pageno = pageno = 1;
        // The filled icon reflects only a date filter; a status-only filter keeps the plain icon.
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

        // The body map from getParamValue is sent together with Constant.VERSION through the
        // RequestInterface method.
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrder(Constant.VERSION,
                getParamValue(pageno, ispageload, pagename, fromdate, enddate));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hides whichever progress indicator the call showed, matching the from choice
                // made at the start.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                logE(TAG + "url   " + response.raw().request().url());

                try {
                    // An empty body, bad JSON or a null responseMsg ends up in the catch below. In
                    // that case the list is redrawn and a generic error shown.
                    String jsonst = response.body().string();
                    // Stored in the static field so onLoadMore can read its max page.
                    fosToRetailerOutstandingResponse = new Gson().fromJson(jsonst, FosToRetailerOutstandingResponse.class);

                    // RELOGIN logs the user out with the server's error message; FALSE shows that
                    // message; TRUE appends the page; any other value shows a generic error. Rows
                    // are never removed here, so earlier pages stay.
                    if (fosToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToRetailerOutstandingResponse.getErrorMsg());
                    } else if (fosToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToRetailerOutstandingResponse.getErrorMsg());
                        adapterFosToRetailerOutstanding.notifyDataSetChanged();
                    } else if (fosToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // This appends, so a "first" load replaces the list only because its
                        // caller cleared dataItems beforehand.
                        dataItems.addAll(fosToRetailerOutstandingResponse.getData());
                        adapterFosToRetailerOutstanding.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterFosToRetailerOutstanding.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToRetailerOutstanding.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                // On network failure the list is redrawn as it stands and no message is shown to
                // the user.
                adapterFosToRetailerOutstanding.notifyDataSetChanged();
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Most keys are fixed or empty; only the page number, page name,
     * dates, status and ApplyDate vary between calls.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload,
                                                 String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        // The logged-in id doubles as FosId, so only that officer's orders are asked for.
        jsonParams.put("FosId", PrefManager.getPref(activity, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("FosApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("SearchSource", "");
        // Read from the static field rather than passed in, so the status chosen in the sheet also
        // applies to every later page.
        jsonParams.put("OrderStatus", orderStatus);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        // Page size is twenty rows, sent as a string, while CurrentPageNo goes as a number.
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // ApplyDate comes from the static flag; FromDate and EndDate are seconds since the epoch
        // as strings, or empty when no dates apply.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");

        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, and a click matches at most one of these views.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        // Clear-filter drops the status and the date flag and reloads page one, but stime and
        // etime keep their values, so the date fields stay blank only until dates are picked
        // again.
        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                orderStatus = "";
                isApplyDate = false;
                FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno, true, "first", "", "");
            }
        }
        if (v == binding.fabAdd) {
            // Opens the add screen with request code 101; whatever it returns, onActivityResult
            // reloads the list.
            startActivityForResult(new Intent(this, AddOrderFostoRetailerOutstandingActivity.class), 101);
        }
    }

    /**
     * Reloads page one on any result, without checking the request or result code. It drops the
     * date filter but keeps the status filter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "----onActivityResult----");
        try {
            // Any exception raised by the reload is swallowed here.
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                isApplyDate = false;
                FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno, true, "first", "", "");
            }
        } catch (Exception e1) {
        }
    }

    /**
     * A new sheet is made each time, so its radio buttons and dates are rebuilt from the static
     * state.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Shares the activity's static fields rather than holding filter state of its own, so its
     * choices outlive the sheet.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogOutstandingfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogOutstandingfilterBinding.inflate(inflater);
            initComponentDialog();

            return binding.getRoot();
        }

        /**
         * Fills the sheet from the current state, builds one radio button per saved status and
         * hooks up the date fields and buttons.
         */
        private void initComponentDialog() {

            // Prefills the dates only when a date filter is applied; formatting in UTC shows the
            // same calendar day the picker returned.
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    c.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(c.getTime()));

                    c1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(c1.getTime()));
                } catch (Exception e) {
                }
            }

            // Statuses come from a list saved in preferences; with none saved, the group stays
            // empty and no listener is set.
            ArrayList<String> arrayList = PrefManager.getList(getActivity(), PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS);
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    MaterialRadioButton materialRadioButton = new MaterialRadioButton(getActivity());
                    materialRadioButton.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    materialRadioButton.setText(arrayList.get(i));

                    binding.radioGroup.addView(materialRadioButton);
                }

                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        MaterialRadioButton rb = group.findViewById(checkedId);
                        // Picking a status writes orderStatus at once, before Apply, so it stays
                        // in effect for later loads even if the sheet is dismissed. The earlier
                        // choice is not re-checked when the sheet reopens.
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
                // Flag 1 stores the picked date into stime, and flag 2 stores it into etime.
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset dismisses the sheet, clears the status and both dates, and reloads page one
            // without filters.
            if (v == binding.btnReset) {
                dismiss();
                orderStatus = "";
                stime = null;
                etime = null;
                dataItems.clear();
                isApplyDate = false;
                FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // With no status chosen, both dates must be picked; with a status, the dates are
                // optional. A field still showing the selectdate string counts as not picked.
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

                dismiss();
                dataItems.clear();

                // Dividing a null stime or etime fails on unboxing and is caught, leaving that
                // string empty. E.g. stime 86400000 ms gives from "86400"; with etime null, end
                // stays "".
                String from = "", end = "";
                try {
                    from = String.valueOf(stime / 1000);
                    end = String.valueOf(etime / 1000);
                } catch (Exception e) {
                }
                // The date filter counts as applied only when both strings are set. With only a
                // start date, from is still passed but ApplyDate goes out false.
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(end)) {
                    isApplyDate = true;
                } else {
                    isApplyDate = false;
                }
                FosToRetailerOutstandingActivity.fosToRetailerOutStandingOrder("1", pageno,
                        true, "first", from, end);
            }
        }

        /**
         * Shows a date picker and, on confirm, stores the selection (the day's start in UTC, in
         * milliseconds) into stime or etime and writes it into the field as dd-MM-yyyy.
         */
        private void openDatePicker(EditText tvDate, int flag) {

            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    c.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));

                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    // Formatting in UTC keeps the shown day equal to the picked one; a local zone
                    // west of UTC would show the day before.
                    tvDate.setText(format.format(c.getTime()));
                }
            });
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

}
