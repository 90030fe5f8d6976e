/*
 * Inflates or wraps the activity_notification layout and binds its RecyclerView and toolbar into
 * final fields. Both inflate overloads delegate to bind. bind checks the recycler view first, then
 * the toolbar, and throws a NullPointerException naming the first id it cannot find. The toolbar
 * view is wrapped through Toolbar2Binding.bind, so its inner views come through the nested
 * binding.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_notification layout, the notification list screen.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityNotificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so after a break it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions thrown by Toolbar2Binding.bind pass through unchanged, without the message
      // built below.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // Requires the root to be a LinearLayoutCompat; any other root throws ClassCastException.
      return new ActivityNotificationBinding((LinearLayoutCompat) rootView, rv, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
