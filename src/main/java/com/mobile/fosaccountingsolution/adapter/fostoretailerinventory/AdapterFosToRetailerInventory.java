/*
 * Binds each FOS-to-retailer inventory order to a list row and drives the actions a user can take
 * on it. onBindViewHolder fills the row and wires its buttons. The details button opens a
 * read-only dialog, and the order-list button starts FosToRetailerInventoryOrderListActivity with
 * the item. The five action buttons all pass through a Yes/No confirmation in dialogApproveCancel.
 * Confirmed cancel, approve and reconsider go to the approval-or-cancel endpoint with a flat
 * OrderId, while revert and revert-reconsider go to the revert endpoint with a one-element
 * OrderDTOs list. Both request methods share the progress dialog field and can open a result
 * dialog held in result_d.
 */
package com.mobile.fosaccountingsolution.adapter.fostoretailerinventory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.fostoretailerinventory.FosToRetailerInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterApproveCancelOrderItem;
import com.mobile.fosaccountingsolution.adapter.AdapterRevertOrderItem;
import com.mobile.fosaccountingsolution.databinding.ItemFostoretailerinventoryBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;
import com.mobile.fosaccountingsolution.response.fostoretailerinventory.FosToRetailerInventoryResponse;
import com.mobile.fosaccountingsolution.response.fostoretaileroutstanding.RevertResponse;
import com.mobile.fosaccountingsolution.utils.AppUtilsCommon;
import com.mobile.fosaccountingsolution.utils.Constant;
import com.mobile.fosaccountingsolution.utils.RequestInterface;
import com.mobile.fosaccountingsolution.utils.RetrofitClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context is cast to Activity whenever a dialog layout is inflated, so the adapter must be
 * built with an Activity; the context also serves for preferences, strings, toasts and starting
 * activities.
 */
public class AdapterFosToRetailerInventory extends RecyclerView.Adapter<AdapterFosToRetailerInventory.MyViewHolder> {

    private Context context;
    /**
     * Progress dialog of the request in flight; each request method assigns it before enqueueing
     * and both of its callbacks dismiss it.
     */
    private Dialog dialog;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified.
     */
    private ArrayList<FosToRetailerInventoryResponse.DataItem> arrayList;
    /**
     * Holds only the binding of the most recently created holder; each row uses its own holder's
     * binding instead.
     */
    private ItemFostoretailerinventoryBinding binding;

    public AdapterFosToRetailerInventory(Context context, ArrayList<FosToRetailerInventoryResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        binding = ItemFostoretailerinventoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());

        // Revert actions are hidden for reverted orders, otherwise shown only when the revert preference is enabled
        if (arrayList.get(position).getOrderStatus().equalsIgnoreCase("REVERT")) {
            holder.binding.lineRevert.setVisibility(View.GONE);
        } else {
            // The preference is compared as the text "true" ignoring case, so a missing or any
            // other value hides the revert actions.
            if (PrefManager.getPref(context, PrefManager.FosToRetailerItemRevert).equalsIgnoreCase("true")) {
                holder.binding.lineRevert.setVisibility(View.VISIBLE);
            } else {
                holder.binding.lineRevert.setVisibility(View.GONE);
            }

        }

