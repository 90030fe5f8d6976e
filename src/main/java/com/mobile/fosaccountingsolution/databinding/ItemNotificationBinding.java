/*
 * Binds one notification row, made of an image plus the title, message and date texts. inflate
 * turns item_notification into views, and bind looks each one up under the row's root. If an id is
 * missing, bind fails with that id's resource name, so a layout change that drops one shows up on
 * the first bound row. Called with a RecyclerView as parent and attachToParent false, inflate
 * gives the row the list's layout parameters without adding it.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the item_notification layout, the notification row.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the row's top element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so rows are made only through bind, which has already checked all four views.
   */
  private ItemNotificationBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView img,
      @NonNull TextView tvDate, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument decides only whether the row is added to parent here; the inflation itself
   * never attaches.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Lookups run img, tvDate, tvMessage, tvTitle in that order; the first null ends the block
    // with id naming it.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayoutCompat) rootView, img, tvDate, tvMessage,
          tvTitle);
    }
    // Builds the message from the failing id's name, for example ending in id/tvTitle if the title
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
