/*
 * Binds a CoordinatorLayout-rooted action dialog layout to typed final fields for its eight
 * buttons, two containers and title, so callers can reach each one without searching the tree.
 * inflate creates the tree from the layout resource and hands it to bind, which also accepts a
 * tree built elsewhere. bind looks up the eleven children in a fixed order and constructs the
 * binding only when all are present; otherwise it throws an exception naming the first absent id.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.mobile.fosaccountingsolution.R;

/**
 * Instances exist only through bind; the fields never change after construction.
 */
public final class DialogItemwiseRetailerOperationBinding implements ViewBinding {
  /**
   * Exposed solely through getRoot so callers attach or display the whole tree rather than replace
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAdminInventoryTransfer;

  @NonNull
  public final AppCompatButton btnBankCollection;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnFostoRetailer;

  @NonNull
  public final AppCompatButton btnFostoRetailerInventory;

  @NonNull
  public final AppCompatButton btnItems;

  @NonNull
  public final AppCompatButton btnOutstanding;

  @NonNull
  public final AppCompatButton btnStatement;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Eight parameters share the AppCompatButton type, so the positional call in bind must keep this
   * exact order; swapping two compiles cleanly and silently binds a field to the wrong button.
   */
  private DialogItemwiseRetailerOperationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAdminInventoryTransfer,
      @NonNull AppCompatButton btnBankCollection, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnFostoRetailer,
      @NonNull AppCompatButton btnFostoRetailerInventory, @NonNull AppCompatButton btnItems,
      @NonNull AppCompatButton btnOutstanding, @NonNull AppCompatButton btnStatement,
      @NonNull LinearLayout layout, @NonNull FrameLayout standardBottomSheet,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAdminInventoryTransfer = btnAdminInventoryTransfer;
    this.btnBankCollection = btnBankCollection;
    this.btnCancel = btnCancel;
    this.btnFostoRetailer = btnFostoRetailer;
    this.btnFostoRetailerInventory = btnFostoRetailerInventory;
    this.btnItems = btnItems;
    this.btnOutstanding = btnOutstanding;
    this.btnStatement = btnStatement;
    this.layout = layout;
    this.standardBottomSheet = standardBottomSheet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemwiseRetailerOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; with no parent the root's layout_ attributes are dropped, and
    // the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemwiseRetailerOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflation never attaches; the conditional below does
    // that step itself.
    View root = inflater.inflate(R.layout.dialog_itemwise_retailer_operation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so a tree missing a view is already inside parent when bind throws.
    return bind(root);
  }

  /**
   * The root may come from anywhere as long as all eleven ids are found beneath it.
   */
  @NonNull
  public static DialogItemwiseRetailerOperationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed; if the
    // first four buttons are found but btnFostoRetailerInventory is not, the message names that id
    // and btnItems through tvTitle go unchecked.
    missingId: {
      id = R.id.btnAdminInventoryTransfer;
      AppCompatButton btnAdminInventoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnAdminInventoryTransfer == null) {
        break missingId;
      }

      id = R.id.btnBankCollection;
      AppCompatButton btnBankCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnBankCollection == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFostoRetailer;
      AppCompatButton btnFostoRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnFostoRetailer == null) {
        break missingId;
      }

      id = R.id.btnFostoRetailerInventory;
      AppCompatButton btnFostoRetailerInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnFostoRetailerInventory == null) {
        break missingId;
      }

      id = R.id.btnItems;
      AppCompatButton btnItems = ViewBindings.findChildViewById(rootView, id);
      if (btnItems == null) {
        break missingId;
      }

      id = R.id.btnOutstanding;
      AppCompatButton btnOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (btnOutstanding == null) {
        break missingId;
      }

      id = R.id.btnStatement;
      AppCompatButton btnStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnStatement == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups succeed, so a root of another
      // type fails here with a ClassCastException rather than the missing-view error.
      return new DialogItemwiseRetailerOperationBinding((CoordinatorLayout) rootView,
          btnAdminInventoryTransfer, btnBankCollection, btnCancel, btnFostoRetailer,
          btnFostoRetailerInventory, btnItems, btnOutstanding, btnStatement, layout,
          standardBottomSheet, tvTitle);
    }
    // Converts the failing numeric id to its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
