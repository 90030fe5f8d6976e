/*
 * Gives typed, non-null access to the CoordinatorLayout root of the add-order dialog and its seven
 * required children: two buttons, two edit fields and three spinners. Both inflate overloads build
 * the tree and hand it to bind. bind looks up each child by ID in the order of the fields and
 * stops at the first one missing, turning its ID into a readable name for the exception. The
 * constructor is private and called only from bind, so a returned instance never lacks a view.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the dialog_addorder2 layout, the add-order sheet of the admin-to-retailer
 * outstanding order.
 */
public final class DialogAddorder2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this CoordinatorLayout unchanged.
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
  public final Spinner spinnerBankName;

  @NonNull
  public final Spinner spinnerItemname;

  @NonNull
  public final Spinner spinnerPaymenttype;

  private DialogAddorder2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnCancel,
      @NonNull EditText etAmount, @NonNull EditText etRemark, @NonNull Spinner spinnerBankName,
      @NonNull Spinner spinnerItemname, @NonNull Spinner spinnerPaymenttype) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnCancel = btnCancel;
    this.etAmount = etAmount;
    this.etRemark = etRemark;
    this.spinnerBankName = spinnerBankName;
    this.spinnerItemname = spinnerItemname;
    this.spinnerPaymenttype = spinnerPaymenttype;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddorder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddorder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attaching is done by the explicit addView
    // below. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_addorder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddorder2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still identifies the view that
    // was missing.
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

      // The three spinners are checked last, bank name first. The first spinner found missing is
      // the one reported, even if others are absent too.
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

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException.
      return new DialogAddorder2Binding((CoordinatorLayout) rootView, btnAddItem, btnCancel,
          etAmount, etRemark, spinnerBankName, spinnerItemname, spinnerPaymenttype);
    }
    // Example: if etRemark is missing, both buttons and etAmount pass, id is R.id.etRemark, and
    // the message ends with its package:id/etRemark name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
