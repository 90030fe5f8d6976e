/*
 * Gives typed access to the fragment_report layout: a RelativeLayout root, seven RelativeLayout
 * children and one TextView. Either inflate overload inflates the layout and hands its root to
 * bind, which resolves the eight children by id in a fixed order. Only after all eight are found
 * does it call the private constructor. A returned object therefore has every field set and
 * non-null, and a layout lacking any of the ids makes bind throw rather than return a partial
 * binding.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.fosaccountingsolution.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltvAdminToFosCollection;

  @NonNull
  public final RelativeLayout rltvAdminToFosItemwiseCollection;

  @NonNull
  public final RelativeLayout rltvFundTransfer;

  @NonNull
  public final RelativeLayout rltvItemwiseCollection;

  @NonNull
  public final RelativeLayout rltvMyRetailer;

  @NonNull
  public final RelativeLayout rltvTodayCollection;

  @NonNull
  public final RelativeLayout rltvTotalOutstanding;

  /**
   * The only TextView among the bound children; the cast to TextView happens when bind assigns the
   * lookup result.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after all eight lookups have passed.
   */
  private FragmentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltvAdminToFosCollection,
      @NonNull RelativeLayout rltvAdminToFosItemwiseCollection,
      @NonNull RelativeLayout rltvFundTransfer, @NonNull RelativeLayout rltvItemwiseCollection,
      @NonNull RelativeLayout rltvMyRetailer, @NonNull RelativeLayout rltvTodayCollection,
      @NonNull RelativeLayout rltvTotalOutstanding, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rltvAdminToFosCollection = rltvAdminToFosCollection;
    this.rltvAdminToFosItemwiseCollection = rltvAdminToFosItemwiseCollection;
    this.rltvFundTransfer = rltvFundTransfer;
    this.rltvItemwiseCollection = rltvItemwiseCollection;
    this.rltvMyRetailer = rltvMyRetailer;
    this.rltvTodayCollection = rltvTodayCollection;
    this.rltvTotalOutstanding = rltvTotalOutstanding;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rltvAdminToFosCollection;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path below.
      RelativeLayout rltvAdminToFosCollection = ViewBindings.findChildViewById(rootView, id);
      if (rltvAdminToFosCollection == null) {
        break missingId;
      }

      id = R.id.rltvAdminToFosItemwiseCollection;
      RelativeLayout rltvAdminToFosItemwiseCollection = ViewBindings.findChildViewById(rootView, id);
      if (rltvAdminToFosItemwiseCollection == null) {
        break missingId;
      }

      id = R.id.rltvFundTransfer;
      RelativeLayout rltvFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rltvFundTransfer == null) {
        break missingId;
      }

      id = R.id.rltvItemwiseCollection;
      RelativeLayout rltvItemwiseCollection = ViewBindings.findChildViewById(rootView, id);
      if (rltvItemwiseCollection == null) {
        break missingId;
      }

      id = R.id.rltvMyRetailer;
      RelativeLayout rltvMyRetailer = ViewBindings.findChildViewById(rootView, id);
      if (rltvMyRetailer == null) {
        break missingId;
      }

      id = R.id.rltvTodayCollection;
      RelativeLayout rltvTodayCollection = ViewBindings.findChildViewById(rootView, id);
      if (rltvTodayCollection == null) {
        break missingId;
      }

      id = R.id.rltvTotalOutstanding;
      RelativeLayout rltvTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (rltvTotalOutstanding == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here, after all lookups succeed.
      return new FragmentReportBinding((RelativeLayout) rootView, rltvAdminToFosCollection,
          rltvAdminToFosItemwiseCollection, rltvFundTransfer, rltvItemwiseCollection,
          rltvMyRetailer, rltvTodayCollection, rltvTotalOutstanding, tvVersion);
    }
    // Only reachable via break. If both rltvFundTransfer and tvVersion were absent, id would hold
    // R.id.rltvFundTransfer because it is checked first, and the message would name that entry in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
