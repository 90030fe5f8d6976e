/*
 * Gives typed access to the views of the activity_admintofoscollectionreport layout: a card, a
 * list, a swipe-to-refresh container, a total text and a toolbar. inflate builds the tree and
 * calls bind. bind verifies each required id below the root before calling the private
 * constructor, so no public field is null. A missing view makes bind throw with that view's
 * resource name.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mobile.fosaccountingsolution.R;

public final class ActivityAdmintofoscollectionreportBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout; a layout with another top element fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvOutstanding;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * A nested binding built from the toolbar view.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final MaterialTextView tvTotal;

  private ActivityAdmintofoscollectionreportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvOutstanding, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar2Binding toolbar,
      @NonNull MaterialTextView tvTotal) {
    this.rootView = rootView;
    this.cvOutstanding = cvOutstanding;
    this.rv = rv;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmintofoscollectionreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdmintofoscollectionreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; the explicit addView below attaches the root when asked, and it
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_admintofoscollectionreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmintofoscollectionreportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Checks run in field order and stop at the first missing view, which is the only one
    // reported.
    missingId: {
      id = R.id.cvOutstanding;
      MaterialCardView cvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (cvOutstanding == null) {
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
      // Built before tvTotal is checked, so if tvTotal is missing, this nested binding is created
      // and then dropped when the error is thrown.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvTotal;
      MaterialTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityAdmintofoscollectionreportBinding((RelativeLayout) rootView,
          cvOutstanding, rv, swiperefresh, binding_toolbar, tvTotal);
    }
    // A missing total text, for example, gives "Missing required view with ID:
    // com.mobile.fosaccountingsolution:id/tvTotal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
