/*
 * Shows the home dashboard: onCreateView inflates the layout, and initComponent makes this
 * fragment the click listener of every card and, when the device is online, calls dashboard.
 * dashboard posts the saved login token and id with Retrofit while a progress dialog is shown,
 * then passes the JSON reply to updateView when its ResponseMsg matches Constant.TRUE. updateView
 * fills the summary texts, sums the count fields of several arrays into per-card totals, and
 * writes revert flags, page sizes and status-name lists into PrefManager preferences. A RELOGIN
 * reply logs the user out and a FALSE reply shows the server's ErrorMsg in a snackbar; onClick
 * starts the report activity that belongs to the tapped card.
 */
package com.mobile.fosaccountingsolution.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.admintoretailerinventory.AdminToRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory.FosToAdminInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoadminoutstanding.FosToAdminOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory.FosToRetailerInventoryActivity;
import com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding.FosToRetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemquantity.ItemQuantityActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseListActivity;
import com.mobile.fosaccountingsolution.activity.reports.outstanding.OutstandingActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerListActivity;
import com.mobile.fosaccountingsolution.databinding.FragmentHomeBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The binding and the dialog are kept in fields because the network callback and onClick use them
 * after onCreateView has returned.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Prefixed directly, with no separator, to every log line this class writes.
     */
    private String TAG = "HomeFragment";
    /**
     * Holds the progress dialog opened by dashboard so that onResponse or onFailure can dismiss it
     * when the request ends.
     */
    private Dialog dialog;
    /**
     * Set in onCreateView; every other method dereferences it, so none of them may run before the
     * view is created.
     */
    private FragmentHomeBinding binding;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs again each time the fragment's view is recreated, for example on return from the back
     * stack, so the dashboard is fetched again each time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without the container, so the root is not attached here; the fragment manager
        // attaches the view that is returned.
        binding = FragmentHomeBinding.inflate(inflater);

        // Must come after inflation, because it registers listeners on binding views and may start
        // the request whose reply writes into them.
        initComponent();


        return binding.getRoot();
    }

    /**
     * Every card gets this fragment as its listener, so all taps arrive in onClick, which tells
     * the cards apart by view identity.
     */
    private void initComponent() {
        binding.cvOutstanding.setOnClickListener(this);
        binding.cvItemQuantity.setOnClickListener(this);
        binding.cvRetailer.setOnClickListener(this);
        binding.cvAllocatedRetailer.setOnClickListener(this);
        binding.cvFosToRetailerOutstanding.setOnClickListener(this);
        binding.cvFosToRetailerInventory.setOnClickListener(this);
        binding.cvFosToAdminOutstanding.setOnClickListener(this);
        binding.cvFosToAdminInventory.setOnClickListener(this);
        binding.cvAdminToRetailerBankCollection.setOnClickListener(this);
        binding.cvAdminToRetatilerInventoryTransfer.setOnClickListener(this);

        binding.cvItemWiseRetailerList.setOnClickListener(this);
        // The request is sent only when online; offline, no dialog appears and the texts keep
        // whatever the layout gives them.
        if (AppUtilsCommon.getInternetStatus(getActivity())) {
            dashboard();
        }
    }

    /**
     * Opens a progress dialog, builds the request map from saved login values and sends it
     * asynchronously; the reply is handled in the callback below, after this method has returned.
     */
    public void dashboard() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        // The Retrofit service is created again on every call from RetrofitClient.getClient.
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        HashMap<String, Object> jsonParams = new HashMap<>();
        // Token and LoginId come from preferences; the request is built with whatever PrefManager
        // returns for them.
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", "");
        jsonParams.put("Source", Constant.SOURCE);

        // Log the request without the login token
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        // Masking happens on a copy, so the map passed to the call below still carries the real
        // token.
        logParams.put("Token", "***");
        AppUtilsCommon.logE(TAG + "jsonParams   " + logParams);

        // Constant.VERSION goes in as the first argument of the dashboard endpoint and jsonParams
        // as the second; the call is only built here and runs once it is enqueued.
        Call<ResponseBody> call = req.dashboard(Constant.VERSION, jsonParams);

        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the callbacks can change views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing, so the dialog closes even when the code below throws.
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());

                try {
                    // A null body, as Retrofit returns for an HTTP error status, makes this throw
                    // a NullPointerException; the catch below only logs it.
                    String jsonst = response.body().string();
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // A body that is not a JSON object makes the constructor throw a
                    // JSONException, which is caught below.
                    JSONObject jsonObject = new JSONObject(jsonst);

                    // ResponseMsg is checked case-insensitively, in the order RELOGIN, FALSE,
                    // TRUE; any other value shows the generic Constant.ERROR message, and a
                    // missing ResponseMsg or ErrorMsg key throws into the catch.
                    if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), jsonObject.getString("ErrorMsg"));
                    } else if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(getActivity(), jsonObject.getString("ErrorMsg"));
                    } else if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.TRUE)) {
                        // Only this branch changes the views; the other branches leave the
                        // dashboard as it was.
                        updateView(jsonObject);
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    // Parsing and view errors end here with no message to the user; the dialog is
                    // already gone.
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures such as no connection or a timeout are only logged and close the
                // dialog; no snackbar is shown and the figures stay unchanged.
                AppUtilsCommon.logE(TAG + "t   " + t);
                dialog.dismiss();
            }
        });
    }

    /**
     * Each section sits in its own try, so a missing or malformed key spoils only that section and
     * the rest of the response is still applied. The count sections fall back to "0" on error; the
     * summary, revert, page-size and status-list sections leave views and preferences as they
     * were.
     */
    private void updateView(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Dashboard");
            // Only the first Dashboard entry is read; an empty array throws here and skips the
            // whole summary block.
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            // Amounts are shown as the currency string resource, a space, then the server value
            // exactly as sent. Fields are set in order, so a missing key partway through leaves
            // the earlier texts updated and the later ones unchanged.
            binding.tvOutstanding.setText(getString(R.string.currency) + " " + jsonObject1.getString("OutStanding"));
            binding.tvItemQuantity.setText(jsonObject1.getString("ItemCount"));
            binding.tvRetailerCount.setText(jsonObject1.getString("RetailerCount"));
            binding.tvRetailerOutstanding.setText(getString(R.string.currency) + " " + jsonObject1.getString("RetailerOutStandingSum"));
            binding.tvRetailerQty.setText(jsonObject1.getString("RetailerItemSum"));
            binding.tvAllocatedRetailerCount.setText(jsonObject1.getString("AllocateRetailerCount"));
            binding.tvAllocatedRetailerOutstanding.setText(getString(R.string.currency) + " " + jsonObject1.getString("AllocateRetailerOutStandingSum"));
            binding.tvAllocatedRetailerQty.setText(jsonObject1.getString("AllocateRetailerItemSum"));
        } catch (Exception e) {}

        try {
            // Both values are stored as strings; if the first key is missing, neither is saved,
            // because the exception also skips the second line.
            PrefManager.savePref(getActivity(), PrefManager.FosToRetailerItemRevert, jsonObject.getString("FosToRetailerItemRevert"));
            PrefManager.savePref(getActivity(), PrefManager.FosToRetailerOutStandingRevert, jsonObject.getString("FosToRetailerOutStandingRevert"));
        } catch (Exception e) {}

        // Every count section below follows this pattern and adds up the integer count of each
        // element. Example: [{"count":2},{"count":3}] shows 5, and an empty array shows 0. If the
        // second element had no count, getInt would throw and the card would show 0, not 2.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("FosRetailerOutStandingOrder");

            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }

            binding.tvFostoRetailerOutstandingToday.setText(String.valueOf(count));
        } catch (Exception e) {
            // Any error, such as a missing array or a non-numeric count, shows 0 instead of a
            // partial sum.
            binding.tvFostoRetailerOutstandingToday.setText("0");
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("FosRetailerOutStandingTotalOrder");


            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }

            binding.tvFostoRetailerOutstandingAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFostoRetailerOutstandingAll.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("FosRetailerOrder");


            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }

            binding.tvFostoRetailerInventoryToday.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFostoRetailerInventoryToday.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("FosRetailerTotalOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvFostoRetailerInventoryAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFostoRetailerInventoryAll.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminFosOutStandingOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }

            binding.tvFosToAdminOutstandingToday.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFosToAdminOutstandingToday.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminFosOutStandingTotalOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvFosToAdminOutstandingAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFosToAdminOutstandingAll.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminFosOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvFosToAdminInventoryToday.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFosToAdminInventoryToday.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminFosTotalOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvFosToAdminInventoryAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvFosToAdminInventoryAll.setText("0");
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminRetailerOutStandingOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvAdmintoRetailerBankCollectionToday.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvAdmintoRetailerBankCollectionToday.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminRetailerOutStandingTotalOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvAdmintoRetailerBankCollectionAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvAdmintoRetailerBankCollectionAll.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminRetailerOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvAdmintoRetailerInventoryToday.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvAdmintoRetailerInventoryToday.setText("0");
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("AdminRetailerTotalOrder");
            int count = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                count = count + jsonObject1.getInt("count");
            }
            binding.tvAdmintoRetailerInventoryAll.setText(String.valueOf(count));
        } catch (Exception e) {
            binding.tvAdmintoRetailerInventoryAll.setText("0");
        }

        try {
            // Page sizes are saved as the raw strings from the response; a missing
            // FosOutStandingPageSize also skips saving FosItemCrDrPageSize.
            PrefManager.savePref(getActivity(), PrefManager.FosOutStandingPageSize,
                    jsonObject.getString("FosOutStandingPageSize"));
            PrefManager.savePref(getActivity(), PrefManager.FosItemCrDrPageSize,
                    jsonObject.getString("FosItemCrDrPageSize"));
        } catch (Exception e) {}

        // Collects the Name of each status entry in response order; a missing Name throws, and
        // nothing is saved for this list.
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("RetailerToAdminOutStandingOrderStatusList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                arrayList.add(jsonObject1.getString("Name"));
            }
            // An empty array keeps the list saved earlier instead of overwriting it with nothing.
            if (arrayList.size() > 0) {
                PrefManager.setList(getActivity(), PrefManager.PREF_ADMIN_TO_RETAILER_OUTSTANDING_STATUS, arrayList);
            }
        } catch (Exception e) {}
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("RetailerToFosOutStandingOrderStatusList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                arrayList.add(jsonObject1.getString("Name"));
            }
            if (arrayList.size() > 0) {
                PrefManager.setList(getActivity(), PrefManager.PREF_RETAILER_TO_FOS_OUTSTANDING_STATUS, arrayList);
            }
        } catch (Exception e) {}
        // Follows the same collect-then-save-if-non-empty pattern as the two lists above, each
        // under its own preference key.
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("RetailerToFosItemOrderStatusList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                arrayList.add(jsonObject1.getString("Name"));
            }
            if (arrayList.size() > 0) {
                PrefManager.setList(getActivity(), PrefManager.PREF_RETAILER_TO_ADMIN_INVENTORY_STATUS, arrayList);
            }
        } catch (Exception e) {}
        try {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("RetailerToFosItemOrderStatusList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                arrayList.add(jsonObject1.getString("Name"));
            }
            if (arrayList.size() > 0) {
                PrefManager.setList(getActivity(), PrefManager.PREF_RETAILER_TO_FOS_INVENTORY_STATUS, arrayList);
            }
        } catch (Exception e) {}
    }

    /**
     * Views are matched by reference against the binding fields. The checks are separate ifs
     * rather than else-if, but a view can equal only one card, so each tap starts at most one
     * activity.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.cvOutstanding) {
            startActivity(new Intent(getActivity(), OutstandingActivity.class));
        }
        if (v == binding.cvItemQuantity) {
            startActivity(new Intent(getActivity(), ItemQuantityActivity.class));
        }
        if (v == binding.cvRetailer) {
            // The plain card lists every retailer; the allocated card saves "true" for the
            // allocated ones.
            PrefManager.savePref(getActivity(), PrefManager.PREF_ISALLOCATED, "false");

            // The flag is written to preferences before the activity is launched.
            startActivity(new Intent(getActivity(), RetailerListActivity.class));
        }
        if (v == binding.cvAllocatedRetailer) {
            PrefManager.savePref(getActivity(), PrefManager.PREF_ISALLOCATED, "true");
            startActivity(new Intent(getActivity(), RetailerListActivity.class));
        }
        if (v == binding.cvFosToRetailerOutstanding) {
            startActivity(new Intent(getActivity(), FosToRetailerOutstandingActivity.class));
        }
        if (v == binding.cvFosToRetailerInventory) {
            startActivity(new Intent(getActivity(), FosToRetailerInventoryActivity.class));
        }
        if (v == binding.cvFosToAdminOutstanding) {
            startActivity(new Intent(getActivity(), FosToAdminOutstandingActivity.class));
        }
        if (v == binding.cvFosToAdminInventory) {
            startActivity(new Intent(getActivity(), FosToAdminInventoryActivity.class));
        }
        if (v == binding.cvAdminToRetailerBankCollection) {
            startActivity(new Intent(getActivity(), AdminToRetailerOutstandingActivity.class));
        }
        if (v == binding.cvAdminToRetatilerInventoryTransfer) {
            startActivity(new Intent(getActivity(), AdminToRetailerInventoryActivity.class));
        }
        if (v == binding.cvItemWiseRetailerList) {
            startActivity(new Intent(getActivity(), ItemWiseListActivity.class));
        }
    }
}
