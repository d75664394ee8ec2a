/*
 * Stand-in for ML Kit's recognised Text (com.google.mlkit:text-recognition, whose recogniser is
 * Android native code this host can't load): the text read from a picture.
 */
package com.google.mlkit.vision.text;

public final class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
