/*
 * Stand-in for CameraX (not served): the common type of the use cases that
 * ProcessCameraProvider.bindToLifecycle takes. This host has no camera; see ImageCapture.
 */
package androidx.camera.core;

public abstract class UseCase {
}
