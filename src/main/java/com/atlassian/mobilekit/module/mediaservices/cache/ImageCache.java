package com.atlassian.mobilekit.module.mediaservices.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;

import java.io.File;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subscriptions are fire-and-forget; none are kept or disposed.
 */
@SuppressLint("RxLeakedSubscription")
public class ImageCache {

    private LruCache<String, byte[]> lruCache;
    private ByteDiskCache byteDiskCache;

    // 1 byte = 8 bit
    private final int DISK_CACHE_SIZE = 75 * (1024 * 1024); // 75 MB
    private final int MEMORY_CACHE_SIZE = 25 * (1024 * 1024); // 25 MB

    public ImageCache(Context context) {

        // Goes under the external cache dir when external storage is mounted, otherwise under the
        // internal one.
        File diskCacheDir = new File(FileUtils.getMountedCacheDirectory(context), "com.atlassian.media.cache.image");

        lruCache = new LruCache<String, byte[]>(MEMORY_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
        byteDiskCache = new ByteDiskCache(diskCacheDir, DISK_CACHE_SIZE);
    }

    public void clearMemoryCache() {
        lruCache.evictAll();
    }

    public void clearDiskCache() {
        byteDiskCache.clearDiskCache();
    }

    public void put(String key, byte[] bytes) {
        // Null keys and null or empty arrays are ignored, so empty data is never stored.
        if (key == null || bytes == null || bytes.length == 0) {
            return;
        }

        //Add it to the memory cache
        lruCache.put(key, bytes);

        //Also, add it to the disk cache in the background thread
        putInIoThread(key, bytes).subscribe(() -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Returns the image data in a byte[].
     * <p>
     * If there's a cache miss, it will call the callback with the byte[] set to
     * null.
     */
    public void get(String key, CacheListener listener) {
        // Without a listener there is nowhere to deliver a result, so no lookup is made.
        if (listener == null) {
            return;
        }
        if (key == null) {
            listener.onResult(null);
            return;
        }

        //If there's a cache hit, return the data
        byte[] bytes = lruCache.get(key);
        // A memory hit is answered synchronously; a miss is answered later on the main thread
        // after the disk read.
        if (bytes != null && bytes.length > 0) {
            //Already on main thread
            listener.onResult(bytes);
            return;
        }

        //If there's a cache miss, check in the disk cache. Run in the IO thread to avoid blocking the main thread
        getInIoThread(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytesFromDiskCache -> {
                    // Disk misses reach the listener as null and are not stored in memory. If the
                    // disk read throws, the error is only printed and the listener is not called.
                    if (bytesFromDiskCache != null) {
                        //Add it to the memory cache for this session
                        lruCache.put(key, bytesFromDiskCache);
                    }

                    //All is good, return the data
                    listener.onResult(bytesFromDiskCache);
                }, Throwable::printStackTrace);
    }

    /**
     * Gets the byte data from disk cache in a background thread.
     */
    private Single<byte[]> getInIoThread(String key) {
        return Single.fromCallable(() -> byteDiskCache.getFromDiskCache(key))
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Puts the image byte data into disk cache in a background thread.
     */
    private Completable putInIoThread(String key, byte[] bytes) {
        // Memory is updated first on the caller's thread; the disk write runs on the io scheduler.
        return Completable.fromAction(() -> byteDiskCache.putToDiskCache(key, bytes))
                .doOnError(Throwable::printStackTrace)
                .subscribeOn(Schedulers.io());
    }

    public interface CacheListener {
        void onResult(@Nullable byte[] bytes);
    }
}
