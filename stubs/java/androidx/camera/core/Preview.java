/*
 * Stand-in for CameraX's Preview use case (not served): it keeps the surface provider it is
 * given; this host has no camera frames to stream into it.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /**
     * Stored but never called, whereas CameraX calls the provider's onSurfaceRequested.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Where the preview's frames go (androidx.camera.view.PreviewView). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
