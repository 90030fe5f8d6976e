/*
 * Lists the retailers who hold one inventory item and lets the user start an order or open a
 * statement for a chosen retailer. When the view is created it loads the retailer list, the user's
 * own outstanding amount and a bundle of bank and payment-type lists, all in parallel. Tapping a
 * retailer fetches its unit price and opens an operation menu, and each choice in that menu opens
 * a form. A form's Place Order button first adds one line map to the static arrayList2, then
 * builds a request that embeds that list and posts it. A successful reply opens a result dialog
 * whose close button finishes the host activity.
 */
package com.mobile.fosaccountingsolution.fragment.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerOutstandingStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerStatementActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterOrderItem;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterBank;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterPaymentType;
import com.mobile.fosaccountingsolution.adapter.itemwiseretailer.AdapterItemWiseRetailer;
import com.mobile.fosaccountingsolution.databinding.DialogAdminInventoryOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBankColletionOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBottomfilterItemwiseRetailerlistBinding;
import com.mobile.fosaccountingsolution.databinding.DialogFosToRetailerInventoryOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogFosToRetailerOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogItemwiseRetailerOperationBinding;
import com.mobile.fosaccountingsolution.interfaces.GetItemRetailerCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.BankActive;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.PaymentType;
import com.mobile.fosaccountingsolution.response.addorder.UnitPriceResponse;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
import com.mobile.fosaccountingsolution.response.itemwiseretailer.ItemWiseRetailerResponse;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A bottom sheet that handles its own back-arrow click and receives retailer taps from
 * AdapterItemWiseRetailer through GetItemRetailerCallBack, which leads to getSelectedRetailer.
 */
public class ItemWiseRetailerBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, GetItemRetailerCallBack {

    /**
     * The list handed to the adapter when the view is built. retailerList appends server rows to
     * it, and the search box only filters it once it holds at least one row.
     */
    private List<ItemWiseRetailerResponse.DataItem> dataItems;
    private AdapterItemWiseRetailer adapterRetailerActive;
    private ItemQuantityResponse itemQuantityResponse;
    /**
     * The item passed to the constructor. It supplies the toolbar title, the ItemId sent in every
     * request, and the user's own quantity shown in the FOS-to-retailer inventory form.
     */
    private ItemQuantityResponse.DataItem dataItem;
    private String TAG = "ItemWiseRetailerBottomSheetFragment";
    /**
     * One binding for each of the four order forms. Each is replaced whenever its form opens, and
     * the parameter builders read the live text from the latest one, so a builder must run while
     * that form's binding is still in place.
     */
    DialogAdminInventoryOrderBinding bindinAdminInventoryOrder;
    DialogFosToRetailerInventoryOrderBinding bindingFtoRInventoryOrder;
    DialogBankColletionOrderBinding bindingBankCollectionOrder;
    DialogFosToRetailerOrderBinding bindingFtoROrder;
    private DialogBottomfilterItemwiseRetailerlistBinding binding;
    private ItemWiseRetailerResponse itemWiseRetailerResponse;
    UnitPriceResponse unitPriceResponse;
    /**
     * Both start empty. dashboard fills myoutstanding and getItemUnitPriceOutStandingQuantity
     * fills unitprice, so a form opened before its reply arrives shows an empty value.
     */
    String myoutstanding="",unitprice="";
    /**
     * Holds the progress dialog of the most recent call that showed one, and that call's callbacks
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * The retailer tapped last. It is set only in getSelectedRetailer, and the operation menu,
     * every form and every parameter builder read it, so none of them may run before a tap.
     */
    ItemWiseRetailerResponse.DataItem fosRetailer;
    /**
     * One order date for each form, in seconds, written by openDatePicker. Each stays null until a
     * date is picked for that form and is then sent as ClientOrderDate unchanged.
     */
    Long f_to_r_orderdate, bankcollection_orderdate,admininventory_orderdate,f_to_r_inventory_orderdate;
    /**
     * Static, so every instance of this class shares one list. It holds the order-line maps that
     * the request builders embed as OrderListDTOs or OutStandingOrderListDTOs, and
     * openOperationDialog empties it before each operation.
     */
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    /**
     * Static replies shared across instances. addOrderResponse caches the bank and payment-type
     * lists used by the bank collection form, and orderResponse keeps the last order reply.
     */
    static OrderResponse orderResponse;
    static AddOrderResponse addOrderResponse;

    /**
     * The item must not be null, because initComponentDialog and every request builder call its
     * getters without a check.
     */
    public ItemWiseRetailerBottomSheetFragment(ItemQuantityResponse.DataItem dataItem) {
        this.dataItem = dataItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before initComponentDialog runs, since that method reads the
        // toolbar, search box and recycler view from it.
        binding = DialogBottomfilterItemwiseRetailerlistBinding.inflate(inflater);
        initComponentDialog();
        return binding.getRoot();
    }

