/*
 * Binds the item_itemquantitystatement layout to ten typed child references plus its
 * LinearLayoutCompat root. The children include a LinearLayout, a MaterialCardView, a
 * ShapeableImageView and seven TextViews. Callers either inflate a fresh row, optionally adding it
 * to a parent, or hand an existing view to bind. bind resolves every child by id, one after
 * another, and stops at the first one absent from the tree. Only when all ten are found does it
 * call the private constructor. The result is an immutable holder, so code that fills in a row
 * reads these fields instead of searching the tree again each time.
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

public final class ItemItemquantitystatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  /**
   * Private so that instances come only from bind, which guarantees every argument was actually
   * found; the annotations on the fields rely on that check.
   */
  private ItemItemquantitystatementBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemItemquantitystatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent, so XML layout parameters on the root are dropped; list
    // adapters normally need the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemquantitystatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the manual addView below does the attaching,
    // and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_itemquantitystatement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemquantitystatementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order listed, and id is reassigned before each one, so it always holds
    // the id of the view currently being searched for.
    missingId: {
      // amount_layout is the only id here whose resource name uses an underscore, while the field
      // is amountLayout; the message on failure shows the resource name, not the field name.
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
      ShapeableImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      // Example: if the three non-text children are found but tvAmount is missing, the block exits
      // with id equal to R.id.tvAmount, and the six text views after it are never searched.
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

      // The root is cast only at this point, after all ten children are confirmed; a root of
      // another type raises ClassCastException here.
      return new ItemItemquantitystatementBinding((LinearLayoutCompat) rootView, amountLayout,
          cvPerson, ivOperator, tvAmount, tvClosing, tvCrDrType, tvCurrency, tvDate, tvItemname,
          tvOpening);
    }
    // Reached only through a break, so id is always set to the failing lookup's id by the time it
    // is resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
