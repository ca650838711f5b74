/*
 * Binds the activity_db_config layout: a ScrollView root holding three MaterialButtons and five
 * text inputs, each input present twice, as a TextInputLayout wrapper and as its
 * TextInputEditText. inflate builds the tree and hands the root to bind, which fetches all
 * thirteen views by id before the private constructor stores them in final fields. Wrappers and
 * edit texts are held as separate fields, each found by its own id.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDbConfigBinding implements ViewBinding {
  /**
   * Root of the layout as a ScrollView; bind casts to this type, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteSetting;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton cmdClose;

  /**
   * Each TextInputLayout field is found by its own id; bind does not check that the matching txt
   * field sits inside it.
   */
  @NonNull
  public final TextInputLayout layoutDatabase;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutPort;

  @NonNull
  public final TextInputLayout layoutServer;

  @NonNull
  public final TextInputLayout layoutUser;

  @NonNull
  public final TextInputEditText txtDatabase;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtPort;

  @NonNull
  public final TextInputEditText txtServer;

  @NonNull
  public final TextInputEditText txtUser;

  /**
   * Private: instances come only from bind, which checks every one of the thirteen views first.
   */
  private ActivityDbConfigBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnDeleteSetting, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton cmdClose, @NonNull TextInputLayout layoutDatabase,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutPort,
      @NonNull TextInputLayout layoutServer, @NonNull TextInputLayout layoutUser,
      @NonNull TextInputEditText txtDatabase, @NonNull TextInputEditText txtPassword,
      @NonNull TextInputEditText txtPort, @NonNull TextInputEditText txtServer,
      @NonNull TextInputEditText txtUser) {
    this.rootView = rootView;
    this.btnDeleteSetting = btnDeleteSetting;
    this.btnSave = btnSave;
    this.cmdClose = cmdClose;
    this.layoutDatabase = layoutDatabase;
    this.layoutPassword = layoutPassword;
    this.layoutPort = layoutPort;
    this.layoutServer = layoutServer;
    this.layoutUser = layoutUser;
    this.txtDatabase = txtDatabase;
    this.txtPassword = txtPassword;
    this.txtPort = txtPort;
    this.txtServer = txtServer;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind gets the root rather than the parent because attachToRoot is false here, even when
    // attachToParent is true; the addView call then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_db_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDbConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Buttons are checked first, then the five wrappers, then the five edit texts. If a layout
    // lacked both layoutPort and txtPort, the search stops at layoutPort, and txtPort would only
    // be reported once layoutPort is present.
    missingId: {
      id = R.id.btnDeleteSetting;
      MaterialButton btnDeleteSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSetting == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cmdClose;
      MaterialButton cmdClose = ViewBindings.findChildViewById(rootView, id);
      if (cmdClose == null) {
        break missingId;
      }

      id = R.id.layoutDatabase;
      TextInputLayout layoutDatabase = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatabase == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPort;
      TextInputLayout layoutPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.layoutServer;
      TextInputLayout layoutServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      TextInputLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // Edit texts are looked up from the root like every other view, not through their wrapper
      // layouts.
      id = R.id.txtDatabase;
      TextInputEditText txtDatabase = ViewBindings.findChildViewById(rootView, id);
      if (txtDatabase == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPort;
      TextInputEditText txtPort = ViewBindings.findChildViewById(rootView, id);
      if (txtPort == null) {
        break missingId;
      }

      id = R.id.txtServer;
      TextInputEditText txtServer = ViewBindings.findChildViewById(rootView, id);
      if (txtServer == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextInputEditText txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Every one of the thirteen views is non-null here; a root that is not a ScrollView fails on
      // this cast.
      return new ActivityDbConfigBinding((ScrollView) rootView, btnDeleteSetting, btnSave, cmdClose,
          layoutDatabase, layoutPassword, layoutPort, layoutServer, layoutUser, txtDatabase,
          txtPassword, txtPort, txtServer, txtUser);
    }
    // With btnSave missing, for example, btnDeleteSetting has already been found, id holds
    // R.id.btnSave, and the message ends in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
