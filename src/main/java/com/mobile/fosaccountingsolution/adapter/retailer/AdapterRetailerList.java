/*
 * Shows each retailer as a row with name, mobile number, item quantity and outstanding sum, and
 * opens a menu of actions from the row's button. The menu stores the retailer's id in a static
 * field, then starts a report screen or opens one of four order dialogs: outstanding payment to
 * the retailer, inventory order to the retailer, bank collection, or admin inventory transfer. The
 * inventory dialogs load item lists and unit prices, and the bank dialog loads banks and payment
 * types, all through asynchronous Retrofit calls that write their replies into static fields. On
 * place order, each dialog builds a nested parameter map from its fields and that shared state and
 * posts it; a success reply opens a result dialog whose close button finishes the hosting
 * activity. A Filter narrows the rows by name or mobile number.
 */
package com.mobile.fosaccountingsolution.adapter.retailer;

import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_ID;
import static com.mobile.fosaccountingsolution.prefrence.PrefManager.PREF_LOGIN_TOKEN;
import static com.mobile.fosaccountingsolution.utils.Constant.ERROR;
import static com.mobile.fosaccountingsolution.utils.Constant.FALSE;
import static com.mobile.fosaccountingsolution.utils.Constant.OPERATION_TYPE_CREATE;
import static com.mobile.fosaccountingsolution.utils.Constant.OPERATION_TYPE_RETAILERITEMPRICE;
import static com.mobile.fosaccountingsolution.utils.Constant.RELOGIN;
import static com.mobile.fosaccountingsolution.utils.Constant.SOURCE;
import static com.mobile.fosaccountingsolution.utils.Constant.TRUE;
import static com.mobile.fosaccountingsolution.utils.Constant.VERSION;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.itemwiseretailer.ItemWiseRetailerStatementActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerItemListActivity;
import com.mobile.fosaccountingsolution.activity.reports.retailer.RetailerOutstandingActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterOrderItem;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterBank;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterFosItem;
import com.mobile.fosaccountingsolution.adapter.addorder.AdapterPaymentType;
import com.mobile.fosaccountingsolution.databinding.DialogAdminInventoryOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogBankColletionOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogFosToRetailerInventoryOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogFosToRetailerOrderBinding;
import com.mobile.fosaccountingsolution.databinding.DialogItemwiseRetailerOperationBinding;
import com.mobile.fosaccountingsolution.databinding.ItemRetailerlistBinding;
import com.mobile.fosaccountingsolution.interfaces.GetItemCallBack;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.addorder.AddOrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.BankActive;
import com.mobile.fosaccountingsolution.response.addorder.FosItem;
import com.mobile.fosaccountingsolution.response.addorder.OrderResponse;
import com.mobile.fosaccountingsolution.response.addorder.PaymentType;
import com.mobile.fosaccountingsolution.response.addorder.UnitPriceResponse;
import com.mobile.fosaccountingsolution.response.itemquantity.ItemQuantityResponse;
import com.mobile.fosaccountingsolution.response.retailer.RetailerListResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every dialog, date picker and result screen casts the Context to Activity or AppCompatActivity,
 * so the adapter must be built with an AppCompatActivity, not an application context. The
 * GetItemCallBack method is implemented with an empty body.
 */
public class AdapterRetailerList extends RecyclerView.Adapter<AdapterRetailerList.MyViewHolder> implements GetItemCallBack {
    private Context context;
    /**
     * Holds the last row binding inflated in onCreateViewHolder; binding a row reads the holder's
     * own binding, so this field only points at whichever row view was made most recently.
     */
    private ItemRetailerlistBinding binding;
    /**
     * retailerarrayList is what the RecyclerView shows and may be replaced by filter results;
     * retailerarrayList2 keeps the list passed to the constructor and is the source every filter
     * pass searches.
     */
    private ArrayList<RetailerListResponse.DataItem> retailerarrayList, retailerarrayList2;
    private String TAG = "AdapterRetailerList";
    private Dialog dialog;
    /**
     * Set by openOperationDialog to the chosen retailer's id and read by every request builder
     * below. Being static, it is shared by all instances of this adapter, so the last menu opened
     * decides which retailer an order goes to.
     */
    static String retailerId = "";
    /**
     * addOrderResponse holds the last getDistinct reply (banks and payment types for the bank
     * dialog); addOrderResponse2 holds the last getDistinct2 reply (items for the two inventory
     * dialogs). Spinner positions are used as indexes into these lists.
     */
    static AddOrderResponse addOrderResponse, addOrderResponse2;
    /**
     * The order lines sent as OrderListDTOs by both inventory orders; addItemAdminInventoryOrder2
     * and addinventoryItemOrder2 clear it and put in a single line just before the send.
     */
    static ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();
    /**
     * Last unit price reply, kept after getItemUnitPriceOutStandingQuantity copies its first value
     * into the open dialog.
     */
    static UnitPriceResponse unitPriceResponse;
    /**
     * Order dates in seconds since the epoch, one per dialog, set by openDatePicker; each stays
     * null until its picker is confirmed, and a null value is sent as is in ClientOrderDate.
     */
    Long f_to_r_orderdate, bankcollection_orderdate, admininventory_orderdate, f_to_r_inventory_orderdate;
    /**
     * Each binding is replaced whenever its dialog opens; the parameter builders and network
     * callbacks read these fields, so they act on the most recently opened dialog of each kind.
     */
    DialogFosToRetailerOrderBinding bindingFtoROrder;
    DialogBankColletionOrderBinding bindingBankCollectionOrder;
    DialogFosToRetailerInventoryOrderBinding bindingFtoRInventoryOrder;
    DialogAdminInventoryOrderBinding bindinAdminInventoryOrder;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter fRecords;
    /**
     * Last reply to an order request, handed to openSuccessFailDialog on success.
     */
    static OrderResponse orderResponse;

