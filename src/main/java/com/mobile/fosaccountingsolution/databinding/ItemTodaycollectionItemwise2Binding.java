/*
 * Binds one item_todaycollection_itemwise2 layout, rooted in a LinearLayout, to two text views.
 * Either inflate overload inflates the layout and passes the root to bind, which finds both views
 * by ID or throws naming the first one it could not find.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemTodaycollectionItemwise2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvTotalCollection;

  private ItemTodaycollectionItemwise2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvTotalCollection) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvTotalCollection = tvTotalCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaycollectionItemwise2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaycollectionItemwise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_todaycollection_itemwise2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaycollectionItemwise2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before the lookup so that, on a break, the throw after the block reports
      // tvItemName rather than a later ID.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvTotalCollection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemTodaycollectionItemwise2Binding((LinearLayout) rootView, tvItemName,
          tvTotalCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
