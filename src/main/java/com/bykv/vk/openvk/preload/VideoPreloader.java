/*
 * Fetches part or all of a video from the configured URL with an HTTP Range request that resumes
 * at the temp file's current length, and reports results to PreloadListener callbacks. preload is
 * the entry point: it registers the listener, finishes at once when the cache file exists or the
 * temp file already holds enough bytes, and otherwise enqueues an asynchronous GET. While a
 * request is in flight, the loading flag makes later preload calls only join the listener list.
 * notifyComplete and notifyFailure fan out to listeners under the PreloadListener class lock, and
 * completeFile renames the temp file to the cache file.
 */
package com.bykv.vk.openvk.preload;

import android.content.Context;

import coil.util.DrawableUtils;

import com.bykv.vk.openvk.media.player.core.PreloadManager;
import com.bykv.vk.openvk.media.player.core.listener.PreloadListener;
import com.bykv.vk.openvk.media.player.core.model.PreloadConfig;
import com.bytedance.sdk.component.net.client.HttpClient;
import com.bytedance.sdk.component.net.client.HttpRequest;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.http1.HeadersReader;

public final class VideoPreloader {

    public final Context context;
    public final PreloadConfig config;
    /**
     * Volatile so a flag set on one thread is seen by the thread running the download callback.
     */
    public volatile boolean cancelled = false;

    // File the download is written to while it is in progress
    public File tempFile = null;

    // File the download is moved to once it is complete
    public File cacheFile = null;

    /**
     * Every listener registered through preload; both notify methods walk this list and skip null
     * entries.
     */
    public final ArrayList listeners = new ArrayList();
    /**
     * Set just before the request is enqueued; once true, preload only appends listeners instead
     * of starting a second download.
     */
    public volatile boolean loading = false;

    public VideoPreloader(Context applicationContext, PreloadConfig smartPreloadModel) {
        this.context = applicationContext;
        this.config = smartPreloadModel;
        this.tempFile = DrawableUtils.Yhp(smartPreloadModel.getCacheDirectory(), smartPreloadModel.getKey());
        this.cacheFile = DrawableUtils.GNk(smartPreloadModel.getCacheDirectory(), smartPreloadModel.getKey());
    }

    /**
     * Closes a stream and discards any exception it throws, so cleanup never replaces the outcome
     * being reported.
     */
    public static void closeQuietly(VideoPreloader videoPreloader, Closeable closeable) {
        // Calling getClass on a null preloader throws NullPointerException before anything is
        // closed.
        videoPreloader.getClass();
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Holds the same class-wide lock that preload uses when adding listeners, so the list is not
     * appended to during iteration.
     */
    public static void notifyFailure(VideoPreloader videoPreloader, PreloadConfig smartPreloadModel, int code, String message) {
        synchronized (PreloadListener.class) {
            Iterator it = videoPreloader.listeners.iterator();
            while (it.hasNext()) {
                PreloadListener smartPreloadTask = (PreloadListener) it.next();
                if (smartPreloadTask != null) {
                    smartPreloadTask.onFailure(smartPreloadModel, code, message);
                }
            }
        }
    }

    /**
     * Moving the finished temp file to the cache name is what lets a later preload see
     * cacheFile.exists() and skip the download; a failed rename is caught and the method returns
     * normally.
     */
    public static void completeFile(VideoPreloader videoPreloader) {
        File target = videoPreloader.cacheFile;
        File source = videoPreloader.tempFile;
        try {
            if (!source.renameTo(target)) {
                throw new IOException("Error renaming file " + source + " to " + target + " for completion!");
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    public final void notifyComplete(PreloadConfig smartPreloadModel, int code) {
        synchronized (PreloadListener.class) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                PreloadListener smartPreloadTask = (PreloadListener) it.next();
                if (smartPreloadTask != null) {
                    smartPreloadTask.onComplete(smartPreloadModel, code);
                }
            }
        }
    }

    public final void preload(PreloadListener smartPreloadTask) {
        // Another caller already started the download, so this listener is only added and will be
        // told the outcome with the others.
        if (this.loading) {
            synchronized (PreloadListener.class) {
                this.listeners.add(smartPreloadTask);
            }
            return;
        }
        this.listeners.add(smartPreloadTask);
        boolean openEnded = true;
        File file = this.tempFile;
        PreloadConfig smartPreloadModel = this.config;
        // Nothing to download when the file is complete or enough bytes are already cached
        if (this.cacheFile.exists() || !smartPreloadModel.isFullPreload() && (file.length() >= smartPreloadModel.getPreloadSize() || smartPreloadModel.getPreloadLimit() > 0 && file.length() >= smartPreloadModel.getPreloadLimit())) {
            this.config.setPreloadState(1);
            notifyComplete(this.config, 200);
            PreloadTasks.finish(this.config);
            return;
        }
        this.loading = true;
        this.config.setPreloadState(0);
        PreloadConfig preloadModel = this.config;
        HttpClient.Builder clientBuilder = PreloadManager.getHttpProvider() != null ? PreloadManager.getHttpProvider().newClientBuilder() : new HttpClient.Builder("v_preload");
        long connectTimeout = preloadModel.getConnectTimeout();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        clientBuilder.connectTimeout(connectTimeout, timeUnit).readTimeout(preloadModel.getReadTimeout(), timeUnit).writeTimeout(preloadModel.getWriteTimeout(), timeUnit);
        HttpClient client = clientBuilder.build();
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        long length = this.tempFile.length();
        // Default end of the range; it is used only when the range is not open-ended.
        int rangeEnd = preloadModel.getPreloadSize();
        boolean fullPreload = preloadModel.isFullPreload();
        int limit = preloadModel.getPreloadLimit();
        // A limit smaller than the file caps the range; otherwise the range stays open-ended
        if (limit > 0) {
            // Example: limit 5000, fileSize 100000, not full preload, temp length 1000 gives the
            // header bytes=1000-5000; with limit 0 the end becomes preloadSize instead.
            if (limit < preloadModel.getFileSize()) {
                openEnded = fullPreload;
                rangeEnd = limit;
            }
        } else {
            openEnded = fullPreload;
        }
        requestBuilder.tag("videoPreload").type(6);
        if (openEnded) {
            // An open range with no end asks the server for everything from the current length
            // onward.
            requestBuilder.header("RANGE", "bytes=" + length + "-").url(preloadModel.getUrl()).get().build();
        } else {
            requestBuilder.header("RANGE", "bytes=" + length + "-" + rangeEnd).url(preloadModel.getUrl()).get().build();
        }
        // The callback receives this preloader and the starting offset, so the response is matched
        // to where the temp file left off.
        client.newCall(requestBuilder.build()).enqueue(new HeadersReader(this, length));
    }
}
