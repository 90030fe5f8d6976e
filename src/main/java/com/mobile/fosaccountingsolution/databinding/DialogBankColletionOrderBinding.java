/*
 * Gives typed access to the views of the dialog_bank_colletion_order layout, a bottom-sheet form
 * with cancel and place-order buttons, spinners for bank and payment type, inputs for order name,
 * order date, retailer, amount and remark, and text views for a title and three outstanding
 * figures. Both inflate overloads build the tree and pass its root to bind, which resolves all
 * fifteen child views by id in declaration order and stops at the first missing one with an
 * exception. On success the final fields hold non-null references into that single tree, and
 * getRoot returns the top CoordinatorLayout.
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

/**
 * Instances exist only through bind because the constructor is private, so every public field
 * refers to a view that was actually found.
 */
public final class DialogBankColletionOrderBinding implements ViewBinding {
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
  public final EditText etRemark;

  @NonNull
  public final EditText etSelectRetailer;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinnerBankName;

  @NonNull
  public final Spinner spinnerPaymenttype;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvItemOutstanding;

  @NonNull
  public final TextView tvMyOutstanding;

  @NonNull
  public final TextView tvRetailerOutstanding;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Parameters follow the lookup order in bind; the body only copies them into the final fields.
   */
  private DialogBankColletionOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etAmount, @NonNull EditText etOrderDate, @NonNull EditText etOrdername,
      @NonNull EditText etRemark, @NonNull EditText etSelectRetailer,
      @NonNull LinearLayout layout, @NonNull Spinner spinnerBankName,
      @NonNull Spinner spinnerPaymenttype, @NonNull FrameLayout standardBottomSheet,
      @NonNull TextView tvItemOutstanding, @NonNull TextView tvMyOutstanding,
      @NonNull TextView tvRetailerOutstanding, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etAmount = etAmount;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.etSelectRetailer = etSelectRetailer;
    this.layout = layout;
    this.spinnerBankName = spinnerBankName;
    this.spinnerPaymenttype = spinnerPaymenttype;
    this.standardBottomSheet = standardBottomSheet;
    this.tvItemOutstanding = tvItemOutstanding;
    this.tvMyOutstanding = tvMyOutstanding;
    this.tvRetailerOutstanding = tvRetailerOutstanding;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object bind received, narrowed to CoordinatorLayout, which satisfies
    // ViewBinding's getRoot.
    return rootView;
  }

  @NonNull
  public static DialogBankColletionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters and the caller
    // must attach it, for example by setting it as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankColletionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while false keeps the returned view the layout root,
    // which bind requires; attaching is done next and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_bank_colletion_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankColletionOrderBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports its id.
    int id;
    // Every step stores its id before the lookup, so a break leaves id naming the failed view; if
    // spinnerBankName and tvTitle were both absent, spinnerBankName is checked first and is the
    // one reported.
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

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.spinnerBankName;
      Spinner spinnerBankName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankName == null) {
        break missingId;
      }

      id = R.id.spinnerPaymenttype;
      Spinner spinnerPaymenttype = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymenttype == null) {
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
      // The assignment casts the lookup result to MaterialTextView, so a tvTitle view of another
      // class fails with ClassCastException rather than a missing-view error.
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups return views; the cast fails with ClassCastException
      // if the root given to bind is not a CoordinatorLayout.
      return new DialogBankColletionOrderBinding((CoordinatorLayout) rootView, btnCancel,
          btnPlaceOrder, etAmount, etOrderDate, etOrdername, etRemark, etSelectRetailer, layout,
          spinnerBankName, spinnerPaymenttype, standardBottomSheet, tvItemOutstanding,
          tvMyOutstanding, tvRetailerOutstanding, tvTitle);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry, so the
    // message ends with, for example, id/etSelectRetailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
