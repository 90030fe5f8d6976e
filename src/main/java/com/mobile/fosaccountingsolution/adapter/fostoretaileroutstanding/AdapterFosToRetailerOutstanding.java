/*
 * Lists outstanding orders and lets the user act on each one. onBindViewHolder fills a row, shows
 * or hides its action buttons based on the order status and a stored revert preference, and wires
 * every button. Each action button opens a Yes/No confirmation. On Yes, and only when online, it
 * sends one of two Retrofit requests: cancel, approve and reconsider go to the approval/cancel
 * endpoint, and revert and revert-reconsider go to the revert endpoint. Both callbacks parse the
 * body with Gson and branch on its response message to log out, show a snackbar, or show a toast
 * and a result dialog. The progress dialog is kept in a shared field. The dialog builders cast the
 * context to Activity, so the adapter needs an Activity context.
 */
package com.mobile.fosaccountingsolution.adapter.fostoretaileroutstanding;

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
import com.mobile.fosaccountingsolution.activity.reports.fostoretaileroutstanding.FosToRetailerOrderListActivity;
import com.mobile.fosaccountingsolution.adapter.AdapterApproveCancelOrderItem;
import com.mobile.fosaccountingsolution.adapter.AdapterRevertOrderItem;
import com.mobile.fosaccountingsolution.databinding.ItemFostoretaileroutstandingBinding;
import com.mobile.fosaccountingsolution.prefrence.PrefManager;
import com.mobile.fosaccountingsolution.response.ApproveCancelOrderResponse;
import com.mobile.fosaccountingsolution.response.fostoretaileroutstanding.FosToRetailerOutstandingResponse;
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

public class AdapterFosToRetailerOutstanding extends RecyclerView.Adapter<AdapterFosToRetailerOutstanding.MyViewHolder> {
    /**
     * Held by reference from the caller; getItemCount and every click read it live.
     */
    private ArrayList<FosToRetailerOutstandingResponse.DataItem> arrayList;
    /**
     * Overwritten on each inflate, so it only points at the latest row; binding always goes
     * through the holder's own binding.
     */
    private ItemFostoretaileroutstandingBinding binding;
    private Context context;
    /**
     * more_d is kept so the Close button in dialogMore can dismiss it. result_d holds the last
     * result dialog shown; each new one replaces it.
     */
    AlertDialog more_d, result_d;
    /**
     * Progress dialog shared by both network methods; each call replaces it and dismisses it in
     * its own callback.
     */
    private Dialog dialog;

