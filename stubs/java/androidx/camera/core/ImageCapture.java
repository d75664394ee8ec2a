/*
 * Stand-in for CameraX's ImageCapture (not served). This host has no camera: takePicture hands
 * over the picture that the run supplies, the image file named by the system property
 * "androidx.camera.picture" (e.g. -Dandroidx.camera.picture=/path/to/page.png), copied to the
 * output file the app asks for. Without that property, or when the file can't be read, the
 * capture fails through OnImageSavedCallback.onError.
 */
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final String PICTURE_PROPERTY = "androidx.camera.picture";
    static final int ERROR_FILE_IO = 1;

    private ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            String picture = System.getProperty(PICTURE_PROPERTY);
            try {
                if (picture == null) {
                    throw new IOException("no picture supplied: set " + PICTURE_PROPERTY);
                }
                // The named file is copied as it is, whatever its format, whereas CameraX encodes
                // a JPEG from the camera.
                Files.copy(new File(picture).toPath(), options.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file)));
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /**
     * Holds only a file; CameraX's options can also target a MediaStore entry or an output stream.
     */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Quality and flash mode are kept by a real camera; the supplied picture is taken as it is. */
    public static final class Builder {
        public Builder setJpegQuality(int jpegQuality) {
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
