/*
 * Stand-in for CameraX's CameraSelector (not served): the lens the app asks for. This host has
 * one camera, the stand-in of ImageCapture, whichever lens is chosen.
 */
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final class Builder {
        /**
         * Ignores the lens, which CameraX filters cameras by.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
