/*
 * Gives typed access to the views of the activity_addorderfostoretaileroutstanding layout: an
 * amount field, order date, name, remark and retailer fields, one button, a bottom bar and a
 * toolbar. inflate creates the tree and hands it to bind. bind checks every required id under the
 * root before calling the private constructor, so the public fields are never null. A missing view
 * ends in a NullPointerException naming that view's resource.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ActivityAddorderfostoretaileroutstandingBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be that type or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayoutCompat lineBottom;

  /**
   * Held as a nested binding built from the toolbar view, not as the view itself.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private ActivityAddorderfostoretaileroutstandingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnPlaceOrder, @NonNull EditText etAmount,
      @NonNull EditText etOrderDate, @NonNull EditText etOrdername, @NonNull EditText etRemark,
      @NonNull EditText etSelectRetailer, @NonNull LinearLayoutCompat lineBottom,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etAmount = etAmount;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.etSelectRetailer = etSelectRetailer;
    this.lineBottom = lineBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddorderfostoretaileroutstandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderfostoretaileroutstandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; when attachToParent is true, the explicit addView below does the
    // attaching, and parent must not be null then.
    View root = inflater.inflate(R.layout.activity_addorderfostoretaileroutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderfostoretaileroutstandingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // The checks run in field order and stop at the first missing view, so only that one appears
    // in the error.
    missingId: {
      id = R.id.btnPlaceOrder;
      // The generic lookup casts to the declared type, so an id bound to a view of another class
      // throws a ClassCastException here.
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

      id = R.id.lineBottom;
      LinearLayoutCompat lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only runs after the null check above, so the nested binding always starts from an existing
      // view.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new ActivityAddorderfostoretaileroutstandingBinding((RelativeLayout) rootView,
          btnPlaceOrder, etAmount, etOrderDate, etOrdername, etRemark, etSelectRetailer, lineBottom,
          binding_toolbar);
    }
    // getResourceName gives the package:type/entry form; a missing amount field, for example,
    // reports "com.mobile.fosaccountingsolution:id/etAmount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
