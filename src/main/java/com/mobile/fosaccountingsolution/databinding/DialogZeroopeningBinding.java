/*
 * Binds the views of the R.layout.dialog_zeroopening layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up nine child views by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. Only a complete lookup reaches the private
 * constructor, so every instance holds non-null references. The root is reachable only through
 * getRoot.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.mobile.fosaccountingsolution.R;

public final class DialogZeroopeningBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the object bind received, cast to CoordinatorLayout, and it
   * is handed out only by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public final view fields point at views inside rootView's tree, so listeners or text set
   * on them act on the layout that getRoot returns.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private DialogZeroopeningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull LinearLayout layout, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbSelected, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView tvResponse, @NonNull MaterialTextView tvTitle) {
    // The fields are final, so these are their only writes and a binding can never be repointed at
    // another tree.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.layout = layout;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbSelected = rbSelected;
    this.standardBottomSheet = standardBottomSheet;
    this.tvResponse = tvResponse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the narrower CoordinatorLayout type instead of View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogZeroopeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZeroopeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater can take layout params from parent without adding the
    // root to it; adding happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_zeroopening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZeroopeningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path below with its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the first id not found;
      // for example, if btnCancel is found but btnSubmit is not, id is R.id.btnSubmit.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvResponse;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; a root of another type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new DialogZeroopeningBinding((CoordinatorLayout) rootView, btnCancel, btnSubmit,
          layout, radioGroup, rbAll, rbSelected, standardBottomSheet, tvResponse, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
