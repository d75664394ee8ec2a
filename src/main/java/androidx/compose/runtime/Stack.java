/*
 * Packs many unrelated small adapters into one class: each instance carries an int classId and an
 * untyped backing object, and each interface method casts backing to the one type it needs. The
 * constructors fix both fields, so a caller must pair a method with an instance built for it; any
 * other pairing fails its cast. Only build(MultiModelLoaderFactory) and toString branch on
 * classId, and some constructors and methods hand out this as a collaborator, so one instance can
 * act both as loader factory and fetcher factory, or as the callbacks behind an accessibility
 * provider.
 */
package androidx.compose.runtime;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContentInfo;

import androidx.appcompat.widget.ActionMenuView$OnMenuItemClickListener;
import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.Camera2CameraImpl$$ExternalSyntheticOutline0;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.camera2.internal.SynchronizedCaptureSessionBaseImpl;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.Preview$$ExternalSyntheticLambda2;
import androidx.camera.core.ProcessingImageReader;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo$Interval;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;
import androidx.core.view.ContentInfoCompat$Compat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi26;

import coil.memory.MemoryCache$Key;
import coil.memory.MemoryCache$Value;
import coil.memory.RealWeakMemoryCache;
import coil.memory.StrongMemoryCache;
import coil.util._Bitmaps;
import coil.util._FileSystems;
import coil.util._GifUtils;

