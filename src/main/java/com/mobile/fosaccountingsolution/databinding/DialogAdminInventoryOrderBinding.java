/*
 * Gives typed access to the views of the dialog_admin_inventory_order layout, a bottom-sheet order
 * form with cancel and place-order buttons, an item spinner, inputs for order name, order date,
 * retailer, quantity, unit price, amount and remark, and text views for a title and three
 * outstanding figures. Either inflate overload builds the tree and passes its root to bind, which
 * resolves all sixteen child views by id in declaration order and throws on the first that is
 * absent. A successful bind yields final, non-null references tied to that one tree, and getRoot
 * returns the top CoordinatorLayout for the dialog to display.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.mobile.fosaccountingsolution.R;

public final class DialogAdminInventoryOrderBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the given root to it; other code reaches it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etOrdername;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSelectRetailer;

  @NonNull
  public final EditText etUnitPrice;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinnerItemname;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvItemOutstanding;

  @NonNull
  public final TextView tvMyOutstanding;

  @NonNull
  public final TextView tvRetailerOutstanding;

  /**
   * Typed as MaterialTextView; in bind, assigning the lookup result casts to this type, so a
   * tvTitle view of another class fails there with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Takes the sixteen views in the same order bind finds them and only stores them.
   */
  private DialogAdminInventoryOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etAmount, @NonNull EditText etOrderDate, @NonNull EditText etOrdername,
      @NonNull EditText etQuantity, @NonNull EditText etRemark,
      @NonNull EditText etSelectRetailer, @NonNull EditText etUnitPrice,
      @NonNull LinearLayout layout, @NonNull Spinner spinnerItemname,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView tvItemOutstanding,
      @NonNull TextView tvMyOutstanding, @NonNull TextView tvRetailerOutstanding,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etAmount = etAmount;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etQuantity = etQuantity;
    this.etRemark = etRemark;
    this.etSelectRetailer = etSelectRetailer;
    this.etUnitPrice = etUnitPrice;
    this.layout = layout;
    this.spinnerItemname = spinnerItemname;
    this.standardBottomSheet = standardBottomSheet;
    this.tvItemOutstanding = tvItemOutstanding;
    this.tvMyOutstanding = tvMyOutstanding;
    this.tvRetailerOutstanding = tvRetailerOutstanding;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminInventoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no container layout parameters and
    // stays detached until the caller adds it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminInventoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while attachToParent
    // false keeps the return value the layout root; a true attachToParent with a null parent then
    // fails on the addView call.
    View root = inflater.inflate(R.layout.dialog_admin_inventory_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminInventoryOrderBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports its id.
    int id;
    // Each lookup first writes its id into the shared variable, so when a break leaves the block,
    // id names the view that failed; with etOrderDate and tvTitle both absent, the check for
    // etOrderDate runs first and is the one reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etOrderDate;
      EditText etOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (etOrderDate == null) {
        break missingId;
      }

      id = R.id.etOrdername;
      EditText etOrdername = ViewBindings.findChildViewById(rootView, id);
      if (etOrdername == null) {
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

      id = R.id.etSelectRetailer;
      EditText etSelectRetailer = ViewBindings.findChildViewById(rootView, id);
      if (etSelectRetailer == null) {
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

      id = R.id.tvItemOutstanding;
      TextView tvItemOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOutstanding == null) {
        break missingId;
      }

      id = R.id.tvMyOutstanding;
      TextView tvMyOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOutstanding == null) {
        break missingId;
      }

      id = R.id.tvRetailerOutstanding;
      TextView tvRetailerOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerOutstanding == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views; the cast throws ClassCastException if
      // the root handed to bind is not a CoordinatorLayout.
      return new DialogAdminInventoryOrderBinding((CoordinatorLayout) rootView, btnCancel,
          btnPlaceOrder, etAmount, etOrderDate, etOrdername, etQuantity, etRemark, etSelectRetailer,
          etUnitPrice, layout, spinnerItemname, standardBottomSheet, tvItemOutstanding,
          tvMyOutstanding, tvRetailerOutstanding, tvTitle);
    }
    // Converts the failing numeric id into its resource name so the error message points at the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
