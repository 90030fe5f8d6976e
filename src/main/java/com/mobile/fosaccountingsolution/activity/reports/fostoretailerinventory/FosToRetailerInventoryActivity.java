/*
 * Shows a paged list of FOS-to-retailer inventory orders loaded from the server, with a bottom
 * sheet for filtering by date range and order status. The activity, its static loader and the
 * nested filter fragment all share state through static fields: the view binding, the list and
 * adapter, the page number, the picked times, the date flag and the chosen status. Every fresh
 * load clears the list and calls retailerToFosOrder with page name "first", which resets the page
 * to 1. Scrolling near the end calls it with "next" and the following page number, and the new
 * rows are appended. initComponent must run before any load, because it sets the activity,
 * binding, list and adapter that the loader uses.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.adapter.fostoretailerinventory.AdapterFosToRetailerInventory;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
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

public class FosToRetailerInventoryActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = FosToRetailerInventoryActivity.class.getSimpleName();
    /**
     * Static so that the static loader and the static nested fragment can reach them; each
     * onCreate overwrites them with the newest activity's objects.
     */
    static Activity activity;
    static Dialog dialog;
    static FosToRetailerInventoryResponse fosToRetailerInventoryResponse;
    static ArrayList<FosToRetailerInventoryResponse.DataItem> dataItems;
    static AdapterFosToRetailerInventory adapterFosToRetailerInventory;
    static ActivityFostoretailerinventoryBinding binding;
    /**
     * Shared by every load; paging advances it and every "first" load sets it back to 1.
     */
    static int pageno = 1;
    /**
     * Milliseconds from the date picker; they are sent to the server as seconds, e.g. a selection
     * of 86400000 becomes "86400".
     */
    public static Long stime;
    public static Long etime;
    /**
     * True only after Apply produced both times; it drives the filter icon, the ApplyDate
     * parameter and whether next-page loads send dates.
     */
    static Boolean isApplyDate = false;
    /**
     * Text of the checked status radio button; empty sends no status filter.
     */
    static String orderStatus = "";
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * The same manager is given to the RecyclerView and to the endless scroll listener, which
     * reads positions from it.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFostoretailerinventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;

        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_retailer_items1));

        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);

        // Loads clear and append to this list in place rather than replacing it, and then notify
        // the adapter.
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToRetailerInventory = new AdapterFosToRetailerInventory(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToRetailerInventory);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload the first page with all filters cleared
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerInventoryActivity.this)) {
                            dataItems.clear();
                            isApplyDate = false;
                            orderStatus = "";
                            retailerToFosOrder("1", pageno, true, "first", "", "");
                        }
                    }
                }, 100);
            }
        });
        // Configure the refreshing colors
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // maxPage comes from the latest response. With maxPage "5" and pageno 2,
                    // pageno becomes 3 and page 3 is requested; at pageno 5 nothing loads. Before
                    // any response arrives the field is null, and the exception is caught and
                    // logged.
                    if (Integer.parseInt(fosToRetailerInventoryResponse.getMaxPage()) > pageno) {
                        if (AppUtilsCommon.getInternetStatus(FosToRetailerInventoryActivity.this)) {
                            pageno++;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // From "2" uses the inline progress bar instead of the dialog. Dates
                            // are passed only while a date filter is applied, converted from
                            // milliseconds to seconds.
                            retailerToFosOrder("2", pageno, true, "next", isApplyDate ? String.valueOf(stime / 1000) : "", isApplyDate ? String.valueOf(etime / 1000) : "");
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
                // The scroll-to-top button appears once the fourth row (index 3) or a later one is
                // the first one visible.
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

        // Initial load of page 1 with no date filter; orderStatus keeps whatever the static field
        // already holds.
        if (AppUtilsCommon.getInternetStatus(activity)) {
            dataItems.clear();
            isApplyDate = false;
            retailerToFosOrder("1", pageno, true, "first", "", "");
        }
    }

    /**
     * Sends one page request and processes the reply asynchronously. From "1" shows a blocking
     * dialog, and any other value shows the inline bar. The same value decides which indicator the
     * callbacks hide. A reply of TRUE appends its data to the list, FALSE shows the server's
     * message, RELOGIN logs the user out, and anything else shows a generic error.
     */
    static void retailerToFosOrder(final String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // Page name "first" forces both the parameter and the shared counter to 1, so callers may
        // pass any pageno for a fresh load.
        if (pagename.equals("first")) FosToRetailerInventoryActivity.pageno = pageno = 1;
        // The icon reflects isApplyDate as it is when the request is made, so callers set the flag
        // before calling.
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
        Call<ResponseBody> call = req.FosToRetailerOrder(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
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
                    // A null body throws here, and the catch below refreshes the list and shows
                    // an error.
                    String jsonst = response.body().string();
                    // Replacing the shared response also updates the maxPage that the scroll
                    // listener checks.
                    fosToRetailerInventoryResponse = new Gson().fromJson(jsonst, FosToRetailerInventoryResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // A null response message throws here and lands in the catch below.
                    if (fosToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToRetailerInventoryResponse.getErrorMsg());
                    } else if (fosToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        adapterFosToRetailerInventory.notifyDataSetChanged();
                        AppUtilsCommon.showSnackbar(activity, fosToRetailerInventoryResponse.getErrorMsg());
                    } else if (fosToRetailerInventoryResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // For "next" loads this appends after the rows already shown; fresh loads
                        // cleared the list beforehand.
                        dataItems.addAll(fosToRetailerInventoryResponse.getData());
                        adapterFosToRetailerInventory.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterFosToRetailerInventory.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToRetailerInventory.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only the progress indicator is hidden; no message is shown and the
                // adapter is not notified.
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
     * Builds the request body. Paging and dates come from the arguments, while status and the
     * ApplyDate flag are read from the static fields. LoginId and FosId both take the stored login
     * id. Pages are fixed at 20 rows, ordered by id descending.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("AdminApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("SearchSource", "");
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
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // The checks are independent ifs; a view matches at most one of them.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }

        if (v == binding.fabAdd) {
            Intent intent = new Intent(this, AddOrderFostoRetailerInventoryActivity.class);
            // The result is handled in onActivityResult, which ignores the request and result
            // codes, so any return from the add screen reloads the list.
            startActivityForResult(intent, 101);
        }
        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                retailerToFosOrder("1", pageno, true, "first", "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "----onActivityResult----");
        // Any exception during the reload is swallowed silently.
        try {
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                // Only the date filter is dropped here; orderStatus stays as it was and is still
                // sent.
                isApplyDate = false;
                retailerToFosOrder("1", pageno, true, "first", "", "");
            }
        } catch (Exception e) {
        }
    }

    void openFilterDialog() {
        // A new sheet is built on each open and rebuilds its radio buttons from preferences.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Static so it carries no reference to the activity; it reaches shared state through the outer
     * static fields. Its own binding field hides the activity's static binding, so inside this
     * class binding means the dialog's views, while retailerToFosOrder still uses the activity's.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        private DialogOutstandingfilterBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogOutstandingfilterBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }


        private void initComponentDialog() {
            // Prefills the fields from the applied times. Formatting in UTC matches the UTC
            // milliseconds the picker returns, so the picked day is shown; for example, 0 ms
            // displays "01-01-1970".
            if (isApplyDate) {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    final Calendar calStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    final Calendar calendEndDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calStartDate.setTimeInMillis(FosToRetailerInventoryActivity.stime);
                    binding.tvFromDate.setText(dateFormat.format(calStartDate.getTime()));
                    calendEndDate.setTimeInMillis(FosToRetailerInventoryActivity.etime);
                    binding.tvEndDate.setText(dateFormat.format(calendEndDate.getTime()));
                } catch (Exception e) {
                }
            }

            // The status options come from a stored list. An empty list adds no buttons and no
            // listener, so orderStatus cannot be changed here.
            ArrayList<String> list = PrefManager.getList(getActivity(), PrefManager.PREF_RETAILER_TO_FOS_INVENTORY_STATUS);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MaterialRadioButton rdbtn = new MaterialRadioButton(getActivity());
                    rdbtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    rdbtn.setText(list.get(i));
                    binding.radioGroup.addView(rdbtn);
                }
                binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        MaterialRadioButton rb = (MaterialRadioButton) group.findViewById(checkedId);
                        // The status is stored as soon as a button is checked, even if the sheet
                        // is closed without Apply. No button is pre-checked from an earlier
                        // choice.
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
                // Flag 1 writes stime and flag 2 writes etime when a date is picked.
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }

            // Reset clears the dates and reloads page 1 but leaves orderStatus as it is.
            if (v == binding.btnReset) {
                dismiss();
                dataItems.clear();
                isApplyDate = false;
                FosToRetailerInventoryActivity.stime = null;
                FosToRetailerInventoryActivity.etime = null;
                retailerToFosOrder("1", pageno, true, "first", "", "");
            }

            if (v == binding.btnApply) {
                // When a status is chosen, the dates are optional. Otherwise both fields must show
                // something other than the placeholder text before Apply proceeds.
                if (TextUtils.isEmpty(orderStatus)) {
                    if (!binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    } else {
                        Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                    } else {
                        Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                dismiss();
                dataItems.clear();
                String from = "";
                String end = "";
                // If stime is null, the unboxing throws before either value is set, so both stay
                // empty. If only etime is null, from is set and end stays empty. Either way
                // isApplyDate ends up false, but from is still passed on.
                try {
                    long fromtime = FosToRetailerInventoryActivity.stime / 1000;
                    from = String.valueOf(fromtime);
                    long endTime = FosToRetailerInventoryActivity.etime / 1000;
                    end = String.valueOf(endTime);
                } catch (Exception e) {

                }

                // Both timestamps are needed to turn the date filter on; a status-only Apply sends
                // empty dates.
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(end)) {
                    isApplyDate = true;
                } else {
                    isApplyDate = false;
                }
                retailerToFosOrder("1", pageno, true, "first", from, end);
            }
        }

        /**
         * Opens a default single-date picker. Its positive callback stores the raw selection in
         * stime or etime, chosen by flag, and shows it as dd-MM-yyyy in UTC.
         */
        private void openDatePicker(final EditText tvDate, final int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

            // You can now create a MaterialDatePicker from the builder
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
                @Override
                public void onPositiveButtonClick(Long selection) {
                    final Calendar calStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calStartDate.setTimeInMillis(selection);
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (flag == 1) {
                        FosToRetailerInventoryActivity.stime = selection;
                    } else if (flag == 2) {
                        FosToRetailerInventoryActivity.etime = selection;
                    }
                    tvDate.setText(format.format(calStartDate.getTime()));
                }
            });
            // Shown through the host activity's fragment manager, because this sheet is itself a
            // dialog fragment.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }
}
