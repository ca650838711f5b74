/*
 * Inherits all barcode scanning behaviour unchanged from the library's CaptureActivity.
 */
package com.example.sbs;

import com.journeyapps.barcodescanner.CaptureActivity;

public class PortraitCaptureActivity extends CaptureActivity {
}
