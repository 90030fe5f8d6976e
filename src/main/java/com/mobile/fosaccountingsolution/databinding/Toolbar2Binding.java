/*
 * Binds the second toolbar layout: a MaterialToolbar root holding back, clear-filter, filter, PDF
 * and share icons, a LinearLayoutCompat, a MaterialSearchView and a username text. Both inflate
 * overloads route into bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The toolbar field is not looked up at
 * all: it is the root view itself, so getRoot and toolbar return the same object.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mobile.fosaccountingsolution.R;

public final class Toolbar2Binding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivClearFilter;

  @NonNull
  public final ShapeableImageView ivFilter;

  @NonNull
  public final ShapeableImageView ivPdf;

  @NonNull
  public final ShapeableImageView ivShare;

  @NonNull
  public final LinearLayoutCompat line;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvUsername;

  private Toolbar2Binding(@NonNull MaterialToolbar rootView, @NonNull ShapeableImageView ivBack,
      @NonNull ShapeableImageView ivClearFilter, @NonNull ShapeableImageView ivFilter,
      @NonNull ShapeableImageView ivPdf, @NonNull ShapeableImageView ivShare,
      @NonNull LinearLayoutCompat line, @NonNull MaterialSearchView searchView,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvUsername) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClearFilter = ivClearFilter;
    this.ivFilter = ivFilter;
    this.ivPdf = ivPdf;
    this.ivShare = ivShare;
    this.line = line;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. Parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toolbar2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of this labeled block leaves it set to
    // the view that was missing. If iv_back is found but iv_clear_filter is not, the message
    // carries the resource name of iv_clear_filter.
    missingId: {
      id = R.id.iv_back;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_filter;
      ShapeableImageView ivClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivClearFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ShapeableImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ShapeableImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ShapeableImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayoutCompat line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // No null check is needed because the root is the toolbar. A root of another type throws
      // ClassCastException here, before the tvUsername lookup runs.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      id = R.id.tvUsername;
      MaterialTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Both the rootView and toolbar arguments receive the same MaterialToolbar instance.
      return new Toolbar2Binding((MaterialToolbar) rootView, ivBack, ivClearFilter, ivFilter, ivPdf,
          ivShare, line, searchView, toolbar, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
