/*
 * Sends every formatted log message to Android's Log, splitting long messages into pieces that fit
 * its length limit; isLoggable lets every priority through, so the LogTree base class drops
 * nothing here.
 */
package com.atlassian.mobilekit.infrastructure.logging;

import android.util.Log;

import java.util.ArrayList;

/**
 * A tree which logs important information for debugging using {@link Log}.
 */
public class DebugTree extends LogTree {

    /**
     * Length limit per Log.println call; a message of this length or longer takes the splitting
     * path below.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    public DebugTree() {
        new ArrayList<>();
    }

    @Override
    protected boolean isLoggable(LoggingPriority priority) {
        return true;
    }

    @Override
    protected void log(LoggingPriority priority, String tag, String message, Throwable t) {

        // Messages under the limit are written in one call without being scanned for newlines.
        if (message.length() < MAX_LOG_LENGTH) {
            // ASSERT is written at ERROR level here, although loggingPriorityToAndroid maps it to
            // Log.ASSERT.
            if (priority == LoggingPriority.ASSERT) {
                Log.println(Log.ERROR, tag, message);
            } else {
                Log.println(loggingPriorityToAndroid(priority), tag, message);
            }
            return;
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        for (int start = 0, length = message.length(); start < length; ) {
            int lineEnd = message.indexOf('\n', start);

            if (lineEnd == -1) {
                lineEnd = length;
            }

            do {
                // Each line is cut into chunks of at most MAX_LOG_LENGTH characters; a
                // 9000-character line gives chunks of 4000, 4000 and 1000.
                int end = Math.min(lineEnd, start + MAX_LOG_LENGTH);
                String part = message.substring(start, end);

                if (priority == LoggingPriority.ASSERT) {
                    Log.println(Log.ERROR, tag, part);
                } else {
                    Log.println(loggingPriorityToAndroid(priority), tag, part);
                }

                start = end;
            } while (start < lineEnd);

            // Steps past the newline that ended this line, so the newline itself is never printed.
            start++;

        }
    }

    private int loggingPriorityToAndroid(LoggingPriority priority) {
        switch (priority) {
            case ASSERT:
                return Log.ASSERT;
            case DEBUG:
                return Log.DEBUG;
            case ERROR:
                return Log.ERROR;
            case INFO:
                return Log.INFO;
            case WARN:
                return Log.WARN;
            case VERBOSE:
                return Log.VERBOSE;
            default:
                return Log.VERBOSE;
        }
    }

}