    /**
     * Stretches the sheet's standard_bottom_sheet frame to the full window height and then forces
     * the expanded state, so the sheet opens at full height rather than at its peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.standard_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        // The layout params are written back even when they were null. The new height only applies
        // when the frame already had params.
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Wires the toolbar, list and search box, then starts the three loading calls. It runs once
     * from onCreateView, so dataItems and the adapter are rebuilt each time the view is created.
     */
    public void initComponentDialog() {
        binding.toolbar.tvUsername.setText(dataItem.getItemName());
        dataItems = new ArrayList<>();
        dataItems.clear();
        binding.retaileRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives this fragment as its callback. A tap on a row comes back through
        // getSelectedRetailer.
        adapterRetailerActive = new AdapterItemWiseRetailer(getActivity(), dataItems, this);
        binding.retaileRecyclerview.setAdapter(adapterRetailerActive);
        binding.toolbar.ivBack.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is skipped while the list is still empty, for example while the first
                // reply has not yet arrived.
                if (dataItems.size() > 0) {
                    adapterRetailerActive.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Offline, nothing is requested: the list stays empty, the outstanding and the bank lists
        // stay unset, and this code makes no retry.
        if (AppUtilsCommon.getInternetStatus(getActivity())) {
            // The three calls run at the same time and their replies can arrive in any order. Only
            // retailerList shows a progress dialog.
            retailerList();
            dashboard();
            getDistinct();
        }
    }

    /**
     * Fetches the unit price of this item for the selected retailer. The inventory dialogs read
     * the result from unitprice. It runs at the same moment the operation menu opens, so a dialog
     * opened before the reply arrives shows an empty field.
     */
    void getItemUnitPriceOutStandingQuantity() {
        // The progress dialog is dismissed in both onResponse and onFailure, so it closes whether
        // or not the server replies.
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        // The body comes from getParamValueUnitprice, which reads fosRetailer. That is why this
        // call is only made after a retailer has been tapped.
        Call<ResponseBody> call = req.GetItemUnitPriceOutStandingQuantity(Constant.VERSION, getParamValueUnitprice());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    unitPriceResponse = new Gson().fromJson(jsonst, UnitPriceResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // A null ResponseMsg, an empty body or an empty value list all throw here and
                    // are only logged. In those cases unitprice stays empty.
                    if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), unitPriceResponse.getErrorMsg());
                    } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                    } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Only the first entry of the Value list is read. Any further entries are
                        // ignored.
                        unitprice = unitPriceResponse.getValue().get(0).getUnitPrice();
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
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
     * Identifies the item and retailer for the price lookup. LoginId and FosId both carry the
     * stored login id.
     */
    HashMap<String, Object> getParamValueUnitprice() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_RETAILERITEMPRICE);
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerId", fosRetailer.getId());
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("ItemId", dataItem.getItemId());
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(jsonParams));
        return jsonParams;
    }

    /**
     * Fetches the user's own outstanding amount for the forms. It shows no progress dialog and no
     * result appears on screen, apart from a snackbar on error.
     */
    public void dashboard() {

        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        final HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        // An empty OperationType is sent for this call, unlike the other requests, which use a
        // Constant value.
        jsonParams.put("OperationType", "");
        jsonParams.put("Source", Constant.SOURCE);
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);

        Call<ResponseBody> call = req.dashboard(Constant.VERSION, jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // Parsed with JSONObject instead of Gson. A missing key makes getString throw,
                    // and the catch below only logs it.
                    JSONObject jsonObject = new JSONObject(jsonst);
                    if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), jsonObject.getString("ErrorMsg"));
                    } else if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(getActivity(), jsonObject.getString("ErrorMsg"));
                    } else if (jsonObject.getString("ResponseMsg").equalsIgnoreCase(Constant.TRUE)) {
                        // Only the first element of the Dashboard array is read, and its
                        // OutStanding value is kept as text for the "Rs" labels.
                        JSONObject jsonObject1 = jsonObject.getJSONArray("Dashboard").getJSONObject(0);
                        myoutstanding = jsonObject1.getString("OutStanding");
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure myoutstanding keeps its previous value, which is empty on first load.
                AppUtilsCommon.logE(TAG + "t   " + t);

            }
        });

    }

    /**
     * Loads several lookup lists in one request and caches the reply in the static
     * addOrderResponse. The bank collection form reads BankActive and PaymentType from it.
     */
    void getDistinct() {
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        // The list names are joined with commas into the OperationType parameter, so a single
        // reply carries all six lists.
        Call<ResponseBody> call = req.GetDistinct(Constant.VERSION, getDistinctParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,RetailerOutStanding,BankActive,PaymentType"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The reply is stored before ResponseMsg is checked, so a FALSE or relogin
                    // reply also replaces the cached object that the bank collection form reads
                    // later.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // A reply without a RetailerOutStanding list logs 0.
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));
                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(getActivity(), addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppUtilsCommon.logE(TAG + "t   " + t);
            }
        });
    }

    /**
     * The shared body for getDistinct. RetailerId and Password are sent empty and the requested
     * lists come from operationtype.
     */
    HashMap<String, Object> getDistinctParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Loads the retailers holding this item into dataItems and refreshes the list. This is the
     * only one of the three loading calls that shows a progress dialog.
     */
    public void retailerList() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerOutStandingItemWiseList(Constant.VERSION, getParamValue());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // An empty body or a malformed reply throws during parsing or on the
                    // ResponseMsg call, and the catch below handles it.
                    itemWiseRetailerResponse = new Gson().fromJson(jsonst, ItemWiseRetailerResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (itemWiseRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), itemWiseRetailerResponse.getErrorMsg());
                    } else if (itemWiseRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(getActivity(), itemWiseRetailerResponse.getErrorMsg());
                    } else if (itemWiseRetailerResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // Rows are appended rather than replacing what is there. A null data list
                        // throws here and ends up in the catch.
                        dataItems.addAll(itemWiseRetailerResponse.getData());
                        adapterRetailerActive.notifyDataSetChanged();
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
                    // On a parse failure the adapter is still refreshed and a generic error
                    // snackbar is shown, so the user sees that loading failed.
                    adapterRetailerActive.notifyDataSetChanged();
                    AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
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
     * Requests the first page of up to Constant.PAGESIZE retailers for this item, sorted by id in
     * descending order. No date filter is applied, because ApplyDate is false and both dates are
     * empty.
     */
    private HashMap<String, Object> getParamValue() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId",  PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("IsAllocate", false);
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_SELECT);
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("PageName", 1);
        jsonParams.put("IsPageLoad", true);
        jsonParams.put("FromDate", "");
        jsonParams.put("EndDate", "");
        jsonParams.put("PageSize", Constant.PAGESIZE);
        jsonParams.put("CurrentPageNo", "0");
        jsonParams.put("AutoNo", "-1");
        jsonParams.put("OrderColumnName", "id");
        jsonParams.put("SearchSource", "");
        jsonParams.put("OrderType", "desc");
        jsonParams.put("Active", "");
        jsonParams.put("ApplyDate", false);
        jsonParams.put("Password", "");
        jsonParams.put("WithOutPagination", false);
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is registered with this listener, and it closes the sheet.
        if (view == binding.toolbar.ivBack) {
            dismiss();
        }
    }

    /**
     * Shows the menu of operations for fosRetailer. Each button closes the menu before it opens a
     * form or starts a statement screen, so only one dialog is on screen at a time.
     */
    private void openOperationDialog() {
        // Emptying the shared line list here means each operation starts with no lines. The form
        // then adds exactly one line before it posts.
        arrayList2.clear();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        // This local binding hides the field of the same name, so inside this method binding
        // refers to the menu layout and not the sheet.
        DialogItemwiseRetailerOperationBinding binding = DialogItemwiseRetailerOperationBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(binding.getRoot());
        // show() returns the dialog, which each button handler keeps so it can dismiss the menu.
        AlertDialog image_d = materialAlertDialogBuilder.show();
        binding.tvTitle.setText(getString(R.string.retailer)+": "+fosRetailer.getRetailerName());

        binding.btnFostoRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openFosToRetailerDialog();
            }
        });

        binding.btnFostoRetailerInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openFosToRetailerInventoryDialog();
            }
        });

        binding.btnBankCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openBankCollectionDialog();
            }
        });

        binding.btnAdminInventoryTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openAdminInventoryDialog();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        binding.btnStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                // The statement screen receives the retailer id as a String under
                // Constant.RETAILER_ID and the whole item under "DataItem".
                getActivity().startActivity(new Intent(getActivity(), ItemWiseRetailerStatementActivity.class).putExtra(Constant.RETAILER_ID, String.valueOf(fosRetailer.getId())).putExtra("DataItem",dataItem));
            }
        });

        binding.btnOutstanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                // The outstanding statement screen receives the same two extras as the statement
                // screen.
                getActivity().startActivity(new Intent(getActivity(), ItemWiseRetailerOutstandingStatementActivity.class).putExtra(Constant.RETAILER_ID, String.valueOf(fosRetailer.getId())).putExtra("DataItem",dataItem));
            }
        });
    }

    /**
     * Called by the adapter when a row is tapped. A null retailer is ignored, and nothing is
     * fetched or opened.
     */
    @Override
    public void getSelectedRetailer(ItemWiseRetailerResponse.DataItem fosRetailer) {
        if (fosRetailer != null) {
            this.fosRetailer = fosRetailer;
            // Clearing the price first stops the previous retailer's price from appearing if this
            // retailer's reply fails or has not arrived yet.
            unitprice = "";
            // The price request starts before the menu opens and its reply can land while the menu
            // is showing. The inventory forms copy unitprice only at the moment they open.
            getItemUnitPriceOutStandingQuantity();
            openOperationDialog();
        }
    }

    /**
     * A payment form for this retailer that asks only for an amount. Its Place Order button posts
     * one outstanding line through RetailerToFosOutStandingOrder.
     */
    private void openFosToRetailerDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        bindingFtoROrder = DialogFosToRetailerOrderBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(bindingFtoROrder.getRoot());
        AlertDialog image_d = materialAlertDialogBuilder.show();
        AppUtilsCommon.logE(TAG + " getItemId" + dataItem.getItemId());
        bindingFtoROrder.etSelectRetailer.setText(fosRetailer.getRetailerName());
        // Shows the user's outstanding from dashboard, plus the retailer's outstanding amount and
        // item quantity taken from the tapped row.
        bindingFtoROrder.tvMyOutstanding.setText(getString(R.string.myoutstanding)+": Rs " + myoutstanding);
        bindingFtoROrder.tvRetailerOutstanding.setText(getString(R.string.os)+": Rs " + fosRetailer.getOutStanding());
        bindingFtoROrder.tvItemOutstanding.setText(getString(R.string.qty)+ ": " + fosRetailer.getItemQuantity());
        bindingFtoROrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindingFtoROrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 tells openDatePicker to store the date in f_to_r_orderdate and show it in
                // this form.
                openDatePicker(1);
            }
        });

        bindingFtoROrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the amount is required. The order name, remark and date may be left empty,
                // and an unpicked date is sent as null.
                if (TextUtils.isEmpty(bindingFtoROrder.etAmount.getText())) {
                    bindingFtoROrder.etAmount.setError(getString(R.string.enteramount));
                } else if (!AppUtilsCommon.getInternetStatus(getActivity())) {
                    // Offline: the dialog stays open with its entry, so the order can be placed again.
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    // The order matters: addItemOrder2 adds the line to arrayList2 before
                    // RetailerToFosOutStandingOrder builds its body from that list and from this
                    // form's fields. The fields can still be read after dismiss because the
                    // binding stays in bindingFtoROrder.
                    image_d.dismiss();
                    addItemOrder2();
                    RetailerToFosOutStandingOrder();
                }
            }
        });
    }

    /**
     * A form for handing a quantity of this item to the retailer. The amount is worked out as unit
     * price times quantity, and Place Order posts one line through RetailerToFosInventoryOrder.
     */
    private void openFosToRetailerInventoryDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        bindingFtoRInventoryOrder = DialogFosToRetailerInventoryOrderBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(bindingFtoRInventoryOrder.getRoot());
        AlertDialog image_d = materialAlertDialogBuilder.show();
        bindingFtoRInventoryOrder.etSelectRetailer.setText(fosRetailer.getRetailerName());
        // The price is copied once, when the form opens. A price reply that arrives later does not
        // update this field.
        bindingFtoRInventoryOrder.etUnitPrice.setText(unitprice);
        // Shows two lines here: the user's outstanding and the user's own quantity of the item,
        // taken from dataItem.
        bindingFtoRInventoryOrder.tvMyOutstanding.setText(getString(R.string.myoutstanding)+": Rs " + myoutstanding+"\n"+getString(R.string.myqty)+"      : " + dataItem.getQuantity());
        bindingFtoRInventoryOrder.tvRetailerOutstanding.setText(getString(R.string.os)+": Rs " + fosRetailer.getOutStanding());
        bindingFtoRInventoryOrder.tvItemOutstanding.setText(getString(R.string.qty)+": "+fosRetailer.getItemQuantity());

        bindingFtoRInventoryOrder.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The amount is cleared first so that a quantity which cannot be parsed leaves it
                // empty instead of showing an old total. Place Order then refuses the empty
                // amount.
                bindingFtoRInventoryOrder.etAmount.setText("");
                try {
                    // Amount equals unit price times quantity. For example, a price of "12.5" and
                    // a quantity of "4" give 50.0, which is shown as "50.0". Empty or non-numeric
                    // text in either field throws NumberFormatException, which is logged.
                    Double val = Double.parseDouble(bindingFtoRInventoryOrder.etUnitPrice.getText().toString()) * Double.parseDouble(charSequence.toString());
                    bindingFtoRInventoryOrder.etAmount.setText(String.valueOf(val));
                } catch (Exception e) {
                    Log.e(TAG, "Exception  " + e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bindingFtoRInventoryOrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindingFtoRInventoryOrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 routes the picked date to f_to_r_inventory_orderdate and this form's date
                // field.
                openDatePicker(4);
            }
        });

        bindingFtoRInventoryOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: unit price, then quantity, then amount, then
                // connectivity. The first one that fails stops the order, and the form stays open.
                if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etUnitPrice.getText())) {
                    Toast.makeText(getActivity(), getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etQuantity.getText())) {
                    bindingFtoRInventoryOrder.etQuantity.setError(getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etAmount.getText())) {
                    bindingFtoRInventoryOrder.etAmount.setError(getString(R.string.enteramount));
                } else if (!AppUtilsCommon.getInternetStatus(getActivity())) {
                    // Offline: the dialog stays open with its entry, so the order can be placed again.
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    // addinventoryItemOrder2 must run first so that arrayList2 holds the line when
                    // getInventoryParamValueAddOrder reads it.
                    image_d.dismiss();
                    addinventoryItemOrder2();
                    RetailerToFosInventoryOrder();
                }
            }
        });

    }


    /**
     * Posts the FOS-to-retailer inventory order. A TRUE reply opens the result dialog, and FALSE
     * shows the server's message as both a toast and a snackbar.
     */
    void RetailerToFosInventoryOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        // The body comes from getInventoryParamValueAddOrder, which reads the inventory form
        // binding and arrayList2.
        Call<ResponseBody> call = req.FosToRetailerOrder(Constant.VERSION, getInventoryParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The reply is kept in the static orderResponse and also passed directly to
                    // openSuccessFailDialog.
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        Toast.makeText(getActivity(), orderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        AppUtilsCommon.showSnackbar(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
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
     * The top-level body for the inventory order: login data, the order header from
     * getParamValueInventory, and the shared line list.
     */
    HashMap<String, Object> getInventoryParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        // The top-level RetailerId is sent empty. The retailer's id travels inside the nested
        // FosRetailerOrderTblDTO instead.
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOrderTblDTO", getParamValueInventory());
        // The map holds the shared list itself, so it carries whatever lines arrayList2 contains
        // at the time the request body is serialised.
        jsonParams.put("OrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * The order header for the inventory form. Its Remark is always empty, because this form's
     * remark is sent in the line map by addinventoryItemOrder2.
     */
    HashMap<String, Object> getParamValueInventory() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", bindingFtoRInventoryOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", "");
        // This is in seconds and is null if no date was picked.
        jsonParams.put("ClientOrderDate", f_to_r_inventory_orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", fosRetailer.getId());
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    /**
     * Builds the single line for the inventory form and appends it to arrayList2. Transfer and
     * TotalTransfer both carry the quantity text, Price carries the computed total such as "50.0",
     * and no discount is sent.
     */
    HashMap<String, Object> addinventoryItemOrder2() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("Transfer", bindingFtoRInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Remark", bindingFtoRInventoryOrder.etRemark.getText().toString());
        jsonParams.put("OrderId", "");
        jsonParams.put("Discount", "0");
        jsonParams.put("DiscountAmount", "0");
        jsonParams.put("DiscountType", "PER");
        jsonParams.put("TotalTransfer", bindingFtoRInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Price", bindingFtoRInventoryOrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    /**
     * A form that records a collection from the retailer into a bank. The bank and payment-type
     * spinners are filled from the cached getDistinct reply, and Place Order posts through
     * bankCollectionOrder.
     */
    private void openBankCollectionDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        bindingBankCollectionOrder = DialogBankColletionOrderBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(bindingBankCollectionOrder.getRoot());
        AlertDialog image_d = materialAlertDialogBuilder.show();
        bindingBankCollectionOrder.etSelectRetailer.setText(fosRetailer.getRetailerName());
        bindingBankCollectionOrder.tvMyOutstanding.setText(getString(R.string.myoutstanding)+": Rs " + myoutstanding);
        bindingBankCollectionOrder.tvRetailerOutstanding.setText(getString(R.string.os)+": Rs " + fosRetailer.getOutStanding());
        bindingBankCollectionOrder.tvItemOutstanding.setText(getString(R.string.qty)+": " + fosRetailer.getItemQuantity());
        try {
            // If getDistinct has not stored a reply, or the reply lacks a list, the resulting
            // exception is swallowed and the spinner is left without an adapter.
            if (addOrderResponse.getBankActive().size() > 0) {
                AdapterBank stadapter = new AdapterBank(getActivity(), R.layout.spinner, addOrderResponse.getBankActive());
                bindingBankCollectionOrder.spinnerBankName.setAdapter(stadapter);
            }
        } catch (Exception e1) {

        }

        try {
            if (addOrderResponse.getPaymentType().size() > 0) {
                AdapterPaymentType stadapter = new AdapterPaymentType(getActivity(), R.layout.spinner, addOrderResponse.getPaymentType());
                bindingBankCollectionOrder.spinnerPaymenttype.setAdapter(stadapter);
            }
        } catch (Exception e1) {

        }


        bindingBankCollectionOrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindingBankCollectionOrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 routes the picked date to bankcollection_orderdate and this form's date
                // field.
                openDatePicker(2);
            }
        });

        bindingBankCollectionOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is checked first, then that the cache and both spinner selections
                // exist, then connectivity. Any failure keeps the form open.
                if (TextUtils.isEmpty(bindingBankCollectionOrder.etAmount.getText())) {
                    bindingBankCollectionOrder.etAmount.setError(getString(R.string.enteramount));
                } else if (addOrderResponse == null || bindingBankCollectionOrder.spinnerBankName.getSelectedItemPosition() < 0 || bindingBankCollectionOrder.spinnerPaymenttype.getSelectedItemPosition() < 0) {
                    Toast.makeText(getActivity(), Constant.ERROR, Toast.LENGTH_SHORT).show();
                } else if (!AppUtilsCommon.getInternetStatus(getActivity())) {
                    // Offline: the dialog stays open with its entry, so the order can be placed again.
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    image_d.dismiss();
                    // Both spinners must hold items at this point. addItemOrderBankCollection
                    // looks up the selected positions in the cached lists, and an empty spinner
                    // returns position -1, so that case is rejected above.
                    addItemOrderBankCollection();
                    bankCollectionOrder();
                }
            }
        });

    }

    /**
     * A form for an inventory order between the retailer and the admin. It is laid out like the
     * FOS-to-retailer inventory form, with the same amount calculation, and it posts through
     * RetailerToAdminOrder.
     */
    private void openAdminInventoryDialog() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        bindinAdminInventoryOrder = DialogAdminInventoryOrderBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(bindinAdminInventoryOrder.getRoot());
        AlertDialog image_d = materialAlertDialogBuilder.show();
        bindinAdminInventoryOrder.etSelectRetailer.setText(fosRetailer.getRetailerName());
        // As in the other inventory form, the price is copied once when the form opens.
        bindinAdminInventoryOrder.etUnitPrice.setText(unitprice);
        bindinAdminInventoryOrder.tvMyOutstanding.setText(getString(R.string.myoutstanding)+": Rs " + myoutstanding);
        bindinAdminInventoryOrder.tvRetailerOutstanding.setText(getString(R.string.os)+": Rs " + fosRetailer.getOutStanding());
        bindinAdminInventoryOrder.tvItemOutstanding.setText(getString(R.string.qty)+": " + fosRetailer.getItemQuantity());
        bindinAdminInventoryOrder.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The same calculation as the FOS-to-retailer inventory form: the amount is
                // cleared, then set to unit price times quantity when both fields parse as
                // numbers.
                bindinAdminInventoryOrder.etAmount.setText("");
                try {
                    Double val = Double.parseDouble(bindinAdminInventoryOrder.etUnitPrice.getText().toString()) * Double.parseDouble(charSequence.toString());
                    bindinAdminInventoryOrder.etAmount.setText(String.valueOf(val));
                } catch (Exception e) {
                    Log.e(TAG, "Exception  " + e);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bindinAdminInventoryOrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindinAdminInventoryOrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 routes the picked date to admininventory_orderdate and this form's date
                // field.
                openDatePicker(3);
            }
        });

        bindinAdminInventoryOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The validation order is unit price, then quantity, then amount, then
                // connectivity, as in the other inventory form.
                if (TextUtils.isEmpty(bindinAdminInventoryOrder.etUnitPrice.getText())) {
                    Toast.makeText(getActivity(), getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bindinAdminInventoryOrder.etQuantity.getText())) {
                    bindinAdminInventoryOrder.etQuantity.setError(getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(bindinAdminInventoryOrder.etAmount.getText())) {
                    bindinAdminInventoryOrder.etAmount.setError(getString(R.string.enteramount));
                } else if (!AppUtilsCommon.getInternetStatus(getActivity())) {
                    // Offline: the dialog stays open with its entry, so the order can be placed again.
                    Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                } else {
                    // The line is added to arrayList2 before RetailerToAdminOrder builds the body
                    // that embeds it.
                    image_d.dismiss();
                    addItemAdminInventoryOrder2();
                    RetailerToAdminOrder();
                }

            }
        });

    }

    /**
     * Posts the retailer-to-admin inventory order. On a FALSE reply it shows only a snackbar, with
     * no toast.
     */
    void RetailerToAdminOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerToAdminOrder(Constant.VERSION, getAdminInventoryParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        // Only a snackbar is shown here, while the other order calls also show a
                        // toast.
                        AppUtilsCommon.showSnackbar(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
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
     * The retailer id is sent both at the top level and in the nested AdminRetailerOrderTblDTO.
     * This body has no top-level FosId, unlike the FOS-to-retailer bodies.
     */
    HashMap<String, Object> getAdminInventoryParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerId", fosRetailer.getId());
        jsonParams.put("AdminRetailerOrderTblDTO", getParamValueAdminInventoryOutstanding());
        jsonParams.put("OrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(jsonParams));
        return jsonParams;
    }

    /**
     * The header for the admin inventory form. Here the form's remark goes in the header, and the
     * line map's Remark stays empty.
     */
    HashMap<String, Object> getParamValueAdminInventoryOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", bindinAdminInventoryOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", fosRetailer.getId());
        jsonParams.put("Remark", bindinAdminInventoryOrder.etRemark.getText().toString());
        // This is in seconds and is null until a date is picked in this form.
        jsonParams.put("ClientOrderDate", admininventory_orderdate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    /**
     * Builds the single admin inventory line. The quantity goes into both Transfer and
     * TotalTransfer and the computed total goes into Price, with no discount.
     */
    HashMap<String, Object> addItemAdminInventoryOrder2() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("Transfer", bindinAdminInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Remark", "");
        jsonParams.put("OrderId", "");
        jsonParams.put("Discount", "0");
        jsonParams.put("DiscountAmount", "0");
        jsonParams.put("DiscountType", "PER");
        jsonParams.put("TotalTransfer", bindinAdminInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Price", bindinAdminInventoryOrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    /**
     * Builds the single bank collection line. Transfer carries the entered amount, and the bank id
     * and payment-type name are read from the cached lists at the spinners' selected positions.
     */
    HashMap<String, Object> addItemOrderBankCollection() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("Transfer", bindingBankCollectionOrder.etAmount.getText().toString());
        jsonParams.put("Remark", "");
        jsonParams.put("OrderId", "");
        // The spinner's position indexes straight into BankActive, which depends on the adapter
        // having been built from that same list in the same order.
        jsonParams.put("BankId", addOrderResponse.getBankActive().get(bindingBankCollectionOrder.spinnerBankName.getSelectedItemPosition()).getId());
        jsonParams.put("PaymentType", addOrderResponse.getPaymentType().get(bindingBankCollectionOrder.spinnerPaymenttype.getSelectedItemPosition()).getName());
        AppUtilsCommon.logE(TAG + "getOrder 2 jsonParams   " + jsonParams);
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    /**
     * Posts the bank collection to the retailer-to-admin outstanding endpoint. A TRUE reply opens
     * the result dialog.
     */
    void bankCollectionOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        // The body comes from getBankCollectionParamValueAddOrder, which reads the bank form
        // binding and arrayList2.
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrder(Constant.VERSION, getBankCollectionParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        // A FALSE reply shows the server's message twice, once as a toast and once
                        // as a snackbar.
                        Toast.makeText(getActivity(), orderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        AppUtilsCommon.showSnackbar(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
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
     * The body for the bank collection. The header goes under AdminRetailerOutStandingOrderTblDTO
     * and the shared lines go under OutStandingOrderListDTOs.
     */
    HashMap<String, Object> getBankCollectionParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("RetailerId", fosRetailer.getId());
        jsonParams.put("AdminRetailerOutStandingOrderTblDTO", getBankCollectionParamValueOutstanding());
        jsonParams.put("OutStandingOrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(jsonParams));
        return jsonParams;
    }

    /**
     * The header for the bank collection, carrying the form's order name and remark and the date
     * picked with code 2.
     */
    HashMap<String, Object> getBankCollectionParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", bindingBankCollectionOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("RetailerId", fosRetailer.getId());
        jsonParams.put("Remark", bindingBankCollectionOrder.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", bankcollection_orderdate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Opens a date picker and routes the chosen date by code: 1 for the FOS-to-retailer form, 2
     * for bank collection, 3 for admin inventory and 4 for FOS-to-retailer inventory. Any other
     * code stores nothing.
     */
    private void openDatePicker(int from) {
        MaterialDatePicker.Builder<Long> builder =
                MaterialDatePicker.Builder.datePicker();
        // The builder is given no initial selection, so the picker opens with no date chosen.
        MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // MaterialDatePicker returns the selection as UTC milliseconds. Formatting in UTC
                // keeps the displayed day the same as the day picked, whereas formatting in a zone
                // behind UTC would show the previous day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Order dates are sent in seconds
                if (from == 1) {
                    // Integer division turns milliseconds into whole seconds. For example,
                    // 172,800,000 ms becomes 172,800 s.
                    f_to_r_orderdate = (selection / 1000);
                    bindingFtoROrder.etOrderDate.setText(format.format(calendar.getTime()));
                } else if (from == 2) {
                    bankcollection_orderdate = (selection / 1000);
                    bindingBankCollectionOrder.etOrderDate.setText(format.format(calendar.getTime()));
                }else if (from == 3) {
                    admininventory_orderdate = (selection / 1000);
                    bindinAdminInventoryOrder.etOrderDate.setText(format.format(calendar.getTime()));
                }else if (from == 4) {
                    f_to_r_inventory_orderdate = (selection / 1000);
                    bindingFtoRInventoryOrder.etOrderDate.setText(format.format(calendar.getTime()));
                }

            }
        });

        // The picker is shown on the host activity's fragment manager under a fixed tag, so it
        // stays independent of this sheet's own child fragments.
        materialDatePicker.show(getActivity().getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Posts the FOS-to-retailer outstanding order built from bindingFtoROrder and arrayList2. On a
     * FALSE reply it shows a long toast only.
     */
    void RetailerToFosOutStandingOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(getActivity());
        RequestInterface req = RetrofitClient.getClient(getActivity()).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrder(Constant.VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(getActivity(), orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        // This is the only order call that uses a long toast and shows no
                        // snackbar.
                        Toast.makeText(getActivity(), orderResponse.getErrorMsg(), Toast.LENGTH_LONG).show();
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(getActivity(), Constant.ERROR);
                    }
                } catch (Exception e) {
                    AppUtilsCommon.logE(TAG + "Exception   " + e);
                    e.printStackTrace();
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
     * The body for the FOS-to-retailer payment. The nested outstanding header goes under
     * FosRetailerOutStandingOrderTblDTO and the shared lines under OutStandingOrderListDTOs.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", Constant.OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        // As in the inventory body, the top-level RetailerId is empty and the id is carried in the
        // nested header.
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOutStandingOrderTblDTO", getParamValueOutstanding());
        jsonParams.put("OutStandingOrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * The header for the FOS-to-retailer payment, with the form's order name and remark and the
     * date picked with code 1.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", Constant.SOURCE);
        jsonParams.put("OrderName", bindingFtoROrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(getActivity(), PrefManager.PREF_LOGIN_ID));
        jsonParams.put("Remark", bindingFtoROrder.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", f_to_r_orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", fosRetailer.getId());
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Builds the single payment line. The entered amount goes in Transfer, and BankId is always
     * "0" with PaymentType always "cash", because this form has no bank or payment choice.
     */
    HashMap<String, Object> addItemOrder2() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", dataItem.getItemId());
        jsonParams.put("Transfer", bindingFtoROrder.etAmount.getText().toString());
        jsonParams.put("Remark", "");
        jsonParams.put("OrderId", "");
        jsonParams.put("BankId", "0");
        jsonParams.put("PaymentType", "cash");
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    /**
     * Shows the outcome of a TRUE order reply. When AutoApprove is "true", the nested RTFOAOC
     * result supplies the message and, if it succeeded, a list of per-item outcomes.
     */
    private void openSuccessFailDialog(OrderResponse orderResponse) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        materialAlertDialogBuilder.setView(view);
        AlertDialog image_d = materialAlertDialogBuilder.show();
        Button btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvResponse = view.findViewById(R.id.tvResponse);
        RecyclerView rvItem = view.findViewById(R.id.rvItem);
        try {
            // The comparison ignores case, so "True" also counts. Any other value falls back to
            // the top-level ErrorMsg.
            if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
                tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());
                if (orderResponse.getRTFOAOCOperationResponseDTO().getResponseMsg().equalsIgnoreCase("true")) {
                    // The item list is only shown when the nested reply is TRUE and holds at least
                    // one entry. Otherwise the recycler view stays empty.
                    if (orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs().size() > 0) {
                        AdapterOrderItem adapterResult = new AdapterOrderItem(getActivity(), orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs());
                        rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                        rvItem.setAdapter(adapterResult);
                    }
                }
            } else {
                tvResponse.setText(orderResponse.getErrorMsg());
            }
        } catch (Exception e1) {

        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                // Closing the result also finishes the host activity, which ends the screen this
                // sheet was opened from.
                getActivity().finish();
            }
        });
    }
}
