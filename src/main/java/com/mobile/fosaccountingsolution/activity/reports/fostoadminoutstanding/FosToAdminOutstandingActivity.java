/*
 * Shows a paged list of outstanding records loaded from a server endpoint, filtered by a date
 * range and an order status chosen in a bottom sheet. All screen state lives in static fields, so
 * the activity and the nested bottom-sheet fragment share one binding, list, adapter, page counter
 * and set of filter values. Every reload clears the list, sets the page back to 1 and calls
 * fosToAdminOutStandingOrder. That method's callback appends the parsed rows and redraws the list.
 * Scrolling near the end requests the next page with the same dates. getParamValue builds each
 * request body from the shared filter fields, so those fields must be set before the call.
 */
package com.mobile.fosaccountingsolution.activity.reports.fostoadminoutstanding;

import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_ID;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_TOKEN;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.getPref;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.logE;
import static com.mobile.fosaccountingsolution.utils.AppUtilsCommon.showDialogProgressBarNew;
import static com.mobile.fosaccountingsolution.utils.Constant.OPERATION_TYPE_SELECT;
import static com.mobile.fosaccountingsolution.utils.Constant.SOURCE;

import android.annotation.SuppressLint;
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
import com.mobile.fosaccountingsolution.activity.order.AddOrderFostoAdminOutstandingActivity;
import com.mobile.fosaccountingsolution.adapter.fostoadminoutstanding.AdapterFosToAdminOutstanding;
import com.mobile.fosaccountingsolution.databinding.ActivityFostoadminoutstandingBinding;
import com.mobile.fosaccountingsolution.databinding.DialogOutstandingfilterBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.fostoadminoutstanding.FosToAdminOutstandingResponse;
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

