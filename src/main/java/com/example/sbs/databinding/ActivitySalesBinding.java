/*
 * Binds the activity_sales layout to typed fields: a ScrollView root containing two spinners,
 * three Material buttons, a Flow helper, three Guidelines, six TextInputLayout wrappers and five
 * TextInputEditText inputs. inflate builds the layout and passes its root to bind. bind resolves
 * all twenty children by id in field order. It either returns a fully populated instance or
 * throws, naming the first child it could not find. The fields are set once in the private
 * constructor and never change, so callers reach the form only through these fixed references.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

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

public final class ActivitySalesBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns the concrete root; the cast in bind enforces that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Flow is a ConstraintLayout helper that positions other views by reference. It is still a child
   * view with an id, so bind requires it like any visible widget.
   */
  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final Spinner cboCarts;

  @NonNull
  public final Spinner cboItem;

  @NonNull
  public final MaterialButton cmdExit;

  @NonNull
  public final MaterialButton cmdNew;

  @NonNull
  public final MaterialButton cmdSave;

  /**
   * Guidelines are invisible positioning anchors, yet bind treats them as required: deleting
   * endGuide, middleGuide or startGuide from the layout makes every bind throw.
   */
  @NonNull
  public final Guideline endGuide;

  /**
   * The layoutX fields are Material wrappers that own hint, error and helper text, while the typed
   * value lives in an inner TextInputEditText. Set errors on the wrapper and read text from the
   * edit field.
   */
  @NonNull
  public final TextInputLayout layoutAccounts;

  @NonNull
  public final TextInputLayout layoutBarcode;

  @NonNull
  public final TextInputLayout layoutItem;

  @NonNull
  public final TextInputLayout layoutPrice;

  @NonNull
  public final TextInputLayout layoutQty;

  @NonNull
  public final TextInputLayout layoutStock;

  /**
   * Typed as TextInputEditText, so lblStock offers getText and setText like the txt fields.
   */
  @NonNull
  public final TextInputEditText lblStock;

  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextInputEditText txtBarcode;

  @NonNull
  public final TextInputEditText txtPrice;

  @NonNull
  public final TextInputEditText txtQty;

  @NonNull
  public final TextInputEditText txtSearchAccounts;

  private ActivitySalesBinding(@NonNull ScrollView rootView, @NonNull Flow buttonFlow,
      @NonNull Spinner cboCarts, @NonNull Spinner cboItem, @NonNull MaterialButton cmdExit,
      @NonNull MaterialButton cmdNew, @NonNull MaterialButton cmdSave, @NonNull Guideline endGuide,
      @NonNull TextInputLayout layoutAccounts, @NonNull TextInputLayout layoutBarcode,
      @NonNull TextInputLayout layoutItem, @NonNull TextInputLayout layoutPrice,
      @NonNull TextInputLayout layoutQty, @NonNull TextInputLayout layoutStock,
      @NonNull TextInputEditText lblStock, @NonNull Guideline middleGuide,
      @NonNull Guideline startGuide, @NonNull TextInputEditText txtBarcode,
      @NonNull TextInputEditText txtPrice, @NonNull TextInputEditText txtQty,
      @NonNull TextInputEditText txtSearchAccounts) {
    this.rootView = rootView;
    this.buttonFlow = buttonFlow;
    this.cboCarts = cboCarts;
    this.cboItem = cboItem;
    this.cmdExit = cmdExit;
    this.cmdNew = cmdNew;
    this.cmdSave = cmdSave;
    this.endGuide = endGuide;
    this.layoutAccounts = layoutAccounts;
    this.layoutBarcode = layoutBarcode;
    this.layoutItem = layoutItem;
    this.layoutPrice = layoutPrice;
    this.layoutQty = layoutQty;
    this.layoutStock = layoutStock;
    this.lblStock = lblStock;
    this.middleGuide = middleGuide;
    this.startGuide = startGuide;
    this.txtBarcode = txtBarcode;
    this.txtPrice = txtPrice;
    this.txtQty = txtQty;
    this.txtSearchAccounts = txtSearchAccounts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against; pass a parent to the three-argument form when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ScrollView root itself, which bind needs;
    // attaching to parent happens afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both cmdSave and txtQty are missing, the exception names
      // cmdSave, and a later bind reports txtQty only after cmdSave is restored.
      id = R.id.buttonFlow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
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

      id = R.id.cmdExit;
      MaterialButton cmdExit = ViewBindings.findChildViewById(rootView, id);
      if (cmdExit == null) {
        break missingId;
      }

      id = R.id.cmdNew;
      MaterialButton cmdNew = ViewBindings.findChildViewById(rootView, id);
      if (cmdNew == null) {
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

      id = R.id.layoutAccounts;
      TextInputLayout layoutAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccounts == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      TextInputLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      TextInputLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      TextInputLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutQty;
      TextInputLayout layoutQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutQty == null) {
        break missingId;
      }

      id = R.id.layoutStock;
      TextInputLayout layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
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

      id = R.id.txtPrice;
      TextInputEditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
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

      // Reached only when all twenty lookups succeed; a root that isn't a ScrollView still fails
      // here with ClassCastException.
      return new ActivitySalesBinding((ScrollView) rootView, buttonFlow, cboCarts, cboItem, cmdExit,
          cmdNew, cmdSave, endGuide, layoutAccounts, layoutBarcode, layoutItem, layoutPrice,
          layoutQty, layoutStock, lblStock, middleGuide, startGuide, txtBarcode, txtPrice, txtQty,
          txtSearchAccounts);
    }
    // getResourceName turns the int id into its package:id/name string so the message names the
    // view, for example the id of txtSearchAccounts if that is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
