// Stand-in for ML Kit (not served from Maven Central): the members that item.java calls.
package com.google.mlkit.vision.text.latin;

/**
 * Options of the Latin script recognizer; here it reads English text.
 */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");

    private final String language;

    private TextRecognizerOptions(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
