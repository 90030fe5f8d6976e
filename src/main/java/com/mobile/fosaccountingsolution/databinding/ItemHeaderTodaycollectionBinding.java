/*
 * Wraps the item_header_todaycollection layout, rooted at a LinearLayout, without exposing any
 * child views; the binding holds only the root. inflate creates the view and passes it to bind,
 * which checks for null and casts it.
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

public final class ItemHeaderTodaycollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderTodaycollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTodaycollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTodaycollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_todaycollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTodaycollectionBinding bind(@NonNull View rootView) {
    // No child lookups precede this, so this check alone reports a null rootView, naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a LinearLayout.
    return new ItemHeaderTodaycollectionBinding((LinearLayout) rootView);
  }
}
