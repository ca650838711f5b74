/*
 * Holds typed references to 19 views of the activity_sales_droped2 layout, whose root is a
 * ScrollView, for code that drives this sales screen. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each view in a fixed order and builds the instance only if all
 * are present; otherwise it throws with the name of the first missing id. Here lblPrice, lblStock
 * and lblTotal are plain TextViews, unlike the same-named fields of ActivitySalesDeoped3Binding,
 * so the two bindings' fields cannot be used interchangeably.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySalesDroped2Binding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView before it is stored here, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner cboAccountList;

  @NonNull
  public final Spinner cboCarts;

  @NonNull
  public final Spinner cboItem;

  @NonNull
  public final MaterialButton cmdList;

  @NonNull
  public final MaterialButton cmdNewSales;

  @NonNull
  public final MaterialButton cmdSave;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout layoutAccounts;

  @NonNull
  public final TextInputLayout layoutItemSearch;

  @NonNull
  public final TextInputLayout layoutQty;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblName;

  /**
   * In this layout this is a plain TextView, not an editable field.
   */
  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final TextInputEditText txtQty;

  @NonNull
  public final TextInputEditText txtSearchAccounts;

  @NonNull
  public final TextInputEditText txtSearchItem;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every view for null.
   */
  private ActivitySalesDroped2Binding(@NonNull ScrollView rootView, @NonNull Spinner cboAccountList,
      @NonNull Spinner cboCarts, @NonNull Spinner cboItem, @NonNull MaterialButton cmdList,
      @NonNull MaterialButton cmdNewSales, @NonNull MaterialButton cmdSave,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputLayout layoutAccounts, @NonNull TextInputLayout layoutItemSearch,
      @NonNull TextInputLayout layoutQty, @NonNull TextView lblMessage, @NonNull TextView lblName,
      @NonNull TextView lblPrice, @NonNull TextView lblStock, @NonNull TextView lblTotal,
      @NonNull TextInputEditText txtQty, @NonNull TextInputEditText txtSearchAccounts,
      @NonNull TextInputEditText txtSearchItem) {
    this.rootView = rootView;
    this.cboAccountList = cboAccountList;
    this.cboCarts = cboCarts;
    this.cboItem = cboItem;
    this.cmdList = cmdList;
    this.cmdNewSales = cmdNewSales;
    this.cmdSave = cmdSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutAccounts = layoutAccounts;
    this.layoutItemSearch = layoutItemSearch;
    this.layoutQty = layoutQty;
    this.lblMessage = lblMessage;
    this.lblName = lblName;
    this.lblPrice = lblPrice;
    this.lblStock = lblStock;
    this.lblTotal = lblTotal;
    this.txtQty = txtQty;
    this.txtSearchAccounts = txtSearchAccounts;
    this.txtSearchItem = txtSearchItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type narrows ViewBinding's View to ScrollView.
    return rootView;
  }

  @NonNull
  public static ActivitySalesDroped2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not resolved, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDroped2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only to generate layout parameters. With attachToRoot false, inflate
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.activity_sales_droped2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view still throws after the root has
    // been added to parent.
    return bind(root);
  }

  /**
   * bind checks each id in turn, and the first one not found decides the error. For example, if
   * cmdSave and txtQty are both absent, cmdSave is reported.
   */
  @NonNull
  public static ActivitySalesDroped2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error message.
    int id;
    missingId: {
      id = R.id.cboAccountList;
      // The view is returned typed by the assignment, so a view of another class with this id
      // raises ClassCastException instead of the missing-view error.
      Spinner cboAccountList = ViewBindings.findChildViewById(rootView, id);
      if (cboAccountList == null) {
        break missingId;
      }

      id = R.id.cboCarts;
      Spinner cboCarts = ViewBindings.findChildViewById(rootView, id);
      if (cboCarts == null) {
        break missingId;
      }

      id = R.id.cboItem;
      Spinner cboItem = ViewBindings.findChildViewById(rootView, id);
      if (cboItem == null) {
        break missingId;
      }

      id = R.id.cmdList;
      MaterialButton cmdList = ViewBindings.findChildViewById(rootView, id);
      if (cmdList == null) {
        break missingId;
      }

      id = R.id.cmdNewSales;
      MaterialButton cmdNewSales = ViewBindings.findChildViewById(rootView, id);
      if (cmdNewSales == null) {
        break missingId;
      }

      id = R.id.cmdSave;
      MaterialButton cmdSave = ViewBindings.findChildViewById(rootView, id);
      if (cmdSave == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      // Guidelines are required like the other views, so removing one from the layout makes bind
      // throw.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutAccounts;
      TextInputLayout layoutAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccounts == null) {
        break missingId;
      }

      id = R.id.layoutItemSearch;
      TextInputLayout layoutItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSearch == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      TextInputLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextView lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextInputEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSearchAccounts;
      TextInputEditText txtSearchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchAccounts == null) {
        break missingId;
      }

      id = R.id.txtSearchItem;
      TextInputEditText txtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a ScrollView, even
      // when all 19 ids are present.
      return new ActivitySalesDroped2Binding((ScrollView) rootView, cboAccountList, cboCarts,
          cboItem, cmdList, cmdNewSales, cmdSave, guidelineEnd, guidelineStart, layoutAccounts,
          layoutItemSearch, layoutQty, lblMessage, lblName, lblPrice, lblStock, lblTotal, txtQty,
          txtSearchAccounts, txtSearchItem);
    }
    // This line is reached only through a break, and id still holds the id that failed.
    // getResourceName turns it into a form such as com.example.sbs:id/cboItem.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
