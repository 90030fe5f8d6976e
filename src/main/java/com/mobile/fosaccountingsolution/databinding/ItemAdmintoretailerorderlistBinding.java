/*
 * Gives typed access to the item_admintoretailerorderlist layout: a LinearLayoutCompat root with a
 * LinearLayout, a MaterialCardView and seven TextViews, among them tvPaymenttype. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the nine children by id in
 * a fixed order and calls the private constructor only when all are found. Public fields are final
 * and set once, so a returned binding never holds a null view.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

public final class ItemAdmintoretailerorderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Taken from R.id.amount_layout; field and id spell the name differently.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvPaymenttype;

  @NonNull
  public final TextView tvStatus;

  /**
   * Taken from R.id.tvdate; resource ids are case-sensitive, so this differs from an id spelled
   * tvDate.
   */
  @NonNull
  public final TextView tvdate;

  /**
   * Private; bind is the only caller.
   */
  private ItemAdmintoretailerorderlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout amountLayout, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvItemname,
      @NonNull TextView tvOrdername, @NonNull TextView tvPaymenttype, @NonNull TextView tvStatus,
      @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cvPerson = cvPerson;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvItemname = tvItemname;
    this.tvOrdername = tvOrdername;
    this.tvPaymenttype = tvPaymenttype;
    this.tvStatus = tvStatus;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmintoretailerorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmintoretailerorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and
    // attaching is done next if asked.
    View root = inflater.inflate(R.layout.item_admintoretailerorderlist, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmintoretailerorderlistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tvOrdername;
      TextView tvOrdername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdername == null) {
        break missingId;
      }

      id = R.id.tvPaymenttype;
      // A view under this id that is not a TextView throws ClassCastException at this assignment,
      // since the generic lookup casts to the declared type.
      TextView tvPaymenttype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymenttype == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root, otherwise ClassCastException after every child was
      // found.
      return new ItemAdmintoretailerorderlistBinding((LinearLayoutCompat) rootView, amountLayout,
          cvPerson, tvAmount, tvCurrency, tvItemname, tvOrdername, tvPaymenttype, tvStatus, tvdate);
    }
    // Only reached via break. If tvPaymenttype is the one absent view, the lookups before it
    // succeed, id holds R.id.tvPaymenttype, and the message ends in id/tvPaymenttype.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
