/*
 * Binds one item_statement layout to twelve typed view references under a LinearLayoutCompat root:
 * a LinearLayout, a card, an image view and nine text views. Callers get an instance from either
 * inflate overload, which inflates the layout and sends the root to bind, or by calling bind on an
 * existing root of that layout. bind checks the twelve IDs in a fixed order and stops at the first
 * absent one, throwing with its resource name; otherwise every field is set and stays fixed.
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

/**
 * Holds only view references and no data; its fields are final and set once by the private
 * constructor.
 */
public final class ItemStatementBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayoutCompat, so the layout's top
   * element must be of that type.
   */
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
  public final TextView tvBank;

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

  @NonNull
  public final TextView tvPaymentType;

  private ItemStatementBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout amountLayout, @NonNull MaterialCardView cvPerson,
      @NonNull ShapeableImageView ivOperator, @NonNull TextView tvAmount,
      @NonNull TextView tvBank, @NonNull TextView tvClosing, @NonNull TextView tvCrDrType,
      @NonNull TextView tvCurrency, @NonNull TextView tvDate, @NonNull TextView tvItemname,
      @NonNull TextView tvOpening, @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cvPerson = cvPerson;
    this.ivOperator = ivOperator;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvClosing = tvClosing;
    this.tvCrDrType = tvCrDrType;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvItemname = tvItemname;
    this.tvOpening = tvOpening;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only shapes the root's layout params, so the
    // returned view is the item's own root for bind.
    View root = inflater.inflate(R.layout.item_statement, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before every lookup; after a break it identifies the absent view, for example
      // tvBank when all earlier views were found but tvBank was not.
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
      // The generic lookup casts to the variable's type, so a view with this ID that is not a
      // ShapeableImageView throws ClassCastException here.
      ShapeableImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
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

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // Runs only when all twelve lookups found a view; arguments follow the constructor's
      // parameter order, so a reordered call would put views into the wrong fields where the types
      // match.
      return new ItemStatementBinding((LinearLayoutCompat) rootView, amountLayout, cvPerson,
          ivOperator, tvAmount, tvBank, tvClosing, tvCrDrType, tvCurrency, tvDate, tvItemname,
          tvOpening, tvPaymentType);
    }
    // Reached only by a break; getResourceName turns the stored integer ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
