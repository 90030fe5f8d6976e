/*
 * Inflates or wraps one list-item layout whose root is a LinearLayoutCompat and keeps typed
 * references to nine of its child views: five buttons, a card and three text views. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and builds the holder
 * only when all nine are found, so a holder never carries a null view. If an id is absent, bind
 * throws instead of returning, naming the first missing view. All fields are final, so the
 * holder's references never change after construction.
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

public final class ItemAdmintoretaileroutstandingBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemAdmintoretaileroutstandingBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ItemAdmintoretaileroutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is attached through
   * parent.addView.
   */
  @NonNull
  public static ItemAdmintoretaileroutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent is passed only so the root's layout
    // params are built for that container, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_admintoretaileroutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from this layout. rootView must be that layout's
   * LinearLayoutCompat root, because the final cast depends on it.
   */
  @NonNull
  public static ItemAdmintoretaileroutstandingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so at a break id still names the view that failed. For
    // example, if btnApprove through cvPerson are found but tvDate is not, id equals R.id.tvDate
    // when control reaches the throw.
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

      // The cast throws ClassCastException if rootView is another view type, even when all nine
      // children were found.
      return new ItemAdmintoretaileroutstandingBinding((LinearLayoutCompat) rootView, btnApprove,
          btnCancel, btnMore, btnReconsider, btnViewOrderList, cvPerson, tvDate, tvOrdername,
          tvStatus);
    }
    // Converts the numeric id back to its resource name so the message names the view instead of
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
