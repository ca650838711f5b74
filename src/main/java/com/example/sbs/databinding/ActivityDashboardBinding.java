/*
 * Holds the five MaterialButtons of the activity_dashboard layout, found under a ConstraintLayout
 * root. The inflate overloads create the view tree and pass its root to bind, which resolves each
 * button by id in a fixed order and only then calls the private constructor.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cmdDashClose;

  @NonNull
  public final MaterialButton cmdInvoice;

  @NonNull
  public final MaterialButton cmdItemCreation;

  @NonNull
  public final MaterialButton cmdItemEdit;

  @NonNull
  public final MaterialButton cmdStockEdit;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cmdDashClose, @NonNull MaterialButton cmdInvoice,
      @NonNull MaterialButton cmdItemCreation, @NonNull MaterialButton cmdItemEdit,
      @NonNull MaterialButton cmdStockEdit) {
    this.rootView = rootView;
    this.cmdDashClose = cmdDashClose;
    this.cmdInvoice = cmdInvoice;
    this.cmdItemCreation = cmdItemCreation;
    this.cmdItemEdit = cmdItemEdit;
    this.cmdStockEdit = cmdStockEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for LayoutParams only; the root is added separately so
    // bind is handed the root, not the parent. attachToParent true with a null parent cannot work,
    // since addView is then called on null.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is cmdDashClose, cmdInvoice, cmdItemCreation, cmdItemEdit, cmdStockEdit; with
    // cmdInvoice and cmdStockEdit both missing, id stops at R.id.cmdInvoice and only that name is
    // reported.
    missingId: {
      id = R.id.cmdDashClose;
      MaterialButton cmdDashClose = ViewBindings.findChildViewById(rootView, id);
      if (cmdDashClose == null) {
        break missingId;
      }

      id = R.id.cmdInvoice;
      MaterialButton cmdInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cmdInvoice == null) {
        break missingId;
      }

      id = R.id.cmdItemCreation;
      MaterialButton cmdItemCreation = ViewBindings.findChildViewById(rootView, id);
      if (cmdItemCreation == null) {
        break missingId;
      }

      id = R.id.cmdItemEdit;
      MaterialButton cmdItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (cmdItemEdit == null) {
        break missingId;
      }

      id = R.id.cmdStockEdit;
      MaterialButton cmdStockEdit = ViewBindings.findChildViewById(rootView, id);
      if (cmdStockEdit == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, cmdDashClose, cmdInvoice,
          cmdItemCreation, cmdItemEdit, cmdStockEdit);
    }
    // The resource name of the id left by the break becomes part of the exception text, so the
    // failure points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
