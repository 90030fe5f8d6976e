/*
 * Shows a paged retailer list loaded from a server, with a bottom-sheet global search filter and a
 * local text search. The activity keeps its binding, adapter, backing list, last response, page
 * counter and filter text in static fields, so the static retailerList method and the nested
 * filter fragment can reach them. Every first-page load clears the list, sets pageno to 1 and
 * calls retailerList. That method posts the map from getParamValue and appends the returned items
 * to the shared list. Scrolling asks for further pages while pageno is below the server's maximum;
 * the toolbar search only filters items already loaded.
 */
package com.mobile.fosaccountingsolution.activity.reports.retailer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.adapter.retailer.AdapterRetailerList;
import com.mobile.fosaccountingsolution.databinding.ActivityRetailerlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterGlobalsearchBinding;
import com.mobile.fosaccountingsolution.design.EndlessRecyclerOnScrollListener;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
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

public class RetailerListActivity extends AppCompatActivity implements View.OnClickListener {
    static String TAG = "RetailerListActivity";
    /**
     * Shared with the static request method and the filter fragment, so it is assigned in onCreate
     * before anything reads it.
     */
    static ActivityRetailerlistBinding binding;
    static Activity activity;
    /**
     * Holds the most recently parsed reply. onLoadMore reads its max page, so more pages can only
     * be fetched after a reply has been stored.
     */
    static RetailerListResponse retailerListResponse;
    private LinearLayoutManager linearLayoutManager;
    static AdapterRetailerList adapterRetailerList;
    /**
     * The same list instance is given to the adapter. It is cleared before each first-page load,
     * and each successful reply is appended to it.
     */
    static ArrayList<RetailerListResponse.DataItem> dataItems;
    /**
     * Assigned only when a load is started with from equal to "1".
     */
    static Dialog dialog;
    static FilterBottomSheetFragment filterBottomSheetFragment;

