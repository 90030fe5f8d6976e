/*
 * Binds the item_outstanding layout, whose root is a LinearLayoutCompat, to a button, a
 * MaterialCardView and two TextViews. It has the same fields as the item_items binding but
 * inflates a different layout. Both inflate overloads create the tree and delegate to bind. bind
 * checks the children in order and fails fast with the resource name of the first missing one. On
 * success it returns a holder whose final fields let callers set text and click handling without
 * searching the tree again.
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

public final class ItemOutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnView;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvOutstanding;

  private ItemOutstandingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnView, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvItemname, @NonNull TextView tvOutstanding) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cvPerson = cvPerson;
    this.tvItemname = tvItemname;
    this.tvOutstanding = tvOutstanding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are discarded; containers that rely
    // on them need the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does that afterwards, which lets bind receive
    // the row root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // btnView is checked first, so a missing button stops binding before the card or text views
      // are searched.
      id = R.id.btnView;
      AppCompatButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      // Example: if btnView, cvPerson and tvItemname are found but tvOutstanding is not, id is
      // R.id.tvOutstanding at the break and that name goes into the exception.
      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // The root cast happens only after all four children are confirmed; a root that is not a
      // LinearLayoutCompat raises ClassCastException here.
      return new ItemOutstandingBinding((LinearLayoutCompat) rootView, btnView, cvPerson, tvItemname,
          tvOutstanding);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
