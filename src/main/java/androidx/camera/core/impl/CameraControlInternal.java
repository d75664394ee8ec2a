/*
 * Declares internal camera-control operations: adding ZSL configuration to a session builder,
 * setting flash mode, and submitting still-capture requests that return a future.
 */
package androidx.camera.core.impl;

import com.android.billingclient.api.zzci;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public interface CameraControlInternal {

    public static final zzci DEFAULT_EMPTY_INSTANCE = new zzci();

    void addZslConfig(SessionConfig$Builder sessionConfigBuilder);

    void setFlashMode(int n);

    ListenableFuture submitStillCaptureRequests(ArrayList captureConfigs, int captureMode, int flashType);
}
