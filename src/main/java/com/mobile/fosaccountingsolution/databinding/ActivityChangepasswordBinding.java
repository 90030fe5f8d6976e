/*
 * Keeps typed references to the change-password screen's views: the current and new password
 * fields, the submit button and the toolbar. Callers inflate the layout or wrap an existing root
 * with bind. All paths go through bind, which throws at the first required view it cannot find and
 * names that view's resource.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the activity_changepassword layout, the change-password screen.
 */
public final class ActivityChangepasswordBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayoutCompat, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnChangepassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * Nested binding for the included toolbar layout, built from the view found under the toolbar
   * id.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityChangepasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnChangepassword, @NonNull EditText etNewPassword,
      @NonNull EditText etPassword, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.btnChangepassword = btnChangepassword;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and the XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangepassword;
      AppCompatButton btnChangepassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangepassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is an included layout that
      // Toolbar2Binding.bind checks itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new ActivityChangepasswordBinding((LinearLayoutCompat) rootView, btnChangepassword,
          etNewPassword, etPassword, binding_toolbar);
    }
    // Reached only through a break; a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
