/*
 * Inflates or wraps a list-item layout with a LinearLayoutCompat root and holds typed references
 * to a LinearLayout, a card and seven text views inside it. Both inflate overloads end in bind,
 * which searches for all nine ids in a fixed order and constructs the holder only when none is
 * missing. A missing view stops binding at once with an exception naming its id. The fields are
 * final and set only in the private constructor.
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
import com.mobile.fosaccountingsolution.R;

public final class ItemFostoadmininventoryorderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from the id amount_layout; the field name is that id converted to camel case.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStatus;

  /**
   * Field and id are both spelled tvdate in lower case, so code must use that spelling and not
   * tvDate.
   */
  @NonNull
  public final TextView tvdate;

  private ItemFostoadmininventoryorderlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout amountLayout, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull TextView tvItemname,
      @NonNull TextView tvOrdername, @NonNull TextView tvQty, @NonNull TextView tvStatus,
      @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cvPerson = cvPerson;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvItemname = tvItemname;
    this.tvOrdername = tvOrdername;
    this.tvQty = tvQty;
    this.tvStatus = tvStatus;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFostoadmininventoryorderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFostoadmininventoryorderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. The parent only shapes layout params, and the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_fostoadmininventoryorderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFostoadmininventoryorderlistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. If amount_layout
    // through tvItemname and tvOrdername are found but tvQty is missing, id is R.id.tvQty, and
    // tvStatus and tvdate are never searched.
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tvOrdername;
      TextView tvOrdername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdername == null) {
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

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast still fails with ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ItemFostoadmininventoryorderlistBinding((LinearLayoutCompat) rootView,
          amountLayout, cvPerson, tvAmount, tvCurrency, tvItemname, tvOrdername, tvQty, tvStatus,
          tvdate);
    }
    // Turns the failing integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
