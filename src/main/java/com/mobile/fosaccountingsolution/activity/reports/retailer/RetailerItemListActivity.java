/*
 * Shows a paged, searchable list of item records for one retailer, fetched from a server one page
 * at a time and appended as the user scrolls. The activity, its network callbacks and the nested
 * filter bottom sheet share state through static fields: the view binding, the list behind the
 * adapter, the current page, the search text and the retailer passed in by intent. Every reload
 * (first open, swipe refresh, filter Apply or Reset) clears the list, sets the page to 1 and calls
 * retailerItemQuantityOperation. That method builds its body from getParamValue and appends each
 * successful page. Later pages come from the scroll listener until the server's reported max page
 * is reached.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerItemList;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterwithglobalsearchBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerItemListResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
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

public class RetailerItemListActivity extends AppCompatActivity implements View.OnClickListener {

    @SuppressLint("StaticFieldLeak")
    static ActivityRetailerlistBinding binding;
    @SuppressLint("StaticFieldLeak")
    static AdapterRetailerItemList adapterRetailerItemList;
    @SuppressLint("StaticFieldLeak")
    static Activity activity;
    /**
     * Modal progress dialog of the latest first-page load, dismissed by that load's callback.
     */
    static Dialog dialog;
    /**
     * Backing list of the adapter. initComponent makes a new one per instance, and the loader uses
     * that identity to drop late responses; reloads clear it in place instead.
     */
    static ArrayList<RetailerItemListResponse.DataItem> dataItems;
    /**
     * Last parsed response. onLoadMore reads its max page, so no further page is fetched before a
     * first response has arrived.
     */
    static RetailerItemListResponse retailerItemListResponse;
    static String TAG = "RetailerItemListActivity";
    /**
     * Last page requested, counted from 1. Reloads assign 1 inside the call argument, and
     * onLoadMore increments it before asking for the next page.
     */
    static int pageno = 1;
    /**
     * Search text sent as GlobalSearch. Apply sets it, Reset clears it, and the sheet shows it
     * again when reopened.
     */
    static String filtertext = "";
    /**
     * Chooses the filled or plain filter icon on each load, and whether the sheet shows stime and
     * etime.
     */
    static Boolean isApplyDate = false;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Epoch milliseconds picked in the sheet for the from and end dates; null until picked.
     */
    public static Long stime, etime;
    /**
     * Retailer passed under the "DataItem" extra; supplies the title and the RetailerId of every
     * request.
     */
    static RetailerListResponse.DataItem dataItem;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetailerlistBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initComponent();
    }

    @Override
    protected void onDestroy() {
        // A first-page dialog still showing belongs to this instance's window.
        if (activity == this && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Wires the toolbar, list and listeners, then starts the first load. It must run after
     * onCreate sets binding, since every step reads it.
     */
    private void initComponent() {
        activity = this;
        try {
            // An exception while reading the extra is swallowed, leaving the field's earlier value
            // in place for the title line below.
            dataItem = (RetailerListResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {
        }
        binding.toolbar.tvUsername.setText(getString(R.string.statement) + " (" + dataItem.getName() + ")");
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.fabAdd.setVisibility(View.GONE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerItemList = new AdapterRetailerItemList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerItemList);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The short delay lets the refresh animation start before it is switched off. The
                // reload then shows the modal dialog rather than the swipe spinner.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(RetailerItemListActivity.this)) {
                            dataItems.clear();
                            // pageno = 1 resets the static page counter and passes 1 in the same
                            // expression.
                            retailerItemQuantityOperation("1", pageno = 1, true, "first");
                        }
                    }
                }, 100L);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Max page arrives as a string. With max page 3, scrolling loads pages 2 and
                    // 3, then the else branch only logs. A null response or an unparsable max page
                    // ends in the catch.
                    if (Integer.parseInt(retailerItemListResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(RetailerItemListActivity.this)) {
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // From "2" shows the inline progress bar instead of the modal dialog,
                            // and the new items go after the current ones.
                            retailerItemQuantityOperation("2", pageno, true, "next");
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
                // The back-to-top button appears once the fourth row or a later one is the first
                // visible.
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

        // When offline on open, no request is made and the list stays empty.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerItemQuantityOperation("1", pageno = 1, true, "first");
        }
    }

    /**
     * Starts one asynchronous page request. From "1" means a first page with the modal dialog; any
     * other value uses the inline progress bar. The pageno parameter shadows the static field.
     * Results are only appended, so callers clear the list first when they want a fresh list.
     */
    public static void retailerItemQuantityOperation(String from, int pageno, Boolean ispageload
            , String pagename) {

        // The icon reflects isApplyDate as it stands when each request starts.
        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }

        if (from.equalsIgnoreCase("1")) {
            // Stored in the static field so this request's callback can dismiss it.
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerItemQuantityOperation(Constant.VERSION
                , getParamValue(pageno, ispageload, pagename));
        // Captures the list this request belongs to. If a newer instance has since made its own
        // list, both callbacks return without touching the dialog, the views or the list.
        final ArrayList<RetailerItemListResponse.DataItem> requestItems = dataItems;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (requestItems != dataItems) {
                    return;
                }
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // Any failure in reading or parsing the body is caught below, which redraws the
                    // list and shows a generic error. That includes a null body on an HTTP error.
                    retailerItemListResponse = new Gson().fromJson(jsonst, RetailerItemListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out with the server's message, FALSE shows the
                    // server's error, TRUE appends the page, and any other value shows the generic
                    // error.
                    if (retailerItemListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerItemListResponse.getErrorMsg());
                    } else if (retailerItemListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerItemListResponse.getErrorMsg());
                    } else if (retailerItemListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appended, not replaced: for a first page the caller has already cleared
                        // the list.
                        dataItems.addAll(retailerItemListResponse.getData());
                        adapterRetailerItemList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterRetailerItemList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                // A failure only hides the progress indicator. No message is shown, and pageno
                // stays at the page that was asked for.
                if (requestItems != dataItems) {
                    return;
                }
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body from login preferences, the retailer id, the search text and the
     * paging arguments. The login id is sent as both LoginId and FosId.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
        jsonParams.put("RetailerId", dataItem.getId());
        jsonParams.put("ItemId", "");
        jsonParams.put("CreatedBy", "");
        jsonParams.put("ModifiedBy", "");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Quantity", "");
        jsonParams.put("GlobalSearch", filtertext);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        // FromDate, EndDate and ApplyDate are fixed here, so dates picked in the sheet do not
        // reach the request body.
        jsonParams.put("FromDate", "");
        jsonParams.put("EndDate", "");
        jsonParams.put("PageSize", Constant.PAGESIZE);
        // CurrentPageNo is 1-based. Every first load sends page 1.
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
        // Back closes the screen; the filter icon opens the bottom sheet.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
    }

    // Open Filter Dialog
    void openFilterDialog() {
        // Kept in a static field so the sheet's own buttons can dismiss it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Being static, it holds no reference to an activity instance and reaches the list, search
     * text and loader only through the outer class's static fields.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        /**
         * Shadows the outer static binding. Inside this class binding means the sheet's views,
         * while the loader still updates the activity's views.
         */
        private DialogBottomfilterwithglobalsearchBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater
                , @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = DialogBottomfilterwithglobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Prefills the box with the search currently in effect.
            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }
            if (isApplyDate) {
                // A stime of 0 would show 01-01-1970. If stime is null, unboxing throws before
                // either field is set; if only etime is null, the from date shows and the end date
                // stays blank.
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    // Formatter and calendars all use UTC so the stored picker values show the
                    // same day in any device time zone.
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendarfrom = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendarend = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendarfrom.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendarfrom.getTime()));
                    calendarend.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(calendarend.getTime()));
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
                // The sheet closes first. When offline, the search text and the list are left as
                // they were.
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    filtertext = "";
                    dataItems.clear();
                    retailerItemQuantityOperation("1", pageno = 1, true, "first");
                }
            }
            if (v == binding.btnApply) {
                // The text is stored only when the reload is made, so an empty Apply keeps the
                // current search.
                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    Toast.makeText(activity, "Enter valid search", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        filtertext = binding.etSearch.getText().toString();
                        dataItems.clear();
                        retailerItemQuantityOperation("1", pageno = 1, true, "first");
                    }
                }
            }
        }

        // Open Date Picker
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The picker returns the chosen day as UTC midnight in milliseconds, so
                    // formatting in UTC keeps that day; a selection of 86400000 prints 02-01-1970.
                    Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    mCalendar.setTimeInMillis(selection);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                    // Flag 1 stores the from date and flag 2 the end date; any other flag only
                    // sets the text.
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(dateFormat.format(mCalendar.getTime()));
                }
            });
            // Shown through the host activity's fragment manager, not this sheet's child manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }

    }
}
