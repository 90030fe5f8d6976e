/*
 * Binds the item_retaileritemliststatement layout: ten views under a LinearLayoutCompat root,
 * namely an inner LinearLayout, a card, a ShapeableImageView and seven TextViews. inflate builds
 * the tree and hands the root to bind. bind looks up each id in field order and either builds the
 * binding with all ten views or throws, naming the first id it did not find. The public fields
 * then let callers fill each row without further lookups.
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

public final class ItemRetaileritemliststatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Matched by the layout id amount_layout, which maps to this camel-case field name; it is a
   * child container, not the root.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MaterialCardView cvPerson;

  /**
   * An image view from the Material library, looked up and null-checked the same way as the text
   * views.
   */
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

  private ItemRetaileritemliststatementBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemRetaileritemliststatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetaileritemliststatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item and not the parent; addView attaches it
    // afterward if asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_retaileritemliststatement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetaileritemliststatementBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one id variable. A break at any step leaves id on that step's view, so
    // the exception below names exactly the first one missing.
    missingId: {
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

      // Reached only when all ten lookups succeed. The root cast to LinearLayoutCompat throws
      // ClassCastException if the layout root is another class.
      return new ItemRetaileritemliststatementBinding((LinearLayoutCompat) rootView, amountLayout,
          cvPerson, ivOperator, tvAmount, tvClosing, tvCrDrType, tvCurrency, tvDate, tvItemname,
          tvOpening);
    }
    // Example: with tvCurrency missing but all earlier views present, id holds R.id.tvCurrency,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
