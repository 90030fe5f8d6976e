/*
 * Binds the item_order layout's five TextViews and its LinearLayoutCompat root into final fields.
 * It has the same shape as the item_order2 binding but reads a different layout resource. Callers
 * inflate a row, optionally attached to a parent, or bind a view they already have. bind confirms
 * each child by id in order, throws a NullPointerException naming the first absent id, and
 * otherwise constructs the holder through the private constructor.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvPaymenttype;

  @NonNull
  public final TextView tvRemark;

  private ItemOrderBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvBankName,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemname,
      @NonNull TextView tvPaymenttype, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
    this.tvItemAmount = tvItemAmount;
    this.tvItemname = tvItemname;
    this.tvPaymenttype = tvPaymenttype;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the XML root are lost; the
    // overload that takes the parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so bind always gets
    // the row root; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id first, so if a break happens, id names exactly the view that was
      // not found.
      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tvPaymenttype;
      TextView tvPaymenttype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymenttype == null) {
        break missingId;
      }

      // Example: if every view except tvRemark is present, the loop of checks reaches this last
      // lookup, and id is R.id.tvRemark when the block exits; that name is reported.
      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Every argument passed here has already been null-checked, which is what keeps the field
      // annotations true; the cast can still throw ClassCastException if the root has another
      // type.
      return new ItemOrderBinding((LinearLayoutCompat) rootView, tvBankName, tvItemAmount,
          tvItemname, tvPaymenttype, tvRemark);
    }
    // Reached only through a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
