/*
 * Binds the nine views of the item_fostoretailerorderlist layout to public final fields under a
 * LinearLayoutCompat root. inflate creates the layout, optionally attaches it, and always finishes
 * through bind, which checks each required id in a fixed order before building the object. The
 * view set matches the inventory order list binding except that tvPaymenttype appears in place of
 * tvQty.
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

public final class ItemFostoretailerorderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final TextView tvdate;

  /**
   * Private and unchecked; bind guarantees every argument is a view it has already located.
   */
  private ItemFostoretailerorderlistBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Returns the same root view that bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFostoretailerorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFostoretailerorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false makes the inflater generate layout parameters for
    // it without attaching; attachment happens only in the step below.
    View root = inflater.inflate(R.layout.item_fostoretailerorderlist, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFostoretailerorderlistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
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

      // Reached only if all nine lookups returned views; a root of another type throws
      // ClassCastException here.
      return new ItemFostoretailerorderlistBinding((LinearLayoutCompat) rootView, amountLayout,
          cvPerson, tvAmount, tvCurrency, tvItemname, tvOrdername, tvPaymenttype, tvStatus, tvdate);
    }
    // Because id is overwritten before each lookup, it names the view that failed; if
    // tvPaymenttype is missing, tvStatus and tvdate are skipped and the message shows
    // tvPaymenttype's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
