/*
 * Wraps the item_header_admintofoscollection layout, whose root is a LinearLayout, exposing no
 * child views, so the binding carries only the root. inflate builds the view and passes it to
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

public final class ItemHeaderAdmintofoscollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHeaderAdmintofoscollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAdmintofoscollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAdmintofoscollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_admintofoscollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAdmintofoscollectionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what reports a null rootView, naming the
    // parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemHeaderAdmintofoscollectionBinding((LinearLayout) rootView);
  }
}
