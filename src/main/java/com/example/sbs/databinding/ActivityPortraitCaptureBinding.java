/*
 * Binds the activity_portrait_capture layout to typed fields: a FrameLayout root with a hint
 * TextView and a DecoratedBarcodeView scanner. inflate creates the layout and passes its root to
 * bind. bind finds both children by id and throws if either is absent, so a returned instance
 * never has a null field.
 */
package com.example.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sbs.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityPortraitCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtScanHint;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityPortraitCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtScanHint, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.txtScanHint = txtScanHint;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind casts to FrameLayout;
    // with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_portrait_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitCaptureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtScanHint;
      TextView txtScanHint = ViewBindings.findChildViewById(rootView, id);
      if (txtScanHint == null) {
        break missingId;
      }

      // Lookup order is txtScanHint then the scanner, so if both are missing the exception names
      // only txtScanHint.
      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // A root that isn't a FrameLayout fails this cast with ClassCastException after both lookups
      // succeed.
      return new ActivityPortraitCaptureBinding((FrameLayout) rootView, txtScanHint,
          zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