        // Each listener reads the item at the position given to this bind call.
        holder.binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMore(arrayList.get(position));
            }
        });

        holder.binding.btnViewOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole item travels as a Serializable extra under the key "DataItem", so the
                // target activity must read it with that key; the cast fails at runtime unless
                // DataItem implements Serializable.
                context.startActivity(new Intent(context, FosToRetailerInventoryOrderListActivity.class).putExtra("DataItem", (Serializable) arrayList.get(position)));
            }
        });
        holder.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five action buttons differ only in the operation constant and the title and
                // message strings handed to the confirmation dialog.
                dialogApproveCancel(Constant.OPERATION_TYPE_CANCEL, context.getString(R.string.canceltitle), context.getString(R.string.cancelmessage), arrayList.get(position));
            }
        });
        holder.binding.btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogApproveCancel(Constant.OPERATION_TYPE_APPROVE, context.getString(R.string.approvetitle), context.getString(R.string.approvemessage), arrayList.get(position));
            }
        });
        holder.binding.btnReconsider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogApproveCancel(Constant.OPERATION_TYPE_RECONSIDER, context.getString(R.string.reconsidertitle), context.getString(R.string.reconsidermessage), arrayList.get(position));
            }
        });
        holder.binding.btnRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogApproveCancel(Constant.OPERATION_TYPE_REVERT, context.getString(R.string.revert), context.getString(R.string.revertmessage), arrayList.get(position));
            }
        });
        holder.binding.btnRevertConsider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogApproveCancel(Constant.OPERATION_TYPE_REVERTRECONSIDER, context.getString(R.string.revertconsider), context.getString(R.string.revertreconsidermessage), arrayList.get(position));
            }
        });
    }

    /**
     * Shows a Yes/No confirmation; no request is sent unless Yes is pressed, and Message becomes
     * the dialog body.
     */
    private void dialogApproveCancel(String operation, String title, String Message, FosToRetailerInventoryResponse.DataItem dataItem) {
        new MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setTitle(title)
                .setMessage(Message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Without a connection the dialog just closes and no request is sent from
                        // here.
                        if (AppUtilsCommon.getInternetStatus(context)) {
                            // The operation is matched ignoring case: cancel, approve and
                            // reconsider share one endpoint, the two revert kinds share another,
                            // and an unmatched operation sends nothing.
                            if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_CANCEL)) {
                                retailerToFosOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_APPROVE)) {
                                retailerToFosOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_RECONSIDER)) {
                                retailerToFosOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_REVERT)) {
                                fosToRetailerOrderRevert(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_REVERTRECONSIDER)) {
                                fosToRetailerOrderRevert(dataItem, operation);
                            }
                        }

                    }
                })
                .setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                }).show();

    }

    /**
     * Sends a revert or revert-reconsider for one order and reports the outcome; the progress
     * dialog is shown before the call and closed in either callback.
     */
    void fosToRetailerOrderRevert(FosToRetailerInventoryResponse.DataItem dataItem, String operation) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        // Constant.VERSION goes in as the first request argument, next to the body map built for
        // this item and operation.
        Call<ResponseBody> call = req.FosToRetailerOrderRevert(Constant.VERSION, getParamValueRevert(dataItem, operation));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the progress dialog closes even when the code below
                // throws.
                dialog.dismiss();
                try {
                    // A null body or malformed JSON throws here and lands in the catch, which only
                    // prints the stack trace, so the user sees nothing further.
                    String jsonst = response.body().string();
                    RevertResponse revertResponse = new Gson().fromJson(jsonst, RevertResponse.class);
                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);
                    // ResponseMsg picks the outcome: RELOGIN logs out with ErrorMsg, FALSE shows
                    // ErrorMsg in a snackbar, TRUE shows results, and anything else shows the
                    // generic error snackbar.
                    if (revertResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, revertResponse.getErrorMsg());
                    } else if (revertResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, revertResponse.getErrorMsg());
                    } else if (revertResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        // At least one result group opens the detail dialog; an empty list leaves
                        // only a toast of ErrorMsg.
                        if (revertResponse.getRevertOrderSuccessFailDTOs().size() > 0) {
                            dialogShowResultRevert(revertResponse);
                        } else {
                            Toast.makeText(context, revertResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(context, Constant.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the revert body from the session token and login id, the operation, an empty
     * Password, Source and a nested OrderDTOs list; for an item with id 42 it gives OrderDTOs =
     * [{OperationType=operation, OrderId=42}].
     */
    HashMap<String, Object> getParamValueRevert(FosToRetailerInventoryResponse.DataItem dataItem, String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        jsonParams.put("OrderDTOs", getParamValueRevertdata(dataItem, operationtype));
        jsonParams.put("Source", Constant.SOURCE);
        // Log without the session token
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE("TAG getParamValueRevert jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Wraps one order in a single-element list, the shape placed under OrderDTOs; each entry
     * repeats the top-level operation.
     */
    ArrayList<HashMap<String, Object>> getParamValueRevertdata(FosToRetailerInventoryResponse.DataItem dataItem, String operationtype) {
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("OrderId", dataItem.getId());
        arrayList.add(jsonParams);
        // This map carries no token, so it is logged as it stands.
        AppUtilsCommon.logE("TAG jsonParams   " + jsonParams);
        return arrayList;
    }

    /**
     * more_d holds the open details dialog so its Close button can dismiss it; result_d holds the
     * latest result dialog from either request.
     */
    AlertDialog more_d, result_d;

    /**
     * Shows only the first entry of RevertOrderSuccessFailDTOs, using its ErrorMsg as the heading
     * and its SuccessFailDTOs as the list; later entries are not displayed, and the caller has
     * already checked that the list is non-empty.
     */
    private void dialogShowResultRevert(RevertResponse approveCancelOrderResponse) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialog = inflater.inflate(R.layout.dialog_showresult, null);
        builder.setView(dialog);
        result_d = builder.show();
        // Stretched to full screen width after show() so the result list gets the whole width.
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = dialog.findViewById(R.id.rvPresnt);
        tvMessage.setText(approveCancelOrderResponse.getRevertOrderSuccessFailDTOs().get(0).getErrorMsg());
        AdapterRevertOrderItem adapterResult = new AdapterRevertOrderItem(context, approveCancelOrderResponse.getRevertOrderSuccessFailDTOs().get(0).getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Sends a cancel, approve or reconsider for one order with the same progress and ResponseMsg
     * handling as the revert call; on TRUE the toast always appears, and the result dialog follows
     * only when SuccessFailDTOs is non-empty.
     */
    void retailerToFosOrderApprovalOrCancel(FosToRetailerInventoryResponse.DataItem dataItem, String operation) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOrderApprovalOrCancel(Constant.VERSION, getParamValue(dataItem, operation));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    // As in the revert callback, a null body or bad JSON ends in the catch after
                    // the progress dialog has closed.
                    String jsonst = response.body().string();
                    ApproveCancelOrderResponse cancelOrderResponse = new Gson().fromJson(jsonst, ApproveCancelOrderResponse.class);
                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        if (cancelOrderResponse.getSuccessFailDTOs().size() > 0) {
                            dialogShowResult(cancelOrderResponse);
                        }
                    } else {
                        AppUtilsCommon.showSnackbar(context, Constant.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure only closes the progress dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike the revert dialog, the heading here is the top-level ErrorMsg, and every entry of
     * SuccessFailDTOs is listed.
     */
    private void dialogShowResult(ApproveCancelOrderResponse approveCancelOrderResponse) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialog = inflater.inflate(R.layout.dialog_showresult, null);
        builder.setView(dialog);
        result_d = builder.show();
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = dialog.findViewById(R.id.rvPresnt);
        tvMessage.setText(approveCancelOrderResponse.getErrorMsg());
        AdapterApproveCancelOrderItem adapterResult = new AdapterApproveCancelOrderItem(context, approveCancelOrderResponse.getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Carries the same credential fields as the revert body, but the order goes in as a flat
     * OrderId instead of an OrderDTOs list.
     */
    HashMap<String, Object> getParamValue(FosToRetailerInventoryResponse.DataItem dataItem, String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("Source", Constant.SOURCE);
        // Log without the session token
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE("TAG jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Read-only details dialog for one item; its only control is Close, which dismisses it through
     * more_d.
     */
    private void dialogMore(FosToRetailerInventoryResponse.DataItem dataItem) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialog = inflater.inflate(R.layout.dialog_more_fos, null);
        builder.setView(dialog);
        more_d = builder.show();

        TextView tvOrderName = dialog.findViewById(R.id.tvOrderName);
        TextView tvOrderStatus = dialog.findViewById(R.id.tvOrderStatus);
        TextView tvAdminApproval = dialog.findViewById(R.id.tvAdminApproval);
        TextView tvSubApproval = dialog.findViewById(R.id.tvSubApproval);
        TextView tvOrderBy = dialog.findViewById(R.id.tvOrderBy);
        TextView tvRetailerName = dialog.findViewById(R.id.tvRetailerName);
        TextView tvDate = dialog.findViewById(R.id.tvDate);
        TextView tvRemark = dialog.findViewById(R.id.tvRemark);
        Button btnClose = dialog.findViewById(R.id.btnClose);

        tvOrderName.setText(dataItem.getOrderName());
        tvOrderStatus.setText(dataItem.getOrderStatus());
        // The admin-approval view shows the item's FosApproval value.
        tvAdminApproval.setText(dataItem.getFosApproval());
        tvSubApproval.setText(dataItem.getSubApproval());
        tvOrderBy.setText(dataItem.getOrderBy());
        tvRetailerName.setText(dataItem.getRetailerName());
        tvDate.setText(dataItem.getDate());
        tvRemark.setText(dataItem.getRemark());


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_d.dismiss();
            }
        });
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Keeps the row's view binding so onBindViewHolder can reach its views without lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoretailerinventoryBinding binding;

        public MyViewHolder(ItemFostoretailerinventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
