/*
 * Shows outstanding admin-to-retailer orders as list rows, each with the order name, date and
 * status plus action buttons. Approve, Cancel and Reconsider open a confirmation dialog. Its "Yes"
 * sends the order id and the chosen operation type through Retrofit behind a progress dialog, and
 * the JSON reply is parsed with Gson. That reply leads to a logout, a snackbar, or a toast and a
 * per-item result dialog. "More" opens a read-only detail dialog, and "View order list" starts an
 * activity with the row's item, so the context passed in must be an Activity.
 */
package com.mobile.fosaccountingsolution.adapter.admintoretaileroutstanding;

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
import com.mobile.fosaccountingsolution.activity.reports.admintoretaileroutstanding.AdminToRetailerOrderListActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterApproveCancelOrderItem;
import com.mobile.fosaccountingsolution.databinding.ItemAdmintoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;
import com.mobile.fosaccountingsolution.response.admintoretaileroutstanding.AdminToRetailerOutstandingResponse;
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

public class AdapterAdminToRetailerOutstanding extends RecyclerView.Adapter<AdapterAdminToRetailerOutstanding.MyViewHolder> {
    /**
     * Held by reference from the constructor, so changes made by the caller show up here but need
     * the matching notify call to redraw.
     */
    private ArrayList<AdminToRetailerOutstandingResponse.DataItem> arrayList;
    private Context context;
    /**
     * Holds only the most recently shown result dialog; each new result replaces it.
     */
    AlertDialog result_d;
    /**
     * Progress dialog of the most recent request, dismissed in either Retrofit callback.
     */
    private Dialog dialog;
    AlertDialog more_d;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemAdmintoretaileroutstandingBinding binding;


        public MyViewHolder(ItemAdmintoretaileroutstandingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Overwritten on every inflate, so it points at the last created row; binding always goes
     * through the holder's own copy instead.
     */
    private ItemAdmintoretaileroutstandingBinding binding;

    public AdapterAdminToRetailerOutstanding(Context context, ArrayList<AdminToRetailerOutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        binding = ItemAdmintoretaileroutstandingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MyViewHolder viewHolder = new MyViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());
        // Every listener looks up arrayList.get(position) only at click time, using the position
        // captured at bind. If the list changes without a rebind, the click acts on whatever item
        // is then at that index.
        holder.binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddDepartment(arrayList.get(position));
            }
        });

        holder.binding.btnViewOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item travels under the "DataItem" key for the order list screen to read
                // back.
                context.startActivity(new Intent(context, AdminToRetailerOrderListActivity.class).putExtra("DataItem", (Serializable) arrayList.get(position)));
            }
        });
        holder.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The operation constant becomes the request's OperationType; title and message
                // come from string resources so each action asks its own question.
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

    }

    /**
     * Builds and shows a confirmation dialog; nothing is sent until "Yes". All three branches make
     * the same call, so the operation passes through unchanged. A value matching none of the
     * constants sends nothing.
     */
    private void dialogApproveCancel(String operation, String title, String message, AdminToRetailerOutstandingResponse.DataItem dataItem) {
        new MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismissed before the request so the progress dialog opened next is not
                        // stacked over it.
                        dialogInterface.dismiss();
                        // When offline, no request is made and this method shows no message.
                        if (AppUtilsCommon.getInternetStatus(context)) {
                            if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_CANCEL)) {
                                retailerToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_APPROVE)) {
                                retailerToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_RECONSIDER)) {
                                retailerToAdminOutStandingOrderApprovalOrCancel(dataItem, operation);
                            }

                        }


                    }
                })
                .setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Opens the progress dialog, then posts asynchronously; the reply is handled in the callback
     * on the main thread.
     */
    void retailerToAdminOutStandingOrderApprovalOrCancel(AdminToRetailerOutstandingResponse.DataItem dataItem, String operation) {
        dialog = AppUtilsCommon.showDialogProgressBarNew(context);
        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        // Constant.VERSION goes as the first argument and the map from getParamValue as the
        // request data.
        Call<ResponseBody> call = req.RetailerToAdminOutStandingOrderApprovalOrCancel(Constant.VERSION, getParamValue(dataItem, operation));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed first so the progress dialog closes on every HTTP reply. For a
                // non-success status Retrofit's body() is null, so the exception from string()
                // lands in the catch below and is only printed.
                dialog.dismiss();
                try {
                    String jsonst = response.body().string();
                    ApproveCancelOrderResponse cancelOrderResponse = new Gson().fromJson(jsonst, ApproveCancelOrderResponse.class);
                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);
                    // ResponseMsg is matched case-insensitively. RELOGIN logs the user out with
                    // ErrorMsg, FALSE shows ErrorMsg in a snackbar, and TRUE toasts it. Any other
                    // value shows the generic error. A null ResponseMsg throws and is caught
                    // below.
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // An empty success list gives only the toast; the result dialog opens only
                        // when at least one item outcome came back.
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
                // On a network failure only the progress dialog closes; the user gets no message
                // here.
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists each item's success or failure under the server message. The context is cast to
     * Activity to get its inflater.
     */
    private void dialogShowResult(ApproveCancelOrderResponse approveCancelOrderResponse) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_showresult, null);
        materialAlertDialogBuilder.setView(view);
        result_d = materialAlertDialogBuilder.show();
        // Called after show() so the dialog's window exists; the width is then stretched to the
        // screen.
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = view.findViewById(R.id.rvPresnt);
        tvMessage.setText(approveCancelOrderResponse.getErrorMsg());
        AdapterApproveCancelOrderItem adapterResult = new AdapterApproveCancelOrderItem(context, approveCancelOrderResponse.getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Builds the request map from the stored login token and id, the operation type, the order id
     * and Constant.SOURCE. For order id 42 and the cancel constant, OrderId is 42 and
     * OperationType is that constant.
     */
    HashMap<String, Object> getParamValue(AdminToRetailerOutstandingResponse.DataItem dataItem, String operationtype) {
        HashMap<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("Source", Constant.SOURCE);
        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<String, Object>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE("TAG jsonParams   " + logParams);
        return jsonParams;

    }


    /**
     * Shows the item's stored fields in the dialog_more layout; no request is made. The dialog is
     * kept in more_d so the Close button can dismiss it.
     */
    private void dialogAddDepartment(AdminToRetailerOutstandingResponse.DataItem dataItem) {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_more, null);
        materialAlertDialogBuilder.setView(view);
        more_d = materialAlertDialogBuilder.show();
        TextView tvOrderName = view.findViewById(R.id.tvOrderName);
        TextView tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
        TextView tvAdminApproval = view.findViewById(R.id.tvAdminApproval);
        TextView tvSubApproval = view.findViewById(R.id.tvSubApproval);
        TextView tvOrderBy = view.findViewById(R.id.tvOrderBy);
        TextView tvRetailerName = view.findViewById(R.id.tvRetailerName);
        TextView tvAdminName = view.findViewById(R.id.tvAdminName);
        TextView tvAdminApproveByName = view.findViewById(R.id.tvAdminApproveByName);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvRemark = view.findViewById(R.id.tvRemark);
        Button btnClose = view.findViewById(R.id.btnClose);
        tvOrderName.setText(dataItem.getOrderName());
        tvOrderStatus.setText(dataItem.getOrderStatus());
        tvAdminApproval.setText(dataItem.getAdminApproval());
        tvSubApproval.setText(dataItem.getSubApproval());
        tvOrderBy.setText(dataItem.getOrderBy());
        tvRetailerName.setText(dataItem.getRetailerName());
        tvAdminName.setText(dataItem.getAdminName());
        tvAdminApproveByName.setText(dataItem.getAdminApprovalByName());
        tvDate.setText(dataItem.getDate());
        tvRemark.setText(dataItem.getRemark());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_d.dismiss();
            }
        });


    }

    @Override
    public long getItemId(int id) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return id;
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return arrayList.size();
    }
}
