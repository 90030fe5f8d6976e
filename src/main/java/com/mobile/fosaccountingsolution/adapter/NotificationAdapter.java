/*
 * Displays notifications in a RecyclerView, one row per NotificationResponse, with its title,
 * message and timestamp as text. The image view is shown or hidden based on the notification's
 * image field. The constructor keeps the given list by reference, so any later change to it
 * appears only after the adapter is notified.
 */
package com.mobile.fosaccountingsolution.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.fosaccountingsolution.databinding.ItemNotificationBinding;
import com.mobile.fosaccountingsolution.response.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private String TAG = "NotificationAdapter";
    private PopupMenu popup;
    ListView mRecyclerView;
    private ItemNotificationBinding binding;
    private Context mContext;
    private List<NotificationResponse> notificationList;
    private String getdeatilsOrderListUrl, clogo, username, ViewDeatisForSingleUser, Status, remark, uid, commission_url, apitype, Message, mobilenumber, email, address, city, website;
    private Dialog dialogViewMore;
    Animation animFadein;

    public NotificationAdapter(Activity mContext, List<NotificationResponse> response) {
        this.mContext = mContext;
        this.notificationList = response;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each call inflates a new row with attachToParent false, because RecyclerView attaches
        // rows itself. The field keeps only the latest binding, so each row reads its own binding
        // through its holder.
        binding = ItemNotificationBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder customViewHolder, int i) {
        NotificationResponse model = notificationList.get(i);
        customViewHolder.binding.tvTitle.setText(model.getTitle());
        customViewHolder.binding.tvMessage.setText(model.getMessage());
        customViewHolder.binding.tvDate.setText(model.getTimestamp());
        // "N/A" marks a notification without an image. GONE hides the view and frees its space.
        // Every other value sets VISIBLE again, which a recycled row that was hidden before needs.
        // getImg must not be null, or equalsIgnoreCase throws.
        if (model.getImg().equalsIgnoreCase("N/A"))
            customViewHolder.binding.img.setVisibility(View.GONE);
        else
            customViewHolder.binding.img.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return notificationList != null ? notificationList.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationBinding binding;

        public MyViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
