/*
 * Holds typed references to the views of the activity_item layout, whose root is a ScrollView, so
 * callers can reach each widget without looking it up by id. Both inflate overloads end in bind,
 * and bind in turn calls the private constructor only after it has found every required view. The
 * result is a set of final fields that are set once and never reassigned. Callers get the tree
 * through getRoot. Whatever tree is passed to bind must contain every listed id, or no binding is
 * built and a NullPointerException naming the first missing id is thrown.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Instances come only from bind (directly or through inflate), so every public field is guaranteed
 * non-null for the binding's lifetime.
 */
public final class ActivityItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnChoosePhoto;

  @NonNull
  public final MaterialButton btnRemovePhoto;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnScanPhoto;

  @NonNull
  public final MaterialButton btnScanText;

  /**
   * Flow and Guideline are ConstraintLayout helpers rather than content views, yet bind still
   * requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final Spinner cboItem;

  @NonNull
  public final Spinner cboUnit;

  @NonNull
  public final MaterialButton cmdExit;

  @NonNull
  public final MaterialButton cmdNewItem;

  @NonNull
  public final MaterialButton cmdSave;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextInputLayout layoutBarcode;

  @NonNull
  public final TextInputLayout layoutCPrice;

  @NonNull
  public final TextInputLayout layoutItemSearch;

  @NonNull
  public final TextInputLayout layoutItemSpinner;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPrice;

  @NonNull
  public final TextInputLayout layoutStock;

  @NonNull
  public final TextInputLayout layoutUnit;

  @NonNull
  public final TextInputLayout layoutWPrice;

  @NonNull
  public final TextView lblMessage;

  /**
   * Declared as TextInputEditText, so callers get the same editable-text API here as on the txt
   * fields.
   */
  @NonNull
  public final TextInputEditText lblStock;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final Flow photoButtonFlow;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextInputEditText txtBarcode;

  @NonNull
  public final TextInputEditText txtCPrice;

  @NonNull
  public final TextInputEditText txtName;

  @NonNull
  public final TextInputEditText txtPrice;

  @NonNull
  public final TextInputEditText txtSearchItem;

  @NonNull
  public final TextInputEditText txtWPrice;

  private ActivityItemBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnChoosePhoto,
      @NonNull MaterialButton btnRemovePhoto, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnScanPhoto, @NonNull MaterialButton btnScanText,
      @NonNull Flow buttonFlow, @NonNull Spinner cboItem, @NonNull Spinner cboUnit,
      @NonNull MaterialButton cmdExit, @NonNull MaterialButton cmdNewItem,
      @NonNull MaterialButton cmdSave, @NonNull Guideline endGuide, @NonNull ImageView imgProduct,
      @NonNull TextInputLayout layoutBarcode, @NonNull TextInputLayout layoutCPrice,
      @NonNull TextInputLayout layoutItemSearch, @NonNull TextInputLayout layoutItemSpinner,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPrice,
      @NonNull TextInputLayout layoutStock, @NonNull TextInputLayout layoutUnit,
      @NonNull TextInputLayout layoutWPrice, @NonNull TextView lblMessage,
      @NonNull TextInputEditText lblStock, @NonNull Guideline middleGuide,
      @NonNull Flow photoButtonFlow, @NonNull Guideline startGuide,
      @NonNull TextInputEditText txtBarcode, @NonNull TextInputEditText txtCPrice,
      @NonNull TextInputEditText txtName, @NonNull TextInputEditText txtPrice,
      @NonNull TextInputEditText txtSearchItem, @NonNull TextInputEditText txtWPrice) {
    this.rootView = rootView;
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnRemovePhoto = btnRemovePhoto;
    this.btnScan = btnScan;
    this.btnScanPhoto = btnScanPhoto;
    this.btnScanText = btnScanText;
    this.buttonFlow = buttonFlow;
    this.cboItem = cboItem;
    this.cboUnit = cboUnit;
    this.cmdExit = cmdExit;
    this.cmdNewItem = cmdNewItem;
    this.cmdSave = cmdSave;
    this.endGuide = endGuide;
    this.imgProduct = imgProduct;
    this.layoutBarcode = layoutBarcode;
    this.layoutCPrice = layoutCPrice;
    this.layoutItemSearch = layoutItemSearch;
    this.layoutItemSpinner = layoutItemSpinner;
    this.layoutName = layoutName;
    this.layoutPrice = layoutPrice;
    this.layoutStock = layoutStock;
    this.layoutUnit = layoutUnit;
    this.layoutWPrice = layoutWPrice;
    this.lblMessage = lblMessage;
    this.lblStock = lblStock;
    this.middleGuide = middleGuide;
    this.photoButtonFlow = photoButtonFlow;
    this.startGuide = startGuide;
    this.txtBarcode = txtBarcode;
    this.txtCPrice = txtCPrice;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtSearchItem = txtSearchItem;
    this.txtWPrice = txtWPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself rather than the parent;
    // the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_item, parent, false);
    // Attaching is done here by hand, so a null parent combined with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // Lookups run in field order, and the first one that returns null breaks out of the labeled
    // block, which skips the return. Example: if cboItem and txtName are both absent, id still
    // holds R.id.cboItem when control reaches the throw, so only cboItem is reported.
    missingId: {
      id = R.id.btnChoosePhoto;
      // findChildViewById searches the descendants of rootView, so a match on rootView's own id
      // does not count.
      MaterialButton btnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePhoto == null) {
        break missingId;
      }

      id = R.id.btnRemovePhoto;
      MaterialButton btnRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto == null) {
        break missingId;
      }

      id = R.id.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnScanPhoto;
      MaterialButton btnScanPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPhoto == null) {
        break missingId;
      }

      id = R.id.btnScanText;
      MaterialButton btnScanText = ViewBindings.findChildViewById(rootView, id);
      if (btnScanText == null) {
        break missingId;
      }

      id = R.id.buttonFlow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.cboItem;
      Spinner cboItem = ViewBindings.findChildViewById(rootView, id);
      if (cboItem == null) {
        break missingId;
      }

      id = R.id.cboUnit;
      Spinner cboUnit = ViewBindings.findChildViewById(rootView, id);
      if (cboUnit == null) {
        break missingId;
      }

      id = R.id.cmdExit;
      MaterialButton cmdExit = ViewBindings.findChildViewById(rootView, id);
      if (cmdExit == null) {
        break missingId;
      }

      id = R.id.cmdNewItem;
      MaterialButton cmdNewItem = ViewBindings.findChildViewById(rootView, id);
      if (cmdNewItem == null) {
        break missingId;
      }

      id = R.id.cmdSave;
      MaterialButton cmdSave = ViewBindings.findChildViewById(rootView, id);
      if (cmdSave == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      TextInputLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutCPrice;
      TextInputLayout layoutCPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCPrice == null) {
        break missingId;
      }

      id = R.id.layoutItemSearch;
      TextInputLayout layoutItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSearch == null) {
        break missingId;
      }

      id = R.id.layoutItemSpinner;
      TextInputLayout layoutItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSpinner == null) {
        break missingId;
      }

      id = R.id.layoutName;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      TextInputLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutStock;
      TextInputLayout layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

      id = R.id.layoutUnit;
      TextInputLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layoutWPrice;
      TextInputLayout layoutWPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutWPrice == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextInputEditText lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.photoButtonFlow;
      Flow photoButtonFlow = ViewBindings.findChildViewById(rootView, id);
      if (photoButtonFlow == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      TextInputEditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txtCPrice;
      TextInputEditText txtCPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCPrice == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextInputEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextInputEditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtSearchItem;
      TextInputEditText txtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItem == null) {
        break missingId;
      }

      id = R.id.txtWPrice;
      TextInputEditText txtWPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtWPrice == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a ScrollView
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityItemBinding((ScrollView) rootView, btnChoosePhoto, btnRemovePhoto, btnScan,
          btnScanPhoto, btnScanText, buttonFlow, cboItem, cboUnit, cmdExit, cmdNewItem, cmdSave,
          endGuide, imgProduct, layoutBarcode, layoutCPrice, layoutItemSearch, layoutItemSpinner,
          layoutName, layoutPrice, layoutStock, layoutUnit, layoutWPrice, lblMessage, lblStock,
          middleGuide, photoButtonFlow, startGuide, txtBarcode, txtCPrice, txtName, txtPrice,
          txtSearchItem, txtWPrice);
    }
    // Turns the numeric id into its "package:type/entry" resource name, so the error message can
    // be read without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match the binding as a NullPointerException, which unchecked
    // callers will see as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
