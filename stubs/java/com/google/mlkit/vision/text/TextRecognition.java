// Stand-in for ML Kit (not served from Maven Central): the members that item.java calls. The
// recognition is done for real by Tesseract (Debian's tesseract-ocr) through Tess4J.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TextRecognition {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            Bitmap bitmap = image.getBitmapInternal();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(0, 0, width, height, pixels, 0, width);
            return Tasks.call(EXECUTOR, () -> {
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(tessdata());
                tesseract.setLanguage(options.getLanguage());
                // Only the whole recognized text is kept, trimmed, whereas ML Kit's Text also
                // gives text blocks, lines and their bounding boxes.
                return new Text(tesseract.doOCR(picture).trim());
            });
        };
    }

    /**
     * The folder of Tesseract's language data: TESSDATA_PREFIX, or where Debian puts it.
     */
    private static String tessdata() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        if (prefix != null) {
            return prefix;
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                if (new File(version, "tessdata").isDirectory()) {
                    return new File(version, "tessdata").getPath();
                }
            }
        }
        return "/usr/share/tesseract-ocr/tessdata";
    }
}
