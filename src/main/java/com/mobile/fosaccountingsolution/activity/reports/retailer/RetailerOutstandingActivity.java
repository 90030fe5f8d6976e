/*
 * Shows one retailer's outstanding items in a paged, pull-to-refresh list, lets the user select
 * rows and carry them to the order screen, and filters the list by search text and optional dates.
 * The activity and its static nested bottom sheet share state through static fields: the binding,
 * the activity, the list, the filter text, the dates and the page number. This lets the static
 * request method be called from either of them. Every reload clears the list and asks for page 1
 * as "first", and scrolling then appends later pages.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerStatement;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterwithglobalsearchBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerOutstandingActivity extends AppCompatActivity implements View.OnClickListener {
    static String TAG = "RetailerItemListActivity";
    static Activity activity;
    static ActivityRetailerlistBinding binding;
    ActionCallback actionCallback;
    ActionMode actionMode;
    static AdapterRetailerStatement adapterRetailerStatement;
    /**
     * Backing list for the adapter; responses append to it, so each first-page load must clear it
     * beforehand.
     */
    static ArrayList<RetailerOutstandingResponse.DataItem> dataItems;
    /**
     * Last parsed response; its MaxPage decides whether scrolling may request another page.
     */
    static RetailerOutstandingResponse retailerOutstandingResponse;
    private LinearLayoutManager linearLayoutManager;
    static int pageno = 1;
    static String filtertext = "";
    /**
     * Date range sent with the current first page, reused for every following page.
     */
    static String appliedFromDate = "", appliedEndDate = "";
    static FilterBottomSheetFragment filterBottomSheetFragment;
    static Boolean isApplyDate = false;
    /**
     * Picked dates in UTC milliseconds from the date picker; null until a date is chosen.
     */
    public static Long stime, etime;
    static Dialog dialog;
    static RetailerListResponse.DataItem dataItem;
    /**
     * Two parallel item lists passed to the order screen; they are cleared and rebuilt on each
     * use.
     */
    static ArrayList<HashMap<String, Object>> arrayListItems = new ArrayList<>();
    static ArrayList<HashMap<String, Object>> arrayListItems2 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter text is reset only on a fresh start, so a recreated activity keeps the search
        // it had.
        if (savedInstanceState == null) {
            filtertext = "";
        }
        binding = ActivityRetailerlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        actionCallback = new ActionCallback();
        activity = this;
        try {
            // A failed cast or a missing extra is swallowed here, yet the retailer is read on the
            // next line and in every request.
            dataItem = (RetailerListResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding) + " (" + dataItem.getName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerStatement = new AdapterRetailerStatement(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerStatement);
        // A tap toggles a row only while some row is selected; otherwise it just shows the
        // retailer id, and a long press is what starts selecting.
        adapterRetailerStatement.setItemClick(new AdapterRetailerStatement.OnItemClick() {
            @Override
            public void onItemClick(View view, RetailerOutstandingResponse.DataItem inbox, int position) {
                if (adapterRetailerStatement.selectedItemCount() > 0) {
                    toggleActionBar(position);
                } else {
                    Toast.makeText(RetailerOutstandingActivity.this, "clicked " + inbox.getRetailerId(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLongPress(View view, RetailerOutstandingResponse.DataItem inbox, int position) {
                toggleActionBar(position);
            }
        });

        binding.swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The short delay lets the refresh gesture finish; the spinner is stopped
                        // at once, and the dialog from the request shows progress instead.
                        binding.swiperefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.swiperefresh.setRefreshing(false);
                                if (AppUtilsCommon.getInternetStatus(RetailerOutstandingActivity.this)) {
                                    dataItems.clear();
                                    // The refresh passes empty dates as "first", so it also drops
                                    // any applied date range.
                                    retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
                                }
                            }
                        }, 100);
                    }
                }
        );
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Reading the response before the first one arrives, or a non-numeric MaxPage,
                    // throws and is logged below, so no page is requested. For example, with
                    // MaxPage "3" scrolling asks for page 2, then 3, then stops.
                    if (Integer.parseInt(retailerOutstandingResponse.getMaxPage()) > pageno) {
                        // pageno is a static field; every first-page load starts it again at 1.
                        if (AppUtilsCommon.getInternetStatus(RetailerOutstandingActivity.this)) {
                            pageno += 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // "2" shows the inline progress bar instead of a blocking dialog, and
                            // "next" keeps the stored date range.
                            retailerOutStandingOperation("2", pageno, true, "next", appliedFromDate, appliedEndDate);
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
                // The jump-to-top button appears once the fourth row or a later one is the first
                // visible row.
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

        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path opens the order screen with only the retailer id and no selected
                // items.
                startActivity(new Intent(RetailerOutstandingActivity.this, AddOrderFostoRetailerOutstandingActivity.class)
                        .putExtra(Constant.RETAILER_ID, String.valueOf(dataItem.getId())));
            }
        });

        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * Action mode is started lazily on the first selection and reused for later toggles.
     */
    private void toggleActionBar(int position) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionCallback);
        }
        toggleSelection(position);
    }

    private class ActionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            AppUtilsCommon.toggleStatusBarColor(RetailerOutstandingActivity.this, R.color.md_theme_light_onPrimaryContainer);
            mode.getMenuInflater().inflate(R.menu.menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu needed no change on invalidate.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delteItem:
                    addItems();
                    // Finishing the mode runs onDestroyActionMode, which clears the selection and
                    // resets actionMode to null.
                    mode.finish();
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Nulling actionMode lets the next long press start a new mode.
            adapterRetailerStatement.clearSelection();
            actionMode = null;
            AppUtilsCommon.toggleStatusBarColor(RetailerOutstandingActivity.this, R.color.md_theme_light_primary);
        }
    }

    private void toggleSelection(int position) {
        adapterRetailerStatement.toggleSelection(position);
        int count = adapterRetailerStatement.selectedItemCount();
        AppUtilsCommon.logE(TAG + "  count " + count);
        // Deselecting the last row ends the mode; otherwise the title shows the count, e.g. "2"
        // after two rows are picked.
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    /**
     * Builds one map per selected position into each list, in the adapter's selection order. The
     * two lists differ only in their ItemId and BankId values. Positions index dataItems directly,
     * so they must still match the list's contents.
     */
    private void addItems() {
        arrayListItems.clear();
        arrayListItems2.clear();
        List<Integer> selectedItemPositions = adapterRetailerStatement.getSelectedItems();
        AppUtilsCommon.logE(TAG + "  selectedItemPositions " + selectedItemPositions);
        for (int i = 0; i < selectedItemPositions.size(); i++) {
            HashMap<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("ItemId", dataItems.get(selectedItemPositions.get(i)).getItemName());
            jsonParams.put("Transfer", dataItems.get(selectedItemPositions.get(i)).getOutStanding());
            jsonParams.put("Remark", "");
            jsonParams.put("OrderId", "");
            jsonParams.put("BankId", "cash");
            jsonParams.put("PaymentType", "cash");
            arrayListItems.add(jsonParams);
        }
        for (int i = 0; i < selectedItemPositions.size(); i++) {
            HashMap<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("ItemId", dataItems.get(selectedItemPositions.get(i)).getItemId());
            jsonParams.put("Transfer", dataItems.get(selectedItemPositions.get(i)).getOutStanding());
            jsonParams.put("Remark", "");
            jsonParams.put("OrderId", "");
            jsonParams.put("BankId", "0");
            jsonParams.put("PaymentType", "cash");
            arrayListItems2.add(jsonParams);
        }
        // The lists go to the order screen as serializable extras together with the retailer id.
        startActivity(new Intent(this, AddOrderFostoRetailerOutstandingActivity.class)
                .putExtra("itemlist", arrayListItems)
                .putExtra("itemlist2", arrayListItems2)
                .putExtra(Constant.RETAILER_ID, String.valueOf(dataItem.getId())));
        adapterRetailerStatement.clearSelection();
    }

    /**
     * Loads one page of the retailer's outstanding items and appends it to the list. from "1"
     * shows a blocking dialog and "2" an inline bar, pagename "first" or "next" is sent to the
     * server, and the dates are sent as given. It relies on the static activity, binding and
     * retailer set in initComponent.
     */
    public static void retailerOutStandingOperation(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // The first page's dates are kept so that later pages request the same range.
        if (pagename.equalsIgnoreCase("first")) {
            appliedFromDate = fromdate;
            appliedEndDate = enddate;
        }
        // The filter icon is drawn filled whenever isApplyDate is true, whatever the request.
        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        if (from.equalsIgnoreCase("1")) {
            // The dialog is kept in a static field so the callback can dismiss it later.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The body is read raw and parsed with Gson below rather than by a converter.
        Call<ResponseBody> call = req.RetailerOutStandingOperation(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the indicator shown for this request is hidden; the same from value picks
                // it.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Any exception from a missing body or from Gson is caught below, which
                    // redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    retailerOutstandingResponse = new Gson().fromJson(jsonst, RetailerOutstandingResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // show result in ui
                    if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        // A relogin reply logs the user out with the server's message instead of
                        // showing data.
                        AppUtilsCommon.logOut(activity, retailerOutstandingResponse.getErrorMsg());
                    } else if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerOutstandingResponse.getErrorMsg());
                    } else if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are added after those already shown, which is how later pages
                        // extend the list.
                        dataItems.addAll(retailerOutstandingResponse.getData());
                        adapterRetailerStatement.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }

                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // The adapter is still notified so the list matches whatever dataItems holds.
                    adapterRetailerStatement.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A network failure only hides the progress indicator; the list stays as it was,
                // and no message is shown.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body from stored login values, the chosen retailer and the shared filter
     * text. Only the page, the load flags and the dates vary between calls. The sort is fixed to
     * id in descending order.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        // Token and login id come from preferences, and the login id also fills FosId.
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
        jsonParams.put("RetailerId", dataItem.getId());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("ItemId", "");
        // The search text applies to every page, not only to the first one.
        jsonParams.put("GlobalSearch", filtertext);
        jsonParams.put("CreatedBy", "");
        jsonParams.put("ModifiedBy", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        // PageSize comes from a shared constant; CurrentPageNo picks which slice of that size
        // comes back.
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", "false");
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate checks rather than an else chain; a view matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom-sheet filter with a search box, from and end dates, Reset and Apply. It reads and
     * writes the outer activity's static fields and reloads through the static request method.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterwithglobalsearchBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterwithglobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        /**
         * Restores the last search text and, when dates are applied, the picked dates, so
         * reopening shows the current filter.
         */
        private void initComponentDialog() {
            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }
            if (isApplyDate) {
                try {
                    // Dates are formatted in UTC to match the picker's UTC-midnight values;
                    // formatting in local time could show the day before in zones west of UTC.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // If stime or etime is still null, unboxing throws and the empty catch leaves
                    // the date fields blank.
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(formatter.format(calendar.getTime()));
                    calendar2.setTimeInMillis(etime);
                    binding.tvEndDate.setText(formatter.format(calendar2.getTime()));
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
            // Reset clears the search and reloads page 1 with no dates; the stored stime and etime
            // keep their values.
            if (v == binding.btnReset) {
                // The sheet is dismissed through the static reference set in openFilterDialog.
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    filtertext = "";
                    dataItems.clear();
                    retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
                }
            }
            // Apply needs search text; picking only dates is not enough to reload.
            if (v == binding.btnApply) {
                filtertext = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    Toast.makeText(activity, "Enter valid search", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        dataItems.clear();
                        // dates are optional; send empty values when none was picked
                        retailerOutStandingOperation("1", pageno = 1, true, "first",
                                stime == null ? "" : String.valueOf(stime / 1000L),
                                etime == null ? "" : String.valueOf(etime / 1000L));
                    }
                }
            }
        }

        /**
         * Opens a date picker and writes the chosen day into the given field. flag 1 stores it as
         * the start time and flag 2 as the end time, and other values only set the text.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(
                    new MaterialPickerOnPositiveButtonClickListener<Long>() {
                        @Override
                        public void onPositiveButtonClick(Long selection) {
                            // The selection is UTC milliseconds at midnight; for example, 0
                            // formats as "01-01-1970".
                            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            calendar.setTimeInMillis(selection);
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                            if (flag == 1) {
                                stime = selection;
                            } else if (flag == 2) {
                                etime = selection;
                            }
                            // The field shows the date as dd-MM-yyyy, the same format
                            // initComponentDialog uses when it restores the field.
                            tvDate.setText(formatter.format(calendar.getTime()));
                        }
                    });
            // The picker is shown on the hosting activity's fragment manager, not on this sheet's
            // child manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
