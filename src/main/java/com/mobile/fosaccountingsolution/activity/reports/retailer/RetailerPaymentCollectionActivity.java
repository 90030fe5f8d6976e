/*
 * Shows one retailer's outstanding entries in a paged, refreshable list, lets the user tick
 * entries and enter collection amounts through the adapter, and submits the ticked entries as a
 * collection order. onCreate builds the views and requests page 1; scrolling near the end requests
 * further pages; the filter bottom sheet reruns the page 1 request with search text and optional
 * dates. The views, list, adapter, page counter, filter text and date range sit in static fields
 * so the static request method and the nested fragment can reach them, and onResume points those
 * statics back at this instance. Submitting builds arrayListItems from the checked rows and posts
 * it with a header map built from the retailer and the picked order date.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.AdapterOrderItem;
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerPaymentCollection;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerPaymentCollectionBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterwithglobalsearchBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.OrderFTROResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerOutstandingResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.GetTotalCollection;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerPaymentCollectionActivity extends AppCompatActivity implements View.OnClickListener, GetTotalCollection {

    /**
     * Rows shown by the adapter, shared by the request callback, the total calculation and the
     * filter sheet; each response appends to it, so a fresh load must clear it first.
     */
    static ArrayList<RetailerOutstandingResponse.DataItem> dataItems;
    static AdapterRetailerPaymentCollection adapterRetailerPaymentCollection;
    static ActivityRetailerPaymentCollectionBinding binding;
    static Activity activity;
    static String TAG = "RetailerPaymentCollectionActivity";
    static Dialog dialog;
    /**
     * Last page requested. A first page load resets it through the assignment inside the call
     * argument, and onLoadMore raises it before each next-page request.
     */
    static int pageno = 1;
    ActionMode actionMode;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This instance's own binding, list and adapter, kept so onResume can put them back into the
     * statics after another instance of this screen has overwritten them.
     */
    private ActivityRetailerPaymentCollectionBinding ownBinding;
    private ArrayList<RetailerOutstandingResponse.DataItem> ownDataItems;
    private AdapterRetailerPaymentCollection ownAdapter;
    /**
     * Last parsed list response; onLoadMore reads its max page to decide whether another page
     * exists.
     */
    static RetailerOutstandingResponse retailerOutstandingResponse;
    static RetailerListResponse.DataItem dataItem;
    /**
     * Global search text sent with every list request; set by Apply, cleared by Reset and on a
     * fresh launch.
     */
    static String filtertext = "";
    /**
     * Date range of the last first-page load, reused by next-page requests so later pages follow
     * the same filter.
     */
    private static String loadedFromDate = "", loadedEndDate = "";
    static FilterBottomSheetFragment filterBottomSheetFragment;
    /**
     * When true, the filter icon is drawn filled and the filter sheet fills its date fields from
     * stime and etime.
     */
    static Boolean isApplyDate = false;
    /**
     * Dates picked in the filter sheet, in UTC milliseconds; Apply sends them divided by 1000.
     */
    public static Long stime, etime;

    OrderFTROResponse orderResponse;

    /**
     * Order date picked with btnSelectDate, in seconds; sent as ClientOrderDate and null until a
     * date is picked.
     */
    Long orderdate;


    /**
     * One map per checked row, built by the Total Collection click and sent as
     * OutStandingOrderListDTOs; cleared before each build and after any submit response or
     * failure.
     */
    static ArrayList<HashMap<String, Object>> arrayListItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRetailerPaymentCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The static search text outlives the activity, so a fresh launch drops the last search
        // while a recreation from saved state keeps it.
        if (savedInstanceState == null) {
            filtertext = "";
        }
        initComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static activity is used as the context by the request and the filter sheet, so it
        // must point at the screen in front.
        activity = this;
        // ownBinding is null only before initComponent has run, so the statics are re-pointed only
        // for a built instance.
        if (ownBinding != null) {
            binding = ownBinding;
            dataItems = ownDataItems;
            adapterRetailerPaymentCollection = ownAdapter;
        }
    }

    /**
     * Reads the retailer, wires listeners, creates the list and adapter, sets up refresh and
     * endless scrolling, then requests page 1 when online.
     */
    private void initComponent() {
        activity = this;
        try {
            // A missing or wrong extra is swallowed here, but the title and every request read
            // dataItem, so the screen needs a retailer extra.
            dataItem = (RetailerListResponse.DataItem) getIntent().getSerializableExtra("DataItem");
        } catch (Exception e) {

        }
        binding.toolbar.tvUsername.setText(getString(R.string.outstanding) + " (" + dataItem.getName() + ")");

        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.btnSelectDate.setOnClickListener(this);
        binding.btnTotalCollection.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The activity is passed both as context and as the GetTotalCollection callback, so row
        // changes in the adapter recompute the total button.
        adapterRetailerPaymentCollection = new AdapterRetailerPaymentCollection(this, dataItems, this);
        ownBinding = binding;
        ownDataItems = dataItems;
        ownAdapter = adapterRetailerPaymentCollection;

        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerPaymentCollection);



        binding.swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After a 100 ms delay the spinner is stopped and, when online, the list
                        // is cleared and page 1 is requested again with the current search text
                        // but no dates.
                        binding.swiperefresh.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.swiperefresh.setRefreshing(false);
                                if (AppUtilsCommon.getInternetStatus(RetailerPaymentCollectionActivity.this)) {
                                    dataItems.clear();
                                    retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
                                }
                            }
                        }, 100);
                    }
                });

        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);

        // The listener reports when the list nears its end; current_page is ignored and the static
        // counter decides the next page.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                try {
                    // The max page arrives as a string. With max page 3 and pageno 1, scrolling
                    // requests page 2, then 3, then logs and stops; before any response the null
                    // response throws and is only logged.
                    if (Integer.parseInt(retailerOutstandingResponse.getMaxPage()) > pageno) {
                        // The counter is raised only when the request is sent, so a page missed
                        // offline is asked for on the next scroll event.
                        if (AppUtilsCommon.getInternetStatus(RetailerPaymentCollectionActivity.this)) {
                            pageno += 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // "2" makes the request show the inline progress bar instead of the
                            // blocking dialog.
                            retailerOutStandingOperation("2", pageno, true, "next", loadedFromDate, loadedEndDate);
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
                // The jump-to-top button shows once the first visible row is at position 3 or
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
            public void onClick(View v) {
                binding.rv.smoothScrollToPosition(0);
            }
        });

        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens this same activity for the same retailer, passed as the DataItem extra it
                // reads.
                startActivity(new Intent(RetailerPaymentCollectionActivity.this, RetailerPaymentCollectionActivity.class).putExtra("DataItem", dataItem));

            }
        });
        // Initial load; offline, the list stays empty until a pull to refresh.
        if (AppUtilsCommon.getInternetStatus(RetailerPaymentCollectionActivity.this)) {
            dataItems.clear();
            retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
        }


    }

    /**
     * Static so the filter sheet can call it. from "1" marks a first-page load: it records the
     * date range and shows a blocking dialog; any other value shows the inline bar. Rows are
     * appended to dataItems, so callers clear it first for a fresh load.
     */
    public static void retailerOutStandingOperation(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {

        if (isApplyDate) {
            AppUtilsCommon.logE(TAG + " isApplyDate   111111");
            // The filter icon is refreshed on every request from isApplyDate.
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        } else {
            AppUtilsCommon.logE(TAG + " isApplyDate   2222222");
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);

        }

        if (from.equalsIgnoreCase("1")) {
            // Saved so next-page requests repeat the same range.
            loadedFromDate = fromdate;
            loadedEndDate = enddate;
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call =
                req.RetailerOutStandingOperation(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    // Hides whichever progress indicator this request showed.
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }

                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // The whole body is read as a string; a missing body throws and the catch
                    // shows the generic error.
                    String jsonst = response.body().string();
                    retailerOutstandingResponse = new Gson().fromJson(jsonst, RetailerOutstandingResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // ResponseMsg selects the outcome: the relogin value logs the user out, the
                    // false value shows the server message, the true value appends rows and any
                    // other value shows a generic error.
                    if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerOutstandingResponse.getErrorMsg());
                    } else if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerOutstandingResponse.getErrorMsg());
                    } else if (retailerOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // only entries that still have an amount outstanding are listed
                        for (int i = 0; i < retailerOutstandingResponse.getData().size(); i++) {
                            // Outstanding arrives as an object and is parsed through its string
                            // form; a non-numeric value throws and the catch drops the rest of
                            // this page and shows a generic error.
                            if (Double.parseDouble(retailerOutstandingResponse.getData().get(i).getOutStanding().toString()) > 0) {
                                dataItems.add(retailerOutstandingResponse.getData().get(i));
                            }
                        }
                        // Notified once after the whole page is appended.
                        adapterRetailerPaymentCollection.notifyDataSetChanged();

                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }

                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // Rows appended before the exception are still shown.
                    adapterRetailerPaymentCollection.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds the list request body: login token and id from preferences, the retailer id, the
     * search text, paging fields for the given page size and page number, and id descending order.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
        jsonParams.put("RetailerId", dataItem.getId());
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("ItemId", "");
        jsonParams.put("GlobalSearch", filtertext);
        jsonParams.put("CreatedBy", "");
        jsonParams.put("ModifiedBy", "");
        jsonParams.put("Source", Constant.SOURCE);

        jsonParams.put("PageName", pagename);
        // The same page name and load flag pair is used per call: "first" with true for page 1,
        // "next" with true for later pages.
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", fromdate);
        jsonParams.put("EndDate", enddate);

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

    /**
     * Each check is a separate if, so only the view that matches acts.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        // Sums the collection amounts of checked rows and builds one line map per row; rows with a
        // null check flag are skipped. With two checked rows of 150.0 and 50.0 the total is 200.0
        // and two lines are sent.
        if (v == binding.btnTotalCollection) {
            double total = 0;
            try {

                arrayListItems.clear();
                for (int i = 0; i < dataItems.size(); i++) {
                    if (dataItems.get(i).getChecked() != null) {
                        if (dataItems.get(i).getChecked()) {
                            total += dataItems.get(i).getCollectionAmount();

                            HashMap<String, Object> jsonParams = new HashMap<>();
                            jsonParams.put("ItemId", dataItems.get(i).getItemId());
                            jsonParams.put("Transfer", dataItems.get(i).getCollectionAmount());
                            jsonParams.put("Remark", dataItems.get(i).getRemark());
                            jsonParams.put("OrderId", "");
                            jsonParams.put("BankId", "0");
                            // Every line is booked as cash with bank "0" and no order id.
                            jsonParams.put("PaymentType", "cash");

                            arrayListItems.add(jsonParams);
                        }
                    }

                }
                Log.e(TAG, "total  " + total);
                // A zero total means nothing usable was checked, so no request is sent and the
                // user is told to select.
                if (total > 0) {
                    if (AppUtilsCommon.getInternetStatus(RetailerPaymentCollectionActivity.this)) {
                        // Offline nothing is sent; the built lines stay in arrayListItems until
                        // the next click clears them.
                        RetailerToFosOutStandingOrder();
                    }
                } else {
                    Toast.makeText(activity, "Select outstanding", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception while summing or building lines gets the same prompt as an empty
                // selection.
                Toast.makeText(activity, "Select outstanding", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "total Exception  " + e);
            }

        }
        if (v == binding.btnSelectDate) {
            openDatePicker();
        }
    }


    /**
     * The picker returns midnight of the chosen day in UTC milliseconds. It is stored in seconds
     * by integer division, so 1500 ms becomes 1, and shown as dd-MM-yyyy formatted in UTC so the
     * text matches the picked day in any device time zone.
     */
    private void openDatePicker() {

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        final MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(
                new MaterialPickerOnPositiveButtonClickListener<Long>() {
                    @Override
                    public void onPositiveButtonClick(Long selection) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(selection);
                        orderdate = selection / 1000;
                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        binding.btnSelectDate.setText(format.format(calendar.getTime()));
                    }
                });
        materialDatePicker.show(getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Posts the checked lines as a create request behind a blocking dialog; the lines are cleared
     * on any response or failure, so a retry needs a new Total Collection click.
     */
    void RetailerToFosOutStandingOrder() {

        dialog = AppUtilsCommon.showDialogProgressBarNew(this);

        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        Call<ResponseBody> call =
                req.FosToRetailerOutStandingOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                dialog.dismiss();
                arrayListItems.clear();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderFTROResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(RetailerPaymentCollectionActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(RetailerPaymentCollectionActivity.this, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only a successful create opens the result dialog, which is the path that
                        // closes this screen.
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar((RetailerPaymentCollectionActivity.this), Constant.ERROR);
                    }

                } catch (Exception e) {
                    // Parse errors here are logged only; the dialog is already gone and no message
                    // is shown.
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
                arrayListItems.clear();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the create result. With AutoApprove "true" the text comes from the nested approval
     * response, and its per-item results are listed when that response is true and non-empty;
     * otherwise the top-level message is shown.
     */
    private void openSuccessFailDialog(OrderFTROResponse orderResponse) {

        final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        final AlertDialog image_d = materialAlertDialogBuilder.show();

        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        RecyclerView rvItem = view.findViewById(R.id.rvItem);

        if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
            tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());
            if (orderResponse.getRTFOAOCOperationResponseDTO().getResponseMsg().equalsIgnoreCase("true")) {
                if (orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs().size() > 0) {
                    AdapterOrderItem adapterResult = new AdapterOrderItem(this, orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs());
                    rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                    rvItem.setAdapter(adapterResult);
                }
            }
        } else {
            tvResponse.setText(orderResponse.getErrorMsg());
        }

        // Closing the result also finishes the activity, returning to the screen that opened it.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(RetailerPaymentCollectionActivity.this, "", Toast.LENGTH_SHORT).show();
                image_d.dismiss();
                finish();

            }
        });

    }

    /**
     * The top-level RetailerId is empty; the retailer travels in the nested header map built
     * below, next to the line list.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");

        jsonParams.put("FosRetailerOutStandingOrderTblDTO", getParamValueOutstanding());
        jsonParams.put("OutStandingOrderListDTOs", arrayListItems);

        // Wrapped in JSONObject only so the log shows JSON.
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(jsonParams));

        return jsonParams;
    }

    /**
     * Order header: the retailer id and the picked order date in seconds, or null when no date was
     * picked.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();

        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", "");
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", "");

        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", dataItem.getId());
        jsonParams.put("ClientOrderDate", orderdate);

        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);

        return jsonParams;
    }

    void openFilterDialog() {
        // Kept in a static field so the sheet's click handler can dismiss itself through it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Called by the adapter when rows change; recomputes the checked total. With checked amounts
     * 100.0 and 25.5 the button reads "Total Collection : 125.5".
     */
    @Override
    public void getTotalCollection() {
        try {
            Log.e(TAG, "dataItems  " + dataItems.size());
            double total = 0;
            for (int i = 0; i < dataItems.size(); i++) {
                if (dataItems.get(i).getChecked() != null) {
                    if (dataItems.get(i).getChecked()) {
                        total += dataItems.get(i).getCollectionAmount();
                        Log.e(TAG, "total  " + total);
                    }
                }

                // Set inside the loop, so an empty list leaves the previous text on the button.
                binding.btnTotalCollection.setText("Total Collection : " + total);
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception  " + e);
        }
    }

    /**
     * Static nested sheet that works through the outer static fields; its own binding field hides
     * the outer one.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment
            implements View.OnClickListener {

        private DialogBottomfilterwithglobalsearchBinding binding;


        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterwithglobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }


        /**
         * Fills the search box and date fields from the last filter, then wires the buttons.
         */
        private void initComponentDialog() {

            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // A null stime or etime throws on unboxing, and the catch leaves the remaining
                    // date fields blank.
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

            // Reset clears only the search text and reloads page 1 without dates; stime and etime
            // keep their picked values.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {

                    filtertext = "";
                    dataItems.clear();
                    retailerOutStandingOperation("1", pageno = 1, true, "first", "", "");
                }
            }
            if (v == binding.btnApply) {

                // The text is saved even when rejected below, so an empty entry also clears the
                // stored search.
                filtertext = binding.etSearch.getText().toString();

                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    Toast.makeText(activity, "Enter valid search", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        dataItems.clear();
                        // dates are optional; send empty values when none were picked
                        retailerOutStandingOperation("1", pageno = 1, true, "first",
                                stime == null ? "" : String.valueOf(stime / 1000),
                                etime == null ? "" : String.valueOf(etime / 1000));
                    }
                }


            }

        }

        /**
         * flag 1 stores the pick in stime and flag 2 in etime, and either way the field shows the
         * day as dd-MM-yyyy in UTC.
         */
        private void openDatePicker(EditText tvDate, int flag) {

            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            final MaterialDatePicker<Long> materialDatePicker = builder.build();
            materialDatePicker.addOnPositiveButtonClickListener(
                    new MaterialPickerOnPositiveButtonClickListener<Long>() {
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
            // The host activity's fragment manager shows the picker, so it does not depend on this
            // sheet's child fragment manager.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }

    }
}
