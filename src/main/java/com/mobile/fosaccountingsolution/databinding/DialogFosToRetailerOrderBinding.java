/*
 * Binds the order-entry dialog layout, rooted at a CoordinatorLayout, to typed references for its
 * two buttons, five text inputs, two containers and four text labels. Both inflate overloads build
 * the view tree and then pass it to bind, and a caller holding an existing tree can call bind
 * directly. bind looks up every child by resource id and builds the object only if all thirteen
 * are found; otherwise it throws and no binding exists. Every reference is final and points into
 * that one tree, so a binding stays tied to the view it was built from.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Holds nothing but the looked-up views, and the private constructor means an instance can only
 * come out of bind.
 */
public final class DialogFosToRetailerOrderBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one member the ViewBinding interface requires,
   * for example when the tree is set as a dialog's content.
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
  public final EditText etRemark;

  @NonNull
  public final EditText etSelectRetailer;

  @NonNull
  public final LinearLayout layout;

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
   * bind passes the views positionally in this order; five parameters are EditText, so swapping
   * two of them here without matching the call still compiles but binds a field to the wrong
   * input.
   */
  private DialogFosToRetailerOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etAmount, @NonNull EditText etOrderDate, @NonNull EditText etOrdername,
      @NonNull EditText etRemark, @NonNull EditText etSelectRetailer,
      @NonNull LinearLayout layout, @NonNull FrameLayout standardBottomSheet,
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
  public static DialogFosToRetailerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
    // caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFosToRetailerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params that fit the parent
    // without attaching, so attaching happens below only when asked.
    View root = inflater.inflate(R.layout.dialog_fos_to_retailer_order, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly and a null parent throws here before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required view has already been added
    // to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Accepts any root with all thirteen ids somewhere beneath it, whether it was inflated by this
   * class or by other code.
   */
  @NonNull
  public static DialogFosToRetailerOrderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so when one fails and control leaves the block it
    // still holds the first id not found; if btnCancel and btnPlaceOrder are found but etAmount is
    // not, id equals R.id.etAmount and the ten later views are never searched.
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

      // The cast assumes a CoordinatorLayout root; a root of another type that contains every id
      // passes all lookups above and then fails here with a ClassCastException.
      return new DialogFosToRetailerOrderBinding((CoordinatorLayout) rootView, btnCancel,
          btnPlaceOrder, etAmount, etOrderDate, etOrdername, etRemark, etSelectRetailer, layout,
          standardBottomSheet, tvItemOutstanding, tvMyOutstanding, tvRetailerOutstanding, tvTitle);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
