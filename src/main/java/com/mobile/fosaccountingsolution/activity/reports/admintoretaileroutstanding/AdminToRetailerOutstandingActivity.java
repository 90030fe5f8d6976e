/*
 * Shows a paged list of admin-to-retailer outstanding orders loaded from a server, with
 * pull-to-refresh, endless scrolling and a bottom-sheet filter by date range and order status. The
 * binding, list, adapter, page number and filter values are static fields, so the static loader
 * and the nested filter fragment share them with the activity. Every full reload clears the list,
 * sets pageno to 1 and calls retailerToAdminOutStandingOrder with page name "first". Scrolling
 * calls the same loader with the next page and "next", and the results are appended. getParamValue
 * builds each request body from saved login values and the current filter fields, and the
 * Gson-parsed response is routed by its response message.
 */
package com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding;

import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.mobile.fosaccountingsolution.activity.order.AddOrderAdmintoRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.adapter.admintoretaileroutstanding.AdapterAdminToRetailerOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityAdmintoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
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

/**
 * One onClick handles the toolbar back, filter and clear-filter icons and the add button. The
 * filter sheet has its own listener.
 */
public class AdminToRetailerOutstandingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the static loader and the filter fragment can reach the views. onCreate replaces
     * it each time the activity is created.
     */
    static ActivityAdmintoretaileroutstandingBinding binding;
    public static String TAG = "AdminToRetailerOutstandingActivity";
    /**
     * The same list object the adapter was built with. First-page loads clear it, each successful
     * response appends to it, and notifyDataSetChanged then redraws the screen.
     */
    static ArrayList<AdminToRetailerOutstandingResponse.DataItem> dataItems;
    /**
     * Context used by the static loader, getParamValue, dialogs and preference reads. It must be
     * set before the first request.
     */
    static Activity activity;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Blocking progress dialog opened by the latest request with from "1" and closed in that
     * request's callback.
     */
    static Dialog dialog;
    static AdapterAdminToRetailerOutstanding adapterRetailerToAdminOutstanding;
    /**
     * Last parsed response. onLoadMore reads its max page to decide whether another page exists.
     */
    static AdminToRetailerOutstandingResponse adminToRetailerOutstandingResponse;
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * Page number shared by the scroll loader and every reload. The scroll listener raises it and
     * every first-page load starts it again at 1.
     */
    static int pageno = 1;
    /**
     * Dates picked in the filter as epoch milliseconds. They are null until picked or after a
     * reset, and requests send them in seconds, e.g. 1700000000000 ms becomes "1700000000".
     */
    public static Long stime, etime;
    /**
     * True only after Apply had both dates. It selects the filled filter icon, fills the ApplyDate
     * parameter and makes paging resend the dates.
     */
    static Boolean isApplyDate = false;
    static Boolean isPrint = false;
    /**
     * Text of the checked status radio button. Empty means no status filter, and the value is sent
     * as OrderStatus.
     */
    static String orderStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdmintoretaileroutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        // Set before any request, because the loader's dialog, Retrofit client and preference
        // reads all use this static reference.
        activity = this;
        binding.toolbar.tvUsername.setText(getString(R.string.admin_to_retailer_outstanding1));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);

        // A new list and adapter are built for each creation, and the static fields then point at
        // them.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterRetailerToAdminOutstanding = new AdapterAdminToRetailerOutstanding(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerToAdminOutstanding);

        binding.swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The swipe spinner is stopped after 100 ms because the reload shows the
                        // blocking dialog instead. A refresh drops the date and status filters.
                        binding.swiperefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.swiperefresh.setRefreshing(false);
                                if (AppUtilsCommon.getInternetStatus(AdminToRetailerOutstandingActivity.this)) {
                                    dataItems.clear();
                                    isApplyDate = false;
                                    orderStatus = "";
                                    // The assignment both resets the shared static page to 1 and
                                    // passes 1 as the page argument.
                                    retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
                                }
                            }
                        }, 100L);
                    }
                });

        binding.swiperefresh.setColorSchemeResources(
                R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // Before any response arrives the response field is null, and a max page that
                    // is not a number fails parseInt. Both throw, and the catch only logs.
                    if (Integer.parseInt(adminToRetailerOutstandingResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(AdminToRetailerOutstandingActivity.this)) {
                            pageno = pageno + 1;
                            logE(TAG + "API calling.....   " + pageno);
                            // "2" uses the inline progress bar, so paging does not block the
                            // screen. An active date filter is kept for the next pages.
                            retailerToAdminOutStandingOrder("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "");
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
                // The scroll-to-top button appears once the first visible item is the fourth or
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
            public void onClick(View view) {
                binding.rv.smoothScrollToPosition(0);
            }
        });
        // First load happens only with a connection. Otherwise the list stays empty until a
        // refresh or filter action.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            orderStatus = "";
            retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
        }
    }

    // from "1" shows a blocking progress dialog, any other value the inline progress bar
    static void retailerToAdminOutStandingOrder(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // The icon reflects only the date flag, so a status-only filter leaves the plain icon.
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        }
        // from also picks the matching indicator to hide in both callbacks, because the callbacks
        // capture the same value.
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(AdminToRetailerOutstandingActivity.activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        // The request carries Constant.VERSION and the parameter map. The body is read as raw text
        // and parsed below so the message field can be checked first.
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrder(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A null body or unparsable JSON throws here. The catch redraws the list and
                    // shows a generic error.
                    String jsonst = response.body().string();
                    Gson gson = new Gson();
                    adminToRetailerOutstandingResponse = gson.fromJson(jsonst, AdminToRetailerOutstandingResponse.class);
                    logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN logs the user out with the server's message. FALSE shows the server
                    // error. TRUE appends the data, and any other message shows the generic error.
                    // Every branch notifies the adapter, so a list cleared before the request is
                    // redrawn empty when no data is added.
                    if (adminToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, adminToRetailerOutstandingResponse.getErrorMsg());
                    } else if (adminToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, adminToRetailerOutstandingResponse.getErrorMsg());
                        adapterRetailerToAdminOutstanding.notifyDataSetChanged();
                    } else if (adminToRetailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appends only. A first page replaces the old rows only because every
                        // first-page caller clears the list before the request.
                        dataItems.addAll(adminToRetailerOutstandingResponse.getData());
                        adapterRetailerToAdminOutstanding.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterRetailerToAdminOutstanding.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterRetailerToAdminOutstanding.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                logE(TAG + "t   " + t);
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Builds the request body. Token and LoginId come from saved preferences, and FosId reuses the
     * login id. PageSize is fixed at 20 and rows are ordered by id descending. Date values are
     * epoch-second strings or empty strings.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("AdminId", "");
        jsonParams.put("AdminApprovalBy", "");
        jsonParams.put("RetailerId", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("AdminApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("SearchSource", "");
        // orderStatus and isApplyDate are read from the statics at call time, so callers must set
        // them before calling the loader.
        jsonParams.put("OrderStatus", orderStatus);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);
        jsonParams.put("PageSize", "20");
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", isApplyDate);
        jsonParams.put("Password", "");
        logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Separate ifs are enough because each view reference matches at most one branch.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.fabAdd) {
            Intent intent = new Intent(AdminToRetailerOutstandingActivity.this, AddOrderAdmintoRetailerOutstandingActivity.class);
            // Request code 101. onActivityResult reloads whatever the code or result.
            startActivityForResult(intent, 101);
        }
        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(AdminToRetailerOutstandingActivity.this)) {
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "----onActivityResult----");
        try {
            // Reloads the first page after the add screen returns. The date flag is cleared but
            // orderStatus is kept, so a chosen status still goes into the request.
            if (AppUtilsCommon.getInternetStatus(AdminToRetailerOutstandingActivity.this)) {
                dataItems.clear();
                isApplyDate = false;
                retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
            }
        } catch (Exception e) {
        }
    }


    void openFilterDialog() {
        // A new sheet is made each time and stored in the static field so its click handlers can
        // dismiss it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Holds no filter state of its own. It reads and writes the outer static fields, then starts
     * the reload through the static loader.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogOutstandingfilterBinding binding;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated on each view creation, so the dialog widgets are rebuilt and filled again
            // from the static state.
            binding = DialogOutstandingfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Shows the active date range again, using the same dd-MM-yyyy UTC format as the
            // picker so the same day is shown.
            if (isApplyDate) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(simpleDateFormat.format(calendar.getTime()));
                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(simpleDateFormat.format(calendar1.getTime()));
                } catch (Exception e) {
                }
            }

            // One radio button is added for each saved status string. Without saved statuses there
            // are no buttons and orderStatus cannot be set here.
            ArrayList<String> arrayList = PrefManager.getList(getActivity(), PrefManager.PREF_ADMIN_TO_RETAILER_OUTSTANDING_STATUS);
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    MaterialRadioButton materialRadioButton = new MaterialRadioButton(getActivity());
                    materialRadioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    materialRadioButton.setText(arrayList.get(i));
                    binding.radioGroup.addView(materialRadioButton);
                }
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        MaterialRadioButton rb = radioGroup.findViewById(checkedId);
                        // orderStatus changes as soon as a button is checked, before Apply or
                        // Reset is pressed.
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
        public void onClick(View view) {
            if (view == binding.tvFromDate) {
                openDatePicker(binding.tvFromDate, 1);
            }
            if (view == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            if (view == binding.btnReset) {
                // Reset clears the list, both flags and both dates, then reloads the first page
                // with no filters.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                stime = null;
                etime = null;
                retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
            }
            if (view == binding.btnApply) {
                // Both dates are required only when no status is chosen, so a status alone is
                // enough to apply. With no status and only a from date, the end-date toast shows
                // and nothing is loaded.
                if (TextUtils.isEmpty(orderStatus)) {
                    if (binding.tvFromDate.getText().toString().equalsIgnoreCase("" + getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (binding.tvEndDate.getText().toString().equalsIgnoreCase("" + getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                String str = "", end = "";
                try {
                    // The range is sent only when both fields show a picked date. E.g. with a
                    // status and only a from date, both strings stay empty and isApplyDate becomes
                    // false.
                    if (!binding.tvFromDate.getText().toString().equalsIgnoreCase("" + getString(R.string.selectdate))
                            && !binding.tvEndDate.getText().toString().equalsIgnoreCase("" + getString(R.string.selectdate))) {
                        str = String.valueOf(stime / 1000);
                        end = String.valueOf(etime / 1000);
                    }
                } catch (Exception e) {
                }
                // The flag is set before the loader runs because getParamValue and the icon update
                // read it.
                if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(end)) {
                    isApplyDate = true;
                } else {
                    isApplyDate = false;
                }
                retailerToAdminOutStandingOrder("1", pageno = 1, true, "first", str, end);
            }

        }

        /**
         * flag 1 stores the selection as stime and flag 2 as etime. The picker's selection is
         * epoch milliseconds at UTC midnight of the chosen day.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> datePicker = builder.build();
            datePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    // Formatting in UTC keeps the shown date equal to the picked day. Formatting
                    // in the device zone could show the previous day west of UTC.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(selection);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        stime = selection;
                    } else if (flag == 2) {
                        etime = selection;
                    }
                    tvDate.setText(simpleDateFormat.format(calendar.getTime()));
                }
            });
            // Shown through the activity's fragment manager, as the sheet's own picker dialog.
            datePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
