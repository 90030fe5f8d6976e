/*
 * Binds the item_retailerlist2 layout: three TextViews under a LinearLayoutCompat root. inflate
 * builds the tree and calls bind, or callers call bind on a root they already hold. bind checks
 * all three ids before constructing, so a binding always holds non-null views.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemRetailerlist2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvItemSum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutstandingSum;

  private ItemRetailerlist2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvItemSum, @NonNull TextView tvName, @NonNull TextView tvOutstandingSum) {
    this.rootView = rootView;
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
  public static ItemRetailerlist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerlist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the item itself comes back; addView attaches it only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_retailerlist2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerlist2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, and the first null breaks out of the block. For
    // example, a missing tvName stops the search before tvOutstandingSum is tried.
    missingId: {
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

      // Runs only after all three lookups find views; the cast requires the root to be a
      // LinearLayoutCompat.
      return new ItemRetailerlist2Binding((LinearLayoutCompat) rootView, tvItemSum, tvName,
          tvOutstandingSum);
    }
    // Turns the remembered int id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
