/*
 * Wraps a DiskLruCache that lives in one directory and is bounded to cacheSize bytes, opening it
 * synchronously from the constructor. Close, flush and clear requests are queued as AsyncTasks,
 * and each of them takes diskCacheLock before it touches the shared diskLruCache reference. A
 * clear closes the cache, deletes its directory and reopens it through initDiskCache, which
 * creates the directory again. diskCacheStarting is true while the cache is being opened or
 * reopened, and initDiskCache resets it and wakes any threads waiting on the lock.
 */
package com.atlassian.mobilekit.module.mediaservices.cache;

import android.os.AsyncTask;

import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;

class DiskCache {

    /**
     * Guards diskLruCache and diskCacheStarting, and every method here that reads or replaces them
     * synchronizes on it.
     */
    protected final Object diskCacheLock = new Object();
    /**
     * Null until opened, and null again after a close returns normally or during a clear; an
     * instance that is present but closed is reopened by initDiskCache.
     */
    protected DiskLruCache diskLruCache;

    /**
     * True from construction and from the start of a clear until initDiskCache finishes.
     */
    protected boolean diskCacheStarting = true;
    protected final int cacheSize;
    /**
     * Set to null when opening throws; createDirectories then returns false, so later
     * initDiskCache calls no longer open anything.
     */
    protected File cacheDirectory;

    /**
     * The cache is opened on the calling thread before the constructor returns.
     */
    public DiskCache(File diskCacheDirectory, int diskCacheSize) {
        cacheDirectory = diskCacheDirectory;
        cacheSize = diskCacheSize;
        initDiskCache();
    }

    /**
     * Inits the DiskLruCache
     */
    private void initDiskCache() {
        // Set up disk cache
        synchronized (diskCacheLock) {
            if (diskLruCache == null || diskLruCache.isClosed()) {

                if (FileUtils.createDirectories(cacheDirectory)) {
                    // Param documentation: int appVersion needs to increment across app
                    // updates to force a cache flush. value count is the number of values
                    // per cache entry. Must be positive. maxSize is the maximum number of
                    // bytes to cache.
                    try {
                        diskLruCache = DiskLruCache.open(cacheDirectory, 1, 1, cacheSize);
                    } catch (Exception e) {
                        DebugUtils.printExceptionStackTrace(e);
                        // diskLruCache keeps its previous value when open throws.
                        cacheDirectory = null;
                    }
                }
            }
            // Reset even when the directory couldn't be created or opening failed, so waiters are
            // released after a failed start too.
            diskCacheStarting = false;
            // Wake any waiting threads
            diskCacheLock.notifyAll();
        }
    }

    /**
     * execute() uses AsyncTask's default serial executor, so close, flush and clear requests run
     * one at a time in the order they were issued.
     */
    public void closeDiskCache() {
        new DiskCacheTask(CacheAction.CLOSE).execute();
    }

    public void flushDiskCache() {
        new DiskCacheTask(CacheAction.FLUSH).execute();
    }

    public void clearDiskCache() {
        new DiskCacheTask(CacheAction.CLEAR).execute();
    }

    enum CacheAction {
        CLOSE,
        CLEAR,
        FLUSH
    }

    class DiskCacheTask extends AsyncTask<String, String, String> {

        private CacheAction cacheAction;

        DiskCacheTask(CacheAction cacheAction) {
            this.cacheAction = cacheAction;
        }

        @Override
        protected String doInBackground(String... params) {

            // A task built with a null action does nothing.
            if (cacheAction == null) {
                return null;
            }

            switch (cacheAction) {

                case CLOSE:
                    // Resolves to the task's own private closeDiskCache, which shadows the outer
                    // method of the same name, so this call doesn't queue another task.
                    closeDiskCache();
                    break;
                case CLEAR:
                    clearDiskCache();
                    break;
                case FLUSH:
                    flushDiskCache();
                    break;
            }

            return null;
        }

        private void closeDiskCache() {
            // Close the cache afterwards
            synchronized (diskCacheLock) {
                if (diskLruCache == null) {
                    return;
                }

                try {
                    if (!diskLruCache.isClosed()) {
                        diskLruCache.close();
                        // Only reached when close returns normally; if close throws, the reference
                        // stays in place.
                        diskLruCache = null;
                    }
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
        }

        private void flushDiskCache() {
            synchronized (diskCacheLock) {
                if (diskLruCache == null) {
                    return;
                }

                try {
                    diskLruCache.flush();
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }
            }
        }

        private void clearDiskCache() {
            synchronized (diskCacheLock) {
                // cache is starting
                diskCacheStarting = true;

                if (diskLruCache == null || diskLruCache.isClosed()) {
                    return;
                }

                try {
                    // Closing first releases the cache's files before the directory is deleted.
                    diskLruCache.close();
                    FileUtils.deleteDirectories(cacheDirectory);
                } catch (Exception e) {
                    DebugUtils.printExceptionStackTrace(e);
                }

                // null value for disk cache
                diskLruCache = null;

                // initDiskCache takes diskCacheLock again on the same thread, which Java monitors
                // allow. It then recreates the directory and sets diskCacheStarting back to false.
                initDiskCache();
            }
        }
    }
}
