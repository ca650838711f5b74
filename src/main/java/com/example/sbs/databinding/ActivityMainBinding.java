/*
 * Binds the activity_main layout, a ConstraintLayout root holding login buttons, a LinearLayout,
 * two text views and two text input fields, to typed final fields. inflate ends in bind, and bind
 * builds the instance only when all eight children are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cmdCloseLogin;

  @NonNull
  public final MaterialButton cmdDeleDBConfig;

  @NonNull
  public final MaterialButton cmdLogin;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtUserId;

  /**
   * Private, so every instance has passed bind's checks and holds only non-null views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cmdCloseLogin, @NonNull MaterialButton cmdDeleDBConfig,
      @NonNull MaterialButton cmdLogin, @NonNull LinearLayout loginContent,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextInputEditText txtPassword, @NonNull TextInputEditText txtUserId) {
    this.rootView = rootView;
    this.cmdCloseLogin = cmdCloseLogin;
    this.cmdDeleDBConfig = cmdDeleDBConfig;
    this.cmdLogin = cmdLogin;
    this.loginContent = loginContent;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then added manually, so bind always receives the
   * inflated ConstraintLayout. A null parent with attachToParent true throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // Children are checked in field order, and the first null breaks out with its id kept.
    // Example: if txtPassword and txtUserId are both absent, only txtPassword is named.
    missingId: {
      id = R.id.cmdCloseLogin;
      MaterialButton cmdCloseLogin = ViewBindings.findChildViewById(rootView, id);
      if (cmdCloseLogin == null) {
        break missingId;
      }

      id = R.id.cmdDeleDBConfig;
      MaterialButton cmdDeleDBConfig = ViewBindings.findChildViewById(rootView, id);
      if (cmdDeleDBConfig == null) {
        break missingId;
      }

      id = R.id.cmdLogin;
      MaterialButton cmdLogin = ViewBindings.findChildViewById(rootView, id);
      if (cmdLogin == null) {
        break missingId;
      }

      id = R.id.loginContent;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextInputEditText txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type surfaces as ClassCastException
      // only when all children exist.
      return new ActivityMainBinding((ConstraintLayout) rootView, cmdCloseLogin, cmdDeleDBConfig,
          cmdLogin, loginContent, textView, textView2, txtPassword, txtUserId);
    }
    // Converts the int id to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
