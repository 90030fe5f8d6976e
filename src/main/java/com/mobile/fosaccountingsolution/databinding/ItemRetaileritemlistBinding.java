/*
 * Binds the item_retaileritemlist layout: a button, a card and four text views under a
 * LinearLayoutCompat root. inflate produces the view tree and bind resolves each child by id. bind
 * builds the binding only after every lookup succeeds, and otherwise throws naming the first id it
 * could not find.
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

public final class ItemRetaileritemlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnItem;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  private ItemRetaileritemlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnItem, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvDate, @NonNull TextView tvItemName, @NonNull TextView tvQty,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.cvPerson = cvPerson;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, so attaching or handing it out uses this exact
    // tree.
    return rootView;
  }

  @NonNull
  public static ItemRetaileritemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetaileritemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the call returns the item root. The manual
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_retaileritemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetaileritemlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if tvQty and tvStatus are both absent, the
    // search breaks at tvQty, and only that id is reported.
    missingId: {
      id = R.id.btnItem;
      AppCompatButton btnItem = ViewBindings.findChildViewById(rootView, id);
      if (btnItem == null) {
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

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemRetaileritemlistBinding((LinearLayoutCompat) rootView, btnItem, cvPerson,
          tvDate, tvItemName, tvQty, tvStatus);
    }
    // The int id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
