/*
 * Stand-in for ML Kit's Latin-script recogniser options (com.google.mlkit:text-recognition, whose
 * recogniser is Android native code this host can't load): TextRecognizer's stand-in reads
 * English, Tesseract's "eng" data.
 */
package com.google.mlkit.vision.text.latin;

/**
 * No Builder here, unlike ML Kit's class.
 */
public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
