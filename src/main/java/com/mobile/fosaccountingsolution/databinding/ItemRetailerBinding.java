/*
 * Binds the item_retailer layout to typed references for its eight TextViews, so callers can fill
 * in retailer fields without searching the view tree each time. There are two ways in: inflate
 * builds the layout and passes the new root to bind, or a caller calls bind directly on a root it
 * already holds. Both paths end in the private constructor, so a binding exists only after all
 * eight views were found. getRoot returns the top LinearLayout, which is the view a parent or list
 * attaches.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemRetailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyname;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvMobilenumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  private ItemRetailerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyname, @NonNull TextView tvEmail, @NonNull TextView tvGst,
      @NonNull TextView tvMobilenumber, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvCompanyname = tvCompanyname;
    this.tvEmail = tvEmail;
    this.tvGst = tvGst;
    this.tvMobilenumber = tvMobilenumber;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attaching is wanted, because LayoutInflater
    // returns the parent, not the new view, when told to attach. Parent still supplies layout
    // params here, and addView below does the attaching. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. Lookups run in field order and stop at the first
    // null, so after a break, id names the first missing view.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyname;
      TextView tvCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyname == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvMobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemRetailerBinding((LinearLayout) rootView, tvAddress, tvCompanyname, tvEmail,
          tvGst, tvMobilenumber, tvName, tvState, tvStatus);
    }
    // Example: if tvEmail is absent, id still holds R.id.tvEmail, and the message ends with that
    // resource's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
