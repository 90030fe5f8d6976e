/*
 * Binds one item_retaileroutstandingstatement layout to ten typed view references: a LinearLayout,
 * a card, an image view and seven text views. Either inflate overload inflates the layout and
 * hands its root to bind, which may also be called directly on a view inflated from that layout
 * elsewhere. bind looks up each child by ID in a fixed order; the first one absent ends the
 * lookups and raises an exception naming it, so a returned instance never holds a null field.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.fosaccountingsolution.R;

public final class ItemRetaileroutstandingstatementBinding implements ViewBinding {
  /**
   * Layout's top view, returned by getRoot; it must be a LinearLayoutCompat or the cast in bind
   * throws.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up under the ID amount_layout, which differs from this field's name.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final ShapeableImageView ivOperator;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvClosing;

  @NonNull
  public final TextView tvCrDrType;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvOpening;

  private ItemRetaileroutstandingstatementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout amountLayout, @NonNull MaterialCardView cvPerson,
      @NonNull ShapeableImageView ivOperator, @NonNull TextView tvAmount,
      @NonNull TextView tvClosing, @NonNull TextView tvCrDrType, @NonNull TextView tvCurrency,
      @NonNull TextView tvDate, @NonNull TextView tvItemname, @NonNull TextView tvOpening) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cvPerson = cvPerson;
    this.ivOperator = ivOperator;
    this.tvAmount = tvAmount;
    this.tvClosing = tvClosing;
    this.tvCrDrType = tvCrDrType;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvItemname = tvItemname;
    this.tvOpening = tvOpening;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetaileroutstandingstatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetaileroutstandingstatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // the attaching, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_retaileroutstandingstatement, parent, false);
    // attachToParent may only be true when parent is non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetaileroutstandingstatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before the lookup; on a break, the throw below reads id to report
      // which view was absent, for example amount_layout if that one is missing.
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

      id = R.id.ivOperator;
      // findChildViewById returns whatever type the variable asks for, so a view under ivOperator
      // that is not a ShapeableImageView fails with ClassCastException on this assignment.
      ShapeableImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClosing;
      TextView tvClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvClosing == null) {
        break missingId;
      }

      id = R.id.tvCrDrType;
      TextView tvCrDrType = ViewBindings.findChildViewById(rootView, id);
      if (tvCrDrType == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tvOpening;
      TextView tvOpening = ViewBindings.findChildViewById(rootView, id);
      if (tvOpening == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the argument order must match
      // the constructor's parameter list.
      return new ItemRetaileroutstandingstatementBinding((LinearLayoutCompat) rootView,
          amountLayout, cvPerson, ivOperator, tvAmount, tvClosing, tvCrDrType, tvCurrency, tvDate,
          tvItemname, tvOpening);
    }
    // Only reached through a break; the resource name makes the message readable instead of
    // showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
