/*
 * Holds typed references to the twelve views of the item_fostoretailerinventory layout, whose root
 * is a LinearLayoutCompat, so callers can use them without their own findViewById calls. Either
 * inflate overload builds the layout and passes its root to bind; bind can also be called on a
 * view already inflated from this layout. bind looks up each required id in a fixed order and
 * creates the object only when all twelve are found, otherwise it throws. All fields are final and
 * set once, so an instance always refers to a single view tree.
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

public final class ItemFostoretailerinventoryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayoutCompat
   * rather than as a plain View.
   */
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
  public final AppCompatButton btnRevert;

  @NonNull
  public final AppCompatButton btnRevertConsider;

  @NonNull
  public final AppCompatButton btnViewOrderList;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final LinearLayoutCompat lineRevert;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored without
   * checks because bind passes only views it has already found.
   */
  private ItemFostoretailerinventoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApprove, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnMore, @NonNull AppCompatButton btnReconsider,
      @NonNull AppCompatButton btnRevert, @NonNull AppCompatButton btnRevertConsider,
      @NonNull AppCompatButton btnViewOrderList, @NonNull MaterialCardView cvPerson,
      @NonNull LinearLayoutCompat lineRevert, @NonNull TextView tvDate,
      @NonNull TextView tvOrdername, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnMore = btnMore;
    this.btnReconsider = btnReconsider;
    this.btnRevert = btnRevert;
    this.btnRevertConsider = btnRevertConsider;
    this.btnViewOrderList = btnViewOrderList;
    this.cvPerson = cvPerson;
    this.lineRevert = lineRevert;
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
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the view is returned detached.
   */
  @NonNull
  public static ItemFostoretailerinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFostoretailerinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters suited
    // to that parent without adding the view to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_fostoretailerinventory, parent, false);
    // When attachToParent is true, parent must be non-null, since the new view is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as a view supplied from outside, so a layout
    // lacking any required id fails here.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each id is searched for beneath it, and it is cast
   * to LinearLayoutCompat only after all twelve lookups succeed.
   */
  @NonNull
  public static ItemFostoretailerinventoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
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

      id = R.id.btnRevert;
      AppCompatButton btnRevert = ViewBindings.findChildViewById(rootView, id);
      if (btnRevert == null) {
        break missingId;
      }

      id = R.id.btnRevertConsider;
      AppCompatButton btnRevertConsider = ViewBindings.findChildViewById(rootView, id);
      if (btnRevertConsider == null) {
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

      id = R.id.lineRevert;
      LinearLayoutCompat lineRevert = ViewBindings.findChildViewById(rootView, id);
      if (lineRevert == null) {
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

      // Reached only when every lookup found its view; a root that is not a LinearLayoutCompat
      // throws ClassCastException at this cast.
      return new ItemFostoretailerinventoryBinding((LinearLayoutCompat) rootView, btnApprove,
          btnCancel, btnMore, btnReconsider, btnRevert, btnRevertConsider, btnViewOrderList,
          cvPerson, lineRevert, tvDate, tvOrdername, tvStatus);
    }
    // id still holds the lookup that failed; for example, if cvPerson is missing, id equals
    // R.id.cvPerson, lineRevert and the later views are never searched, and getResourceName yields
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
