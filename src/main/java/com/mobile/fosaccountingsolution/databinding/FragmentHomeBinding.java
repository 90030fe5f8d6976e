/*
 * Binds the views of the R.layout.fragment_home layout to public final fields: a LinearLayout root
 * that holds eleven MaterialCardView and twenty MaterialTextView children. The inflate overloads
 * build the tree and pass its root to bind. bind looks up all thirty-one views by id in a fixed
 * order, cards first and then text views, and stops at the first absent one with a
 * NullPointerException that names it. Only a complete lookup reaches the private constructor, so
 * every field of an instance is non-null. Callers read and write the views through the fields and
 * get the root from getRoot.
 */
package com.mobile.fosaccountingsolution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mobile.fosaccountingsolution.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object bind received, cast to LinearLayout, and it
   * is exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eleven card fields come before the text fields in the declarations, in the constructor and
   * in bind; the lookup order in bind decides which id is reported when several views are missing.
   */
  @NonNull
  public final MaterialCardView cvAdminToRetailerBankCollection;

  /**
   * Field names are exactly the R.id entry names, so callers must spell this one
   * cvAdminToRetatilerInventoryTransfer to match R.id.cvAdminToRetatilerInventoryTransfer.
   */
  @NonNull
  public final MaterialCardView cvAdminToRetatilerInventoryTransfer;

  @NonNull
  public final MaterialCardView cvAllocatedRetailer;

  @NonNull
  public final MaterialCardView cvFosToAdminInventory;

  @NonNull
  public final MaterialCardView cvFosToAdminOutstanding;

  @NonNull
  public final MaterialCardView cvFosToRetailerInventory;

  @NonNull
  public final MaterialCardView cvFosToRetailerOutstanding;

  /**
   * cvItemQuantity and tvItemQuantity are separate views with separate ids, as are cvOutstanding
   * and tvOutstanding, and so are cvRetailer and the tvRetailer fields; each must be present on
   * its own.
   */
  @NonNull
  public final MaterialCardView cvItemQuantity;

  @NonNull
  public final MaterialCardView cvItemWiseRetailerList;

  @NonNull
  public final MaterialCardView cvOutstanding;

  @NonNull
  public final MaterialCardView cvRetailer;

  /**
   * The text fields from here through tvFostoRetailerOutstandingToday come in All and Today pairs
   * across four groups. Each half of a pair is looked up on its own, so a layout that has only one
   * half still fails bind.
   */
  @NonNull
  public final MaterialTextView tvAdmintoRetailerBankCollectionAll;

  @NonNull
  public final MaterialTextView tvAdmintoRetailerBankCollectionToday;

  @NonNull
  public final MaterialTextView tvAdmintoRetailerInventoryAll;

  @NonNull
  public final MaterialTextView tvAdmintoRetailerInventoryToday;

  /**
   * The three tvAllocatedRetailer fields are separate from the three tvRetailer fields further
   * down, and each of the six needs its own id in the layout.
   */
  @NonNull
  public final MaterialTextView tvAllocatedRetailerCount;

  @NonNull
  public final MaterialTextView tvAllocatedRetailerOutstanding;

  @NonNull
  public final MaterialTextView tvAllocatedRetailerQty;

  @NonNull
  public final MaterialTextView tvFosToAdminInventoryAll;

  @NonNull
  public final MaterialTextView tvFosToAdminInventoryToday;

  @NonNull
  public final MaterialTextView tvFosToAdminOutstandingAll;

  @NonNull
  public final MaterialTextView tvFosToAdminOutstandingToday;

  /**
   * The casing of these names differs between groups, as in tvFostoRetailer and tvAdminto against
   * tvFosToAdmin; each follows its id exactly, so a reference that uses the other casing does not
   * compile.
   */
  @NonNull
  public final MaterialTextView tvFostoRetailerInventoryAll;

  @NonNull
  public final MaterialTextView tvFostoRetailerInventoryToday;

  @NonNull
  public final MaterialTextView tvFostoRetailerOutstandingAll;

  @NonNull
  public final MaterialTextView tvFostoRetailerOutstandingToday;

  @NonNull
  public final MaterialTextView tvItemQuantity;

  @NonNull
  public final MaterialTextView tvOutstanding;

  @NonNull
  public final MaterialTextView tvRetailerCount;

  @NonNull
  public final MaterialTextView tvRetailerOutstanding;

  @NonNull
  public final MaterialTextView tvRetailerQty;

  /**
   * Private so that instances come only from bind; all thirty-two parameters are assigned
   * unchanged to the field of the same name.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvAdminToRetailerBankCollection,
      @NonNull MaterialCardView cvAdminToRetatilerInventoryTransfer,
      @NonNull MaterialCardView cvAllocatedRetailer,
      @NonNull MaterialCardView cvFosToAdminInventory,
      @NonNull MaterialCardView cvFosToAdminOutstanding,
      @NonNull MaterialCardView cvFosToRetailerInventory,
      @NonNull MaterialCardView cvFosToRetailerOutstanding, @NonNull MaterialCardView cvItemQuantity,
      @NonNull MaterialCardView cvItemWiseRetailerList, @NonNull MaterialCardView cvOutstanding,
      @NonNull MaterialCardView cvRetailer,
      @NonNull MaterialTextView tvAdmintoRetailerBankCollectionAll,
      @NonNull MaterialTextView tvAdmintoRetailerBankCollectionToday,
      @NonNull MaterialTextView tvAdmintoRetailerInventoryAll,
      @NonNull MaterialTextView tvAdmintoRetailerInventoryToday,
      @NonNull MaterialTextView tvAllocatedRetailerCount,
      @NonNull MaterialTextView tvAllocatedRetailerOutstanding,
      @NonNull MaterialTextView tvAllocatedRetailerQty,
      @NonNull MaterialTextView tvFosToAdminInventoryAll,
      @NonNull MaterialTextView tvFosToAdminInventoryToday,
      @NonNull MaterialTextView tvFosToAdminOutstandingAll,
      @NonNull MaterialTextView tvFosToAdminOutstandingToday,
      @NonNull MaterialTextView tvFostoRetailerInventoryAll,
      @NonNull MaterialTextView tvFostoRetailerInventoryToday,
      @NonNull MaterialTextView tvFostoRetailerOutstandingAll,
      @NonNull MaterialTextView tvFostoRetailerOutstandingToday,
      @NonNull MaterialTextView tvItemQuantity, @NonNull MaterialTextView tvOutstanding,
      @NonNull MaterialTextView tvRetailerCount,
      @NonNull MaterialTextView tvRetailerOutstanding, @NonNull MaterialTextView tvRetailerQty) {
    // The fields are final, so these are their only writes and a binding never changes which views
    // it points at.
    this.rootView = rootView;
    this.cvAdminToRetailerBankCollection = cvAdminToRetailerBankCollection;
    this.cvAdminToRetatilerInventoryTransfer = cvAdminToRetatilerInventoryTransfer;
    this.cvAllocatedRetailer = cvAllocatedRetailer;
    this.cvFosToAdminInventory = cvFosToAdminInventory;
    this.cvFosToAdminOutstanding = cvFosToAdminOutstanding;
    this.cvFosToRetailerInventory = cvFosToRetailerInventory;
    this.cvFosToRetailerOutstanding = cvFosToRetailerOutstanding;
    this.cvItemQuantity = cvItemQuantity;
    this.cvItemWiseRetailerList = cvItemWiseRetailerList;
    this.cvOutstanding = cvOutstanding;
    this.cvRetailer = cvRetailer;
    this.tvAdmintoRetailerBankCollectionAll = tvAdmintoRetailerBankCollectionAll;
    this.tvAdmintoRetailerBankCollectionToday = tvAdmintoRetailerBankCollectionToday;
    this.tvAdmintoRetailerInventoryAll = tvAdmintoRetailerInventoryAll;
    this.tvAdmintoRetailerInventoryToday = tvAdmintoRetailerInventoryToday;
    this.tvAllocatedRetailerCount = tvAllocatedRetailerCount;
    this.tvAllocatedRetailerOutstanding = tvAllocatedRetailerOutstanding;
    this.tvAllocatedRetailerQty = tvAllocatedRetailerQty;
    this.tvFosToAdminInventoryAll = tvFosToAdminInventoryAll;
    this.tvFosToAdminInventoryToday = tvFosToAdminInventoryToday;
    this.tvFosToAdminOutstandingAll = tvFosToAdminOutstandingAll;
    this.tvFosToAdminOutstandingToday = tvFosToAdminOutstandingToday;
    this.tvFostoRetailerInventoryAll = tvFostoRetailerInventoryAll;
    this.tvFostoRetailerInventoryToday = tvFostoRetailerInventoryToday;
    this.tvFostoRetailerOutstandingAll = tvFostoRetailerOutstandingAll;
    this.tvFostoRetailerOutstandingToday = tvFostoRetailerOutstandingToday;
    this.tvItemQuantity = tvItemQuantity;
    this.tvOutstanding = tvOutstanding;
    this.tvRetailerCount = tvRetailerCount;
    this.tvRetailerOutstanding = tvRetailerOutstanding;
    this.tvRetailerQty = tvRetailerQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type instead of View, so callers need no cast to use
    // LinearLayout methods on the root.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater can take layout params from parent without adding the
    // root to it; adding happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated fragment_home tree lacks any of the thirty-one views, so a
    // partly matching layout never yields a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path below with its id.
    int id;
    missingId: {
      // The lookups run in field declaration order, and id is reassigned before each one, so after
      // a break it names the first missing view. For example, if only tvRetailerQty is missing,
      // thirty lookups succeed and the thirty-first breaks with id equal to R.id.tvRetailerQty.
      id = R.id.cvAdminToRetailerBankCollection;
      MaterialCardView cvAdminToRetailerBankCollection = ViewBindings.findChildViewById(rootView, id);
      if (cvAdminToRetailerBankCollection == null) {
        break missingId;
      }

      id = R.id.cvAdminToRetatilerInventoryTransfer;
      MaterialCardView cvAdminToRetatilerInventoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cvAdminToRetatilerInventoryTransfer == null) {
        break missingId;
      }

      id = R.id.cvAllocatedRetailer;
      MaterialCardView cvAllocatedRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvAllocatedRetailer == null) {
        break missingId;
      }

      id = R.id.cvFosToAdminInventory;
      MaterialCardView cvFosToAdminInventory = ViewBindings.findChildViewById(rootView, id);
      if (cvFosToAdminInventory == null) {
        break missingId;
      }

      id = R.id.cvFosToAdminOutstanding;
      MaterialCardView cvFosToAdminOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (cvFosToAdminOutstanding == null) {
        break missingId;
      }

      id = R.id.cvFosToRetailerInventory;
      MaterialCardView cvFosToRetailerInventory = ViewBindings.findChildViewById(rootView, id);
      if (cvFosToRetailerInventory == null) {
        break missingId;
      }

      id = R.id.cvFosToRetailerOutstanding;
      MaterialCardView cvFosToRetailerOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (cvFosToRetailerOutstanding == null) {
        break missingId;
      }

      id = R.id.cvItemQuantity;
      MaterialCardView cvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cvItemQuantity == null) {
        break missingId;
      }

      id = R.id.cvItemWiseRetailerList;
      MaterialCardView cvItemWiseRetailerList = ViewBindings.findChildViewById(rootView, id);
      if (cvItemWiseRetailerList == null) {
        break missingId;
      }

      id = R.id.cvOutstanding;
      MaterialCardView cvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (cvOutstanding == null) {
        break missingId;
      }

      id = R.id.cvRetailer;
      MaterialCardView cvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailer == null) {
        break missingId;
      }

      // The text view lookups start here with the twelfth lookup, so a missing text view is
      // reported only when all eleven card ids were found.
      id = R.id.tvAdmintoRetailerBankCollectionAll;
      MaterialTextView tvAdmintoRetailerBankCollectionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmintoRetailerBankCollectionAll == null) {
        break missingId;
      }

      id = R.id.tvAdmintoRetailerBankCollectionToday;
      MaterialTextView tvAdmintoRetailerBankCollectionToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmintoRetailerBankCollectionToday == null) {
        break missingId;
      }

      id = R.id.tvAdmintoRetailerInventoryAll;
      MaterialTextView tvAdmintoRetailerInventoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmintoRetailerInventoryAll == null) {
        break missingId;
      }

      id = R.id.tvAdmintoRetailerInventoryToday;
      MaterialTextView tvAdmintoRetailerInventoryToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmintoRetailerInventoryToday == null) {
        break missingId;
      }

      id = R.id.tvAllocatedRetailerCount;
      MaterialTextView tvAllocatedRetailerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedRetailerCount == null) {
        break missingId;
      }

      id = R.id.tvAllocatedRetailerOutstanding;
      MaterialTextView tvAllocatedRetailerOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedRetailerOutstanding == null) {
        break missingId;
      }

      id = R.id.tvAllocatedRetailerQty;
      MaterialTextView tvAllocatedRetailerQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedRetailerQty == null) {
        break missingId;
      }

      id = R.id.tvFosToAdminInventoryAll;
      MaterialTextView tvFosToAdminInventoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFosToAdminInventoryAll == null) {
        break missingId;
      }

      id = R.id.tvFosToAdminInventoryToday;
      MaterialTextView tvFosToAdminInventoryToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFosToAdminInventoryToday == null) {
        break missingId;
      }

      id = R.id.tvFosToAdminOutstandingAll;
      MaterialTextView tvFosToAdminOutstandingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFosToAdminOutstandingAll == null) {
        break missingId;
      }

      id = R.id.tvFosToAdminOutstandingToday;
      MaterialTextView tvFosToAdminOutstandingToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFosToAdminOutstandingToday == null) {
        break missingId;
      }

      id = R.id.tvFostoRetailerInventoryAll;
      MaterialTextView tvFostoRetailerInventoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFostoRetailerInventoryAll == null) {
        break missingId;
      }

      id = R.id.tvFostoRetailerInventoryToday;
      MaterialTextView tvFostoRetailerInventoryToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFostoRetailerInventoryToday == null) {
        break missingId;
      }

      id = R.id.tvFostoRetailerOutstandingAll;
      MaterialTextView tvFostoRetailerOutstandingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFostoRetailerOutstandingAll == null) {
        break missingId;
      }

      id = R.id.tvFostoRetailerOutstandingToday;
      MaterialTextView tvFostoRetailerOutstandingToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFostoRetailerOutstandingToday == null) {
        break missingId;
      }

      // This is the twenty-seventh lookup; tvItemQuantity uses a different id from cvItemQuantity,
      // which was checked earlier as the eighth.
      id = R.id.tvItemQuantity;
      MaterialTextView tvItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuantity == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      MaterialTextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tvRetailerCount;
      MaterialTextView tvRetailerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerCount == null) {
        break missingId;
      }

      id = R.id.tvRetailerOutstanding;
      MaterialTextView tvRetailerOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerOutstanding == null) {
        break missingId;
      }

      id = R.id.tvRetailerQty;
      MaterialTextView tvRetailerQty = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerQty == null) {
        break missingId;
      }

      // Each of the thirty-one child arguments is one of two types, so the compiler cannot catch
      // two MaterialCardView or two MaterialTextView arguments that trade places; their order must
      // match the constructor's parameter list. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, cvAdminToRetailerBankCollection,
          cvAdminToRetatilerInventoryTransfer, cvAllocatedRetailer, cvFosToAdminInventory,
          cvFosToAdminOutstanding, cvFosToRetailerInventory, cvFosToRetailerOutstanding,
          cvItemQuantity, cvItemWiseRetailerList, cvOutstanding, cvRetailer,
          tvAdmintoRetailerBankCollectionAll, tvAdmintoRetailerBankCollectionToday,
          tvAdmintoRetailerInventoryAll, tvAdmintoRetailerInventoryToday, tvAllocatedRetailerCount,
          tvAllocatedRetailerOutstanding, tvAllocatedRetailerQty, tvFosToAdminInventoryAll,
          tvFosToAdminInventoryToday, tvFosToAdminOutstandingAll, tvFosToAdminOutstandingToday,
          tvFostoRetailerInventoryAll, tvFostoRetailerInventoryToday, tvFostoRetailerOutstandingAll,
          tvFostoRetailerOutstandingToday, tvItemQuantity, tvOutstanding, tvRetailerCount,
          tvRetailerOutstanding, tvRetailerQty);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and the NullPointerException carries that name so the absent view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
