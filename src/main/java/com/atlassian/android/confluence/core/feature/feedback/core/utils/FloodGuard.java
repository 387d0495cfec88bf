/*
 * Time-based gate: engage starts a window of duration milliseconds from now, and isEngaged reports
 * true only until that window ends.
 */
package com.atlassian.android.confluence.core.feature.feedback.core.utils;

public class FloodGuard {

    private final long duration;
    /**
     * Starts at zero, so isEngaged returns false until engage is first called.
     */
    private long validUntil;

    public FloodGuard(long duration) {
        this.duration = duration;
    }

    public void engage() {
        this.validUntil = System.currentTimeMillis() + this.duration;
    }

    public boolean isEngaged() {
        return System.currentTimeMillis() < this.validUntil;
    }
}
