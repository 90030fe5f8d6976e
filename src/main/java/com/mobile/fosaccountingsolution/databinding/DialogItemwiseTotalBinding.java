/*
 * Binds a small dialog layout, rooted at a LinearLayoutCompat, whose one required child is a close
 * button. inflate builds the tree and calls bind, which throws a NullPointerException naming the
 * button's resource if it is absent.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class DialogItemwiseTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Only bind calls this, so every instance holds a found button.
   */
  private DialogItemwiseTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemwiseTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemwiseTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the step below adds root to parent, which must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_itemwise_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemwiseTotalBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type that contains btnClose
      // throws a ClassCastException here.
      return new DialogItemwiseTotalBinding((LinearLayoutCompat) rootView, btnClose);
    }
    // Here id can only be R.id.btnClose, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
