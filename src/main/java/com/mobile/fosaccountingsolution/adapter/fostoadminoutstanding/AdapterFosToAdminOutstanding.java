/*
 * Binds outstanding payment orders that FOS users send to admin into list rows, and sends the
 * status change a user picks for one of them. A row button either opens a read-only detail dialog
 * or a Yes/No dialog; a Yes while online hands the row's DataItem and operation constant to
 * fosToAdminOutStandingOrderApprovalOrCancel, which takes its body from getParamValue and posts
 * it. The reply is parsed from raw JSON and ends in a logout, a snackbar, or a toast followed by a
 * result dialog. The dialog fields are shared by these methods, and the context must be an
 * Activity because both custom dialogs use its layout inflater.
 */
package com.mobile.fosaccountingsolution.adapter.fostoadminoutstanding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.mobile.fosaccountingsolution.adapter.AdapterApproveCancelOrderItem;
import com.mobile.fosaccountingsolution.databinding.ItemFostoadminoutstandingBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;
import com.mobile.fosaccountingsolution.response.fostoadminoutstanding.FosToAdminOutstandingResponse;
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

/**
 * Adapter for FOS-to-admin outstanding (payment) orders. Each row offers detail, cancel, approve
 * and reconsider actions; the three status actions ask for confirmation first and then post to the
 * server.
 */
public class AdapterFosToAdminOutstanding extends RecyclerView.Adapter<AdapterFosToAdminOutstanding.MyViewHolder> {

    /**
     * Held by reference, so row count and row contents follow whatever the caller's list holds
     * each time the adapter is asked.
     */
    private ArrayList<FosToAdminOutstandingResponse.DataItem> arrayList;
    private Context context;
    /**
     * Reassigned on every onCreateViewHolder call, so it only refers to the most recently inflated
     * row; binding code reads each holder's own binding instead.
     */
    private ItemFostoadminoutstandingBinding binding;
    /**
     * Progress dialog for the running status request: set just before the call is enqueued and
     * dismissed in both onResponse and onFailure.
     */
    private Dialog dialog;
    /**
     * Handles to the open detail dialog and result dialog; each is replaced whenever a new dialog
     * of that kind is shown.
     */
    AlertDialog more_d, result_d;

    public AdapterFosToAdminOutstanding(Context context, ArrayList<FosToAdminOutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemFostoadminoutstandingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Fills the row's text and attaches the four button listeners. Each listener reads arrayList
     * at this bind's position when it is clicked, so it acts on whatever item sits at that index
     * at that moment.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());
        // The order's amount is the Balance the add screen sends.
        holder.binding.tvOrderAmount.setText("Amount: Rs " + arrayList.get(position).getBalance());

        holder.binding.btnMore.setOnClickListener(v -> {
            dialogMore(arrayList.get(position));
        });
        // Cancel, approve and reconsider share one confirmation dialog; only the operation
        // constant and the title and message string resources differ.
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
     * Nothing is sent on No or while offline. On Yes with a connection, an operation equal
     * (ignoring case) to one of the three constants is passed on unchanged and becomes
     * OperationType in the body; any other string sends nothing.
     */
    private void dialogApproveCancel(String operation, String title, String message, FosToAdminOutstandingResponse.DataItem dataItem) {
        new MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is closed before the connectivity check, so it goes away even
                        // when no request is made.
                        dialogInterface.dismiss();
                        if (AppUtilsCommon.getInternetStatus(context)) {
                            if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_CANCEL)) {
                                fosToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_APPROVE)) {
                                fosToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_RECONSIDER)) {
                                fosToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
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
     * Runs asynchronously through Retrofit. Constant.VERSION is sent as its own argument beside
     * the body map, and the progress dialog stays up until one of the two callbacks runs.
     */
    void fosToAdminOutStandingOrderApprovalOrCancel(FosToAdminOutstandingResponse.DataItem dataItem, String operation) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToAdminOutStandingOrderApprovalOrCancel(Constant.VERSION, getParamValue(dataItem, operation));
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Dismissed first so the progress dialog closes even when reading or parsing below
                // throws.
                dialog.dismiss();
                try {
                    // The body is read as a raw string so it can be logged before Gson parses it.
                    // Retrofit's body() is null for a non-2xx reply; the dereference then throws,
                    // and the catch below only prints the trace, with no message to the user.
                    String jsonst = response.body().string();
                    ApproveCancelOrderResponse cancelOrderResponse = new Gson().fromJson(jsonst, ApproveCancelOrderResponse.class);
                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);
                    // ResponseMsg picks the outcome, ignoring case. RELOGIN logs out with ErrorMsg
                    // as the reason, FALSE shows ErrorMsg in a snackbar, and TRUE toasts ErrorMsg,
                    // so that field also carries the success text. Any other value shows
                    // Constant.ERROR, and a null ResponseMsg throws into the catch.
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // The result dialog opens only when the server lists at least one
                        // per-order outcome; an empty list stops after the toast.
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
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the server's summary text above a list of per-order outcomes drawn by
     * AdapterApproveCancelOrderItem. The window is set to full width and content height after
     * show().
     */
    private void dialogShowResult(ApproveCancelOrderResponse approveCancelOrderResponse) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        // Casting context to Activity throws ClassCastException when the adapter was built with a
        // non-Activity context.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dl = inflater.inflate(R.layout.dialog_showresult, null);
        alertDialog.setView(dl);
        result_d = alertDialog.show();
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvMessage = (TextView) dl.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = dl.findViewById(R.id.rvPresnt);
        tvMessage.setText(approveCancelOrderResponse.getErrorMsg());
        AdapterApproveCancelOrderItem adapterResult = new AdapterApproveCancelOrderItem(context, approveCancelOrderResponse.getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * The body carries the session Token and LoginId from PrefManager, the operation, the row's Id
     * as OrderId and the Source constant. The log line records only the operation and order id.
     */
    HashMap<String, Object> getParamValue(FosToAdminOutstandingResponse.DataItem dataItem, String operationtype) {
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

    // Read-only detail dialog for one order; the retailer name field shows the FOS name.
    private void dialogMore(FosToAdminOutstandingResponse.DataItem dataItem) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dl = inflater.inflate(R.layout.dialog_more_fos, null);
        alertDialog.setView(dl);
        // more_d keeps the handle that btnClose's listener dismisses; opening another detail
        // dialog replaces it.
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

        btnClose.setOnClickListener(v -> {
            more_d.dismiss();
        });
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // The size of the shared list is read on every call, so the caller must call a notify
        // method after changing that list.
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the row's views without findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoadminoutstandingBinding binding;

        public MyViewHolder(ItemFostoadminoutstandingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
