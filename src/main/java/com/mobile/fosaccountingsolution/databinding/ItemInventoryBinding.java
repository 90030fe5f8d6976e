/*
 * Holds typed references to the four text views of the item_inventory layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads lead into bind, which looks up each child by id in a
 * fixed order. It then either builds the instance through the private constructor or throws an
 * exception naming the first id it could not find. All fields are final, so an instance stays tied
 * to the one view tree it was bound from.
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

public final class ItemInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotal;

  private ItemInventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvItemname, @NonNull TextView tvQty, @NonNull TextView tvRemark,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvItemname = tvItemname;
    this.tvQty = tvQty;
    this.tvRemark = tvRemark;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout parameters declared on the XML root are not resolved
    // against any container; use the three-argument form when the row will sit inside a list or
    // other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always attaches false and adds the view separately afterwards. This way bind gets
    // the inflated root rather than the parent that an attaching inflate would return. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      // Example: if tvItemname is found but tvQty is not, id still holds R.id.tvQty when control
      // leaves the block, so the message names tvQty and the tvRemark and tvTotal lookups never
      // run.
      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayoutCompat
      // fails here with ClassCastException rather than the missing-view error.
      return new ItemInventoryBinding((LinearLayoutCompat) rootView, tvItemname, tvQty, tvRemark,
          tvTotal);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
