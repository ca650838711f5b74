/*
 * Wraps the activity_invoicelist layout in a typed holder: a LinearLayout root, four Buttons, two
 * TextViews and two TableLayouts. The inflate overloads build the tree and pass its root to bind,
 * which requires all eight views by id, in declaration order, before calling the private
 * constructor. The class only stores references; filling the tables or labels and reacting to the
 * buttons happen outside it.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;

public final class ActivityInvoicelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdBackFromItemList;

  @NonNull
  public final Button cmdComplete;

  @NonNull
  public final Button cmdDeletItemFromTTDetail;

  @NonNull
  public final Button cmdPrintKOT;

  @NonNull
  public final TextView lblDocNo2;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TableLayout tableLayout2;

  /**
   * tableLayout3 and cmdPrintKOT share their id names with ActivityAdjustmentBinding; R.id holds
   * one constant per name, so both classes search for the same integer, each under its own root.
   */
  @NonNull
  public final TableLayout tableLayout3;

  /**
   * Callable only from bind, after each of the eight lookups has returned a view.
   */
  private ActivityInvoicelistBinding(@NonNull LinearLayout rootView,
      @NonNull Button cmdBackFromItemList, @NonNull Button cmdComplete,
      @NonNull Button cmdDeletItemFromTTDetail, @NonNull Button cmdPrintKOT,
      @NonNull TextView lblDocNo2, @NonNull TextView lblTotal, @NonNull TableLayout tableLayout2,
      @NonNull TableLayout tableLayout3) {
    this.rootView = rootView;
    this.cmdBackFromItemList = cmdBackFromItemList;
    this.cmdComplete = cmdComplete;
    this.cmdDeletItemFromTTDetail = cmdDeletItemFromTTDetail;
    this.cmdPrintKOT = cmdPrintKOT;
    this.lblDocNo2 = lblDocNo2;
    this.lblTotal = lblTotal;
    this.tableLayout2 = tableLayout2;
    this.tableLayout3 = tableLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's LayoutParams for it, while
    // attachToRoot false makes it return the root, which bind needs; the parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoicelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from cmdBackFromItemList to tableLayout3; if lblTotal and tableLayout2 are both
    // absent, id is last set to R.id.lblTotal and only lblTotal is named.
    missingId: {
      id = R.id.cmdBackFromItemList;
      Button cmdBackFromItemList = ViewBindings.findChildViewById(rootView, id);
      if (cmdBackFromItemList == null) {
        break missingId;
      }

      id = R.id.cmdComplete;
      Button cmdComplete = ViewBindings.findChildViewById(rootView, id);
      if (cmdComplete == null) {
        break missingId;
      }

      id = R.id.cmdDeletItemFromTTDetail;
      Button cmdDeletItemFromTTDetail = ViewBindings.findChildViewById(rootView, id);
      if (cmdDeletItemFromTTDetail == null) {
        break missingId;
      }

      id = R.id.cmdPrintKOT;
      Button cmdPrintKOT = ViewBindings.findChildViewById(rootView, id);
      if (cmdPrintKOT == null) {
        break missingId;
      }

      id = R.id.lblDocNo2;
      TextView lblDocNo2 = ViewBindings.findChildViewById(rootView, id);
      if (lblDocNo2 == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the views are passed in the same order the
      // constructor declares them.
      return new ActivityInvoicelistBinding((LinearLayout) rootView, cmdBackFromItemList,
          cmdComplete, cmdDeletItemFromTTDetail, cmdPrintKOT, lblDocNo2, lblTotal, tableLayout2,
          tableLayout3);
    }
    // getResourceName turns the integer left in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
