/*
 * Gives typed access to the fragment_more layout: a RelativeLayout root plus four child views.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each child by
 * id and only then calls the private constructor, so a returned object has every field set and
 * non-null.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltvChangePassword;

  @NonNull
  public final RelativeLayout rltvLogout;

  @NonNull
  public final RelativeLayout rltvMyprofile;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only path to an instance, and it gets here only after all four lookups
   * succeed.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltvChangePassword, @NonNull RelativeLayout rltvLogout,
      @NonNull RelativeLayout rltvMyprofile, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rltvChangePassword = rltvChangePassword;
    this.rltvLogout = rltvLogout;
    this.rltvMyprofile = rltvMyprofile;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here. Passing parent still lets its layout params
    // apply to the root.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rltvChangePassword;
      // Lookups run in field order, so when several views are missing only the first absent one in
      // this order is reported.
      RelativeLayout rltvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rltvChangePassword == null) {
        break missingId;
      }

      id = R.id.rltvLogout;
      RelativeLayout rltvLogout = ViewBindings.findChildViewById(rootView, id);
      if (rltvLogout == null) {
        break missingId;
      }

      id = R.id.rltvMyprofile;
      RelativeLayout rltvMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (rltvMyprofile == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentMoreBinding((RelativeLayout) rootView, rltvChangePassword, rltvLogout,
          rltvMyprofile, tvVersion);
    }
    // getResourceName turns the saved id into package:id/entry form, so a layout lacking
    // rltvLogout ends with a message naming id/rltvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
