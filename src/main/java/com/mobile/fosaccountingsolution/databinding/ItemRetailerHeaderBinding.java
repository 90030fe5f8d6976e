/*
 * Wraps the item_retailer_header layout, whose root LinearLayout is the only view exposed. bind
 * looks up no children, so it succeeds for any non-null LinearLayout root.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.fosaccountingsolution.R;

public final class ItemRetailerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRetailerHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_retailer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerHeaderBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups the other bindings do. A null root
    // fails here with the message rootView, not later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRetailerHeaderBinding((LinearLayout) rootView);
  }
}
