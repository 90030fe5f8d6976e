/*
 * Binds a second order-detail dialog layout, rooted at a LinearLayoutCompat, to a close button and
 * eight text labels; its fields are those of DialogMoreBinding minus tvAdminApproveByName and
 * tvAdminName. inflate builds the tree and hands it to bind, which also takes a tree built
 * elsewhere. bind checks the nine children in order and constructs the binding only when all are
 * present, otherwise it throws naming the first missing id.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class DialogMoreFosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView tvAdminApproval;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderBy;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRetailerName;

  @NonNull
  public final TextView tvSubApproval;

  /**
   * bind passes the eight TextView arguments by position, so this order must match that call or
   * labels land in the wrong fields without any compile error.
   */
  private DialogMoreFosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnClose, @NonNull TextView tvAdminApproval, @NonNull TextView tvDate,
      @NonNull TextView tvOrderBy, @NonNull TextView tvOrderName, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvRemark, @NonNull TextView tvRetailerName,
      @NonNull TextView tvSubApproval) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAdminApproval = tvAdminApproval;
    this.tvDate = tvDate;
    this.tvOrderBy = tvOrderBy;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRemark = tvRemark;
    this.tvRetailerName = tvRetailerName;
    this.tvSubApproval = tvSubApproval;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreFosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; without a parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreFosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_more_fos, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreFosBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id holds the id being searched for, so a break leaves the first missing one in it; if tvDate
    // is absent, id is R.id.tvDate and the six later views are skipped.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvAdminApproval;
      TextView tvAdminApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminApproval == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderBy;
      TextView tvOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBy == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRetailerName;
      TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerName == null) {
        break missingId;
      }

      id = R.id.tvSubApproval;
      TextView tvSubApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvSubApproval == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root must still be a LinearLayoutCompat or
      // this cast throws a ClassCastException.
      return new DialogMoreFosBinding((LinearLayoutCompat) rootView, btnClose, tvAdminApproval,
          tvDate, tvOrderBy, tvOrderName, tvOrderStatus, tvRemark, tvRetailerName, tvSubApproval);
    }
    // Resolves the failing id to its package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
