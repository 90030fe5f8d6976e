/*
 * Binds the item_retailerlist layout: a button, a card and three TextViews under a
 * LinearLayoutCompat root. inflate builds the tree and passes the root to bind. bind resolves each
 * child in field order and constructs the binding only when all five are found, otherwise it
 * throws naming the first id that was missing.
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

public final class ItemRetailerlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An AppCompatButton looked up by id. If the view behind that id is another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnAddOrder;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvItemSum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutstandingSum;

  private ItemRetailerlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAddOrder, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvItemSum, @NonNull TextView tvName, @NonNull TextView tvOutstandingSum) {
    this.rootView = rootView;
    this.btnAddOrder = btnAddOrder;
    this.cvPerson = cvPerson;
    this.tvItemSum = tvItemSum;
    this.tvName = tvName;
    this.tvOutstandingSum = tvOutstandingSum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this returns the item, not the parent; addView attaches
    // it afterward if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_retailerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, a missing cvPerson breaks out before tvItemSum
    // is searched, so only cvPerson is reported.
    missingId: {
      id = R.id.btnAddOrder;
      AppCompatButton btnAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrder == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvItemSum;
      TextView tvItemSum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingSum;
      TextView tvOutstandingSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingSum == null) {
        break missingId;
      }

      return new ItemRetailerlistBinding((LinearLayoutCompat) rootView, btnAddOrder, cvPerson,
          tvItemSum, tvName, tvOutstandingSum);
    }
    // id still holds the failing lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
