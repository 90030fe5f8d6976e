/*
 * Binds the item_items layout, which has a LinearLayoutCompat root, to four typed children: a
 * button, a MaterialCardView and two TextViews. Either inflate overload creates the tree and
 * delegates to bind. bind checks the children one at a time by id and fails fast on the first
 * absent one, reporting its resource name in a NullPointerException. After success the holder
 * exposes btnView for click handling and the text views for content, all as final references.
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

public final class ItemItemsBinding implements ViewBinding {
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

  private ItemItemsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btnView,
      @NonNull MaterialCardView cvPerson, @NonNull TextView tvItemname,
      @NonNull TextView tvOutstanding) {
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
  public static ItemItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are discarded; inside a RecyclerView
    // or other container, prefer the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView rather than by the inflater, so bind always receives
    // the row root. A null parent combined with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // btnView is checked first; if it is missing, none of the other three lookups run and the
      // message names btnView.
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

      // Example: with btnView, cvPerson and tvItemname present but tvOutstanding absent, id is
      // R.id.tvOutstanding when the block is left, so that id is reported.
      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // Only a root of type LinearLayoutCompat survives this cast; any other root type throws
      // ClassCastException after every child has already been found.
      return new ItemItemsBinding((LinearLayoutCompat) rootView, btnView, cvPerson, tvItemname,
          tvOutstanding);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
