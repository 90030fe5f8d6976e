/*
 * Wraps the inventory order dialog's layout so callers reach its thirteen views through typed
 * final fields instead of repeated findViewById calls. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required view under that root.
 * It either builds the binding or throws, naming the first id it could not find. Callers that
 * already hold an inflated root can call bind directly. Every field is set once in the private
 * constructor, so a binding never changes which views it points at.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the dialog_fos_to_retailer_inventory_order layout, the FOS-to-retailer
 * inventory order dialog.
 */
public final class DialogFosToRetailerInventoryOrderBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to CoordinatorLayout, so the layout's top
   * element must be of that type.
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
  public final Spinner spinnerItemname;

  @NonNull
  public final TextView tvItemOutstanding;

  @NonNull
  public final TextView tvMyOutstanding;

  @NonNull
  public final TextView tvRetailerOutstanding;

  /**
   * Private so that only bind can build a binding, and only after every view has been found
   * non-null.
   */
  private DialogFosToRetailerInventoryOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etAmount, @NonNull EditText etOrderDate, @NonNull EditText etOrdername,
      @NonNull EditText etQuantity, @NonNull EditText etRemark, @NonNull EditText etSelectRetailer,
      @NonNull EditText etUnitPrice, @NonNull Spinner spinnerItemname,
      @NonNull TextView tvItemOutstanding, @NonNull TextView tvMyOutstanding,
      @NonNull TextView tvRetailerOutstanding) {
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
    this.spinnerItemname = spinnerItemname;
    this.tvItemOutstanding = tvItemOutstanding;
    this.tvMyOutstanding = tvMyOutstanding;
    this.tvRetailerOutstanding = tvRetailerOutstanding;
  }

  /**
   * Returns the same root bind received, the view to place in a dialog or container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() somewhere
   * itself.
   */
  @NonNull
  public static DialogFosToRetailerInventoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFosToRetailerInventoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when attachToParent is true, so the view returned is
    // the layout's own top view rather than parent; passing parent still lets the inflater apply
    // the parent's layout parameters.
    View root = inflater.inflate(R.layout.dialog_fos_to_retailer_inventory_order, parent, false);
    // Attaching is done here by hand; with attachToParent true a null parent fails with a
    // NullPointerException, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, and the first absent one stops the search, so a layout
   * missing several ids reports only the earliest; for example, without both btnPlaceOrder and
   * etAmount the message names btnPlaceOrder.
   */
  @NonNull
  public static DialogFosToRetailerInventoryOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the code below the block knows which
    // view was missing.
    int id;
    // Labeled block: a break leaves it and falls through to the throw, while full success returns
    // from inside it.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants by id and returns null rather than
      // throwing when none matches.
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

      id = R.id.spinnerItemname;
      Spinner spinnerItemname = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemname == null) {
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

      // Reached only when all thirteen lookups succeeded; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new DialogFosToRetailerInventoryOrderBinding((CoordinatorLayout) rootView, btnCancel,
          btnPlaceOrder, etAmount, etOrderDate, etOrdername, etQuantity, etRemark, etSelectRetailer,
          etUnitPrice, spinnerItemname, tvItemOutstanding, tvMyOutstanding, tvRetailerOutstanding);
    }
    // Turns the numeric id into its package-qualified resource name, ending for instance in
    // id/etQuantity, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match the fields therefore fails at bind time rather than on first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
