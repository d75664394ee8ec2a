/*
 * Stand-in for CameraX's ProcessCameraProvider (not served): binds use cases to a lifecycle on
 * this host's one camera, which has no torch and no frames; pictures come from ImageCapture's
 * stand-in.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // Binds nothing, whereas CameraX attaches the use cases and throws if no camera fits.
        return () -> torch -> CallbackToFutureAdapter.getFuture(completer -> completer.set(null));
    }

    public void unbindAll() {
    }
}
