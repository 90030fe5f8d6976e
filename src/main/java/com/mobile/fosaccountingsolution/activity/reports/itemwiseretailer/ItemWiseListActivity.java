/*
 * Shows a paged list of items taken from the item quantity endpoint and adds pages to one list as
 * the user scrolls. initComponent sets up the RecyclerView with an AdapterItem, swipe-to-refresh,
 * an endless-scroll listener and a scroll-to-top button, then loads page 1 if online.
 * itemQuantityOperation builds the body with getParamValue, keeps the new call in pendingCall and
 * enqueues it. On a TRUE reply it appends that page to dataItems. Refresh cancels pendingCall,
 * empties the list and resets pageno before asking for page 1 again, while scrolling compares
 * pageno with the last reply's max page.
 */
package com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.itemwiseretailer.AdapterItem;
import com.mobile.fosaccountingsolution.databinding.ActivityItemquantityBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemWiseListActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ItemQuantityActivity";
    private ActivityItemquantityBinding binding;
    /**
     * List passed to the AdapterItem constructor; pages are added to it in place, and each change
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<ItemQuantityResponse.DataItem> dataItems;
    /**
     * Last parsed reply, replaced on every response; onLoadMore takes the page limit from its max
     * page.
     */
    private ItemQuantityResponse itemQuantityResponse;
    /**
     * Page counter starting at 1, raised before each next-page request and set back to 1 by
     * refresh.
     */
    private int pageno = 1;
    private AdapterItem adapterItemQuantity;
    /**
     * Modal progress dialog created only on the "1" path; both callbacks dismiss the one held
     * here.
     */
    private Dialog dialog;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Most recently enqueued request, kept so a refresh can cancel it and stop its reply from
     * landing in the reloaded list.
     */
    private Call<ResponseBody> pendingCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initComponent reads its views.
        binding = ActivityItemquantityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    /**
     * The list and adapter are created before any listener or request can use them, and the first
     * load is started last.
     */
    private void initComponent() {

        binding.toolbar.tvUsername.setText(getString(R.string.items));

        binding.toolbar.ivBack.setOnClickListener(this);
        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        adapterItemQuantity = new AdapterItem(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterItemQuantity);

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs on the UI thread 100 ms after the swipe; the spinner stops at once and the
                // reload shows the modal dialog instead.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        // When offline nothing is cancelled or cleared, so the current list stays
                        // on screen.
                        if (AppUtilsCommon.getInternetStatus(ItemWiseListActivity.this)) {
                            if (pendingCall != null) {
                                // Cancelling first stops the previous request, possibly a
                                // next-page one, from adding its rows after the list is emptied.
                                pendingCall.cancel();
                            }
                            dataItems.clear();
                            // Notifying right after clearing makes the RecyclerView drop the old
                            // rows while the reload is in flight.
                            adapterItemQuantity.notifyDataSetChanged();
                            // reload from the first page
                            pageno = 1;
                            // "1" picks the modal dialog and "first" is sent as PageName; the date
                            // range is empty with ApplyDate false.
                            itemQuantityOperation("1", pageno, true, "first", "", "",false);

                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary, R.color.md_theme_light_primary);

        // The listener's current_page is only logged; requests always use this activity's pageno.
        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                AppUtilsCommon.logE(TAG + "current_page   " + itemQuantityResponse.getMaxPage());
                AppUtilsCommon.logE(TAG + "current_page   " + current_page);
                try {
                    // Example: MaxPage "4" with pageno 4 sends nothing, while pageno 1 asks for
                    // page 2. A MaxPage that is not a number throws, and the catch below logs it.
                    if (Integer.parseInt(itemQuantityResponse.getMaxPage()) > pageno) {
                        // pageno goes up only when the device is online, so an offline attempt
                        // does not skip that page.
                        if (AppUtilsCommon.getInternetStatus(ItemWiseListActivity.this)) {
                            pageno += 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            // "2" uses the inline progress view, so the list can still be scrolled
                            // while the next page loads.
                            itemQuantityOperation("2", pageno, true, "next", "", "", false);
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
                // The top button shows once the first visible position reaches 3 and hides for
                // positions 0 to 2.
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

        // The first load sends the starting pageno of 1; when offline the list stays empty until a
        // refresh.
        if (AppUtilsCommon.getInternetStatus(ItemWiseListActivity.this)) {
            dataItems.clear();
            itemQuantityOperation("1", pageno, true, "first", "", "",false);

        }

    }

    /**
     * from picks the loading indicator: "1" shows a modal dialog and any other value shows the
     * inline progress view, and the callbacks hide the matching one. The remaining arguments go
     * straight into the request body. pageno is read only from the argument, so callers update the
     * field before calling.
     */
    public void itemQuantityOperation(String from, int pageno, Boolean ispageload, String pagename, String fromdate, String enddate,Boolean isapplydate) {

        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(this);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient.getClient(this).create(RequestInterface.class);
        final Call<ResponseBody> call = req.ItemQuantityOperation(Constant.VERSION, getParamValue(pageno, ispageload, pagename, fromdate, enddate, isapplydate));
        // Stored before enqueue so that a refresh arriving while this call is in flight can cancel
        // it.
        pendingCall = call;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The indicator is hidden before parsing, so it disappears even when the parsing
                // below throws.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A non-2xx response has a null body, and a missing ResponseMsg makes the
                    // checks below throw. Both cases end in the catch block, which redraws the list and
                    // shows a generic error.
                    String jsonst = response.body().string();
                    itemQuantityResponse = new Gson().fromJson(jsonst, ItemQuantityResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // ResponseMsg decides the outcome, ignoring case: RELOGIN logs out with the
                    // server's message, FALSE shows that message, TRUE adds the page, and anything
                    // else shows a generic error.
                    if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(ItemWiseListActivity.this, itemQuantityResponse.getErrorMsg());
                    } else if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(ItemWiseListActivity.this, itemQuantityResponse.getErrorMsg());
                    } else if (itemQuantityResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended, so pages build up in arrival order; refresh is what
                        // empties the list.
                        dataItems.addAll(itemQuantityResponse.getData());
                        adapterItemQuantity.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(ItemWiseListActivity.this, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterItemQuantity.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(ItemWiseListActivity.this, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure or a cancelled call: the indicator is hidden, no message is
                // shown and the list is left as it is.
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
     * Builds the request body with a fixed set of keys. Token and LoginId come from stored
     * preferences. Only page number, page name, the load flag, the date range and ApplyDate change
     * per call. Rows are ordered by id, newest first, in pages of Constant.PAGESIZE.
     */
    private HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename, String fromdate, String enddate, Boolean applydate) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(ItemWiseListActivity.this, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(ItemWiseListActivity.this, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("ItemId", "");
        jsonParams.put("CreatedBy", "");
        jsonParams.put("ModifiedBy", "");
        jsonParams.put("GlobalSearch", "");
        jsonParams.put("FosId", "");
        jsonParams.put("Quantity", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("PageName", pagename);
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
        jsonParams.put("ApplyDate", applydate);
        jsonParams.put("Password", "");

        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.toolbar.ivBack) {
            finish();
        }
    }
}
