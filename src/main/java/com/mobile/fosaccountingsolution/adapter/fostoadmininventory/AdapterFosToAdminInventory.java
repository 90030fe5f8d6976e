/*
 * Shows inventory orders as a scrolling list and lets the user act on each order. Each row shows
 * the order's name, date and status, with buttons that open a details dialog, start an order-list
 * screen carrying the row's item, or ask to cancel, approve or reconsider the order. An action
 * goes through a Yes/No confirmation and an internet check. It is then posted with Retrofit as a
 * parameter map, and the JSON reply is parsed with Gson. The reply's ResponseMsg decides between
 * logging out, a snackbar, or a toast plus a per-item results dialog. The two custom dialogs cast
 * the context to Activity, so the adapter must be built with an Activity.
 */
package com.mobile.fosaccountingsolution.adapter.fostoadmininventory;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.mobile.fosaccountingsolution.R;
import com.mobile.fosaccountingsolution.activity.reports.fostoadmininventory.FosToAdminInventoryOrderListActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterApproveCancelOrderItem;
import com.mobile.fosaccountingsolution.databinding.ItemFostoadmininventoryBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;
import com.mobile.fosaccountingsolution.response.fostoadmininventory.FosToAdminInventoryResponse;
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
 * The adapter also owns the progress and dialog handles used by the network call and the two
 * custom dialogs.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class AdapterFosToAdminInventory extends RecyclerView.Adapter<AdapterFosToAdminInventory.MyViewHolder> {

    /**
     * Only the reference is kept, so the caller's list is what getItemCount and every bind read.
     */
    private ArrayList<FosToAdminInventoryResponse.DataItem> arrayList;
    private Context context;
    /**
     * Holds the binding inflated most recently; rows themselves are updated through each holder's
     * own binding.
     */
    private ItemFostoadmininventoryBinding binding;
    /**
     * Progress dialog created at the start of a request and dismissed in both the success and
     * failure callbacks.
     */
    private Dialog dialog;
    /**
     * more_d is kept so the details dialog's Close button can dismiss it; result_d is kept so its
     * window can be resized after show().
     */
    AlertDialog more_d, result_d;


    /**
     * The context is used for string resources, starting activities, preferences and dialogs.
     */
    public AdapterFosToAdminInventory(Context context, ArrayList<FosToAdminInventoryResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        binding = ItemFostoadmininventoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());

        // Each click handler captures the position passed to this bind and reads the list at that
        // index when clicked.
        holder.binding.btnMore.setOnClickListener(v -> {
            dialogMore(arrayList.get(position));
        });

        holder.binding.btnViewOrderList.setOnClickListener(v -> {
            // The item goes out under the key "DataItem"; the cast needs DataItem to be
            // Serializable, or the click throws ClassCastException.
            context.startActivity(new Intent(context, FosToAdminInventoryOrderListActivity.class).putExtra("DataItem", (Serializable) arrayList.get(position)));
        });


        // All three action buttons share one confirmation flow and differ only by the operation
        // constant and the title and message resources.
        holder.binding.btnCancel.setOnClickListener(v -> {
            dialogApproveCancel(Constant.OPERATION_TYPE_CANCEL, context.getString(R.string.canceltitle), context.getString(R.string.cancelmessage), arrayList.get(position));
        });
        holder.binding.btnApprove.setOnClickListener(v -> {
            dialogApproveCancel(Constant.OPERATION_TYPE_APPROVE, context.getString(R.string.approvetitle), context.getString(R.string.approvemessage), arrayList.get(position));
        });
        holder.binding.btnReconsider.setOnClickListener(v -> {
            dialogApproveCancel(Constant.OPERATION_TYPE_RECONSIDER, context.getString(R.string.reconsidertitle), context.getString(R.string.reconsidermessage), arrayList.get(position));
        });


    }

    /**
     * Yes dismisses the dialog and sends the request only when AppUtilsCommon reports a
     * connection; No only dismisses.
     */
    private void dialogApproveCancel(String operation, String title, String message, FosToAdminInventoryResponse.DataItem dataItem) {
        new MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (AppUtilsCommon.getInternetStatus(context)) {
                            // Each of the three branches makes the same call; an operation
                            // matching none of the constants sends nothing.
                            if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_CANCEL)) {
                                fosToAdminOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_APPROVE)) {
                                fosToAdminOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_RECONSIDER)) {
                                fosToAdminOrderApprovalOrCancel(dataItem, operation);
                            }
                        }

                    }
                }).
                setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).
                show();
    }

    /**
     * Shows the progress dialog before enqueueing, so both callbacks can dismiss it on the main
     * thread.
     */
    void fosToAdminOrderApprovalOrCancel(FosToAdminInventoryResponse.DataItem dataItem, String operation) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToAdminOrderApprovalOrCancel(Constant.VERSION, getParamValue(dataItem, operation));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    // For a non-successful HTTP response body() is null, and the exception is
                    // caught below, so only the progress dialog closes.
                    String jsonst = response.body().string();
                    ApproveCancelOrderResponse cancelOrderResponse = new Gson().fromJson(jsonst, ApproveCancelOrderResponse.class);
                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);
                    // ResponseMsg is compared case-insensitively; ErrorMsg carries the text shown
                    // in each branch, including success.
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // The results dialog opens only when per-item outcomes are listed; an
                        // empty list leaves just the toast.
                        if (cancelOrderResponse.getSuccessFailDTOs().size() > 0) {
                            dialogShowResult(cancelOrderResponse);
                        }
                    } else {
                        // Any ResponseMsg other than the three constants shows the generic error
                        // text.
                        AppUtilsCommon.showSnackbar(context, Constant.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // On a network failure the progress dialog closes and no message is shown.
                dialog.dismiss();
            }
        });
    }


    /**
     * Lists each order item's outcome from the reply under its ErrorMsg, using
     * AdapterApproveCancelOrderItem.
     */
    private void dialogShowResult(ApproveCancelOrderResponse approveCancelOrderResponse) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dl = inflater.inflate(R.layout.dialog_showresult, null);
        alertDialog.setView(dl);
        result_d = alertDialog.show();
        // The window exists only after show(), so the width is widened to the screen at this
        // point.
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvMessage = (TextView) dl.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = dl.findViewById(R.id.rvPresnt);
        tvMessage.setText(approveCancelOrderResponse.getErrorMsg());
        AdapterApproveCancelOrderItem adapterResult = new AdapterApproveCancelOrderItem(context, approveCancelOrderResponse.getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Token and LoginId come from saved preferences, and OrderId is the row's id. For example,
     * approving row id 42 sends OperationType as the approve constant and OrderId 42.
     */
    HashMap<String, Object> getParamValue(FosToAdminInventoryResponse.DataItem dataItem, String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("Source", Constant.SOURCE);
        AppUtilsCommon.logE("TAG jsonParams   OperationType=" + operationtype + " OrderId=" + dataItem.getId());
        return jsonParams;
    }


    /**
     * Fills the inflated layout with the row's fields; the retailer label shows the FosName value.
     */
    private void dialogMore(FosToAdminInventoryResponse.DataItem dataItem) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dl = inflater.inflate(R.layout.dialog_more_fos, null);
        alertDialog.setView(dl);
        more_d = alertDialog.show();

        TextView tvOrderName = (TextView) dl.findViewById(R.id.tvOrderName);
        TextView tvOrderStatus = (TextView) dl.findViewById(R.id.tvOrderStatus);
        TextView tvAdminApproval = (TextView) dl.findViewById(R.id.tvAdminApproval);
        TextView tvSubApproval = (TextView) dl.findViewById(R.id.tvSubApproval);
        TextView tvOrderBy = (TextView) dl.findViewById(R.id.tvOrderBy);
        TextView tvRetailerName = (TextView) dl.findViewById(R.id.tvRetailerName);
        TextView tvDate = (TextView) dl.findViewById(R.id.tvDate);
        TextView tvRemark = (TextView) dl.findViewById(R.id.tvRemark);
        Button btnClose = (Button) dl.findViewById(R.id.btnClose);

        tvOrderName.setText(dataItem.getOrderName());
        tvOrderStatus.setText(dataItem.getOrderStatus());
        tvAdminApproval.setText(dataItem.getAdminApproval());
        tvSubApproval.setText(dataItem.getSubApproval());
        tvOrderBy.setText(dataItem.getOrderBy());
        tvRetailerName.setText(dataItem.getFosName());
        tvDate.setText(dataItem.getDate());
        tvRemark.setText(dataItem.getRemark());

        // Close dismisses the dialog through the saved more_d handle.
        btnClose.setOnClickListener(v -> {
            more_d.dismiss();
        });
    }


    /**
     * Returns the position itself as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly.
        return arrayList.size();
    }

    /**
     * Keeps the row binding so binding can reach the row's views without findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoadmininventoryBinding binding;

        public MyViewHolder(ItemFostoadmininventoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
