/*
 * Inflates or wraps a list-item layout with a LinearLayoutCompat root and keeps final, typed
 * references to five buttons, a card and three text views inside it. Both inflate paths end in
 * bind, which looks up all nine children by id in a set order. It returns the holder only when
 * every one exists; otherwise it throws and names the first missing id. The holder itself keeps no
 * state beyond these views and the root returned by getRoot.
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

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

public final class ItemFostoadmininventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final AppCompatButton btnReconsider;

  @NonNull
  public final AppCompatButton btnViewOrderList;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only shown caller, and every reference reaching it has already been
   * checked for null.
   */
  private ItemFostoadmininventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnMore, @NonNull AppCompatButton btnReconsider,
      @NonNull AppCompatButton btnViewOrderList, @NonNull MaterialCardView cvPerson,
      @NonNull TextView tvDate, @NonNull TextView tvOrdername, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.btnReconsider = btnReconsider;
    this.btnViewOrderList = btnViewOrderList;
    this.cvPerson = cvPerson;
    this.tvDate = tvDate;
    this.tvOrdername = tvOrdername;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFostoadmininventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFostoadmininventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that attaching is done by the addView call below. The
    // parent, when given, still lets the root's layout params match that container.
    View root = inflater.inflate(R.layout.item_fostoadmininventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFostoadmininventoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so at a break it holds the failing id. For example, if
    // btnApprove and btnCancel are found but btnMore is not, id is R.id.btnMore and the later
    // lookups are skipped.
    missingId: {
      id = R.id.btnApprove;
      AppCompatButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMore;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnReconsider;
      AppCompatButton btnReconsider = ViewBindings.findChildViewById(rootView, id);
      if (btnReconsider == null) {
        break missingId;
      }

      id = R.id.btnViewOrderList;
      AppCompatButton btnViewOrderList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrderList == null) {
        break missingId;
      }

      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrdername;
      TextView tvOrdername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdername == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast is checked only at this point, after all nine lookups. A root of another type
      // fails here with ClassCastException.
      return new ItemFostoadmininventoryBinding((LinearLayoutCompat) rootView, btnApprove,
          btnCancel, btnMore, btnReconsider, btnViewOrderList, cvPerson, tvDate, tvOrdername,
          tvStatus);
    }
    // Resolves the integer id to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
