/*
 * Holds direct references to the views of one item_retaileroutstanding layout: a button, a card
 * and four text views, so callers can fill them without repeated lookups. An instance comes from
 * either inflate overload, which inflates the layout and passes its root to bind, or from calling
 * bind on a view already inflated from that layout. bind resolves each child by ID in a fixed
 * order and either builds the object or throws, so any instance returned has every field non-null.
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

public final class ItemRetaileroutstandingBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind casts the given view to
   * LinearLayoutCompat, so a root of another type fails with ClassCastException.
   */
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
  public final TextView tvOustanding;

  @NonNull
  public final TextView tvStatus;

  private ItemRetaileroutstandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnItem, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvDate, @NonNull TextView tvItemName, @NonNull TextView tvOustanding,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.cvPerson = cvPerson;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvOustanding = tvOustanding;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetaileroutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetaileroutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching; the parent still lets the inflater
    // build matching layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_retaileroutstanding, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetaileroutstandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found; with btnItem missing, the message reports btnItem.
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

      id = R.id.tvOustanding;
      TextView tvOustanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOustanding == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemRetaileroutstandingBinding((LinearLayoutCompat) rootView, btnItem, cvPerson,
          tvDate, tvItemName, tvOustanding, tvStatus);
    }
    // Converts the numeric ID to its resource name for the exception message, so a missing
    // tvStatus shows its name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
