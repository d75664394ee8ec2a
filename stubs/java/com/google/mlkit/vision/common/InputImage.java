/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): the picture to read. The real
 * one decodes the file into an android.graphics.Bitmap, whose pixels this host (Robolectric's
 * legacy graphics) does not keep, so the stand-in decodes it with the JVM's ImageIO for
 * TextRecognizer's stand-in.
 */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class InputImage {
    private final BufferedImage picture;

    private InputImage(BufferedImage picture) {
        this.picture = picture;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri)) {
            // ImageIO here ignores EXIF rotation and reads no WebP; ML Kit's decoder handles both.
            BufferedImage picture = ImageIO.read(in);
            if (picture == null) {
                throw new IOException("not an image: " + uri);
            }
            return new InputImage(picture);
        }
    }

    /** The decoded picture that TextRecognizer's stand-in reads. */
    public BufferedImage getPicture() {
        return picture;
    }
}
