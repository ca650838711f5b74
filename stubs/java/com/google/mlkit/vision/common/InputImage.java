// Stand-in for ML Kit (not served from Maven Central): the members that item.java calls.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

/**
 * An image handed to a recognizer. Only upright images are read (item.java passes rotation 0).
 */
public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
