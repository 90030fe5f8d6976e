/*
 * Gives typed access to the views of the dialog_addorderinventory layout, a bottom-sheet form with
 * add and cancel buttons, an item spinner, and quantity, unit price, amount and remark inputs.
 * inflate builds the view tree and passes its root to bind, which resolves all nine child views by
 * id in a fixed order and throws on the first one it cannot find. A successful bind yields final,
 * non-null references that stay tied to that tree, with getRoot exposing the top
 * CoordinatorLayout.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and no instance holds
 * a missing view.
 */
public final class DialogAddorderinventoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAddItem;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinnerItemname;

  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * Only stores references; every null check has already passed in bind before this runs.
   */
  private DialogAddorderinventoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnCancel,
      @NonNull EditText etAmount, @NonNull EditText etQuantity, @NonNull EditText etRemark,
      @NonNull EditText etUnitPrice, @NonNull LinearLayout layout,
      @NonNull Spinner spinnerItemname, @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnCancel = btnCancel;
    this.etAmount = etAmount;
    this.etQuantity = etQuantity;
    this.etRemark = etRemark;
    this.etUnitPrice = etUnitPrice;
    this.layout = layout;
    this.spinnerItemname = spinnerItemname;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddorderinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddorderinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_addorderinventory, parent, false);
    // Attaching happens after inflating with attachToParent false, so the inflater's return value
    // is the layout root itself rather than the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws with the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddorderinventoryBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.btnAddItem;
      AppCompatButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etUnitPrice;
      EditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.spinnerItemname;
      Spinner spinnerItemname = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemname == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException when the
      // view passed to bind is not a CoordinatorLayout.
      return new DialogAddorderinventoryBinding((CoordinatorLayout) rootView, btnAddItem, btnCancel,
          etAmount, etQuantity, etRemark, etUnitPrice, layout, spinnerItemname,
          standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the resource name, for example one ending
    // in id/etUnitPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
