/*
 * Stand-in for ML Kit's TextRecognition entry point (com.google.mlkit:text-recognition, whose
 * recogniser is Android native code this host can't load): hands out TextRecognizer's stand-in.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // Options are ignored here, unlike ML Kit.
        return new TextRecognizer();
    }
}
