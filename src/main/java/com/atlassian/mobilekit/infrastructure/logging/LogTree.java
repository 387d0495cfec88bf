package com.atlassian.mobilekit.infrastructure.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Offers a similar API to {@link android.util.Log} but with the prevention of over logging using `isLoggable` before
 * allocating a String object for the message.
 * <p>
 * You can use this to minimise the risk of over logging in production.
 */
public abstract class LogTree {

    public void v(String tag, String message, Object... args) {
        prepareLog(tag, LoggingPriority.VERBOSE, null, message, args);
    }

    public void d(String tag, String message, Object... args) {
        prepareLog(tag, LoggingPriority.DEBUG, null, message, args);
    }

    public void d(String tag, Throwable t, String message, Object... args) {
        prepareLog(tag, LoggingPriority.DEBUG, t, message, args);
    }


    public void i(String tag, String message, Object... args) {
        prepareLog(tag, LoggingPriority.INFO, null, message, args);
    }

    public void w(String tag, String message, Object... args) {
        prepareLog(tag, LoggingPriority.WARN, null, message, args);
    }

    public void w(String tag, Throwable t, String message, Object... args) {
        prepareLog(tag, LoggingPriority.WARN, t, message, args);
    }

    public void e(String tag, String message, Object... args) {
        prepareLog(tag, LoggingPriority.ERROR, null, message, args);
    }

    public void e(String tag, Throwable t, String message, Object... args) {
        prepareLog(tag, LoggingPriority.ERROR, t, message, args);
    }

    public void wtf(String tag, Throwable t, String message, Object... args) {
        prepareLog(tag, LoggingPriority.ASSERT, t, message, args);
    }

    public void log(String tag, LoggingPriority priority, Throwable t, String message, Object... args) {
        prepareLog(tag, priority, t, message, args);
    }

    /**
     * Checks isLoggable before any formatting, so a filtered priority costs no String.format call
     * and no stack trace.
     */
    private void prepareLog(String tag, LoggingPriority priority, Throwable t, String message, Object... args) {
        if (!isLoggable(priority)) {
            return;
        }

        // An empty message counts as absent, so the throwable's stack trace becomes the whole
        // message.
        if (message != null && message.length() == 0) {
            message = null;
        }

        if (message == null) {
            // With neither a message nor a throwable there is nothing to log.
            if (t == null) {
                return;
            }

            message = getStackTraceString(t);
        } else {
            // Formats only when args are given, so a message containing '%' with no args is passed
            // through unchanged.
            if (args.length > 0) {
                message = String.format(message, args);
            }

            if (t != null) {
                // The trace follows the message on a new line. t is still passed to log() below,
                // so a subclass that also prints t shows the trace twice.
                message += '\n' + getStackTraceString(t);
            }
        }

        log(priority, tag, message, t);
    }

    /**
     * Abstract method implemented by the inheriting class to perform the logging.
     *
     * @param priority The priority value for this log. Use this class rather than {@link android.util.Log} values.
     * @param tag      The tag being used for this log.
     * @param message  The message being written, may be formatted already.
     * @param t        An optional exception associated with this log.
     */
    protected abstract void log(LoggingPriority priority, String tag, String message, Throwable t);

    /**
     * Offers the chance to prevent over logging by reporting what log priorities are allowed in this `LogTree`.
     * <p>
     * Note: Log Lovers should call this before attempting to manually format a log string. Calls via this class' log
     * methods will automatically check.
     *
     * @param priority The priority value for this log. Use this class rather than {@link android.util.Log} values.
     *
     * @return `true` if the given priority is loggable, otherwise `false`.
     */
    protected abstract boolean isLoggable(LoggingPriority priority);

    /**
     * Convert an exception into a String representation including a full stack trace.
     *
     * @param t The exception to convert.
     *
     * @return The exception as a String.
     */
    private String getStackTraceString(Throwable t) {
        // 256 is only the starting buffer size; the StringWriter grows to fit any trace.
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        // Auto-flush is off, so flush before reading the buffer or output may be missing.
        pw.flush();
        return sw.toString();
    }
}
