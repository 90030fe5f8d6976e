/*
 * Holds typed references to the views of the activity_addorderfostoretailerinventory layout, so
 * callers reach its buttons, text fields, list and toolbar without looking them up. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each required view by id under
 * the root and only then calls the private constructor, so an instance never holds a null view.
 * The toolbar is kept as a nested Toolbar2Binding built from its view, and any absent view makes
 * bind throw instead of returning a partial binding.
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

public final class ActivityAddorderfostoretailerinventoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to RelativeLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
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

  /**
   * A nested binding rather than a view, built by bind from the view found under R.id.toolbar.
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
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks nothing itself.
   */
  private ActivityAddorderfostoretailerinventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etOrderDate, @NonNull EditText etOrdername, @NonNull EditText etRemark,
      @NonNull EditText etSelectRetailer, @NonNull LinearLayoutCompat lineBottom,
      @NonNull RecyclerView rv, @NonNull Toolbar2Binding toolbar, @NonNull TextView tvBankName,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemname, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnPlaceOrder = btnPlaceOrder;
    this.etOrderDate = etOrderDate;
    this.etOrdername = etOrdername;
    this.etRemark = etRemark;
    this.etSelectRetailer = etSelectRetailer;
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
  public static ActivityAddorderfostoretailerinventoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderfostoretailerinventoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; the parent only
    // supplies layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_addorderfostoretailerinventory, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderfostoretailerinventoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its id left in "id".
    int id;
    // Views are looked up in a fixed order, and the first missing one is the one reported; the
    // views after it are never checked.
    missingId: {
      id = R.id.btnAddItem;
      // findChildViewById searches the subtree below rootView, and the assignment casts the
      // result, so a view with this id but another class fails with a ClassCastException.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists, so Toolbar2Binding.bind is never handed null.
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

      return new ActivityAddorderfostoretailerinventoryBinding((RelativeLayout) rootView, btnAddItem,
          btnPlaceOrder, etOrderDate, etOrdername, etRemark, etSelectRetailer, lineBottom, rv,
          binding_toolbar, tvBankName, tvItemAmount, tvItemname, tvRemark);
    }
    // Turns the numeric id left by the failed step into its full resource name; a missing list,
    // for example, gives "Missing required view with ID: com.mobile.fosaccountingsolution:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
