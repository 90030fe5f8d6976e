/*
 * Inflates or wraps a layout with a LinearLayoutCompat root and holds typed references to a card
 * and two text views from it. The two inflate overloads both end in bind, which checks the three
 * ids in order and either returns a fully populated holder or throws, naming the first id it could
 * not find.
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

import com.google.android.material.card.MaterialCardView;
import com.mobile.fosaccountingsolution.R;

public final class ItemApprovecancelorderitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvPerson;

  @NonNull
  public final TextView tvOrdername;

  @NonNull
  public final TextView tvRemark;

  private ItemApprovecancelorderitemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvPerson, @NonNull TextView tvOrdername,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.cvPerson = cvPerson;
    this.tvOrdername = tvOrdername;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovecancelorderitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovecancelorderitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately keeps the attach step
    // explicit. Because of that call, a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.item_approvecancelorderitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovecancelorderitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cvPerson and tvOrdername are found but tvRemark is missing, id is R.id.tvRemark at the
    // break, and that name ends up in the exception message.
    missingId: {
      id = R.id.cvPerson;
      MaterialCardView cvPerson = ViewBindings.findChildViewById(rootView, id);
      if (cvPerson == null) {
        break missingId;
      }

      id = R.id.tvOrdername;
      TextView tvOrdername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdername == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // LinearLayoutCompat.
      return new ItemApprovecancelorderitemBinding((LinearLayoutCompat) rootView, cvPerson,
          tvOrdername, tvRemark);
    }
    // getResourceName turns the integer id into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
