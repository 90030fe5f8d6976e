/*
 * Holds typed references to the five TextViews of the item_order2 layout under a
 * LinearLayoutCompat root. It exposes the same fields, in the same order, as the binding for
 * item_order; only the layout it inflates differs. The inflate overloads create the tree and pass
 * it to bind. bind resolves each text view by id in sequence and either calls the private
 * constructor or throws an exception with the resource name of the first missing id. The resulting
 * holder is immutable.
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

public final class ItemOrder2Binding implements ViewBinding {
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

  private ItemOrder2Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvBankName,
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
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not applied; to size the row
    // correctly inside a container, use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the inflated row itself; attaching happens
    // through addView only when requested. This requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrder2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, tvBankName first, and id is updated before each, so it
      // tracks whichever view is being searched for.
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

      // Example: if the first three text views are found but tvPaymenttype is not, id is
      // R.id.tvPaymenttype at the break, tvRemark is skipped, and the message names tvPaymenttype.
      id = R.id.tvPaymenttype;
      TextView tvPaymenttype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymenttype == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type produces
      // ClassCastException rather than the missing-view message.
      return new ItemOrder2Binding((LinearLayoutCompat) rootView, tvBankName, tvItemAmount,
          tvItemname, tvPaymenttype, tvRemark);
    }
    // getResourceName maps the numeric id back to its full resource name so the failure is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
