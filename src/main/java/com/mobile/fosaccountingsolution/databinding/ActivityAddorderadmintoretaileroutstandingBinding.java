/*
 * Gives typed access to the views of the activity_addorderadmintoretaileroutstanding layout,
 * including a tvPaymenttype text view alongside the order, retailer, department and item views. A
 * caller uses one of the inflate overloads, which inflate the layout and pass its root to bind, or
 * calls bind on a root it already has. bind finds each required id under that root one after
 * another, stops and throws at the first absent view, and otherwise builds the binding through the
 * private constructor. The toolbar id is wrapped by Toolbar2Binding.bind, so that field is a
 * nested binding.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ActivityAddorderadmintoretaileroutstandingBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout since bind casts the root view to that type before construction; a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddItem;

  @NonNull
  public final AppCompatButton btnPlaceOrder;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etOrdername;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSelectRetailer;

  @NonNull
  public final LinearLayoutCompat lineBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spinnerDepartment;

  /**
   * Holds the binding returned by Toolbar2Binding.bind for the view under R.id.toolbar, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemname;

  /**
   * Checked after tvItemname and before tvRemark in bind, and passed to the constructor in that
   * same position; any new field has to be added in matching places in both.
   */
  @NonNull
  public final TextView tvPaymenttype;

  @NonNull
  public final TextView tvRemark;

  /**
   * Reachable only from bind, which supplies every argument only after all of its lookups have
   * succeeded.
   */
  private ActivityAddorderadmintoretaileroutstandingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etOrderDate, @NonNull EditText etOrdername, @NonNull EditText etRemark,
      @NonNull EditText etSelectRetailer, @NonNull LinearLayoutCompat lineBottom,
      @NonNull RecyclerView rv, @NonNull Spinner spinnerDepartment,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvBankName,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemname,
      @NonNull TextView tvPaymenttype, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.etSelectRetailer = etSelectRetailer;
    this.lineBottom = lineBottom;
    this.rv = rv;
    this.spinnerDepartment = spinnerDepartment;
    this.toolbar = toolbar;
    this.tvBankName = tvBankName;
    this.tvItemAmount = tvItemAmount;
    this.tvItemname = tvItemname;
    this.tvPaymenttype = tvPaymenttype;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddorderadmintoretaileroutstandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout parameters and is not attached, so
    // the caller must place getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderadmintoretaileroutstandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it shape the root's layout parameters while the false flag keeps the
    // inflater from attaching; attachment, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_addorderadmintoretaileroutstanding, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderadmintoretaileroutstandingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break always leaves it on the view that was
      // not found; for example, if only tvPaymenttype is absent, the loop of checks reaches
      // R.id.tvPaymenttype and exits with id still holding it.
      id = R.id.btnAddItem;
      AppCompatButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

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

      id = R.id.etSelectRetailer;
      EditText etSelectRetailer = ViewBindings.findChildViewById(rootView, id);
      if (etSelectRetailer == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayoutCompat lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spinner_department;
      Spinner spinnerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDepartment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar view is found, before the remaining text views are checked, so
      // it executes even if a later check then fails.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      id = R.id.tvPaymenttype;
      TextView tvPaymenttype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymenttype == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityAddorderadmintoretaileroutstandingBinding((RelativeLayout) rootView,
          btnAddItem, btnPlaceOrder, etOrderDate, etOrdername, etRemark, etSelectRetailer,
          lineBottom, rv, spinnerDepartment, binding_toolbar, tvBankName, tvItemAmount, tvItemname,
          tvPaymenttype, tvRemark);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
