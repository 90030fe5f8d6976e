/*
 * Binds the item_itemwise_retailer layout: a LinearLayoutCompat root and three TextViews found
 * beneath it. Both inflate overloads create the tree and pass it to bind. bind treats the root
 * itself as lineMain, then looks up the text views in order, stopping at the first one missing.
 * Because lineMain is the root, lineMain and getRoot() return the same view object.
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

public final class ItemItemwiseRetailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lineMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOutstanding;

  private ItemItemwiseRetailerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lineMain, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvOutstanding) {
    this.rootView = rootView;
    this.lineMain = lineMain;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOutstanding = tvOutstanding;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemwiseRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout parameters declared on the XML root are ignored for this
    // row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemwiseRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does the attaching afterwards. A null
    // parent with attachToParent true therefore throws on addView.
    View root = inflater.inflate(R.layout.item_itemwise_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemwiseRetailerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // lineMain needs no id lookup because it is the root view cast directly, so it can never be
      // reported as missing. The cast also runs before any child lookup, so a wrong root type
      // fails here at once with ClassCastException.
      LinearLayoutCompat lineMain = (LinearLayoutCompat) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if tvName is found but tvNumber is not, id holds R.id.tvNumber at the break,
      // tvOutstanding is never searched, and the message names tvNumber.
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it refers to the same object
      // already held in lineMain.
      return new ItemItemwiseRetailerBinding((LinearLayoutCompat) rootView, lineMain, tvName,
          tvNumber, tvOutstanding);
    }
    // Reached only by a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
