/*
 * Binds an order-detail dialog layout, rooted at a LinearLayoutCompat, to typed references for a
 * close button and ten text labels. inflate builds the tree from the layout resource and passes it
 * to bind, and an existing tree can go to bind directly. bind finds the eleven children in a fixed
 * order and constructs the binding only when every one exists; otherwise it throws, naming the
 * first id it could not find.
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
 * Fields are final and set once, so a binding always refers to the tree it was built from.
 */
public final class DialogMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to hand to a dialog or container.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView tvAdminApproval;

  @NonNull
  public final TextView tvAdminApproveByName;

  @NonNull
  public final TextView tvAdminName;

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
   * Ten consecutive TextView parameters mean the positional call in bind is the only thing keeping
   * each label in its field; reordering either side alone compiles and swaps labels.
   */
  private DialogMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnClose, @NonNull TextView tvAdminApproval,
      @NonNull TextView tvAdminApproveByName, @NonNull TextView tvAdminName,
      @NonNull TextView tvDate, @NonNull TextView tvOrderBy, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvRemark, @NonNull TextView tvRetailerName,
      @NonNull TextView tvSubApproval) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAdminApproval = tvAdminApproval;
    this.tvAdminApproveByName = tvAdminApproveByName;
    this.tvAdminName = tvAdminName;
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
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, and the root's layout_ attributes are ignored because there is
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; the branch below adds root only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching comes first, an incomplete layout is left inside parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id records the id of the lookup in progress, so on a break it names the failure; if tvRemark
    // is missing, id holds R.id.tvRemark, and tvRetailerName and tvSubApproval are never looked
    // up.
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

      id = R.id.tvAdminApproveByName;
      TextView tvAdminApproveByName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminApproveByName == null) {
        break missingId;
      }

      id = R.id.tvAdminName;
      TextView tvAdminName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminName == null) {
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

      // A root that is not a LinearLayoutCompat gets past every lookup and then fails with a
      // ClassCastException on this cast.
      return new DialogMoreBinding((LinearLayoutCompat) rootView, btnClose, tvAdminApproval,
          tvAdminApproveByName, tvAdminName, tvDate, tvOrderBy, tvOrderName, tvOrderStatus,
          tvRemark, tvRetailerName, tvSubApproval);
    }
    // Runs only after a failed lookup and turns the id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
