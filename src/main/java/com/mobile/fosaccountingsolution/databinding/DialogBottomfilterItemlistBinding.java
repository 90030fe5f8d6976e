/*
 * Gives typed, non-null access to the LinearLayoutCompat root of the item picker sheet, with its
 * search field and list. Both inflate overloads build the tree and delegate to bind. bind resolves
 * the two children by ID and throws naming the first one missing.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the dialog_bottomfilter_itemlist layout, the item picker sheet.
 */
public final class DialogBottomfilterItemlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView retaileRecyclerview;

  private DialogBottomfilterItemlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView retaileRecyclerview) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.retaileRecyclerview = retaileRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomfilterItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomfilterItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attaching is done explicitly below. Passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottomfilter_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomfilterItemlistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. The search field
    // is checked first.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.retaileRecyclerview;
      RecyclerView retaileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (retaileRecyclerview == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; another type throws ClassCastException.
      return new DialogBottomfilterItemlistBinding((LinearLayoutCompat) rootView, etSearch,
          retaileRecyclerview);
    }
    // Example: if retaileRecyclerview is absent while etSearch exists, the message names it in
    // package:id/retaileRecyclerview form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
