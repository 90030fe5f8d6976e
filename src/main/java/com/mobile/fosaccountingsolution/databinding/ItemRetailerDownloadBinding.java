/*
 * Binds the item_retailer_download layout, exposing an inner LinearLayout and two TextViews.
 * inflate builds the layout and passes its root to bind. bind finds each child by id, then either
 * returns a binding holding all three or throws, naming the first id it could not find.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class ItemRetailerDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id below the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout lineMain;

  @NonNull
  public final TextView tvMobilenumber;

  @NonNull
  public final TextView tvName;

  private ItemRetailerDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineMain, @NonNull TextView tvMobilenumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lineMain = lineMain;
    this.tvMobilenumber = tvMobilenumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetailerDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the item root itself. The addView below
    // attaches it when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_retailer_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetailerDownloadBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block and skips the constructor, leaving id set to the view
    // that was missing.
    missingId: {
      id = R.id.lineMain;
      LinearLayout lineMain = ViewBindings.findChildViewById(rootView, id);
      if (lineMain == null) {
        break missingId;
      }

      id = R.id.tvMobilenumber;
      TextView tvMobilenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRetailerDownloadBinding((LinearLayout) rootView, lineMain, tvMobilenumber,
          tvName);
    }
    // getResourceName turns the int id back into its name, so the exception says which view is
    // absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
