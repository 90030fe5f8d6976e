/*
 * Gives typed access to the views of the activity_addorderfostoadminoutstanding layout: order
 * date, name, remark and transfer fields, bank and payment-type spinners, a place-order button, a
 * bottom bar and a toolbar, with no list or add-item button. Callers inflate it through one of the
 * inflate methods, which pass the root to bind, or call bind on a root they already have. bind
 * checks each required id in turn, throws naming the first absent view, and otherwise constructs
 * the binding with all views present. The toolbar is stored as a nested Toolbar2Binding.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ActivityAddorderfostoadminoutstandingBinding implements ViewBinding {
  /**
   * RelativeLayout because bind casts the root to that type; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etOrdername;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTransfer;

  @NonNull
  public final LinearLayoutCompat lineBottom;

  @NonNull
  public final Spinner spinnerBankName;

  @NonNull
  public final Spinner spinnerPaymenttype;

  /**
   * A nested binding made by Toolbar2Binding.bind from the view under R.id.toolbar.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Only bind calls this, and only after each of its lookups has found a view.
   */
  private ActivityAddorderfostoadminoutstandingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPlaceOrder, @NonNull EditText etOrderDate,
      @NonNull EditText etOrdername, @NonNull EditText etRemark, @NonNull EditText etTransfer,
      @NonNull LinearLayoutCompat lineBottom, @NonNull Spinner spinnerBankName,
      @NonNull Spinner spinnerPaymenttype, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.etTransfer = etTransfer;
    this.lineBottom = lineBottom;
    this.spinnerBankName = spinnerBankName;
    this.spinnerPaymenttype = spinnerPaymenttype;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddorderfostoadminoutstandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderfostoadminoutstandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while the false flag stops the inflater
    // attaching it, so the returned view is the layout's root.
    View root = inflater.inflate(R.layout.activity_addorderfostoadminoutstanding, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderfostoadminoutstandingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first absent view ends them; with both etTransfer and
      // spinnerPaymenttype missing, the error names R.id.etTransfer.
      id = R.id.btnPlaceOrder;
      AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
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

      id = R.id.etTransfer;
      EditText etTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etTransfer == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayoutCompat lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup here, so once it is found no check remains and construction
      // follows directly.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new ActivityAddorderfostoadminoutstandingBinding((RelativeLayout) rootView,
          btnPlaceOrder, etOrderDate, etOrdername, etRemark, etTransfer, lineBottom, spinnerBankName,
          spinnerPaymenttype, binding_toolbar);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
