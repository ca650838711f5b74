/*
 * Maps the activity_item_select layout, whose root is a ConstraintLayout, to typed fields for its
 * spinners, buttons, check box, labels and edit fields. The inflate overloads lead into bind,
 * which finds each required child and hands the whole set to the private constructor. If any id is
 * absent, no binding is returned.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;

/**
 * Every field is final and non-null once built, because bind is the only path to the constructor.
 */
public final class ActivityItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Spinner cboItem;

  @NonNull
  public final Spinner cboTableList;

  @NonNull
  public final CheckBox chkKOT;

  @NonNull
  public final Button cmdItemList;

  @NonNull
  public final Button cmdNewTable;

  @NonNull
  public final Button cmdSave;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblMessage2;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final EditText txtNoteToKOT;

  @NonNull
  public final EditText txtQty;

  @NonNull
  public final EditText txtSearchItem;

  /**
   * bind calls this only after all 15 lookups have returned non-null.
   */
  private ActivityItemSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Spinner cboItem, @NonNull Spinner cboTableList, @NonNull CheckBox chkKOT,
      @NonNull Button cmdItemList, @NonNull Button cmdNewTable, @NonNull Button cmdSave,
      @NonNull TextView lblMessage, @NonNull TextView lblMessage2, @NonNull TextView lblName,
      @NonNull TextView lblPrice, @NonNull TextView lblTotal, @NonNull EditText txtNoteToKOT,
      @NonNull EditText txtQty, @NonNull EditText txtSearchItem) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cboItem = cboItem;
    this.cboTableList = cboTableList;
    this.chkKOT = chkKOT;
    this.cmdItemList = cmdItemList;
    this.cmdNewTable = cmdNewTable;
    this.cmdSave = cmdSave;
    this.lblMessage = lblMessage;
    this.lblMessage2 = lblMessage2;
    this.lblName = lblName;
    this.lblPrice = lblPrice;
    this.lblTotal = lblTotal;
    this.txtNoteToKOT = txtNoteToKOT;
    this.txtQty = txtQty;
    this.txtSearchItem = txtSearchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters during inflation; attaching is done
   * separately afterwards.
   */
  @NonNull
  public static ActivityItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root, so bind below receives the
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_item_select, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere; it must contain all 15 ids beneath rootView.
   */
  @NonNull
  public static ActivityItemSelectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // The block ends at the first missing view, leaving its id in id. Example: a layout lacking
    // only txtQty passes 13 lookups and then breaks out with id equal to R.id.txtQty.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cboItem;
      Spinner cboItem = ViewBindings.findChildViewById(rootView, id);
      if (cboItem == null) {
        break missingId;
      }

      id = R.id.cboTableList;
      Spinner cboTableList = ViewBindings.findChildViewById(rootView, id);
      if (cboTableList == null) {
        break missingId;
      }

      id = R.id.chkKOT;
      CheckBox chkKOT = ViewBindings.findChildViewById(rootView, id);
      if (chkKOT == null) {
        break missingId;
      }

      id = R.id.cmdItemList;
      Button cmdItemList = ViewBindings.findChildViewById(rootView, id);
      if (cmdItemList == null) {
        break missingId;
      }

      id = R.id.cmdNewTable;
      Button cmdNewTable = ViewBindings.findChildViewById(rootView, id);
      if (cmdNewTable == null) {
        break missingId;
      }

      id = R.id.cmdSave;
      Button cmdSave = ViewBindings.findChildViewById(rootView, id);
      if (cmdSave == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblMessage2;
      TextView lblMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (lblMessage2 == null) {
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

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.txtNoteToKOT;
      EditText txtNoteToKOT = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteToKOT == null) {
        break missingId;
      }

      id = R.id.txtQty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtSearchItem;
      EditText txtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchItem == null) {
        break missingId;
      }

      // A root of another type passes all lookups but then fails here with ClassCastException.
      return new ActivityItemSelectBinding((ConstraintLayout) rootView, barrier, cboItem,
          cboTableList, chkKOT, cmdItemList, cmdNewTable, cmdSave, lblMessage, lblMessage2, lblName,
          lblPrice, lblTotal, txtNoteToKOT, txtQty, txtSearchItem);
    }
    // The resource name makes the exception show which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