    public AdapterFosToRetailerOutstanding(Context context, ArrayList<FosToRetailerOutstandingResponse.DataItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        binding = ItemFostoretaileroutstandingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.binding.tvOrdername.setText(arrayList.get(position).getOrderName());
        holder.binding.tvDate.setText(arrayList.get(position).getDate());
        holder.binding.tvStatus.setText(arrayList.get(position).getOrderStatus());


        // Visibility is set on every path so a recycled row never keeps the previous item's state.
        holder.binding.btnApprove.setVisibility(View.VISIBLE);
        holder.binding.btnReconsider.setVisibility(View.VISIBLE);
        holder.binding.btnCancel.setVisibility(View.VISIBLE);
        // REVERT hides only the revert line and leaves approve, reconsider and cancel visible.
        // APPROVE hides the revert line and all three buttons. Any other status, such as PENDING,
        // shows the revert line only when the stored preference reads "true" in any case.
        if (arrayList.get(position).getOrderStatus().equalsIgnoreCase("REVERT")) {
            holder.binding.lineRevert.setVisibility(View.GONE);
        } else if (arrayList.get(position).getOrderStatus().equalsIgnoreCase("APPROVE")) {
            holder.binding.lineRevert.setVisibility(View.GONE);
            holder.binding.btnApprove.setVisibility(View.GONE);
            holder.binding.btnReconsider.setVisibility(View.GONE);
            holder.binding.btnCancel.setVisibility(View.GONE);
        } else {
            if (PrefManager.getPref(context, PrefManager.FosToRetailerOutStandingRevert).equalsIgnoreCase("true")) {
                holder.binding.lineRevert.setVisibility(View.VISIBLE);
            } else {
                holder.binding.lineRevert.setVisibility(View.GONE);
            }
        }

        // Every click handler uses the position captured at bind time, so it acts on whatever item
        // sits at that index when tapped.
        holder.binding.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMore(arrayList.get(position));
            }
        });

        holder.binding.btnViewOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast needs the item to be Serializable; it travels to the order list screen
                // under the extra key "DataItem".
                context.startActivity(new Intent(context, FosToRetailerOrderListActivity.class)
                        .putExtra("DataItem", (Serializable) arrayList.get(position)));
            }
        });

        holder.binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All action buttons share one confirmation routine and differ only in operation
                // constant, title and message text.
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
     * Builds a confirmation dialog with the given title and message. Yes first dismisses the
     * dialog, then sends a request only if getInternetStatus returns true. No just closes the
     * dialog. An operation that matches none of the five constants sends nothing.
     */
    private void dialogApproveCancel(final String operation, final String title, final String message, final FosToRetailerOutstandingResponse.DataItem dataItem) {

        new MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();

                        if (AppUtilsCommon.getInternetStatus(context)) {

                            // Cancel, approve and reconsider share one endpoint, and the operation
                            // string tells them apart. Revert and revert-reconsider share the
                            // other.
                            if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_CANCEL)) {
                                retailerToFosOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_APPROVE)) {
                                retailerToFosOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_RECONSIDER)) {
                                retailerToFosOutStandingOrderApprovalOrCancel(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_REVERT)) {
                                fosToRetailerOutStandingOrderRevert(dataItem, operation);
                            } else if (operation.equalsIgnoreCase(Constant.OPERATION_TYPE_REVERTRECONSIDER)) {
                                fosToRetailerOutStandingOrderRevert(dataItem, operation);
                            }
                        }
                    }
                }).setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Sends a single-order approval, cancel or reconsider request. It shows a progress dialog,
     * builds the body with getParamValue and enqueues the call. The call runs asynchronously, so
     * this method returns before any reply arrives.
     */
    void retailerToFosOutStandingOrderApprovalOrCancel(FosToRetailerOutstandingResponse.DataItem dataItem, String operation) {

        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrderApprovalOrCancel(Constant.VERSION, getParamValue(dataItem, operation));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the spinner closes even when parsing throws.
                dialog.dismiss();
                try {
                    // The body is read once as raw text so the same string can be parsed and
                    // logged.
                    String jsonst = response.body().string();
                    final ApproveCancelOrderResponse cancelOrderResponse = new Gson().fromJson(jsonst, ApproveCancelOrderResponse.class);

                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);

                    // The reply message is matched case-insensitively against the relogin, false
                    // and true constants in that order. Any other value shows the generic error
                    // snackbar.
                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {
                        Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        dialogShowResult(cancelOrderResponse);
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
     * Same flow as the approval request, but the body comes from getParamValueRevert and the reply
     * is parsed as RevertResponse.
     */
    void fosToRetailerOutStandingOrderRevert(FosToRetailerOutstandingResponse.DataItem dataItem, String operation) {

        dialog = AppUtilsCommon.showDialogProgressBarNew(context);

        RequestInterface req = RetrofitClient.getClient(context).create(RequestInterface.class);
        Call<ResponseBody> call = req.FosToRetailerOutStandingOrderRevert(Constant.VERSION, getParamValueRevert(dataItem, operation));

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    String jsonst = response.body().string();
                    final RevertResponse cancelOrderResponse = new Gson().fromJson(jsonst, RevertResponse.class);

                    AppUtilsCommon.logE("TAGjsonst   " + jsonst);

                    if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.RELOGIN)) {
                        AppUtilsCommon.logOut(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.FALSE)) {
                        AppUtilsCommon.showSnackbar(context, cancelOrderResponse.getErrorMsg());
                    } else if (cancelOrderResponse.getResponseMsg().equalsIgnoreCase(Constant.TRUE)) {

                        // A success with at least one revert entry opens the result dialog; an
                        // empty list gives only a toast. The size check also makes sure that
                        // get(0) in dialogShowResultRevert has an entry to read.
                        if (cancelOrderResponse.getRevertOrderSuccessFailDTOs().size() > 0) {
                            dialogShowResultRevert(cancelOrderResponse);
                        } else {
                            Toast.makeText(context, cancelOrderResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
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
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens a dialog that lists the per-item outcomes of an approval, cancel or reconsider reply
     * under the reply's message. The window is resized after show(), because the dialog window is
     * only set up once it is shown.
     */
    private void dialogShowResult(ApproveCancelOrderResponse approveCancelOrderResponse) {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_showresult, null);
        materialAlertDialogBuilder.setView(view);
        result_d = materialAlertDialogBuilder.show();
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = view.findViewById(R.id.rvPresnt);

        tvMessage.setText(approveCancelOrderResponse.getErrorMsg());

        AdapterApproveCancelOrderItem adapterResult = new AdapterApproveCancelOrderItem(context, approveCancelOrderResponse.getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Uses the same layout as dialogShowResult, but only for the first revert entry: its message
     * becomes the headline and its nested successFailDTOs fill the list.
     */
    private void dialogShowResultRevert(RevertResponse approveCancelOrderResponse) {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_showresult, null);
        materialAlertDialogBuilder.setView(view);
        result_d = materialAlertDialogBuilder.show();
        result_d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        RecyclerView rvPresnt = view.findViewById(R.id.rvPresnt);

        tvMessage.setText(approveCancelOrderResponse.getRevertOrderSuccessFailDTOs().get(0).getErrorMsg());

        AdapterRevertOrderItem adapterResult = new AdapterRevertOrderItem(context, approveCancelOrderResponse.getRevertOrderSuccessFailDTOs().get(0).getSuccessFailDTOs());
        rvPresnt.setLayoutManager(new LinearLayoutManager(rvPresnt.getContext()));
        rvPresnt.setAdapter(adapterResult);
    }

    /**
     * Builds the approval/cancel request body: the login token and id from preferences, the
     * operation, the single order's id and the source constant. The full map, token included, is
     * returned for the request.
     */
    HashMap<String, Object> getParamValue(FosToRetailerOutstandingResponse.DataItem dataItem, String operationtype) {

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        jsonParams.put("OrderId", dataItem.getId());
        jsonParams.put("Source", Constant.SOURCE);

        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE("TAG jsonParams   " + logParams);
        return jsonParams;
    }

    HashMap<String, Object> getParamValueRevert(FosToRetailerOutstandingResponse.DataItem dataItem, String operationtype) {

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", PrefManager.getPref(context, PrefManager.PREF_LOGIN_TOKEN));
        jsonParams.put("LoginId", PrefManager.getPref(context, PrefManager.PREF_LOGIN_ID));
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("Password", "");
        // The order goes in as a one-element list, so the operation type appears both at the top
        // level and inside that entry.
        jsonParams.put("OrderDTOs", getParamValueRevertdata(dataItem, operationtype));
        jsonParams.put("Source", Constant.SOURCE);

        // keep the login token out of the log
        HashMap<String, Object> logParams = new HashMap<>(jsonParams);
        logParams.remove("Token");
        AppUtilsCommon.logE("TAG getParamValueRevert jsonParams   " + logParams);
        return jsonParams;
    }

    /**
     * Wraps one order into the list the revert body expects. Each entry holds just its operation
     * type and order id.
     */
    ArrayList<HashMap<String, Object>> getParamValueRevertdata(FosToRetailerOutstandingResponse.DataItem dataItem, String operationtype) {

        ArrayList<HashMap<String, Object>> arrayList2 = new ArrayList<>();

        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("OperationType", operationtype);
        jsonParams.put("OrderId", dataItem.getId());
        arrayList2.add(jsonParams);
        AppUtilsCommon.logE("TAG jsonParams   " + jsonParams);

        return arrayList2;
    }

    /**
     * Opens a read-only detail dialog for one order. It fills the detail fields from the item and
     * keeps the dialog in more_d so the Close button can dismiss it. Opening another replaces
     * more_d.
     */
    private void dialogMore(final FosToRetailerOutstandingResponse.DataItem dataItem) {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_more, null);
        materialAlertDialogBuilder.setView(view);
        more_d = materialAlertDialogBuilder.show();

        TextView tvOrderName = (TextView) view.findViewById(R.id.tvOrderName);
        TextView tvOrderStatus = (TextView) view.findViewById(R.id.tvOrderStatus);
        TextView tvAdminApproval = (TextView) view.findViewById(R.id.tvAdminApproval);
        TextView tvSubApproval = (TextView) view.findViewById(R.id.tvSubApproval);
        TextView tvOrderBy = (TextView) view.findViewById(R.id.tvOrderBy);
        TextView tvRetailerName = (TextView) view.findViewById(R.id.tvRetailerName);
        TextView tvAdminName = (TextView) view.findViewById(R.id.tvAdminName);
        TextView tvAdminApproveByName = (TextView) view.findViewById(R.id.tvAdminApproveByName);
        TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
        TextView tvRemark = (TextView) view.findViewById(R.id.tvRemark);
        Button btnClose = (Button) view.findViewById(R.id.btnClose);

        tvOrderName.setText(dataItem.getOrderName());
        tvOrderStatus.setText(dataItem.getOrderStatus());
        tvAdminApproval.setText(dataItem.getFosApproval());
        tvSubApproval.setText(dataItem.getSubApproval());
        tvOrderBy.setText(dataItem.getOrderBy());
        tvRetailerName.setText(dataItem.getRetailerName());
        tvAdminName.setText(dataItem.getFosName());
        tvAdminApproveByName.setText(dataItem.getFosApproval());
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
     * Returns the position as the id, so ids track slots rather than orders.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time; a list changed outside needs a notify call before
        // the rows reflect it.
        return arrayList.size();
    }

    /**
     * Holds one row's binding so binding and click wiring reach that row's own views.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemFostoretaileroutstandingBinding binding;

        public MyViewHolder(@NonNull ItemFostoretaileroutstandingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
