/*
 * Turns the activity_adjustment layout into a typed holder of its views. The inflate overloads
 * build the view tree and hand its root to bind, which looks up eleven child views by id and
 * passes them with the root to the private constructor. The result exposes four buttons, two
 * labels, a spinner, two tables and two text fields as final public fields, and the LinearLayout
 * root through getRoot. A layout lacking any of the eleven ids makes bind throw rather than return
 * a partly filled holder.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;

public final class ActivityAdjustmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reached only through getRoot; it is typed LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdActiveScanner;

  @NonNull
  public final Button cmdEditBack;

  @NonNull
  public final Button cmdPrintKOT;

  @NonNull
  public final Button cmdUpdateStock;

  @NonNull
  public final TextView lblItemCode;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final Spinner spinnerProducts;

  @NonNull
  public final TableLayout tabItemEdit;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final EditText txtEditSearchItem;

  @NonNull
  public final EditText txtStock;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after every lookup
   * has returned a view, which is what backs the NonNull marks on all twelve fields.
   */
  private ActivityAdjustmentBinding(@NonNull LinearLayout rootView, @NonNull Button cmdActiveScanner,
      @NonNull Button cmdEditBack, @NonNull Button cmdPrintKOT, @NonNull Button cmdUpdateStock,
      @NonNull TextView lblItemCode, @NonNull TextView lblStock, @NonNull Spinner spinnerProducts,
      @NonNull TableLayout tabItemEdit, @NonNull TableLayout tableLayout3,
      @NonNull EditText txtEditSearchItem, @NonNull EditText txtStock) {
    this.rootView = rootView;
    this.cmdActiveScanner = cmdActiveScanner;
    this.cmdEditBack = cmdEditBack;
    this.cmdPrintKOT = cmdPrintKOT;
    this.cmdUpdateStock = cmdUpdateStock;
    this.lblItemCode = lblItemCode;
    this.lblStock = lblStock;
    this.spinnerProducts = spinnerProducts;
    this.tabItemEdit = tabItemEdit;
    this.tableLayout3 = tableLayout3;
    this.txtEditSearchItem = txtEditSearchItem;
    this.txtStock = txtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no LayoutParams from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting LayoutParams for the root;
    // attaching is left to the next step so that the inflater returns the root itself, not the
    // parent, for bind. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in a fixed order, so when several are missing the message names the earliest
    // in this sequence, for example cmdActiveScanner before cmdEditBack.
    missingId: {
      id = R.id.cmdActiveScanner;
      Button cmdActiveScanner = ViewBindings.findChildViewById(rootView, id);
      if (cmdActiveScanner == null) {
        break missingId;
      }

      id = R.id.cmdEditBack;
      Button cmdEditBack = ViewBindings.findChildViewById(rootView, id);
      if (cmdEditBack == null) {
        break missingId;
      }

      id = R.id.cmdPrintKOT;
      Button cmdPrintKOT = ViewBindings.findChildViewById(rootView, id);
      if (cmdPrintKOT == null) {
        break missingId;
      }

      id = R.id.cmdUpdateStock;
      Button cmdUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (cmdUpdateStock == null) {
        break missingId;
      }

      id = R.id.lblItemCode;
      TextView lblItemCode = ViewBindings.findChildViewById(rootView, id);
      if (lblItemCode == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.spinnerProducts;
      Spinner spinnerProducts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProducts == null) {
        break missingId;
      }

      id = R.id.tabItemEdit;
      TableLayout tabItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (tabItemEdit == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.txtEditSearchItem;
      EditText txtEditSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (txtEditSearchItem == null) {
        break missingId;
      }

      id = R.id.txtStock;
      EditText txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a LinearLayout; any other view type fails here
      // even after all lookups succeed.
      return new ActivityAdjustmentBinding((LinearLayout) rootView, cmdActiveScanner, cmdEditBack,
          cmdPrintKOT, cmdUpdateStock, lblItemCode, lblStock, spinnerProducts, tabItemEdit,
          tableLayout3, txtEditSearchItem, txtStock);
    }
    // If only txtStock is absent, id still holds R.id.txtStock and the message ends in
    // "id/txtStock", since getResourceName returns the package, type and entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
