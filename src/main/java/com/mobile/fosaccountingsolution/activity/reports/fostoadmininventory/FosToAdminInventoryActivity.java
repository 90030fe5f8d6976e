/*
 * Shows the logged-in user's FOS-to-admin inventory orders in a paged RecyclerView, fetched from
 * the server 20 rows at a time and appended to one shared list. All state sits in static fields:
 * binding, activity, list, page number, date flag, status and start/end times. This lets the
 * static fosToAdminOrder and the nested filter bottom sheet read and change that state. Every
 * reload path clears the list, sets pageno to 1 and calls fosToAdminOrder with "1": first open,
 * swipe refresh, clear filter, return from the add screen, reset and apply. Scrolling near the end
 * calls it with "2". getParamValue reads orderStatus and isApplyDate at call time, so these must
 * be set before each fetch.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoAdminInventoryActivity;
import com.mobile.fosaccountingsolution.adapter.fostoadmininventory.AdapterFosToAdminInventory;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoadmininventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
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

/**
 * One onClick serves the back, filter, clear-filter and add buttons by comparing the clicked view
 * against the binding's views.
 */
public class FosToAdminInventoryActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = "AdminToFosInventoryActivity";

    /**
     * Static so the static fetch method and the filter sheet can reach the views; each onCreate
     * reassigns it to the newest instance's layout.
     */
    static ActivityFostoadmininventoryBinding binding;
    /**
     * Context for the progress dialog, snackbars, preferences and the Retrofit client; it must be
     * set before any fetch runs.
     */
    static Activity activity;
    /**
     * Holds the blocking progress dialog opened by a "1" load; the same call's callback dismisses
     * it.
     */
    static Dialog dialog;

    /**
     * Backing list handed to the adapter; responses append to it, and every first-page load clears
     * it beforehand.
     */
    static ArrayList<FosToAdminInventoryResponse.DataItem> dataItems;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Last parsed response; onLoadMore reads its max page, so before the first response arrives a
     * scroll ends in the caught exception and only logs.
     */
    static FosToAdminInventoryResponse fosToAdminInventoryResponse;

    /**
     * Millisecond values from the date picker, set by the filter sheet; they stay null until a
     * date is picked, and they are sent only after dividing by 1000.
     */
    public static Long etime, stime;
    /**
     * Kept static so the sheet's own Reset and Apply handlers can dismiss it.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;

    static AdapterFosToAdminInventory adapterFosToAdminInventory;
    /**
     * Current page; callers reset it inline with pageno = 1 inside the argument list, and
     * onLoadMore raises it by one per extra page.
     */
    static int pageno = 1;

    /**
     * True only while a full date range is in force; it drives the filter icon, the ApplyDate
     * field and whether later pages carry the times.
     */
    static Boolean isApplyDate = false;
    /**
     * Status text from the filter radio buttons; empty means no status filter and is sent as
     * OrderStatus.
     */
    static String orderStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initComponent because every step there uses it.
        binding = ActivityFostoadmininventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {

        // Set first, since the fetch below and getParamValue read it for context and preferences.
        activity = this;

        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_admin_items1));

        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);
        binding.fabAdd.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToAdminInventory = new AdapterFosToAdminInventory(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToAdminInventory);

        // A pull waits 100 ms, stops the swipe spinner and does a full unfiltered reload, which
        // shows its own progress dialog instead.
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(FosToAdminInventoryActivity.this)) {
                            dataItems.clear();
                            // Notifying right after clearing empties the screen at once instead of
                            // waiting for the response.
                            adapterFosToAdminInventory.notifyDataSetChanged();
                            // Both filters are dropped here, so a refresh always returns the plain
                            // list.
                            isApplyDate = false;
                            orderStatus = "";
                            // Every first-page load starts again at page 1.
                            fosToAdminOrder("1", pageno = 1,
                                    true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });

        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // The page number passed in is ignored; pageno drives paging. E.g. max page "3": pageno 1
        // asks for 2, then 3, and at 3 the else branch only logs.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    if (Integer.parseInt(fosToAdminInventoryResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(FosToAdminInventoryActivity.this)) {
                            // pageno is raised before the request goes out, so each
                            // scroll-triggered call asks for the page after the last one
                            // requested.
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // Next pages use "2", so only the inline progress bar is shown while
                            // the list stays usable. A date filter in force is carried into later
                            // pages with the same start and end times.
                            fosToAdminOrder("2", pageno,
                                    true, "next", isApplyDate ? String.valueOf(stime / 1000L) : "",
                                    isApplyDate ? String.valueOf(etime / 1000L) : "");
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
                // The jump-to-top button appears once the first visible row is at position 3 or
                // beyond; at position 2 it is hidden again.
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

        // With no connection at start the list stays empty until a refresh or another reload path
        // succeeds.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToAdminOrder("1", pageno = 1, true, "first", "", "");
        }

    }

    /**
     * from "1" shows a blocking dialog and "2" shows the inline bar; the callback checks the same
     * value to close the matching widget. The filter icon shows whether isApplyDate is set at call
     * time.
     */
    static void fosToAdminOrder(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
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
        // A service is created on each call; the request body comes from getParamValue with the
        // current statics.
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToAdminOrder(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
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
                    // A null body or unparsable JSON ends up in the catch below, which redraws the
                    // list and shows a generic error; fosToAdminInventoryResponse may be left null
                    // or stale.
                    String jsonst = response.body().string();
                    fosToAdminInventoryResponse = new Gson().fromJson(jsonst, FosToAdminInventoryResponse.class);

                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // RELOGIN logs the user out and FALSE shows the server's message. TRUE appends
                    // data, and any other value shows a generic error. A null response message or
                    // data list throws and lands in the catch.
                    if (fosToAdminInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToAdminInventoryResponse.getErrorMsg());
                    } else if (fosToAdminInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToAdminInventoryResponse.getErrorMsg());
                        adapterFosToAdminInventory.notifyDataSetChanged();
                    } else if (fosToAdminInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appending instead of replacing lets later pages extend the list;
                        // first-page callers have already cleared it.
                        dataItems.addAll(fosToAdminInventoryResponse.getData());
                        adapterFosToAdminInventory.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterFosToAdminInventory.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToAdminInventory.notifyDataSetChanged();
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
     * Builds the request body. LoginId and FosId both come from the stored login id, and rows are
     * 20 per page ordered by id descending. fromdate and enddate are second counts as strings, or
     * empty when no range is sent.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("AdminId", "");
        jsonParams.put("AdminApprovalBy","");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("AdminApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("SearchSource", "");
        // Read from the static field, not a parameter, so a status picked in the sheet reaches
        // every later request, including next pages.
        jsonParams.put("OrderStatus", orderStatus);
        jsonParams.put("PageName", pagename);
        // Every caller passes true, including next-page loads.
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        // Sent alongside the dates; it is true only when Apply saw both dates picked.
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        // the login token is left out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(jsonParams);
        loggedParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + loggedParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Separate ifs are used, but a click matches at most one of these views.
        if (v == binding.toolbar.ivBack) {
            finish();
        }

        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }

        if (v == binding.fabAdd) {
            // Request code 101; onActivityResult reloads on any return without checking it.
            startActivityForResult(new Intent(this, AddOrderFostoAdminInventoryActivity.class), 101);
        }

        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                fosToAdminOrder("1", pageno = 1, true, "first", "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request and any result code, including a cancelled add screen, trigger a full
        // unfiltered reload.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToAdminOrder("1", pageno = 1, true, "first", "", "");
        }
    }

    /**
     * A new sheet is made on each open and stored statically so its buttons can dismiss it.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(this.getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Bottom sheet that edits the outer static filter state (dates, status) and reloads through
     * fosToAdminOrder.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        /**
         * This field hides the outer static binding, so inside the sheet "binding" means the
         * dialog's views.
         */
        private DialogOutstandingfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogOutstandingfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // When a range is in force the fields are prefilled by formatting the stored
            // milliseconds in UTC as dd-MM-yyyy, e.g. 0 shows 01-01-1970. Errors such as a null
            // time are swallowed and leave the placeholder text.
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

            // One radio button is made per stored status string. The buttons start unchecked even
            // if orderStatus already holds a value, and with an empty list no listener is
            // attached.
            ArrayList<String> arrayList = PrefManager.getList(getActivity(), PrefManager.PREF_RETAILER_TO_FOS_INVENTORY_STATUS);
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    MaterialRadioButton materialRadioButton = new MaterialRadioButton(getActivity());
                    materialRadioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    materialRadioButton.setText(arrayList.get(i));
                    binding.radioGroup.addView(materialRadioButton);
                }
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        MaterialRadioButton rb = group.findViewById(checkedId);
                        // The status is stored as soon as a button is checked, so it affects the
                        // next request even if the sheet is closed without Apply.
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
                // Flag 1 writes stime and flag 2 writes etime.
                openDatePicker(binding.tvFromDate, 1);
            }

            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }

            // Reset clears the date flag and the status and reloads. The stored start and end
            // times are left as they were.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                fosToAdminOrder("1", pageno = 1, true, "first", "", "");
            }

            if (v == binding.btnApply) {
                // Dates are required only when no status is chosen. E.g. a status with just a from
                // date passes, and the load then runs with the status only and isApplyDate false.
                if (TextUtils.isEmpty(orderStatus)) {
                    if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The sheet closes and the list is cleared before the new first page is requested.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();

                String from = "";
                String end = "";

                try {
                    // Dividing by 1000 turns the picker's millisecond values into whole seconds,
                    // e.g. 1700000000000 becomes "1700000000". The times are read only when both
                    // fields show a picked date; otherwise the strings stay empty.
                    if (!binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))
                            && !binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        from = String.valueOf(stime / 1000L);
                        end = String.valueOf(etime / 1000L);
                    }
                } catch (Exception e) {

                }

                // isApplyDate is set only when both second strings are non-empty, so a half-filled
                // range counts as no date filter.
                if (TextUtils.isEmpty(from) || TextUtils.isEmpty(end)) {
                    isApplyDate = false;
                } else {
                    isApplyDate = true;
                }

                // from and end may be empty here, in which case only the status filter applies.
                fosToAdminOrder("1", pageno = 1, true, "first", from, end);
            }

        }

        /**
         * Opens a default single-date picker. On confirm it stores the selection into stime or
         * etime by flag and writes the date into the given field.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();


            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // The picker returns UTC midnight of the chosen day, so the calendar and the
                    // format both use UTC; formatting in a zone west of UTC would show the
                    // previous day.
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

            // It is shown through the activity's fragment manager, so it is not a child of the
            // bottom sheet.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
