/*
 * Gives typed access to the views of the activity_addorderadmintoretailerinventory layout so
 * callers never look them up by id themselves. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also be called directly on a tree that is already inflated.
 * bind checks each required id beneath the root in a fixed order, throws on the first one that is
 * absent, and otherwise passes all the views to the private constructor. The toolbar is held as a
 * nested Toolbar2Binding instead of a plain view.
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

public final class ActivityAddorderadmintoretailerinventoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to that type; getRoot hands back
   * this reference.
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
   * Looked up under R.id.spinner_department, so the field name and the id spelling differ and a
   * text search for one will not find the other.
   */
  @NonNull
  public final Spinner spinnerDepartment;

  /**
   * A nested binding rather than a View: bind passes the view found under R.id.toolbar to
   * Toolbar2Binding.bind and stores the result here.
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
   * Private, so the only way in is bind, which calls this only after every lookup has returned a
   * view; callers can then use any field without a null check.
   */
  private ActivityAddorderadmintoretailerinventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnPlaceOrder,
      @NonNull EditText etOrderDate, @NonNull EditText etOrdername, @NonNull EditText etRemark,
      @NonNull EditText etSelectRetailer, @NonNull LinearLayoutCompat lineBottom,
      @NonNull RecyclerView rv, @NonNull Spinner spinnerDepartment,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvBankName,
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
    this.spinnerDepartment = spinnerDepartment;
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
  public static ActivityAddorderadmintoretailerinventoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddorderadmintoretailerinventoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout parameters for the root, but attachment
    // is left false here and done by hand below, so the returned view is the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_addorderadmintoretailerinventory, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddorderadmintoretailerinventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order listed, so when several views are absent the error names the
      // earliest; with both etRemark and rv missing, id stops at R.id.etRemark.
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
      // The nested binding is built before the four text views are checked, so it is created even
      // when a later lookup then fails and bind throws.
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

      return new ActivityAddorderadmintoretailerinventoryBinding((RelativeLayout) rootView,
          btnAddItem, btnPlaceOrder, etOrderDate, etOrdername, etRemark, etSelectRetailer,
          lineBottom, rv, spinnerDepartment, binding_toolbar, tvBankName, tvItemAmount, tvItemname,
          tvRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these ids therefore fails right at inflate or
    // bind time, with the id's resource name in the message, rather than leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
