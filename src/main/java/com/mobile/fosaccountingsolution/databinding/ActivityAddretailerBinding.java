/*
 * Binds the activity_addretailer layout to typed fields: eleven entry views, an add button, two
 * radio groups with two buttons each, and a toolbar. The inflate overloads create the view tree
 * and delegate to bind. bind checks all eighteen required ids, stops at the first one missing and
 * throws with its resource name. Only when every lookup succeeds does it pass the views to the
 * private constructor, so a returned instance has every field set.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ActivityAddretailerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so a layout whose top element is another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAddItem;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyname;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGst;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * A plain EditText reference like the others; this class sets no input type or masking on either
   * password field.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etTransactionPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etWMobileNumber;

  /**
   * Both groups and all four buttons are stored as separate fields, so a caller can read a group's
   * checked id or a single button's checked state.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupOutstanding;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbAllOutstanding;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final RadioButton rbSelectedOutstanding;

  /**
   * A nested binding made from the toolbar view, not the view itself.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Argument order must match the call at the end of bind: many parameters share the type
   * EditText, so a swap would compile but wire the wrong field.
   */
  private ActivityAddretailerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull EditText etAddress,
      @NonNull EditText etCompanyname, @NonNull EditText etEmail, @NonNull EditText etGst,
      @NonNull EditText etMobileNumber, @NonNull EditText etPassword, @NonNull EditText etState,
      @NonNull EditText etTransactionPassword, @NonNull EditText etUsername,
      @NonNull EditText etWMobileNumber, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupOutstanding, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbAllOutstanding, @NonNull RadioButton rbSelected,
      @NonNull RadioButton rbSelectedOutstanding, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.etAddress = etAddress;
    this.etCompanyname = etCompanyname;
    this.etEmail = etEmail;
    this.etGst = etGst;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.etState = etState;
    this.etTransactionPassword = etTransactionPassword;
    this.etUsername = etUsername;
    this.etWMobileNumber = etWMobileNumber;
    this.radioGroup = radioGroup;
    this.radioGroupOutstanding = radioGroupOutstanding;
    this.rbAll = rbAll;
    this.rbAllOutstanding = rbAllOutstanding;
    this.rbSelected = rbSelected;
    this.rbSelectedOutstanding = rbSelectedOutstanding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddretailerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddretailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only supplies layout params, and when attachToParent
    // is true the addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addretailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddretailerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // The eighteen required views are checked in field order; the first null ends the block, and
    // any views after it are not looked up.
    missingId: {
      id = R.id.btnAddItem;
      AppCompatButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyname;
      EditText etCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyname == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGst;
      EditText etGst = ViewBindings.findChildViewById(rootView, id);
      if (etGst == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etTransactionPassword;
      EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etWMobileNumber;
      EditText etWMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWMobileNumber == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupOutstanding;
      RadioGroup radioGroupOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOutstanding == null) {
        break missingId;
      }

      id = R.id.rbAll;
      // Looked up from the root, not from its group, because findChildViewById searches the whole
      // subtree below rootView.
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbAllOutstanding;
      RadioButton rbAllOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (rbAllOutstanding == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.rbSelectedOutstanding;
      RadioButton rbSelectedOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedOutstanding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view is found, so Toolbar2Binding.bind never receives null.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new ActivityAddretailerBinding((LinearLayoutCompat) rootView, btnAddItem, etAddress,
          etCompanyname, etEmail, etGst, etMobileNumber, etPassword, etState, etTransactionPassword,
          etUsername, etWMobileNumber, radioGroup, radioGroupOutstanding, rbAll, rbAllOutstanding,
          rbSelected, rbSelectedOutstanding, binding_toolbar);
    }
    // Builds the error from the id left by the failed step; a missing GST field, for example,
    // gives "Missing required view with ID: com.mobile.fosaccountingsolution:id/etGst".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
