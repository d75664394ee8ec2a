/*
 * Stand-in for ML Kit's TextRecognizer (com.google.mlkit:text-recognition, whose recogniser is
 * Android native code this host can't load). It reads the picture with Tesseract through tess4j,
 * which loads Debian's libtesseract (JNA library name "tesseract"; packages tesseract-ocr and
 * tesseract-ocr-eng) and its English data from /usr/share/tesseract-ocr/5/tessdata. The result
 * comes as a play-services Task, as ML Kit's does, computed on a background thread.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.Tesseract;

/**
 * ML Kit's TextRecognizer is a Closeable interface; this stub is a final class without close(),
 * running every call on one daemon thread.
 */
public final class TextRecognizer {
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> {
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(TESSDATA);
            tesseract.setLanguage("eng");
            return new Text(tesseract.doOCR(image.getPicture()).trim());
        });
    }
}
