/*
 * Wraps the item_items2 layout: a LinearLayoutCompat root that holds cvMain, another
 * LinearLayoutCompat, and two TextViews. The inflate overloads create the view and pass it to
 * bind. bind finds the three children by id, in order, and either constructs the holder or throws
 * an exception naming the missing id. The fields are final, so a holder keeps pointing at the same
 * views for its lifetime.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemItems2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cvMain;

  @NonNull
  public final TextView tvItemname;

  @NonNull
  public final TextView tvOutstanding;

  private ItemItems2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cvMain, @NonNull TextView tvItemname,
      @NonNull TextView tvOutstanding) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvItemname = tvItemname;
    this.tvOutstanding = tvOutstanding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItems2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, which matters when the
    // row is measured inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItems2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_items2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItems2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // cvMain is looked up as a child of the root, not taken from the root itself, so it has to
      // be a distinct view somewhere below the root.
      id = R.id.cvMain;
      LinearLayoutCompat cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.tvItemname;
      TextView tvItemname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemname == null) {
        break missingId;
      }

      // Example: if cvMain and tvItemname exist but tvOutstanding does not, id is
      // R.id.tvOutstanding at the break and that name appears in the exception message.
      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as ClassCastException and
      // not as a missing view.
      return new ItemItems2Binding((LinearLayoutCompat) rootView, cvMain, tvItemname, tvOutstanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
