// Stand-in for ML Kit (not served from Maven Central): the members that item.java calls.
package com.google.mlkit.vision.text;

/**
 * The text found in an image.
 */
public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
