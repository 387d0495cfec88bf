package com.atlassian.android.confluence.core.feature.feedback.commands;

/**
 * Two-state outcome type: SUCCESS or FAIL.
 */
public enum Result {
    SUCCESS,
    FAIL
}
