/*
 * Inflates or wraps the activity_myprofile layout and exposes its four EditText fields and its
 * toolbar as final, non-null fields. Both inflate overloads end in bind. bind finds each view
 * under the root by id, in the order etComapanyname, etEmail, etMobileNumber, etUsername, toolbar,
 * and throws on the first one missing. The toolbar is wrapped in a Toolbar2Binding before the
 * instance is built. The binding holds only view references, and reading or writing the text
 * fields is left to the code that holds the instance.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_myprofile layout, the my-profile screen.
 */
public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so that getRoot can return it without the caller having to cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etComapanyname;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityMyprofileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etComapanyname, @NonNull EditText etEmail, @NonNull EditText etMobileNumber,
      @NonNull EditText etUsername, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.etComapanyname = etComapanyname;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etUsername = etUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a parent, when given, only shapes the
    // layout params. addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception message names the view that was actually
    // missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: if both
      // etEmail and etUsername are absent, only etEmail is named.
      id = R.id.etComapanyname;
      EditText etComapanyname = ViewBindings.findChildViewById(rootView, id);
      if (etComapanyname == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // The cast to LinearLayoutCompat requires that type at the layout's root; any other root
      // throws ClassCastException.
      return new ActivityMyprofileBinding((LinearLayoutCompat) rootView, etComapanyname, etEmail,
          etMobileNumber, etUsername, binding_toolbar);
    }
    // Reached only through a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
