/*
 * Gives typed access to the views of the activity_addorderfostoadmininventory layout: order date,
 * name and remark fields, item buttons, a list, a bottom bar, item text views and a toolbar, with
 * no retailer or department selector. Callers either inflate the layout through one of the two
 * inflate methods, which then call bind, or call bind on an existing root. bind verifies every
 * required id under the root in order and throws naming the first absent one; only when all are
 * present does it construct the binding. The toolbar view is turned into a nested Toolbar2Binding
 * before being stored.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ActivityAddorderfostoadmininventoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast that bind applies to the root; returned unchanged by
   * getRoot.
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
  public final LinearLayoutCompat lineBottom;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding built by Toolbar2Binding.bind from the view under R.id.toolbar, not the
   * toolbar view itself.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private so instances come only from bind, where each argument has already passed a null check.
   */
  private ActivityAddorderfostoadmininventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etOrderDate, @NonNull EditText etOrdername, @NonNull EditText etRemark,
      @NonNull LinearLayoutCompat lineBottom, @NonNull RecyclerView rv,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvBankName,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemname, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.lineBottom = lineBottom;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvBankName = tvBankName;
    this.tvItemAmount = tvItemAmount;
    this.tvItemname = tvItemname;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddorderfostoadmininventoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to put getRoot() into the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderfostoadmininventoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false flag gives the root parent-derived layout parameters without
    // attaching it, which keeps the returned view the layout's root.
    View root = inflater.inflate(R.layout.activity_addorderfostoadmininventory, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderfostoadmininventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, so the reported view is the first absent one in this order;
      // with lineBottom and tvRemark both missing, the error names R.id.lineBottom.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created right after the toolbar view is found and before the text views are checked, so it
      // runs even when bind then throws for a later id.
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

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityAddorderfostoadmininventoryBinding((RelativeLayout) rootView, btnAddItem,
          btnPlaceOrder, etOrderDate, etOrdername, etRemark, lineBottom, rv, binding_toolbar,
          tvBankName, tvItemAmount, tvItemname, tvRemark);
    }
    // Resolves the id left by the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a mismatch between this class and the layout shows up
    // at bind time with the missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
