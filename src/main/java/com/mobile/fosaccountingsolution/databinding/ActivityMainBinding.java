/*
 * Inflates or wraps the activity_main layout and gives typed, non-null access to its bottom
 * navigation, frame layout, notification image and toolbar. Both inflate overloads end in bind.
 * bind looks each view up by id under the root in a fixed order and stops at the first one that is
 * missing. The toolbar is not held as a raw view but wrapped through Toolbar2Binding.bind, so its
 * own children are reached via the nested binding. Every field is final and set once in the
 * private constructor, so an instance only exists when all required views were found.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_main layout: the toolbar, the notification icon, the fragment
 * container and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a RelativeLayout rather than
   * a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView ivNotification;

  /**
   * Nested binding for the included toolbar layout; its views are reached through this object, not
   * through findViewById on the root.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frameLayout,
      @NonNull ShapeableImageView ivNotification, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frameLayout = frameLayout;
    this.ivNotification = ivNotification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and addView
    // below does the attaching; a null parent with attachToParent true therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and falling out of it always ends in
    // the exception below, while success returns from inside.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ShapeableImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only Toolbar2Binding deals with the toolbar's inner
      // structure.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; binding any other root view throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, frameLayout,
          ivNotification, binding_toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing frame layout
    // yields "Missing required view with ID: com.mobile.fosaccountingsolution:id/frameLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
