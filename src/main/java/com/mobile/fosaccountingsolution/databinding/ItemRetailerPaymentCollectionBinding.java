/*
 * Binds the item_retailer_payment_collection layout to a checkbox, two edit fields, three text
 * views and a card, all under a LinearLayoutCompat root. Callers use inflate, or bind on an
 * existing root, then read the EditText contents and checkbox state or set labels through the
 * public fields. bind checks all seven ids before it constructs anything, so every public field is
 * non-null once a binding exists.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

public final class ItemRetailerPaymentCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbCollection;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final EditText etOutstanding;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOustanding;

  private ItemRetailerPaymentCollectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbCollection, @NonNull MaterialCardView cvPerson,
      @NonNull EditText etOutstanding, @NonNull EditText etRemark, @NonNull TextView tvDate,
      @NonNull TextView tvItemName, @NonNull TextView tvOustanding) {
    this.rootView = rootView;
    this.cbCollection = cbCollection;
    this.cvPerson = cvPerson;
    this.etOutstanding = etOutstanding;
    this.etRemark = etRemark;
    this.tvDate = tvDate;
    this.tvItemName = tvItemName;
    this.tvOustanding = tvOustanding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the item view, not the parent, is what comes back,
    // then added by hand if requested. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_retailer_payment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerPaymentCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to it. A view
    // whose id exists but whose class differs would instead fail at the assignment with
    // ClassCastException.
    missingId: {
      id = R.id.cbCollection;
      CheckBox cbCollection = ViewBindings.findChildViewById(rootView, id);
      if (cbCollection == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.etOutstanding;
      EditText etOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (etOutstanding == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      return new ItemRetailerPaymentCollectionBinding((LinearLayoutCompat) rootView, cbCollection,
          cvPerson, etOutstanding, etRemark, tvDate, tvItemName, tvOustanding);
    }
    // Example: if etRemark is the first view missing, id holds R.id.etRemark, and the message ends
    // with its resource name, id/etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
