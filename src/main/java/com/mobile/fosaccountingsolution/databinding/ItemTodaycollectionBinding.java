/*
 * Binds one item_todaycollection layout, whose root is a plain LinearLayout, to four text views so
 * a caller can set their text directly. The inflate overloads inflate the layout and pass its root
 * to bind; bind may also be used on such a root inflated elsewhere. bind either returns an
 * instance with all four views found or throws naming the first missing ID.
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

public final class ItemTodaycollectionBinding implements ViewBinding {
  /**
   * Unlike the LinearLayoutCompat-rooted bindings, this root is a LinearLayout, matching the cast
   * in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobilenumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvTotalCollection;

  private ItemTodaycollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMobilenumber, @NonNull TextView tvName, @NonNull TextView tvOutstanding,
      @NonNull TextView tvTotalCollection) {
    this.rootView = rootView;
    this.tvMobilenumber = tvMobilenumber;
    this.tvName = tvName;
    this.tvOutstanding = tvOutstanding;
    this.tvTotalCollection = tvTotalCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaycollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaycollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the item's own root; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_todaycollection, parent, false);
    // Attaching needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaycollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so a break leaves it holding the absent view's ID; lookups run
      // in this order, so with tvName and tvTotalCollection both missing the message names tvName.
      id = R.id.tvMobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tvTotalCollection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      return new ItemTodaycollectionBinding((LinearLayout) rootView, tvMobilenumber, tvName,
          tvOutstanding, tvTotalCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
