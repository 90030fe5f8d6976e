/*
 * Gives typed, non-null access to the RelativeLayout root of the item-wise today collection
 * screen: a card, a list, a refresh wrapper, a nested toolbar binding and an outstanding text
 * view. Both inflate overloads build the tree and delegate to bind. bind resolves each child by ID
 * and throws on the first one missing. The private constructor is reached only from bind, so an
 * instance always carries every view.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_todaycollection_itemwise_report2 layout, the item-wise today
 * collection screen.
 */
public final class ActivityTodaycollectionItemwiseReport2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvTodayCollection;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Built by Toolbar2Binding.bind from the view found under R.id.toolbar, not stored as a raw
   * view.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvOutstanding;

  private ActivityTodaycollectionItemwiseReport2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvTodayCollection, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar2Binding toolbar,
      @NonNull TextView tvOutstanding) {
    this.rootView = rootView;
    this.cvTodayCollection = cvTodayCollection;
    this.rv = rv;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.tvOutstanding = tvOutstanding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaycollectionItemwiseReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and its layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaycollectionItemwiseReport2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attaching happens in the explicit
    // addView step. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_todaycollection_itemwise_report2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaycollectionItemwiseReport2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on break it identifies the first missing view in this
    // check order.
    missingId: {
      id = R.id.cvTodayCollection;
      MaterialCardView cvTodayCollection = ViewBindings.findChildViewById(rootView, id);
      if (cvTodayCollection == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before tvOutstanding is looked up. A missing tvOutstanding
      // still throws, and the exception names tvOutstanding rather than anything inside the
      // toolbar.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new ActivityTodaycollectionItemwiseReport2Binding((RelativeLayout) rootView,
          cvTodayCollection, rv, swiperefresh, binding_toolbar, tvOutstanding);
    }
    // Example: if only cvTodayCollection is missing, the first check breaks and the message names
    // it in package:id/cvTodayCollection form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
