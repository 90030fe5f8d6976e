/*
 * Inflates or wraps a list-item layout with a LinearLayoutCompat root and keeps final references
 * to four buttons, a card and four text views, one of which shows an order amount. Both inflate
 * overloads end in bind, which resolves the nine ids in a fixed order. It returns a holder only
 * when every view exists; otherwise it throws, naming the first id not found. After construction,
 * the holder only hands out these views and the root.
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

public final class ItemFostoadminoutstandingBinding implements ViewBinding {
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
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances are built only by bind, after each of the nine views has been found.
   */
  private ItemFostoadminoutstandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnMore, @NonNull AppCompatButton btnReconsider,
      @NonNull MaterialCardView cvPerson, @NonNull TextView tvDate,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrdername, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.btnReconsider = btnReconsider;
    this.cvPerson = cvPerson;
    this.tvDate = tvDate;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrdername = tvOrdername;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFostoadminoutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFostoadminoutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching below keeps both steps explicit. The
    // parent is passed only so the root's layout params fit that container.
    View root = inflater.inflate(R.layout.item_fostoadminoutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFostoadminoutstandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so the value at a break is the first missing view.
    // If the four buttons and cvPerson exist but tvOrderAmount does not, id is R.id.tvOrderAmount
    // and later lookups are skipped.
    missingId: {
      id = R.id.btnApprove;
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

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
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

      // Built only after all nine lookups succeed. The cast throws ClassCastException for a root
      // that is not a LinearLayoutCompat.
      return new ItemFostoadminoutstandingBinding((LinearLayoutCompat) rootView, btnApprove,
          btnCancel, btnMore, btnReconsider, cvPerson, tvDate, tvOrderAmount, tvOrdername,
          tvStatus);
    }
    // Converts the numeric id into its resource name so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
