/*
 * Binds the activity_order_item_list2 layout to typed fields: a LinearLayout root holding three
 * buttons, two labels and a table. inflate builds the layout and hands its root to bind, and bind
 * can also be called on an existing view tree. Each child is looked up once by id, so afterwards
 * the fields are plain final references. A missing child makes bind throw rather than return a
 * partial object.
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

public final class ActivityOrderItemList2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cmdBackFromItemList;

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

  private ActivityOrderItemList2Binding(@NonNull LinearLayout rootView,
      @NonNull Button cmdBackFromItemList, @NonNull Button cmdDeletItemFromTTDetail,
      @NonNull Button cmdPrintKOT, @NonNull TextView lblDocNo2, @NonNull TextView lblTotal,
      @NonNull TableLayout tableLayout2) {
    this.rootView = rootView;
    this.cmdBackFromItemList = cmdBackFromItemList;
    this.cmdDeletItemFromTTDetail = cmdDeletItemFromTTDetail;
    this.cmdPrintKOT = cmdPrintKOT;
    this.lblDocNo2 = lblDocNo2;
    this.lblTotal = lblTotal;
    this.tableLayout2 = tableLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderItemList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, so
    // use the three-argument form when the view will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderItemList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root instead of parent.
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_order_item_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderItemList2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cmdBackFromItemList;
      Button cmdBackFromItemList = ViewBindings.findChildViewById(rootView, id);
      if (cmdBackFromItemList == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException even when all six children were found.
      return new ActivityOrderItemList2Binding((LinearLayout) rootView, cmdBackFromItemList,
          cmdDeletItemFromTTDetail, cmdPrintKOT, lblDocNo2, lblTotal, tableLayout2);
    }
    // getResourceName gives the full package:id/name form, so a missing lblTotal is reported by
    // name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
