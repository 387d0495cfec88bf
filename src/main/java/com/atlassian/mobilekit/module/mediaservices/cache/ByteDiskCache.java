package com.atlassian.mobilekit.module.mediaservices.cache;

import com.atlassian.mobilekit.module.mediaservices.common.util.DebugUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * DiskCache holding one byte array per key. DiskLruCache only takes short lowercase keys, so each
 * key is stored under its MD5 hex digest. Both calls take diskCacheLock and do disk I/O on the
 * calling thread.
 */
class ByteDiskCache extends DiskCache {

    public ByteDiskCache(File diskCacheDirectory, int diskCacheSize) {
        super(diskCacheDirectory, diskCacheSize);
    }

    /**
     * Returns the stored bytes, or null on a miss, when no cache is open, or when the read fails.
     */
    public byte[] getFromDiskCache(String key) {
        synchronized (diskCacheLock) {
            if (diskLruCache == null || diskLruCache.isClosed()) {
                return null;
            }
            try {
                DiskLruCache.Snapshot snapshot = diskLruCache.get(toCacheKey(key));
                if (snapshot == null) {
                    return null;
                }
                int length = (int) snapshot.getLength(0);
                return FileUtils.streamToByteArray(snapshot.getInputStream(0), length);
            } catch (Exception e) {
                DebugUtils.printExceptionStackTrace(e);
                return null;
            }
        }
    }

    /**
     * Writes the bytes under the key, replacing any earlier entry. A failed write is only logged.
     */
    public void putToDiskCache(String key, byte[] bytes) {
        synchronized (diskCacheLock) {
            if (diskLruCache == null || diskLruCache.isClosed()) {
                return;
            }
            DiskLruCache.Editor editor = null;
            OutputStream outputStream = null;
            try {
                editor = diskLruCache.edit(toCacheKey(key));
                if (editor == null) {
                    // Another edit of the same entry is in progress.
                    return;
                }
                outputStream = editor.newOutputStream(0);
                outputStream.write(bytes);
                outputStream.close();
                outputStream = null;
                editor.commit();
                diskLruCache.flush();
            } catch (Exception e) {
                DebugUtils.printExceptionStackTrace(e);
                FileUtils.closeQuietly(outputStream);
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (Exception abortException) {
                        DebugUtils.printExceptionStackTrace(abortException);
                    }
                }
            }
        }
    }

    private static String toCacheKey(String key) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
