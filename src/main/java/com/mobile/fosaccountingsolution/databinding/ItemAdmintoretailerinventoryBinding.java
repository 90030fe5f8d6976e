/*
 * Gives typed access to the item_admintoretailerinventory layout: a LinearLayoutCompat root, five
 * AppCompatButtons, one MaterialCardView and three TextViews. Both inflate overloads inflate the
 * layout and pass its root to bind, which finds the nine children by id in a fixed order. Only
 * then does it call the private constructor. Every field is final and non-null on a returned
 * instance; if any id is absent, bind throws and nothing is built.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

public final class ItemAdmintoretailerinventoryBinding implements ViewBinding {
  /**
   * Root of the item layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final AppCompatButton btnReconsider;

  @NonNull
  public final AppCompatButton btnViewOrderList;

  /**
   * Typed as MaterialCardView, so the view under R.id.cvPerson must be of that class or a
   * subclass.
   */
  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the sole way to create an instance.
   */
  private ItemAdmintoretailerinventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnMore, @NonNull AppCompatButton btnReconsider,
      @NonNull AppCompatButton btnViewOrderList, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvDate, @NonNull TextView tvOrdername, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.btnReconsider = btnReconsider;
    this.btnViewOrderList = btnViewOrderList;
    this.cvPerson = cvPerson;
    this.tvDate = tvDate;
    this.tvOrdername = tvOrdername;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmintoretailerinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmintoretailerinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if non-null, only supplies layout params to the
    // root.
    View root = inflater.inflate(R.layout.item_admintoretailerinventory, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmintoretailerinventoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnApprove;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment; a
      // view of another class under this id throws ClassCastException rather than returning null.
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnReconsider;
      AppCompatButton btnReconsider = ViewBindings.findChildViewById(rootView, id);
      if (btnReconsider == null) {
        break missingId;
      }

      id = R.id.btnViewOrderList;
      AppCompatButton btnViewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrderList == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrdername;
      TextView tvOrdername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdername == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayoutCompat, else
      // ClassCastException.
      return new ItemAdmintoretailerinventoryBinding((LinearLayoutCompat) rootView, btnApprove,
          btnCancel, btnMore, btnReconsider, btnViewOrderList, cvPerson, tvDate, tvOrdername,
          tvStatus);
    }
    // Only reached through a break. If btnMore and tvStatus were both missing, btnMore is checked
    // first, so id holds R.id.btnMore and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
