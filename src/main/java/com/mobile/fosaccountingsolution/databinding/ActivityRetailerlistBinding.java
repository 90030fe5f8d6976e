/*
 * Inflates or wraps the activity_retailerlist layout and holds six views as final, non-null
 * fields. These are its two floating action buttons, progress bar, RecyclerView, swipe-refresh
 * layout and toolbar. Both inflate overloads delegate to bind, which looks the views up under the
 * root in a fixed order and throws a NullPointerException naming the first missing id. The toolbar
 * is wrapped through Toolbar2Binding.bind, so its inner views are reached via the nested binding.
 * The constructor is private, so bind is the only way an instance gets built.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_retailerlist layout, the retailer list screen.
 */
public final class ActivityRetailerlistBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its type with fabTop; only the distinct ids in bind keep them apart.
   */
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityRetailerlistBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabTop,
      @NonNull ProgressBar progress, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabTop = fabTop;
    this.progress = progress;
    this.rv = rv;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below handles it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_retailerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerlistBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, left on the missing view when a break occurs.
    int id;
    missingId: {
      // The first null stops the search, so if fabAdd and swiperefresh are both missing, only
      // fabAdd is reported.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityRetailerlistBinding((RelativeLayout) rootView, fabAdd, fabTop, progress,
          rv, swiperefresh, binding_toolbar);
    }
    // Resolves the id to a name such as "com.mobile.fosaccountingsolution:id/fabTop" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