    /**
     * Last page number requested. It grows as the list scrolls; every first-page load starts it
     * again at 1.
     */
    static int pageno = 1;
    /**
     * Global search term sent as GlobalSearch. An empty value means no filter, and the value also
     * picks the toolbar filter icon.
     */
    static String filtertext = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before initComponent runs, because everything from there on reads
        // it through the static field.
        binding = ActivityRetailerlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
    }

    private void initComponent() {
        activity = this;
        setSupportActionBar(binding.toolbar.toolbar);
        initSearch();

        binding.toolbar.tvUsername.setText(getString(R.string.retailerlist));
        binding.toolbar.ivFilter.setVisibility(View.VISIBLE);
        // The add button is hidden when the stored allocation flag equals "true", ignoring case,
        // and shown for any other value.
        if (PrefManager.getPref(this, PrefManager.PREF_ISALLOCATED).equalsIgnoreCase("true")) {
            binding.fabAdd.setVisibility(View.GONE);
        } else {
            binding.fabAdd.setVisibility(View.VISIBLE);
        }

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivFilter.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);

        dataItems = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(binding.rv.getContext());
        // The adapter shares dataItems, so any addition shows once notifyDataSetChanged is called.
        adapterRetailerList = new AdapterRetailerList(this, dataItems);
        binding.rv.setLayoutManager(linearLayoutManager);
        binding.rv.setAdapter(adapterRetailerList);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 100 ms delay the spinner is stopped. The list is cleared and reloaded
                // only when online; offline, the current items stay.
                binding.swiperefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.swiperefresh.setRefreshing(false);
                        if (AppUtilsCommon.getInternetStatus(RetailerListActivity.this)) {
                            dataItems.clear();
                            adapterRetailerList.notifyDataSetChanged();
                            // The assignment inside the argument resets the static counter and
                            // passes 1 in one step.
                            retailerList("1", pageno = 1, true, "first");
                        }
                    }
                }, 100);
            }
        });
        binding.swiperefresh.setColorSchemeResources(R.color.md_theme_light_primary,
                R.color.md_theme_light_primary);

        binding.rv.setOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // The server's max page arrives as a string and is parsed on each call. For
                    // example, with max "3" and pageno 2, pageno becomes 3 and page 3 loads with
                    // the inline bar. At pageno 3 nothing is requested. A missing reply or a bad
                    // number ends in the catch and is only logged.
                    if (Integer.parseInt(retailerListResponse.getMaxPage()) > pageno) {
                        // The page counter moves forward only when there is a connection, so no
                        // page is skipped on the next scroll.
                        if (AppUtilsCommon.getInternetStatus(RetailerListActivity.this)) {
                            pageno = pageno + 1;
                            AppUtilsCommon.logE(TAG + "API calling.....   " + pageno);
                            retailerList("2", pageno, true, "next");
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
                // The scroll-to-top button appears once the first visible position is 3 or more,
                // and hides again above that.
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
        // The first load runs only when online; otherwise the list stays empty until a refresh.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("1", pageno = 1, true, "first");
        }
    }

    private void initSearch() {
        binding.toolbar.searchView.setHintTextColor(getResources().getColor(R.color.md_theme_light_primary));
        binding.toolbar.searchView.dismissSuggestions();
        binding.toolbar.searchView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_theme_light_onPrimary));
        binding.toolbar.searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
        binding.toolbar.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view; results already
                // follow each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String fil1) {
                // Typing is ignored while nothing is loaded. The trimmed query goes to the
                // adapter's filter, which works only on items already fetched and sends no
                // request.
                if (dataItems.size() > 0) {
                    String fil = fil1.trim();
                    adapterRetailerList.getFilter().filter(fil);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Ties the search view to the menu's search item so that item opens it.
        binding.toolbar.searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    /**
     * Starts one asynchronous page request. from picks the progress UI, and pageno, ispageload and
     * pagename go into the request body. The reply is handled on the callback, and the list grows
     * only when the reply says TRUE.
     */
    public static void retailerList(String from, int pageno, Boolean ispageload, String pagename) {
        // The filled icon marks an active global search, so each load redraws it from the current
        // filtertext.
        if (TextUtils.isEmpty(filtertext)) {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter);
        } else {
            binding.toolbar.ivFilter.setBackgroundResource(R.drawable.ic_filter_filled);
        }

        // "1" shows the blocking progress dialog, anything else the inline progress bar
        if (from.equalsIgnoreCase("1")) {
            dialog = AppUtilsCommon.showDialogProgressBarNew(activity);
            binding.progress.setVisibility(View.GONE);
        } else {
            binding.progress.setVisibility(View.VISIBLE);
        }

        RequestInterface req = RetrofitClient.getClient(activity).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerList(Constant.VERSION, getParamValue(pageno, ispageload, pagename));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress UI is hidden based on the same from value that chose it, so the one
                // that was shown is the one removed.
                if (from.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // A missing body or an unparsable reply ends in the catch below, which
                    // redraws the list and shows a generic error.
                    String jsonst = response.body().string();
                    retailerListResponse = new Gson().fromJson(jsonst, RetailerListResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // The response message is compared ignoring case. RELOGIN logs the user out
                    // with the server's text, FALSE shows the server's error, TRUE appends the
                    // page, and any other value shows a generic error.
                    if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(activity, retailerListResponse.getErrorMsg());
                    } else if (retailerListResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Items are appended rather than replaced, so pages pile up. Callers must
                        // clear the list before asking for page 1.
                        dataItems.addAll(retailerListResponse.getData());
                        adapterRetailerList.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    adapterRetailerList.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(activity, Constant.ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure leaves the list as it was; only the progress indicators are
                // hidden.
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
                if (!from.equalsIgnoreCase("1")) {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the request body. Token, login id and allocation flag come from preferences, and the
     * login id is also sent as FosId. Results are sorted by id descending, with the page size from
     * Constant and the given page number. The date fields are sent empty and ApplyDate is "false".
     */
    static HashMap<String, Object> getParamValue(int pageno, Boolean ispageload, String pagename) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("IsAllocate", PrefManager.getPref(activity, PrefManager.PREF_ISALLOCATED));
        jsonParams.put("FosId", PrefManager.getPref(activity, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("GlobalSearch", filtertext);
        jsonParams.put("PageName", pagename);
        jsonParams.put("IsPageLoad", ispageload);
        jsonParams.put("FromDate", "");
        jsonParams.put("EndDate", "");
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", pageno);
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", "false");
        jsonParams.put("Password", "");
        // The logged copy drops Token; the returned map still carries it.
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);
        return jsonParams;
    }

    @Override
    public void onClick(View v) {
        // Each check compares the clicked view by identity with a known view, so only the matching
        // branch acts.
        if (v == binding.toolbar.ivBack) {
            finish();
        }
        if (v == binding.toolbar.ivFilter) {
            openFilterDialog();
        }
        if (v == binding.fabAdd) {
            // Request code 100 is used, but onActivityResult reloads whatever the code or result.
            startActivityForResult(new Intent(this, AddRetailerActivity.class), 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result reloads from page 1 when online, so a newly added retailer shows up
        // at the top of the id-descending order.
        if (AppUtilsCommon.getInternetStatus(this)) {
            dataItems.clear();
            retailerList("1", pageno = 1, true, "first");
        }
    }

    void openFilterDialog() {
        // A new sheet is made each time and kept in a static field so its own buttons can dismiss
        // it.
        filterBottomSheetFragment = new FilterBottomSheetFragment();
        filterBottomSheetFragment.show(getSupportFragmentManager(), FilterBottomSheetFragment.class.getName());
    }

    /**
     * Edits the outer static filtertext and restarts the outer list load. Reset clears the term
     * and Apply sets it; both reload from page 1.
     */
    public static class FilterBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
        private DialogBottomfilterGlobalsearchBinding binding;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = DialogBottomfilterGlobalsearchBinding.inflate(inflater);
            initComponentDialog();
            return binding.getRoot();
        }

        private void initComponentDialog() {
            // Prefills the field with the term already in use, so reopening the sheet shows the
            // current filter.
            if (!TextUtils.isEmpty(filtertext)) {
                binding.etSearch.setText(filtertext);
            }

            binding.btnReset.setOnClickListener(this);
            binding.btnApply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.btnReset) {
                // The sheet closes even offline, but the term is cleared and the list reloaded
                // only when online. An offline reset therefore keeps the old term.
                filterBottomSheetFragment.dismiss();
                if (AppUtilsCommon.getInternetStatus(activity)) {
                    filtertext = "";
                    dataItems.clear();
                    retailerList("1", pageno = 1, true, "first");
                }
            }

            if (v == binding.btnApply) {
                // The term is stored before the empty check. An empty field therefore leaves
                // filtertext empty, shows a toast and keeps the sheet open without reloading.
                filtertext = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(binding.etSearch.getText())) {
                    Toast.makeText(activity, "Enter valid search", Toast.LENGTH_SHORT).show();
                } else {
                    filterBottomSheetFragment.dismiss();
                    // With a non-empty term, the sheet closes, and when online the list restarts
                    // from page 1 with the new term.
                    if (AppUtilsCommon.getInternetStatus(activity)) {
                        dataItems.clear();
                        retailerList("1", pageno = 1, true, "first");
                    }
                }
            }
        }
    }
}
