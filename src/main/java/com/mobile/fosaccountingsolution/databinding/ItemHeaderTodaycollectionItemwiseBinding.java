/*
 * Wraps the item_header_todaycollection_itemwise layout, whose root is a LinearLayout; no child
 * views are exposed, so the binding only stores the root. inflate builds the view and hands it to
 * bind, which rejects null and casts it.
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

public final class ItemHeaderTodaycollectionItemwiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderTodaycollectionItemwiseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTodaycollectionItemwiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTodaycollectionItemwiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_todaycollection_itemwise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTodaycollectionItemwiseBinding bind(@NonNull View rootView) {
    // Since no child lookups run first, this check is what reports a null rootView, naming the
    // parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LinearLayout, this cast throws ClassCastException.
    return new ItemHeaderTodaycollectionItemwiseBinding((LinearLayout) rootView);
  }
}
