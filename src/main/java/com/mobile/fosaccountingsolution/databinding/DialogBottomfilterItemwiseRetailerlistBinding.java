/*
 * Gives typed, non-null access to the LinearLayoutCompat root of the item-wise retailer list
 * sheet: a search field, a list and a nested toolbar binding. Both inflate overloads create the
 * tree and pass it to bind. bind checks each child by ID and throws on the first missing one. The
 * toolbar view is wrapped by Toolbar2Binding.bind before the constructor runs. Since only bind
 * calls the private constructor, every field is always set.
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
 * Holds the views of the dialog_bottomfilter_itemwise_retailerlist layout, the item-wise retailer
 * list sheet.
 */
public final class DialogBottomfilterItemwiseRetailerlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView retaileRecyclerview;

  /**
   * Holds the result of Toolbar2Binding.bind on the view with R.id.toolbar, rather than that raw
   * view.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private DialogBottomfilterItemwiseRetailerlistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView retaileRecyclerview,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.retaileRecyclerview = retaileRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomfilterItemwiseRetailerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and its layout_ attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomfilterItemwiseRetailerlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment is done by addView below.
    // attachToParent true with a null parent gives NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottomfilter_itemwise_retailerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomfilterItemwiseRetailerlistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first assigns id, so a break leaves it naming the first missing view in this
    // order.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed, so the toolbar binding is never built for an
      // incomplete layout.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayoutCompat, otherwise
      // ClassCastException.
      return new DialogBottomfilterItemwiseRetailerlistBinding((LinearLayoutCompat) rootView,
          etSearch, retaileRecyclerview, binding_toolbar);
    }
    // Example: a missing toolbar leaves id at R.id.toolbar, and the message names
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