    /**
     * Both list fields start as the same list object; only the filter later points
     * retailerarrayList at a different list.
     */
    public AdapterRetailerList(Context context, ArrayList<RetailerListResponse.DataItem> retailerarrayList) {
        this.retailerarrayList = retailerarrayList;
        this.retailerarrayList2 = retailerarrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one row without attaching it, as RecyclerView requires; the holder keeps this
        // binding so binding a row never reads the shared field.
        binding = ItemRetailerlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Name and mobile number go on two lines, with the number in brackets.
        holder.binding.tvName.setText(retailerarrayList.get(position).getName() + "\n(" + retailerarrayList.get(position).getMobileNumber() + ")");
        holder.binding.tvItemSum.setText("Qty: " + retailerarrayList.get(position).getItemSum());
        holder.binding.tvOutstandingSum.setText("Outstanding: " + context.getString(R.string.currency) + " " + retailerarrayList.get(position).getOutStandingsum());
        holder.binding.btnAddOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position given at bind time and reads the list
                // currently on screen, so after filtering it opens the filtered row.
                openOperationDialog(retailerarrayList.get(position));
            }
        });
    }

    private void openOperationDialog(RetailerListResponse.DataItem fosRet) {

        // Must run before any dialog below is opened: their requests take the retailer from this
        // static field, not from the fosRet argument.
        retailerId = fosRet.getId();

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        // The menu layout is inflated with the activity's inflater, which is why the Context has
        // to be an Activity.
        DialogItemwiseRetailerOperationBinding dialogBinding = DialogItemwiseRetailerOperationBinding.inflate(((Activity) context).getLayoutInflater());
        dialogBuilder.setView(dialogBinding.getRoot());
        AlertDialog image_d = dialogBuilder.show();

        dialogBinding.tvTitle.setText(context.getString(R.string.retailer) + ": " + fosRet.getName());

        //Items
        dialogBinding.btnItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other menu buttons this one does not dismiss the menu, so it is still
                // showing when the user comes back from the item list.
                context.startActivity(new Intent(context, RetailerItemListActivity.class)
                        .putExtra("DataItem", fosRet));
            }
        });

        //Fos To Retailer
        dialogBinding.btnFostoRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each dialog button closes the menu first so only the chosen order dialog stays
                // on screen.
                image_d.dismiss();
                openFosToRetailerDialog(fosRet);
            }
        });

        //Fos To Retailer Inventory
        dialogBinding.btnFostoRetailerInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openFosToRetailerInventoryDialog(fosRet);
            }
        });

        //Bank Collection
        dialogBinding.btnBankCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openBankCollectionDialog(fosRet);
            }
        });

        //Admin Inventory Transfer Order
        dialogBinding.btnAdminInventoryTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                openAdminInventoryDialog(fosRet);
            }
        });

        //Cancel
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        // Closes the menu and opens the retailer's outstanding per item.
        dialogBinding.btnOutstanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                // Passes the whole retailer row as the DataItem extra, the same extra name the
                // item list screen receives.
                context.startActivity(new Intent(context, RetailerOutstandingActivity.class).putExtra("DataItem", fosRet));
            }
        });

        dialogBinding.btnStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
                // The statement reads an item as "DataItem". A retailer row has none, so it passes a
                // blank item (ItemId 0, i.e. every item) named after the retailer for the title.
                context.startActivity(new Intent(context, ItemWiseRetailerStatementActivity.class)
                        .putExtra("DataItem", new Gson().fromJson(new Gson().toJsonTree(Collections.singletonMap("ItemName", fosRet.getName())), ItemQuantityResponse.DataItem.class))
                        .putExtra(Constant.RETAILER_ID, String.valueOf(fosRet.getId())));
            }
        });
    }

    //Admin Inventory Transfer Order
    private void openAdminInventoryDialog(RetailerListResponse.DataItem fosRetailer) {

        // Builds the admin inventory transfer dialog: it loads the retailer's items into the
        // spinner, fetches the unit price each time an item is chosen, computes the amount as
        // price times quantity, and on place order builds one order line and posts it with
        // RetailerToAdminOrder.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        // The binding is stored in a field because getParamValueAdminInventoryOutstanding,
        // addItemAdminInventoryOrder2 and the price callback read the fields after this method
        // returns.
        bindinAdminInventoryOrder = DialogAdminInventoryOrderBinding.inflate(((AppCompatActivity) context).getLayoutInflater());
        dialogBuilder.setView(bindinAdminInventoryOrder.getRoot());
        AlertDialog image_d = dialogBuilder.show();

        //Set  Text
        bindinAdminInventoryOrder.etSelectRetailer.setText(fosRetailer.getName());
        bindinAdminInventoryOrder.tvMyOutstanding.setText(context.getString(R.string.myoutstanding) + ": Rs " + fosRetailer.getOutStandingsum());
        bindinAdminInventoryOrder.tvRetailerOutstanding.setText(context.getString(R.string.os) + ": Rs " + fosRetailer.getOutStandingsum());
        bindinAdminInventoryOrder.tvItemOutstanding.setText(context.getString(R.string.qty) + ": " + fosRetailer.getItemSum());

        try {
            // getDistinct2 returns at once and fills the spinner in its callback with from 2, so
            // the listener set just below is already in place when the spinner first selects an
            // entry.
            getDistinct2(retailerId, 2);
            bindinAdminInventoryOrder.spinnerItemname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        // Clearing price and amount first means that if the price request fails,
                        // place order is blocked by the empty price instead of sending the
                        // previous item's values.
                        bindinAdminInventoryOrder.etUnitPrice.setText("");
                        bindinAdminInventoryOrder.etAmount.setText("");
                        AppUtilsCommon.logE(TAG + " getId getId  " + addOrderResponse2.getFosItem().get(position).getId());
                        // The position indexes addOrderResponse2's FosItem list, the same list the
                        // spinner adapter was built from; from 2 sends the price reply back into
                        // this dialog.
                        getItemUnitPriceOutStandingQuantity(addOrderResponse2.getFosItem().get(position).getId(), 2);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
        }

        bindinAdminInventoryOrder.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The amount is cleared first so a value that cannot be parsed leaves it empty
                // rather than stale.
                bindinAdminInventoryOrder.etAmount.setText("");
                try {
                    // Unit price times quantity, for example 12.5 and 4 give 50.0, shown by
                    // String.valueOf as "50.0". An empty price or quantity throws
                    // NumberFormatException, which is only logged.
                    Double val = Double.parseDouble(bindinAdminInventoryOrder.etUnitPrice.getText().toString()) * Double.parseDouble(s.toString());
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
                // Picker case 3 stores the chosen day in admininventory_orderdate.
                openDatePicker(3);
            }
        });

        bindinAdminInventoryOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: a missing unit price (no
                // price loaded yet) gives a toast, then an empty quantity or amount marks that
                // field with an error.
                if (TextUtils.isEmpty(bindinAdminInventoryOrder.etUnitPrice.getText())) {
                    Toast.makeText(context, context.getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bindinAdminInventoryOrder.etQuantity.getText())) {
                    bindinAdminInventoryOrder.etQuantity.setError(context.getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(bindinAdminInventoryOrder.etAmount.getText())) {
                    bindinAdminInventoryOrder.etAmount.setError(context.getString(R.string.enteramount));
                } else {
                    // The dialog closes before the network check, so with no connection nothing is
                    // sent and the entered values are gone.
                    image_d.dismiss();
                    // The order line must be in arrayList2 before RetailerToAdminOrder builds its
                    // parameters, since they carry that list as OrderListDTOs; its return value is
                    // not needed.
                    addItemAdminInventoryOrder2(addOrderResponse2.getFosItem().get(bindinAdminInventoryOrder.spinnerItemname.getSelectedItemPosition()));
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        RetailerToAdminOrder();
                    }
                }
            }
        });
    }

    /**
     * Posts the admin inventory order built by getAdminInventoryParamValueAddOrder, with a
     * progress dialog shown until the reply or failure arrives.
     */
    void RetailerToAdminOrder() {
        // The progress dialog goes into the shared dialog field, which both callbacks dismiss.
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerToAdminOrder(VERSION, getAdminInventoryParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    // Retrofit gives a null body for a non-success HTTP status, so that case
                    // throws here and is only logged, with no message to the user.
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    // ResponseMsg decides the outcome: RELOGIN logs the user out, FALSE shows the
                    // server's ErrorMsg, TRUE opens the result dialog, and anything else shows the
                    // generic ERROR text.
                    if (orderResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        AppUtilsCommon.showSnackbar(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Outer request: login token and id, create operation, empty password, source, the retailer
     * id, the order header from getParamValueAdminInventoryOutstanding and the order lines in
     * arrayList2.
     */
    HashMap<String, Object> getAdminInventoryParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", SOURCE);
        jsonParams.put("RetailerId", retailerId);
        jsonParams.put("AdminRetailerOrderTblDTO", getParamValueAdminInventoryOutstanding());
        jsonParams.put("OrderListDTOs", arrayList2);
        // Logs a copy without the token; the map that is returned and sent still holds it.
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(withoutToken(jsonParams)));
        return jsonParams;
    }

    /**
     * Order header read from the admin dialog's fields; ClientOrderDate is the picked day in
     * seconds, or null when no date was picked.
     */
    HashMap<String, Object> getParamValueAdminInventoryOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", SOURCE);
        jsonParams.put("OrderName", bindinAdminInventoryOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailerId);
        jsonParams.put("Remark", bindinAdminInventoryOrder.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", admininventory_orderdate);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * Builds the single order line for the chosen item: Transfer and TotalTransfer both carry the
     * typed quantity, Price carries the computed amount field, and discount is fixed at 0 with
     * type PER. For example, 4 units at 12.5 give Transfer "4" and Price "50.0".
     */
    HashMap<String, Object> addItemAdminInventoryOrder2(FosItem retailer) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", retailer.getId());
        jsonParams.put("Transfer", bindinAdminInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Remark", "");
        jsonParams.put("OrderId", "");
        jsonParams.put("Discount", "0");
        jsonParams.put("DiscountAmount", "0");
        jsonParams.put("DiscountType", "PER");
        jsonParams.put("TotalTransfer", bindinAdminInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Price", bindinAdminInventoryOrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
        // Each order carries only the item just entered
        arrayList2.clear();
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    //Bank Collection
    private void openBankCollectionDialog(RetailerListResponse.DataItem fosRetailer) {

        // Builds the bank collection dialog: it fills the bank and payment type spinners, and on
        // place order checks the amount and both selections before posting with
        // bankCollectionOrder.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        bindingBankCollectionOrder = DialogBankColletionOrderBinding.inflate(((AppCompatActivity) context).getLayoutInflater());
        dialogBuilder.setView(bindingBankCollectionOrder.getRoot());
        AlertDialog image_d = dialogBuilder.show();

        //Set  Text
        bindingBankCollectionOrder.etSelectRetailer.setText(fosRetailer.getName());
        bindingBankCollectionOrder.tvMyOutstanding.setText(context.getString(R.string.myoutstanding) + ": Rs " + fosRetailer.getOutStandingsum());
        bindingBankCollectionOrder.tvRetailerOutstanding.setText(context.getString(R.string.os) + ": Rs " + fosRetailer.getOutStandingsum());
        bindingBankCollectionOrder.tvItemOutstanding.setText(context.getString(R.string.qty) + ": " + fosRetailer.getItemSum());

        try {
            // getDistinct is asynchronous: the spinners are filled now from an earlier load, and
            // again when its reply arrives.
            getDistinct();
        } catch (Exception e) {
        }
        // Fills the spinners now from the previous reply; on the first opening addOrderResponse is
        // still null, the exception is caught inside, and the spinners stay empty until
        // getDistinct's reply fills them.
        fillBankCollectionSpinners();

        bindingBankCollectionOrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindingBankCollectionOrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker case 2 stores the chosen day in bankcollection_orderdate.
                openDatePicker(2);
            }
        });

        bindingBankCollectionOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty amount is marked on the field; otherwise both spinners must point at
                // real list entries before the order is sent.
                if (TextUtils.isEmpty(bindingBankCollectionOrder.etAmount.getText())) {
                    bindingBankCollectionOrder.etAmount.setError(context.getString(R.string.enteramount));
                } else if (!bankCollectionSelectionValid()) {
                    // Reached when the banks or payment types have not loaded, or a spinner has
                    // nothing selected.
                    Toast.makeText(context, ERROR, Toast.LENGTH_SHORT).show();
                } else {
                    image_d.dismiss();
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        bankCollectionOrder();
                    }
                }
            }
        });

    }

    /**
     * True only when addOrderResponse and both of its lists exist and each spinner's position is
     * inside its list. A spinner without an adapter reports -1, which fails the check; with two
     * banks, positions 0 and 1 pass. getBankCollectionParamValueOutstanding indexes the lists with
     * these positions, so it relies on this check having passed.
     */
    private boolean bankCollectionSelectionValid() {
        int bankPos = bindingBankCollectionOrder.spinnerBankName.getSelectedItemPosition();
        int typePos = bindingBankCollectionOrder.spinnerPaymenttype.getSelectedItemPosition();
        return addOrderResponse != null
                && addOrderResponse.getBankActive() != null && bankPos >= 0 && bankPos < addOrderResponse.getBankActive().size()
                && addOrderResponse.getPaymentType() != null && typePos >= 0 && typePos < addOrderResponse.getPaymentType().size();
    }

    /**
     * Posts the bank collection built by getBankCollectionParamValueAddOrder and handles the reply
     * like the other order requests.
     */
    void bankCollectionOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrder(VERSION, getBankCollectionParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (orderResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        // A FALSE reply shows the server's message both as a toast and as a
                        // snackbar.
                        Toast.makeText(context, orderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        AppUtilsCommon.showSnackbar(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Outer request for the bank collection; unlike the inventory orders it has no order lines,
     * only the AdminRetailerOutStandingOrderTblDTO header.
     */
    HashMap<String, Object> getBankCollectionParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", SOURCE);
        jsonParams.put("RetailerId", retailerId);
        jsonParams.put("AdminRetailerOutStandingOrderTblDTO", getBankCollectionParamValueOutstanding());
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + new JSONObject(withoutToken(jsonParams)));
        return jsonParams;
    }

    /**
     * Header for the bank collection: BankId is the id of the selected bank, PaymentType the name
     * of the selected payment type, and Balance the typed amount as text.
     */
    HashMap<String, Object> getBankCollectionParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", SOURCE);
        jsonParams.put("OrderName", bindingBankCollectionOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailerId);
        jsonParams.put("Remark", bindingBankCollectionOrder.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", bankcollection_orderdate);
        jsonParams.put("Password", "");
        // Both lookups index addOrderResponse by spinner position; an empty selection would throw
        // here, which bankCollectionSelectionValid prevents before this is built.
        jsonParams.put("BankId", addOrderResponse.getBankActive().get(bindingBankCollectionOrder.spinnerBankName.getSelectedItemPosition()).getId());
        jsonParams.put("PaymentType", addOrderResponse.getPaymentType().get(bindingBankCollectionOrder.spinnerPaymenttype.getSelectedItemPosition()).getName());
        jsonParams.put("Balance", bindingBankCollectionOrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }


    /**
     * Fills the bank collection dialog's spinners from addOrderResponse. Any exception, such as a
     * null response before the first load, leaves the spinner without an adapter.
     */
    private void fillBankCollectionSpinners() {
        try {
            // An empty list leaves the spinner's current adapter in place; a null response or list
            // throws and is swallowed by the catch.
            if (addOrderResponse.getBankActive().size() > 0) {
                AdapterBank stadapter = new AdapterBank(context, R.layout.spinner, addOrderResponse.getBankActive());
                bindingBankCollectionOrder.spinnerBankName.setAdapter(stadapter);
            }
        } catch (Exception e) {
        }

        try {
            if (addOrderResponse.getPaymentType().size() > 0) {
                AdapterPaymentType stadapter = new AdapterPaymentType(context, R.layout.spinner, addOrderResponse.getPaymentType());
                bindingBankCollectionOrder.spinnerPaymenttype.setAdapter(stadapter);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the FOS-wide lists in one request, without a progress dialog; a network failure is
     * only logged and the bank spinners stay as they are.
     */
    void getDistinct() {

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        // The operation type is a comma-separated list of sections; this class reads BankActive
        // and PaymentType and logs the RetailerOutStanding count.
        Call<ResponseBody> call = req.GetDistinct(VERSION, getDistinctParamValue("RetailerActive,FosRetailer,FosRetailerAllocate,RetailerOutStanding,BankActive,PaymentType"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    // The static field is replaced by every parsed reply, including RELOGIN and
                    // FALSE ones, so bankCollectionSelectionValid checks the latest reply's lists.
                    addOrderResponse = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    // A reply without that section logs 0.
                    AppUtilsCommon.logE(TAG + "retaileroutstanding   " + (addOrderResponse.getRetailerOutStanding() == null ? 0 : addOrderResponse.getRetailerOutStanding().size()));

                    if (addOrderResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        AppUtilsCommon.showSnackbar(context, addOrderResponse.getErrorMsg());
                    } else if (addOrderResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        // Refills the spinners of the bank dialog opened most recently, through
                        // the bindingBankCollectionOrder field.
                        fillBankCollectionSpinners();
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * RetailerId is sent blank, so the lists are not tied to one retailer; FosId is the login id.
     */
    HashMap<String, Object> getDistinctParamValue(String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("Source", SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    //Fos To Retailer Inventory
    private void openFosToRetailerInventoryDialog(RetailerListResponse.DataItem fosRetailer) {

        // Builds the FOS to retailer inventory dialog; it works like the admin transfer dialog but
        // uses picker and price case 1, and posts through RetailerToFosInventoryOrder.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        bindingFtoRInventoryOrder = DialogFosToRetailerInventoryOrderBinding.inflate(((AppCompatActivity) context).getLayoutInflater());
        dialogBuilder.setView(bindingFtoRInventoryOrder.getRoot());
        AlertDialog image_d = dialogBuilder.show();

        //Set  Text
        bindingFtoRInventoryOrder.etSelectRetailer.setText(fosRetailer.getName());
        // The first text shows the outstanding sum and, on a second line, the item quantity of the
        // retailer row.
        bindingFtoRInventoryOrder.tvMyOutstanding.setText(context.getString(R.string.myoutstanding) + ": Rs " + fosRetailer.getOutStandingsum() + "\n" + context.getString(R.string.myqty) + "      : " + fosRetailer.getItemSum());
        bindingFtoRInventoryOrder.tvRetailerOutstanding.setText(context.getString(R.string.os) + ": Rs " + fosRetailer.getOutStandingsum());
        bindingFtoRInventoryOrder.tvItemOutstanding.setText(context.getString(R.string.qty) + ": " + fosRetailer.getItemSum());

        try {
            // As in the admin dialog, the item list arrives asynchronously with from 1, after the
            // selection listener below is set.
            getDistinct2(retailerId, 1);

            bindingFtoRInventoryOrder.spinnerItemname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        // Clears price and amount so a failed price request blocks the order
                        // instead of reusing the previous item's values.
                        bindingFtoRInventoryOrder.etUnitPrice.setText("");
                        bindingFtoRInventoryOrder.etAmount.setText("");
                        AppUtilsCommon.logE(TAG + " getId getId  " + addOrderResponse2.getFosItem().get(position).getId());
                        getItemUnitPriceOutStandingQuantity(addOrderResponse2.getFosItem().get(position).getId(), 1);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
        }

        bindingFtoRInventoryOrder.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clears the amount, then sets it to unit price times quantity; unparsable input
                // leaves it empty.
                bindingFtoRInventoryOrder.etAmount.setText("");
                try {
                    // For example price 20 and quantity 3 give 60.0.
                    Double val = Double.parseDouble(bindingFtoRInventoryOrder.etUnitPrice.getText().toString()) * Double.parseDouble(s.toString());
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
                // Picker case 4 stores the chosen day in f_to_r_inventory_orderdate.
                openDatePicker(4);
            }
        });

        bindingFtoRInventoryOrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same three checks as the admin dialog: loaded unit price, quantity, then
                // amount.
                if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etUnitPrice.getText())) {
                    Toast.makeText(context, context.getString(R.string.enterquantity), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etQuantity.getText())) {
                    bindingFtoRInventoryOrder.etQuantity.setError(context.getString(R.string.enterquantity));
                } else if (TextUtils.isEmpty(bindingFtoRInventoryOrder.etAmount.getText())) {
                    bindingFtoRInventoryOrder.etAmount.setError(context.getString(R.string.enteramount));
                } else {
                    image_d.dismiss();
                    // The line is put into arrayList2 before RetailerToFosInventoryOrder reads
                    // that list into OrderListDTOs.
                    addinventoryItemOrder2(addOrderResponse2.getFosItem().get(bindingFtoRInventoryOrder.spinnerItemname.getSelectedItemPosition()));
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        RetailerToFosInventoryOrder();
                    }
                }
            }
        });
    }

    /**
     * Fetches the unit price of one item for the current retailer and writes it into the dialog
     * selected by from: 1 is the FOS to retailer inventory dialog, 2 the admin transfer dialog,
     * any other value changes nothing on screen.
     */
    void getItemUnitPriceOutStandingQuantity(String ItemId, int from) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.GetItemUnitPriceOutStandingQuantity(VERSION, getParamValueUnitprice(ItemId));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);
                    unitPriceResponse = new Gson().fromJson(jsonst, UnitPriceResponse.class);
                    if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, unitPriceResponse.getErrorMsg());
                    } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        AppUtilsCommon.showSnackbar(context, unitPriceResponse.getErrorMsg());
                    } else if (unitPriceResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        if (from == 1) {
                            // Takes the first entry of the reply's value list; an empty or missing
                            // list throws and is only logged, leaving the price blank.
                            bindingFtoRInventoryOrder.etUnitPrice.setText(unitPriceResponse.getValue().get(0).getUnitPrice());
                            // Setting the quantity to its own text fires the quantity TextWatcher,
                            // which recomputes the amount with the new price; with quantity 3 and
                            // a new price of 20 the amount becomes 60.0 without the user retyping.
                            bindingFtoRInventoryOrder.etQuantity.setText(bindingFtoRInventoryOrder.etQuantity.getText().toString());
                        } else if (from == 2) {
                            bindinAdminInventoryOrder.etUnitPrice.setText(unitPriceResponse.getValue().get(0).getUnitPrice());
                            bindinAdminInventoryOrder.etQuantity.setText(bindinAdminInventoryOrder.etQuantity.getText().toString());
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Requests the retailer item price operation for the given item, the static retailerId, and
     * the login id as FosId.
     */
    HashMap<String, Object> getParamValueUnitprice(String ItemId) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_RETAILERITEMPRICE);
        jsonParams.put("Source", SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("ItemId", ItemId);
        jsonParams.put("RetailerId", retailerId);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    /**
     * Loads the items available for the given retailer and sets them as the spinner adapter of the
     * dialog chosen by from (1 inventory order, 2 admin transfer), under a progress dialog.
     */
    void getDistinct2(String retailerid, int from) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        // The FosItem section is requested for one retailer, unlike getDistinct which sends a
        // blank retailer.
        Call<ResponseBody> call = req.GetDistinct(VERSION, getParamValue2("FosItem", retailerid));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    addOrderResponse2 = new Gson().fromJson(jsonst, AddOrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        AppUtilsCommon.showSnackbar(context, addOrderResponse2.getErrorMsg());
                    } else if (addOrderResponse2.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        // An empty item list leaves the spinner without entries, so no price is
                        // fetched and place order stays blocked by the empty price.
                        if (addOrderResponse2.getFosItem().size() > 0) {
                            if (from == 1) {
                                AdapterFosItem stadapter = new AdapterFosItem(context, R.layout.spinner, addOrderResponse2.getFosItem());
                                bindingFtoRInventoryOrder.spinnerItemname.setAdapter(stadapter);
                            } else if (from == 2) {
                                AdapterFosItem stadapter = new AdapterFosItem(context, R.layout.spinner, addOrderResponse2.getFosItem());
                                bindinAdminInventoryOrder.spinnerItemname.setAdapter(stadapter);
                            }
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Same shape as getDistinctParamValue, but with the caller's operation type and retailer id.
     */
    HashMap<String, Object> getParamValue2(String operationtype, String retailer_id) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", retailer_id);
        jsonParams.put("Source", SOURCE);
        jsonParams.put("Password", "");
        AppUtilsCommon.logE(TAG + "jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    /**
     * Posts the FOS to retailer inventory order through the FosToRetailerOrder endpoint, with the
     * same reply handling as the other orders.
     */
    void RetailerToFosInventoryOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOrder(VERSION, getInventoryParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (orderResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        Toast.makeText(context, orderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        AppUtilsCommon.showSnackbar(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Outer request for the inventory order: the top-level RetailerId is blank and the retailer
     * goes in the FosRetailerOrderTblDTO header, with the single line from arrayList2 as
     * OrderListDTOs.
     */
    HashMap<String, Object> getInventoryParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOrderTblDTO", getParamValueInventory());
        jsonParams.put("OrderListDTOs", arrayList2);
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    /**
     * Header for the inventory order; its Remark is blank because the dialog's remark is sent on
     * the order line instead.
     */
    HashMap<String, Object> getParamValueInventory() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", SOURCE);
        jsonParams.put("OrderName", bindingFtoRInventoryOrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("Remark", "");
        jsonParams.put("ClientOrderDate", f_to_r_inventory_orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", retailerId);
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    /**
     * The one order line for this inventory order: quantity as Transfer and TotalTransfer,
     * computed amount as Price, the dialog's remark, and zero discount of type PER.
     */
    HashMap<String, Object> addinventoryItemOrder2(FosItem retailer) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("ItemId", retailer.getId());
        jsonParams.put("Transfer", bindingFtoRInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Remark", bindingFtoRInventoryOrder.etRemark.getText().toString());
        jsonParams.put("OrderId", "");
        jsonParams.put("Discount", "0");
        jsonParams.put("DiscountAmount", "0");
        jsonParams.put("DiscountType", "PER");
        jsonParams.put("TotalTransfer", bindingFtoRInventoryOrder.etQuantity.getText().toString());
        jsonParams.put("Price", bindingFtoRInventoryOrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "getOrder jsonParams   " + jsonParams);
        // Each order carries only the item just entered
        arrayList2.clear();
        arrayList2.add(jsonParams);
        return jsonParams;
    }

    /**
     * Builds the FOS to retailer outstanding dialog: no lists or prices are loaded, only the
     * amount is required, and place order posts with RetailerToFosOutStandingOrder.
     */
    private void openFosToRetailerDialog(RetailerListResponse.DataItem fosRetailer) {

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
        bindingFtoROrder = DialogFosToRetailerOrderBinding.inflate(((Activity) context).getLayoutInflater());
        dialogBuilder.setView(bindingFtoROrder.getRoot());
        AlertDialog image_d = dialogBuilder.show();

        //Set  Text
        bindingFtoROrder.etSelectRetailer.setText(fosRetailer.getName());
        bindingFtoROrder.tvMyOutstanding.setText(context.getString(R.string.myoutstanding) + ": Rs " + fosRetailer.getOutStandingsum());
        bindingFtoROrder.tvRetailerOutstanding.setText(context.getString(R.string.os) + ": Rs " + fosRetailer.getOutStandingsum());
        bindingFtoROrder.tvItemOutstanding.setText(context.getString(R.string.qty) + ": " + fosRetailer.getItemSum());

        bindingFtoROrder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_d.dismiss();
            }
        });

        bindingFtoROrder.etOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker(1);
            }
        });

        bindingFtoROrder.btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The amount is the only checked field; order name, remark and date may be empty,
                // and the date is then sent as null.
                if (TextUtils.isEmpty(bindingFtoROrder.etAmount.getText())) {
                    bindingFtoROrder.etAmount.setError(context.getString(R.string.enteramount));
                } else {
                    image_d.dismiss();
                    if (AppUtilsCommon.getInternetStatus(context)) {
                        RetailerToFosOutStandingOrder();
                    }
                }
            }
        });
    }


    /**
     * Posts the outstanding payment built by getParamValueAddOrder.
     */
    void RetailerToFosOutStandingOrder() {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrder(VERSION, getParamValueAddOrder());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                AppUtilsCommon.logE(TAG + "url   " + response.raw().request().url());
                try {
                    String jsonst = response.body().string();
                    orderResponse = new Gson().fromJson(jsonst, OrderResponse.class);
                    AppUtilsCommon.logE(TAG + "jsonst   " + jsonst);

                    if (orderResponse.getResponseMsg().equalsIgnoreCase(RELOGIN)) {
                        AppUtilsCommon.logOut(context, orderResponse.getErrorMsg());
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(FALSE)) {
                        // Here a FALSE reply shows the server's message as a long toast only.
                        Toast.makeText(context, orderResponse.getErrorMsg(), Toast.LENGTH_LONG).show();
                    } else if (orderResponse.getResponseMsg().equalsIgnoreCase(TRUE)) {
                        openSuccessFailDialog(orderResponse);
                    } else {
                        AppUtilsCommon.showSnackbar(context, ERROR);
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
     * Outer request with blank top-level RetailerId; the retailer and amount travel in
     * FosRetailerOutStandingOrderTblDTO.
     */
    HashMap<String, Object> getParamValueAddOrder() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("OperationType", OPERATION_TYPE_CREATE);
        jsonParams.put("Password", "");
        jsonParams.put("Source", SOURCE);
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("RetailerId", "");
        jsonParams.put("FosRetailerOutStandingOrderTblDTO", getParamValueOutstanding());
        AppUtilsCommon.logE(TAG + "  add jsonParams   " + withoutToken(jsonParams));
        return jsonParams;
    }

    /**
     * Header for the outstanding payment: BankId is fixed at 0 and PaymentType at "cash", with
     * Balance taken from the typed amount.
     */
    HashMap<String, Object> getParamValueOutstanding() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Source", SOURCE);
        jsonParams.put("OrderName", bindingFtoROrder.etOrdername.getText().toString());
        jsonParams.put("FosId", PrefManager.getPref(context, PREF_LOGIN_ID));
        jsonParams.put("Remark", bindingFtoROrder.etRemark.getText().toString());
        jsonParams.put("ClientOrderDate", f_to_r_orderdate);
        jsonParams.put("Password", "");
        jsonParams.put("RetailerId", retailerId);
        jsonParams.put("BankId", 0);
        jsonParams.put("PaymentType", "cash");
        jsonParams.put("Balance", bindingFtoROrder.etAmount.getText().toString());
        AppUtilsCommon.logE(TAG + "jsonParams   " + jsonParams);
        return jsonParams;
    }

    // Copy of the request parameters without the login token, for logging
    private static HashMap<String, Object> withoutToken(HashMap<String, Object> params) {
        // A shallow copy: removing Token affects only the copy, while nested maps are the same
        // objects as in the request.
        HashMap<String, Object> copy = new HashMap<>(params);
        copy.remove("Token");
        return copy;
    }


    /**
     * Opens a date picker; on confirm it stores the chosen day in seconds in the date field picked
     * by from (1 outstanding payment, 2 bank collection, 3 admin transfer, 4 inventory order).
     */
    private void openDatePicker(int from) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        MaterialDatePicker<Long> materialDatePicker = builder.build();
        materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Long>() {
            @Override
            public void onPositiveButtonClick(Long selection) {
                // MaterialDatePicker returns the day as midnight UTC in milliseconds, so the
                // calendar and the formatter both use UTC to show that same day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(selection);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Every case stores seconds; case 1 also writes the dd-MM-yyyy text into its order
                // date field.
                if (from == 1) {
                    // Milliseconds are cut to whole seconds, for example 86,400,000 becomes
                    // 86,400.
                    f_to_r_orderdate = selection / 1000;
                    bindingFtoROrder.etOrderDate.setText(format.format(calendar.getTime()));
                } else if (from == 2) {
                    bankcollection_orderdate = selection / 1000;
                } else if (from == 3) {
                    admininventory_orderdate = selection / 1000;
                } else if (from == 4) {
                    f_to_r_inventory_orderdate = selection / 1000;
                }
            }
        });
        // The picker is a fragment, so it needs the AppCompatActivity's support fragment manager.
        materialDatePicker.show(((AppCompatActivity) context).getSupportFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Shows the result of a successful order: the message text, and when the order was
     * auto-approved, the per-item success and failure list. Closing it also finishes the hosting
     * activity.
     */
    private void openSuccessFailDialog(OrderResponse orderResponse) {

        MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
        View dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.dialog_successfail, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog image_d = alertDialogBuilder.show();

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        TextView tvResponse = (TextView) dialogView.findViewById(R.id.tvResponse);
        RecyclerView rvItem = (RecyclerView) dialogView.findViewById(R.id.rvItem);

        try {
            // With AutoApprove "true" the text comes from the nested RTFOAOCOperationResponseDTO;
            // otherwise the top-level ErrorMsg is shown. A missing field throws and is swallowed,
            // leaving the text blank.
            if (orderResponse.getAutoApprove().equalsIgnoreCase("true")) {
                tvResponse.setText(orderResponse.getRTFOAOCOperationResponseDTO().getErrorMsg());
                if (orderResponse.getRTFOAOCOperationResponseDTO().getResponseMsg().equalsIgnoreCase("true")) {
                    if (orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs().size() > 0) {
                        // The per-item list is shown only when the nested reply is "true" and has
                        // at least one entry.
                        AdapterOrderItem adapterResult = new AdapterOrderItem(context, orderResponse.getRTFOAOCOperationResponseDTO().getSuccessFailDTOs());
                        rvItem.setLayoutManager(new LinearLayoutManager(rvItem.getContext()));
                        rvItem.setAdapter(adapterResult);
                    }
                }
            } else {
                tvResponse.setText(orderResponse.getErrorMsg());
            }
        } catch (Exception e) {
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the result also ends the screen that hosts the retailer list.
                image_d.dismiss();
                ((AppCompatActivity) context).finish();
            }
        });

    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the stable id.
        return i;
    }

    @Override
    public int getItemCount() {
        // Counts the list on screen, so after filtering it is the number of matches.
        return retailerarrayList.size();
    }

    /**
     * Required by GetItemCallBack; selecting an item here does nothing.
     */
    @Override
    public void getSelectedItem(ItemQuantityResponse.DataItem dataItem) {

    }

    /**
     * Keeps the row binding so onBindViewHolder can set text and the button listener without
     * looking views up.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemRetailerlistBinding binding;

        public MyViewHolder(@NonNull ItemRetailerlistBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    /**
     * getFilter is a plain method here; callers use the one RecordFilter it creates on first use.
     */
    public Filter getFilter() {
        if (fRecords == null)
            fRecords = new RecordFilter();
        return fRecords;
    }

    /**
     * Searches retailerarrayList2 off the UI thread and swaps the results into retailerarrayList
     * on the UI thread, as Filter does.
     */
    private class RecordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // Filter

            if (constraint == null || constraint.equals("-")) {
                // A null query or exactly "-" returns the full source list itself, not a copy.
                List<RetailerListResponse.DataItem> fRecords = retailerarrayList2;
                results.values = fRecords;
                results.count = fRecords.size();
            } else {
                List<RetailerListResponse.DataItem> fRecords = new ArrayList<>();

                for (RetailerListResponse.DataItem s : retailerarrayList2) {
                    // Case-insensitive substring match on name or mobile number: "ram" keeps
                    // "Ramesh", and "98" keeps any number containing 98. An empty query matches
                    // every row, since any string contains "".
                    if (s.getName().toUpperCase().contains(constraint.toString().toUpperCase()) || s.getMobileNumber().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        fRecords.add(s);
                    }
                }
                results.values = fRecords;
                results.count = fRecords.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Both branches show the results, including an empty list when nothing matched, and
            // redraw all rows.
            if (results.count == 0) {
                retailerarrayList = (ArrayList<RetailerListResponse.DataItem>) results.values;
                notifyDataSetChanged();
            } else {
                retailerarrayList = (ArrayList<RetailerListResponse.DataItem>) results.values;
                notifyDataSetChanged();

            }
        }
    }
}
