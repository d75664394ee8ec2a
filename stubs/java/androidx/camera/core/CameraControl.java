/*
 * Stand-in for CameraX's CameraControl (not served): this host's camera has no torch, so turning
 * it on or off completes at once.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    /**
     * CameraX's also controls zoom, focus and exposure.
     */
    ListenableFuture<Void> enableTorch(boolean torch);
}
