/*
 * Static helpers for file names, stream copying and directory management. getExtension feeds
 * getExtensionWithoutLeadingDot. writeStreamToFile wraps copyStreams with file output and a
 * completion callback, and it closes both streams. deleteFile and renameFile build on fileExists,
 * so a null or missing file gives false rather than an error. deleteDirectories recurses through
 * deleteFile and itself.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {

    public static String getExtension(String path) {
        String extension = "";
        // Takes everything from the last dot onward and lower-cases it, e.g. "photo.JPG" gives
        // ".jpg" and a name with no dot gives an empty string. The fixed locale keeps the case
        // mapping independent of the device language.
        int i = path.lastIndexOf('.');
        if (i != -1) {
            extension = path.substring(i);
        }
        // Always returned in lower case.
        return extension.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Ignores null and only prints an IOException, so it can be called from finally blocks.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null)
                closeable.close();
        }
        catch (java.io.IOException e) {
            DebugUtils.printExceptionStackTrace(e);
        }
    }

    public static File writeStreamToFile(InputStream inputStream, int size, @NonNull File fileToWrite, CopyListener copyListener) throws Exception {
        // Creates or truncates fileToWrite before any byte is read.
        FileOutputStream outputStream = new FileOutputStream(fileToWrite);

        try {
            copyStreams(inputStream, size, outputStream, copyListener);

            if (copyListener != null) {
                // Called only after the whole stream was copied without an exception; onCopyFailed
                // isn't called here, so a failure reaches the caller as the thrown exception.
                copyListener.onCopyCompleted(fileToWrite);
            }
        } finally {
            // Both streams are closed even when copying throws, so the caller can't reuse
            // inputStream afterwards.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }

        return fileToWrite;
    }

    public static void copyStreams(InputStream inputStream, int size, OutputStream outputStream, CopyListener copyListener) throws Exception {
        int bytesReaded;
        byte[] buffer = new byte[4096];
        int totalRead = 0;
        while ((bytesReaded = inputStream.read(buffer)) != -1) {
            if (copyListener != null) {
                totalRead += bytesReaded;
                // Gives the percentage of the expected size read so far. For example, size 10000
                // after a first full 4096-byte read gives 40.96, which rounds to 41. A size of 0
                // makes the division infinite, and Math.round then yields Integer.MAX_VALUE.
                float percentageRead = ((float) totalRead / (float) size) * 100;
                copyListener.onCopyProgress(Math.round(percentageRead));
            }
            outputStream.write(buffer, 0, bytesReaded);
        }
    }

    public static byte[] streamToByteArray(@NonNull InputStream inputStream, int fileSize) {
        // Reads exactly fileSize bytes. If the stream is shorter, readFully throws and the method
        // returns null, and any bytes beyond fileSize are left unread. A negative size throws
        // here, before the try.
        byte[] buffer = new byte[fileSize];
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(inputStream);
            dataInputStream.readFully(buffer);
        } catch (Exception e) {
            DebugUtils.printExceptionStackTrace(e);
            buffer = null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(dataInputStream);
        }
        return buffer;
    }

    /**
     * Returns the extension of the file, the extension is always returned without the leading dot,
     * for example: ".jpg" is returned as "jpg"
     */
    public static String getExtensionWithoutLeadingDot(String path){
        String dottedExtension = getExtension(path);

        if (dottedExtension.isEmpty()){
            return dottedExtension;
        } else {
            // Drops the leading dot, e.g. ".jpg" becomes "jpg".
            return dottedExtension.substring(1, dottedExtension.length());
        }
    }

    /**
     * Returns the same String having removed everything from the last dot.
     */
    public static String removeExtension(String fileName) {
        if (!fileName.contains(".")) {
            return fileName;
        } else {
            // Cuts at the last dot only, e.g. "archive.tar.gz" becomes "archive.tar".
            return fileName.substring(0, fileName.lastIndexOf("."));
        }
    }

    public static File getMountedCacheDirectory (Context context) {
        // Uses the app's external cache directory when external storage is mounted, and the
        // internal cache directory otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    public static File getExternalDownloadsDirectory(){
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static boolean deleteFile (File file) {
        // False for a null or missing file, otherwise the result of File.delete.
        return fileExists(file) && file.delete();
    }

    public static boolean deleteDirectories (File file) {
        if (!file.exists())
            return false;

        // listFiles returns null for a plain file or on an I/O error, and then only the final
        // delete runs.
        File[] files = file.listFiles();

        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Children are removed first because File.delete fails on a non-empty
                    // directory. Their results are ignored, so the return value reflects only the
                    // top-level delete.
                    deleteDirectories(f);
                } else {
                    deleteFile(f);
                }
            }
        }
        return file.delete();
    }

    public static boolean fileExists (File file) {
        return file != null && file.exists();
    }

    public static boolean createDirectories(File file) {
        // True when the path already exists or when mkdirs created it along with every missing
        // parent.
        return file != null && (file.exists() || file.mkdirs());
    }

    public static boolean renameFile (File originalFile, File newFile) {
        if (!fileExists(originalFile)) {
            return false;
        }

        return originalFile.renameTo(newFile);
    }

    public static boolean createFile (File file) {
        if (!fileExists(file)) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                DebugUtils.printExceptionStackTrace(e);
                return false;
            }
        }
        // An existing file counts as success.
        return true;
    }

    public interface CopyListener {
        void onCopyCompleted(File file);
        /**
         * None of the methods in this class call onCopyFailed.
         */
        void onCopyFailed(Exception e);
        void onCopyProgress(int percentage);
    }
}
