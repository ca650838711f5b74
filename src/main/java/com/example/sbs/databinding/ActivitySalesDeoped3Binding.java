/*
 * Holds typed references to 33 views of the activity_sales_deoped3 layout, whose root is a
 * ScrollView, so code driving this sales screen can reach its spinners, buttons and input fields
 * without repeated lookups. The two inflate overloads inflate the layout and hand its root to
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * every child view in a fixed order and calls the private constructor only when all of them were
 * found. The fields are final and set once, so an instance stays tied to the one view tree it was
 * built from.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySalesDeoped3Binding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the view it is given to ScrollView before it
   * is stored here, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final Spinner cboAccountList;

  @NonNull
  public final Spinner cboCarts;

  @NonNull
  public final Spinner cboItem;

  @NonNull
  public final Spinner cboPriceSystem;

  @NonNull
  public final MaterialButton cmdCloseSales;

  @NonNull
  public final MaterialButton cmdList;

  @NonNull
  public final MaterialButton cmdNewSales;

  @NonNull
  public final MaterialButton cmdRefresh;

  @NonNull
  public final MaterialButton cmdSave;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextInputLayout layoutAccounts;

  @NonNull
  public final TextInputLayout layoutItemSearch;

  @NonNull
  public final TextInputLayout layoutPriceSystem;

  @NonNull
  public final TextInputLayout layoutQty;

  @NonNull
  public final TextInputLayout layoutTotal;

  @NonNull
  public final TextInputLayout lblDiscountLayout;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextInputLayout lblNetPriceLable;

  /**
   * Although named as a label, this is a TextInputEditText, so its text is an Editable like that
   * of the txt fields, not a plain label.
   */
  @NonNull
  public final TextInputEditText lblPrice;

  @NonNull
  public final TextInputLayout lblPriceLayout;

  /**
   * Like lblPrice, this is an editable TextInputEditText despite its name.
   */
  @NonNull
  public final TextInputEditText lblStock;

  @NonNull
  public final TextInputLayout lblStockLabel;

  /**
   * This is a MaterialTextView, not an input field, unlike lblPrice and lblStock.
   */
  @NonNull
  public final MaterialTextView lblTotal;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextInputEditText txtDiscount;

  @NonNull
  public final TextInputEditText txtNetPrice;

  @NonNull
  public final TextInputEditText txtQty;

  @NonNull
  public final TextInputEditText txtSearchAccounts;

  @NonNull
  public final TextInputEditText txtSearchItem;

  /**
   * The constructor is private so that instances come only from bind, which passes every argument
   * already checked for null. It only stores the references.
   */
  private ActivitySalesDeoped3Binding(@NonNull ScrollView rootView, @NonNull MaterialButton btnScan,
      @NonNull Flow buttonFlow, @NonNull Spinner cboAccountList, @NonNull Spinner cboCarts,
      @NonNull Spinner cboItem, @NonNull Spinner cboPriceSystem,
      @NonNull MaterialButton cmdCloseSales, @NonNull MaterialButton cmdList,
      @NonNull MaterialButton cmdNewSales, @NonNull MaterialButton cmdRefresh,
      @NonNull MaterialButton cmdSave, @NonNull Guideline endGuide,
      @NonNull TextInputLayout layoutAccounts, @NonNull TextInputLayout layoutItemSearch,
      @NonNull TextInputLayout layoutPriceSystem, @NonNull TextInputLayout layoutQty,
      @NonNull TextInputLayout layoutTotal, @NonNull TextInputLayout lblDiscountLayout,
      @NonNull TextView lblMessage, @NonNull TextView lblName,
      @NonNull TextInputLayout lblNetPriceLable, @NonNull TextInputEditText lblPrice,
      @NonNull TextInputLayout lblPriceLayout, @NonNull TextInputEditText lblStock,
      @NonNull TextInputLayout lblStockLabel, @NonNull MaterialTextView lblTotal,
      @NonNull Guideline middleGuide, @NonNull Guideline startGuide,
      @NonNull TextInputEditText txtDiscount, @NonNull TextInputEditText txtNetPrice,
      @NonNull TextInputEditText txtQty, @NonNull TextInputEditText txtSearchAccounts,
      @NonNull TextInputEditText txtSearchItem) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.buttonFlow = buttonFlow;
    this.cboAccountList = cboAccountList;
    this.cboCarts = cboCarts;
    this.cboItem = cboItem;
    this.cboPriceSystem = cboPriceSystem;
    this.cmdCloseSales = cmdCloseSales;
    this.cmdList = cmdList;
    this.cmdNewSales = cmdNewSales;
    this.cmdRefresh = cmdRefresh;
    this.cmdSave = cmdSave;
    this.endGuide = endGuide;
    this.layoutAccounts = layoutAccounts;
    this.layoutItemSearch = layoutItemSearch;
    this.layoutPriceSystem = layoutPriceSystem;
    this.layoutQty = layoutQty;
    this.layoutTotal = layoutTotal;
    this.lblDiscountLayout = lblDiscountLayout;
    this.lblMessage = lblMessage;
    this.lblName = lblName;
    this.lblNetPriceLable = lblNetPriceLable;
    this.lblPrice = lblPrice;
    this.lblPriceLayout = lblPriceLayout;
    this.lblStock = lblStock;
    this.lblStockLabel = lblStockLabel;
    this.lblTotal = lblTotal;
    this.middleGuide = middleGuide;
    this.startGuide = startGuide;
    this.txtDiscount = txtDiscount;
    this.txtNetPrice = txtNetPrice;
    this.txtQty = txtQty;
    this.txtSearchAccounts = txtSearchAccounts;
    this.txtSearchItem = txtSearchItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type narrows ViewBinding's View to ScrollView, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySalesDeoped3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes are not resolved
    // against any container. The caller must attach the view itself, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesDeoped3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it. attachToRoot is
    // false, so inflate returns the root itself rather than the parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_sales_deoped3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * bind looks up each child view by its generated id and stops at the first one findChildViewById
   * cannot locate. On success, all the found views go to the constructor; otherwise the missing id
   * is resolved to a name and thrown. The order of lookups only decides which id is reported when
   * several are absent. For example, if both cmdList and txtQty are missing, cmdList is named
   * because it is checked first.
   */
  @NonNull
  public static ActivitySalesDeoped3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error message.
    int id;
    missingId: {
      id = R.id.btnScan;
      // findChildViewById returns its result typed by the assignment target. A view with this id
      // whose class is not MaterialButton therefore fails with a ClassCastException, not with the
      // missing-view error.
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.buttonFlow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.cboAccountList;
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

      id = R.id.cboPriceSystem;
      Spinner cboPriceSystem = ViewBindings.findChildViewById(rootView, id);
      if (cboPriceSystem == null) {
        break missingId;
      }

      id = R.id.cmdCloseSales;
      MaterialButton cmdCloseSales = ViewBindings.findChildViewById(rootView, id);
      if (cmdCloseSales == null) {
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

      id = R.id.cmdRefresh;
      MaterialButton cmdRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cmdRefresh == null) {
        break missingId;
      }

      id = R.id.cmdSave;
      MaterialButton cmdSave = ViewBindings.findChildViewById(rootView, id);
      if (cmdSave == null) {
        break missingId;
      }

      id = R.id.endGuide;
      // Guidelines are required like every other view here, so removing one from the layout makes
      // bind throw.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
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

      id = R.id.layoutPriceSystem;
      TextInputLayout layoutPriceSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSystem == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      TextInputLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      TextInputLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.lblDiscountLayout;
      TextInputLayout lblDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscountLayout == null) {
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

      id = R.id.lblNetPriceLable;
      TextInputLayout lblNetPriceLable = ViewBindings.findChildViewById(rootView, id);
      if (lblNetPriceLable == null) {
        break missingId;
      }

      id = R.id.lblPrice;
      TextInputEditText lblPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPrice == null) {
        break missingId;
      }

      id = R.id.lblPriceLayout;
      TextInputLayout lblPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceLayout == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextInputEditText lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.lblStockLabel;
      TextInputLayout lblStockLabel = ViewBindings.findChildViewById(rootView, id);
      if (lblStockLabel == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      MaterialTextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextInputEditText txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtNetPrice;
      TextInputEditText txtNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPrice == null) {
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

      // The cast expects the bound root to be this layout's top-level ScrollView. Passing any
      // other view that contains all 33 ids throws ClassCastException here.
      return new ActivitySalesDeoped3Binding((ScrollView) rootView, btnScan, buttonFlow,
          cboAccountList, cboCarts, cboItem, cboPriceSystem, cmdCloseSales, cmdList, cmdNewSales,
          cmdRefresh, cmdSave, endGuide, layoutAccounts, layoutItemSearch, layoutPriceSystem,
          layoutQty, layoutTotal, lblDiscountLayout, lblMessage, lblName, lblNetPriceLable, lblPrice,
          lblPriceLayout, lblStock, lblStockLabel, lblTotal, middleGuide, startGuide, txtDiscount,
          txtNetPrice, txtQty, txtSearchAccounts, txtSearchItem);
    }
    // This line is reached only after a break. getResourceName turns the int id into its
    // package:type/entry form, for example com.example.sbs:id/cboCarts, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
