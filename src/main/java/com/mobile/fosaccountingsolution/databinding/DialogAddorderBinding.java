/*
 * Gives typed access to the views of the dialog_addorder layout: a bottom-sheet form with add and
 * cancel buttons, amount and remark inputs, and spinners for item, payment type and bank. Both
 * inflate overloads end in bind, which looks up each of the nine child views by id and builds the
 * object only when every one is found; otherwise it throws. The fields are final, so a binding
 * stays tied to the one view tree it was built from, and getRoot returns its top CoordinatorLayout
 * for the dialog to show.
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

public final class DialogAddorderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root it is given to this type, so the
   * layout's top element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAddItem;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinnerBankName;

  @NonNull
  public final Spinner spinnerItemname;

  @NonNull
  public final Spinner spinnerPaymenttype;

  @NonNull
  public final FrameLayout standardBottomSheet;

  private DialogAddorderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnCancel,
      @NonNull EditText etAmount, @NonNull EditText etRemark, @NonNull LinearLayout layout,
      @NonNull Spinner spinnerBankName, @NonNull Spinner spinnerItemname,
      @NonNull Spinner spinnerPaymenttype, @NonNull FrameLayout standardBottomSheet) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnCancel = btnCancel;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.layout = layout;
    this.spinnerBankName = spinnerBankName;
    this.spinnerItemname = spinnerItemname;
    this.spinnerPaymenttype = spinnerPaymenttype;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below, and asking
    // to attach with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_addorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddorderBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out and reports its id.
    int id;
    // Lookups run in the order shown and id always holds the one just tried, so the break carries
    // it out of the block; if both etAmount and spinnerBankName are absent, only etAmount is
    // reported.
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

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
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

      id = R.id.spinnerItemname;
      Spinner spinnerItemname = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemname == null) {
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

      return new DialogAddorderBinding((CoordinatorLayout) rootView, btnAddItem, btnCancel,
          etAmount, etRemark, layout, spinnerBankName, spinnerItemname, spinnerPaymenttype,
          standardBottomSheet);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
