package com.atlassian.mobilekit.infrastructure.common;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    /**
     * Closes the stream if there is one, ignoring any IOException from closing it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