public class FosToAdminOutstandingActivity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG = "AdminToFOSOutstandingActivity";
    /**
     * Static so the nested FilterBottomSheetFragment and the static request method can reach the
     * views; it is replaced on each onCreate, so it points at the most recently inflated layout.
     */
    static ActivityFostoadminoutstandingBinding binding;
    static AdapterFosToAdminOutstanding adapterFosToAdminOutstanding;
    /**
     * Backing list handed to the adapter; first-page callers clear it before requesting, and each
     * successful response appends its rows to it.
     */
    static ArrayList<FosToAdminOutstandingResponse.DataItem> dataItems;
    /**
     * Last parsed response; onLoadMore reads its max page count, so it is null until the first
     * reply has been parsed.
     */
    static FosToAdminOutstandingResponse fosToAdminOutstandingResponse;
    /**
     * Context used by the static request code for preferences, the Retrofit client, dialogs and
     * snackbars; set in initComponent.
     */
    static Activity activity;
    /**
     * Epoch milliseconds from the date picker, or null when unset. They are divided by 1000 before
     * sending, so 86,400,000 ms becomes "86400".
     */
    public static Long stime, etime;
    /**
     * Current page number; first loads set it to 1 and onLoadMore increments it before each
     * next-page call.
     */
    static int pageno = 1;
    /**
     * True only after Apply converted both dates; it picks the filled filter icon, decides whether
     * next pages resend the dates, and is sent as ApplyDate.
     */
    static Boolean isApplyDate = false;
    /**
     * Empty until a status radio button is checked; sent as OrderStatus, and while empty Apply
     * requires both dates.
     */
    static String orderStatus = "";
    /**
     * Blocking progress dialog created for "1" requests and dismissed in the callback of the same
     * request.
     */
    static Dialog dialog;
    /**
     * Kept static so the fragment's own Apply and Reset handlers can dismiss the instance opened
     * by openFilterDialog.
     */
    static FilterBottomSheetFragment filterBottomSheetFragment;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFostoadminoutstandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * Wires the toolbar, list, swipe refresh, endless scroll and scroll-to-top button, then starts
     * the first page load if the device is online; with no connection the list stays empty until a
     * later refresh or filter action.
     */
    private void initComponent() {
        activity = this;
        binding.toolbar.tvUsername.setText(getString(R.string.fos_to_admin_outstanding1));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setVisibility(View.VISIBLE);
        binding.fabAdd.setOnClickListener(this);
        binding.toolbar.ivClearFilter.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterFosToAdminOutstanding = new AdapterFosToAdminOutstanding(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterFosToAdminOutstanding);
        // Pull to refresh drops both the date and status filters and reloads page 1; the spinner
        // is hidden after 100 ms and the blocking dialog shows progress instead.
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                      @Override
                                                      public void onRefresh() {
                                                          binding.swiperefresh.postDelayed(new Runnable() {
                                                                                               @Override
                                                                                               public void run() {
                                                                                                   binding.swiperefresh.setRefreshing(false);
                                                                                                   if (AppUtilsCommon.getInternetStatus(FosToAdminOutstandingActivity.this)) {
                                                                                                       dataItems.clear();
                                                                                                       isApplyDate = false;
                                                                                                       orderStatus = "";
                                                                                                       // "1" means the first load shows the blocking
                                                                                                       // progress dialog; pageno starts again at 1.
                                                                                                       fosToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                  , 100);
                                                      }
                                                  }
        );
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);
        // Next pages pass "2", so only the inline progress bar shows instead of the blocking
        // dialog, and they resend the dates while a date filter is active.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLoadMore(int current_page) {
                try {

                    // Example: with max page "3", scrolling loads page 2 and then 3; at 3 the
                    // check 3 > 3 fails and no more calls are made. If no response has been parsed
                    // yet, or the max page is not a number, the exception is caught and only
                    // logged.
                    if (Integer.parseInt(fosToAdminOutstandingResponse.getMaxPage()) > pageno) {
                        // pageno is static and grows here. Every "first" load, including refresh,
                        // clear, reset, apply and the return from the add screen, sets it back to 1.
                        if (AppUtilsCommon.getInternetStatus(FosToAdminOutstandingActivity.this)) {
                            pageno++;
                            logE(TAG + "API calling.....   " + pageno);
                            // stime and etime are read only when isApplyDate is true, which Apply
                            // sets only after both converted without error.
                            String from = isApplyDate ? String.valueOf(stime / 1000) : "";
                            String end = isApplyDate ? String.valueOf(etime / 1000) : "";
                            fosToAdminOutStandingOrder("2", pageno, true, "next", from, end);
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
                // later: hidden at 2, shown at 3.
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
        // Initial load leaves orderStatus as it is, so a status held in the static field from an
        // earlier screen is still sent.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
        }
    }


    /**
     * Sends one list request and handles its reply through Retrofit's callback. The from argument
     * selects the loading UI: "1" shows a blocking dialog and any other value shows the inline
     * bar, and both callbacks repeat the check to hide whichever was shown. The pageno parameter
     * shadows the static field, so callers write pageno = 1 to reset the field and pass the value
     * in one step.
     */
    static void fosToAdminOutStandingOrder(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        // The icon reflects isApplyDate at request time, so it is filled only while a date filter
        // is in effect; a status-only filter keeps the outline icon.
        if (isApplyDate) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);

        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);

        }

        if (from.equalsIgnoreCase("1")) {

            dialog = showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }
        // A fresh service is created per request from the client; the body comes from
        // getParamValue, which reads the static filter fields at this moment.
        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToAdminOutStandingOrder(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate));
        call.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }

                logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Callers clear dataItems before a first-page request, so a result here either
                    // fills an empty list or appends the next page. A null body (a non-success
                    // HTTP status) throws into the catch, which shows an error and redraws the list.
                    String jsonst = response.body().string();
                    fosToAdminOutstandingResponse = new Gson().fromJson(jsonst, FosToAdminOutstandingResponse.class);
                    logE(TAG + "jsonst   " + jsonst);
                    // RELOGIN ends the session through logOut with the server's message, FALSE
                    // shows the server's error, TRUE appends the page, and any other value shows a
                    // generic error; comparisons ignore case.
                    if (fosToAdminOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, fosToAdminOutstandingResponse.getErrorMsg());
                    } else if (fosToAdminOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, fosToAdminOutstandingResponse.getErrorMsg());
                        adapterFosToAdminOutstanding.notifyDataSetChanged();
                    } else if (fosToAdminOutstandingResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Appends rather than replaces: first-page callers already cleared the
                        // list, so page 2 rows land after page 1.
                        dataItems.addAll(fosToAdminOutstandingResponse.getData());
                        adapterFosToAdminOutstanding.notifyDataSetChanged();

                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                        adapterFosToAdminOutstanding.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterFosToAdminOutstanding.notifyDataSetChanged();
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
     * Builds the request body. LoginId and FosId both carry the stored login id, and most other
     * filters are sent empty. PageSize 20 together with CurrentPageNo selects the page, rows are
     * ordered by id descending, and OrderStatus and ApplyDate come from the static filter fields.
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", getPref(activity, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", getPref(activity, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_SELECT);
        jsonParams.put("AdminId", "");
        jsonParams.put("AdminApprovalBy", "");
        jsonParams.put("FosId", getPref(activity, PREF_LOGIN_ID));
        jsonParams.put("BankId", "");
        jsonParams.put("PaymentType", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("OrderBy", "");
        jsonParams.put("OrderName", "");
        jsonParams.put("AdminApproval", "");
        jsonParams.put("SubApproval", "");
        jsonParams.put("Source", SOURCE);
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

        // Log the request without the session token
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Uses separate if checks rather than else-if; each view is compared by identity, so only the
     * branch for the clicked view runs.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        // Opens the add screen with request code 101; onActivityResult reloads the list on return.
        if (v == binding.fabAdd) {
            Intent intent = new Intent(this, AddOrderFostoAdminOutstandingActivity.class);
            startActivityForResult(intent, 101);
        }
        // Clear filter empties the status, turns off the date filter and reloads page 1. stime and
        // etime keep their values but are not sent, because isApplyDate is false.
        if (v == binding.toolbar.ivClearFilter) {
            if (AppUtilsCommon.getInternetStatus(this)) {
                dataItems.clear();
                isApplyDate = false;
                orderStatus = "";
                fosToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            isApplyDate = false;
            fosToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
        }

    }

    /**
     * A new fragment is built on each open, so its radio buttons and date fields are rebuilt from
     * the stored status list and the current static filter.
     */
    void openFilterDialog() {
        filterBottomSheetFragment = new FilterBottomSheetFragment();//Show The Bottom Sheet Dialog.
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Edits the shared static filter fields and starts reloads on Apply or Reset. A status takes
     * effect in orderStatus as soon as its button is checked, even before Apply.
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

            // Prefills the date fields only while a date filter is active, formatting in UTC
            // because picker selections are UTC start-of-day milliseconds; any error leaves the
            // placeholder text in place.
            if (isApplyDate) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar.setTimeInMillis(stime);
                    binding.tvFromDate.setText(format.format(calendar.getTime()));
                    Calendar calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    calendar1.setTimeInMillis(etime);
                    binding.tvEndDate.setText(format.format(calendar1.getTime()));
                } catch (Exception e) {

                }
            }
            // Adds one radio button per status string stored in preferences; with an empty list no
            // buttons or listener are added and the status cannot be changed here. No button
            // starts checked, even when orderStatus already holds a value.
            ArrayList<String> arrayList = PrefManager.getList(getActivity(), PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS);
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
                        // Copies the checked button's label straight into the shared orderStatus,
                        // so Apply and every later request send it as OrderStatus.
                        MaterialRadioButton rb = group.findViewById(checkedId);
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
                openDatePicker(binding.tvFromDate, 1);
            }
            if (v == binding.tvEndDate) {
                openDatePicker(binding.tvEndDate, 2);
            }
            // Reset sets stime and etime to null and reloads page 1, but orderStatus keeps any
            // checked status, so it is still sent.
            if (v == binding.btnReset) {
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                isApplyDate = false;
                stime = null;
                etime = null;
                fosToAdminOutStandingOrder("1", pageno = 1, true, "first", "", "");
            }
            if (v == binding.btnApply) {
                // Dates are only required when no status is selected
                if (TextUtils.isEmpty(orderStatus)) {
                    // Each date field counts as empty while its text still equals the selectdate
                    // placeholder; a picked date replaces that text and passes the check.
                    if (binding.tvFromDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select from date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (binding.tvEndDate.getText().toString().equalsIgnoreCase(getString(R.string.selectdate))) {
                        Toast.makeText(activity, "Select end date", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Once validation passes, the sheet closes and the list is cleared before the new
                // first-page request.
                filterBottomSheetFragment.dismiss();
                dataItems.clear();
                String from = "";
                String end = "";
                // If stime is null, unboxing it throws before either string is set, so both stay
                // empty; if only etime is null, from is set and end stays empty. Either way
                // isApplyDate ends false and the request sends whichever strings were set.
                try {
                    from = String.valueOf(stime / 1000);
                    end = String.valueOf(etime / 1000);
                } catch (Exception e) {

                }
                // Example: stime 86,400,000 and etime 172,800,000 give "86400" and "172800", so
                // isApplyDate becomes true and next pages resend these values.
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(end)) {
                    isApplyDate = true;
                } else {
                    isApplyDate = false;
                }
                fosToAdminOutStandingOrder("1", pageno = 1, true, "first", from, end);
            }
        }

        /**
         * Flag 1 stores the selection in stime and flag 2 stores it in etime; any other flag only
         * updates the text. The day is shown as dd-MM-yyyy in UTC so it matches the date that was
         * picked.
         */
        private void openDatePicker(EditText tvDate, int flag) {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            MaterialDatePicker<Long> materialDatePicker = builder.build();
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
            // Shown through the host activity's fragment manager rather than the sheet's child
            // manager, under the tag MATERIAL_DATE_PICKER.
            materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
        }
    }

}
