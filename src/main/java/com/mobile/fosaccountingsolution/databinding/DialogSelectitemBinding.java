/*
 * Binds the item selection sheet's layout, giving typed access to its add and cancel buttons and
 * its RecyclerView. inflate builds the tree from dialog_selectitem and hands its root to bind.
 * bind finds the three views by id, in order, and throws naming the first missing one. The binding
 * only holds views, and whoever uses it supplies anything the list needs.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

/**
 * Holds the views of the dialog_selectitem layout, the item selection sheet.
 */
public final class DialogSelectitemBinding implements ViewBinding {
  /**
   * bind's cast makes a LinearLayoutCompat top element a requirement of the layout.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAddItem;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * bind sets no adapter or layout manager on it; both come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private DialogSelectitemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAddItem, @NonNull AppCompatButton btnCancel,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnCancel = btnCancel;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand only when asked; attachToParent true with a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static DialogSelectitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selectitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddItem;
      AppCompatButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null, so no field is ever null.
      return new DialogSelectitemBinding((LinearLayoutCompat) rootView, btnAddItem, btnCancel,
          recyclerview);
    }
    // getResourceName gives the package-qualified name of the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
