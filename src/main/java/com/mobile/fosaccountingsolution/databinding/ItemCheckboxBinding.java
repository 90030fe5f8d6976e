/*
 * Inflates or wraps a small layout whose LinearLayoutCompat root contains a MaterialCheckBox and a
 * MaterialCardView, and exposes both as final fields. bind finds the two children by id, the
 * checkbox first, and either builds the holder or throws with the name of the first id it could
 * not find.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.mobile.fosaccountingsolution.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialCardView cvItem;

  private ItemCheckboxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialCardView cvItem) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cvItem = cvItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checkbox is looked up first, so if both views are missing the error names R.id.checkbox
    // rather than R.id.cvItem.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cvItem;
      MaterialCardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemCheckboxBinding((LinearLayoutCompat) rootView, checkbox, cvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
