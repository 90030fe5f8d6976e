/*
 * Binds one item_todaycollection_itemwise layout, rooted in a LinearLayout, to three text views;
 * its fields are those of the itemwise2 binding plus tvName. Either inflate overload inflates the
 * layout and hands the root to bind, which finds each view by ID in order and throws naming the
 * first one absent.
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

public final class ItemTodaycollectionItemwiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalCollection;

  private ItemTodaycollectionItemwiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvName, @NonNull TextView tvTotalCollection) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvName = tvName;
    this.tvTotalCollection = tvTotalCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaycollectionItemwiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaycollectionItemwiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the item's root that bind expects;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_todaycollection_itemwise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaycollectionItemwiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the ID being sought, so a break lands on the throw with the absent view's ID;
      // with tvName missing, tvItemName has already been found and the message names tvName.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalCollection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      return new ItemTodaycollectionItemwiseBinding((LinearLayout) rootView, tvItemName, tvName,
          tvTotalCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
