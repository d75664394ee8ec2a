/*
 * Stand-in for CameraX's Camera (not served): what bindToLifecycle returns.
 */
package androidx.camera.core;

public interface Camera {
    /**
     * CameraX's Camera also offers getCameraInfo.
     */
    CameraControl getCameraControl();
}
