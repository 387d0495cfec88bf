package com.atlassian.android.confluence.core.feature.feedback.core;

/**
 * Marker interface for a concrete runnable item that is meant to be enqueued, for example on the
 * {@link JobQueue}, rather than run directly.  The separation between Runnable and Command is to provide an operational differentiation between concerns where:
 *
 * <p>
 * <ul>
 * <li>Runnable means: "can be run"</li>
 * <li>Command means: "can be *enqueued*, but I don't know where I will be run"</li>
 * </ul>
 * </p>
 */
public interface Command extends Runnable {
    // Marker interface
}