import com.bumptech.glide.load.Option$CacheKeyUpdater;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.DecodeJob;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DirectResourceLoader$ResourceOpener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UriLoader$LocalUriFetcherFactory;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.GlideSuppliers$1;
import com.bumptech.glide.util.pool.FactoryPools$Factory;
import com.google.common.base.Splitter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.iid.Store;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Stack implements ActionMenuView$OnMenuItemClickListener, FutureCallback, ImageReaderProxy$OnImageAvailableListener, AsyncFunction, Animations, ContentInfoCompat$Compat, StrongMemoryCache, FactoryPools$Factory, ModelLoaderFactory, DirectResourceLoader$ResourceOpener, UriLoader$LocalUriFetcherFactory, Option$CacheKeyUpdater, RequestManagerTreeNode {
    /**
     * Static slot shared by all instances; volatile so a reference written by one thread is seen
     * by readers on other threads.
     */
    public static volatile Stack INSTANCE;

    // Selects which of the merged implementations this instance acts as.
    public final int classId;
    /**
     * Assigned only in constructors; Stack(int, boolean) leaves it null, so no backing-dependent
     * method works on such an instance.
     */
    public Object backing;

    /**
     * Expects backing to be the 8-byte buffer made by Stack(26); the key bytes go into the digest
     * first, then the eight big-endian bytes of the long value.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // Locks the shared buffer so concurrent callers cannot interleave the rewind, put and
        // array read.
        synchronized (((ByteBuffer) backing)) {
            ((Buffer) (ByteBuffer) backing).position(0);
            // Without the rewind above, a second call would start at position 8 and putLong would
            // overflow; array() returns the whole 8-byte backing array, e.g. value 1 gives seven
            // zero bytes then 1.
            messageDigest.update(((ByteBuffer) backing).putLong(longValue.longValue()).array());
        }
    }

    @Override
    public void trimMemory(int level) {
    }

    /**
     * Spring spec is built once here and reused for every index.
     */
    public Stack(float dampingRatio, float stiffness) {
        this.classId = 10;
        // The third FloatSpringSpec argument is fixed at 0.01F for every instance.
        this.backing = new FloatSpringSpec(dampingRatio, stiffness, 0.01F);
    }

    @Override // androidx.compose.animation.core.Animations
    public FloatAnimationSpec get(int index) {
        return (FloatSpringSpec) backing;
    }

    /**
     * The flag is unused and backing stays null.
     */
    public Stack(int classId, boolean flag) {
        this.classId = classId;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) backing).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) backing).getFlags();
    }

    /**
     * Always a miss: this strong cache keeps nothing itself.
     */
    @Override // coil.memory.StrongMemoryCache
    public MemoryCache$Value get(MemoryCache$Key key) {
        return null;
    }

    @Override // coil.memory.StrongMemoryCache
    public void set(MemoryCache$Key key, Bitmap bitmap, Map map) {
        ((RealWeakMemoryCache) backing).set(key, bitmap, map, _Bitmaps.getAllocationByteCountCompat(bitmap));
    }

    /**
     * Both encode overloads append to the Parcel held in backing, in call order, so the reader
     * must read in the same order.
     */
    public void encode(byte value) {
        ((Parcel) backing).writeByte(value);
    }

    public void encode(float value) {
        ((Parcel) backing).writeFloat(value);
    }

    @Override // com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher(0, uri, (ContentResolver) backing);
    }

    @Override // com.bumptech.glide.load.model.DirectResourceLoader.ResourceOpener
    public Object open(Resources resources, int resourceId, Resources.Theme theme) {
        return resources.openRawResource(resourceId);
    }

    @Override // com.bumptech.glide.load.model.DirectResourceLoader.ResourceOpener
    public void close(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override // com.bumptech.glide.load.model.DirectResourceLoader.ResourceOpener
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override // androidx.core.view.ContentInfoCompat.Compat
    public int getSource() {
        return ((ContentInfo) backing).getSource();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) backing;
    }

    /**
     * Expects the HashSet from Stack(1); returns a read-only view, so later additions to the set
     * show through it, and the lock covers only creating the view, not later reads.
     */
    public Set getRegisteredVersions() {
        synchronized ((HashSet) backing) {
            return Collections.unmodifiableSet((HashSet) backing);
        }
    }

    /**
     * These three provider callbacks expose no virtual views: nodes and focus are null and no
     * action is handled.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public Stack(Object backing, int classId) {
        this.classId = classId;
        this.backing = backing;
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        switch (classId) {
            case 23:
                return new AssetUriLoader((Context) backing, this);
            case 24:
                return new AssetUriLoader((Resources) backing, UnitModelLoader.INSTANCE);
            default:
                return new UriLoader(this);
        }
    }

    public Stack(int classId) {
        this.classId = classId;
        // Each case builds the backing the matching methods cast to; any classId not listed gets
        // an empty ArrayList.
        switch (classId) {
            case 1:
                this.backing = new HashSet();
                return;
            case 6:
                this.backing = (ExtraCroppingQuirk) DeviceQuirks.QUIRKS.get(ExtraCroppingQuirk.class);
                return;
            case 11:
                // Starts with a 16-slot array as the vector's initial capacity.
                this.backing = new MutableVector(new LazyLayoutBeyondBoundsInfo$Interval[16]);
                return;
            case 14:
                this.backing = new WeakHashMap();
                return;
            case 16:
                // On API 26 and above the newer provider wrapper is used; both receive this, so
                // the accessibility callbacks above back the provider.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.backing = new AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi26(this);
                    return;
                } else {
                    this.backing = new AccessibilityNodeProviderCompat$AccessibilityNodeProviderApi19(this);
                    return;
                }
            case 18:
                this.backing = _FileSystems.createAsync(Looper.getMainLooper());
                return;
            case 26:
                // Exactly one long's worth of space, sized for update().
                this.backing = ByteBuffer.allocate(8);
                return;
            default:
                this.backing = new ArrayList();
                return;
        }
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Factory
    public Object create() {
        Splitter splitter = (Splitter) backing;
        return new DecodeJob((GlideSuppliers$1) splitter.trimmer, (Store) splitter.strategy);
    }

    public Stack(ContentInfo contentInfo) {
        this.classId = 15;
        // Throws NullPointerException for a null argument before it is stored.
        contentInfo.getClass();
        this.backing = contentInfo;
    }

    @Override
    public String toString() {
        // 15 prints the wrapped ContentInfo, 27 appends the fragment to the default form, and
        // every other classId uses the default form.
        int i = this.classId;
        if (i != 15) {
            return i != 27 ? super.toString() : super.toString() + "{fragment=" + ((RequestManagerFragment) this.backing) + "}";
        }
        return "ContentInfoCompat{" + ((ContentInfo) this.backing) + "}";
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onSuccess(Object result) {
        // Success needs no action; the result is only cast.
        Void v = (Void) result;
    }

    @Override // androidx.camera.core.impl.utils.futures.FutureCallback
    public void onFailure(Throwable t) {
        // Holds the session lock so the state read and the close below see a consistent state.
        synchronized (((CaptureSession) backing).mSessionLock) {
            ((SynchronizedCaptureSessionBaseImpl) ((CaptureSession) backing).mSynchronizedCaptureSessionOpener.experiments).stop();
            // Only state ordinals 3, 5 and 6 react to the failure; other states do nothing beyond
            // the stop call above.
            switch (Camera2CameraImpl$$ExternalSyntheticOutline0.ordinal(((CaptureSession) backing).mState)) {
                case 3:
                case 5:
                case 6:
                    // A cancelled open is not logged and does not close the session.
                    if (!(t instanceof CancellationException)) {
                        _GifUtils.w("CaptureSession", "Opening session with fail ".concat(Camera2CameraImpl$$ExternalSyntheticOutline0.stringValueOf$1(((CaptureSession) backing).mState)), t);
                        ((CaptureSession) backing).finishClose();
                        break;
                    }
                    break;
            }
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageReaderProxy$OnImageAvailableListener onImageAvailableListener = null;
        Executor executor = null;
        synchronized (((ProcessingImageReader) backing).mLock) {
            ProcessingImageReader processingImageReader = (ProcessingImageReader) backing;
            onImageAvailableListener = processingImageReader.mListener;
            executor = processingImageReader.mExecutor;
            processingImageReader.mSettableImageProxyBundle.reset();
            ((ProcessingImageReader) backing).setupSettableImageProxyBundleCallbacks();
        }
        if (onImageAvailableListener != null) {
            // With an executor the callback is posted to it; without one it runs on the thread
            // that delivered the image.
            if (executor != null) {
                executor.execute(new Preview$$ExternalSyntheticLambda2(18, this, onImageAvailableListener));
            } else {
                onImageAvailableListener.onImageAvailable((ProcessingImageReader) backing);
            }
        }
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(((Function) backing).apply(input));
    }

    // Writes the unit tag (0 unspecified, 1 sp, 2 em), then the value when a unit is set.
    public void encode__R2X_6o(long j) {
        // The unit type is read again below, so the value is written only when the type is not 0,
        // e.g. type 8589934592L writes tag 2 then the float value, while type 0 writes only tag 0.
        long type__UIouoOA = TextUnit.getType_UIouoOA(j);
        boolean unspecified = TextUnitType.equals_impl0(type__UIouoOA, 0L);
        int i = 0;
        if (!unspecified) {
            if (TextUnitType.equals_impl0(type__UIouoOA, 4294967296L)) {
                i = 1;
            } else if (TextUnitType.equals_impl0(type__UIouoOA, 8589934592L)) {
                i = 2;
            }
        }
        encode((byte) i);
        if (!TextUnitType.equals_impl0(TextUnit.getType_UIouoOA(j), 0L)) {
            encode(TextUnit.getValue_impl(j));
        }
    }
}
