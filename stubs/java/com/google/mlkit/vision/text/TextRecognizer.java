// Stand-in for ML Kit (not served from Maven Central): the members that item.java calls.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    /**
     * Reads the text of the image in the background; the task's listeners run on the main thread.
     */
    Task<Text> process(InputImage image);
}
