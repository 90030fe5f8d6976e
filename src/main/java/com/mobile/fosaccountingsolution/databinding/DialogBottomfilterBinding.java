/*
 * Gives typed, non-null access to the LinearLayoutCompat root of the date filter sheet: apply and
 * reset buttons plus two date input fields. Either inflate overload creates the tree and calls
 * bind. bind finds each child by ID and throws on the first one missing. Only bind reaches the
 * private constructor, so every field is filled.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the dialog_bottomfilter layout, the date filter sheet.
 */
public final class DialogBottomfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final EditText tvFromDate;

  private DialogBottomfilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnReset,
      @NonNull EditText tvEndDate, @NonNull EditText tvFromDate) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.tvEndDate = tvEndDate;
    this.tvFromDate = tvFromDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is left detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params, and attachment is done explicitly below. With
    // attachToParent true, a null parent causes NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottomfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomfilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break carries the ID of the first missing view.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // tvEndDate is checked before tvFromDate. If both are absent, only tvEndDate is named.
      id = R.id.tvEndDate;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      EditText tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, otherwise
      // ClassCastException.
      return new DialogBottomfilterBinding((LinearLayoutCompat) rootView, btnApply, btnReset,
          tvEndDate, tvFromDate);
    }
    // Example: a missing btnReset leaves id at R.id.btnReset, and the message shows its
    // package:id/btnReset name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
